/*
 * Pages a user's shift list from the employee API for the Paging library, keyed by item id.
 * loadInitial asks for the page starting at key "1", and each loadAfter asks for the page after
 * the key that getKey takes from the last loaded item. Both requests run on the io scheduler,
 * deliver their results on the main thread and report progress through the parent's load hooks. A
 * 404 ends paging, while any other failure registers a retry that repeats the same call.
 */
package cylanor.chase.employee.repository.inMemory.byItem

import android.util.Log

import androidx.paging.ItemKeyedDataSource

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

import cylanor.chase.employee.admin.ShiftModel
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.repository.DataSourceParent

class ItemKeyedShiftDS(
        val disposable: CompositeDisposable,
        val userId: String?
) : DataSourceParent<String, ShiftModel>(disposable) {

    /**
     * These hold the params of the request in flight. Each is set before its call and reset to
     * null only on success, so it stays set after an error or a failure.
     */
    private var initailParams: ItemKeyedDataSource.LoadInitialParams<String>? = null
    private var afterParams: ItemKeyedDataSource.LoadParams<String>? = null


    override fun loadInitial(params: ItemKeyedDataSource.LoadInitialParams<String>, callback: ItemKeyedDataSource.LoadInitialCallback<ShiftModel>) {
        Log.i(TAG, "Loading Rang 1 Count " + params.requestedLoadSize)
        val mItems = ArrayList<ShiftModel>()


        initailParams = params
        loadInitialPre()


        // The starting key is the literal "1", which is also the key getKey returns for an item
        // with no id.
        disposable.add(APIService.employeeApi.getShifts(userId, "1", params.requestedLoadSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response.success == "1" && response.data!=null) {
                        // This branch runs only when success is "1" and data is non-null. A "1"
                        // with null data goes to the error branch, which never calls the callback.
                        loadInitialCompleted()
                        mItems.addAll(response.data!!)
                        callback.onResult(mItems)
                        initailParams = null
                    } else {
                        Log.e("API CALL", response.message)
                        loadInitialError(response.message)
                    }
                }, { e ->
                    Log.e(TAG, "onFailure: ", e)
                    // A 404 means there are no more pages to load
                    if (e is HttpException && e.code() == 404) {
                        loadFinish()
                    } else {
                        loadInitialError(e.message)
                        // The retry reuses the same params and callback, so it asks for the same
                        // page with the same size.
                        setRetry { loadInitial(params, callback) }
                    }
                }))
    }

    override fun loadAfter(params: ItemKeyedDataSource.LoadParams<String>, callback: ItemKeyedDataSource.LoadCallback<ShiftModel>) {
        Log.i(TAG, "Loading Rang " + params.key + " Count " + params.requestedLoadSize)
        loadAfterPre()
        val mItems = ArrayList<ShiftModel>()

        afterParams = params
        // params.key comes from getKey on the last loaded item. For example, an item with id "42"
        // makes this call request the page after "42".
        disposable.add(APIService.employeeApi.getShifts(userId, params.key, params.requestedLoadSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response.success == "1" && response.data!=null) {
                        loadAfterComplete()
                        mItems.addAll(response.data!!)
                        callback.onResult(mItems)
                        afterParams = null
                    } else {
                        Log.e("API CALL", response.message)
                        loadAfterError(response.message)
                    }

                }, { e ->
                    Log.e(TAG, "onFailure: ", e)
                    // A 404 means there are no more pages to load
                    if (e is HttpException && e.code() == 404) {
                        loadFinish()
                    } else {
                        loadAfterError(e.message)
                        setRetry { loadAfter(params, callback) }
                    }
                }))
    }

    /**
     * This method only logs and never calls the callback, so nothing is ever loaded ahead of the
     * first page.
     */
    override fun loadBefore(params: ItemKeyedDataSource.LoadParams<String>, callback: ItemKeyedDataSource.LoadCallback<ShiftModel>) {
        Log.d(TAG, "loadBefore: ")
    }

    override fun getKey(item: ShiftModel): String {
        Log.d(TAG, "getKey: " + item.id)
        // A null id falls back to "1", the same key the first page is requested with.
        return item.id ?: "1"
    }

    companion object {
        const val TAG = "ItemKeyedShiftDS"
    }
}
