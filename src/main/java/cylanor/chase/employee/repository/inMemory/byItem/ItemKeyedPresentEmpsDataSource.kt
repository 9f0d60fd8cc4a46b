/*
 * Pages the present-employee list from the employee API for one user id and user type. The first
 * page is requested with key "1", and each later page with the key that getKey gives for the last
 * loaded item. Every request runs on the io scheduler, delivers on the main thread and is added to
 * the shared CompositeDisposable, so disposing that cancels calls still running. The inherited
 * pre, completed and error hooks report load state around each call. Thrown failures other than
 * HTTP 404 register a retry that repeats the same call, while a 404 ends paging through
 * loadFinish.
 */
package cylanor.chase.employee.repository.inMemory.byItem

import android.util.Log

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.Attendence
import cylanor.chase.employee.repository.DataSourceParent
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs

class ItemKeyedPresentEmpsDataSource(
    val disposable: CompositeDisposable, val userId: String, val userType: String
) : DataSourceParent<String, Attendence>(disposable) {

    companion object {
        /**
         * At 23 characters, this matches the length limit Android enforces for log tags on older
         * API levels.
         */
        const val TAG = "ItemKeyesPresentEmpsDat"
    }

    /**
     * These hold the params of the request in flight and are cleared only on success, so a
     * non-null value means the last load of that kind has not succeeded.
     */
    private var initialParams: LoadInitialParams<String>? = null
    private var afterParams: LoadParams<String>? = null

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<Attendence>
    ) {
        Log.i(TAG, "Loading Rang 1 Count ${params.requestedLoadSize}")
        val itemList = ArrayList<Attendence>()
        initialParams = params
        // Load state is reported before subscribing, so it is set before any result or error can
        // arrive.
        loadInitialPre()
        disposable.add(
            APIService.getEmployeeApi().presentEmployeesList(
                userId, "1", params.requestedLoadSize, userType
            )
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({

                    // Only a reply with success "1" and a present list counts as a page. Any other
                    // reply goes to loadInitialError with the server message, sets no retry and
                    // never calls the callback.
                    if (it.success == "1" && it.attendence != null) {
                        loadInitialCompleted()
                        itemList.addAll(it.attendence!!)
                        callback.onResult(itemList)
                        initialParams = null
                    } else {
                        Log.e("API CALL", it.message)
                        loadInitialError(it.message)
                    }

                }, {
                    Log.e(TAG, "onFailure: ", it)
                    if (it is HttpException) {
                        // A 404 is taken as no more data: loadFinish runs, the callback is not
                        // called and no retry is set.
                        if (it.code() == 404) {
                            loadFinish()
                        } else {
                            loadInitialError(it.message)
                            // The retry closure captures the original params and callback, so a
                            // retry repeats the exact first-page request.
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
     * params.key is what getKey returned for the last loaded item, so the server is asked for the
     * items after it; if the last row has id "57", the request sends "57" with the requested page
     * size.
     */
    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<Attendence>) {

        Log.i(TAG, "Loading Rang ${params.key} Count ${params.requestedLoadSize}")
        loadAfterPre()
        val itemList = ArrayList<Attendence>()
        afterParams = params

        // Like loadInitial, this call uses the user id and user type from the constructor values,
        // so later pages come from the same query as the first page.
        disposable.add(
            APIService.getEmployeeApi().presentEmployeesList(
                userId,
                params.key,
                params.requestedLoadSize, userType
            )
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({

                    if (it.success == "1" && it.attendence != null) {
                        loadAfterComplete()
                        itemList.addAll(it.attendence!!)
                        callback.onResult(itemList)
                        afterParams = null
                    } else {
                        Log.e("API CALL", it.message)
                        loadAfterError(it.message)
                    }

                }, {
                    Log.e(TAG, "onFailure: ", it)
                    if (it is HttpException) {
                        // Same 404 handling as the first page: paging ends without calling the
                        // callback.
                        if (it.code() == 404) {
                            loadFinish()
                        } else {
                            loadAfterError(it.message)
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
     * Only logs, so no page is ever prepended; the list grows only by appending after the first
     * page.
     */
    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<Attendence>) {
        Log.d(TAG, "loadBefore: ")
    }

    override fun getKey(item: Attendence): String {
        Log.d(TAG, "getKey: ${item.id}")
        // A missing id falls back to "1", so the next loadAfter sends the same key as the
        // first-page request.
        return item.id ?: "1"
    }
}
