/*
 * Filters the customer dropdown by returning the full constructor list for every constraint, then
 * asks the adapter to redraw.
 */
package cylanor.chase.employee.activities

import android.widget.Filter
import cylanor.chase.employee.models.IchhapurtiCustomerModel

class AutoCompleteClientFilter(private val appointmentList: List<IchhapurtiCustomerModel>,
                               private val adapter: AutoCompleteClientAdapter) : Filter() {
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val filterResults = FilterResults()
        filterResults.values = appointmentList
        filterResults.count = appointmentList.size
        return filterResults
    }

    /**
     * filterResults is not read here, so the adapter keeps its original list and is only told to
     * refresh.
     */
    override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {
        adapter.notifyDataSetChanged()
    }
}
