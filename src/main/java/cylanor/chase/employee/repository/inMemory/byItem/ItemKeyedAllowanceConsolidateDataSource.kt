/*
 * Pages the current user's allowance records for a start/end range and a type, loading forward
 * only. The user id comes from SessionPrefs and the user type from M on each request, so both
 * reflect the session at load time rather than at construction. loadInitial always sends key "1",
 * and loadAfter sends the key Paging derives from the last item via getKey. Each request runs on
 * the IO scheduler, results are handled on the main thread, and every subscription is added to the
 * shared CompositeDisposable.
 */
package cylanor.chase.employee.repository.inMemory.byItem

import android.util.Log

import androidx.paging.ItemKeyedDataSource

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.Allowance.AllowanceModel
import cylanor.chase.employee.repository.DataSourceParent
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs

class ItemKeyedAllowanceConsolidateDataSource(
    private val disposable: CompositeDisposable,
    val start: String?,
    val end: String?,
    val type: String
) :
    DataSourceParent<String, AllowanceModel>(disposable) {

    /**
     * Set while an initial load is pending or has failed, and cleared on success.
     */
    private var initialParams: ItemKeyedDataSource.LoadInitialParams<String>? = null

    private var afterParams: ItemKeyedDataSource.LoadParams<String>? = null

    companion object {
        val TAG = "ItemKeyedHistoryDataSou"
    }

    override fun loadInitial(
        params: ItemKeyedDataSource.LoadInitialParams<String>,
        callback: ItemKeyedDataSource.LoadInitialCallback<AllowanceModel>
    ) {
        Log.i(TAG, "Loading Range ${1} Count ${params.requestedLoadSize}")
        val list = ArrayList<AllowanceModel>()
        initialParams = params
        loadInitialPre()
        // start and end may be null and are passed to the API unchanged.
        disposable.add(
            APIService.employeeApi.getCompleteAllowanceList(
                SessionPrefs.getInstance().userId,
                start,
                end,
                type,
                M.getUserType(),
                "1",
                params.requestedLoadSize
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { export ->
                        if (export.success == "1" && export.allowance_model != null) {
                            // A page is accepted only when success is "1" and allowance_model is
                            // not null; otherwise the message is reported as an error, with an
                            // empty string logged in place of a null, and no retry is set.
                            loadInitialCompleted()
                            list.addAll(export.allowance_model!!)
                            callback.onResult(list)
                            initialParams = null
                        } else {
                            Log.e("API CALL", export.message ?: "")
                            loadInitialError(export.message)
                        }
                    },
                    { e ->
                        Log.e(TAG, "onFailure: ", e)
                        // Unlike loadAfter, the initial load has no 404 case: every failure, a 404
                        // included, is reported as an error and gets a retry.
                        loadInitialError(e.message)
                        //handle the error by hitting the api again
                        setRetry { loadInitial(params, callback) }

                    }
                )
        )
    }

    override fun loadAfter(
        params: ItemKeyedDataSource.LoadParams<String>,
        callback: ItemKeyedDataSource.LoadCallback<AllowanceModel>
    ) {
        Log.i(TAG, "Loading Rang ${params.key} Count ${params.requestedLoadSize}")
        // Here loadAfterPre runs before afterParams is stored, the reverse of the order in
        // loadInitial.
        loadAfterPre()
        val list = ArrayList<AllowanceModel>()
        afterParams = params
        disposable.add(
            APIService.employeeApi.getCompleteAllowanceList(
                SessionPrefs.getInstance().userId,
                start,
                end,
                type,
                M.getUserType(),
                params.key,
                params.requestedLoadSize
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { export ->
                        if (export.success == "1" && export.allowance_model != null) {
                            loadAfterComplete()
                            list.addAll(export.allowance_model!!)
                            callback.onResult(list)
                            afterParams = null
                        } else {
                            Log.e("API CALL", export.message ?: "")
                            loadAfterError(export.message)
                        }
                    },
                    { e ->
                        Log.e(TAG, "onFailure: ", e)
                        // A 404 on a later page ends loading through loadFinish, with no callback
                        // result and no retry.
                        if (e is HttpException && e.code() == 404) {
                            loadFinish()
                        } else {
                            loadAfterError(e.message)
                            // The retry lambda keeps the original params, so it asks for the same
                            // key again.
                            setRetry { loadAfter(params, callback) }
                        }
                    }
                )
        )
    }

    /**
     * This method does nothing, so no pages are ever prepended.
     */
    override fun loadBefore(
        params: ItemKeyedDataSource.LoadParams<String>,
        callback: ItemKeyedDataSource.LoadCallback<AllowanceModel>
    ) {
        Log.d(TAG, "loadBefore: ")

    }

    override fun getKey(item: AllowanceModel): String {
        Log.d(TAG, "getKey: " + item.id)
        // Items without an id map to key "1", the same key the initial request sends.
        return item.id ?: "1"
    }

}
