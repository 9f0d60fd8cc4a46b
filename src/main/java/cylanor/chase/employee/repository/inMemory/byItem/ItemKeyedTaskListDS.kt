/*
 * Pages through a user's tasks between fixed start and end dates as an item-keyed data source:
 * loadInitial asks for page "1", and loadAfter asks for the page after the key taken from the last
 * loaded task. Each response's upcoming and past sections are joined into one page. Requests run
 * on the io scheduler, results arrive on the main thread, and each subscription joins the shared
 * CompositeDisposable. A 404 ends loading, while other failures set a retry of the same call.
 */
package cylanor.chase.employee.repository.inMemory.byItem

import android.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.TaskResponse
import cylanor.chase.employee.repository.DataSourceParent

class ItemKeyedTaskListDS(
    val disposable: CompositeDisposable,
    val startDate: String,
    val endDate: String,
    val userId: String?
) : DataSourceParent<String, TaskResponse.TaskData.TaskModel>(disposable) {
    companion object {
        const val TAG = "ItemKeyedTaskListDS"
    }

    private var initailParams: LoadInitialParams<String>? = null
    private var afterParams: LoadParams<String>? = null

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<TaskResponse.TaskData.TaskModel>
    ) {
        Log.i(TAG, "Loading Rang 1 Count " + params.requestedLoadSize)
        val list = arrayListOf<TaskResponse.TaskData.TaskModel>()
        initailParams = params
        loadInitialPre()
        disposable.add(
            APIService.getEmployeeApi()
                .getTasks(
                    userId, startDate, endDate,
                    nextPage = "1",
                    limit = params.requestedLoadSize
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response.success == "1" && response.data != null) {
                        // A response is accepted only when success is "1" and data is non-null;
                        // any other body reports an error and sets no retry.
                        loadInitialCompleted()
                        // orEmpty turns a missing section into an empty list, and upcoming tasks
                        // come first. With 2 upcoming and 3 past tasks the page holds 5 items, and
                        // the last past task's id keys the next request. With no past tasks, the
                        // last upcoming task supplies the key.
                        list.addAll(response.data.upcoming.orEmpty() + response.data.past.orEmpty())
                        callback.onResult(list)
                        initailParams = null
                    } else {
                        Log.e("API CALL", response.message)
                        loadInitialError(response.message)
                    }
                }, { e ->
                    Log.e(TAG, "onFailure: ", e)
                    // A 404 ends paging instead of raising an error, and no retry is set.
                    if (e is HttpException && e.code() == 404) {
                        loadFinish()
                    } else {
                        loadInitialError(e.message)
                        // The retry re-runs loadInitial with the captured params and callback, so
                        // it repeats the same first-page request.
                        setRetry { loadInitial(params, callback) }
                    }
                })
        )
    }

    override fun loadAfter(
        params: LoadParams<String>,
        callback: LoadCallback<TaskResponse.TaskData.TaskModel>
    ) {
        Log.i(TAG, "Loading Rang " + params.key + " Count " + params.requestedLoadSize)
        afterParams = params
        val list = arrayListOf<TaskResponse.TaskData.TaskModel>()
        loadAfterPre()
        // Works like loadInitial, but the page key comes from getKey on the last loaded task, and
        // the after-hooks report progress.
        disposable.add(
            APIService.getEmployeeApi()
                .getTasks(
                    userId, startDate, endDate,
                    params.key,
                    params.requestedLoadSize
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response.success == "1" && response.data != null) {
                        loadAfterComplete()
                        list.addAll(response.data.upcoming.orEmpty() + response.data.past.orEmpty())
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
                        // The retry repeats this page's request with the same key and callback.
                        setRetry { loadAfter(params, callback) }
                    }
                })
        )
    }

    override fun loadBefore(
        params: LoadParams<String>,
        callback: LoadCallback<TaskResponse.TaskData.TaskModel>
    ) {
        // No earlier pages are loaded, so the list only grows forward.
        Log.d(TAG, "loadBefore: ")
    }

    // The next page starts after the last task's id; the first page sends "1".
    override fun getKey(item: TaskResponse.TaskData.TaskModel): String {
        return item.id ?: "1"
    }
}
