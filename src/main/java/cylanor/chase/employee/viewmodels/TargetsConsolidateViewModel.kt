/*
 * Loads TargetDetail items page by page between a start and an end value, along with their loading
 * state and a retry hook. getConsolidateList must run first. It builds the factory, points
 * networkState at whatever data source the factory posts, and builds the paged LiveData. retry
 * later reaches the same data source through that factory.
 */
package cylanor.chase.employee.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.completeLists.TargetDetail
import cylanor.chase.employee.repository.NetworkState
import cylanor.chase.employee.repository.inMemory.byItem.Factory.GitHubTargetConsolidateDSF
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedTargetConsolidateDataSource

class TargetsConsolidateViewModel : ViewModel() {
    private val disposable = CompositeDisposable()
    /**
     * Null until getConsolidateList runs. Each call assigns new LiveData, so observe these fields
     * after calling it.
     */
    var networkState: LiveData<NetworkState>? = null
    var targetDetail: LiveData<PagedList<TargetDetail>>? = null
    private var tDataSource: LiveData<ItemKeyedTargetConsolidateDataSource>? = null

    fun getConsolidateList(start: String?, end: String?) {

        val targetDataSource = GitHubTargetConsolidateDSF(disposable, start, end)
        tDataSource = targetDataSource.mutableLiveData
        networkState = Transformations.switchMap(targetDataSource.mutableLiveData) {
            it.networkState
        }

        // The first load and every later page ask for 10 items. Without placeholders the list
        // holds only items that have loaded.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()

        targetDetail = LivePagedListBuilder<String, TargetDetail>(targetDataSource, config).build()

    }

    fun retry() {
        // Does nothing until the factory has posted a data source, because the value is still
        // null.
        tDataSource?.value?.retry()
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
