/*
 * Builds the paging data sources for a client list filtered by user id and a start/end range. Each
 * create() call makes a new source, keeps it in itemKeyeduserDS and posts it to mutableLiveData,
 * so other code can reach the live instance, for example to invalidate it.
 */
package cylanor.chase.employee.repository.inMemory.byItem.Factory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.completeLists.ClentListDetail
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedClientListDS

class GitHubClientListDSF constructor(
    val disposable: CompositeDisposable,
    val userId: String?,
    val start: String?,
    val end: String?,

) : DataSource.Factory<Int, ClentListDetail>() {
    /**
     * Holds the most recently created source; reading it before the first create() throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemKeyeduserDS: ItemKeyedClientListDS
    var mutableLiveData = MutableLiveData<ItemKeyedClientListDS>()
        internal set

    override fun create(): DataSource<Int, ClentListDetail> {
        itemKeyeduserDS = ItemKeyedClientListDS(disposable,userId,start,end)
        // postValue delivers on the main thread later, so observers see the new source only after
        // create() has already returned it.
        mutableLiveData.postValue(itemKeyeduserDS)
        return itemKeyeduserDS
    }

}
