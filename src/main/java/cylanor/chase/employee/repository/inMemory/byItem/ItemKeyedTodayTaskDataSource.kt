/*
 * Loads today's task list for the signed-in user from the employee API into a key-based paged
 * list, following the same flow as the target list. The first page always requests key "1", and
 * each later page requests the key that getKey returns for the last loaded task. Requests run on
 * the io scheduler, their results are delivered on the Android main thread, and every subscription
 * is added to the shared CompositeDisposable. HTTP 404 ends loading through loadFinish. Other
 * failures register a retry that repeats the same call.
 */
package cylanor.chase.employee.repository.inMemory.byItem

import android.util.Log

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.completeLists.CompleteTask
import cylanor.chase.employee.models.completeLists.TaskDetail
import cylanor.chase.employee.repository.DataSourceParent
import cylanor.chase.employee.utils.SessionPrefs

/**
 * The CompositeDisposable is given to the parent as well, so disposing it disposes every request
 * subscription added in this class.
 */
class ItemKeyedTodayTaskDataSource(val disposable: CompositeDisposable) : DataSourceParent<String, TaskDetail>(disposable) {
    /**
     * Set when a load starts and reset to null only on a successful response; failed loads leave
     * the parameters in place.
     */
    private var initialParams: LoadInitialParams<String>? = null
    private var afterParams: LoadParams<String>? = null
    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<TaskDetail>
    ) {
        Log.i(TAG, "Loading Rang 1 Count " + params.requestedLoadSize)
        val items = ArrayList<TaskDetail>()
        initialParams = params
        // The parent's pre-load hook runs before the request is subscribed, so it precedes any
        // completion or error hook for this load.
        loadInitialPre()
        // The page size comes from Paging's requestedLoadSize and the start key is fixed at "1";
        // e.g. a size of 20 sends todayTaskList(userId, "1", 20).
        disposable.add(
            APIService.getEmployeeApi().
                            todayTaskList(
                                SessionPrefs.getInstance().userId,"1",params.requestedLoadSize).
                            observeOn(AndroidSchedulers.mainThread()).
                            subscribeOn(Schedulers.io()).
                            subscribe({ targetList: CompleteTask ->
                                if (targetList.success == "1" &&targetList.data != null) {
                                    // Only success "1" with non-null data is treated as a loaded
                                    // page; the completion hook runs before the items reach the
                                    // callback.
                                    loadInitialCompleted()
                                    items.addAll(targetList.data!!)
                                    callback.onResult(items)
                                    initialParams = null
                                } else {
                                    // A response that is not a success is reported with its
                                    // message but registers no retry.
                                    Log.e("API CALL", targetList.message ?: "")
                                    loadInitialError(targetList.message)
                                }
                            }, { throwable: Throwable ->
                                Log.e(TAG, "onFailure: ", throwable)
                                val errorMessage: String? = throwable.message
                                val retry = Action { loadInitial(params, callback) }
                                if (throwable is HttpException) {
                                    // A 404 is treated as the end of the data with no retry, while
                                    // every other failure reports its message and registers a
                                    // retry that reissues this exact call.
                                    if (throwable.code() == 404) {
                                        loadFinish()
                                    } else {
                                        loadInitialError(errorMessage)
                                        setRetry(retry)
                                    }
                                } else {
                                    loadInitialError(errorMessage)
                                    setRetry(retry)
                                }
                            })
        )
    }

    override fun loadAfter(
        params: LoadParams<String>,
        callback: LoadCallback<TaskDetail>
    ) {
        Log.i(TAG, "Loading Rang " + params.key + " Count " + params.requestedLoadSize)
        // Unlike the target source, the parameters are stored before the pre-load hook runs, but
        // the hook still runs before the request is subscribed.
        afterParams = params
        val items = ArrayList<TaskDetail>()
        loadAfterPre()
        // The key from the previous page's last task is sent as the second argument; e.g. a last
        // task with id "15" gives todayTaskList(userId, "15", requestedLoadSize).
        disposable.add(
                APIService.getEmployeeApi().
                todayTaskList(
                    SessionPrefs.getInstance().userId,params.key,params.requestedLoadSize).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe({ targetList: CompleteTask ->
                    if (targetList.success == "1" &&targetList.data != null) {
                        loadAfterComplete()
                        items.addAll(targetList.data!!)
                        callback.onResult(items)
                        afterParams = null
                    } else {
                        Log.e("API CALL", targetList.message ?: "")
                        loadAfterError(targetList.message)
                    }
                }, { throwable: Throwable ->
                    Log.e(TAG, "onFailure: ", throwable)
                    val errorMessage: String? = throwable.message
                    // The retry captures this key and callback, so a retried page asks for the
                    // same range.
                    val retry = Action { loadAfter(params, callback) }
                    if (throwable is HttpException) {
                        if (throwable.code() == 404) {
                            loadFinish()
                        } else {
                            loadAfterError(errorMessage)
                            setRetry(retry)
                        }
                    } else {
                        loadAfterError(errorMessage)
                        setRetry(retry)
                    }
                })
        )
    }

    override fun loadBefore(
        params: LoadParams<String>,
        callback: LoadCallback<TaskDetail>
    ) {
        // Never calls the callback, so no page is ever loaded before the first one.
        Log.d(TAG, "loadBefore: ")
    }

    override fun getKey(item: TaskDetail): String {
        Log.d(TAG, "getKey: " + item.id)
        // A task with a null id falls back to "1", which repeats the key that the initial load
        // sends.
        return item.id?:"1"
    }


    companion object {
        const val TAG = "ItemKeyedTodayTaskDataS"
    }
}
