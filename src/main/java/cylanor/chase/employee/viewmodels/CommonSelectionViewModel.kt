/*
 * Backs a searchable, paged selection list filtered by table, column and id. geList creates the
 * factory whose LiveData feeds the list, the load state and the retry hook. searchEmployee later
 * sets a new query on that factory and invalidates the live data source, so paging rebuilds from
 * the factory. The shared disposable is cleared with the ViewModel.
 */
package cylanor.chase.employee.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import io.reactivex.disposables.CompositeDisposable
import cylanor.chase.employee.models.SelectionModel
import cylanor.chase.employee.repository.NetworkState
import cylanor.chase.employee.repository.inMemory.byItem.Factory.GitHubCommonSelectionDSF
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedCommonSelectionDS

class CommonSelectionViewModel : ViewModel() {
    private var gitHubEmpSpinnerDSF: GitHubCommonSelectionDSF? = null
    var employeeModel: LiveData<PagedList<SelectionModel>>? = null
    /**
     * Starts as an empty holder, so retry does nothing before geList runs; geList swaps in the
     * factory's own LiveData.
     */
    var tDataSource = MutableLiveData<ItemKeyedCommonSelectionDS>()
    var networkState: LiveData<NetworkState>? = null
    val disposable = CompositeDisposable()


    fun geList(searchText: String?, table: String?, column: String?, id: String?) {


        val itemDataSourceFactory = GitHubCommonSelectionDSF(disposable, searchText, table, column, id)
        gitHubEmpSpinnerDSF = itemDataSourceFactory
        tDataSource = itemDataSourceFactory.mutableLiveData
        networkState = Transformations.switchMap(itemDataSourceFactory.mutableLiveData) {
            it.networkState
        }
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()
        employeeModel = LivePagedListBuilder<Int, SelectionModel>(itemDataSourceFactory, config).build()

    }

    fun retry() {
        tDataSource.value?.retry()

    }

    fun invalidate() {
        gitHubEmpSpinnerDSF?.itemKeyedDS?.invalidate()

    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()


    }

    fun searchEmployee(query: String?) {
        // The query is set on the factory before invalidating, because the invalidated source
        // makes LivePagedListBuilder ask that same factory for a new one.
        gitHubEmpSpinnerDSF?.query = query
        invalidate()

    }

}
