/*
 * Pages consolidated allowance records for a start/end range and a type, and exposes the loading
 * state of the current data source. Each call to getConsolidateList builds a new factory and
 * replaces the factory, the data-source LiveData and both public LiveData fields. Anything
 * observing the old fields must subscribe again after a second call. retry and invalidate act on
 * what the current factory holds, and both do nothing before the first call.
 */
package cylanor.chase.employee.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import io.reactivex.disposables.CompositeDisposable
import cylanor.chase.employee.models.Allowance.AllowanceModel
import cylanor.chase.employee.repository.NetworkState
import cylanor.chase.employee.repository.inMemory.byItem.Factory.GitHubAllowanceConsolidateDSF
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedAllowanceConsolidateDataSource

class AllowanceConsolidateViewModel: ViewModel() {

    var allowanceModel: LiveData<PagedList<AllowanceModel?>>? = null
    var networkState: LiveData<NetworkState>? = null
    private var tDataSource: LiveData<ItemKeyedAllowanceConsolidateDataSource>? = null
    private val disposable: CompositeDisposable = CompositeDisposable()


    private var gitHubAllowanceExportDataSourceFactory: GitHubAllowanceConsolidateDSF? = null;

    /**
     * start and end may be null and go to the factory unchanged, while type is required.
     */
    fun getConsolidateList(start: String?, end: String?, type: String) {
        gitHubAllowanceExportDataSourceFactory =
            GitHubAllowanceConsolidateDSF(disposable, start, end, type);
        tDataSource = gitHubAllowanceExportDataSourceFactory?.mutableLiveData;
        // switchMap follows the factory's data-source LiveData. When an invalidation produces a
        // new data source, networkState moves to that source's state and drops the stale one.
        networkState = Transformations.switchMap(
            gitHubAllowanceExportDataSourceFactory?.mutableLiveData!!, ItemKeyedAllowanceConsolidateDataSource::getNetworkState
        );

        // Placeholders are off here, unlike the other lists in this package, so the PagedList
        // grows only as each page of 10 arrives.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()


        allowanceModel = LivePagedListBuilder(gitHubAllowanceExportDataSourceFactory!!, config).build()

    }


    fun retry() {
        val listing = tDataSource?.value;
        listing?.retry();
    }

    /**
     * Invalidating the data source makes the built LivePagedList ask the factory for a new source
     * and load again. Nothing happens if getConsolidateList has not run.
     */
    fun invalidate() {
        val listing = gitHubAllowanceExportDataSourceFactory?.itemKeyedUserDataSource;
        listing?.invalidate();
    }

    /**
     * clear() disposes every subscription added through the shared container. Unlike dispose(), it
     * leaves the container usable.
     */
    override fun onCleared() {
        super.onCleared();
        disposable.clear();
    }
}
