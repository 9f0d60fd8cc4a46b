/*
 * Builds a paged list of absence records for one user id and user type, and reports the loading
 * state of whichever data source is active. getAbsentList must run first, because until then all
 * three LiveData fields are null and retry does nothing. The factory receives the view model's
 * CompositeDisposable, which onCleared clears.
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
import cylanor.chase.employee.repository.inMemory.byItem.Factory.GitHubAbsentDataSourceFactory
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedAbsentListDS

class AbsentViewModel:ViewModel() {

    var attendence: LiveData<PagedList<Attendence?>>? = null
    var network: LiveData<NetworkState>? = null
    var tDataSource: LiveData<ItemKeyedAbsentListDS>? = null
    val disposable: CompositeDisposable = CompositeDisposable()

    fun getAbsentList(userId: String, userType: String) {
        var userDS: GitHubAbsentDataSourceFactory = GitHubAbsentDataSourceFactory(disposable, userId, userType);
        // Holds the data source the factory most recently produced, so retry reaches the source
        // that is loading now rather than an invalidated one.
        tDataSource = userDS.getMutableLiveData() as LiveData<ItemKeyedAbsentListDS>?
        network = Transformations.switchMap(
            userDS.getMutableLiveData() as LiveData<ItemKeyedAbsentListDS>, ItemKeyedAbsentListDS::getNetworkState
        );

        // Pages of 10 with an initial load hint of 10. Placeholders are on, so positions that have
        // not loaded yet may read as null.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()


        attendence = LivePagedListBuilder(userDS, config).build()
    }


    fun retry() {
        // This is null before getAbsentList runs or before the factory emits a data source, and
        // the safe calls then turn retry into a no-op.
        val listing = tDataSource?.value;
        listing?.retry();
    }

    override fun onCleared() {
        super.onCleared();
        disposable.clear();
    }
}
