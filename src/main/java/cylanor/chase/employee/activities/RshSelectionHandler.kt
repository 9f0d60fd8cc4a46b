/*
 * Callback for picking an employee on a DailyReportActivity: shows the choice's name in the
 * rshNameTV spinner and records its id.
 */
package cylanor.chase.employee.activities

import cylanor.chase.employee.R
import cylanor.chase.employee.models.subadmin.Sub_employee_list
import cylanor.chase.employee.utils.MyCustomSpinner

class RshSelectionHandler(private val activity: DailyReportActivity) :
    Function1<Sub_employee_list, Unit> {
    override fun invoke(employee: Sub_employee_list) {
        activity.findViewById<MyCustomSpinner>(R.id.rshNameTV).setCustomSpinnerText(employee.name)
        // The activity keeps this id for later use; only the spinner text is visual.
        activity.rshId = employee.id
    }
}
