/*
 * Singleton around LocationDao offering background writes, reads returned to the caller and a
 * callback-based lookup of the newest row. Inserts and deletes run on the io scheduler. insert and
 * deleteAll report on the main thread only through log lines, while deleteUpTo logs on the io
 * thread because it sets no observeOn. The private constructor leaves getInstance as the only way
 * to get an instance, and the DAO comes from the shared database on first use.
 */
package cylanor.chase.employee.room.repository

import android.annotation.SuppressLint
import android.util.Log
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import cylanor.chase.employee.App
import cylanor.chase.employee.room.dao.LocationDao
import cylanor.chase.employee.room.database.ChaseAppDatabase
import cylanor.chase.employee.room.entity.LocationEntity
import cylanor.chase.employee.utils.L

class LocationRepository private constructor() {

    private val disposable = CompositeDisposable()
    private var locationDao: LocationDao? = null

    companion object {
        @Volatile
        private var instance: LocationRepository? = null
        private const val TAG = "LocationRepository"

        fun getInstance(): LocationRepository {
            return instance ?: synchronized(this) {
                instance ?: LocationRepository().also { instance = it }
            }
        }
    }

    init {
        locationDao = ChaseAppDatabase.getInstance(App.getInstance()).locationDao
    }

    fun insert(model: LocationEntity) {
        disposable.add(Observable.create<Boolean> {
            try {
                locationDao?.insert(model)
                it.onNext(true)
                it.onComplete()
            } catch (ex: Exception) {
                it.onError(ex)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.d(TAG, "insert: $it")
            }, {
                Log.e(TAG, "insert: ", it)
            })
        )
    }

    fun getLocations(): Maybe<List<LocationEntity>>? {
        return locationDao?.getLocations()
    }

    /**
     * Runs the query on the calling thread, so calling it from the main thread makes Room throw.
     */
    fun getSyncLocations(): List<LocationEntity>? {
        return locationDao?.getSyncLocations()
    }

    @SuppressLint("CheckResult")
    fun getLastLocation(
        onFetchLocation: (locationEntity: LocationEntity) -> Unit, onError: () -> Unit
    ) {
        // Emits the newest row, or fails with a bare Throwable when the table is empty. The caller
        // then gets either onFetchLocation with that row or onError on the main thread.
        // subscribeOn still moves the query to io even though it comes after observeOn.
        Observable.create<LocationEntity> {
            if (locationDao?.getLastLocation() != null) {
                it.onNext(locationDao?.getLastLocation()!!)
                it.onComplete()
            } else {
                it.onError(Throwable())
            }
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe({
            onFetchLocation.invoke(it)
        }, {
            onError.invoke()
        })
    }

    fun deleteAll() {
        disposable.add(Observable.create<Boolean> {
            try {
                locationDao?.deleteAll()
                it.onNext(true)
                it.onComplete()
            } catch (ex: Exception) {
                it.onError(ex)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                L.d(TAG, "deleteAll() $it")
            }, {
                L.e(TAG, "deleteAll()", it)
            })
        )
    }

    /**
     * Deletes the rows up to the given id, so rows stored after an upload was read stay.
     */
    fun deleteUpTo(id: Long) {
        // The callable returns true after the delete, even when the DAO is null, because RxJava 2
        // rejects a null value from fromCallable.
        disposable.add(Observable.fromCallable { locationDao?.deleteUpTo(id); true }
            .subscribeOn(Schedulers.io())
            .subscribe({
                L.d(TAG, "deleteUpTo($id) $it")
            }, {
                L.e(TAG, "deleteUpTo($id)", it)
            })
        )
    }

    /**
     * Runs on the caller's thread and returns Unit, or null when the DAO is null.
     */
    fun deleteAllSync(): Unit? {
        return locationDao?.deleteAll()
    }
}
