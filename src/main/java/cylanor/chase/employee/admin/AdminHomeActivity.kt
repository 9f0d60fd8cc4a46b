/*
 * Turns a dashboard page number into a screen launch; only page 3 does anything, and every other
 * number is ignored.
 */
package cylanor.chase.employee.admin

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import cylanor.chase.employee.App

/**
 * What the admin dashboard's pie chart still calls of the admin home: currentItem(page) shows one
 * of its pages. Every slice of the chart (today's attendance) asks for 3, the attendance item of
 * the admin's reports (ExportReportsActivity numbers them so), so page 3 opens today's attendance
 * report (ExportAndView, today's present employees).
 */
object AdminHomeActivity {
    fun currentItem(page: Int) {
        if (page == 3) {
            // Today's date from the device clock, in the year-month-day form the report launcher
            // is given.
            val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().time)
            ExportAndView.startFromAdminDashBoardAttendance(App.getInstance(), today, null)
        }
    }
}
