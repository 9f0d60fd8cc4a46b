/*
 * Callback for a sub-employee pick that shows the chosen name as the text of the rshNameTV custom
 * spinner in DSRActivity.
 */
package cylanor.chase.employee.activities

import cylanor.chase.employee.R
import cylanor.chase.employee.models.subadmin.Sub_employee_list
import cylanor.chase.employee.utils.MyCustomSpinner

class OnSubEmployeeSelected(private val activity: DSRActivity) : (Sub_employee_list) -> Unit {
    override fun invoke(emp: Sub_employee_list) {
        activity.findViewById<MyCustomSpinner>(R.id.rshNameTV).setCustomSpinnerText(emp.name)
    }
}
