package cylanor.chase.employee.activities

import android.Manifest
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.tbruyelle.rxpermissions2.RxPermissions
import com.mirozo.searchdialog.SearchDialog
import `in`.galaxyofandroid.spinerdialog.SpinnerDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlin.jvm.internal.Ref
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.callback.DailyReportContract
import cylanor.chase.employee.models.ProductListResponse
import cylanor.chase.employee.models.subadmin.Sub_employee_list
import cylanor.chase.employee.utils.Constants
import cylanor.chase.employee.utils.makeCall
import cylanor.chase.employee.utils.toast
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.vmClasses.DailyRportVM

/**
 * Part of the DailyReportActivity class: the view wiring for the daily report form.
 * This part sets up the click and check listeners for the payment, interest and
 * product controls, the sub-employee pickers, and the amount calculation.
 *
 * Members used here but declared in other parts:
 *   internal val action: String
 *   private fun submitAppoitnmentFn(statusCheckedINR: String?, statusCheckedCOC: String?)
 *   private fun openTimePicker()
 *   private fun openDatePicker()
 *   private fun probableClosingDate()
 *   private fun chequeDate()
 *   private fun nextChequeDate()
 *   private fun rshSelectionCallback(employee: Sub_employee_list)
 *   private fun asmSelectionCallback(employee: Sub_employee_list)
 *   private fun onAddProductButtonClicked(view: View)
 *   private fun onRegistrationDoneChecked(statusCheckedINR: Ref.ObjectRef<String>, button: CompoundButton, z: Boolean)
 *   private fun onCashChecked(statusCheckedCOC: Ref.ObjectRef<String>, button: CompoundButton, z: Boolean)
 *   private fun onOnlineChecked(statusCheckedCOC: Ref.ObjectRef<String>, button: CompoundButton, z: Boolean)
 *   private fun onChequeChecked(statusCheckedCOC: Ref.ObjectRef<String>, button: CompoundButton, z: Boolean)
 */
class DailyReportActivity : BaseActivity(), DailyReportContract {

    private var rxPermissions: RxPermissions? = null
    private var spinnerDialog: SpinnerDialog<ProductListResponse.ProductListModel>? = null
    var rshSpnr: SearchDialog<Sub_employee_list>? = null
    var asmSpnr: SearchDialog<Sub_employee_list>? = null
    private var countryId = "101"
    private var stateId: String? = null
    private var districtId: String? = null
    private var sDiscountType: String? = null
    private var productPrice: String? = null
    private val disposable = CompositeDisposable()
    private lateinit var dailyRportVM: DailyRportVM
    private var type: Type? = null
    /**
     * This holds an empty string until a probable closing date is chosen.
     */
    var probableClosingDate = ""

    enum class Type {
        COUNTRY,
        STATE,
        DISTRICT,
        VILLAGE
    }

    private fun onSelectProductsClicked(view: View) {
        RegistrationProductsActivity.start(this, dailyRportVM.selectedProducts, action)
    }

    private fun onDateClicked(view: View) {
        openDatePicker()
    }

    private fun onTimeClicked(view: View) {
        openTimePicker()
    }

    private fun onSpinnerClicked(view: View) {
        spinnerDialog?.showSpinnerDialog()
    }

    private fun onProbableClosingClicked(view: View) {
        probableClosingDate()
    }

    private fun onChequeDateClicked(view: View) {
        chequeDate()
    }

    private fun onNextChequeDateClicked(view: View) {
        nextChequeDate()
    }

    private fun onCallClicked(view: View) {
        // The number is read only after the permission result arrives, so it reflects the field at
        // the time of the grant, not at the time of the click.
        rxPermissions?.request(
            Manifest.permission.CALL_PHONE
        )?.subscribe(Consumer {
            // Only a granted permission leads to a call. An empty number shows a prompt instead of
            // dialling.
            if (it) {
                val phoneNo = findViewById<TextInputEditText>(R.id.autoCompleteMobileNo).text.toString()
                if (!TextUtils.isEmpty(phoneNo)) {
                    this.makeCall(phoneNo)
                } else {
                    this.toast("Enter concerned person phone number to make a call.")
                }
            } else {
                Toast.makeText(this, "Call permission denied.", Toast.LENGTH_SHORT).show()
            }
        })?.let { disposable.add(it) }
    }

    private fun onCountryClicked(view: View) {
        // The selection type is recorded before the picker opens, so the returned result can be
        // matched to the field that asked for it.
        type = Type.COUNTRY
        CommonSelectionActivity.start(this, Constants.COUNTRY, null)
    }

    private fun onStateClicked(view: View) {
        type = Type.STATE
        // States are requested for countryId, which starts as "101" until a country is chosen.
        CommonSelectionActivity.start(this, Constants.STATE, countryId)
    }

    private fun onDistrictClicked(view: View) {
        type = Type.DISTRICT
        // Districts and villages are requested with the current parent id, which is still null if
        // no state or district has been picked yet.
        CommonSelectionActivity.start(this, Constants.DISTRICT, stateId)
    }

    private fun onVillageClicked(view: View) {
        type = Type.VILLAGE
        CommonSelectionActivity.start(this, Constants.VILLAGE, districtId)
    }

    private fun onPaymentOptionChanged(group: RadioGroup, checkId: Int) {
        // Choosing "yes" hides the actual call details. Any other checked id shows them and forces
        // "no" on.
        if (checkId == R.id.yes) {
            findViewById<RadioButton>(R.id.yes).isChecked = true
            findViewById<TextInputLayout>(R.id.actualCallDetailsLayout).visibility = View.GONE
        } else {
            findViewById<RadioButton>(R.id.no).isChecked = true
            findViewById<TextInputLayout>(R.id.actualCallDetailsLayout).visibility = View.VISIBLE
        }
    }

    private fun onRshClicked(view: View) {
        rshSpnr?.showDialog()
    }

    private fun onAsmClicked(view: View) {
        asmSpnr?.showDialog()
    }

    private fun getSubEmployees() {
        // Adding the subscription to the shared disposable ties the request to the same container
        // that holds the call-permission subscription.
        disposable.add(
            APIService.getEmployeeApi().subAdminList(SessionPrefs.getInstance().realAdminId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The pickers are built only when the response reports success "1" and
                        // carries a list. Otherwise rshSpnr and asmSpnr keep their previous
                        // values, which may be null, so the RSH and ASM clicks do nothing.
                        if (it != null && "1".equals(it.success, ignoreCase = true) && it.sub_employee_list != null) {
                            rshSpnr =
                                SearchDialog(this,
                                    it.sub_employee_list!!.filter { employee -> "rsh".equals(employee.designation,
                                        ignoreCase = true) } as ArrayList<Sub_employee_list>,
                                    "Select RSH") { employee -> rshSelectionCallback(employee) }

                            asmSpnr =
                                SearchDialog(this,
                                    it.sub_employee_list!!.filter { employee -> !"rsh".equals(employee.designation,
                                        ignoreCase = true) } as ArrayList<Sub_employee_list>,
                                    "Select ASM") { employee -> asmSelectionCallback(employee) }
                        }
                    },
                    {
                        Log.e("DailyStatusActivity", "getSubEmployees: ", it)
                        // An IOException is treated as lost connectivity and shows the fixed
                        // no-internet message. Any other error shows its own message.
                        if (it is IOException) {
                            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
                        }
                    }))
    }

    // Calculate amount
    private fun calculateAmount() {
        // A missing or non-numeric price, quantity or discount counts as 0, so an empty field
        // gives a total of 0 instead of throwing.
        var amount = productPrice?.toFloatOrNull() ?: 0.0F
        val q = findViewById<TextInputEditText>(R.id.quantity).text.toString().toFloatOrNull() ?: 0.0F
        val d = findViewById<TextInputEditText>(R.id.discount).text.toString().toFloatOrNull() ?: 0.0F
        var total = amount * q

        // A zero or negative discount leaves the total at price times quantity. A discount larger
        // than the total can make the result negative.
        if (d > 0) { // Discount is given
            // Any discount type other than exactly "Amount", including null, is read as a
            // percentage. For example, price 200 and quantity 3 with discount 10 gives 600 - 60 =
            // 540 as a percentage, or 600 - 10 = 590 as an amount.
            if (sDiscountType != "Amount") {
                total -= d / 100 * total
            } else {
                total -= d
            }
        }
        findViewById<TextInputEditText>(R.id.amount).setText(total.toString())
    }

    private fun radioBtnsFunction() {
        // These holders are shared by all the check listeners below, so each listener writes the
        // latest choice into the same object. Their element stays null until a matching button is
        // checked.
        val statusCheckedINR = Ref.ObjectRef<String>()
        val statusCheckedCOC = Ref.ObjectRef<String>()

        findViewById<RadioButton>(R.id.interested).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                statusCheckedINR.element = "Interested"
                findViewById<LinearLayout>(R.id.notInterestedLayout).visibility = View.GONE
                findViewById<TextView>(R.id.paymentModeText).visibility = View.GONE
                findViewById<RadioGroup>(R.id.radioGroupPaymentDailyReport).visibility = View.GONE
                findViewById<LinearLayout>(R.id.addProductDetail).visibility = View.VISIBLE
                // The two shared blocks are hidden only when isIchhaPurti is exactly true. A null
                // or false value leaves their visibility unchanged.
                if (dailyRportVM.isIchhaPurti.get() == true) {
                    findViewById<LinearLayout>(R.id.commonForInterestedRegDone1).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.commonForInterestedRegDone2).visibility = View.GONE
                }
                findViewById<LinearLayout>(R.id.interestedBtnsLayout).visibility = View.VISIBLE
                findViewById<TextView>(R.id.interestedMeetingHeading).visibility = View.VISIBLE
                findViewById<TextView>(R.id.probableClosingDateHeading).visibility = View.VISIBLE
                findViewById<AppCompatButton>(R.id.probableDate).visibility = View.VISIBLE
                // In the interested state, the quantity field is relabelled as a potential value.
                findViewById<TextInputLayout>(R.id.quantityLayout).hint = "Potential value"
            }
        }

        findViewById<RadioButton>(R.id.notInterested).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // The not-interested branch does not restore the quantity hint or the payment
                // controls that the interested branch changed.
                statusCheckedINR.element = "Not Interested"
                findViewById<LinearLayout>(R.id.interestedBtnsLayout).visibility = View.GONE
                findViewById<TextView>(R.id.interestedMeetingHeading).visibility = View.GONE
                findViewById<LinearLayout>(R.id.addProductDetail).visibility = View.GONE
                findViewById<LinearLayout>(R.id.notInterestedLayout).visibility = View.VISIBLE
                findViewById<TextView>(R.id.probableClosingDateHeading).visibility = View.GONE
                findViewById<AppCompatButton>(R.id.probableDate).visibility = View.GONE
            }
        }

        findViewById<RadioButton>(R.id.registrationDone).setOnCheckedChangeListener { buttonView, isChecked ->
            onRegistrationDoneChecked(statusCheckedINR, buttonView, isChecked)
        }

        findViewById<AppCompatButton>(R.id.addProducBtn).setOnClickListener {
            onAddProductButtonClicked(it)
        }

        findViewById<RadioButton>(R.id.cash).setOnCheckedChangeListener { buttonView, isChecked ->
            onCashChecked(statusCheckedCOC, buttonView, isChecked)
        }

        findViewById<RadioButton>(R.id.online).setOnCheckedChangeListener { buttonView, isChecked ->
            onOnlineChecked(statusCheckedCOC, buttonView, isChecked)
        }

        findViewById<RadioButton>(R.id.cheque).setOnCheckedChangeListener { buttonView, isChecked ->
            onChequeChecked(statusCheckedCOC, buttonView, isChecked)
        }

        // This reads the holders once, at the moment the listeners are set up. A later check
        // updates the holders but does not repeat this call.
        submitAppoitnmentFn(statusCheckedINR.element, statusCheckedCOC.element)
    }
}
