/*
 * Pages the signed-in user's attendance records between start and end from the employee API into
 * the Paging library, one numbered page per request. The user id is read from SessionPrefs on
 * every call, so each page is fetched for whichever user is stored at that moment. loadInitial
 * asks for page 1 and returns 2 as the next key. loadAfter asks for params.key and returns key +
 * 1, so after page 2 the next request is page 3. Requests run on the io scheduler, report on the
 * main thread and join the shared CompositeDisposable. The parent's hooks record load state and
 * hold a retry closure after network failures.
 */
package cylanor.chase.employee.repository.inMemory.byItem

import android.util.Log

import androidx.paging.PageKeyedDataSource

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.Attendence
import cylanor.chase.employee.repository.DataSourcePageParent
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs

class ItemKeyedAttendanceDS(
  val disposable: CompositeDisposable,
  val start: String?,
  val end: String?
) : DataSourcePageParent<Int, Attendence>(disposable) {

  override fun loadInitial(
    params: PageKeyedDataSource.LoadInitialParams<Int>,
    callback: PageKeyedDataSource.LoadInitialCallback<Int, Attendence>
  ) {
    Log.i(TAG, "Loading Rang 1 Count " + params.requestedLoadSize)
    val items = mutableListOf<Attendence>()
    loadInitialPre()
    disposable.add(APIService.getEmployeeApi()
      .getCompleteAttendenceList(
        SessionPrefs.instance.userId, start, end, M.getUserType(), 1, params.requestedLoadSize
      )
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.io())
      .subscribe({ response ->
        if (response.success == "1" && response.attendence != null) {
          loadInitialCompleted()
          items.addAll(response.attendence!!)
          callback.onResult(items, null, 2)
        } else {
          Log.e("API CALL", response.message)
          loadInitialError(response.message)
        }
      }, { t ->
        Log.e(TAG, "onFailure: ", t)
        loadInitialError(t.message)
        // Retrying repeats the same request for page 1 with the original params and callback.
        setRetry {
          loadInitial(params, callback)
        }
      }))
  }

  override fun loadAfter(
    params: PageKeyedDataSource.LoadParams<Int>,
    callback: PageKeyedDataSource.LoadCallback<Int, Attendence>
  ) {
    Log.i(TAG, "Loading Rang " + params.key + " Count " + params.requestedLoadSize)
    val items = mutableListOf<Attendence>()
    val nextKey = params.key + 1
    loadAfterPre()
    disposable.add(APIService.getEmployeeApi()
      .getCompleteAttendenceList(
        SessionPrefs.instance.userId, start, end, M.getUserType(), params.key, params.requestedLoadSize
      )
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.io())
      .subscribe({ response ->
        if (response.success == "1" && response.attendence != null) {
          loadAfterComplete()
          items.addAll(response.attendence!!)
          callback.onResult(items, nextKey)
        } else {
          Log.e("API CALL", response.message)
          loadAfterError(response.message)
        }
      }, { t ->
        Log.e(TAG, "onFailure: ", t)
        // HTTP 404 past the first page ends paging through loadFinish instead of reporting an
        // error.
        if (t is HttpException && t.code() == 404) {
          loadFinish()
        } else {
          loadAfterError(t.message)
          // The stored closure repeats the same page key, so a failed page 3 is requested again as
          // page 3.
          setRetry {
            loadAfter(params, callback)
          }
        }
      }))
  }

  /**
   * Nothing is loaded here. Because loadInitial passes a null previous key, Paging does not ask
   * for earlier pages.
   */
  override fun loadBefore(
    params: PageKeyedDataSource.LoadParams<Int>,
    callback: PageKeyedDataSource.LoadCallback<Int, Attendence>
  ) {
    Log.d(TAG, "loadBefore: ")
  }

  companion object {
    const val TAG = "ItemKeyedAttendanceDS"
  }
}
