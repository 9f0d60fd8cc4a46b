/*
 * Shows the platform time picker as a dialog fragment and passes the chosen time on as a string.
 */
package cylanor.chase.employee.widgets

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import java.util.Locale

/**
 * Time picker dialog, the counterpart of MyDatePicker. It opens on the current time and hands the
 * pick to the listener as "HH:mm:ss" (seconds always 00), the form M.getFormattedTime reads.
 */
class MyTimePicker : DialogFragment(), TimePickerDialog.OnTimeSetListener {

    /**
     * The listener is kept only in this field. A fragment that the system recreates starts with
     * none, and the ?. call below then drops the pick.
     */
    var timePickerResultListener: TimePickerResultListener? = null

    /**
     * The var already has a JVM setter of this name, so this function is renamed to avoid the
     * clash.
     */
    @JvmName("setResultListener")
    fun setTimePickerResultListener(timePickerResultListener: TimePickerResultListener) {
        this.timePickerResultListener = timePickerResultListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val c = Calendar.getInstance()
        // The dial follows the device's 12- or 24-hour setting, but the result is always 24-hour:
        // 2:05 PM gives "14:05:00".
        return TimePickerDialog(
            requireContext(), this, c[Calendar.HOUR_OF_DAY], c[Calendar.MINUTE],
            DateFormat.is24HourFormat(requireContext())
        )
    }

    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        timePickerResultListener?.onTimeSelect(
            String.format(Locale.getDefault(), "%02d:%02d:00", hourOfDay, minute)
        )
    }

    /**
     * The empty default lets a listener call super and override only what it needs.
     */
    abstract class TimePickerResultListener {
        open fun onTimeSelect(time: String) {}
    }
}
