/*
 * Paging factory for AllowanceModel items filtered by optional start and end strings and a type.
 * Each create() builds a new ItemKeyedAllowanceConsolidateDataSource sharing the factory's
 * disposable, keeps it in itemKeyedUserDataSource and posts it to mutableLiveData, which only code
 * in this module can replace.
 */
package cylanor.chase.employee.repository.inMemory.byItem.Factory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.Allowance.AllowanceModel
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedAllowanceConsolidateDataSource

class GitHubAllowanceConsolidateDSF(
    private val disposable: CompositeDisposable,
    val start: String?,
    val end: String?,
    val type:String
) : DataSource.Factory<String, AllowanceModel>() {

    /**
     * Null until the first create(); afterwards it holds the newest source.
     */
    var itemKeyedUserDataSource: ItemKeyedAllowanceConsolidateDataSource? = null
    var mutableLiveData = MutableLiveData<ItemKeyedAllowanceConsolidateDataSource>()
        internal set

    override fun create(): DataSource<String, AllowanceModel> {
        itemKeyedUserDataSource =
            ItemKeyedAllowanceConsolidateDataSource(disposable, start, end,type)
        mutableLiveData.postValue(itemKeyedUserDataSource)
        return itemKeyedUserDataSource!!
    }

}
