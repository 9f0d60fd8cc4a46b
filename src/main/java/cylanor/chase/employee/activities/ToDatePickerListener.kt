/*
 * Mirrors the from-date listener for the end of a range: the picked date is shown on the dialog's
 * toDate button and stored as the activity's dateTo.
 */
package cylanor.chase.employee.activities

import android.app.Dialog
import androidx.appcompat.widget.AppCompatButton
import cylanor.chase.employee.R
import cylanor.chase.employee.widgets.MyDatePicker

class ToDatePickerListener(private val dialog: Dialog, private val activity: ServiceTeamActivity) :
    MyDatePicker.DatePickerResultListener() {
    override fun onDateSelect(date: String) {
        super.onDateSelect(date)
        dialog.findViewById<AppCompatButton>(R.id.toDate).text = date
        activity.dateTo = date
    }
}
