/*
 * Pages absent-employee attendance records for one user and user type from the employee API,
 * loading forward only. loadInitial always asks for key "1", and each later loadAfter sends the
 * key Paging takes from the last loaded item via getKey. Network work runs on the IO scheduler and
 * results arrive on the main thread. There the outcome is reported through the parent's status
 * methods, and each subscription is tracked in the shared CompositeDisposable.
 */
package cylanor.chase.employee.repository.inMemory.byItem

import android.util.Log

import androidx.paging.ItemKeyedDataSource

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.Attendence
import cylanor.chase.employee.repository.DataSourceParent

class ItemKeyedAbsentListDS(

    val disposable: CompositeDisposable,
    val userId: String,
    val userType: String
) :
    DataSourceParent<String, Attendence>(disposable) {

    /**
     * Holds the params of an initial load that is still in progress or has failed; it is cleared
     * only after a successful result.
     */
    var initialParams: ItemKeyedDataSource.LoadInitialParams<String>? = null

    var afterParams: ItemKeyedDataSource.LoadParams<String>? = null

    override fun loadInitial(
        params: ItemKeyedDataSource.LoadInitialParams<String>,
        callback: ItemKeyedDataSource.LoadInitialCallback<Attendence>
    ) {
        Log.i(TAG, "Loading Rang " + 1 + " Count " + params.requestedLoadSize)
        val list = ArrayList<Attendence>()
        initialParams = params
        loadInitialPre()
        disposable.add(
            APIService.employeeApi.absentEmployeesList(userId, "1", params.requestedLoadSize,userType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { export ->
                        if (export.success=="1"&&export.attendence!=null)
                        {
                            // A page counts as loaded only when success is "1" and the attendence
                            // list is present; any other response reports its message as an error
                            // and sets no retry.
                            loadInitialCompleted()
                            list.addAll(export.attendence!!)
                            callback.onResult(list)
                            initialParams = null
                        }
                        else{
                            Log.e("API CALL", export.message)
                            loadInitialError(export.message)
                        }
                    },
                    { e ->
                        Log.e(TAG, "onFailure: ", e)
                        // A 404 is treated as the end of the data: loadFinish is called, the
                        // callback is never invoked and no retry is set.
                        if (e is HttpException && e.code() == 404) {
                            loadFinish()
                        } else {
                            loadInitialError(e.message)
                            // The retry reruns this same method with the original params and
                            // callback.
                            setRetry { loadInitial(params, callback) }
                        }

                    }
                )
        )
    }

    override fun loadAfter(
        params: ItemKeyedDataSource.LoadParams<String>,
        callback: ItemKeyedDataSource.LoadCallback<Attendence>
    ) {
        // For example, after a page whose last item has id "42", Paging calls this with key "42",
        // and that key is sent to the API.
        Log.i(TAG, "Loading Rang " + params.key + " Count " + params.requestedLoadSize)
        val list = ArrayList<Attendence>()
        afterParams = params
        loadAfterPre()
        disposable.add(
            APIService.employeeApi.absentEmployeesList(userId, params.key, params.requestedLoadSize,userType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { export ->
                        if (export.success=="1"&&export.attendence!=null)
                        {
                            loadAfterComplete()
                            list.addAll(export.attendence!!)
                            callback.onResult(list)
                            afterParams = null
                        }
                        else{
                            Log.e("API CALL", export.message)
                            loadAfterError(export.message)
                        }
                    },
                    { e ->
                        Log.e(TAG, "onFailure: ", e)
                        if (e is HttpException && e.code() == 404) {
                            loadFinish()
                        } else {
                            loadAfterError(e.message)
                            setRetry { loadAfter(params, callback) }
                        }
                    }
                )
        )
    }

    /**
     * This method is empty, so its callback is never called and no earlier pages are loaded; the
     * list only grows at its end.
     */
    override fun loadBefore(
        params: ItemKeyedDataSource.LoadParams<String>,
        callback: ItemKeyedDataSource.LoadCallback<Attendence>
    ) {
        Log.d(TAG, "loadBefore: ")

    }

    override fun getKey(item: Attendence): String {
        Log.d(TAG, "getKey: " + item.id)
        // A null id falls back to "1", the same key the initial load sends.
        return item.id ?: "1"
    }


    companion object {
        const val TAG = "ItemKeyedAbsentListDS"
    }

}
