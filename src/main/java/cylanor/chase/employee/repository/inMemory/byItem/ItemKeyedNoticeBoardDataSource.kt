/*
 * Pages notice-board entries for the paging library. Each request is built from adminId and the
 * user id and type read from SessionPrefs: page "1" first, then the page in the paging key. Every
 * request subscribes on the io scheduler, is observed on the main thread and is added to the
 * shared CompositeDisposable, so clearing it cancels pending loads. Results pass through
 * DataSourceParent's pre, complete, error and finish hooks. Failures other than 404 register a
 * retry that repeats the call with the same params and callback.
 */
package cylanor.chase.employee.repository.inMemory.byItem

import android.util.Log

import androidx.paging.ItemKeyedDataSource

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.noticeboard.Notice_list
import cylanor.chase.employee.repository.DataSourceParent
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs

class ItemKeyedNoticeBoardDataSource(private val disposable: CompositeDisposable, val adminId: String?) : DataSourceParent<String, Notice_list>(disposable) {

    /**
     * Params of a pending or failed initial load. They are cleared only once a successful response
     * has been delivered.
     */
    private var initialParams: ItemKeyedDataSource.LoadInitialParams<String>? = null
    private var afterParams: ItemKeyedDataSource.LoadParams<String>? = null

    override fun loadInitial(params: ItemKeyedDataSource.LoadInitialParams<String>, callback: ItemKeyedDataSource.LoadInitialCallback<Notice_list>) {

        Log.i(TAG, "Loading Rang " + 1 + " Count " + params.requestedLoadSize)

        val items = ArrayList<Notice_list>()
        initialParams = params


        loadInitialPre()

        // the application id is never empty, so the particular-admin notices are requested
        val api = if("cylanor.chase.employee" =="") {
                APIService.getEmployeeApi().getAssignedNoticeList(
                            SessionPrefs.getInstance().getAdminId(),
                            M.userType, "1", params.requestedLoadSize)
                }
                else APIService.getEmployeeApi().
                    getParticularAdminNotices1(adminId, SessionPrefs.getInstance().userId, SessionPrefs.getInstance().userType, "1", params.requestedLoadSize)

        // The subscription is added to the shared disposable so that clearing it drops the pending
        // response before callback is reached.
        disposable.add(
            api
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // The null check on notice_list here guards the !! read two lines below. A "1"
                    // success with a null list is treated as an error.
                    if (it.success == "1" && it.notice_list != null) {
                        loadInitialCompleted()
                        items.addAll(it.notice_list!!)
                        callback.onResult(items)
                        initialParams = null
                    } else {
                        Log.e("API CALL", it.message ?: "")
                        loadInitialError(it.message)
                    }
                },
                    { e ->
                        Log.e(TAG, "onFailure: ", e)

                        // A 404 ends paging via loadFinish with no retry and the callback left
                        // uncalled. Any other error goes to loadInitialError and registers a
                        // retry.
                        if (e is HttpException && e.code() == 404)
                            loadFinish()

                        else {
                            loadInitialError(e.message)
                            setRetry { loadInitial(params, callback) }
                        }
                    })
        )
    }


    /**
     * params.key comes from getKey on the last loaded notice and is passed as the page argument of
     * getParticularAdminNotices1.
     */
    override fun loadAfter(params: ItemKeyedDataSource.LoadParams<String>, callback: ItemKeyedDataSource.LoadCallback<Notice_list>) {
        Log.i(TAG, "Loading Rang " + params.key + " Count " + params.requestedLoadSize)

        loadAfterPre()

        val items = ArrayList<Notice_list>()
        afterParams = params

        val api = if("cylanor.chase.employee" =="") {
            APIService.getEmployeeApi().getAssignedNoticeList(
                SessionPrefs.getInstance().getAdminId(),
                M.userType, "1", params.requestedLoadSize)
        }
        else APIService.getEmployeeApi().
        getParticularAdminNotices1(adminId, SessionPrefs.getInstance().userId, SessionPrefs.getInstance().userType, params.key, params.requestedLoadSize)

        disposable.add(
            api
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    if (it.success == "1" && it.notice_list != null) {
                        loadAfterComplete()
                        items.addAll(it.notice_list!!)
                        callback.onResult(items)
                        // Cleared only on success, so after an error afterParams still holds the
                        // params that failed.
                        afterParams = null
                    } else {
                        Log.e("API CALL", it.message ?: "")
                        loadAfterError(it.message)
                    }
                },{ e->
                        Log.e(TAG, "onFailure: ", e)

                        if (e is HttpException && e.code() == 404)
                            loadFinish()
                        else {
                            loadAfterError(e.message)
                            // The retry repeats loadAfter with the same key and callback, so the
                            // same page is requested again.
                            setRetry { loadAfter(params, callback)  }
                        }
                    })
        )
    }

    /**
     * Does nothing and never calls callback, so the list only grows forward.
     */
    override fun loadBefore(params: ItemKeyedDataSource.LoadParams<String>, callback: ItemKeyedDataSource.LoadCallback<Notice_list>) {
        Log.d(TAG, "loadBefore: ")
    }

    /**
     * A notice with id "12" yields the next load key "12", and a null id falls back to "1".
     */
    override fun getKey(item: Notice_list): String {
        Log.d(TAG, "getKey: ${item.id}")
        return item.id ?: "1"
    }

    companion object{
        /**
         * Tag for every log call in this class except the ones tagged "API CALL".
         */
        val TAG = "ItemKeyedHistoryDataSou"
    }

}
