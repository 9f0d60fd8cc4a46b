/*
 * Builds Int-keyed lead data sources from the fixed type, userId and userType plus the mutable
 * query and filter fields, which are read at each create(). A change to query or filter only
 * applies to a source created after it. Every new source is posted to mutableLiveData.
 */
package cylanor.chase.employee.repository.inMemory.byItem.Factory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.LeadModel
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedLeadDataSource

class GitHubLeadDSF constructor(
    private val disposable: CompositeDisposable,
    private val type: String?,
    private val userId: String?,
    private val userType: String?,
) : DataSource.Factory<Int, LeadModel>() {
    var itemKeyedUserDataSource: ItemKeyedLeadDataSource? = null
    var mutableLiveData = MutableLiveData<ItemKeyedLeadDataSource>()
        internal set
    /**
     * Both fields default to null, so the first source is built without search text or a filter.
     */
    var query:String? = null
    var filter:String? = null
    override fun create(): DataSource<Int, LeadModel> {
        // The data source constructor takes these arguments by position, so their order must match
        // it.
        itemKeyedUserDataSource = ItemKeyedLeadDataSource(disposable,type,userId,userType,query,filter)
        mutableLiveData.postValue(itemKeyedUserDataSource)
        return itemKeyedUserDataSource!!
    }
}
