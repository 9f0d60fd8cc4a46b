/*
 * Backs a searchable, paged employee picker for a given type and user. getEmployeesList creates
 * the factory behind the list, the load state and the retry hook. searchEmployee later sets a new
 * query on that factory and invalidates the current source, so paging reloads from it. The shared
 * disposable collects the factory's work and is cleared with the ViewModel.
 */
package cylanor.chase.employee.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import io.reactivex.disposables.CompositeDisposable
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.repository.NetworkState
import cylanor.chase.employee.repository.inMemory.byItem.Factory.GitHubEmpSpinnerDSF
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedEmpSpinnerDS

class EmployeeSpinnerViewModel : ViewModel() {
    private var gitHubEmpSpinnerDSF: GitHubEmpSpinnerDSF? = null
    var employeeModel: LiveData<PagedList<EmployeeModel>>? = null
    var tDataSource = MutableLiveData<ItemKeyedEmpSpinnerDS>()
    var networkState: LiveData<NetworkState>? = null
    val disposable = CompositeDisposable()


    fun getEmployeesList(searchText: String?, type: String?, userId: String?) {


        val itemDataSourceFactory = GitHubEmpSpinnerDSF(disposable, searchText, type, userId)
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
        // The key type here is String, unlike the Int keys of the other list ViewModels, and it
        // must match the key of the factory's data source.
        employeeModel = LivePagedListBuilder<String, EmployeeModel>(itemDataSourceFactory, config).build()

    }

    fun retry() {
        tDataSource.value?.retry()

    }

    fun invalidate() {
        gitHubEmpSpinnerDSF?.itemKeyedDS?.invalidate()

    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes the held subscriptions but leaves the composite open for new ones.
        disposable.clear()


    }

    fun searchEmployee(query: String?) {
        gitHubEmpSpinnerDSF?.query = query
        invalidate()

    }

}
