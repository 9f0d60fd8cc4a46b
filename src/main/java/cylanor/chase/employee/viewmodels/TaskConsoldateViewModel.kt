/*
 * Loads TaskDetail items page by page between a start and an end value. getConsolidateList builds
 * the factory, ties networkState to whatever data source it posts, and builds the paged LiveData.
 * retry and onCleared then act on that data source and on the shared CompositeDisposable.
 */
package cylanor.chase.employee.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.completeLists.TaskDetail
import cylanor.chase.employee.repository.NetworkState
import cylanor.chase.employee.repository.inMemory.byItem.Factory.GitHubTaskConsolidateDSF
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedTaskConsolidateDataSource

class TaskConsoldateViewModel : ViewModel() {
    private val disposable = CompositeDisposable()
    var networkState: LiveData<NetworkState>? = null
    var taskDetail: LiveData<PagedList<TaskDetail>>? = null
    private var tDataSource: LiveData<ItemKeyedTaskConsolidateDataSource>? = null

    fun getConsolidateList(start: String?, end: String?) {

        // Each call makes a new factory but passes the same CompositeDisposable, so clearing it in
        // onCleared covers every factory created here.
        val taskDataSource = GitHubTaskConsolidateDSF(disposable, start, end)
        tDataSource = taskDataSource.mutableLiveData
        networkState = Transformations.switchMap(taskDataSource.mutableLiveData) {
            it.networkState
        }

        // The first load asks for 5 items and each later load for 10. If every request is filled,
        // the list grows to 5, 15, then 25 items.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(5)
            .setPageSize(10)
            .build()

        taskDetail = LivePagedListBuilder<String, TaskDetail>(taskDataSource, config).build()

    }

    fun retry() {
        tDataSource?.value?.retry()
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
