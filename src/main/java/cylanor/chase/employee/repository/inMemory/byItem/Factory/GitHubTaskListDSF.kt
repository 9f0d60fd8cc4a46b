/*
 * Builds a new TaskModel paging source on each paging request, passing the same disposable, date
 * range and optional user id every time. Each source is published to mutableLiveData so outside
 * code can find the source currently in use.
 */
package cylanor.chase.employee.repository.inMemory.byItem.Factory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.TaskResponse
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedTaskListDS

class GitHubTaskListDSF(
        val disposable: CompositeDisposable,
        val startDate:String,
        val endDate:String,
        val userId:String?
        ): DataSource.Factory<String, TaskResponse.TaskData.TaskModel>() {
    private lateinit var itemKeyedUserDataSource: ItemKeyedTaskListDS
    var mutableLiveData: MutableLiveData<ItemKeyedTaskListDS> = MutableLiveData()
    override fun create(): DataSource<String, TaskResponse.TaskData.TaskModel> {
        // startDate and endDate must be non-null strings, but userId may be null and is forwarded
        // unchanged.
        itemKeyedUserDataSource = ItemKeyedTaskListDS(disposable,startDate,endDate,userId)
        mutableLiveData.postValue(itemKeyedUserDataSource)
        return itemKeyedUserDataSource
    }
}
