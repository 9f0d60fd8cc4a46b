/*
 * Routes taps on one history row to the matching detail screen, passing the row's created value as
 * the day. Each handler reads SessionPrefs when it runs to choose both the target activity and
 * whose records to show: the signed-in user's userId or the id given to this row. The two
 * ObservableFields copy the sales and PMS flags once at construction, for layout bindings.
 */
package cylanor.chase.employee.vmClasses

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import cylanor.chase.employee.activities.DailyStatusActivity
import cylanor.chase.employee.activities.GetAttendanceActivity
import cylanor.chase.employee.activities.LiaisonListActivity
import cylanor.chase.employee.activities.MedicalSalesListActivity
import cylanor.chase.employee.activities.SalesListActivity
import cylanor.chase.employee.activities.ServiceListActivity
import cylanor.chase.employee.models.HistorySub
import cylanor.chase.employee.utils.SessionPrefs

class HistoryAdapterVM(private val context: Context, historyData: HistorySub, internal var view: View, internal var id: String?) {
    /**
     * Snapshot taken when the row is built; later SessionPrefs changes do not update these fields,
     * though the click handlers read live values.
     */
    val salesEnable = ObservableField<Boolean>(SessionPrefs.getInstance().salesEnable)
    val medicalSalesEnable = ObservableField<Boolean>(SessionPrefs.getInstance().pmsEnable)
    var history: HistorySub? = historyData
        internal set

    /**
     * Sales-enabled sessions open the sales list, others the daily status screen. Employees view
     * their own userId and others view the row's id; the employee daily-status call passes no id
     * at all.
     */
    fun onCardClick() {
        if (SessionPrefs.getInstance().salesEnable) {
            if (SessionPrefs.getInstance().isEmployee) {
                SalesListActivity.startToViewFromHistory(context, history?.created, SessionPrefs.getInstance().userId)
            } else {
                SalesListActivity.startToViewFromHistory(context, history?.created, id)
            }
        } else {
            if (SessionPrefs.getInstance().isEmployee) {
                DailyStatusActivity.startHistory(context, history?.created)
            } else {
                DailyStatusActivity.startCompany(context, history?.created, id)
            }
        }
    }

    fun onCardClickCheckIn() {
        if (SessionPrefs.getInstance().salesEnable) {
            if (SessionPrefs.getInstance().isEmployee) {
                SalesListActivity.startToViewFromHistoryCheckinList(context, history?.created, SessionPrefs.getInstance().userId)
            } else {
                SalesListActivity.startToViewFromHistoryCheckinList(context, history?.created, id)
            }
        } else {
            if (SessionPrefs.getInstance().isEmployee) {
                DailyStatusActivity.startCheckIn(context, history?.created)
            } else {
                DailyStatusActivity.startCompanyCheckIn(context, history?.created, id)
            }
        }
    }

    /**
     * Without sales, both roles use startCompanyNotVisited and differ only in id, so an employee
     * passes their own userId.
     */
    fun onCardClickNotVisited() {
        if (SessionPrefs.getInstance().salesEnable) {
            if (SessionPrefs.getInstance().isEmployee) {
                SalesListActivity.startToViewFromHistoryNotCheckinList(context, history?.created, SessionPrefs.getInstance().userId)
            } else {
                SalesListActivity.startToViewFromHistoryNotCheckinList(context, history?.created, id)
            }
        } else {
            if (SessionPrefs.getInstance().isEmployee) {
                DailyStatusActivity.startCompanyNotVisited(context, history?.created, SessionPrefs.getInstance().userId)
            } else {
                DailyStatusActivity.startCompanyNotVisited(context, history?.created, id)
            }
        }
    }

    /**
     * Unlike the card handlers, these branch on admin or sub-admin rather than isEmployee, so a
     * user with neither flag takes the self branch. Attendance's self branch sends only the date.
     */
    fun onAttendanceClick() {
        if (SessionPrefs.getInstance().isAdmin || SessionPrefs.getInstance().isSubAdmin)
            GetAttendanceActivity.startForId(context, history?.created, id)
        else
            GetAttendanceActivity.start(context, history?.created)
    }

    fun onServiceClick() {
        if (SessionPrefs.getInstance().isAdmin || SessionPrefs.getInstance().isSubAdmin)
            ServiceListActivity.startToViewFromHistory(context, history?.created, id)
        else
            ServiceListActivity.startToViewFromHistory(context, history?.created, SessionPrefs.getInstance().userId)
    }

    /**
     * Both branches call startForAdmin, which takes the id before the date, the reverse of the
     * other starters.
     */
    fun onMedicalSaleClick() {
        if (SessionPrefs.getInstance().isAdmin || SessionPrefs.getInstance().isSubAdmin)
            MedicalSalesListActivity.startForAdmin(context, id, history?.created)
        else
            MedicalSalesListActivity.startForAdmin(context, SessionPrefs.getInstance().userId, history?.created)
    }

    fun onLiaisonClick() {
        if (SessionPrefs.getInstance().isAdmin || SessionPrefs.getInstance().isSubAdmin)
            LiaisonListActivity.startFromHistoryToView(context, history?.created, id)
        else
            LiaisonListActivity.startFromHistoryToView(context, history?.created, SessionPrefs.getInstance().userId)
    }

}
