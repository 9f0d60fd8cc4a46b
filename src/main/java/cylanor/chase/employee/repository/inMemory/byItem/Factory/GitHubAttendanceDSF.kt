/*
 * Paging factory for Attendence records within optional start and end strings. Each create() makes
 * a new ItemKeyedAttendanceDS, stores it in itemKeyedUserDS and posts it to mutableLiveData.
 */
package cylanor.chase.employee.repository.inMemory.byItem.Factory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.Attendence
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedAttendanceDS

class GitHubAttendanceDSF(
    val disposable: CompositeDisposable,
    val start: String?,
    val end: String?
) :
    DataSource.Factory<Int, Attendence>() {

    /**
     * Lateinit, so reading it before the first create() throws.
     */
    lateinit var itemKeyedUserDS: ItemKeyedAttendanceDS
    var mutableLiveData: MutableLiveData<ItemKeyedAttendanceDS> = MutableLiveData()
        internal set
    /**
     * Named apart on the JVM so it does not clash with the property's own generated getter.
     */
    @JvmName("getMutableLiveDataFun") fun getMutableLiveData() = mutableLiveData

    override fun create(): DataSource<Int, Attendence> {
        itemKeyedUserDS = ItemKeyedAttendanceDS(disposable, start, end)
        mutableLiveData.postValue(itemKeyedUserDS)
        return itemKeyedUserDS
    }

}
