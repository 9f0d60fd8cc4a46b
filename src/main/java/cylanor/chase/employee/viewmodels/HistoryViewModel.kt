/*
 * Loads a user's history as a paged list of HistorySub items, in the same order of steps as the
 * other paged view models. getHistory creates the factory, derives networkState from its live data
 * source and builds historyList from it. Observers must subscribe after getHistory, since each
 * call swaps in new LiveData objects and leaves old observers on the previous ones.
 */
package cylanor.chase.employee.viewmodels

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.HistorySub
import cylanor.chase.employee.repository.NetworkState
import cylanor.chase.employee.repository.inMemory.byItem.Factory.GitHubHistoryDSF
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedHistoryDataSource

class HistoryViewModel : ViewModel(){
    var historyList : LiveData<PagedList<HistorySub>>? =null
    private var githubUserDataSourceFacteory : GitHubHistoryDSF?=null
    var networkState : LiveData<NetworkState>?=null
    private var tDataSource : LiveData<ItemKeyedHistoryDataSource>?=null
    private val disposable = CompositeDisposable()
    fun getHistory(userId : String?)
    {
        githubUserDataSourceFacteory = GitHubHistoryDSF(disposable,userId)
        tDataSource = githubUserDataSourceFacteory?.mutableLiveData
         networkState = Transformations.switchMap(githubUserDataSourceFacteory?.mutableLiveData!!,
             Function<ItemKeyedHistoryDataSource, LiveData<NetworkState>> { dataSource -> dataSource.getNetworkState()})
        // Ten items per page, with a first-load hint of ten. Placeholders are requested so the
        // list can reserve space for items not yet loaded.
        val config : PagedList.Config = PagedList.Config.Builder().setEnablePlaceholders(true)
            .setInitialLoadSizeHint(10).setPageSize(10).build()
        historyList = LivePagedListBuilder<String,HistorySub>(githubUserDataSourceFacteory!!,config).build()
    }
    fun retry()
    {
        tDataSource?.value?.retry()
    }
    fun invalidate()
    {
        githubUserDataSourceFacteory?.itemKeyedUserDataSource?.invalidate()
    }
    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
