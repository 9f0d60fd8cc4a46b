/*
 * Paging factory keyed by Int that builds an ItemKeyedAllowanceMainDataSource for an optional
 * userId. create() replaces itemKeyedUserDataSource with a fresh source on each call, for example
 * after the previous source is invalidated, and posts it so observers of mutableLiveData can reach
 * it.
 */
package cylanor.chase.employee.repository.inMemory.byItem.Factory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.Allowance.AllowanceModel
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedAllowanceMainDataSource

class GitHubAllowanceMainDSF(
    private val disposable: CompositeDisposable,
    val userId: String?
) :
    DataSource.Factory<Int, AllowanceModel>() {

    var itemKeyedUserDataSource: ItemKeyedAllowanceMainDataSource? = null
    var mutableLiveData = MutableLiveData<ItemKeyedAllowanceMainDataSource>()
        internal set

    override fun create(): DataSource<Int, AllowanceModel> {
        itemKeyedUserDataSource = ItemKeyedAllowanceMainDataSource(disposable, userId)
        mutableLiveData.postValue(itemKeyedUserDataSource)
        return itemKeyedUserDataSource!!
    }

}
