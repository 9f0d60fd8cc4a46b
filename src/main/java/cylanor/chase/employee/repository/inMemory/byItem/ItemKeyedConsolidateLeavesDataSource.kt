/*
 * Pages a leave list from the employee API into the Android Paging library, mapping each Paging
 * page to one server page filtered by the constructor's dates and type. loadInitial requests page
 * 1 and hands on 2 as the next key; each loadAfter requests the page its key names and hands on
 * key + 1, so pages advance 1, 2, 3. Every request joins the shared CompositeDisposable, runs on
 * the io scheduler and delivers on the main thread, while the parent's pre, complete, error and
 * finish hooks track progress. loadBefore only logs, so the list never grows backward.
 */
package cylanor.chase.employee.repository.inMemory.byItem

import android.util.Log
import androidx.paging.PageKeyedDataSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.LeaveModel
import cylanor.chase.employee.repository.DataSourcePageParent
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs

/**
 * startDate and endDate may be null and are forwarded as they are; all three filters are
 * read-only, so every page of one instance uses the same filters.
 */
class ItemKeyedConsolidateLeavesDataSource(
    private val disposable: CompositeDisposable,
    val startDate: String?,
    val endDate: String?,
    val type: String

) : DataSourcePageParent<Int, LeaveModel>(disposable) {
    companion object {
        val TAG = "ItemKeyedHistoryDataSou"
    }


    override fun loadInitial(
        params: PageKeyedDataSource.LoadInitialParams<Int>,
        callback: PageKeyedDataSource.LoadInitialCallback<Int, LeaveModel>
    ) {
        Log.i(TAG, "Loading Rang 1 Count " + params.requestedLoadSize)
        val itemList: MutableList<LeaveModel> = ArrayList()
        loadInitialPre()
        disposable.add(
            APIService.employeeApi.completeLeavesList(
                SessionPrefs.getInstance().userId,
                startDate,
                endDate,
                type,
                M.getUserType(),
                1,
                params.requestedLoadSize
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { leave ->
                        if (leave.success == "1" && leave.leaves != null) {
                            // A reply counts only when success is the string "1" and leaves is
                            // non-null; an empty list still passes and is delivered.
                            loadInitialCompleted()
                            itemList.addAll(leave.leaves!!)
                            // Previous key null leaves nothing to load before this page, and next
                            // key 2 makes the first loadAfter request page 2.
                            callback.onResult(itemList, null, 2)
                        } else {
                            // A reply with success other than "1" reports an error but sets no
                            // retry, unlike a failed call below.
                            Log.e("API CALL", leave.message)
                            loadInitialError(leave.message)
                        }
                    },
                    { t ->
                        Log.e(TAG, "onFailure: ", t)
                        loadInitialError(t.message)
                        // to retry all loading!
                        setRetry(Action { loadInitial(params, callback) })
                    }
                )
        )
    }

    override fun loadAfter(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, LeaveModel>
    ) {
        Log.i(TAG,
            "Loading Rang " + params.key
                    + " Count " + params.requestedLoadSize
        )

        loadAfterPre()
        val itemList: MutableList<LeaveModel> = ArrayList()
        val key = params.key
        val data = key
        // For key 3 this requests page 3 and hands 4 to the callback as the following key.
        val c = data + 1
        disposable.add(
            APIService.employeeApi.completeLeavesList(
                SessionPrefs.getInstance().userId,
                startDate,
                endDate,
                type,
                M.getUserType(),
                data,
                params.requestedLoadSize
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { leave ->
                        if (leave.success == "1" && leave.leaves != null) {
                            loadAfterComplete()
                            itemList.addAll(leave.leaves!!)
                            callback.onResult(itemList, c)
                        } else {
                            Log.e("API CALL", leave.message)
                            loadAfterError(leave.message)
                        }
                    },
                    { t ->
                        Log.e(TAG, "onFailure: ", t)
                        if (t is HttpException) {
                            val body = t.code()
                            // A 404 on a later page is taken as the end of the list: loadFinish
                            // runs and the callback is never invoked, so no further key is
                            // supplied.
                            if (body == 404) {
                                loadFinish()
                            } else {
                                loadAfterError(t.message)
                                // Other HTTP codes and non-HTTP failures keep the same params, so
                                // a retry asks for the same page again.
                                setRetry(Action { loadAfter(params,callback) })
                            }

                        } else {
                            loadAfterError(t.message)
                            setRetry(Action { loadAfter(params,callback) })
                        }

                    }
                ))

    }

    override fun loadBefore(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, LeaveModel>
    ) {
        // With loadInitial giving a null previous key, the library has no key to call this with.
        Log.d(TAG, "loadBefore: ")
    }


}
