/*
 * Creates paged service-list sources keyed by Int, sharing one CompositeDisposable. Each new
 * source is posted so observers can reach the current one.
 */
package cylanor.chase.employee.repository.inMemory.byItem.Factory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.ServiceModel
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedServicelistDS

class GitHubServiceListDSF(
    val disposable: CompositeDisposable
) : DataSource.Factory<Int, ServiceModel>() {
    lateinit var itemKeyedUserDS: ItemKeyedServicelistDS
    /**
     * Note the lower-case "l" in this name; callers must use this exact spelling.
     */
    var mutableliveData: MutableLiveData<ItemKeyedServicelistDS> = MutableLiveData()
    /**
     * The paging library calls this again after each invalidation, replacing itemKeyedUserDS.
     */
    override fun create(): DataSource<Int, ServiceModel> {
        itemKeyedUserDS = ItemKeyedServicelistDS(disposable)
        mutableliveData.postValue(itemKeyedUserDS)
        return itemKeyedUserDS
    }
}
