/*
 * Creates paged shift sources for an optional userId. Each source is stored and posted to
 * mutableLiveData so observers can reach the instance currently in use.
 */
package cylanor.chase.employee.repository.inMemory.byItem.Factory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.admin.ShiftModel
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedShiftDS

class GitHubShiftDSF(
    val disposable: CompositeDisposable,
    val userId : String?
) : DataSource.Factory<String, ShiftModel>() {
    /**
     * Remains null until create() runs; afterwards it holds the newest source.
     */
    var itemKeyedUserDS: ItemKeyedShiftDS? = null
    var mutableLiveData: MutableLiveData<ItemKeyedShiftDS> = MutableLiveData()
    override fun create(): DataSource<String, ShiftModel> {
        itemKeyedUserDS = ItemKeyedShiftDS(disposable, userId)
        mutableLiveData.postValue(itemKeyedUserDS)
        // The !! relies on the assignment in the first line of this method.
        return itemKeyedUserDS!!
    }
}
