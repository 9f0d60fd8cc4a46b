/*
 * Builds a dialog with one OK button. The button has no listener, so tapping it only dismisses the
 * dialog. An empty title leaves the dialog without one.
 */
package cylanor.chase.employee.activities

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Alerts of the daily report.
 */
object AlertDialogUtils {

    /**
     * Tells that the daily report changed: shows message, under title when one is given.
     */
    fun showDailyReportSwipeRefresh(context: Context, message: String?, title: String) {
        val builder = AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
        if (title.isNotEmpty()) builder.setTitle(title)
        builder.show()
    }
}
