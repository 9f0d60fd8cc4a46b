/*
 * Supplies paged product-list sources for the spinner, all bound to one searchText. A different
 * search text needs a new factory. Each source built by create() is stored and posted to
 * mutableLiveData for observers.
 */
package cylanor.chase.employee.repository.inMemory.byItem.Factory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.ProductListResponse
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedProductSpinnerDS

class GitHubProductSpinnerDSF(
    val disposable: CompositeDisposable,
    val searchText: String
) : DataSource.Factory<String, ProductListResponse.ProductListModel>() {
    var itemKeyedDS: ItemKeyedProductSpinnerDS? = null
    @JvmName("getItemKeyedDSFun") fun getItemKeyedDS() = itemKeyedDS
    var mutableLiveData: MutableLiveData<ItemKeyedProductSpinnerDS> = MutableLiveData()

    override fun create(): DataSource<String, ProductListResponse.ProductListModel> {
        itemKeyedDS = ItemKeyedProductSpinnerDS(disposable, searchText)
        mutableLiveData.postValue(itemKeyedDS)
        // The !! relies on the assignment in the first line of this method.
        return itemKeyedDS!!
    }
}
