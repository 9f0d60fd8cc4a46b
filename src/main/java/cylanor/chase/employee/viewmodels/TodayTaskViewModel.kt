/*
 * Loads today's TaskDetail list page by page. todayTaskList() builds the factory, links
 * networkState to the factory's current data source through switchMap, and builds the paged
 * LiveData. retry and onCleared then act on that data source and on the shared
 * CompositeDisposable.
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
import cylanor.chase.employee.repository.inMemory.byItem.Factory.GitHubTodayTaskDSF
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedTodayTaskDataSource

class TodayTaskViewModel : ViewModel() {
    private val disposable = CompositeDisposable()
    var networkState: LiveData<NetworkState>? = null
    var todayTaskList: LiveData<PagedList<TaskDetail>>? = null
    private var tDataSource: LiveData<ItemKeyedTodayTaskDataSource>? = null

    fun todayTaskList() {

        val userDataSource = GitHubTodayTaskDSF(disposable)
        tDataSource = userDataSource.mutableLiveData
        // switchMap follows the latest data source the factory posts, so networkState keeps
        // reporting after a new source replaces the old one.
        networkState = Transformations.switchMap(userDataSource.mutableLiveData) {
            it.networkState
        }

        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()

        todayTaskList = LivePagedListBuilder<String, TaskDetail>(userDataSource, config).build()

    }

    fun retry() {
        tDataSource?.value?.retry()
    }

    override fun onCleared() {
        super.onCleared()
        // clear, unlike dispose, leaves the CompositeDisposable able to accept new subscriptions
        // afterwards.
        disposable.clear()
    }
}
