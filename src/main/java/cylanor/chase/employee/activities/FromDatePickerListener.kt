/*
 * Writes the date picked in a dialog onto that dialog's fromDate button and into the activity's
 * dateFrom, so both hold the same raw string.
 */
package cylanor.chase.employee.activities

import android.app.Dialog
import androidx.appcompat.widget.AppCompatButton
import cylanor.chase.employee.R
import cylanor.chase.employee.widgets.MyDatePicker

class FromDatePickerListener(
    private val dialog: Dialog, private val activity: ServiceTeamActivity
) : MyDatePicker.DatePickerResultListener() {
    override fun onDateSelect(date: String) {
        super.onDateSelect(date)
        dialog.findViewById<AppCompatButton>(R.id.fromDate).text = date
        activity.dateFrom = date;
    }
}
