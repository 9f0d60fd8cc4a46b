/*
 * Pages attendance records between optional start and end values and reports loading state through
 * switchMap over the factory's published data source. Calling getAttendanceList again replaces
 * every LiveData field with a new one. Observers of the old fields keep the old list and state.
 */
package cylanor.chase.employee.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import io.reactivex.disposables.CompositeDisposable
import cylanor.chase.employee.models.Attendence
import cylanor.chase.employee.repository.NetworkState
import cylanor.chase.employee.repository.inMemory.byItem.Factory.GitHubAttendanceDSF
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedAttendanceDS

class AttendanceViewModel:ViewModel() {

    var attendance: LiveData<PagedList<Attendence?>>? = null
    var networkState: LiveData<NetworkState>? = null
    var tDataSource: LiveData<ItemKeyedAttendanceDS>? = null
    val disposable: CompositeDisposable = CompositeDisposable()


    /**
     * Both bounds may be null and are handed to the factory unchanged.
     */
    fun getAttendanceList(start: String?, end: String?) {
        val userDS: GitHubAttendanceDSF = GitHubAttendanceDSF(disposable,start, end);
        // Kept so that retry can reach the data source currently in use.
        tDataSource = userDS.getMutableLiveData() as LiveData<ItemKeyedAttendanceDS>?
        networkState = Transformations.switchMap(
            userDS.getMutableLiveData() as LiveData<ItemKeyedAttendanceDS>, ItemKeyedAttendanceDS::getNetworkState
        );

        // Pages of 10 with placeholders enabled, so unloaded rows may appear as null items.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()


        attendance = LivePagedListBuilder(userDS, config).build()
    }


    fun retry() {
        // Returns silently when no data source has been published yet.
        val listing = tDataSource?.value;
        listing?.retry();
    }

    override fun onCleared() {
        super.onCleared();
        disposable.clear();
    }
}
