/*
 * Backs a paged service list filtered by user, type, sub-admin, date, action and filter type.
 * getServicesList forwards all six values with the shared disposable into a new factory, then
 * derives serviceModel and netwtorkState from it; the factory stays in a field so invalidate can
 * reach its itemKeyedUser. Unlike the nullable LiveData fields, tDataSource starts as an empty
 * MutableLiveData, so retry needs no null check on the holder.
 */
package cylanor.chase.employee.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.ServiceModel
import cylanor.chase.employee.repository.NetworkState
import cylanor.chase.employee.repository.inMemory.byItem.Factory.GitHubServicesDSF
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedServicesDS

class ServicesViewModel : ViewModel() {

    private var gitHubServicesDSF: GitHubServicesDSF? = null
    /**
     * getServicesList overwrites this initial holder with the factory's mutableLiveData; the empty
     * holder only keeps retry from seeing null before then.
     */
    var tDataSource = MutableLiveData<ItemKeyedServicesDS>()
    val disposable = CompositeDisposable()
    var serviceModel: LiveData<PagedList<ServiceModel>>? = null
    var netwtorkState: LiveData<NetworkState>? = null

    companion object {
        private fun getServicesListNetworkState(ds: ItemKeyedServicesDS): LiveData<NetworkState> {
            return ds.networkState
        }

    }

    /**
     * type and subAdminId are non-null, while the other four may be null and reach the factory
     * unchanged.
     */
    fun getServicesList(
        userId: String?,
        type: String,
        subAdminId: String,
        date: String?,
        action: String?,
        filterType: String?
    ) {
        gitHubServicesDSF = GitHubServicesDSF(
            disposable,
            userId,
            type,
            subAdminId,
            date,
            action,
            filterType
        )
        tDataSource = gitHubServicesDSF!!.mutableLiveData

        netwtorkState =
            Transformations.switchMap<ItemKeyedServicesDS, NetworkState>(
                gitHubServicesDSF!!.mutableLiveData
            ) { ds ->
                getServicesListNetworkState(ds)
            }
        val pagedListConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()
        serviceModel = LivePagedListBuilder(gitHubServicesDSF!!, pagedListConfig)
            .build()

    }


    fun retry() {
        tDataSource.value?.retry()
    }

    /**
     * Invalidation makes the paged list request a fresh data source from the same factory and
     * parameters.
     */
    fun invalidate() {
        if (gitHubServicesDSF != null && gitHubServicesDSF!!.itemKeyedUser != null) {
            gitHubServicesDSF!!.itemKeyedUser!!.invalidate()
        }
    }


    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }


}
