/*
 * Runs attendance database work for the ViewModel: inserts and deletes execute on the RxJava io
 * scheduler and deliver results on the Android main thread. Reads hand back Room's Maybe
 * unsubscribed, and delete failures are logged and shown as a toast.
 */
package cylanor.chase.employee.MALocal

import android.util.Log
import com.fenvezo.core.utils.ToastUtils
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import cylanor.chase.employee.App

class MARep(app: App){

    private var db: AppDataBase? = null

    init {
        db = AppDataBase.getDatabase(app)
    }

    fun addAttendanceToDb(localAttendance: LocalAttendance, callback: () -> Unit){
        Observable.fromCallable {
            db?.localAttendaceAbstractFun()?.insert(localAttendance)
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe({
            callback()
        }){
         }
    }

    fun getAttendanceList(): Maybe<List<LocalAttendance>>? {
        return db?.localAttendaceAbstractFun()?.getLocalAttendance()
    }

    fun deleteAttendance(id: Long?) {

        Log.i("MARep", id.toString())
        Observable.fromCallable<Unit> {
           // A null id skips the delete but still reaches the empty success handler.
           id?.let {
               Log.i("MARep", id.toString())
               db?.localAttendaceAbstractFun()?.deleteAttendance(id)
           }
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({

            }, {
                Log.e("MARep",it.localizedMessage,it)
                ToastUtils.shortToast(App.instance, "attendance not deleted = ${it.localizedMessage}")
            })

    }


}
