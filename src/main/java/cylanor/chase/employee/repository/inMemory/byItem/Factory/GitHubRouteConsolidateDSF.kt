/*
 * Produces paged route-consolidation sources for an optional start and end. Unlike most factories
 * here, these sources use Int keys. Each created source is kept in itemKeyedUserDataSource and
 * posted to mutableLiveData so observers follow the latest one.
 */
package cylanor.chase.employee.repository.inMemory.byItem.Factory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.RouteListResponse
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedRouteConsolidateDataSource

class GitHubRouteConsolidateDSF(
    val disposable: CompositeDisposable,
    val start: String?,
    val end: String?
) : DataSource.Factory<Int, RouteListResponse.RouteListModel>() {
    /**
     * Reading this before create() has run throws.
     */
    lateinit var itemKeyedUserDataSource: ItemKeyedRouteConsolidateDataSource
    var mutableLiveData = MutableLiveData<ItemKeyedRouteConsolidateDataSource>()
        internal set
    override fun create(): DataSource<Int, RouteListResponse.RouteListModel> {
        itemKeyedUserDataSource = ItemKeyedRouteConsolidateDataSource(disposable, start, end)
        mutableLiveData.postValue(itemKeyedUserDataSource)
        return itemKeyedUserDataSource

    }
}
