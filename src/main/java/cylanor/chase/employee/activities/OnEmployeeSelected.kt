/*
 * Callback for an employee pick in DSRActivity: puts the id into empID and the name into
 * selectColleagueTV, looking both views up on each call.
 */
package cylanor.chase.employee.activities

import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import cylanor.chase.employee.R
import cylanor.chase.employee.models.admin.EmployeeModel

class OnEmployeeSelected(private val activity: DSRActivity) : (EmployeeModel) -> Unit {
    override fun invoke(p1: EmployeeModel) {
        activity.findViewById<TextInputEditText>(R.id.empID).setText(p1.id)
        activity.findViewById<TextView>(R.id.selectColleagueTV).text = p1.name
    }
}
