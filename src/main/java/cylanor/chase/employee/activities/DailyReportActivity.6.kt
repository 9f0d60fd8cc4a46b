package cylanor.chase.employee.activities

import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import org.json.JSONObject
import cylanor.chase.employee.R
import cylanor.chase.employee.callback.DailyReportContract
import cylanor.chase.employee.utils.AppUtils
import cylanor.chase.employee.utils.Constants
import cylanor.chase.employee.vmClasses.DailyRportVM

class DailyReportActivity : BaseActivity(), DailyReportContract{

    private var action: String? = null
    private lateinit var dailyRportVM: DailyRportVM

    private fun radioButonsFunctionofAppointmentDetails() {
        var statusCheckedINR: String? = null
        val INR = findViewById<View>(R.id.intereseted) as RadioButton
        // Each listener only reacts to the checked transition; the unchecked callback of the
        // previously selected button is ignored, so the newly checked button alone sets all
        // visibilities.
        INR.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                statusCheckedINR = resources.getString(R.string.interested)


                findViewById<LinearLayout>(R.id.notInterestedLayout).visibility = View.GONE
                findViewById<TextView>(R.id.paymentModeText).visibility = View.GONE
                findViewById<RadioGroup>(R.id.radioGroupPaymentDailyReport).visibility = View.GONE

                // For the isIchhaPurti case the two shared interested/registration-done sections
                // are hidden; otherwise their visibility is left as it was.
                if (dailyRportVM.isIchhaPurti().get() ==true){
                    findViewById<LinearLayout>(R.id.commonForInterestedRegDone1).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.commonForInterestedRegDone2).visibility = View.GONE
                }

                findViewById<LinearLayout>(R.id.addProductDetail).visibility = View.VISIBLE

                findViewById<LinearLayout>(R.id.interestedBtnsLayout).visibility = View.VISIBLE
                findViewById<AppCompatButton>(R.id.probableDate).visibility = View.VISIBLE
                findViewById<TextView>(R.id.interestedMeetingHeading).visibility = View.VISIBLE

                // The same quantity field is relabelled per status: potential value when
                // interested, quantity when registration is done.
                findViewById<TextInputLayout>(R.id.quantityLayout).hint = getString(R.string.potential_value)



            }
        }
        val NOTINR= findViewById<View>(R.id.not_intereseted) as RadioButton
        // Not interested leaves the payment text and group untouched, so they stay as the previous
        // selection left them.
        NOTINR.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                statusCheckedINR = resources.getString(R.string.notInterested)
                findViewById<LinearLayout>(R.id.interestedBtnsLayout).visibility = View.GONE
                findViewById<AppCompatButton>(R.id.probableDate).visibility = View.GONE
                findViewById<TextView>(R.id.interestedMeetingHeading).visibility = View.GONE
                findViewById<LinearLayout>(R.id.addProductDetail).visibility = View.GONE
                findViewById<LinearLayout>(R.id.notInterestedLayout).visibility = View.VISIBLE




            }
        }


        val RS= findViewById<View>(R.id.registration_done) as RadioButton
        RS.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                statusCheckedINR = getString(R.string.registration_done)

                findViewById<TextInputLayout>(R.id.quantityLayout).hint = getString(R.string.add_quantity)

                findViewById<LinearLayout>(R.id.interestedBtnsLayout).visibility = View.GONE
                findViewById<AppCompatButton>(R.id.probableDate).visibility = View.GONE
                findViewById<TextView>(R.id.interestedMeetingHeading).visibility = View.GONE
                findViewById<TextView>(R.id.paymentModeText).visibility = View.VISIBLE
                findViewById<RadioGroup>(R.id.radioGroupPaymentDailyReport).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.notInterestedLayout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.addProductDetail).visibility = View.VISIBLE
                if (dailyRportVM.isIchhaPurti().get() ==true){
                    findViewById<LinearLayout>(R.id.commonForInterestedRegDone1).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.commonForInterestedRegDone2).visibility = View.GONE
                }

            }
        }
        findViewById<View>(R.id.addProduct).setOnClickListener(View.OnClickListener {
            addProduct()
        })
        //Payment related to coc data
        var statusCheckedCOC: String? = null
        val cash = findViewById<View>(R.id.cash) as RadioButton

        // Cash hides the transaction field; online and cheque show it with different hints, so its
        // content depends on which mode was last picked.
        cash.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                statusCheckedCOC = getString(R.string.cash)
                findViewById<TextInputLayout>(R.id.transactionId).visibility = View.GONE
            }
        }

        val online = findViewById<View>(R.id.online) as RadioButton
        online.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                statusCheckedCOC = getString(R.string.online)
                findViewById<TextInputLayout>(R.id.transactionId).visibility = View.VISIBLE
                findViewById<TextInputLayout>(R.id.transactionId).hint =
                    getString(R.string.transaction_id)

            }
        }

        val cheque = findViewById<View>(R.id.cheque) as RadioButton
        cheque.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                statusCheckedCOC = getString(R.string.cheque)
                findViewById<TextInputLayout>(R.id.transactionId).visibility = View.VISIBLE
                findViewById<TextInputLayout>(R.id.transactionId).hint =
                    getString(R.string.enter_cheque_id)

            }
        }


        // The status strings are read here once, before any radio button can be checked, so both
        // arguments are always null when passed; later taps update only the local vars, not what
        // the submit listener captured.
        submitAppoitnmentFn(statusCheckedINR, statusCheckedCOC)


    }

    private fun submitAppoitnmentFn(statusCheckedINR: String?, statusCheckedCOC: String?) {



        // Comparison ignores case, so any casing of the update action relabels the submit button.
        if(getString(R.string.update_lowercase).equals(action,true)){
            findViewById<MaterialButton>(R.id.submitAppointment).text=getString(R.string.update_appoitnment)
        }

        findViewById<MaterialButton>(R.id.submitAppointment).setOnClickListener {
            if (dailyRportVM.isInterValidData(statusCheckedINR,statusCheckedCOC)){

                val paramObject = JSONObject()
                paramObject.put(Constants.DO_DAILY_REPORT_SUBMIT_COMPONENT,Constants.DO_DAILY_REPORT_SUBMIT_METHOD)
                // Progress is set to true here and nothing in this method sets it back.
                dailyRportVM.submitingProgress.set(true)
                // Fields are read 500 ms after the tap, so edits made during that delay are
                // included in the payload.
                Handler().postDelayed({
                    AppUtils.log("Daily Report ",""+Constants.CUSTOMER_INFO)
                    Constants.CUSTOMER_INFO.possibleValue=findViewById<EditText>(R.id.potentialValue).text.toString().trim()
                    Constants.CUSTOMER_INFO.reference=findViewById<EditText>(R.id.reference).text.toString().trim()
                    // The customer info is stored under an empty-string key alongside the
                    // component/method entry.
                    paramObject.put("",Constants.CUSTOMER_INFO)
                    AppUtils.log("Daily Report ", ""+paramObject)
                    // The product list is cleared after logging, so a second submit starts with an
                    // empty list; products must be re-added before resubmitting.
                    Constants.CUSTOMER_INFO.listOfProductsByID.clear()
                },500)

            }
        }

    }
}
