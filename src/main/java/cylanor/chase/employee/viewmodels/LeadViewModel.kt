/*
 * Loads leads for a given type, user and user type as a paged list of LeadModel, keyed by Int
 * rather than String. getLeads wires the factory, its network state and the paged list. search
 * changes the factory's query and filter, then invalidates so paging starts over.
 */
package cylanor.chase.employee.viewmodels

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.LeadModel
import cylanor.chase.employee.repository.NetworkState
import cylanor.chase.employee.repository.inMemory.byItem.Factory.GitHubLeadDSF
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedLeadDataSource

class LeadViewModel : ViewModel() {
    var nticeList : LiveData<PagedList<LeadModel>>? =null
    private var gitHubNoticeBoardDataSourceFactory : GitHubLeadDSF ?=null
    var networkState : LiveData<NetworkState>?=null
    private var tDataSource : LiveData<ItemKeyedLeadDataSource>?=null
    private val disposable = CompositeDisposable()

    fun getLeads(type: String?, userId: String?, userType: String?)
    {
        gitHubNoticeBoardDataSourceFactory = GitHubLeadDSF(disposable, type, userId, userType)
        tDataSource = gitHubNoticeBoardDataSourceFactory?.mutableLiveData
        networkState = Transformations.switchMap(gitHubNoticeBoardDataSourceFactory?.mutableLiveData!!,
            Function<ItemKeyedLeadDataSource, LiveData<NetworkState>> { dataSource -> dataSource.getNetworkState() })
        val config : PagedList.Config = PagedList.Config.Builder().setEnablePlaceholders(true)
            .setInitialLoadSizeHint(10).setPageSize(10).build()
        nticeList = LivePagedListBuilder<Int,LeadModel>(gitHubNoticeBoardDataSourceFactory!!,config).build()
    }

    fun retry()
    {
        tDataSource?.value?.retry()
    }
    fun invalidate()
    {
        // Invalidating makes the LivePagedListBuilder ask the factory for a new source and emit a
        // fresh PagedList.
        gitHubNoticeBoardDataSourceFactory?.itemKeyedUserDataSource?.invalidate()
    }

    /**
     * Must follow getLeads, because before it the factory is null and both assignments and the
     * invalidation are silently skipped. The new values reach the list only through the factory,
     * which is why they are set before invalidating.
     */
    fun search(query: String?, filter: String?) {
        gitHubNoticeBoardDataSourceFactory?.query = query
        gitHubNoticeBoardDataSourceFactory?.filter = filter
        invalidate()
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

}
