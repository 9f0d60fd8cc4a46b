/*
 * Pages location records for the paging library from the employee API's getLocations call,
 * filtered by userId and query. loadInitial requests page "1", and loadAfter sends the key that
 * the paging library took from getKey. Each request runs on the io scheduler and delivers its
 * result on the main thread. Each is added to the shared CompositeDisposable, so clearing it
 * cancels pending loads. Progress goes through the DataSourceParent hooks, and failures other than
 * 404 register a retry.
 */
package cylanor.chase.employee.repository.inMemory.byItem

import android.util.Log

import androidx.paging.ItemKeyedDataSource

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

import cylanor.chase.employee.admin.LocationModel
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.repository.DataSourceParent

class ItemKeyedLocationsDS (val disposable: CompositeDisposable,
                            val userId: String?, val query: String?) :
    DataSourceParent<String, LocationModel>(disposable)
{
    /**
     * Holds the params of an initial load that is pending or has failed. It is reset to null only
     * after a successful response.
     */
    var initialParam: ItemKeyedDataSource.LoadInitialParams<String>? = null
    var afterParam: ItemKeyedDataSource.LoadParams<String>? = null

    override fun loadInitial(params: ItemKeyedDataSource.LoadInitialParams<String>, callback: ItemKeyedDataSource.LoadInitialCallback<LocationModel>) {
        Log.i(TAG, "loadInitial " + params.requestedLoadSize)
        val items = ArrayList<LocationModel>()
        initialParam = params
        loadInitialPre()
        disposable.add(
            APIService.getEmployeeApi()
                .getLocations(userId, query, "1", params.requestedLoadSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe ({
                    // A response succeeds only when success is "1" and data is non-null. Otherwise
                    // the error goes to loadInitialError, with no retry registered and callback
                    // left uncalled.
                    if(it.success =="1" && it.data != null) {
                        loadInitialCompleted()
                        items.addAll(it.data)
                        callback.onResult(items)
                        initialParam = null
                    }
                    else {
                        Log.e("API CALL", it.message)
                        loadInitialError(it.message) }
                },
                    { e->
                        Log.e(TAG, "onFailure: ", e)

                        // A 404 ends the list through loadFinish, with no retry and no callback
                        // result.
                        if (e is HttpException && e.code() == 404)
                            loadFinish()

                        else {
                            loadInitialError(e.message)
                            // The closure captures the original params and callback, so a retry
                            // repeats this exact load.
                            setRetry {loadInitial(params, callback)  }
                        }
                    })
        )
    }


    /**
     * params.key is the value getKey gave for the last loaded item, and it is sent as the page
     * argument.
     */
    override fun loadAfter(params: ItemKeyedDataSource.LoadParams<String>, callback: ItemKeyedDataSource.LoadCallback<LocationModel>) {
        Log.i(TAG, "Loading Rang " + params.key + " Count " + params.requestedLoadSize)
        val items = ArrayList<LocationModel>()
        afterParam = params

        loadAfterPre()
        disposable.add(
            APIService.getEmployeeApi()
                        .getLocations(userId, query, params.key, params.requestedLoadSize)//here key means page now
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            if(it.success =="1" && it.data != null) {
                                loadAfterComplete()
                                items.addAll(it.data)
                                callback.onResult(items);
                                // Cleared only on success, so after a failure afterParam still
                                // holds the failed params.
                                afterParam = null
                            }
                            else {Log.e("API CALL", it.message)
                                loadAfterError(it.message)}
                        },
                            { e ->
                                Log.e(TAG, "onFailure: ", e)

                                if (e is HttpException && e.code() == 404)
                                    loadFinish()

                                else {
                                    loadAfterError(e.message)
                                    setRetry { loadAfter(params, callback) }
                                }
                            })
            )
    }

    /**
     * Never calls callback, so nothing is ever loaded before the first page.
     */
    override fun loadBefore(params: ItemKeyedDataSource.LoadParams<String>, callback: ItemKeyedDataSource.LoadCallback<LocationModel>) {
        Log.d(TAG, "loadBefore: ")
    }

    /**
     * An item with id "37" gives the next key "37", and a null id falls back to "1".
     */
    override fun getKey(item: LocationModel): String {
        Log.d(TAG, "getKey: ${item.id}")
        return item.id ?: "1"
    }

    companion object{
        const val TAG = "ItemKeyedLocationsDS"
    }

}
