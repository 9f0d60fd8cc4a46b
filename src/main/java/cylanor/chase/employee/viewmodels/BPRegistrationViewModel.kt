/*
 * Loads a paged list of BP registrations with no filter arguments and exposes it as nticeList,
 * together with the network state of the active data source. getLeads creates the factory, and
 * retry and invalidate both depend on it, so neither does anything before getLeads. Every data
 * source shares one CompositeDisposable, which onCleared clears.
 */
package cylanor.chase.employee.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import io.reactivex.disposables.CompositeDisposable
import cylanor.chase.employee.models.BPRegistration
import cylanor.chase.employee.repository.NetworkState
import cylanor.chase.employee.repository.inMemory.byItem.GitHubBPRegistrationDSF
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedBPRegistrationDataSource

class BPRegistrationViewModel: ViewModel() {

    var nticeList: LiveData<PagedList<BPRegistration?>>? = null
    var networkState: LiveData<NetworkState>? = null
    private var tDataSource: LiveData<ItemKeyedBPRegistrationDataSource>? = null
    private val disposable: CompositeDisposable = CompositeDisposable()


    private var gitHubNoticeBoardDataSourceFactory: GitHubBPRegistrationDSF? = null;

    fun getLeads() {
        gitHubNoticeBoardDataSourceFactory =
            GitHubBPRegistrationDSF(disposable);
        // Tracks the latest data source, which changes each time the current one is invalidated.
        tDataSource = gitHubNoticeBoardDataSourceFactory?.mutableLiveData;
        // switchMap re-subscribes to the state of each new data source, so the UI always sees the
        // state of the list being loaded.
        networkState = Transformations.switchMap(
            gitHubNoticeBoardDataSourceFactory?.mutableLiveData!!, ItemKeyedBPRegistrationDataSource::getNetworkState
        );

        // The first load asks for 10 items, later pages ask for 10 each, and placeholders stand in
        // for unloaded rows.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()


        nticeList = LivePagedListBuilder(gitHubNoticeBoardDataSourceFactory!!, config).build()
    }


    fun retry() {
        val listing = tDataSource?.value;
        listing?.retry();
    }

    /**
     * After invalidation the LivePagedList requests a new data source from the factory and
     * reloads.
     */
    fun invalidate() {
        val listing = gitHubNoticeBoardDataSourceFactory?.itemKeyedUserDataSource;
        listing?.invalidate();
    }

    override fun onCleared() {
        super.onCleared();
        disposable.clear();
    }
}
