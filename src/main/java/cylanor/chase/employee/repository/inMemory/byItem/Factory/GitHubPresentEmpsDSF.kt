/*
 * Creates paged present-employee sources for a fixed userId and userType, posting each new one to
 * mutableLiveData. Because the paging library may call create() again after invalidation,
 * observers of that LiveData always track the latest source.
 */
package cylanor.chase.employee.repository.inMemory.byItem.Factory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.Attendence
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedPresentEmpsDataSource

class GitHubPresentEmpsDSF(
    val disposable: CompositeDisposable,
    val userId: String,
    val userType: String
) : DataSource.Factory<String, Attendence>() {
    private lateinit var itemKeyedUserDataSource: ItemKeyedPresentEmpsDataSource
    /**
     * Only code in this module can swap the LiveData object itself; outside callers just observe
     * it.
     */
    var mutableLiveData: MutableLiveData<ItemKeyedPresentEmpsDataSource> = MutableLiveData()
        internal set
    override fun create(): DataSource<String, Attendence> {
        itemKeyedUserDataSource =
            ItemKeyedPresentEmpsDataSource(disposable, userId, userType)
        // postValue delivers later on the main thread, so observers may briefly still see the old
        // source. If create() runs twice before delivery, only the newer source arrives.
        mutableLiveData.postValue(itemKeyedUserDataSource)
        return itemKeyedUserDataSource

    }
}
