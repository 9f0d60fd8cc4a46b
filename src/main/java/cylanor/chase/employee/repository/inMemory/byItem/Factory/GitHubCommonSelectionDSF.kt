/*
 * Creates item-keyed selection data sources for a table, column and id, and hands each new source
 * to mutableLiveData so observers can get the current one. The query field, not the searchText
 * constructor value, is what reaches each new source, so set query before create() runs.
 */
package cylanor.chase.employee.repository.inMemory.byItem.Factory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.SelectionModel
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedCommonSelectionDS

class GitHubCommonSelectionDSF constructor(
    val disposable: CompositeDisposable,
    val searchText: String?,
    val table: String?,
    val column: String?,
    val id: String?,

    ) : DataSource.Factory<Int, SelectionModel>() {
    /**
     * Null until the first create(); after that it always points to the latest source.
     */
    var itemKeyedDS: ItemKeyedCommonSelectionDS? = null
    var mutableLiveData = MutableLiveData<ItemKeyedCommonSelectionDS>()
    var query: String? = null
    override fun create(): DataSource<Int, SelectionModel> {
        itemKeyedDS = ItemKeyedCommonSelectionDS(disposable,query,table,column,id)
        // postValue works from any thread, which matters if create() runs off the main thread.
        mutableLiveData.postValue(itemKeyedDS)
        return  itemKeyedDS!!
    }
}
