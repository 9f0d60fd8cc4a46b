/*
 * Builds a paged client list for a user and date range, and exposes its load state and a retry
 * hook. getClientList must run first, because it creates the data source factory that the list,
 * state and data source LiveData all come from. The shared disposable collects the factory's
 * subscriptions and is cleared with the ViewModel.
 */
package cylanor.chase.employee.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import io.reactivex.disposables.CompositeDisposable
import cylanor.chase.employee.models.completeLists.ClentListDetail
import cylanor.chase.employee.repository.NetworkState
import cylanor.chase.employee.repository.inMemory.byItem.Factory.GitHubClientListDSF
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedClientListDS

class ClientListViewModel : ViewModel() {
    /**
     * Null until getClientList runs, and each call replaces it, so observers must attach again
     * after every call.
     */
    var clientListDetail: LiveData<PagedList<ClentListDetail>>? = null
    var tDataSource: LiveData<ItemKeyedClientListDS>? = null
    var networkState: LiveData<NetworkState>? = null
    val disposable = CompositeDisposable()


    fun getClientList(userId: String?, start: String?, end: String?) {


        val itemDataSourceFactory = GitHubClientListDSF(disposable, userId, start, end)
        tDataSource = itemDataSourceFactory.mutableLiveData
        // switchMap follows whichever data source the factory last published, so after a reload
        // the state comes from the new source.
        networkState = Transformations.switchMap(itemDataSourceFactory.mutableLiveData) {
            it.networkState
        }
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()
        clientListDetail = LivePagedListBuilder<Int, ClentListDetail>(itemDataSourceFactory, config).build()

    }

    fun retry() {
        tDataSource?.value?.retry()

    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()


    }
}
