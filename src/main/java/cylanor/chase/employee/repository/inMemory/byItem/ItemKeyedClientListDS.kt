/*
 * Loads a client list from the employee API in numbered pages for the paging library, filtered by
 * userId, start, end and the value of M.getUserType(). The first load asks for page 1 and returns
 * 2 as the next key. Each later load asks for the key it was given and returns that key plus one.
 * Requests run on the io scheduler and deliver on the main thread. Each subscription joins the
 * CompositeDisposable that is also handed to DataSourcePageParent, whose hooks run around every
 * request.
 */
package cylanor.chase.employee.repository.inMemory.byItem

import android.util.Log
import androidx.paging.PageKeyedDataSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.completeLists.ClentListDetail
import cylanor.chase.employee.repository.DataSourcePageParent
import cylanor.chase.employee.utils.M

/**
 * userId, start and end may be null and are forwarded unchanged to every request; disposable is
 * also passed to the parent, so both hold the same subscriptions.
 */
class ItemKeyedClientListDS(
    val disposable: CompositeDisposable,
    val userId: String?,
    val start: String?,
    val end: String?
) : DataSourcePageParent<Int, ClentListDetail>(disposable) {

    companion object {
        const val TAG = "ItemKeyedClient"
    }

    override fun loadInitial(
        params: PageKeyedDataSource.LoadInitialParams<Int>,
        callback: PageKeyedDataSource.LoadInitialCallback<Int, ClentListDetail>
    ) {
        Log.i(TAG, "Loading Range 1 Count ${params.requestedLoadSize}")
        val datas: ArrayList<ClentListDetail> = ArrayList()
        loadInitialPre()
        disposable.add(
            APIService.employeeApi.allEmployeesClientList(userId, start, end, M.getUserType(), 1, params.requestedLoadSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ clentListApiModel ->
                    if (clentListApiModel.success == "1" && clentListApiModel.data != null) {
                        loadInitialCompleted()
                        datas.addAll(clentListApiModel.data!!)
                        // A null previous key means no page comes before the first, and 2 is the
                        // key the paging library will pass to loadAfter next.
                        callback.onResult(datas, null, 2)
                    } else {
                        Log.e("API CALL", clentListApiModel.message ?: "")
                        // A reply whose success is not "1" or whose data is null is reported with
                        // the server message, but unlike a thrown failure it registers no retry.
                        loadInitialError(clentListApiModel.message)
                    }

                }, { throwable ->
                    Log.e(TAG, "onFailure: ", throwable)
                    loadInitialError(throwable.message)
                    // The retry closure keeps the original params and callback, so it repeats the
                    // same page-1 request with the same load size.
                    setRetry {
                        loadInitial(params, callback)
                    }
                })
        )
    }

    override fun loadAfter(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, ClentListDetail>) {
        Log.i(TAG, "Loading Range ${params.key} Count ${params.requestedLoadSize}")
        val datas: ArrayList<ClentListDetail> = ArrayList()
        val key = params.key
        // With key 3 the request fetches page 3 and the callback receives 4 as the following key.
        val nextPage = key + 1
        loadAfterPre()
        disposable.add(
            APIService.employeeApi.allEmployeesClientList(userId, start, end, M.getUserType(), key, params.requestedLoadSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ clentListApiModel ->
                    if (clentListApiModel.success == "1" && clentListApiModel.data != null) {
                        loadAfterComplete()
                        datas.addAll(clentListApiModel.data!!)
                        callback.onResult(datas, nextPage)
                    } else {
                        Log.e("API CALL", clentListApiModel.message ?: "")
                        loadAfterError(clentListApiModel.message)
                    }

                }, { throwable ->
                    Log.e(TAG, "onFailure: ", throwable)
                    // A 404 means there are no more pages
                    if ((throwable is HttpException) && throwable.code() == 404) {
                        // Ends paging without calling the error hook or registering a retry for
                        // this key.
                        loadFinish()
                    } else {
                        loadAfterError(throwable.message)
                        setRetry {
                            loadAfter(params, callback)
                        }
                    }
                })
        )
    }

    override fun loadBefore(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, ClentListDetail>
    ) {
        // Only logs: the callback is never invoked, so no pages before page 1 are loaded.
        Log.d(TAG, "loadBefore: ")
    }
}
