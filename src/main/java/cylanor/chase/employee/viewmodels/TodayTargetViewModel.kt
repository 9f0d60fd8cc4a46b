/*
 * Loads today's TargetDetail list page by page with no query arguments. The function
 * todayTargetList() must run before the todayTargetList property or networkState is observed. It
 * builds the factory, ties networkState to whichever data source the factory posts, and builds the
 * paged LiveData.
 */
package cylanor.chase.employee.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.completeLists.TargetDetail
import cylanor.chase.employee.repository.NetworkState
import cylanor.chase.employee.repository.inMemory.byItem.Factory.GitHubTodayTargetDSF
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedTodayTargetDataSource

class TodayTargetViewModel : ViewModel() {
    private val disposable = CompositeDisposable()
    var networkState: LiveData<NetworkState>? = null
    /**
     * Shares its name with the function below. It stays null until that function runs.
     */
    var todayTargetList: LiveData<PagedList<TargetDetail>>? = null
    private var tDataSource: LiveData<ItemKeyedTodayTargetDataSource>? = null

    fun todayTargetList() {

        val userDataSource = GitHubTodayTargetDSF(disposable)
        tDataSource = userDataSource.mutableLiveData
        networkState = Transformations.switchMap(userDataSource.mutableLiveData) {
            it.networkState
        }

        // With placeholders on, the list can hold null slots for unloaded positions when the data
        // source reports a total count, so adapters must accept null items.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()

        todayTargetList = LivePagedListBuilder<String, TargetDetail>(userDataSource, config).build()

    }

    fun retry() {
        tDataSource?.value?.retry()
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
