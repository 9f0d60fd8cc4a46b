/*
 * Builds a fresh ItemKeyedBPRegistrationDataSource on each create() call, all sharing one
 * CompositeDisposable, and publishes it so observers can reach the current source.
 */
package cylanor.chase.employee.repository.inMemory.byItem

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.BPRegistration

class GitHubBPRegistrationDSF(private val disposable: CompositeDisposable) :
    DataSource.Factory<String, BPRegistration>() {

    var itemKeyedUserDataSource: ItemKeyedBPRegistrationDataSource? = null
    var mutableLiveData = MutableLiveData<ItemKeyedBPRegistrationDataSource>()
        internal set

    override fun create(): DataSource<String, BPRegistration> {
        itemKeyedUserDataSource = ItemKeyedBPRegistrationDataSource(disposable)
        // postValue delivers on the main thread later, so observers may see the new source only
        // after create() has returned it.
        mutableLiveData.postValue(itemKeyedUserDataSource)
        return itemKeyedUserDataSource!!
    }

}
