/*
 * Handles a tap on a dashboard pie slice by opening an ExportAndView screen chosen by the slice's
 * label. It passes the adapter's context and today's date string, and for Present and Absent it
 * also passes the sub-admin id.
 */
package cylanor.chase.employee.admin

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class PieChartValueSelectedListener(private val adp: DynamicAdminDashboardAdp) : OnChartValueSelectedListener {

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        val pEntry = e as PieEntry?
        val text = pEntry?.label
        // A null entry or label does nothing.
        if (text != null) {
            // Labels must match exactly. Any other label, or a null todayString, opens nothing.
            when (text) {
                "On Leave" -> if (adp.todayString != null) ExportAndView.onLeave(adp.ctx, adp.todayString)
                "Present" -> if (adp.todayString != null) ExportAndView.startFromAdminDashBoardAttendance(adp.ctx, adp.todayString, adp.subAdminId)
                "Absent" -> if (adp.todayString != null) ExportAndView.startFromAdminDashBoardAttendanceAbsent(adp.ctx, adp.todayString, adp.subAdminId)
            }
        }
    }

    /**
     * Clearing the selection does nothing.
     */
    override fun onNothingSelected() {

    }
}
