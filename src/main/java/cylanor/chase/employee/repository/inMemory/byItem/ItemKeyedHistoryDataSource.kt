/*
 * Loads employee history in item-keyed pages by calling historyApi1 with the user id, a start key
 * and the requested size. loadInitial always starts from key "1". Each later loadAfter passes the
 * key that getKey takes from the last loaded item's attendance_id. Network work runs on the io
 * scheduler and results arrive on the main thread, where inherited hooks mark the start,
 * completion or error of each load. Every subscription is added to the shared disposable so its
 * owner can cancel pending loads.
 */
package cylanor.chase.employee.repository.inMemory.byItem

import android.util.Log
import androidx.paging.ItemKeyedDataSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.HistorySub
import cylanor.chase.employee.repository.DataSourceParent

class ItemKeyedHistoryDataSource(private val disposable: CompositeDisposable, val userId: String?) :
    DataSourceParent<String, HistorySub>(disposable) {

    /**
     * Set while the first request is pending, reset to null after a successful result and left set
     * after a failure.
     */
    private var initialParams: ItemKeyedDataSource.LoadInitialParams<String>? = null
    /**
     * Set while a loadAfter request is pending, with the same reset rule as initialParams.
     */
    private var afterParams: ItemKeyedDataSource.LoadParams<String>? = null

    override fun loadInitial(
        params: ItemKeyedDataSource.LoadInitialParams<String>,
        callback: ItemKeyedDataSource.LoadInitialCallback<HistorySub>
    ) {
        Log.i(TAG, "Loading Range 1 Count " + params.requestedLoadSize)
        val items = ArrayList<HistorySub>()
        initialParams = params
        loadInitialPre()
        // The network call subscribes on io and the subscriber observes on the main thread, so
        // callback and hooks run there.
        disposable.add(
            (APIService.getEmployeeApi().historyApi1(userId, "1", params.requestedLoadSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response.success == "1" && response.history != null) {
                        loadInitialCompleted()
                        items.addAll(response.history!!)
                        callback.onResult(items)
                        initialParams = null
                    } else {
                        // If success is not "1" or history is null, the message is reported as an
                        // error, callback is not called and no retry is registered.
                        Log.e("API CALL", response.message)
                        loadInitialError(response.message)
                    }
                }, { t ->
                    Log.e(TAG, "onFailure: ", t)
                    loadInitialError(t.message)
                    // The retry re-invokes loadInitial with the same params and callback, so a
                    // retried load still starts at key "1".
                    setRetry { loadInitial(params, callback) }
                }))
        )
    }


    override fun loadAfter(
        params: ItemKeyedDataSource.LoadParams<String>,
        callback: ItemKeyedDataSource.LoadCallback<HistorySub>
    ) {
        Log.i(TAG, "Loading Range " + params.key + " Count " + params.requestedLoadSize)
        loadAfterPre()
        val items = ArrayList<HistorySub>()
        afterParams = params
        disposable.add(
            (APIService.getEmployeeApi().historyApi1(userId, params.key, params.requestedLoadSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response.success == "1" && response.history != null) {
                        loadAfterComplete()
                        items.addAll(response.history!!)
                        callback.onResult(items)
                        afterParams = null
                    } else {
                        Log.e("API CALL", response.message)
                        loadAfterError(response.message)
                    }
                }, { t ->
                    Log.e(TAG, "onFailure: ", t)
                    // An HTTP 404 while loading more is treated as the end of the list: loadFinish
                    // is called, no error is reported and no retry is set.
                    if (t is HttpException && t.code() == 404) loadFinish()
                    else {
                        loadAfterError(t.message)
                        setRetry { loadAfter(params, callback) }
                    }
                }))
        )
    }

    override fun loadBefore(
        params: ItemKeyedDataSource.LoadParams<String>,
        callback: ItemKeyedDataSource.LoadCallback<HistorySub>
    ) {
        // Only logs, and the callback is never invoked, so nothing is loaded before the first
        // item.
        Log.d(TAG, "loadBefore: ")
    }

    override fun getKey(item: HistorySub): String {
        Log.d(TAG, "getKey: " + item.attendance_id)
        // A null attendance_id falls back to "1", so the next loadAfter would request from the
        // same key as loadInitial.
        return item.attendance_id ?: "1"
    }


    companion object {

        val TAG: String = "ItemKeyedHistoryDataSou"
    }

}
