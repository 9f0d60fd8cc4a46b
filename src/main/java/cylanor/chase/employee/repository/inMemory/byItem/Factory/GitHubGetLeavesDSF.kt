/*
 * Creates String-keyed leave data sources for one user id. The newest source is kept in
 * itemKeyedUserDataSource and posted to mutableLiveData, so other code can observe or invalidate
 * the current source. The user id is the only input, and it is fixed for each factory.
 */
package cylanor.chase.employee.repository.inMemory.byItem.Factory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.LeaveModel
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedGetLeavesDataSource

class GitHubGetLeavesDSF constructor(
    private val disposable: CompositeDisposable,
    val userId: String?

) : DataSource.Factory<String, LeaveModel>() {
    /**
     * Null until create() first runs.
     */
    var itemKeyedUserDataSource: ItemKeyedGetLeavesDataSource? = null
    var mutableLiveData = MutableLiveData<ItemKeyedGetLeavesDataSource>()
        /**
         * internal set keeps code outside the module from swapping the LiveData that observers
         * hold.
         */
        internal set
    override fun create(): DataSource<String, LeaveModel> {
        itemKeyedUserDataSource = ItemKeyedGetLeavesDataSource(disposable, userId)
        mutableLiveData.postValue(itemKeyedUserDataSource)
        return itemKeyedUserDataSource!!
    }

}
