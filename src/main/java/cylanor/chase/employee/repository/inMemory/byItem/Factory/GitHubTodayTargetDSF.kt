/*
 * Builds a new TargetDetail paging source on each paging request. Each one gets only the shared
 * disposable, and each is published through mutableLiveData so observers can reach the current
 * source.
 */
package cylanor.chase.employee.repository.inMemory.byItem.Factory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.completeLists.TargetDetail
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedTodayTargetDataSource

class GitHubTodayTargetDSF(val disposable: CompositeDisposable): DataSource.Factory<String, TargetDetail>(){

    private lateinit var itemKeyUserDataSource: ItemKeyedTodayTargetDataSource
    var mutableLiveData: MutableLiveData<ItemKeyedTodayTargetDataSource> = MutableLiveData()
        internal set

    override fun create(): DataSource<String, TargetDetail> {
        // A new source is needed on each call because the paging library calls create again after
        // an invalidation.
        itemKeyUserDataSource = ItemKeyedTodayTargetDataSource(disposable )
        mutableLiveData.postValue(itemKeyUserDataSource)
        return itemKeyUserDataSource
    }

}
