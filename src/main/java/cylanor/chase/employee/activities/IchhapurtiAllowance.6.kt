package cylanor.chase.employee.activities

import android.app.Dialog
import android.text.TextUtils
import android.util.Log
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText
import com.mynameismidori.currencypicker.CurrencyPicker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.ChargesAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.callback.DailyReportContract
import cylanor.chase.employee.models.SingleAttachment
import cylanor.chase.employee.utils.M

class IchhapurtiAllowance : BaseActivity(), DailyReportContract {

    private var chargeAdapter: ChargesAdapter? = null

    /** type of the attachment currently being uploaded. */
    private var attachmentType: ATTACHMENTTYPE? = null

    /** for all activity use*/
    private val disposable = CompositeDisposable()

    /** for adding attachment id of Allowance. */
    private var modAttachId = arrayListOf<String>()
    private var chargesAttachId = arrayListOf<String>()
    private var giftAttachId = arrayListOf<String>()
    private var otherAttachId = arrayListOf<String>()

    enum class ATTACHMENTTYPE {
        TRANSPORTATION_MODE,
        GIFT,
        OTHERS,
        CHARGES,
        HOTEL_STAY,
        TRAVEL,
    }

    /**
     * FOR CUSTOM CONFIRM ALLOWANCE POPUP.
     * */
    private fun dialogOpen() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.poopup_confirm_allowance)
        // Set after setContentView so the popup spans the full screen width.
        dialog.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT

        // All progress,button and view of popup.
        val cancelDialog = dialog.findViewById<ImageView>(R.id.cancelDialog)
        val confirmCheckedBox = dialog.findViewById<CheckBox>(R.id.checkBox)
        val closeBtn = dialog.findViewById<Button>(R.id.close)
        val confirmBtn = dialog.findViewById<Button>(R.id.confirm)
        val progressBar = dialog.findViewById<ProgressBar>(R.id.progressBar2)
        // Confirm stays disabled until the checkbox is ticked. Unticking disables it again and
        // shows a reminder.
        confirmBtn.isEnabled = false

        cancelDialog.setOnClickListener {
            dialog.dismiss()
        }

        closeBtn.setOnClickListener {
            dialog.dismiss()
        }

        confirmCheckedBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                confirmBtn.isEnabled = true
            } else {
                Toast.makeText(this, "Confirm Allowance details", Toast.LENGTH_SHORT).show()
                confirmBtn.isEnabled = false
            }
        }

        confirmBtn.setOnClickListener {
            // Disabled on tap so the allowance is not submitted twice while the request runs.
            confirmBtn.isEnabled = false
            // Both actions go through addAllowance, and any other action value leaves the button
            // disabled with nothing sent.
            if ("addAllowance".equals(action, true)) {
                addAllowance(progressBar, confirmBtn)
            } else if ("updateAllowance".equals(action, true)) {
                addAllowance(progressBar, confirmBtn)
            }
        }

        dialog.show()
    }

    private fun calculateGrandTotal() {
        var gtl = 0.0
        val selectedRadio = findViewById<RadioGroup>(R.id.advacnceOrNormal).checkedRadioButtonId
        // In advance mode only the advance amount counts, and the charges, gift, others, hotel
        // stay and travel fields are ignored even if filled.
        if (selectedRadio == R.id.advance) {
            gtl = findViewById<TextInputEditText>(R.id.amountAdvance).text.toString().toDoubleOrNull() ?: 0.0
        } else {
            // Charges with a missing or non-numeric amount count as 0, so a list with "150", "abc"
            // and null sums to 150.0.
            val charge = chargeAdapter?.list?.map { it.amount?.toDoubleOrNull() ?: 0.0 }?.sum() ?: 0.0
            val gift = findViewById<TextInputEditText>(R.id.amountGift).text.toString().toDoubleOrNull() ?: 0.0
            val others = findViewById<TextInputEditText>(R.id.amountOther).text.toString().toDoubleOrNull() ?: 0.0
            // Hotel stay and travel are read back from the totals already shown on screen, so
            // those totals must be refreshed before this runs.
            val hotelStay = findViewById<TextView>(R.id.totalAmountHotelStay).text.toString().toDoubleOrNull() ?: 0.0
            val travel = findViewById<TextView>(R.id.amoutOfTravel).text.toString().toDoubleOrNull() ?: 0.0
            gtl = charge + gift + others + hotelStay + travel
        }
        // The total is cut to a whole number, not rounded, so 12.7 shows as 12.
        findViewById<TextView>(R.id.grandTotal).text = gtl.toInt().toString()
    }

    private fun calculateConsolidate() {
        val amount: Int
        val gift = if (TextUtils.isEmpty(findViewById<TextInputEditText>(R.id.amountGift).text.toString())) {
            0
        } else {
            // Empty text counts as 0. Any other text must be a whole number, because toInt throws
            // on input such as "12.5".
            findViewById<TextInputEditText>(R.id.amountGift).text.toString().toInt()
        }
        val other = if (TextUtils.isEmpty(findViewById<TextInputEditText>(R.id.amountOther).text.toString())) {
            0
        } else {
            findViewById<TextInputEditText>(R.id.amountOther).text.toString().toInt()
        }
        val hotelStayTotal =
                if (!TextUtils.isEmpty(findViewById<TextView>(R.id.totalAmountHotelStay).text.toString())) {
                    findViewById<TextView>(R.id.totalAmountHotelStay).text.toString().toInt()
                } else {
                    0
                }
        // The consolidated amount is gift plus others plus hotel stay only. Charges and travel are
        // left out.
        amount = gift + other + hotelStayTotal
        findViewById<TextView>(R.id.consolidateAmount).text = amount.toString()
        // Runs last so the grand total uses the consolidated figures just written.
        calculateGrandTotal()
    }

    // for modification
    private var action: String? = null


    /**
     * Uploading single attachment.
     *
     * @param tableName for table where the attachment is uploading
     *                      ex. those are added in enum class.
     * @param path of uploading file.
     * */
    private fun uploadAttachments(tableName: String, path: String) {
        // Added to the shared disposable so the pending upload can be cleared together with the
        // activity's other requests.
        disposable.add(
            APIService.getEmployeeApi().uploadSingleAttachment(
                M.createPart("attachment", path),
                M.createPartFromString(tableName)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ it: SingleAttachment? ->

                    if (it != null) {
                        if (it.success == "1") {
                            if (!TextUtils.isEmpty(it.id)) {
                                // The list is chosen from attachmentType when the response
                                // arrives, not when the upload started. IDs for HOTEL_STAY and
                                // TRAVEL are not kept in any list.
                                when (attachmentType) {
                                    ATTACHMENTTYPE.TRANSPORTATION_MODE -> modAttachId.add(it.id!!)
                                    ATTACHMENTTYPE.CHARGES -> chargesAttachId.add(it.id!!)
                                    ATTACHMENTTYPE.GIFT -> giftAttachId.add(it.id!!)
                                    ATTACHMENTTYPE.OTHERS -> otherAttachId.add(it.id!!)
                                    else -> {}
                                }
                                Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this, null, Toast.LENGTH_SHORT).show()
                    }
                }
                ) {
                    Log.e("IchhapurtiAllowance", it.message, it)
                    // An IOException is taken to mean no network, and any other error shows its
                    // own message.
                    if (it is IOException) {
                        Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
                    }
                }
        )
    }

    private fun onCurrencySelected() {
        val picker = CurrencyPicker.newInstance("Select Currency")

        // The same currency code is written to both the hotel stay field and the general currency
        // field.
        picker.setListener { name, code, symbol, flagDrawableResID ->
            findViewById<TextView>(R.id.currencyHotelStay).text = code
            findViewById<TextView>(R.id.textOfCurrency).text = code
            picker.dismiss()
        }
        picker.show(supportFragmentManager, "CURRENCY_PICKER")
    }
}
