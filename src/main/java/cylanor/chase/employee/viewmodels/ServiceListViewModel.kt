/*
 * Backs a paged service list with no parameters: getSeriviceList makes a factory from the shared
 * disposable, builds serviceModel from it with LivePagedListBuilder, and points networkState at
 * the data source the factory's mutableliveData holds. Only tDataSource keeps a route back to that
 * data source, and retry reaches it through there.
 */
package cylanor.chase.employee.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.ServiceModel
import cylanor.chase.employee.repository.NetworkState
import cylanor.chase.employee.repository.inMemory.byItem.Factory.GitHubServiceListDSF
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedServicelistDS

class ServiceListViewModel : ViewModel() {
    var tDataSource: LiveData<ItemKeyedServicelistDS>? = null
    val disposable = CompositeDisposable()
    var serviceModel: LiveData<PagedList<ServiceModel>>? = null
    var networkState: LiveData<NetworkState>? = null

    companion object {
        /**
         * Used as the switchMap function, so networkState reflects the latest data source the
         * factory publishes rather than the first.
         */
        private fun seriviceListNetworkState(ds: ItemKeyedServicelistDS): LiveData<NetworkState> {
            return ds.networkState;

        }
    }

    fun getSeriviceList() {
        val gitHubShiftDS = GitHubServiceListDSF(disposable)
        tDataSource = gitHubShiftDS.mutableliveData
        networkState =
            Transformations.switchMap<ItemKeyedServicelistDS, NetworkState>(
                gitHubShiftDS.mutableliveData
            ) { ds ->
                seriviceListNetworkState(ds)
            }
        // Placeholders are enabled, so the list can show null slots for unloaded rows when the
        // data source reports a total count.
        val pagedListConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()
        serviceModel = LivePagedListBuilder(gitHubShiftDS, pagedListConfig)
            .build()

    }


    fun retry() {
        if (tDataSource != null && tDataSource!!.value != null)
            tDataSource!!.value!!.retry()
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }


}
