/*
 * Loads a paged consolidated leave list for a date range and type, and exposes its load state, a
 * retry and a forced reload. getConsolidateLeaves must come first. It keeps the factory so that
 * invalidate can reach the live data source later. The shared disposable is cleared with the
 * ViewModel.
 */
package cylanor.chase.employee.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import io.reactivex.disposables.CompositeDisposable
import cylanor.chase.employee.models.LeaveModel
import cylanor.chase.employee.repository.NetworkState
import cylanor.chase.employee.repository.inMemory.byItem.Factory.GitHubLeavesConsolidateDSF
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedConsolidateLeavesDataSource

class ConsolidateLeavesViewModel : ViewModel() {
    var leaveModelExportList: LiveData<PagedList<LeaveModel>>? = null
    private var gitHubLeavesExportDataSourceFactory: GitHubLeavesConsolidateDSF? = null
    private var tDataSource: LiveData<ItemKeyedConsolidateLeavesDataSource>? = null
    var networkState: LiveData<NetworkState>? = null
    private val disposable = CompositeDisposable()


    fun getConsolidateLeaves(startDate: String?, endDate: String?, type: String) {
        val itemDataSourceFactory = GitHubLeavesConsolidateDSF(disposable, startDate, endDate, type)
        gitHubLeavesExportDataSourceFactory = itemDataSourceFactory
        tDataSource = itemDataSourceFactory.mutableLiveData
        networkState = Transformations.switchMap(itemDataSourceFactory.mutableLiveData
        ) {
            it.networkState
        }
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()
        // Each call builds a new LiveData, so the screen must observe leaveModelExportList again
        // after calling; before any call it is null.
        leaveModelExportList = LivePagedListBuilder<Int, LeaveModel>(itemDataSourceFactory, config).build()

    }

    fun retry() {
        tDataSource?.value?.retry()

    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()


    }

    fun invalidate() {
        // Invalidating makes LivePagedListBuilder request a new data source from the same factory,
        // so the list reloads; before any load the null checks make it do nothing.
        gitHubLeavesExportDataSourceFactory?.itemKeyedUserDataSource?.invalidate()

    }
}
