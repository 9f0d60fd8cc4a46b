/*
 * Backs a paged route consolidation list for an optional start and end range. routeConsolidateList
 * builds the factory, keeps it and its mutableLiveData in private fields, and derives both
 * networkState and routeListModel from them; retry and invalidate later act on the data source
 * those fields reach. The list is keyed by Int, as the explicit LivePagedListBuilder type
 * arguments show.
 */
package cylanor.chase.employee.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.RouteListResponse
import cylanor.chase.employee.repository.NetworkState
import cylanor.chase.employee.repository.inMemory.byItem.Factory.GitHubRouteConsolidateDSF
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedRouteConsolidateDataSource

class RoutePlanConsolidateViewModel: ViewModel() {
    /**
     * Assigned once in init and never replaced, so every factory built by this instance receives
     * the same one.
     */
    private val disposable: CompositeDisposable
    var routeListModel: LiveData<PagedList<RouteListResponse.RouteListModel>>? = null
    var networkState: LiveData<NetworkState>? = null
    private var gitHubRouteConsolidateDataSourceFactory: GitHubRouteConsolidateDSF?=null
    private var tDataSource: LiveData<ItemKeyedRouteConsolidateDataSource>?=null

    companion object {

        private fun routeConsolidateListNetworkState(ds: ItemKeyedRouteConsolidateDataSource): LiveData<NetworkState> {
            return ds.networkState
        }
    }

    init {
        disposable = CompositeDisposable()

    }

    /**
     * Both bounds may be null and go straight to the factory; calling again replaces the factory,
     * so retry and invalidate then act on the newest one.
     */
    fun routeConsolidateList(start: String?, end: String?){
        gitHubRouteConsolidateDataSourceFactory= GitHubRouteConsolidateDSF(disposable,start,end)
        tDataSource = gitHubRouteConsolidateDataSourceFactory!!.mutableLiveData
        networkState = Transformations.switchMap<ItemKeyedRouteConsolidateDataSource, NetworkState>(gitHubRouteConsolidateDataSourceFactory!!.mutableLiveData,
            { ds -> routeConsolidateListNetworkState(ds) })

        val pagedListConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setInitialLoadSizeHint(10)
            .setPageSize(10).build()
        routeListModel = LivePagedListBuilder<Int, RouteListResponse.RouteListModel>(gitHubRouteConsolidateDataSourceFactory!!, pagedListConfig)
            .build()
    }

    fun retry() {
        if (tDataSource != null && tDataSource!!.value != null)
            tDataSource!!.value!!.retry()
    }

    /**
     * Skipped when no list was requested yet or the factory holds no data source; otherwise
     * invalidating lets the paged list reload through the factory.
     */
    fun invalidate() {
        if (gitHubRouteConsolidateDataSourceFactory != null && gitHubRouteConsolidateDataSourceFactory!!.itemKeyedUserDataSource != null) {
            gitHubRouteConsolidateDataSourceFactory!!.itemKeyedUserDataSource!!.invalidate()
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
