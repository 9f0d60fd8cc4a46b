/*
 * ViewModel that passes attendance reads, inserts and deletes to an MARep built from App.instance
 * at creation. Reads return a Maybe that runs only when subscribed, and inserts report completion
 * through a callback.
 */
package cylanor.chase.employee.MALocal

import androidx.lifecycle.ViewModel
import io.reactivex.Maybe
import cylanor.chase.employee.App

class MALocallyVM : ViewModel() {

    private var rep: MARep? = null
    var attList: Maybe<List<LocalAttendance>>? = null

    init {
        rep = MARep(App.instance)
        getAttendanceList()
    }

    fun getAttendanceList(): Maybe<List<LocalAttendance>>? {
        return rep?.getAttendanceList()
    }


    fun addAttendanceToDb(localAttendance: LocalAttendance, callback: () -> Unit) =
        rep?.addAttendanceToDb(localAttendance, callback)

    fun deleteAttendanceById(uniqueId: Long?) = rep?.deleteAttendance(uniqueId)

}
