/*
 * Supplies paged appointment lists from daily-status data sources. Each create() builds a fresh
 * source from the not-interested type, the date range and the filter model, keeps it in
 * itemKeyedUser and posts it to mutableLiveData. The type and date strings are fixed for the
 * factory's lifetime, so every recreated source gets the same ones.
 */
package cylanor.chase.employee.repository.inMemory.byItem.Factory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.AppointmentList
import cylanor.chase.employee.models.FilterStatusModel
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedDailyStatusDS

class GitHubDailyStatusDSF constructor(
    val disposable: CompositeDisposable,
    val typeNotInterested: String,
    val start: String?,
    val end: String?,
    val filterStatusModel: FilterStatusModel
) : DataSource.Factory<Int, AppointmentList>() {
    /**
     * Reading this before create() throws UninitializedPropertyAccessException.
     */
    lateinit var itemKeyedUser: ItemKeyedDailyStatusDS
    var mutableLiveData = MutableLiveData<ItemKeyedDailyStatusDS>()
        internal set

    override fun create(): DataSource<Int, AppointmentList> {
        itemKeyedUser = ItemKeyedDailyStatusDS(disposable, typeNotInterested, start, end, filterStatusModel)
        // Posting rather than setting lets create() run on a background thread without throwing.
        mutableLiveData.postValue(itemKeyedUser)
        return itemKeyedUser
    }
}
