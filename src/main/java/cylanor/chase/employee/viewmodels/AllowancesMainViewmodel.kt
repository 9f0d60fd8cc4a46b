/*
 * Provides the paged allowance list for one user id, plus the network state of the active data
 * source, using a factory that republishes each data source it creates. getAllowanceList must be
 * called before observing allowanceModel or networkState, which stay null until then. retry
 * reaches the current source through tDataSource, while invalidate goes through the factory's own
 * reference, and both are no-ops before the first load.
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
import cylanor.chase.employee.repository.inMemory.byItem.Factory.GitHubAllowanceMainDSF
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedAllowanceMainDataSource

class AllowancesMainViewmodel: ViewModel() {

    var allowanceModel: LiveData<PagedList<AllowanceModel?>>? = null
    var networkState: LiveData<NetworkState>? = null
    private var tDataSource: LiveData<ItemKeyedAllowanceMainDataSource>? = null
    private val disposable: CompositeDisposable = CompositeDisposable()


    private var gitHubAllowanceMainDataSourceFactory: GitHubAllowanceMainDSF? = null;

    fun getAllowanceList(userId: String?) {
        // userId may be null and is passed to the factory as is. All sources the factory creates
        // share this view model's disposable.
        gitHubAllowanceMainDataSourceFactory = GitHubAllowanceMainDSF(disposable, userId);
        tDataSource = gitHubAllowanceMainDataSourceFactory?.mutableLiveData;
        networkState = Transformations.switchMap(
            gitHubAllowanceMainDataSourceFactory?.mutableLiveData!!, ItemKeyedAllowanceMainDataSource::getNetworkState
        );

        // With the page size and the initial hint both set to 10, the first load asks for 10 items
        // and each later page asks for 10 more.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()


        allowanceModel = LivePagedListBuilder(gitHubAllowanceMainDataSourceFactory!!, config).build()
    }


    fun retry() {
        val listing = tDataSource?.value;
        listing?.retry();
    }

    fun invalidate() {
        val listing = gitHubAllowanceMainDataSourceFactory?.itemKeyedUserDataSource;
        listing?.invalidate();
    }

    /**
     * Ties the subscriptions of every data source this view model created to the view model's
     * lifetime.
     */
    override fun onCleared() {
        super.onCleared();
        disposable.clear();
    }
}
