/*
 * Loads selection entries in pages from the employee API's getListByTable call, passing table,
 * column, id and the query text with a page number and load size. The first load requests page 1
 * and returns 2 as the next key. Each later load requests its given key and returns key plus one,
 * so the list only grows forward. Requests run on the io scheduler and results arrive on the main
 * thread. Each subscription joins the CompositeDisposable that is also handed to
 * DataSourcePageParent, whose state hooks bracket each request and whose setRetry stores a closure
 * that repeats a failed load.
 */
package cylanor.chase.employee.repository.inMemory.byItem

import android.util.Log
import androidx.paging.PageKeyedDataSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.SelectionModel
import cylanor.chase.employee.repository.DataSourcePageParent

/**
 * Data Source responsible for fetching the next few background data based on the loading parameters
 * every time.
 */

class ItemKeyedCommonSelectionDS(
    val disposable: CompositeDisposable,
    private val query: String?,
    val table: String?,
    val column: String?,
    val id: String?
) : DataSourcePageParent<Int, SelectionModel>(disposable) {

    var initialParams: PageKeyedDataSource.LoadInitialParams<String>? = null
    var afterParams: PageKeyedDataSource.LoadParams<String>? = null

    companion object {
        const val TAG = "CommonSelectionDS"
    }

    override fun loadInitial(
        params: PageKeyedDataSource.LoadInitialParams<Int>,
        callback: PageKeyedDataSource.LoadInitialCallback<Int, SelectionModel>
    ) {
        Log.i(TAG, "loadInitial: [searchText = $query] Loading Range 1 Count ${params.requestedLoadSize}")
        val datas: ArrayList<SelectionModel> = ArrayList()
        // The pre-load hook runs before subscribing, so it always comes before the complete or
        // error hook of this request.
        loadInitialPre()
        disposable.add(
            APIService.employeeApi.getListByTable(table, column, id, query, 1, params.requestedLoadSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ model ->
                    if (model.success == "1" && model.data != null) {
                        Log.i(TAG, model.data.toString())
                        loadInitialCompleted()
                        datas.addAll(model.data!!)
                        // Page 1 has no previous key (null), and 2 is the key the paging library
                        // will hand to loadAfter.
                        callback.onResult(datas, null, 2)
                        initialParams = null
                    } else {
                        Log.e("API CALL", model.message ?: "")
                        // A reply whose success is not "1" or whose data is null is reported with
                        // the server message; only the throwable branch sets a retry.
                        loadInitialError(model.message)
                    }

                }, { throwable ->
                    Log.e(TAG, "onFailure: ", throwable)
                    loadInitialError(throwable.message)
                    // The closure reuses the same params and callback, so a retry fetches page 1
                    // again with the original load size.
                    setRetry {
                        loadInitial(params, callback)
                    }
                })
        )
    }

    override fun loadAfter(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, SelectionModel>) {
        Log.i(TAG, "loadAfter: Loading Range ${params.key} Count ${params.requestedLoadSize}")
        val datas: ArrayList<SelectionModel> = ArrayList()
        // For key 2 this request fetches page 2 and reports 3 as the next key.
        val nextPageNumber = params.key + 1
        loadAfterPre()
        disposable.add(
            APIService.employeeApi.getListByTable(table, column, id, query, params.key, params.requestedLoadSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ model ->
                    if (model.success == "1" && model.data != null) {
                        loadAfterComplete()
                        datas.addAll(model.data!!)
                        callback.onResult(datas, nextPageNumber)
                        afterParams = null
                    } else {
                        Log.e("API CALL", model.message ?: "")
                        loadAfterError(model.message)
                    }

                }, { throwable ->
                    Log.e(TAG, "onFailure: ", throwable)
                    // A 404 means there are no more pages
                    if ((throwable is HttpException) && throwable.code() == 404) {
                        // A 404 ends paging with no error hook and no retry; any other failure
                        // reports its message and stores a retry of this same key.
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
        callback: PageKeyedDataSource.LoadCallback<Int, SelectionModel>
    ) {
        // Never calls the callback, so no earlier pages are loaded.
        Log.d(TAG, "loadBefore: ")
    }

}
