/*
 * Pages the service list from todayTotalServicesList for the session user, with the page number as
 * key. loadInitial asks for page 1 and gives 2 as the next key, and each loadAfter asks for its
 * own key and passes on key plus one. Requests join the disposable shared with the parent, run on
 * the IO scheduler and report on the main thread. Success, error and end of data go through the
 * parent's hooks, and failures other than 404 leave a retry that repeats the same call.
 */
package cylanor.chase.employee.repository.inMemory.byItem

import android.util.Log

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.ServiceModel
import cylanor.chase.employee.repository.DataSourcePageParent
import cylanor.chase.employee.utils.SessionPrefs

class ItemKeyedServicelistDS (
    val disposable: CompositeDisposable
) : DataSourcePageParent<Int, ServiceModel>(disposable) {

    companion object {
        const val TAG = "ItemKeyedServicelistDS"
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, ServiceModel>) {

        Log.i(TAG, "Loading range 1 count" + params.requestedLoadSize)

        val items = ArrayList<ServiceModel>()

        loadInitialPre()
        disposable.add(APIService.getEmployeeApi().todayTotalServicesList(SessionPrefs.getInstance().userId,1, params.requestedLoadSize).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({response ->

                if (response.success == "1" && null!=response.data) {
                    // Both checks must pass; otherwise the message is logged, as an empty string
                    // when it is null, and passed to loadInitialError.
                    loadInitialCompleted()
                    items.addAll(response.data!!)
                    // Page 1 is loaded, so 2 is the next key; there is no previous key because
                    // nothing loads before page 1.
                    callback.onResult(items, null, 2)
                } else {
                    Log.e("API CALL", response.message ?: "")
                    loadInitialError(response.message)
                }
            },{t: Throwable ->
                Log.e(TAG, "onFailure", t)
                // 404 ends paging through loadFinish without an error or a retry.
                if (t is HttpException && t.code() == 404) loadFinish()
                else {
                    loadInitialError(t.message)
                    setRetry {
                        loadInitial(params, callback)
                    }
                }
            }))
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, ServiceModel>) {

        Log.i(TAG, "Loading Range ${params.key} Count ${params.requestedLoadSize}")

        val items = ArrayList<ServiceModel>()
        // For key 5 this request fetches page 5 and the callback is given 6.
        val key = params.key + 1

        loadAfterPre()
        disposable.add(APIService.getEmployeeApi().todayTotalServicesList(SessionPrefs.getInstance().userId,params.key, params.requestedLoadSize).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({response ->

                if ("1"== response.success && null!=response.data) {
                    loadAfterComplete()
                    items.addAll(response.data!!)
                    callback.onResult(items, key)
                } else {
                    Log.e("API CALL", response.message ?: "")
                    loadAfterError(response.message)
                }
            },{t: Throwable ->
                Log.e(TAG, "onFailure: $t")
                if (t is HttpException && t.code() == 404) loadFinish()
                else {
                    loadAfterError(t.message)
                    // The retry repeats loadAfter with the same key and size, so a failed page is
                    // requested again rather than skipped.
                    setRetry {
                        loadAfter(params, callback)
                    }
                }
            }))


    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, ServiceModel>) {
        // ignored, since we only ever append to our initial load
        Log.d(TAG, "loadBefore: ")
    }
}
