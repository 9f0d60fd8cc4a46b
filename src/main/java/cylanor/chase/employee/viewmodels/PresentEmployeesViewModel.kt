/*
 * Loads the employees present for a user and user type as a paged list of Attendence records.
 * getPresentEmployeesList builds a GitHubPresentEmpsDSF factory, keeps only its data source live
 * data for retry, and publishes the paged list and network state. No invalidate is offered.
 */
package cylanor.chase.employee.viewmodels

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.Attendence
import cylanor.chase.employee.repository.NetworkState
import cylanor.chase.employee.repository.inMemory.byItem.Factory.GitHubPresentEmpsDSF
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedPresentEmpsDataSource

class PresentEmployeesViewModel : ViewModel() {
    var attendenceList : LiveData<PagedList<Attendence>>? = null
    var networkState : LiveData<NetworkState>? = null
    private var tDataSource : LiveData<ItemKeyedPresentEmpsDataSource>?=null
    private val disposable = CompositeDisposable()
    /**
     * This function is used to get the present employees list. It has userId and userType as its parameters.
     */
    fun getPresentEmployeesList(userId:String, userType:String)
    {
        val gitHubNoticeBoardDataSourceFactory = GitHubPresentEmpsDSF(disposable,userId,userType)
        tDataSource = gitHubNoticeBoardDataSourceFactory.mutableLiveData
        networkState = Transformations.switchMap(gitHubNoticeBoardDataSourceFactory.mutableLiveData,
            Function<ItemKeyedPresentEmpsDataSource, LiveData<NetworkState>> { dataSource -> dataSource.getNetworkState()})
        // Pages of five, half the size the other view models use, with the first load also hinting
        // five items.
        val config : PagedList.Config = PagedList.Config.Builder().setEnablePlaceholders(true)
            .setInitialLoadSizeHint(5).setPageSize(5).build()
        attendenceList = LivePagedListBuilder<String,Attendence>(gitHubNoticeBoardDataSourceFactory!!,config).build()

    }
    fun retry()
    {
        tDataSource?.value?.retry()
    }
    /**
     * clear disposes every subscription the factory added while leaving the container able to
     * accept new ones.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
