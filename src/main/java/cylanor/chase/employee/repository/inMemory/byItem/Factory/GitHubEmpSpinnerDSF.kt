/*
 * Produces String-keyed employee data sources from type, the mutable query and userId. Each
 * create() stores the new source and posts it to mutableLiveData. The next create() call uses
 * whatever query holds at that moment; searchText is not passed on.
 */
package cylanor.chase.employee.repository.inMemory.byItem.Factory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedEmpSpinnerDS

class GitHubEmpSpinnerDSF constructor(
    val disposable: CompositeDisposable,
    val searchText: String?,
    val type: String?,
    val userId: String?,

    ) : DataSource.Factory<String, EmployeeModel>() {
    /**
     * Null before the first create(); replaced on every call after that.
     */
    var itemKeyedDS: ItemKeyedEmpSpinnerDS? = null
    var mutableLiveData = MutableLiveData<ItemKeyedEmpSpinnerDS>()
    var query: String? = null
    override fun create(): DataSource<String, EmployeeModel> {
        itemKeyedDS = ItemKeyedEmpSpinnerDS(disposable,type,query,userId)
        mutableLiveData.postValue(itemKeyedDS)
        return  itemKeyedDS!!
    }
}
