/*
 * Pages one user's leave records from the getLeave API into an item-keyed paged list. loadInitial
 * requests the first page with the key "1", and loadAfter requests the page after the id of the
 * last loaded item. Each request runs on an io thread, and its result is handled on the main
 * thread through the parent's progress, error, finish and retry hooks. Subscriptions go into the
 * shared CompositeDisposable.
 */
package cylanor.chase.employee.repository.inMemory.byItem

import android.util.Log

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.LeaveModel
import cylanor.chase.employee.repository.DataSourceParent

class ItemKeyedGetLeavesDataSource(private val disposable: CompositeDisposable,
                                   val userId: String?) : DataSourceParent<String, LeaveModel>(disposable) {

    companion object {
        val TAG: String = "ItemKeyedHistoryDataSou"
    }
    /**
     * These are set when a load starts and cleared only after it succeeds, so a non-null value
     * marks a load that has not yet succeeded.
     */
    private var initialParams: LoadInitialParams<String>? = null
    private var afterParams: LoadParams<String>? = null

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<LeaveModel>
    ) {
        Log.i(TAG, "Loading Rang ${1} Count ${params.requestedLoadSize}")
        val result = ArrayList<LeaveModel>()
        initialParams = params
        loadInitialPre()
        disposable.add(
            APIService.employeeApi.getLeave(userId,"1",params.requestedLoadSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // A success is accepted only if the flag is "1" and the leave list is
                    // non-null. A reply that fails this check reports its message, sets no retry
                    // action and never calls the callback.
                    if (it.success == "1" && it.leaves != null) {
                        loadInitialCompleted()
                        result.addAll(it.leaves!!)
                        callback.onResult(result)
                        initialParams = null
                    } else {
                        Log.e("API CALL", it.message)
                        loadInitialError(it.message)
                    }
                }, {
                    Log.e(TAG, "onFailure: ", it)

                    // a 404 means there is nothing to load
                    if (it is HttpException && it.code() == 404) {
                        // A 404 on the first page finishes paging instead of raising an error, so
                        // a user with no leaves gets an empty list rather than a retry prompt.
                        loadFinish()
                    } else {
                        loadInitialError(it.message)
                        // The retry repeats the same first-page request with the original params
                        // and callback.
                        setRetry {
                            loadInitial(
                                params,
                                callback
                            )
                        }
                    }
                })
        )
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<LeaveModel>) {
        Log.i(TAG, "Loading Rang ${params.key} Count ${params.requestedLoadSize}")
        loadAfterPre()
        val result = ArrayList<LeaveModel>()
        afterParams = params
        disposable.add(
            APIService.employeeApi.getLeave(userId,params.key,params.requestedLoadSize).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    if (it.success == "1" && it.leaves != null) {
                        loadAfterComplete()
                        result.addAll(it.leaves!!)
                        callback.onResult(result)
                        afterParams = null
                    } else {
                        Log.e("API CALL", it.message)
                        loadAfterError(it.message)
                    }
                }, {
                    Log.e(TAG, "onFailure: ", it)

                    // a 404 means there are no more pages
                    if (it is HttpException && it.code() == 404) {
                        // Here a 404 is read as the end of the data, so loadFinish stops further
                        // loadAfter calls instead of reporting an error.
                        loadFinish()
                    } else {
                        loadAfterError(it.message)
                        setRetry {
                            loadAfter(
                                params,
                                callback
                            )
                        }
                    }
                })
        )
    }

    /**
     * Left empty because paging only moves forward from the first page.
     */
    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<LeaveModel>) {
        Log.d(TAG, "loadBefore: ")
    }

    override fun getKey(item: LeaveModel): String {
        Log.d(TAG, "getKey: ${item.id}")
        // A leave with no id falls back to "1", the same key that loadInitial sends.
        return item.id ?: "1"
    }


}
