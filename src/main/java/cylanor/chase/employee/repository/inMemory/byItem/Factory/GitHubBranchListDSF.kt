/*
 * Paging factory for Branch items under an optional adminId. Each create() builds an
 * ItemKeyedBranchesDS with the shared disposable and posts it to mutableLiveData, and the private
 * field keeps only the newest source.
 */
package cylanor.chase.employee.repository.inMemory.byItem.Factory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.Branch
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedBranchesDS

class GitHubBranchListDSF(
    val disposable: CompositeDisposable,
    val adminId: String?
) :
    DataSource.Factory<String, Branch>() {

    private lateinit var itemKeyedUserDS: ItemKeyedBranchesDS
    var mutableLiveData: MutableLiveData<ItemKeyedBranchesDS> = MutableLiveData()
    /**
     * JvmName avoids a JVM signature clash with the generated getter for mutableLiveData.
     */
    @JvmName("getMutableLiveDataFun") fun getMutableLiveData() = mutableLiveData

    override fun create(): DataSource<String, Branch> {
        itemKeyedUserDS = ItemKeyedBranchesDS(disposable, adminId)
        mutableLiveData.postValue(itemKeyedUserDS)
        return itemKeyedUserDS
    }

}
