/*
 * Builds a new TargetDetail paging source keyed by String whenever the paging library requests
 * one, passing every source the same disposable and start and end values, and publishes each one
 * through mutableLiveData so observers can reach the source in use.
 */
package cylanor.chase.employee.repository.inMemory.byItem.Factory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.completeLists.TargetDetail
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedTargetConsolidateDataSource

class GitHubTargetConsolidateDSF(private val disposable: CompositeDisposable,val start:String?,val end:String?) : DataSource.Factory<String, TargetDetail>() {
    private lateinit var itemKeyedUserDataSource: ItemKeyedTargetConsolidateDataSource
    public var mutableLiveData: MutableLiveData<ItemKeyedTargetConsolidateDataSource> = MutableLiveData()
        internal set

    override fun create(): DataSource<String, TargetDetail> {
        itemKeyedUserDataSource = ItemKeyedTargetConsolidateDataSource(disposable,start,end)
        // postValue hands the source to the main thread later, so observers see it only after
        // create has returned.
        mutableLiveData.postValue(itemKeyedUserDataSource)

        return itemKeyedUserDataSource
    }
}
