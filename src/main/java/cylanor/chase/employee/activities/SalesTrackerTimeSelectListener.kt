/*
 * Saves a picked time raw as the activity's nextTime and shows it, formatted by M, in the
 * binding's nextTime view when bound.
 */
package cylanor.chase.employee.activities

import cylanor.chase.employee.utils.M
import cylanor.chase.employee.widgets.MyTimePicker

class SalesTrackerTimeSelectListener(
    private val activity: SalesTrackerActivity
) : MyTimePicker.TimePickerResultListener() {
    override fun onTimeSelect(time: String) {
        super.onTimeSelect(time)
        activity.nextTime = time
        activity.salesTrackerBinding?.nextTime
            ?.text = M.getFormattedTime(time)
    }
}
