/*
 * Pages the branch list for an admin id and exposes the network state of whichever data source is
 * currently loading. getBranchList wires the factory, the data-source LiveData and the PagedList
 * together, so it must run before observing branch or networkState. The factory shares the view
 * model's CompositeDisposable, which onCleared clears.
 */
package cylanor.chase.employee.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import io.reactivex.disposables.CompositeDisposable
import cylanor.chase.employee.models.Branch
import cylanor.chase.employee.repository.NetworkState
import cylanor.chase.employee.repository.inMemory.byItem.Factory.GitHubBranchListDSF
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedBranchesDS

class BranchViewModel:ViewModel() {

    var branch: LiveData<PagedList<Branch?>>? = null
    var networkState: LiveData<NetworkState>? = null
    var tDataSource: LiveData<ItemKeyedBranchesDS>? = null
    private val disposable: CompositeDisposable = CompositeDisposable()


    /**
     * adminId may be null and is forwarded to the factory without checks.
     */
    fun getBranchList(adminId: String?) {
        var userDS: GitHubBranchListDSF = GitHubBranchListDSF(disposable, adminId);
        // Kept so that retry can reach the active data source rather than one that has been
        // replaced.
        tDataSource = userDS.getMutableLiveData() as LiveData<ItemKeyedBranchesDS>?
        networkState = Transformations.switchMap(
            userDS.getMutableLiveData() as LiveData<ItemKeyedBranchesDS>, ItemKeyedBranchesDS::getNetworkState
        );

        // Pages of 10 with an initial hint of 10, and placeholders let rows that have not loaded
        // yet read as null.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()


        branch = LivePagedListBuilder(userDS, config).build()
    }


    /**
     * Does nothing before getBranchList runs or before the factory emits a data source.
     */
    fun retry() {
        val listing = tDataSource?.value;
        listing?.retry();
    }

    /**
     * Disposes the data sources' subscriptions when the view model goes away.
     */
    override fun onCleared() {
        super.onCleared();
        disposable.clear();
    }
}
