/*
 * Pages a user's allowance records from the employee API into the Paging library, one numbered
 * page per request. loadInitial fetches page 1 and returns 2 as the next key. Each loadAfter
 * fetches params.key and returns key + 1. Requests run on the io scheduler and deliver on the main
 * thread. They are added to the shared CompositeDisposable, so disposing it cancels loads in
 * flight. The parent's pre, complete, error and finish hooks track load state.
 */
package cylanor.chase.employee.repository.inMemory.byItem

import android.util.Log

import androidx.paging.PageKeyedDataSource

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.Allowance.AllowanceModel
import cylanor.chase.employee.repository.DataSourcePageParent

class ItemKeyedAllowanceMainDataSource(private val disposable: CompositeDisposable, val userId: String?)
  : DataSourcePageParent<Int, AllowanceModel>(disposable) {
  override fun loadInitial(params: PageKeyedDataSource.LoadInitialParams<Int>, callback: PageKeyedDataSource.LoadInitialCallback<Int, AllowanceModel>) {
    Log.i(TAG, "Loading Rang 1 Count " + params.requestedLoadSize)
    val items: MutableList<AllowanceModel> = ArrayList()
    loadInitialPre()
    disposable.add(APIService.getEmployeeApi().allowance(userId, 1, params.requestedLoadSize)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.io())
      .subscribe({ response ->
        if (response.success.equals("1") && response.allowance_model != null) {
          loadInitialCompleted()
          items.addAll(response.allowance_model)
          // A null previous key tells Paging there is nothing before page 1, so the list grows
          // only through loadAfter, starting at key 2.
          callback.onResult(items, null, 2)
        } else {
          Log.e("API CALL", response.message ?: "")
          loadInitialError(response.message)
        }
      }, { t ->
        Log.e(TAG, "onFailure: ", t)
        loadInitialError(t.message)
        // The closure reruns loadInitial with the same params and callback, so a retry requests
        // page 1 again.
        setRetry {
          loadInitial(params, callback)
        }
      }))
  }

  override fun loadAfter(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, AllowanceModel>) {
    Log.i(TAG, "Loading Rang " + params.key + " Count " + params.requestedLoadSize)
    loadAfterPre()
    val items: MutableList<AllowanceModel> = ArrayList()
    val nextKey = params.key + 1
    disposable.add(APIService.getEmployeeApi().allowance(userId, params.key, params.requestedLoadSize)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.io())
      .subscribe({ response ->
        if (response.success.equals("1") && response.allowance_model != null) {
          loadAfterComplete()
          items.addAll(response.allowance_model)
          callback.onResult(items, nextKey)
        } else {
          Log.e("API CALL", response.message ?: "")
          loadAfterError(response.message)
        }
      }, { t ->
        Log.e(TAG, "onFailure: ", t)
        // A 404 while paging forward is taken as the end of the data. loadFinish is called and no
        // retry is stored.
        if (t is HttpException && t.code() == 404) {
          loadFinish()
        } else {
          loadAfterError(t.message)
          setRetry {
            loadAfter(params, callback)
          }
        }
      }))
  }

  override fun loadBefore(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, AllowanceModel>) {
    Log.d(TAG, "loadBefore: ")
  }

  companion object {
    val TAG: String = "ItemKeyedHistoryDataSou"
  }
}
