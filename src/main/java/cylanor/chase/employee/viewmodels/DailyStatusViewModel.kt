/*
 * Loads a paged appointment list for a date range, filtered by the given FilterStatusModel and
 * typeNotInterested value, and exposes its load state and a retry hook. getAppointmentListz
 * connects the factory to all three LiveData fields, so they stay null until it runs. The shared
 * disposable is cleared with the ViewModel.
 */
package cylanor.chase.employee.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import io.reactivex.disposables.CompositeDisposable
import cylanor.chase.employee.models.AppointmentList
import cylanor.chase.employee.models.FilterStatusModel
import cylanor.chase.employee.repository.NetworkState
import cylanor.chase.employee.repository.inMemory.byItem.Factory.GitHubDailyStatusDSF
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedDailyStatusDS

class DailyStatusViewModel : ViewModel() {
    var appointmentList: LiveData<PagedList<AppointmentList>>? = null
    var tDataSource: LiveData<ItemKeyedDailyStatusDS>? = null
    var networkState: LiveData<NetworkState>? = null
    val disposable = CompositeDisposable()

    fun getAppointmentListz(typeNotInterested: String, start: String?, end: String?, filterStatusModel: FilterStatusModel) {
        val itemDataSourceFactory = GitHubDailyStatusDSF(disposable, typeNotInterested, start, end, filterStatusModel)
        tDataSource = itemDataSourceFactory.mutableLiveData
        networkState = Transformations.switchMap(itemDataSourceFactory.mutableLiveData) {
            it.networkState
        }
        // Placeholders are on, and both the first load and later pages ask for 10 items.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()
        appointmentList = LivePagedListBuilder<Int, AppointmentList>(itemDataSourceFactory, config).build()

    }

    fun retry() {
        // Retries on whichever data source the factory last published; before getAppointmentListz
        // the chain yields null and nothing happens.
        tDataSource?.value?.retry()

    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()


    }
}
