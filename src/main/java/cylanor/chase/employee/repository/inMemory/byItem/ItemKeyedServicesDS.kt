/*
 * Feeds a paged list of ServiceModel records from the server to the Android Paging library, keyed
 * by each item's updated value. loadInitial and loadAfter record their params, call the parent's
 * pre-load hook, and then pick one of six request methods. The choice depends on whether the
 * session user is an employee and whether action equals the history-service string. Each request
 * runs on the io scheduler, delivers its result on the main thread, and is added to the shared
 * CompositeDisposable. getKey supplies the key of the last loaded item, which the library passes
 * back as the next page's key.
 */
package cylanor.chase.employee.repository.inMemory.byItem

import android.util.Log
import androidx.paging.ItemKeyedDataSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.GetServiceList
import cylanor.chase.employee.models.ServiceModel
import cylanor.chase.employee.repository.DataSourceParent
import cylanor.chase.employee.utils.SessionPrefs

/**
 * userId, type, subAdminId, date and filterType are sent only on the history-service employee path
 * and the non-employee path; the other employee path sends the session's user id instead.
 */
class ItemKeyedServicesDS(
    val disposable: CompositeDisposable,
    val userId: String?,
    val type: String,
    val subAdminId: String,
    val date: String?,
    val action: String?,
    val filterType: String?
) : DataSourceParent<String, ServiceModel>(disposable) {

    companion object {
        const val TAG = "ItemKeyedServicesDS"
    }

    /**
     * Each holds the params of the latest load of its kind and is set before the request starts;
     * afterParams is set back to null when any request succeeds.
     */
    var initialParams: LoadInitialParams<String>? = null
    var afterParams: LoadParams<String>? = null

    /**
     * Loads the first page. loadInitialPre runs before any request is sent, and the result or
     * error reaches callback later, on the main thread.
     */
    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<ServiceModel>) {
        Log.i(TAG, "Loading Rang 1 Count " + params.requestedLoadSize)
        val gitHubUser = ArrayList<ServiceModel>()
        initialParams = params
        loadInitialPre()

        // An employee whose action matches goes to apiCall4, any other employee to apiCall5, and
        // every other session to apiCall6; all three send page key "1".
        if (SessionPrefs.getInstance().isEmployee) {
            // This is an exact string comparison, so a null action never matches and an employee
            // then falls through to apiCall5.
            if (action == "cylanor.my.employee.tracker.activities.ServiceTeamActivity.fromHistoryService") {
                apiCall4(params, gitHubUser, callback)
            } else {
                apiCall5(params, gitHubUser, callback)
            }
        } else {
            apiCall6(params, gitHubUser, callback)
        }
    }

    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<ServiceModel>) {
        Log.d(TAG, "loadBefore: ")
    }

    /**
     * The Paging library calls this with params.key taken from getKey on the last loaded item, and
     * that key is sent to the server unchanged.
     */
    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<ServiceModel>) {
        Log.i(TAG, "Loading Rang " + params.key + " Count " + params.requestedLoadSize)
        val gitHubUser = ArrayList<ServiceModel>()
        afterParams = params
        loadAfterPre()

        // Uses the same role and action split as loadInitial, leading to apiCall, apiCall2 or
        // apiCall3.
        if (SessionPrefs.getInstance().isEmployee) {
            if (action == "cylanor.my.employee.tracker.activities.ServiceTeamActivity.fromHistoryService") {
                apiCall(params, gitHubUser, callback)
            } else {
                apiCall2(params, gitHubUser, callback)
            }
        } else {
            apiCall3(params, gitHubUser, callback)
        }
    }

    /**
     * Loads the next page on the history-service employee path. It uses the same endpoint and
     * filter arguments as apiCall4 but passes params.key instead of the fixed "1".
     */
    private fun apiCall(
        params: LoadParams<String>,
        gitHubUser: ArrayList<ServiceModel>,
        callback: LoadCallback<ServiceModel>
    ) {
        // subscribeOn puts the network call on the io scheduler, and observeOn runs both the
        // success and failure lambdas on the Android main thread, where callback.onResult is
        // called.
        disposable.add(
            APIService.getEmployeeApi().getServiceList(
                userId, type, subAdminId, date, filterType, params.key, params.requestedLoadSize
            ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response: GetServiceList ->
                    if (response.success == "1" && response.service_list != null) {
                        // A page is accepted only when success is the string "1" and service_list
                        // is non-null. An empty list still passes and reaches onResult as an empty
                        // page.
                        loadAfterComplete()
                        gitHubUser.addAll(response.service_list!!)
                        callback.onResult(gitHubUser)
                        afterParams = null
                    } else {
                        // Any other response is logged with its message, or an empty string when
                        // the message is null, and reported as a load-after error; this path
                        // registers no retry.
                        Log.e("API CALL", response.message ?: "")
                        loadAfterError(response.message)
                    }
                }) { t: Throwable ->
                    Log.e(TAG, "onFailure: ", t)
                    // A 404 ends loading through loadFinish with no retry. Every other failure,
                    // network errors included, reports its message and registers a retry that
                    // re-runs loadAfter with the same params, so the same key is requested again.
                    if (t is HttpException && t.code() == 404) {
                        loadFinish()
                    } else {
                        loadAfterError(t.message)
                        setRetry { loadAfter(params, callback) }
                    }
                }
        )
    }

    /**
     * Loads the next page for employees outside the history-service action. It sends only the
     * session user id, params.key and the page size, so the constructor's filters are not used.
     */
    private fun apiCall2(
        params: LoadParams<String>,
        gitHubUser: ArrayList<ServiceModel>,
        callback: LoadCallback<ServiceModel>
    ) {
        disposable.add(
            APIService.getEmployeeApi().getEmployeeServiceList(
                SessionPrefs.getInstance().userId, params.key, params.requestedLoadSize
            ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response: GetServiceList ->
                    if (response.success == "1" && response.service_list != null) {
                        loadAfterComplete()
                        gitHubUser.addAll(response.service_list!!)
                        // gitHubUser is a fresh list created by loadAfter for this single call, so
                        // each onResult gets only this response's items.
                        callback.onResult(gitHubUser)
                        afterParams = null
                    } else {
                        Log.e("API CALL", response.message ?: "")
                        loadAfterError(response.message)
                    }
                }) { t: Throwable ->
                    Log.e(TAG, "onFailure: ", t)
                    if (t is HttpException && t.code() == 404) {
                        loadFinish()
                    } else {
                        loadAfterError(t.message)
                        // The retry goes back through loadAfter, so the role and action checks run
                        // again and the request is rebuilt.
                        setRetry { loadAfter(params, callback) }
                    }
                }
        )
    }

    /**
     * Loads the next page for non-employee sessions with a request identical to apiCall; the two
     * differ only in which branch of loadAfter reaches them.
     */
    private fun apiCall3(
        params: LoadParams<String>,
        gitHubUser: ArrayList<ServiceModel>,
        callback: LoadCallback<ServiceModel>
    ) {
        disposable.add(
            APIService.getEmployeeApi().getServiceList(
                userId, type, subAdminId, date, filterType, params.key, params.requestedLoadSize
            ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response: GetServiceList ->
                    if (response.success == "1" && response.service_list != null) {
                        loadAfterComplete()
                        gitHubUser.addAll(response.service_list!!)
                        callback.onResult(gitHubUser)
                        afterParams = null
                    } else {
                        Log.e("API CALL", response.message ?: "")
                        loadAfterError(response.message)
                    }
                }) { t: Throwable ->
                    Log.e(TAG, "onFailure: ", t)
                    if (t is HttpException && t.code() == 404) {
                        loadFinish()
                    } else {
                        loadAfterError(t.message)
                        setRetry { loadAfter(params, callback) }
                    }
                }
        )
    }

    /**
     * Loads the first page on the history-service employee path, using the literal key "1" with
     * the constructor filters and the requested load size.
     */
    private fun apiCall4(
        params: LoadInitialParams<String>,
        gitHubUser: ArrayList<ServiceModel>,
        callback: LoadInitialCallback<ServiceModel>
    ) {
        disposable.add(
            APIService.getEmployeeApi().getServiceList(
                userId, type, subAdminId, date, filterType, "1", params.requestedLoadSize
            ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response: GetServiceList ->
                    if (response.success == "1" && response.service_list != null) {
                        // On success this initial-page call reports through loadInitialCompleted,
                        // and a response that is not success "1" or has a null list goes to
                        // loadInitialError.
                        loadInitialCompleted()
                        gitHubUser.addAll(response.service_list!!)
                        callback.onResult(gitHubUser)
                        afterParams = null
                    } else {
                        Log.e("API CALL", response.message ?: "")
                        loadInitialError(response.message)
                    }
                }) { t: Throwable ->
                    Log.e(TAG, "onFailure: ", t)
                    // A 404 on the first page also calls loadFinish. Other failures register a
                    // retry that re-runs loadInitial, which calls loadInitialPre again and records
                    // params before it picks a request.
                    if (t is HttpException && t.code() == 404) {
                        loadFinish()
                    } else {
                        loadInitialError(t.message)
                        setRetry { loadInitial(params, callback) }
                    }
                }
        )
    }

    /**
     * Loads the first page of the employee's own services with key "1" and the session user id,
     * matching apiCall2 for later pages.
     */
    private fun apiCall5(
        params: LoadInitialParams<String>,
        gitHubUser: ArrayList<ServiceModel>,
        callback: LoadInitialCallback<ServiceModel>
    ) {
        disposable.add(
            APIService.getEmployeeApi().getEmployeeServiceList(
                SessionPrefs.getInstance().userId, "1", params.requestedLoadSize
            ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response: GetServiceList ->
                    if (response.success == "1" && response.service_list != null) {
                        loadInitialCompleted()
                        gitHubUser.addAll(response.service_list!!)
                        callback.onResult(gitHubUser)
                        afterParams = null
                    } else {
                        Log.e("API CALL", response.message ?: "")
                        loadInitialError(response.message)
                    }
                }) { t: Throwable ->
                    Log.e(TAG, "onFailure: ", t)
                    if (t is HttpException && t.code() == 404) {
                        loadFinish()
                    } else {
                        loadInitialError(t.message)
                        setRetry { loadInitial(params, callback) }
                    }
                }
        )
    }

    /**
     * Loads the first page for non-employee sessions with the same request as apiCall4.
     */
    private fun apiCall6(
        params: LoadInitialParams<String>,
        gitHubUser: ArrayList<ServiceModel>,
        callback: LoadInitialCallback<ServiceModel>
    ) {
        disposable.add(
            APIService.getEmployeeApi().getServiceList(
                userId, type, subAdminId, date, filterType, "1", params.requestedLoadSize
            ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response: GetServiceList ->
                    if (response.success == "1" && response.service_list != null) {
                        loadInitialCompleted()
                        gitHubUser.addAll(response.service_list!!)
                        callback.onResult(gitHubUser)
                        afterParams = null
                    } else {
                        Log.e("API CALL", response.message ?: "")
                        loadInitialError(response.message)
                    }
                }) { t: Throwable ->
                    Log.e(TAG, "onFailure: ", t)
                    if (t is HttpException && t.code() == 404) {
                        loadFinish()
                    } else {
                        loadInitialError(t.message)
                        setRetry { loadInitial(params, callback) }
                    }
                }
        )
    }

    /**
     * Gives the Paging library the key for the page after item, namely its updated value, or "1"
     * when that is null. Example: if a page's last item has a null updated value, the next
     * loadAfter sends key "1", the same key the first-page calls send.
     */
    override fun getKey(item: ServiceModel): String {
        Log.d(TAG, "getKey: " + item.updated)
        return item.updated ?: "1"
    }

}
