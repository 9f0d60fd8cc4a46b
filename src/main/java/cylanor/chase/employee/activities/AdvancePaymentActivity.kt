/*
 * Shows a form where the user picks a start and an end date from date-picker dialogs, then taps a
 * submit button. Each pick writes the chosen date string onto the button that opened the picker
 * and into the start or end property, so the submit step can read the last choice. The action
 * bar's up arrow is routed to the back action.
 */
package cylanor.chase.employee.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import com.google.android.material.button.MaterialButton

import cylanor.chase.employee.R
import cylanor.chase.employee.widgets.MyDatePicker

class AdvancePaymentActivity : BaseActivity() {

    companion object {
        /**
         * Opens the screen from any Context with no extras, so both dates begin unset.
         */
        fun start(context: Context) {
            Intent(context, AdvancePaymentActivity::class.java).run {
                context.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_advance_payment)
        clicks()
        title = "Add advance payment"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun clicks() {
        findViewById<MaterialButton>(R.id.startDate).setOnClickListener {
            val picker = MyDatePicker()
            // The anonymous subclass calls super.onDateSelect first, so the base listener's
            // handling runs before the label and field change.
            picker.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
                override fun onDateSelect(date: String) {
                    super.onDateSelect(date)
                    findViewById<MaterialButton>(R.id.startDate).text = date
                    start = date
                }
            })
            picker.show(supportFragmentManager, "DATE_PICKER")
        }
        findViewById<MaterialButton>(R.id.endDate).setOnClickListener {
            val picker = MyDatePicker()
            picker.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
                override fun onDateSelect(date: String) {
                    super.onDateSelect(date)
                    findViewById<MaterialButton>(R.id.endDate).text = date
                    end = date
                }
            })
            picker.show(supportFragmentManager, "DATE_PICKER")
        }
        findViewById<MaterialButton>(R.id.submitAdvancePaymment).setOnClickListener {
            createAdvancePayment()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // The up press is still passed to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Both stay null until the matching picker reports a date.
     */
    var start: String? = null
    var end: String? = null
    private fun createAdvancePayment() {

    }
}
