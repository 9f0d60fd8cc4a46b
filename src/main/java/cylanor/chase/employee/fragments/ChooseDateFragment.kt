/*
 * Shows a dialog for picking a start date and an end date, filled in from the "start" and "end"
 * argument strings. Each field opens a DatePickerDialog that starts at that string's date. OK
 * passes the trimmed text of both fields to onChooseDateListener, and Reset passes two empty
 * strings. Each of these closes the dialog only when a listener is set, and the listener can be
 * set through the property or through setOnChooseDateListener before the dialog is shown.
 */
package cylanor.chase.employee.fragments

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import java.util.Locale
import cylanor.chase.employee.R
import cylanor.chase.employee.utils.M

class ChooseDateFragment : DialogFragment() {
    @set:JvmName("onChooseDateListenerProp") var onChooseDateListener: OnChooseDateListener? = null
    private var startDateValue: String? = ""
    private var endDateValue: String? = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_choose_date)
        dialog.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        M.getPopupWidth(activity!!, dialog)

        if (arguments != null) {
            startDateValue = arguments!!.getString("start")
            endDateValue = arguments!!.getString("end")
        }
        dialog.findViewById<TextView>(R.id.date_start).text = startDateValue
        dialog.findViewById<TextView>(R.id.date_end).text = endDateValue

        //get days array
        val sDateArr = M.getDaysArray(startDateValue!!)
        val eDateArr = M.getDaysArray(endDateValue!!)

        dialog.findViewById<TextView>(R.id.date_start).setOnClickListener {
            // The month is seeded as index minus one because DatePickerDialog counts months from
            // zero, so a stored month 3 opens as 2. The chosen date is written back as
            // %d-%02d-%02d with Locale.ENGLISH after adding 1 again. The seed arrays are not
            // updated, so reopening the picker starts from the argument date again.
            val datePickerDialog = DatePickerDialog(
                activity!!,
                { view, year, monthOfYear, dayOfMonth ->
                    dialog.findViewById<TextView>(R.id.date_start).text =
                        String.format(
                            Locale.ENGLISH, "%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth
                        )
                },
                sDateArr[0],
                sDateArr[1] - 1,
                sDateArr[2]
            )
            datePickerDialog.show()
        }
        // This works like the start picker but is seeded from the end argument and writes to the
        // end field.
        dialog.findViewById<TextView>(R.id.date_end).setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                activity!!,
                { view, year, monthOfYear, dayOfMonth ->
                    dialog.findViewById<TextView>(R.id.date_end).text =
                        String.format(
                            Locale.ENGLISH, "%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth
                        )
                },
                eDateArr[0],
                eDateArr[1] - 1,
                eDateArr[2]
            )
            datePickerDialog.show()
        }
        dialog.findViewById<MaterialButton>(R.id.btn_cancel).setOnClickListener {
            this@ChooseDateFragment.dismiss()
        }
        dialog.findViewById<MaterialButton>(R.id.btn_ok).setOnClickListener {
            // Without a listener, OK does nothing and the dialog stays open.
            if (onChooseDateListener != null) {
                onChooseDateListener!!.onDateSelect(
                    dialog.findViewById<TextView>(R.id.date_start).text.toString().trim { it <= ' ' },
                    dialog.findViewById<TextView>(R.id.date_end).text.toString().trim { it <= ' ' })
                this@ChooseDateFragment.dismiss()
            }
        }
        dialog.findViewById<TextView>(R.id.reset).setOnClickListener {
            if (onChooseDateListener != null) {
                // Reset reports two empty strings instead of the dates shown in the fields.
                onChooseDateListener!!.onDateSelect("", "")
                this@ChooseDateFragment.dismiss()
            }
        }

        return dialog
    }

    fun setOnChooseDateListener(onChooseDateListener: OnChooseDateListener) {
        this.onChooseDateListener = onChooseDateListener
    }

    interface OnChooseDateListener {
        fun onDateSelect(startDate: String, endDate: String)
    }
}
