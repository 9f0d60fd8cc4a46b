/*
 * Pages the consolidated target details of the session user between start and end for the Paging
 * library, keyed by item id. The user id is read from SessionPrefs on every request rather than
 * passed in. The call also sends an empty string and M.userType alongside the key and the page
 * size. loadInitial starts at key "1", and loadAfter continues from the id that getKey returns for
 * the last item. Results arrive on the main thread and go through the parent's load hooks. A 404
 * ends paging, and other failures register a retry of the same call. All subscriptions are added
 * to the shared CompositeDisposable.
 */
package cylanor.chase.employee.repository.inMemory.byItem

import android.util.Log

import androidx.paging.ItemKeyedDataSource

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.completeLists.TargetDetail
import cylanor.chase.employee.repository.DataSourceParent
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs

class ItemKeyedTargetConsolidateDataSource(private val disposable: CompositeDisposable, val start: String?, val end: String?) : DataSourceParent<String, TargetDetail>(disposable) {

    /**
     * These are held only while a request is pending: each is set before its call and cleared only
     * on a successful response.
     */
    private var initialParams: ItemKeyedDataSource.LoadInitialParams<String>? = null
    private var afterParams: ItemKeyedDataSource.LoadParams<String>? = null


    override fun loadInitial(params: ItemKeyedDataSource.LoadInitialParams<String>, callback: ItemKeyedDataSource.LoadInitialCallback<TargetDetail>) {
        Log.i(TAG, "Loading Rang 1 Count " + params.requestedLoadSize)
        val mItems = ArrayList<TargetDetail>()

        initialParams = params
        loadInitialPre()


        // start and end are passed through as given, even when null, and the first page is
        // requested from key "1".
        disposable.add(APIService.employeeApi.completeTargetList(SessionPrefs.instance.userId, start, end, "", M.userType, "1", params.requestedLoadSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ target ->
                    if (target.success == "1" && target.data != null) {
                        // A result needs both success == "1" and non-null data. Otherwise the
                        // message is logged, or an empty string if it is null, and no result is
                        // delivered.
                        loadInitialCompleted()
                        mItems.addAll(target.data!!)
                        callback.onResult(mItems)
                        initialParams = null
                    } else {
                        Log.e("API CALL", target.message ?: "")
                        loadInitialError(target.message)
                    }

                }, { e ->
                    Log.e(TAG, "onFailure: ", e)
                    // A 404 means there are no more pages to load
                    if (e is HttpException && e.code() == 404) {
                        // loadFinish ends the initial load without calling the callback, so no
                        // items are delivered.
                        loadFinish()
                    } else {
                        loadInitialError(e.message)
                        setRetry { loadInitial(params, callback) }
                    }
                }))
    }

    override fun loadAfter(params: ItemKeyedDataSource.LoadParams<String>, callback: ItemKeyedDataSource.LoadCallback<TargetDetail>) {
        Log.i(TAG, "Loading Rang " + params.key + " Count " + params.requestedLoadSize)
        loadAfterPre()
        val mItems = ArrayList<TargetDetail>()

        afterParams = params
        // This is the same query as the initial load. Only the key differs, and it comes from
        // getKey on the last item loaded.
        disposable.add(APIService.employeeApi.completeTargetList(SessionPrefs.instance.userId, start, end, "", M.userType, params.key, params.requestedLoadSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ target ->
                    if (target.success == "1" && target.data != null) {
                        loadAfterComplete()

                        mItems.addAll(target.data!!)
                        callback.onResult(mItems)
                        afterParams = null
                    } else {
                        Log.e("API CALL", target.message?:"")
                        loadAfterError(target.message)
                    }

                }, { e ->
                    Log.e(TAG, "onFailure: ", e)
                    // A 404 means there are no more pages to load
                    if (e is HttpException && e.code() == 404) {
                        // A 404 after earlier pages stops further loading, and the items already
                        // delivered stay in the list.
                        loadFinish()
                    } else {
                        loadAfterError(e.message)
                        // The retry repeats the call with the same key and size, so the same page
                        // is fetched again.
                        setRetry { loadAfter(params, callback) }
                    }
                }))
    }

    override fun loadBefore(params: ItemKeyedDataSource.LoadParams<String>, callback: ItemKeyedDataSource.LoadCallback<TargetDetail>) {
        // This method only logs and never calls the callback, so no items are prepended before the
        // first page.
        Log.d(TAG, "loadBefore: ")
    }

    override fun getKey(item: TargetDetail): String {
        Log.d(TAG, "getKey: " + item.id)
        // Items without an id map to "1", the key the first page was requested with.
        return item.id ?: "1"
    }

    companion object {
        val TAG = "ItemKeyedHistoryDataSou"
    }
}
