/*
 * Date picker result listener that, after the base class handles the date, shows the picked string
 * in the endDate view and stores it as ExportAndView.end.
 */
package cylanor.chase.employee.admin

import android.widget.TextView

import cylanor.chase.employee.R
import cylanor.chase.employee.widgets.MyDatePicker

internal class EndDateListener(private val exportAndView: ExportAndView) : MyDatePicker.DatePickerResultListener() {

    override fun onDateSelect(date: String) {
        super.onDateSelect(date)
        exportAndView.findViewById<TextView>(R.id.endDate)
                .setText(date)
        exportAndView.end = date

    }

}
