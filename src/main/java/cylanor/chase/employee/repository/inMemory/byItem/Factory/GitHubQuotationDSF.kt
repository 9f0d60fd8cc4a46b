/*
 * Creates paged quotation sources limited by start and end, both of which may be null and are
 * passed through unchanged. Each new source replaces the stored one and is posted to
 * mutableLiveData.
 */
package cylanor.chase.employee.repository.inMemory.byItem.Factory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.QuotationList
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedQuotationDS

class GitHubQuotationDSF(
    val disposable: CompositeDisposable,
    val start: String?,
    val end: String?
) : DataSource.Factory<String, QuotationList>() {

    /**
     * Reading this before the first create() throws an uninitialized-property error.
     */
    lateinit var itemKeyedUserDs: ItemKeyedQuotationDS
    var mutableLiveData : MutableLiveData<ItemKeyedQuotationDS> = MutableLiveData()
    override fun create(): DataSource<String, QuotationList> {
        itemKeyedUserDs = ItemKeyedQuotationDS(disposable, start, end)
        mutableLiveData.postValue(itemKeyedUserDs)
        return itemKeyedUserDs
    }
}
