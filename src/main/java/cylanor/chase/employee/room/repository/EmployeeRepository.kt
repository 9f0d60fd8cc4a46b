/*
 * Process-wide singleton around EmployeeDao. Writes run on the io scheduler inside
 * Observable.create, and reads hand back Room's Maybe for the caller to subscribe to. The DAO is
 * fetched once from the shared ChaseAppDatabase, through App.getInstance(), when the instance is
 * first built. Callers get no result from writes: insert and insertAll drop both outcomes, and
 * deleteAll only logs.
 */
package cylanor.chase.employee.room.repository

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import cylanor.chase.employee.App
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.room.dao.EmployeeDao
import cylanor.chase.employee.room.database.ChaseAppDatabase
import cylanor.chase.employee.utils.L

class EmployeeRepository {
    private val disposable = CompositeDisposable()
    /**
     * Every call goes through ?., so if the DAO is null, writes still emit true without touching
     * the table and reads return null.
     */
    private var employeeDao: EmployeeDao? = null

    companion object {
        private const val TAG = "EmployeeRepository"

        @Volatile
        private var instance: EmployeeRepository? = null

        fun getInstance(): EmployeeRepository {
            // Same double-checked locking as the database: at most one repository is ever built.
            return instance ?: synchronized(this) {
                instance ?: EmployeeRepository().also { instance = it }
            }
        }
    }

    init {
        employeeDao = ChaseAppDatabase.getInstance(App.getInstance()).employeeDao
    }

    fun insert(model: EmployeeModel) {
        // The body runs on an io thread because Room by default rejects queries on the main
        // thread. An exception from the DAO goes to onError instead of escaping.
        disposable.add(Observable.create<Boolean> {
            try {
                employeeDao?.insert(model)
                it.onNext(true)
                it.onComplete()
            } catch (ex: Exception) {
                it.onError(ex)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

            }, {
            })
        )
    }

    /**
     * The query runs only when the caller subscribes, on whatever scheduler the caller picks.
     */
    fun getAllEmployees(): Maybe<List<EmployeeModel>>? {
        return employeeDao?.getAllEmployees()
    }

    fun insertAll(list: List<EmployeeModel>) {
        disposable.add(Observable.create<Boolean> {
            try {
                employeeDao?.insertAll(list)
                it.onNext(true)
                it.onComplete()
            } catch (ex: Exception) {
                it.onError(ex)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

            }, {
            })
        )
    }

    fun deleteAll() {
        disposable.add(Observable.create<Boolean> {
            try {
                employeeDao?.deleteAll()
                it.onNext(true)
                it.onComplete()
            } catch (ex: Exception) {
                it.onError(ex)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                L.d(TAG, "deleteAll() success")
            }, {
                L.e(TAG, "deleteAll()", it)
            })
        )
    }
}
