/*
 * Pages completed quotations from the employee API into an androidx ItemKeyedDataSource that only
 * loads forward. loadInitial asks for the first page with the key "1". The paging library then
 * calls getKey on the last loaded item, and loadAfter asks for the next page keyed by that item's
 * updated value. Every request carries the session user id, the user type and the same start and
 * end bounds. Requests run on the io scheduler, their results arrive on the main thread, and each
 * subscription is added to the CompositeDisposable shared with DataSourceParent, whose hooks are
 * called around each load.
 */
package cylanor.chase.employee.repository.inMemory.byItem

import android.util.Log
import androidx.paging.ItemKeyedDataSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.QuotationList
import cylanor.chase.employee.repository.DataSourceParent
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs

/**
 * start and end are vals sent unchanged with every page request, so one instance always lists one
 * fixed range, and a different range needs a new data source.
 */
class ItemKeyedQuotationDS(
    val disposable: CompositeDisposable,
    val start: String?,
    val end: String?
) : DataSourceParent<String, QuotationList>(disposable) {

    /**
     * Set as an initial load starts and cleared only after a successful result, so after an error
     * body or a failure it still holds that attempt's params.
     */
    var initialParams: ItemKeyedDataSource.LoadInitialParams<String>? = null
    /**
     * Same lifecycle as initialParams, for the most recent loadAfter request.
     */
    var afterParams: ItemKeyedDataSource.LoadParams<String>? = null

    override fun loadInitial(
        params: ItemKeyedDataSource.LoadInitialParams<String>,
        callback: ItemKeyedDataSource.LoadInitialCallback<QuotationList>
    ) {
        Log.i(TAG, "Loading Rang 1 Count " + params.requestedLoadSize)
        val arrayList = ArrayList<QuotationList>()
        initialParams = params
        loadInitialPre()
        // The first page passes "1" in the same argument where loadAfter passes params.key, and
        // requestedLoadSize is passed through unchanged.
        disposable.add(
            APIService.employeeApi.getcompleteQuotationList(
                SessionPrefs.getInstance().userId,
                start, end,
                M.getUserType(),
                "1",
                params.requestedLoadSize
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // A body whose success is not "1", or whose list is null, reports an error but
                    // calls no callback and sets no retry, so this load ends with no result.
                    if (it.success == "1" && it.quotation_list != null) {
                        loadInitialCompleted()
                        arrayList.addAll(it.quotation_list!!)
                        callback.onResult(arrayList)
                        initialParams = null
                    } else {
                        Log.e("API CALL", it.message)
                        loadInitialError(it.message)
                    }
                }, {
                    Log.e(TAG, "onFailure: ", it)
                    // A 404 is handled as the end of data, so loadFinish runs and no retry is set.
                    // Any other failure registers a retry that re-runs loadInitial with the same
                    // params and callback.
                    if (it is HttpException && it.code() == 404) {
                        loadFinish()
                    } else {
                        loadInitialError(it.message)
                        setRetry { loadInitial(params, callback) }
                    }
                })
        )
    }

    override fun loadAfter(
        params: ItemKeyedDataSource.LoadParams<String>,
        callback: ItemKeyedDataSource.LoadCallback<QuotationList>
    ) {
        // params.key is what getKey returned for the last item already loaded: its updated value,
        // or "1" if that was null.
        Log.i(TAG, "Loading Rang " + params.key + " Count " + params.requestedLoadSize)
        loadAfterPre()
        val arrayList = ArrayList<QuotationList>()
        afterParams = params
        disposable.add(
            APIService.employeeApi.getcompleteQuotationList(
                SessionPrefs.getInstance().userId,
                start,
                end,
                M.getUserType(), params.key, params.requestedLoadSize
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // As in loadInitial, an unsuccessful body calls neither the callback nor
                    // setRetry.
                    if (it.success == "1" && it.quotation_list != null) {
                        loadAfterComplete()
                        arrayList.addAll(it.quotation_list!!)
                        callback.onResult(arrayList)
                        afterParams = null
                    } else {
                        Log.e("API CALL", it.message)
                        loadAfterError(it.message)
                    }
                }, {
                    Log.e(
                        TAG,
                        "onFailure: ", it
                    )
                    // Same 404 and retry split as loadInitial, with the retry re-running loadAfter
                    // for this same key.
                    if (it is HttpException && it.code() == 404) {
                        loadFinish()
                    } else {
                        loadAfterError(it.message)
                        setRetry { loadAfter(params, callback) }
                    }
                })
        )
    }

    override fun loadBefore(
        params: ItemKeyedDataSource.LoadParams<String>,
        callback: ItemKeyedDataSource.LoadCallback<QuotationList>
    ) {
        // The callback is never called here, so nothing is ever loaded ahead of the first page.
        Log.d(TAG, "loadBefore: ")
    }

    override fun getKey(item: QuotationList): String {
        Log.d(TAG, "getKey: " + item.updated)
        // A null updated falls back to "1", the key the first page uses, so the next loadAfter
        // would send the same key as the initial load.
        return item.updated ?: "1"
    }

    companion object{

        const val TAG = "ItemKeyedQuotation"
    }

}
