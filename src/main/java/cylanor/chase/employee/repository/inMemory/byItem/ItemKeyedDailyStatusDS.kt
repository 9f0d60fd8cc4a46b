/*
 * Pages appointment entries for a daily-status screen from the employee API into the Android
 * Paging library, one server page per Paging page. Every request sends the same fixed filters: the
 * user id from SessionPrefs, the start and end dates, each field of filterStatusModel,
 * typeNotInterested, then a page number and the requested size. loadInitial fetches page 1 and
 * passes on 2 as the next key, and each loadAfter fetches the page its key names and passes on key
 * + 1. Requests join the shared CompositeDisposable, run on the io scheduler and deliver on the
 * main thread, reporting through the parent's pre, complete, error and finish hooks.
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
import cylanor.chase.employee.models.AppointmentList
import cylanor.chase.employee.models.FilterStatusModel
import cylanor.chase.employee.repository.DataSourcePageParent
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs

/**
 * All filter values are read-only, so changing a filter means building a new data source; start
 * and end may be null and are forwarded as they are.
 */
class ItemKeyedDailyStatusDS(
    val disposable: CompositeDisposable,
    val typeNotInterested: String,
    val start: String?,
    val end: String?,
    val filterStatusModel: FilterStatusModel
) :
    DataSourcePageParent<Int, AppointmentList>(disposable) {
    companion object {
        const val TAG = "ItemKeyedDailyStatusDS"
    }

    override fun loadInitial(
        params: PageKeyedDataSource.LoadInitialParams<Int>,
        callback: PageKeyedDataSource.LoadInitialCallback<Int, AppointmentList>
    ) {
        // The first page is always page 1, whatever the requested size.
        Log.i(TAG, "Loading Range ${1} Count ${params.requestedLoadSize}")
        val images: MutableList<AppointmentList> = ArrayList()
        loadInitialPre()
        disposable.add(
            APIService.employeeApi.completeDailyStatusList(
                SessionPrefs.getInstance().userId,
                start,
                end,
                filterStatusModel.interested,
                filterStatusModel.notInterested,
                filterStatusModel.registrationDone,
                filterStatusModel.all,
                filterStatusModel.visited,
                filterStatusModel.notVisited,
                filterStatusModel.productId,
                M.getUserType(),
                typeNotInterested,
                filterStatusModel.closingDate,
                1,
                params.requestedLoadSize
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { detail ->
                        if (detail.success == "1" && detail.appointment_list != null) {

                            // Success requires the string "1" and a non-null appointment_list; an
                            // empty list still counts and is delivered.
                            loadInitialCompleted()
                            images.addAll(detail.appointment_list!!)
                            // Null previous key means nothing loads before this page; next key 2
                            // points the first loadAfter at page 2.
                            callback.onResult(images, null, 2)
                        } else {
                            // A reply with success other than "1" reports an error without setting
                            // a retry.
                            Log.e("API CALL", detail.message)
                            loadInitialError(detail.message)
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
        callback: PageKeyedDataSource.LoadCallback<Int, AppointmentList>
    ) {
        Log.i(TAG,
            "Loading Range " + params.key
                    + " Count " + params.requestedLoadSize
        )
        val images: MutableList<AppointmentList> = ArrayList()


        val key = params.key
        val data = key
        // Page numbers come straight from the key: key 4 requests page 4 and hands 5 on as the
        // following key.
        val c = data + 1
        loadAfterPre()
        disposable.add(
            APIService.employeeApi.completeDailyStatusList(
                SessionPrefs.getInstance().userId,
                start,
                end,
                filterStatusModel.interested,
                filterStatusModel.notInterested,
                filterStatusModel.registrationDone,
                filterStatusModel.all,
                filterStatusModel.visited,
                filterStatusModel.notVisited,
                filterStatusModel.productId,
                M.getUserType(),
                typeNotInterested,
                filterStatusModel.closingDate,
                data,
                params.requestedLoadSize
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { detail ->
                        if (detail.success == "1" && detail.appointment_list != null) {
                            loadAfterComplete()
                            images.addAll(detail.appointment_list!!)
                            // Items arrive in the order the server returns them for this page,
                            // appended after the earlier pages.
                            callback.onResult(images, c)
                        } else {
                            Log.e("API CALL", detail.message)
                            loadAfterError(detail.message)
                        }
                    },
                    { t ->
                        Log.e(TAG, "onFailure: ", t)
                        if (t is HttpException) {
                            val body = t.code()
                            // A 404 here marks the end of the list: loadFinish runs and the
                            // callback is never called, so no further key exists.
                            if (body == 404) {
                                loadFinish()
                            } else {
                                loadAfterError(t.message)
                                // Non-404 HTTP codes and other failures keep the current params,
                                // so retrying asks for the same page again rather than skipping
                                // it.
                                setRetry(Action { loadAfter(params, callback) })
                            }

                        } else {
                            loadAfterError(t.message)
                            // to retry all loading!
                            setRetry(Action { loadAfter(params, callback) })
                        }

                    }
                )
        )
    }


    /**
     * loadBefore only logs; loadInitial hands over a null previous key, so there is no key to call
     * this with.
     */
    override fun loadBefore(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, AppointmentList>
    ) {

        Log.d(TAG, "loadBefore: ")
    }
}
