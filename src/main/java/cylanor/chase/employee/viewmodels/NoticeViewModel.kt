/*
 * Loads an admin's notice board as a paged list of Notice_list items. The factory is a local in
 * getNotices, so after the call only its data source live data, the derived paged list and the
 * network state remain reachable. There is no invalidate, so a refresh means calling getNotices
 * again and observing the new LiveData.
 */
package cylanor.chase.employee.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.noticeboard.Notice_list
import cylanor.chase.employee.repository.NetworkState
import cylanor.chase.employee.repository.inMemory.byItem.Factory.GitHubNoticeBoardDSF
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedNoticeBoardDataSource

class NoticeViewModel : ViewModel() {
    var nticeList : LiveData<PagedList<Notice_list>>? =null
    private var tDataSource : LiveData<ItemKeyedNoticeBoardDataSource>?=null
     private val disposable = CompositeDisposable()
    var networkState : LiveData<NetworkState>?=null

    /**
     * This function is used to get the noticeboard. It has adminId as its parameter.
     */
    fun getNotices(adminId:String)
    {
        val gitHubNoticeBoardDataSourceFactory = GitHubNoticeBoardDSF(disposable,adminId)
        tDataSource = gitHubNoticeBoardDataSourceFactory.mutableLiveData
         // The method reference maps each published data source to its own network state, the same
         // as the lambdas in the sibling view models.
         networkState = Transformations.switchMap(gitHubNoticeBoardDataSourceFactory.mutableLiveData,
             ItemKeyedNoticeBoardDataSource::getNetworkState)
        val config : PagedList.Config = PagedList.Config.Builder().setEnablePlaceholders(true)
            .setInitialLoadSizeHint(10).setPageSize(10).build()
        nticeList = LivePagedListBuilder<String,Notice_list>(gitHubNoticeBoardDataSourceFactory!!,config).build()

    }
    fun retry()
    {
        tDataSource?.value?.retry()
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
