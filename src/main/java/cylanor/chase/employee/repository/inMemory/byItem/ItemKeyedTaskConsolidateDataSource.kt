/*
 * Pages through a user's completed task list for an optional start and end as an item-keyed data
 * source: loadInitial asks for the first page with "1" in the sixth argument, and loadAfter puts
 * there the key that getKey gives for the last loaded item. Both loads run the request on the io
 * scheduler, handle the result on the main thread, and add the subscription to the shared
 * CompositeDisposable. Progress goes through the parent's pre, completed and error hooks, and any
 * failure other than an HTTP 404 sets a retry of the same call.
 */
package cylanor.chase.employee.repository.inMemory.byItem

import android.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.completeLists.TaskDetail
import cylanor.chase.employee.repository.DataSourceParent
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs

class ItemKeyedTaskConsolidateDataSource(
    private val disposable: CompositeDisposable,
    val start: String?,
    val end: String?
) : DataSourceParent<String, TaskDetail>(disposable) {
    companion object {
        val TAG = "ItemKeyedHistoryDataSou"
    }

    private var initialParams: LoadInitialParams<String>? = null
    private var afterParams: LoadParams<String>? = null

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<TaskDetail>
    ) {
        Log.i(TAG, "Loading Rang 1 Count " + params.requestedLoadSize)
        val list = arrayListOf<TaskDetail>()
        initialParams = params
        loadInitialPre()

        // The user id is read from the session each time a request is made, not held by the
        // constructor, and the subscription joins the disposable so clearing it drops a pending
        // response.
        disposable.add(
            APIService.getEmployeeApi()
                .completeTasklist(
                    SessionPrefs.getInstance().userId, start, end, "", M.getUserType(), "1", params.requestedLoadSize
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

                .subscribe({ task ->
                    if (task.success == "1" && task.data != null) {
                        // A response is accepted only when success is "1" and data is non-null;
                        // any other body is reported as an initial error and, unlike a thrown
                        // failure, sets no retry.
                        loadInitialCompleted()
                        list.addAll(task.data!!)
                        callback.onResult(list)
                        initialParams = null
                    } else {
                        Log.e("API CALL", task.message ?: "")
                        loadInitialError(task.message)
                    }
                }, { e ->
                    Log.e(TAG, "onFailure: ", e)
                    // An HTTP 404 is treated as the end of the list instead of an error, so no
                    // retry is set.
                    if (e is HttpException && e.code() == 404) {
                        loadFinish()
                    } else {
                        loadInitialError(e.message)
                        // The retry captures the original params and callback, so it repeats the
                        // same first-page request.
                        setRetry { loadInitial(params, callback) }
                    }
                })
        )
    }

    /**
     * Works like loadInitial, but the key of the last loaded item replaces "1", and the
     * after-hooks report progress.
     */
    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<TaskDetail>) {
        Log.i(TAG, "Loading Rang " + params.key + " Count " + params.requestedLoadSize)
        loadAfterPre()
        val list = arrayListOf<TaskDetail>()
        afterParams = params
        disposable.add(
            APIService.getEmployeeApi()
                .completeTasklist(SessionPrefs.getInstance().userId, start, end, "", M.getUserType(),
                    params.key
                    , params.requestedLoadSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ task ->
                    if (task.success == "1" && task.data != null) {
                        loadAfterComplete()
                        list.addAll(task.data!!)
                        callback.onResult(list)
                        afterParams = null
                    } else {
                        Log.e("API CALL", task.message ?: "")
                        loadAfterError(task.message)
                    }
                }, { e ->
                    Log.e(TAG, "onFailure: ", e)
                    if (e is HttpException && e.code() == 404) {
                        loadFinish()
                    } else {
                        loadAfterError(e.message)
                        setRetry { loadAfter(params, callback) }
                    }
                })
        )
    }

    override fun loadBefore(
        params: LoadParams<String>,
        callback: LoadCallback<TaskDetail>
    ) {
        // Nothing is loaded before the first page, so the list only grows forward.
        Log.d(TAG, "loadBefore: ")
    }

    /**
     * An item with a null id falls back to "1", the same value the first request sends.
     */
    override fun getKey(item: TaskDetail): String {
        Log.d(TAG, "getKey: ${item.id}")
        return item.id ?: "1"
    }

}
