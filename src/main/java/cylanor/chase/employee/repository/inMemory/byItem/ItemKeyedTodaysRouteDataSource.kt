/*
 * Pages through completed route plans for one date, one numbered page per request. Each load calls
 * getcompleteRoutePlans on an IO thread with the session userId, todaysDate, M.userType and type,
 * then handles the reply on the main thread. The parent's hooks bracket every load: a Pre hook
 * before the request, a Completed or Error hook after it, and setRetry after a thrown failure.
 * Pages start at 1, and the key handed on is always the next page number.
 */
package cylanor.chase.employee.repository.inMemory.byItem

import android.util.Log

import androidx.paging.PageKeyedDataSource

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.RouteListResponse
import cylanor.chase.employee.repository.DataSourcePageParent
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs

class ItemKeyedTodaysRouteDataSource(
    val disposable: CompositeDisposable,
    val todaysDate: String?,
    val type: String?
) :
    DataSourcePageParent<Int, RouteListResponse.RouteListModel>(disposable) {

    companion object{
        const val TAG = "ItemKeyedTodaysRoute"
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, RouteListResponse.RouteListModel>
    ) {
        Log.i(TAG, "Loading Rang 1 Count " + params.requestedLoadSize)

        val results: MutableList<RouteListResponse.RouteListModel> = mutableListOf()

        // Called before the request is subscribed, so the parent sees the start before any result
        // or error.
        loadInitialPre()

        // todaysDate fills both date arguments, so the query covers a single day; page 1 is
        // requested with the initial load size.
        disposable.add(
            APIService.getEmployeeApi()
                .getcompleteRoutePlans(
                    SessionPrefs.getInstance().userId,
                    todaysDate,
                    todaysDate,
                    M.userType,
                    type,
                    1,
                    params.requestedLoadSize
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response.success == "1" && response.data != null) {
                        // Only a reply with success "1" and non-null data reaches Paging; the null
                        // previous key means loadBefore is never requested, and 2 is the key the
                        // first loadAfter receives.
                        loadInitialCompleted()
                        results.addAll(response.data!!)
                        callback.onResult(results, null, 2)
                    } else {
                        Log.e("API CALL", response.message)
                        // No result reaches the callback here, and no retry is registered in this
                        // branch.
                        loadInitialError(response.message)
                    }
                }, { throwable ->
                    Log.e(TAG, "onFailure: ", throwable)
                    loadInitialError(throwable.message)
                    // The retry lambda re-runs this load with the same params and callback.
                    setRetry { loadInitial(params, callback) }
                })
        )
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, RouteListResponse.RouteListModel>
    ) {
        Log.i(TAG, "Loading Rang " + params.key + " Count " + params.requestedLoadSize)
        loadAfterPre()
        val results: MutableList<RouteListResponse.RouteListModel> = mutableListOf()
        // Example: key 2 fetches page 2 and hands 3 to the next load.
        val nextPage = params.key + 1

        disposable.add(
            APIService.getEmployeeApi()
                .getcompleteRoutePlans(
                    SessionPrefs.getInstance().userId,
                    todaysDate,
                    todaysDate,
                    M.userType,
                    type,
                    params.key,
                    params.requestedLoadSize
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response.success == "1" && response.data != null) {
                        loadAfterComplete()
                        results.addAll(response.data!!)
                        callback.onResult(results, nextPage)
                    } else {
                        Log.e("API CALL", response.message)
                        loadAfterError(response.message)
                    }
                }, { throwable ->
                    Log.e(TAG, "onFailure: ", throwable)
                    if (throwable is HttpException) {
                        // A 404 while paging forward is read as the end of the list: loadFinish is
                        // called, and neither an error nor a retry is recorded.
                        if (throwable.code() == 404) {
                            loadFinish()
                            return@subscribe
                        }
                    }
                    loadAfterError(throwable.message)
                    setRetry { loadAfter(params, callback) }
                })
        )
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, RouteListResponse.RouteListModel>
    ) {
        // Only logs, because the initial load gives no previous key.
        Log.d(TAG, "loadBefore: ")
    }


}
