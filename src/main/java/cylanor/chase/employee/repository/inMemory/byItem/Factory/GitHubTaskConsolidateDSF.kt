/*
 * Builds a new TaskDetail paging source keyed by String on each paging request, passing the shared
 * disposable and the fixed start and end values. Each new source is posted to mutableLiveData so
 * observers can follow the current source after an invalidation.
 */
package cylanor.chase.employee.repository.inMemory.byItem.Factory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.completeLists.TaskDetail
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedTaskConsolidateDataSource

class GitHubTaskConsolidateDSF(private val disposable: CompositeDisposable,val start:String?,val end:String?) : DataSource.Factory<String, TaskDetail>() {
    private lateinit var itemKeyedUserDataSource: ItemKeyedTaskConsolidateDataSource
    public var mutableLiveData: MutableLiveData<ItemKeyedTaskConsolidateDataSource> = MutableLiveData()
        internal set

    override fun create(): DataSource<String, TaskDetail> {
        // Each call replaces the previously held source, so only the latest one stays referenced
        // here.
        itemKeyedUserDataSource = ItemKeyedTaskConsolidateDataSource(disposable,start,end)
        mutableLiveData.postValue(itemKeyedUserDataSource)

        return itemKeyedUserDataSource
    }
}
