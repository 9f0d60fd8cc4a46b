/*
 * Backs a paged product list filtered by search text: getProductList builds a factory from the
 * shared disposable and the text, passes it to LivePagedListBuilder, and exposes the paged list
 * plus a network state that follows whichever data source the factory's mutableLiveData holds.
 * Before that call, all nullable fields stay null, so retry and invalidate do nothing.
 */
package cylanor.chase.employee.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.ProductListResponse
import cylanor.chase.employee.repository.NetworkState
import cylanor.chase.employee.repository.inMemory.byItem.Factory.GitHubProductSpinnerDSF
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedProductSpinnerDS

class ProductSpinnerViewModel : ViewModel() {
    private var gitHubShiftDS: GitHubProductSpinnerDSF? = null
    var tDataSource: LiveData<ItemKeyedProductSpinnerDS>? = null
    val disposable = CompositeDisposable()
    var productList: LiveData<PagedList<ProductListResponse.ProductListModel>>? = null
    var networkState: LiveData<NetworkState>? = null

    companion object {
        private fun productListNetworkState(ds: ItemKeyedProductSpinnerDS): LiveData<NetworkState> {
            return ds.networkState
        }

    }

    /**
     * Each call replaces all three LiveData fields, so observers must subscribe again after a new
     * search.
     */
    fun getProductList(searchText: String) {
        gitHubShiftDS = GitHubProductSpinnerDSF(disposable, searchText)
        tDataSource = gitHubShiftDS!!.mutableLiveData

        networkState =
            Transformations.switchMap<ItemKeyedProductSpinnerDS, NetworkState>(
                gitHubShiftDS!!.mutableLiveData
            ) { ds ->
                productListNetworkState(ds)
            }
        // An initial load hint of 10, equal to the page size, makes the first load one page
        // instead of the library's default of three pages.
        val pagedListConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()
        productList = LivePagedListBuilder(gitHubShiftDS!!, pagedListConfig)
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

    /**
     * Invalidating the current data source makes the paged list load again from the same factory
     * and search text.
     */
    fun invalidate() {
        if (gitHubShiftDS != null && gitHubShiftDS!!.getItemKeyedDS() != null) {
            gitHubShiftDS!!.getItemKeyedDS()!!.invalidate();
        }
    }


}
