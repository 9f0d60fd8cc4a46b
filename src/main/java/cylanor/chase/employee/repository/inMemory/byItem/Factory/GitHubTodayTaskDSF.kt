/*
 * Builds a new TaskDetail paging source on each paging request, passing only the shared
 * disposable. Each new source is posted to mutableLiveData so observers always have the latest
 * one.
 */
package cylanor.chase.employee.repository.inMemory.byItem.Factory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.completeLists.TaskDetail
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedTodayTaskDataSource

class GitHubTodayTaskDSF(val disposable: CompositeDisposable): DataSource.Factory<String, TaskDetail>(){

    private lateinit var itemKeyedUserDataSource: ItemKeyedTodayTaskDataSource
    var mutableLiveData: MutableLiveData<ItemKeyedTodayTaskDataSource> = MutableLiveData()
        internal set

    override fun create(): DataSource<String, TaskDetail> {
        itemKeyedUserDataSource = ItemKeyedTodayTaskDataSource(disposable )
        // The post is asynchronous, so observers receive this source only after create returns.
        mutableLiveData.postValue(itemKeyedUserDataSource)
        return itemKeyedUserDataSource
    }

}
