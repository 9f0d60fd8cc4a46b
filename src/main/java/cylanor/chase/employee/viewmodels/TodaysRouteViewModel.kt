/*
 * Loads route entries for a given date and type page by page. todaysRouteListModel builds the
 * factory from both values, ties networkState to the data source it posts, and builds paged
 * LiveData keyed by Int.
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
import cylanor.chase.employee.repository.inMemory.byItem.Factory.GitHubTodaysRouteDSF
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedTodaysRouteDataSource

class TodaysRouteViewModel : ViewModel() {
    private val disposable = CompositeDisposable()
    var networkState: LiveData<NetworkState>? = null
    var routeListModel: LiveData<PagedList<RouteListResponse.RouteListModel>>? = null
    private var tDataSource: LiveData<ItemKeyedTodaysRouteDataSource>? = null

    /**
     * Each call replaces networkState and routeListModel with new LiveData, so observers attached
     * before a call keep the old list and its state.
     */
    fun todaysRouteListModel(todaysDate: String?, type: String?) {

        val todaysRouteDataSource = GitHubTodaysRouteDSF(disposable,todaysDate, type)
        tDataSource = todaysRouteDataSource.mutableLiveData
        networkState = Transformations.switchMap(todaysRouteDataSource.mutableLiveData) {
            it.networkState
        }

        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()

        // The Int key type must match the key type of the factory's data source, or the builder
        // call will not compile.
        routeListModel = LivePagedListBuilder<Int, RouteListResponse.RouteListModel>(todaysRouteDataSource, config).build()

    }

    fun retry() {
        tDataSource?.value?.retry()
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

}
