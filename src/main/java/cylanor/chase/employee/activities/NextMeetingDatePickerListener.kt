/*
 * Handles the next-meeting picker the same way: the raw picked string goes into the
 * nextMeetingDate button's tag, and its formatted form becomes the button's text.
 */
package cylanor.chase.employee.activities

import com.google.android.material.button.MaterialButton
import cylanor.chase.employee.R
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.widgets.MyDatePicker

class NextMeetingDatePickerListener(private val activity: ServiceTeamActivity) :
    MyDatePicker.DatePickerResultListener() {
    override fun onDateSelect(date: String) {
        super.onDateSelect(date)
        activity.findViewById<MaterialButton>(R.id.nextMeetingDate).tag = date
        activity.findViewById<MaterialButton>(R.id.nextMeetingDate).text =
            M.getFormattedDate(date);
    }
}
