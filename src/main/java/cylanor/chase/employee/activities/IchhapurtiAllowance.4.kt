package cylanor.chase.employee.activities

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import java.util.ArrayList
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.AttachmentListAdapter
import cylanor.chase.employee.adpaters.ChargesModel
import cylanor.chase.employee.adpaters.TravelAllowanceAdapter
import cylanor.chase.employee.callback.DailyReportContract
import cylanor.chase.employee.models.Allowance.AllowanceModel
import cylanor.chase.employee.tasks.DownloadTask
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.MyCustomSpinner
import cylanor.chase.employee.utils.SessionPrefs

class IchhapurtiAllowance : BaseActivity(), DailyReportContract {

    private var allowanceModel: AllowanceModel? = null
    private var action: String? = null

    private var attachmentType: ATTACHMENTTYPE? = null

    enum class ATTACHMENTTYPE {
        TRANSPORTATION_MODE, GIFT, OTHERS, CHARGES, HOTEL_STAY, TRAVEL
    }

    private var allowanceAdapter: TravelAllowanceAdapter? = null
    private var chargesAdapter: AttachmentListAdapter? = null

    /**
     * Opens the add/edit popup for one charge row. A null position means a new row is added; a
     * non-null position edits the row at that index in the list.
     */
    private fun onChargesClick(chargesModel: ChargesModel, position: Int?) {
        val dialog = Dialog(this)
        getCharges(dialog, chargesModel)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_charges_allowance)
        val window = dialog.window
        val params = window?.attributes
        // Stretches the popup to full screen width. The attributes are null when the dialog has no
        // window, and then the default width stays.
        if (null != params) params.width = ViewGroup.LayoutParams.MATCH_PARENT
        val addMoreOfCharges = dialog.findViewById<ImageView>(R.id.btnAdddCharges)
        val close = dialog.findViewById<ImageView>(R.id.closeOfCharges)
        val amountCharges = dialog.findViewById<EditText>(R.id.amountCharges)
        val remarksCharges = dialog.findViewById<EditText>(R.id.remarksCharges)
        val spinnerCharges = dialog.findViewById<Spinner>(R.id.spinnerCharges)
        val attachmentListCharges = dialog.findViewById<RecyclerView>(R.id.attachmentListCharges)
        val cancel = dialog.findViewById<Button>(R.id.cancel)
        val submit = dialog.findViewById<Button>(R.id.submit)

        // Records which section the next attachment belongs to before the picker is started.
        addMoreOfCharges.setOnClickListener {
            attachmentType = ATTACHMENTTYPE.CHARGES
            onClickAttachment()
        }

        attachmentListCharges.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // A new adapter is made each time the popup opens, so its attachment list starts empty on
        // every open.
        chargesAdapter = AttachmentListAdapter(this, action, null, DownloadTask.DownloadType.ALLOWANCE)
        attachmentListCharges.adapter = chargesAdapter

        close.setOnClickListener { dialog.dismiss() }
        cancel.setOnClickListener { dialog.dismiss() }
        // When editing, remarks and amount are filled from the existing model. The spinner is not
        // pre-selected, so it starts on whatever item it defaults to.
        if (position != null) {
            remarksCharges.setText(chargesModel.getRemarks())
            amountCharges.setText(chargesModel.getAmount())
        }
        submit.setOnClickListener {
            // Index 0 of the charges spinner is the placeholder entry. Submit is refused until a
            // real charge type is picked.
            if (spinnerCharges.selectedItemPosition == 0) {
                Toast.makeText(this, "Select Charges", Toast.LENGTH_SHORT).show()
            } else {
                // When editing, the row at the given position is changed in place and the list is
                // refreshed. Otherwise a new ChargesModel is appended, built as (amount, remarks,
                // charge name).
                if (position != null) {
                    chargeAdapter?.list?.get(position)?.setRemarks(remarksCharges.text.toString())
                    chargeAdapter?.list?.get(position)?.setAmount(amountCharges.text.toString())
                    chargeAdapter?.list?.get(position)?.setCharges(spinnerCharges.selectedItem.toString())
                    chargeAdapter?.notifyDataSetChanged()
                } else {
                    chargeAdapter?.add(ChargesModel(amountCharges.text.toString(), remarksCharges.text.toString(), spinnerCharges.selectedItem.toString()))
                    chargeAdapter?.notifyDataSetChanged()
                }
                // Fires after both add and edit, and before dismiss, so subscribers see the
                // updated charge list.
                EventBus.getInstance().allowanceChargesObserver.onNext(true)
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Sums the km of all travel rows and shows the total. A blank, null or non-numeric km counts
     * as 0, so "12", "abc" and null give 12.
     */
    private fun calculateKms(hasAmount: Boolean) {
        try {
            // Assumes the travel adapter is already set. A null adapter throws here, and that
            // error is not caught by the NumberFormatException handler.
            val list: ArrayList<TravelAllowanceAdapter.TravelModel> = allowanceAdapter?.list!!
            var kms = 0
            for (traveling in list) {
                kms += traveling.km?.toIntOrNull() ?: 0
                // the rate is parsed but not used
                traveling.inr?.toIntOrNull() ?: continue
            }
            findViewById<TextView>(R.id.kmOfTravel).text = kms.toString()
            applyBill()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        // Runs even when the try block bails out, so the consolidated total is always refreshed.
        calculateConsolidate()
    }

    /**
     * Does nothing when there is no model. For an existing model the three billed boxes are always
     * checked first, and then the action decides between edit and read-only.
     */
    private fun modelNotNull() {
        if (allowanceModel != null) {
            findViewById<AppCompatCheckBox>(R.id.billedCharges).isChecked = true
            findViewById<AppCompatCheckBox>(R.id.billedGift).isChecked = true
            findViewById<AppCompatCheckBox>(R.id.billedOther).isChecked = true
            // In update mode the advance inputs are re-enabled before setData fills them.
            if ("updateAllowance" == action) {
                findViewById<RadioButton>(R.id.normal).isEnabled = true
                findViewById<RadioButton>(R.id.advance).isEnabled = true

                findViewById<TextInputEditText>(R.id.amountAdvance).isEnabled = true
                findViewById<TextInputEditText>(R.id.remarksAdvance).isEnabled = true

                setData(allowanceModel!!)
                // Admins and sub-admins get the same three sections hidden. Other users keep them
                // visible.
                if (SessionPrefs.getInstance().isAdmin) {
                    findViewById<RelativeLayout>(R.id.parent1).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.parentGift).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.parentOther).visibility = View.GONE

                } else if (SessionPrefs.getInstance().isSubAdmin) {
                    findViewById<RelativeLayout>(R.id.parent1).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.parentGift).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.parentOther).visibility = View.GONE
                }
            } else if ("view" == action) {
                // View mode is read-only: every input and the submit button are disabled. The
                // three sections and the add buttons are hidden whatever the role.
                findViewById<AppCompatButton>(R.id.submit).isEnabled = false
                findViewById<RadioButton>(R.id.normal).isEnabled = false
                findViewById<RadioButton>(R.id.advance).isEnabled = false
                findViewById<TextInputEditText>(R.id.amountAdvance).isEnabled = false
                findViewById<TextInputEditText>(R.id.remarksAdvance).isEnabled = false
                findViewById<MyCustomSpinner>(R.id.designationSpr).isEnabled = false
                findViewById<ImageView>(R.id.addMoreOfCharges).visibility = View.GONE
                setData(allowanceModel!!)
                findViewById<MaterialButton>(R.id.fromDate).isEnabled = false
                findViewById<MaterialButton>(R.id.toDate).isEnabled = false
                findViewById<TextInputEditText>(R.id.remarksMOD).isEnabled = false
                findViewById<TextInputEditText>(R.id.amountGift).isEnabled = false
                findViewById<TextInputEditText>(R.id.remarksGift).isEnabled = false
                findViewById<TextInputEditText>(R.id.amountOther).isEnabled = false
                findViewById<TextInputEditText>(R.id.remarksOther).isEnabled = false
                findViewById<CheckBox>(R.id.stayAtHotelOrNot).isEnabled = false
                findViewById<TextInputEditText>(R.id.noOfDaysHotelStay).isEnabled = false
                findViewById<RadioButton>(R.id.withFoodHotelStay).isEnabled = false
                findViewById<RadioButton>(R.id.withoutFoodHotelStay).isEnabled = false
                findViewById<TextView>(R.id.currencyHotelStay).isEnabled = false
                findViewById<TextInputEditText>(R.id.amountHotelStay).isEnabled = false
                findViewById<TextInputEditText>(R.id.amountFoodHotelStay).isEnabled = false
                findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).isEnabled = false
                findViewById<AppCompatCheckBox>(R.id.billedCharges).isEnabled = false
                findViewById<AppCompatCheckBox>(R.id.billedGift).isEnabled = false
                findViewById<AppCompatCheckBox>(R.id.billedOther).isEnabled = false
                findViewById<RelativeLayout>(R.id.parent1).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.parentGift).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.parentOther).visibility = View.GONE
                findViewById<ImageView>(R.id.addMoreOfTravel).visibility = View.GONE
            }
        }
    }
}
