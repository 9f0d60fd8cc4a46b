/*
 * Builds a new RouteListModel paging source keyed by Int on each paging request, passing the same
 * disposable and the nullable date and type values every time. Each source is posted to
 * mutableLiveData so observers can reach the one in use.
 */
package cylanor.chase.employee.repository.inMemory.byItem.Factory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.RouteListResponse
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedTodaysRouteDataSource

class GitHubTodaysRouteDSF(val disposable: CompositeDisposable,
                           val todaysDate: String?,
                           val type: String?) : DataSource.Factory<Int, RouteListResponse.RouteListModel>() {
    private lateinit var itemKeyedUserDataSource: ItemKeyedTodaysRouteDataSource

    var mutableLiveData: MutableLiveData<ItemKeyedTodaysRouteDataSource> = MutableLiveData()
        internal set
    override fun create(): DataSource<Int, RouteListResponse.RouteListModel> {
        // todaysDate and type are fixed when the factory is built, so every later source uses the
        // same filter.
        itemKeyedUserDataSource = ItemKeyedTodaysRouteDataSource(disposable, todaysDate, type)
        mutableLiveData.postValue(itemKeyedUserDataSource)
        return itemKeyedUserDataSource
    }

}
