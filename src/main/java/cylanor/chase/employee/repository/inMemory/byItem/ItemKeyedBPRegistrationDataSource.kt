/*
 * Pages the current session user's BP registration records from the employee API into an
 * item-keyed paging source. loadInitial requests the first page with key "1". Later pages go
 * through loadAfter, using the key that getKey takes from the last loaded item. Each request
 * subscribes on the io scheduler, its handlers run on the main thread, and its subscription joins
 * the shared CompositeDisposable. Load state is reported through the DataSourceParent hooks, and a
 * 404 ends paging through loadFinish.
 */
package cylanor.chase.employee.repository.inMemory.byItem

import android.util.Log
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.BPRegistration
import cylanor.chase.employee.models.BPRegistrationResponse
import cylanor.chase.employee.repository.DataSourceParent
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs

/**
 * The same CompositeDisposable goes to the parent and collects every request subscription made
 * here.
 */
class ItemKeyedBPRegistrationDataSource(private val disposable: CompositeDisposable) :
    DataSourceParent<String, BPRegistration>(disposable) {

    companion object {
        val TAG = "ItemKeyedHistoryDataSou"
    }

    /**
     * Each of these is set when its load starts and cleared only on a successful result, so after
     * a failure it still holds that load's params.
     */
    private var initialParams: LoadInitialParams<String>? = null
    private var afterParams: LoadParams<String>? = null

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<BPRegistration>
    ) {
        Log.i(TAG, "Loading Rang 1 Count " + params.requestedLoadSize)
        val list = ArrayList<BPRegistration>()
        initialParams = params
        loadInitialPre()

        // The first page always sends key "1", together with the session user id and the user
        // type, and asks for requestedLoadSize items.
        val bpRegistration: Observable<BPRegistrationResponse> = APIService.getEmployeeApi().getBPRegistration(
                SessionPrefs.getInstance().userId, M.getUserType(), "1", params.requestedLoadSize)
        disposable.add(bpRegistration
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response.success == "1" && response.data != null) {
                        loadInitialCompleted()
                        list.addAll(response.data!!)
                        callback.onResult(list)
                        initialParams = null
                    } else {
                        Log.e("API CALL", response.message)
                        loadInitialError(response.message)
                    }
                }, { e ->
                    Log.e(TAG, "onFailure: ", e)
                    // A 404 is treated as the end of the data: loadFinish is called and neither an
                    // error nor a retry is set.
                    if (e is HttpException && e.code() == 404) {
                        loadFinish()
                    } else {
                        loadInitialError(e.message)
                        // The retry runs loadInitial again with the same params and callback, so
                        // the same first page is requested again.
                        setRetry { loadInitial(params, callback) }
                    }
                }))
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<BPRegistration>) {
        Log.i(TAG, "Loading Rang " + params.key + " Count " + params.requestedLoadSize)
        loadAfterPre()
        val list = ArrayList<BPRegistration>()
        afterParams = params

        // params.key comes from getKey for the last loaded item, so a null created value sends
        // "1", the same key that loadInitial uses.
        val bpRegistration: Observable<BPRegistrationResponse> = APIService.getEmployeeApi().getBPRegistration(
                SessionPrefs.getInstance().userId, M.getUserType(), params.key, params.requestedLoadSize)
        disposable.add(bpRegistration
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response.success == "1" && response.data != null) {
                        loadAfterComplete()
                        list.addAll(response.data!!)
                        callback.onResult(list)
                        afterParams = null
                    } else {
                        Log.e("API CALL", response.message)
                        loadAfterError(response.message)
                    }
                }, { e ->
                    Log.e(TAG, "onFailure: ", e)
                    if (e is HttpException && e.code() == 404) {
                        loadFinish()
                    } else {
                        loadAfterError(e.message)
                        setRetry { loadAfter(params, callback) }
                    }
                }))
    }

    /**
     * Only logs and never calls the callback, so nothing is ever loaded before the first page.
     */
    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<BPRegistration>) {
        Log.d(TAG, "loadBefore: ")
    }

    override fun getKey(item: BPRegistration): String {
        Log.d(TAG, "getKey: " + item.id)
        // The key is the item's created value, not its id, which is only logged; a null created
        // value falls back to "1".
        return item.created ?: "1"
    }
}
