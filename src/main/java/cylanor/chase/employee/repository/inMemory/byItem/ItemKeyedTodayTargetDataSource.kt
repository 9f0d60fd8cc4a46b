/*
 * Loads today's target list for the signed-in user from the employee API into a key-based paged
 * list. loadInitial always asks the server starting at key "1", and loadAfter asks from the key
 * that getKey derives from the last loaded item, so each page's start comes from the previous
 * page. Both loads run the request on the io scheduler, deliver results on the Android main
 * thread, and add their subscription to the shared CompositeDisposable. A success hands the items
 * to the paging callback. A failure goes through the parent's error hooks and, except for HTTP
 * 404, registers a retry that repeats the same load.
 */
package cylanor.chase.employee.repository.inMemory.byItem

import android.util.Log

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.completeLists.CompleteTarget
import cylanor.chase.employee.models.completeLists.TargetDetail
import cylanor.chase.employee.repository.DataSourceParent
import cylanor.chase.employee.utils.SessionPrefs

/**
 * The same CompositeDisposable is kept here and passed to the parent, so disposing it disposes
 * every request subscription added below.
 */
class ItemKeyedTodayTargetDataSource(val disposable: CompositeDisposable) : DataSourceParent<String, TargetDetail>(disposable) {
    /**
     * Each field is set when its load starts and cleared to null only after a successful response,
     * so a non-null value marks a load that has not yet succeeded.
     */
    private var initialParams: LoadInitialParams<String>? = null
    private var afterParams: LoadParams<String>? = null
    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<TargetDetail>
    ) {
        Log.i(TAG, "Loading Rang 1 Count " + params.requestedLoadSize)
        // A new list is built for each call and filled only on success, so the callback receives
        // only that page's items.
        val items = ArrayList<TargetDetail>()
        initialParams = params
        loadInitialPre()
        // The user id is read from SessionPrefs when the request is made, and the first page
        // always uses key "1"; e.g. a requestedLoadSize of 30 sends todayTargetList(userId, "1",
        // 30).
        disposable.add(
            APIService.getEmployeeApi().todayTargetList(
                SessionPrefs.getInstance().userId,"1",params.requestedLoadSize)
                .observeOn(AndroidSchedulers.mainThread()).
                                subscribeOn(Schedulers.io()).
                                subscribe({ targetList: CompleteTarget ->
                                    if (targetList.success == "1" && targetList.data != null) {
                                        // A page counts as loaded only when success equals the
                                        // string "1" and data is non-null, and the completion hook
                                        // runs before the items reach the callback.
                                        loadInitialCompleted()
                                        items.addAll(targetList.data!!)
                                        callback.onResult(items)
                                        initialParams = null
                                    } else {
                                        // Any other response is logged and passed to
                                        // loadInitialError with the server's message, and no retry
                                        // is registered for it.
                                        Log.e("API CALL", targetList.message ?: "")
                                        loadInitialError(targetList.message)
                                    }
                                }, { throwable: Throwable ->
                                    Log.e(TAG, "onFailure: ", throwable)
                                    val errorMessage: String? = throwable.message
                                    // The retry captures the same params and callback, so running
                                    // it reissues this exact initial load.
                                    val retry = Action { loadInitial(params, callback) }
                                    if (throwable is HttpException) {
                                        // A 404 is handled by loadFinish with no retry, while any
                                        // other HTTP status or non-HTTP error reports the message
                                        // and registers the retry.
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
        callback: LoadCallback<TargetDetail>
    ) {
        // params.key is the key getKey returned for the last loaded item; e.g. if that item's id
        // is "42", the request below sends "42" as its second argument.
        Log.i(TAG, "Loading Rang " + params.key + " Count " + params.requestedLoadSize)
        loadAfterPre()
        val items = java.util.ArrayList<TargetDetail>()
        afterParams = params

        disposable.add(
            APIService.getEmployeeApi().todayTargetList(
                SessionPrefs.getInstance().userId,params.key,params.requestedLoadSize)
                .observeOn(AndroidSchedulers.mainThread()).
                                subscribeOn(Schedulers.io()).
                                subscribe({ targetList: CompleteTarget ->
                                    if (targetList.success == "1" && targetList.data != null) {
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
                                    // Retrying repeats loadAfter with the same key and callback,
                                    // so the same range is requested again.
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
        callback: LoadCallback<TargetDetail>
    ) {
        // Only logs and never calls the callback, so nothing is ever loaded before the first page.
        Log.d(TAG, "loadBefore: ")
    }

    override fun getKey(item: TargetDetail): String {
        Log.d(TAG, "getKey: " + item.id)
        // An item with a null id yields key "1", the same key the initial load sends, so a page
        // keyed from such an item repeats the initial request's key.
        return item.id?:"1"
    }


    companion object {
        const val TAG = "TodaytargetDataSource"
    }
}
