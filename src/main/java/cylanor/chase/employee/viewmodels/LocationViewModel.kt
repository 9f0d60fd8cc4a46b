/*
 * Loads locations for a user as a paged list of LocationModel, built from a GitHubLocationsDSF
 * factory whose published data source also supplies networkState. Unlike the sibling view models,
 * invalidate goes through tDataSource rather than the factory. tDataSource and disposable are also
 * public, so outside code can replace or clear them.
 */
package cylanor.chase.employee.viewmodels

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.admin.LocationModel
import cylanor.chase.employee.repository.NetworkState
import cylanor.chase.employee.repository.inMemory.byItem.Factory.GitHubLocationsDSF
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedLocationsDS

class LocationViewModel : ViewModel() {


    var locationModel: LiveData<PagedList<LocationModel>>? = null
    private var gitHubLocationsDS: GitHubLocationsDSF? = null
    var networkState: LiveData<NetworkState>? =null
    /**
     * After getLocations this points at the factory's own MutableLiveData, so retry and invalidate
     * reach whichever source the factory last posted. Writing to it from outside changes which
     * source they act on.
     */
    var tDataSource: MutableLiveData<ItemKeyedLocationsDS>? = null
    val disposable = CompositeDisposable()
    /**
     * This function is used to get the paged locations list for the given userId.
     */
    fun getLocations(userId:String?) {
        gitHubLocationsDS = GitHubLocationsDSF(disposable,userId)
        tDataSource = gitHubLocationsDS!!.mutableLiveData
        networkState = Transformations.switchMap(gitHubLocationsDS!!.mutableLiveData,
            Function<ItemKeyedLocationsDS, LiveData<NetworkState>> { ds -> ds.networkState })
        val config: PagedList.Config = PagedList.Config.Builder().setEnablePlaceholders(true).setInitialLoadSizeHint(10).setPageSize(10).build()
        locationModel = LivePagedListBuilder<String, LocationModel>(gitHubLocationsDS!!, config).build()

    }

    fun retry() {
        tDataSource?.value?.retry()
    }
    fun invalidate() {
        tDataSource?.value?.invalidate()
    }
    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }


}
