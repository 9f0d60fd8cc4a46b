/*
 * Saves a picked date raw as the activity's nextDate and shows it, formatted by M, in the
 * binding's nextDate view when bound.
 */
package cylanor.chase.employee.activities

import cylanor.chase.employee.utils.M
import cylanor.chase.employee.widgets.MyDatePicker

class SalesTrackerDateSelectListener(
    private val activity: SalesTrackerActivity
) : MyDatePicker.DatePickerResultListener() {
    override fun onDateSelect(date: String) {
        super.onDateSelect(date)
        activity.nextDate = date
        activity.salesTrackerBinding?.nextDate
            ?.text = M.getFormattedDate(date)
    }
}
