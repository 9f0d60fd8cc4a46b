/*
 * Records a picked meeting date on the activity's meetingDate button. The raw string is kept in
 * the button's tag, while M.getFormattedDate turns it into the text shown on the button.
 */
package cylanor.chase.employee.activities

import com.google.android.material.button.MaterialButton
import cylanor.chase.employee.R
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.widgets.MyDatePicker

class MeetingDatePickerListener(private val activity: ServiceTeamActivity) :
    MyDatePicker.DatePickerResultListener() {
    override fun onDateSelect(date: String) {
        super.onDateSelect(date)
        activity.findViewById<MaterialButton>(R.id.meetingDate).tag = date
        activity.findViewById<MaterialButton>(R.id.meetingDate).text =
            M.getFormattedDate(date);
    }
}
