/*
 * Backs a paged quotation list bounded by optional start and end strings: each request builds a
 * local factory that feeds LivePagedListBuilder, and networkState tracks the data source the
 * factory publishes. The factory lives only in a local, so later access goes through tDataSource.
 */
package cylanor.chase.employee.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.QuotationList
import cylanor.chase.employee.repository.NetworkState
import cylanor.chase.employee.repository.inMemory.byItem.Factory.GitHubQuotationDSF
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedQuotationDS

class QuotationViewModel : ViewModel() {
    var tDataSource: LiveData<ItemKeyedQuotationDS>? = null
    val disposable = CompositeDisposable()
    var quotationlist: LiveData<PagedList<QuotationList>>? = null
    var networkState: LiveData<NetworkState>? = null

    companion object {
        private fun quotationListNetworkState(ds: ItemKeyedQuotationDS): LiveData<NetworkState> {
            return ds.networkState
        }

    }

    /**
     * Both bounds are passed through as given, null included; calling again swaps in new LiveData
     * objects that callers must observe afresh.
     */
    fun getQuotationList(start: String?, end: String?) {
        val gitHubShiftDS = GitHubQuotationDSF(disposable,start, end)
        tDataSource = gitHubShiftDS.mutableLiveData

        networkState =
            Transformations.switchMap<ItemKeyedQuotationDS, NetworkState>(
                gitHubShiftDS.mutableLiveData
            ) { ds ->
                quotationListNetworkState(ds)
            }
        val pagedListConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()
        quotationlist = LivePagedListBuilder(gitHubShiftDS, pagedListConfig)
            .build()

    }


    /**
     * Does nothing until getQuotationList has run and the factory has published a data source.
     */
    fun retry() {
        if (tDataSource != null && tDataSource!!.value != null)
            tDataSource!!.value!!.retry()
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
