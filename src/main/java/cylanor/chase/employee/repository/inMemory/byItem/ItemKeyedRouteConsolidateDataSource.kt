/*
 * Pages completed route plans for the session user between the optional start and end bounds, with
 * the page number as key. loadInitial fetches page 1 and gives page 2 as the next key, and each
 * loadAfter fetches its own key and passes on key plus one, so loading only moves forward. Every
 * request joins the disposable shared with the parent, runs on the IO scheduler and delivers on
 * the main thread, reporting state through the parent's hooks.
 */
package cylanor.chase.employee.repository.inMemory.byItem

import android.util.Log

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.RouteListResponse.RouteListModel
import cylanor.chase.employee.repository.DataSourcePageParent
import cylanor.chase.employee.utils.SessionPrefs

class ItemKeyedRouteConsolidateDataSource (
    val disposable: CompositeDisposable,
    val start: String?,
    val end: String?
) : DataSourcePageParent<Int, RouteListModel>(disposable) {

    companion object {
        const val TAG = "ItemKeyedRoute"
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, RouteListModel>) {

        Log.i(TAG, "Loading Rang " + 1 + " Count " + params.requestedLoadSize)

        val items = ArrayList<RouteListModel>()

        // Signals the start of the initial load before subscribing, so the completed or error hook
        // always comes after it.
        loadInitialPre()
        disposable.add(APIService.getEmployeeApi()
            .getcompleteRoutePlans(SessionPrefs.getInstance().userId, start, end, "", "", 1, params.requestedLoadSize)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (response.success == "1" && response.data != null) {
                    // Reached only when success is the string "1" and data is non-null; any other
                    // response logs the server message and goes to loadInitialError.
                    loadInitialCompleted()
                    items.addAll(response.data)
                    // No previous key, since loadBefore loads nothing; page 1 was just fetched, so
                    // 2 is the key loadAfter receives next.
                    callback.onResult(items, null, 2)
                } else {
                    Log.e("API CALL", response.message)
                    loadInitialError(response.message)
                }
            }, { t: Throwable ->
                Log.e(TAG, "onFailure: ", t)
                // A 404 is taken as the end of the data: loading finishes with no error reported
                // and no retry set.
                if (t is HttpException && t.code() == 404) loadFinish()
                else {
                    loadInitialError(t.message)
                    // The retry reruns loadInitial with the same params and callback, so it asks
                    // for page 1 again at the same size.
                    setRetry {
                        loadInitial(params, callback)
                    }
                }
            }))
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, RouteListModel>) {


        Log.i(
            TAG,
            "Loading Rang " + params.key + " Count " + params.requestedLoadSize
        )
        loadAfterPre()

        val items = ArrayList<RouteListModel>()
        // Worked through: for key 3, this call fetches page 3 and hands 4 to the callback.
        val key = params.key + 1

        disposable.add(APIService.getEmployeeApi()
            .getcompleteRoutePlans(SessionPrefs.getInstance().userId, start, end, "", "", params.key, params.requestedLoadSize)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (response.success == "1" && response.data != null) {

                    loadAfterComplete()
                    items.addAll(response.data)
                    callback.onResult(items, key)
                } else {
                    Log.e("API CALL", response.message)
                    loadAfterError(response.message)
                }
            }, { t: Throwable ->
                Log.e(TAG, "onFailure: ", t)
                if (t is HttpException && t.code() == 404) loadFinish()
                else {
                    loadAfterError(t.message)
                    setRetry {
                        loadAfter(params, callback)
                    }
                }
            }))


    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, RouteListModel>) {
        // ignored, since we only ever append to our initial load
        Log.d(TAG, "loadBefore: ")
    }
}
