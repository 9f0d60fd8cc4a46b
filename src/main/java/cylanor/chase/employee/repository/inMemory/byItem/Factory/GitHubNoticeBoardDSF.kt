/*
 * Builds the paged notice-board source for one admin and republishes each new instance through a
 * LiveData. The paging library calls create() whenever it needs a fresh source, such as after
 * invalidation, so callers watch mutableLiveData to reach whichever source is current.
 */
package cylanor.chase.employee.repository.inMemory.byItem.Factory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.models.noticeboard.Notice_list
import cylanor.chase.employee.repository.inMemory.byItem.ItemKeyedNoticeBoardDataSource

class GitHubNoticeBoardDSF(
    private val disposable: CompositeDisposable,
    val adminId: String
) : DataSource.Factory<String, Notice_list>() {
    /**
     * Holds the most recently created source; reading it before the first create() throws.
     */
    private lateinit var itemKeyedUserDataSource: ItemKeyedNoticeBoardDataSource
    var mutableLiveData: MutableLiveData<ItemKeyedNoticeBoardDataSource> = MutableLiveData()
        internal set
    /**
     * Every instance receives the same shared CompositeDisposable and adminId.
     */
    override fun create(): DataSource<String, Notice_list> {
        itemKeyedUserDataSource = ItemKeyedNoticeBoardDataSource(disposable, adminId)
        mutableLiveData.postValue(itemKeyedUserDataSource)
        return itemKeyedUserDataSource

    }
}
