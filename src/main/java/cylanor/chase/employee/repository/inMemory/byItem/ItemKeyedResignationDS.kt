/*
 * Pages resignation records from the employee API as an androidx ItemKeyedDataSource that only
 * loads forward. The first request passes the key "1". Each later request passes the id that
 * getKey returned for the last loaded record. Every request carries the session user id and user
 * type, results are observed on the main thread before the callbacks and DataSourceParent hooks
 * run, and each subscription is added to the CompositeDisposable shared with the parent.
 */
package cylanor.chase.employee.repository.inMemory.byItem

import android.util.Log
import androidx.paging.ItemKeyedDataSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.ResignationModel
import cylanor.chase.employee.repository.DataSourceParent
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs

/**
 * Takes no range bounds, so every page request is filtered only by the session user and user type.
 */
class ItemKeyedResignationDS(
    val disposable: CompositeDisposable
) : DataSourceParent<String, ResignationModel>(disposable) {

    /**
     * Set when an initial load starts and cleared only after a successful result, so after any
     * error body or failure it keeps the params of that attempt.
     */
    var initialParams: ItemKeyedDataSource.LoadInitialParams<String>? = null
    /**
     * Same lifecycle as initialParams, for the latest loadAfter.
     */
    var afterParams: ItemKeyedDataSource.LoadParams<String>? = null

    override fun loadInitial(
        params: ItemKeyedDataSource.LoadInitialParams<String>,
        callback: ItemKeyedDataSource.LoadInitialCallback<ResignationModel>
    ) {
        Log.i(TAG, "Loading Rang 1 Count " + params.requestedLoadSize)
        val arrayList= ArrayList<ResignationModel>()
        initialParams = params
        loadInitialPre()
        // Key "1" asks for the first page, and requestedLoadSize is passed through unchanged.
        disposable.add(
            APIService.getEmployeeApi().getResignation(
                SessionPrefs.getInstance().userId,
                M.getUserType(),
                "1",
                params.requestedLoadSize
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // If success is not "1" or data is null, an error is reported but no callback
                    // runs and no retry is set, so this load produces nothing.
                    if (it.success == "1" && it.data != null) {
                        loadInitialCompleted()
                        arrayList.addAll(it.data!!)
                        callback.onResult(arrayList)
                        initialParams = null
                    } else {
                        Log.e("API CALL", it.message ?: "")
                        loadInitialError(it.message)
                    }
                }, {
                    Log.e(TAG, "onFailure: ", it)
                    // A 404 counts as no more data, so only loadFinish runs. Any other failure
                    // stores a retry that repeats loadInitial with the same params and callback.
                    if (it is HttpException && it.code() == 404) {
                        loadFinish()
                    } else {
                        loadInitialError(it.message)
                        setRetry { loadInitial(params, callback) }
                    }
                })
        )
    }

    override fun loadAfter(
        params: ItemKeyedDataSource.LoadParams<String>,
        callback: ItemKeyedDataSource.LoadCallback<ResignationModel>
    ) {
        Log.i(TAG, "Loading Rang " + params.key + " Count " + params.requestedLoadSize)
        loadAfterPre()
        val arrayList = ArrayList<ResignationModel>()
        // afterParams is set before the request so that it reflects the key in flight until a
        // successful result clears it.
        afterParams = params
        // params.key comes from getKey on the last loaded record, so a page ending with id "42"
        // leads to a request with key "42".
        disposable.add(
            APIService.getEmployeeApi().getResignation(
                SessionPrefs.getInstance().userId,
                M.getUserType(), params.key, params.requestedLoadSize
            )

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // An unsuccessful body reports an error without calling the callback or
                    // setting a retry, matching loadInitial.
                    if (it.success == "1" && it.data != null) {
                        loadAfterComplete()
                        arrayList.addAll(it.data!!)
                        callback.onResult(arrayList)
                        afterParams = null
                    } else {
                        Log.e("API CALL", it.message ?: "")
                        loadAfterError(it.message)
                    }
                }, {
                    Log.e(
                        TAG,
                        "onFailure: ", it
                    )
                    if (it is HttpException && it.code() == 404) {
                        loadFinish()
                    } else {
                        loadAfterError(it.message)
                        // The retry captures this call's params and callback, so retrying asks for
                        // the same key again.
                        setRetry { loadAfter(params, callback) }
                    }
                })
        )
    }

    override fun loadBefore(
        params: ItemKeyedDataSource.LoadParams<String>,
        callback: ItemKeyedDataSource.LoadCallback<ResignationModel>
    ) {
        // Never calls its callback, so no records are ever prepended.
        Log.d(TAG, "loadBefore: ")
    }

    override fun getKey(item: ResignationModel): String {
        Log.d(TAG, "getKey: " + item.id)

        // A null id falls back to "1", which makes the next loadAfter send the first page's key.
        return item.id?:"1"
    }

    companion object{

        const val TAG = "ItemKeyedResignationDS"
    }
}
