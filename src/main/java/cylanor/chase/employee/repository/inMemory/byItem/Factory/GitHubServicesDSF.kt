/*
 * Builds paged service sources filtered by user, type, sub-admin, date, action and filter type.
 * Only type and subAdminId are required. Every create() passes the same filter values, so changing
 * a filter means building a new factory.
 */
package cylanor.chase.employee.repository.inMemory.byItem.Factory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.ServiceModel
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedServicesDS

class GitHubServicesDSF(
    val disposable: CompositeDisposable,
    val userId: String?,
    val type: String,
    val subAdminId: String,
    val date: String?,
    val action: String?,
    val filterType: String?

) : DataSource.Factory<String, ServiceModel>() {
    /**
     * Stays null until the paging library first calls create().
     */
    var itemKeyedUser: ItemKeyedServicesDS? = null
    var mutableLiveData: MutableLiveData<ItemKeyedServicesDS> = MutableLiveData()
    override fun create(): DataSource<String, ServiceModel> {
        // Arguments are passed in constructor order; swapping any of the nullable strings would
        // still compile.
        itemKeyedUser =
            ItemKeyedServicesDS(disposable, userId, type, subAdminId, date, action, filterType)
        mutableLiveData.postValue(itemKeyedUser)
        return itemKeyedUser!!
    }

}
