/*
 * Shows a date picker dialog that opens on today's date and passes the chosen date to an optional
 * listener. The limit flags must be set before the dialog is created, because onCreateDialog reads
 * them only then. onDateSet formats the chosen date and then calls both listener callbacks in
 * turn.
 */
package cylanor.chase.employee.widgets

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import java.util.Locale

class MyDatePicker : DialogFragment(), DatePickerDialog.OnDateSetListener {

    /**
     * disable previous date
     * before today
     * */
    @set:JvmName("dateLimitedProp") var dateLimited = false


    /**
     * Maximum date - atThisTime
     */
    private var maxDateLimited = false

    /**
     * Date handler
     */
    @set:JvmName("datePickerResultListenerProp") var datePickerResultListener: DatePickerResultListener? = null

    /**
     * Date separator
     */
    private var separator = "-"


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val c = Calendar.getInstance()
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]
        val datePickerDialog =
            DatePickerDialog(requireContext(), this, year, month, day)
        if (dateLimited) {
            // Going back one second keeps today selectable while blocking every earlier day.
            datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
        }
        if (maxDateLimited) {
            // Going forward one second allows today but no later day.
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis() + 1000
        }
        return datePickerDialog
    }

    /**
     * The property setter is renamed on the JVM, so this method can use the setDateLimited name
     * without a signature clash.
     */
    fun setDateLimited(dateLimited: Boolean) {
        this.dateLimited = dateLimited
    }

    fun setMaxDateLimited(maxDateLimited: Boolean) {
        this.maxDateLimited = maxDateLimited
    }

    fun setSeparator(separator: String) {
        this.separator = separator
    }

    fun setDatePickerResultListener(datePickerResultListener: DatePickerResultListener) {
        this.datePickerResultListener = datePickerResultListener
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        // With no listener set, the chosen date is dropped.
        datePickerResultListener?.let {

            // The picker's months run 0 to 11, so one is added. For example, month 0 and day 5
            // with "-" give "-01-05" after the year.
            val date = String.format(
                Locale.getDefault(),
                "%d$separator%02d$separator%02d",
                year,
                month + 1,
                day
            )
            it.onDateSelect(date)
            // The numeric callback gets the same one-based month as the string.
            it.onDateSelect(day, month + 1, year)
        }
    }

    /**
     * Date interface
     */
    interface IDatePickerResultListener {

        /**
         * Date when date selected
         *
         * @param date
         */
        fun onDateSelect(date: String)

        /**
         * Date when date selected
         *
         * @param day
         * @param month
         * @param year
         */
        fun onDateSelect(day: Int, month: Int, year: Int)
    }

    /**
     * The empty defaults let a caller override only the callback it needs.
     */
    abstract class DatePickerResultListener : IDatePickerResultListener {
        override fun onDateSelect(date: String) {}

        override fun onDateSelect(day: Int, month: Int, year: Int) {}
    }
}
