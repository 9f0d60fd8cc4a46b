/*
 * Pages product records from the employee API, filtered by a search text fixed at construction and
 * scoped to the admin id read from SessionPrefs at each request. The first page uses key "1", and
 * later pages pass the id of the last loaded product as returned by getKey. Requests run on the io
 * scheduler, results arrive on the main thread, and every subscription joins the shared
 * CompositeDisposable. Inherited load-state hooks bracket each call, and failed calls register a
 * retry except on HTTP 404, which ends paging.
 */
package cylanor.chase.employee.repository.inMemory.byItem

import android.util.Log

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.ProductListResponse
import cylanor.chase.employee.repository.DataSourceParent
import cylanor.chase.employee.utils.SessionPrefs

/**
 * searchText is a val, so showing results for a different search needs a new instance.
 */
class ItemKeyedProductSpinnerDS(
    val disposable: CompositeDisposable, val searchText: String
) : DataSourceParent<String, ProductListResponse.ProductListModel>(disposable) {

    companion object {
        const val TAG = "ItemKeyedProductSpinner"
    }

    /**
     * These are public and set at the start of each request. They are reset to null only when a
     * page succeeds, so after any failure they keep the failed params.
     */
    var initialParams: LoadInitialParams<String>? = null
    var afterParams: LoadParams<String>? = null

    override fun loadInitial(
        params: LoadInitialParams<String>, callback: LoadInitialCallback<ProductListResponse.ProductListModel>
    ) {
        Log.i(TAG, "Loading Rang 1 Count ${params.requestedLoadSize}")
        val itemList = ArrayList<ProductListResponse.ProductListModel>()
        initialParams = params
        loadInitialPre()

        // The admin id is read from SessionPrefs on every call rather than stored, and a null id
        // is sent as an empty string.
        disposable.add(
            APIService.getEmployeeApi().getProducts(
                SessionPrefs.getInstance().realAdminId ?: "", searchText, "1", params.requestedLoadSize
            )
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({

                    // A reply without success "1" or without data is reported through
                    // loadInitialError and sets no retry, so paging stays stopped until a new load
                    // is triggered.
                    if (it.success == "1" && it.data != null) {
                        loadInitialCompleted()
                        itemList.addAll(it.data)
                        callback.onResult(itemList)
                        initialParams = null
                    } else {
                        Log.e("API CALL", it.message ?: "")
                        loadInitialError(it.message)
                    }

                }, {
                    Log.e(TAG, "onFailure: ", it)
                    if (it is HttpException) {
                        // A 404 means no products to page, so loadFinish is called and the
                        // callback is left unanswered.
                        if (it.code() == 404) {
                            loadFinish()
                        } else {
                            loadInitialError(it.message)
                            setRetry {
                                loadInitial(params, callback)
                            }
                        }
                    } else {
                        loadInitialError(it.message)
                        setRetry {
                            loadInitial(params, callback)
                        }
                    }
                })
        )

    }

    /**
     * The key is the id of the last loaded product, so each page continues after the previous one
     * within the same search text.
     */
    override fun loadAfter(
        params: LoadParams<String>, callback: LoadCallback<ProductListResponse.ProductListModel>
    ) {

        Log.i(TAG, "Loading Rang ${params.key} Count ${params.requestedLoadSize}")
        val itemList = ArrayList<ProductListResponse.ProductListModel>()
        afterParams = params
        loadAfterPre()

        disposable.add(
            APIService.getEmployeeApi().getProducts(
                SessionPrefs.getInstance().realAdminId ?: "", searchText,
                params.key,
                params.requestedLoadSize
            )
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({

                    if (it.success == "1" && it.data != null) {
                        loadAfterComplete()
                        itemList.addAll(it.data)
                        callback.onResult(itemList)
                        afterParams = null
                    } else {
                        Log.e("API CALL", it.message ?: "")
                        loadAfterError(it.message)
                    }

                }, {
                    Log.e(TAG, "onFailure: ", it)
                    if (it is HttpException) {
                        if (it.code() == 404) {
                            loadFinish()
                        } else {
                            loadAfterError(it.message)
                            // The retry reuses the same key and callback, so a successful retry
                            // appends exactly the page that failed.
                            setRetry {
                                loadAfter(params, callback)
                            }
                        }
                    } else {
                        loadAfterError(it.message)
                        setRetry {
                            loadAfter(params, callback)
                        }
                    }
                })
        )


    }

    /**
     * Nothing is loaded before the first page; this only logs.
     */
    override fun loadBefore(
        params: LoadParams<String>, callback: LoadCallback<ProductListResponse.ProductListModel>
    ) {
        Log.d(TAG, "loadBefore: ")
    }

    override fun getKey(item: ProductListResponse.ProductListModel): String {
        Log.d(TAG, "getKey: ${item.id}")
        // A product with no id yields "1", the first-page key, which the next loadAfter then sends
        // to the server.
        return item.id ?: "1"
    }
}
