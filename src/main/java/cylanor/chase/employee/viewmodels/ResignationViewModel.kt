/*
 * Backs a paged resignation list with no query parameters: resignationList builds a factory around
 * the shared disposable, LivePagedListBuilder turns it into resignationModel, and networkState
 * follows the data source held in the factory's mutableLiveData. The factory is kept in a field so
 * invalidate can reach its current data source later.
 */
package cylanor.chase.employee.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.ResignationModel
import cylanor.chase.employee.repository.NetworkState
import cylanor.chase.employee.repository.inMemory.byItem.Factory.GitHubResignationDSF
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedResignationDS

class ResignationViewModel : ViewModel() {
    var tDataSource: LiveData<ItemKeyedResignationDS>? = null
    val disposable = CompositeDisposable()
    var resignationModel: LiveData<PagedList<ResignationModel>>? = null
    var networkState: LiveData<NetworkState>? = null
    /**
     * Null until resignationList runs; invalidate checks both it and its current data source
     * before use.
     */
    var gitHubResignationDS : GitHubResignationDSF? = null

    companion object {
        private fun resignationListNetworkState(ds: ItemKeyedResignationDS): LiveData<NetworkState> {
            return ds.networkState

        }
    }

    fun resignationList() {
        gitHubResignationDS = GitHubResignationDSF(disposable)
        tDataSource = gitHubResignationDS!!.mutableLiveData

        // switchMap moves to each new data source's networkState whenever mutableLiveData emits
        // another one, and stops following the previous one.
        networkState =
            Transformations.switchMap<ItemKeyedResignationDS, NetworkState>(
                gitHubResignationDS!!.mutableLiveData
            ) { ds ->
                resignationListNetworkState(ds)
            }
        val pagedListConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()
        resignationModel = LivePagedListBuilder(gitHubResignationDS!!,pagedListConfig)
            .build()

    }


    fun retry() {
        if (tDataSource != null && tDataSource!!.value != null)
            tDataSource!!.value!!.retry()
    }

    /**
     * Disposes whatever subscriptions were added to the disposable shared with the factory; clear,
     * unlike dispose, leaves the container reusable.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

    fun invalidate() {
        if (gitHubResignationDS != null && gitHubResignationDS!!.getItemKeyedUserDS() != null) {
            gitHubResignationDS!!.getItemKeyedUserDS()!!.invalidate();
        }
    }

}
