/*
 * Date picker result listener that, after the base class handles the date, shows the picked string
 * in the startDate view and stores it as ExportAndView.start.
 */
package cylanor.chase.employee.admin

import android.widget.TextView

import cylanor.chase.employee.R
import cylanor.chase.employee.widgets.MyDatePicker

internal class StartDateListener(private val exportAndView: ExportAndView) : MyDatePicker.DatePickerResultListener() {
    override fun onDateSelect(date: String) {
        super.onDateSelect(date)

        exportAndView.findViewById<TextView>(R.id.startDate)
                .setText(date)
        exportAndView.start = date
    }

}
