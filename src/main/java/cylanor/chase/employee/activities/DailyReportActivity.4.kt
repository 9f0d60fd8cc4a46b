package cylanor.chase.employee.activities

import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.Ref
import cylanor.chase.employee.R
import cylanor.chase.employee.callback.DailyReportContract
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.show
import cylanor.chase.employee.vmClasses.DailyRportVM
import cylanor.chase.employee.widgets.AttachmentWidget

class DailyReportActivity : BaseActivity(), DailyReportContract {
    private lateinit var dailyRportVM : DailyRportVM

    /**
     * statusCheckedINR is a shared mutable holder. The caller reads element later to learn the
     * status chosen here.
     */
    private fun onInterestedChecked(
        activity: DailyReportActivity,
        statusCheckedINR: Ref.ObjectRef<String>,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // On uncheck, only the plan, cheque and transaction views are hidden. The status string is
        // left unchanged, so it still holds the last value written.
        if (isChecked) {
            // Comparing with true treats a null value like false, so an unset flag takes the else
            // branch.
            if (activity.dailyRportVM.isIchhaPurti().get() == true) {
                activity.findViewById<TextView>(R.id.txtProductChosen).show()
                val planRg: RadioGroup = activity.findViewById(R.id.planRg)
                planRg.show()
                activity.findViewById<AppCompatSpinner>(R.id.chequeType).show()
                activity.findViewById<LinearLayout>(R.id.chequeFields).show()
                activity.findViewById<RadioGroup>(R.id.radioGroupPaymentDailyReport).visibility = View.VISIBLE
                activity.findViewById<LinearLayout>(R.id.addProductDetail).visibility = View.VISIBLE
                if (activity.dailyRportVM.isIchhaPurti().get() == true) {
                    activity.findViewById<LinearLayout>(R.id.commonForInterestedRegDone1).visibility = View.GONE
                    activity.findViewById<LinearLayout>(R.id.commonForInterestedRegDone2).visibility = View.GONE
                }
            } else {
                // The status is written only on this branch. When the flag is true,
                // statusCheckedINR keeps whatever value it held before.
                statusCheckedINR.element = "Registration Done"
                activity.findViewById<TextInputLayout>(R.id.quantityLayout).hint = "Add Quantity"
                activity.findViewById<LinearLayout>(R.id.interestedBtnsLayout).visibility = View.GONE
                activity.findViewById<TextView>(R.id.interestedMeetingHeading).visibility = View.GONE
                activity.findViewById<TextView>(R.id.paymentModeText).visibility = View.VISIBLE
                activity.findViewById<RadioGroup>(R.id.radioGroupPaymentDailyReport).visibility = View.VISIBLE
                activity.findViewById<LinearLayout>(R.id.notInterestedLayout).visibility = View.GONE
                activity.findViewById<LinearLayout>(R.id.addProductDetail).visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.probableClosingDateHeading).visibility = View.GONE
                activity.findViewById<AppCompatButton>(R.id.probableDate).visibility = View.GONE
            }
        } else {
            activity.findViewById<TextView>(R.id.txtProductChosen).hide()
            val planRg: RadioGroup = activity.findViewById(R.id.planRg)
            planRg.hide()
            activity.findViewById<AppCompatSpinner>(R.id.chequeType).hide()
            activity.findViewById<TextInputLayout>(R.id.transactionId).hide()
            activity.findViewById<LinearLayout>(R.id.chequeFields).hide()
        }
    }

    private fun onAddProductClick(activity: DailyReportActivity, view : View) {
        activity.addProduct()
    }

    /**
     * Payment-mode handlers act only when their button becomes checked, and do nothing on uncheck.
     * In a RadioGroup, the newly checked sibling's handler then sets the status and views.
     * statusCheckedCOC ends up holding "Cash", "Online" or "Cheque", whichever was checked last.
     */
    private fun onCashChecked(
        statusCheckedCOC: Ref.ObjectRef<String>,
        activity: DailyReportActivity,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked) {
            statusCheckedCOC.element = "Cash"
            // Cash needs no reference number, so the shared transactionId field is hidden.
            activity.findViewById<TextInputLayout>(R.id.transactionId).visibility = View.GONE
            activity.findViewById<AttachmentWidget>(R.id.chequeAttachmentWidget).visibility = View.GONE
        }
    }

    private fun onOnlineChecked(
        statusCheckedCOC: Ref.ObjectRef<String>,
        activity: DailyReportActivity,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked) {
            statusCheckedCOC.element = "Online"
            activity.findViewById<TextInputLayout>(R.id.transactionId).visibility = View.VISIBLE
            // transactionId is reused across modes, and only its hint tells the user what to
            // enter. Online and Cheque each set the hint again on every check, because the other
            // mode may have changed it.
            activity.findViewById<TextInputLayout>(R.id.transactionId).hint = "Transaction-id"
            activity.findViewById<AttachmentWidget>(R.id.chequeAttachmentWidget).visibility = View.GONE
            // The cheque bank, IFSC and branch fields are hidden here. Cheque shows them again
            // when it is checked.
            activity.findViewById<TextInputLayout>(R.id.chequeBankIfscLayout).visibility = View.GONE
            activity.findViewById<TextInputLayout>(R.id.chequeBankTxt).visibility = View.GONE
            activity.findViewById<TextInputLayout>(R.id.chequeBranchTxt).visibility = View.GONE
            activity.findViewById<TextInputLayout>(R.id.chequeAmountTxt).hint = "Amount"
        }
    }

    private fun onChequeChecked(
        statusCheckedCOC: Ref.ObjectRef<String>,
        activity: DailyReportActivity,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked) {
            statusCheckedCOC.element = "Cheque"
            // Cheque shows the attachment and bank fields, and the transactionId field asks for
            // the cheque number.
            activity.findViewById<AttachmentWidget>(R.id.chequeAttachmentWidget).visibility = View.VISIBLE
            activity.findViewById<TextInputLayout>(R.id.transactionId).visibility = View.VISIBLE
            activity.findViewById<TextInputLayout>(R.id.transactionId).hint = "Enter Cheque Number"
            activity.findViewById<TextInputLayout>(R.id.chequeBankIfscLayout).visibility = View.VISIBLE
            activity.findViewById<TextInputLayout>(R.id.chequeBankTxt).visibility = View.VISIBLE
            activity.findViewById<TextInputLayout>(R.id.chequeBranchTxt).visibility = View.VISIBLE
            activity.findViewById<TextInputLayout>(R.id.chequeAmountTxt).hint = "Amount"
        }
    }

}
