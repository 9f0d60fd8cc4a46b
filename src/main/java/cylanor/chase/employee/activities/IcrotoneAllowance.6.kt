package cylanor.chase.employee.activities

import android.app.Dialog
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText
import com.mynameismidori.currencypicker.CurrencyPicker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.callback.DailyReportContract
import cylanor.chase.employee.utils.M

class IcrotoneAllowance : BaseActivity(), DailyReportContract {

    private val disposable = CompositeDisposable()
    private var action: String? = null
    private var modAttachId = ArrayList<String>()
    private var chargesAttachId = ArrayList<String>()
    private var giftAttachId = ArrayList<String>()
    private var otherAttachId = ArrayList<String>()
    private var attachmentType: ATTACHMENTTYPE? = null

    enum class ATTACHMENTTYPE {
        TRANSPORTATION_MODE,
        GIFT,
        OTHERS,
        CHARGES,
        HOTEL_STAY,
        TRAVEL
    }

    private fun dialogOpen() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.poopup_confirm_allowance)
        val window = dialog.window
        val lp = window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        val close: ImageView = dialog.findViewById(R.id.close_poopup)
        val checkbox: CheckBox = dialog.findViewById(R.id.confirm_checkbox)
        val cancel: Button = dialog.findViewById(R.id.cancel)
        val confirm: Button = dialog.findViewById(R.id.confirm)
        val progressBar: ProgressBar = dialog.findViewById(R.id.progressBar2)
        // Confirm stays disabled until the checkbox is ticked; unticking it disables confirm again
        // and shows a reminder toast.
        confirm.isEnabled = false
        close.setOnClickListener {
            dialog.dismiss()
        }
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        checkbox.setOnCheckedChangeListener { _, b ->
            if (b) {
                confirm.isEnabled = true
            } else {
                Toast.makeText(this@IcrotoneAllowance, "Confirm Allowance details", Toast.LENGTH_SHORT).show()
                confirm.isEnabled = false
            }
        }
        confirm.setOnClickListener {
            // Confirm is disabled before the request starts so repeated taps cannot send the
            // allowance twice; addAllowance receives the button.
            confirm.isEnabled = false
            // Both the add and the update action call addAllowance. Any other action value,
            // including null, does nothing and leaves confirm disabled.
            if ("addAllowance".equals(action, true)) {
                addAllowance(progressBar, confirm)
            } else if ("updateAllowance".equals(action, true)) {
                addAllowance(progressBar, confirm)
            }
        }
        dialog.show()
    }

    private fun calculateConsolidate() {
        // Blank fields count as 0, so an empty form gives a consolidated amount of 0. Text that is
        // not a whole number makes toInt() throw NumberFormatException; for example "12.5" throws.
        // Gift 100, other 50 and stay 250 give 400.
        val giftamount = if (TextUtils.isEmpty(findViewById<TextInputEditText>(R.id.amountGift).text.toString())) 0 else findViewById<TextInputEditText>(R.id.amountGift).text.toString().toInt()
        val other = if (TextUtils.isEmpty(findViewById<TextInputEditText>(R.id.amountOther).text.toString())) 0 else findViewById<TextInputEditText>(R.id.amountOther).text.toString().toInt()
        val stayAmount = if (TextUtils.isEmpty(findViewById<TextView>(R.id.totalAmountHotelStay).text.toString())) 0 else findViewById<TextView>(R.id.totalAmountHotelStay).text.toString().toInt()
        findViewById<TextView>(R.id.consolidateAmount).text = (giftamount + other + stayAmount).toString()
        // The grand total is recomputed after the consolidated amount is written, so it reads the
        // new value.
        calculateGrandTotal()
    }

    private fun uploadAttachments(tableName: String, path: String) {
        // observeOn/subscribeOn order does not matter here: the request runs on the io scheduler
        // and the callbacks, which touch views and show toasts, run on the main thread.
        disposable.add(APIService
            .getEmployeeApi()
            .uploadSingleAttachment(M.createPart("attachment", path), M.createPartFromString(tableName))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ attachment ->
                if (attachment != null) {
                    // success is compared as the string "1"; any other value, including null,
                    // takes the failure branch and shows only the server message.
                    if ("1" == attachment.success) {
                        if (!TextUtils.isEmpty(attachment.id)) {
                            // The returned id is filed under whatever attachmentType holds when
                            // the response arrives, not when the upload started; if the type
                            // changes while a request is in flight, the id lands in the other
                            // list.
                            when {
                                attachmentType === ATTACHMENTTYPE.TRANSPORTATION_MODE -> {
                                    modAttachId.add(attachment.id!!)
                                }
                                attachmentType === ATTACHMENTTYPE.CHARGES -> {
                                    chargesAttachId.add(attachment.id!!)
                                }
                                attachmentType === ATTACHMENTTYPE.GIFT -> {
                                    giftAttachId.add(attachment.id!!)
                                }
                                attachmentType === ATTACHMENTTYPE.OTHERS -> {
                                    otherAttachId.add(attachment.id!!)
                                }
                            }
                        }
                        Toast.makeText(this@IcrotoneAllowance, attachment.message, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this@IcrotoneAllowance, attachment.message, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this@IcrotoneAllowance, null, Toast.LENGTH_SHORT).show()
                }
            }, { error ->
                Log.e("IcrotoneAllowance", error.message, error)
                // An IOException is treated as lost connectivity and gets the fixed no-internet
                // text; any other error shows its own localized message.
                if (error is IOException) {
                    Toast.makeText(this@IcrotoneAllowance, R.string.no_internet, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this@IcrotoneAllowance, error.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            })
        )
    }

    private fun onCurrencySelected() {
        val picker = CurrencyPicker.newInstance("Select Currency")
        // The chosen currency code is written to both the hotel-stay field and the general
        // currency label, so the two always match.
        picker.setListener { _, currency, _, _ ->
            findViewById<TextView>(R.id.currencyHotelStay).text = currency
            findViewById<TextView>(R.id.textOfCurrency).text = currency
            picker.dismiss()
        }
        picker.show(supportFragmentManager, "CURRENCY_PICKER")
    }

}
