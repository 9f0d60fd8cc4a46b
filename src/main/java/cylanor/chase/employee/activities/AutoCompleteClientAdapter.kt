/*
 * Supplies customer models to an auto-complete dropdown as single-line rows, and hands filtering
 * to AutoCompleteClientFilter built over the same list.
 */
package cylanor.chase.employee.activities

import android.widget.ArrayAdapter
import android.widget.Filter
import cylanor.chase.employee.models.IchhapurtiCustomerModel

class AutoCompleteClientAdapter(private val appointmentList: List<IchhapurtiCustomerModel>, private val activity: DSRActivity) : ArrayAdapter<IchhapurtiCustomerModel>(activity, android.R.layout.simple_dropdown_item_1line, appointmentList){
    override fun getFilter(): Filter {
        return AutoCompleteClientFilter(appointmentList,this)
    }
}
