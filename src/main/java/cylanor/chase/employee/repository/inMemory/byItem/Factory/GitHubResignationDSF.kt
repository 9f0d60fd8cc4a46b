/*
 * Builds paged resignation sources that take only the shared CompositeDisposable. Each call to
 * create() stores the new source and posts it, so observers can follow the source that is
 * currently in use.
 */
package cylanor.chase.employee.repository.inMemory.byItem.Factory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.ResignationModel
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedResignationDS

class GitHubResignationDSF(
    val disposable: CompositeDisposable
) : DataSource.Factory<String, ResignationModel>() {
    var itemKeyedUserDS: ItemKeyedResignationDS? = null
    /**
     * Renamed for the JVM so it does not clash with the property getter. It returns null until
     * create() has run.
     */
    @JvmName("getItemKeyedUserDSFun") fun getItemKeyedUserDS() = itemKeyedUserDS
    var mutableLiveData: MutableLiveData<ItemKeyedResignationDS> = MutableLiveData()
    override fun create(): DataSource<String, ResignationModel> {
        itemKeyedUserDS = ItemKeyedResignationDS(disposable)
        mutableLiveData.postValue(itemKeyedUserDS)
        return itemKeyedUserDS!!
    }
}
