/*
 * Loads a user's leaves as a paged list. getLeavesList builds the data source factory, exposes the
 * network state of the factory's current source, and wraps the factory in a LivePagedListBuilder.
 * After that, retry and invalidate act on that factory's source. Both public LiveData fields stay
 * null until getLeavesList runs, and each call replaces them.
 */
package cylanor.chase.employee.viewmodels

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.LeaveModel
import cylanor.chase.employee.repository.NetworkState
import cylanor.chase.employee.repository.inMemory.byItem.Factory.GitHubGetLeavesDSF
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedGetLeavesDataSource

class GetLeavesViewModel : ViewModel(){
    var leaveModelList : LiveData<PagedList<LeaveModel>>? =null
    private var gitHubGetLeavesDataSourceFactory : GitHubGetLeavesDSF?=null
     var networkState : LiveData<NetworkState>?=null
     private var tDataSource : LiveData<ItemKeyedGetLeavesDataSource>?=null
     /**
      * Shared with every factory built here, so onCleared disposes all of their subscriptions at
      * once.
      */
     private val disposable = CompositeDisposable()

    fun getLeavesList(userId : String?)
    {
        gitHubGetLeavesDataSourceFactory = GitHubGetLeavesDSF(disposable,userId)
        tDataSource = gitHubGetLeavesDataSourceFactory?.mutableLiveData
        // switchMap follows whichever source the factory last published, so after invalidate the
        // state tracks the new source.
        networkState = Transformations.switchMap(gitHubGetLeavesDataSourceFactory?.mutableLiveData!!,
            Function<ItemKeyedGetLeavesDataSource, LiveData<NetworkState>> { dataSource -> dataSource.getNetworkState()})
        val config : PagedList.Config = PagedList.Config.Builder().setEnablePlaceholders(true)
            .setInitialLoadSizeHint(10).setPageSize(10).build()
        leaveModelList = LivePagedListBuilder<String,LeaveModel>(gitHubGetLeavesDataSourceFactory!!,config).build()
    }
    fun retry()
    {
        // Does nothing until a data source has been published to tDataSource.
        tDataSource?.value?.retry()
    }
    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
    fun invalidate()
    {
        gitHubGetLeavesDataSourceFactory?.itemKeyedUserDataSource?.invalidate()
    }
}
