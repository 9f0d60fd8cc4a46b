/*
 * Pages the branches for a given adminId from the employee API into an item-keyed paging source.
 * loadInitial requests the first page with key "1", and loadAfter passes the key that getKey takes
 * from the last loaded branch, which is its id. Requests subscribe on the io scheduler and their
 * handlers run on the main thread. Each subscription is added to the shared CompositeDisposable.
 * Load state goes through the DataSourceParent hooks, a 404 ends paging, and other thrown errors
 * register a retry.
 */
package cylanor.chase.employee.repository.inMemory.byItem

import android.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.Branch
import cylanor.chase.employee.repository.DataSourceParent
import cylanor.chase.employee.utils.SessionPrefs

/**
 * adminId may be null and is passed unchanged to every getBranches call.
 */
class ItemKeyedBranchesDS(val disposable: CompositeDisposable, val adminId: String?) :
        DataSourceParent<String, Branch>(disposable) {
    companion object {
        const val TAG = "ItemKeyedBranchesDS"
    }

    /**
     * Public and mutable: each is set when its load starts and cleared only on success.
     */
    var initialParams: LoadInitialParams<String>? = null
    var afterParams: LoadParams<String>? = null

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<Branch>
    ) {
        Log.i(TAG, "Loading Rang 1 Count " + params.requestedLoadSize)
        val list = ArrayList<Branch>()
        initialParams = params
        loadInitialPre()

        // The first page always uses key "1" and asks for requestedLoadSize branches.
        disposable.add(APIService.getEmployeeApi().getBranches(adminId, "1", params.requestedLoadSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ pojo ->
                    if (pojo.success == "1" && pojo.branches != null) {
                        loadInitialCompleted()
                        list.addAll(pojo.branches)
                        callback.onResult(list)
                        initialParams = null
                    } else {
                        Log.e("API CALL", pojo.message)
                        loadInitialError(pojo.message)
                    }
                }, { e ->
                    Log.e(TAG, "onFailure: ", e)
                    // A 404 means there are no more branches, so loadFinish is called and no retry
                    // is set.
                    if (e is HttpException && e.code() == 404) {
                        loadFinish()
                    } else {
                        loadInitialError(e.message)
                        // The retry repeats the same request with identical params and callback.
                        setRetry { loadInitial(params, callback) }
                    }
                }))
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<Branch>) {
        Log.i(TAG, "Loading Rang " + params.key + " Count " + params.requestedLoadSize)

        // params.key is the id that getKey returned for the last branch, or "1" if that id was
        // null.
        afterParams = params
        val list = ArrayList<Branch>()
        loadAfterPre()

        // This request uses the adminId passed to the constructor, the same one loadInitial uses.
        disposable.add(APIService
            .getEmployeeApi().getBranches(adminId, params.key, params.requestedLoadSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ pojo ->
                            if (pojo.success == "1" && pojo.branches != null) {
                                loadAfterComplete()
                                list.addAll(pojo.branches)
                                callback.onResult(list)
                                afterParams = null
                            } else {
                                Log.e("API CALL", pojo.message)
                                loadAfterError(pojo.message)
                            }
                        }, { e ->
                            Log.e(TAG, "onFailure: ", e)
                            if (e is HttpException && e.code() == 404) {
                                loadFinish()
                            } else {
                                loadAfterError(e.message)
                                // The retry calls loadAfter again with the same key, so the same
                                // next page is requested.
                                setRetry { loadAfter(params, callback) }
                            }
                        }))
    }


    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<Branch>) {
        // Only logs, so no branches are ever loaded before the first page.
        Log.d(TAG, "loadBefore: ")
    }

    override fun getKey(item: Branch): String {
        Log.d(TAG, "getKey: " + item.id)
        // A null id falls back to "1", so the next loadAfter sends the same key as the first page.
        return item.id ?: "1"
    }
}
