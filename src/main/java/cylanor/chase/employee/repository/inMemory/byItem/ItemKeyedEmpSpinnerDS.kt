/*
 * Pages one user's leave records from the getLeave API into an item-keyed paged list. loadInitial
 * asks for the first page with the fixed key "1", and each loadAfter asks for the page after the
 * key that getKey takes from the last loaded item. Requests run on an io thread and their results
 * come back on the main thread. Progress is reported through the parent's pre, completed, error,
 * finish and retry hooks, and every subscription is added to the shared CompositeDisposable.
 */
package cylanor.chase.employee.repository.inMemory.byItem

import android.util.Log

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.repository.DataSourceParent
import cylanor.chase.employee.utils.EventBus

class ItemKeyedEmpSpinnerDS(
    val disposable: CompositeDisposable,
    val type: String?,
    private val query: String?,
    val userId: String?
) : DataSourceParent<String, EmployeeModel>(disposable) {

    companion object {
        const val TAG: String = "ItemKeyedEmpSpinnerDS"
    }

    /**
     * These hold the params of the load in flight and are reset to null only after a successful
     * response.
     */
    var initialParams: LoadInitialParams<String>? = null
    var afterParams: LoadParams<String>? = null

    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<EmployeeModel>) {
        Log.i(TAG, "loadInitial: [searchText = $query] Loading Range ${1} Count ${params.requestedLoadSize}")
        val data = ArrayList<EmployeeModel>()
        initialParams = params
        loadInitialPre()
        // Because the subscription joins the shared disposable, clearing that disposable drops a
        // request still in flight before its callbacks run.
        disposable.add(
            APIService.employeeApi.employeeListApi(userId, type, query, "1", params.requestedLoadSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ empResponse ->
                    if (empResponse.success == "1" && empResponse.employeeModel != null) {
                        Log.i(TAG, empResponse.employeeModel?.toString() ?: "")
                        // The added_employees count is published on the event bus only from the
                        // first page, not from later pages.
                        EventBus.getInstance().sendEmployeeCount(empResponse.added_employees)

                        loadInitialCompleted()
                        data.addAll(empResponse.employeeModel!!)
                        // Delivering this list is what lets the paging library call getKey on its
                        // last item and then start loadAfter.
                        callback.onResult(data)
                        initialParams = null
                    } else {
                        Log.e("API CALL", empResponse.message)
                        // This branch only reports the error; a retry action is set only in the
                        // thrown-error branch below.
                        loadInitialError(empResponse.message)
                    }
                }, { e ->
                    Log.e(TAG, "onFailure: ", e)
                    loadInitialError(e.message)
                    // The retry re-runs the load with the same params and callback, so it repeats
                    // exactly the request that failed.
                    setRetry {
                        loadInitial(
                            params,
                            callback
                        )
                    }
                })
        )
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<EmployeeModel>) {
        Log.i(TAG, "loadAfter: Loading Range ${params.key} Count ${params.requestedLoadSize}")
        val data = ArrayList<EmployeeModel>()
        afterParams = params
        loadAfterPre()
        // params.key is the id of the last loaded item, for example "42", so the request asks for
        // up to requestedLoadSize items following it.
        disposable.add(APIService.employeeApi.employeeListApi(
            userId, type,
            query, params.key, params.requestedLoadSize
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ empResponse ->
                if (empResponse.success == "1" && empResponse.employeeModel != null) {
                    loadAfterComplete()
                    data.addAll(empResponse.employeeModel!!)
                    callback.onResult(data)
                    afterParams = null
                } else {
                    Log.e("API CALL", empResponse.message)
                    loadAfterError(empResponse.message)
                }
            }, { e ->
                Log.e(TAG, "onFailure: ", e)

                // a 404 means there are no more pages
                if (e is HttpException && e.code() == 404) {
                    // loadFinish ends paging with no error and no retry, so the list simply stops
                    // growing.
                    loadFinish()
                } else {
                    loadAfterError(e.message)
                    setRetry {
                        loadAfter(
                            params,
                            callback
                        )
                    }
                }
            }))
    }

    /**
     * Left empty because the list only grows forward from the first page.
     */
    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<EmployeeModel>) {
        Log.d(TAG, "loadBefore: ")
    }

    override fun getKey(item: EmployeeModel): String {
        Log.d(TAG, "getKey: ${item.id}")
        // An item with no id yields "1", the same key that the first page uses.
        return item.id ?: "1"
    }


}
