/*
 * Loads leads by page number through getLeads, sending the user id, user type, type, query and
 * filter unchanged on every request along with the page number and requested size. loadInitial
 * fetches page 1 and gives the Paging library 2 as the next key. Each loadAfter fetches page
 * params.key and hands back params.key + 1, so keys advance one page per call. The network call
 * runs on io and results arrive on the main thread, where inherited hooks report start, completion
 * and errors. An HTTP 404 in either load calls loadFinish, and other failures register a retry
 * that repeats the same load.
 */
package cylanor.chase.employee.repository.inMemory.byItem

import android.util.Log
import androidx.paging.PageKeyedDataSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.LeadModel
import cylanor.chase.employee.repository.DataSourcePageParent

class ItemKeyedLeadDataSource(
    private val disposable: CompositeDisposable,
    private val type: String?,
    private val userId: String?,
    private val userType: String?,
    private val query: String?,
    private val filter: String?
) : DataSourcePageParent<Int, LeadModel>(disposable) {

    override fun loadInitial(
        params: PageKeyedDataSource.LoadInitialParams<Int>,
        callback: PageKeyedDataSource.LoadInitialCallback<Int, LeadModel>
    ) {
        Log.i(TAG, "Loading Rang 1 Count " + params.requestedLoadSize)
        loadInitialPre()
        val items = ArrayList<LeadModel>()
        // The page number is fixed at 1 here, and only the size comes from params.
        val sites = APIService.getEmployeeApi().getLeads(
            userId,
            userType,
            type,
            1,
            params.requestedLoadSize,
            query,
            filter
        )
        disposable.add(
            sites.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response.success == "1" && response.data != null) {
                        loadInitialCompleted()
                        items.addAll(response.data!!)
                        // A null previous key means there is no page before this one, and 2 is the
                        // next key, so the first loadAfter receives key 2 and requests page 2.
                        callback.onResult(items, null, 2)
                    } else {
                        // If success is not "1" or data is null, the message is reported as an
                        // error (logged as an empty string when null), with no callback and no
                        // retry.
                        Log.e("API CALL", response.message ?: "")
                        loadInitialError(response.message)
                    }
                }, { t ->
                    Log.e(TAG, "onFailure: ", t)
                    // A 404 on the first page calls loadFinish instead of loadInitialError, so no
                    // retry is registered for it.
                    if (t is HttpException && t.code() == 404) loadFinish()
                    else {
                        loadInitialError(t.message)
                        setRetry { loadInitial(params, callback) }
                    }
                })
        )
    }

    override fun loadAfter(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, LeadModel>
    ) {
        Log.i(TAG, "Loading Rang " + params.key + " Count " + params.requestedLoadSize)
        // total_page holds the page being requested, not a count: with key 3 this call fetches
        // page 3 and passes 4 on as the next key.
        val total_page = params.key
        val nextPageKey = total_page + 1
        loadAfterPre()
        val items = ArrayList<LeadModel>()
        val sites = APIService.getEmployeeApi().getLeads(
            userId,
            userType,
            type,
            total_page,
            params.requestedLoadSize,
            query,
            filter
        )
        disposable.add(
            sites.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response.success == "1" && response.data != null) {
                        loadAfterComplete()
                        items.addAll(response.data!!)
                        // nextPageKey is computed from params before the request, so a retry that
                        // re-runs with the same params asks for the same page and yields the same
                        // next key.
                        callback.onResult(items, nextPageKey)
                    } else {
                        Log.e("API CALL", response.message ?: "")
                        loadAfterError(response.message)
                    }
                }, { t ->
                    Log.e(TAG, "onFailure: ", t)
                    if (t is HttpException && t.code() == 404) loadFinish()
                    else {
                        loadAfterError(t.message)
                        // The retry keeps the original params and callback, so the page number
                        // repeats instead of advancing.
                        setRetry { loadAfter(params, callback) }
                    }
                })
        )
    }

    override fun loadBefore(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, LeadModel>
    ) {
        // Only logs, and the callback is never invoked, which matches the null previous key given
        // in loadInitial.
        Log.d(TAG, "loadBefore: ")
    }

    companion object {

        val TAG: String = "ItemKeyedHistoryDataSou"
    }

}
