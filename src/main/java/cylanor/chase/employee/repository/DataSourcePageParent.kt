/*
 * Base for page-keyed paging sources that report progress through LiveData: networkState follows
 * every load, while initialLoad follows only the first. Subclasses wrap each load in the Pre,
 * Completed or Error helpers and post COMPLETED via loadFinish. setRetry stores a failed call,
 * retry reruns it on the io scheduler, and each successful load clears it.
 */
package cylanor.chase.employee.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

/**
 * A abstract data source class which handles the initial load and retry event.
 */
abstract class DataSourcePageParent<I, P>(private val disposable: CompositeDisposable) : PageKeyedDataSource<I, P>() {
    // keep a function reference for the retry event
    private var retryCompletable: Completable? = null
    private val initialLoading = MutableLiveData<NetworkState>()
    val networkState = MutableLiveData<NetworkState>()
    @JvmName("getNetworkStateFun") fun getNetworkState() = networkState

    val initialLoad: MutableLiveData<NetworkState>
        get() = initialLoading

    /**
     * Retry data load if last loading failed.
     */
    fun retry() {
        // Does nothing when no retry is stored. The subscription joins the shared
        // CompositeDisposable, so disposing it cancels a pending retry, and the empty callbacks
        // mean outcomes show only through what the action itself posts.
        retryCompletable?.apply { disposable.add(subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {})) }
    }

    /**
     * Set the retry action.
     */
    fun setRetry(action: Action?) {
        retryCompletable = if (action == null) null else Completable.fromAction(action)
    }

    protected fun loadInitialPre() {
        networkState.postValue(NetworkState.LOADING)
        initialLoading.postValue(NetworkState.LOADING)
    }

    protected fun loadInitialCompleted() {
        setRetry(null)
        networkState.postValue(NetworkState.LOADED)
        initialLoading.postValue(NetworkState.LOADED)
    }

    protected fun loadInitialError(msg: String?) {
        val error = NetworkState.error(msg)
        networkState.postValue(error)
        initialLoading.postValue(error)
    }

    protected fun loadAfterPre() {
        networkState.postValue(NetworkState.LOADING)
    }

    protected fun loadAfterComplete() {
        setRetry(null)
        networkState.postValue(NetworkState.LOADED)
    }

    protected fun loadAfterError(msg: String?) {
        networkState.postValue(NetworkState.error(msg))
    }

    protected fun loadFinish() {
        networkState.postValue(NetworkState.COMPLETED)
    }

}
