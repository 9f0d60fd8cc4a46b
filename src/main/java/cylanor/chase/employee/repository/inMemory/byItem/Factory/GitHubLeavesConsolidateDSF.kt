/*
 * Creates Int-keyed consolidated leave data sources for a start/end date pair and a non-null type.
 * Each new source is saved in a lateinit holder and posted to mutableLiveData.
 */
package cylanor.chase.employee.repository.inMemory.byItem.Factory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.LeaveModel
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedConsolidateLeavesDataSource

class GitHubLeavesConsolidateDSF constructor(
    private val disposable: CompositeDisposable,
    val startDate: String?,
    val endDate: String?,
    val type: String

) : DataSource.Factory<Int, LeaveModel>() {
    /**
     * Throws UninitializedPropertyAccessException if read before create().
     */
    lateinit var itemKeyedUserDataSource: ItemKeyedConsolidateLeavesDataSource
    var mutableLiveData = MutableLiveData<ItemKeyedConsolidateLeavesDataSource>()
        internal set

    override fun create(): DataSource<Int, LeaveModel> {
        itemKeyedUserDataSource = ItemKeyedConsolidateLeavesDataSource(disposable, startDate, endDate, type)
        // Observers receive the source on the main thread after this method returns.
        mutableLiveData.postValue(itemKeyedUserDataSource)
        return itemKeyedUserDataSource
    }

}
