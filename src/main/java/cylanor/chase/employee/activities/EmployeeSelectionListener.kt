/*
 * Copies the id of the employee chosen in a spinner into the activity's empID field.
 */
package cylanor.chase.employee.activities

import android.view.View
import android.widget.AdapterView
import com.google.android.material.textfield.TextInputEditText
import cylanor.chase.employee.R
import cylanor.chase.employee.models.admin.EmployeeModel

class EmployeeSelectionListener(private val activity: DSRActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The nullable cast lets a missing selection through, putting null text into empID;
        // onNothingSelected leaves the field as it is.
        val selected = parent?.selectedItem as EmployeeModel?
        activity.findViewById<TextInputEditText>(R.id.empID).setText(selected?.id)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
