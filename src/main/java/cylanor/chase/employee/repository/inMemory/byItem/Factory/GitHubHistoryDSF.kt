/*
 * Follows the same pattern for a user's history entries. create() builds a new String-keyed
 * history data source for userId, records it and posts it to mutableLiveData.
 */
package cylanor.chase.employee.repository.inMemory.byItem.Factory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.HistorySub
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedHistoryDataSource

class GitHubHistoryDSF constructor(
    private val disposable: CompositeDisposable,
    val userId:String?
) : DataSource.Factory<String, HistorySub>() {
    /**
     * Replaced on every create(), so any reference to an earlier source becomes stale.
     */
    var itemKeyedUserDataSource: ItemKeyedHistoryDataSource? = null
    var mutableLiveData = MutableLiveData<ItemKeyedHistoryDataSource>()
        internal set
    override fun create(): DataSource<String, HistorySub> {
        itemKeyedUserDataSource = ItemKeyedHistoryDataSource(disposable,userId)
        // postValue is asynchronous; if create() runs twice quickly, observers may see only the
        // last source.
        mutableLiveData.postValue(itemKeyedUserDataSource)
        return itemKeyedUserDataSource!!
    }
}
