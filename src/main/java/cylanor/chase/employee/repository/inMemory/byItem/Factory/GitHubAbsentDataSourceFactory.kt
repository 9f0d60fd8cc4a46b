/*
 * Paging factory for a user's Attendence list: each create() builds a new ItemKeyedAbsentListDS
 * from the shared disposable, userId and userType, stores it and posts it to mutableLiveData so
 * observers can reach the current source.
 */
package cylanor.chase.employee.repository.inMemory.byItem.Factory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.Attendence
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedAbsentListDS

class GitHubAbsentDataSourceFactory(
    val disposable: CompositeDisposable,
    val userId: String,
    val userType: String
) :
    DataSource.Factory<String, Attendence>() {

    lateinit var itemKeyedUserDS: ItemKeyedAbsentListDS
    var mutableLiveData: MutableLiveData<ItemKeyedAbsentListDS> = MutableLiveData()
    /**
     * JvmName keeps this function from clashing on the JVM with the getter generated for the
     * mutableLiveData property.
     */
    @JvmName("getMutableLiveDataFun") fun getMutableLiveData() = mutableLiveData

    override fun create(): DataSource<String, Attendence> {
        itemKeyedUserDS = ItemKeyedAbsentListDS(disposable, userId, userType)
        mutableLiveData.postValue(itemKeyedUserDS)
        return itemKeyedUserDS
    }

}
