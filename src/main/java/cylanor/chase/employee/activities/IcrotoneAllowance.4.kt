package cylanor.chase.employee.activities

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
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
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.AttachmentListAdapter
import cylanor.chase.employee.adpaters.ChargesModel
import cylanor.chase.employee.adpaters.TravelAllowanceAdapter
import cylanor.chase.employee.callback.DailyReportContract
import cylanor.chase.employee.models.Allowance.AllowanceModel
import cylanor.chase.employee.tasks.DownloadTask
import cylanor.chase.employee.utils.SessionPrefs

public class IcrotoneAllowance : BaseActivity(), DailyReportContract {

    private var allowanceAdapter: TravelAllowanceAdapter? = null
    private var chargesAdapter: AttachmentListAdapter? = null
    internal var allowanceModel: AllowanceModel? = null
    private var action: String? = null
    private lateinit var attachmentType: ATTACHMENTTYPE

    private fun onChargesClick(chargesModel: ChargesModel, position: Int?) {
        val context: Context = this
        val dialog1 = Dialog(context)
        getCharges(dialog1, chargesModel)
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog1.setContentView(R.layout.popup_charges_allowance)
        val window = dialog1.window
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        val addCharges = dialog1.findViewById<ImageView>(R.id.btnAdddCharges)
        val chooseFile = dialog1.findViewById<ImageView>(R.id.btnChooseFile)
        val amountCharges = dialog1.findViewById<EditText>(R.id.amountCharges)
        val remarksCharges = dialog1.findViewById<EditText>(R.id.remarksCharges)
        val spinnerCharges = dialog1.findViewById<Spinner>(R.id.spinnerCharges)
        val attachmentCharges = dialog1.findViewById<RecyclerView>(R.id.attachmentListCharges)
        val cancel = dialog1.findViewById<Button>(R.id.btn_cancel)
        val btnAdd = dialog1.findViewById<Button>(R.id.btn_add)

        addCharges.setOnClickListener {

            // Set before opening the picker so the chosen file is tagged as a charges attachment
            // rather than another section's.
            attachmentType = ATTACHMENTTYPE.CHARGES
            onClickAttachment()
        }
        // Attachments for a charge are shown as a single horizontal row.
        attachmentCharges.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        chargesAdapter = AttachmentListAdapter(context,
                action, null, DownloadTask.DownloadType.ALLOWANCE)
        attachmentCharges.adapter = chargesAdapter

        // Choosing a file here only closes the dialog.
        chooseFile.setOnClickListener { dialog1.dismiss() }
        cancel.setOnClickListener {
            dialog1.dismiss()
        }
        // A non-null position means an existing row is being edited, so its remarks and amount are
        // prefilled; a null position opens an empty form for a new row.
        if (position != null) {
            remarksCharges.setText(chargesModel.remarks)
            amountCharges.setText(chargesModel.amount)
        }
        btnAdd.setOnClickListener {

            // Spinner index 0 counts as "nothing chosen"; Add is refused with a toast until a real
            // charge type is picked, and the dialog stays open.
            if (spinnerCharges.selectedItemPosition == 0) {
                Toast.makeText(this@IcrotoneAllowance, "Select Charges", Toast.LENGTH_SHORT).show()
            } else {
                // Editing writes the three fields into the row at position in place; adding
                // appends a new ChargesModel built as (amount, remarks, charge type).
                if (position != null) {
                    chargeAdapter?.list?.get(position)?.remarks = remarksCharges.text.toString()
                    chargeAdapter?.list?.get(position)?.amount = amountCharges.text.toString()
                    chargeAdapter?.list?.get(position)?.charges = spinnerCharges.selectedItem.toString()
                    chargeAdapter?.notifyDataSetChanged()
                } else {
                    chargeAdapter?.add(ChargesModel(amountCharges.text.toString(), remarksCharges.text.toString(), spinnerCharges.selectedItem.toString()))
                    chargeAdapter?.notifyDataSetChanged()
                }
                // The dialog closes only after a successful add or edit, never when validation
                // fails.
                dialog1.dismiss()
            }
        }
        dialog1.show()
    }

    // Sums the kilometres and amounts of all travel rows; values that are not numbers count as zero.
    private fun calculateKms(isAmount: Boolean) {
        try {
            var km = 0
            var inr = 0
            // Requires allowanceAdapter to be set; with a null adapter the !! throws before any
            // total is shown.
            for (list in allowanceAdapter?.list!!) {
                // Rows with null or non-numeric text add nothing, e.g. km values "12", "abc" and
                // null give 12.
                val kmValue = list.km?.toIntOrNull() ?: 0
                km += kmValue

                val inrValue2 = list.inr?.toIntOrNull() ?: 0
                inr += inrValue2
            }
            findViewById<TextView>(R.id.kmOfTravel).text = km.toString()
            // The km total is always shown; the amount total is shown only when isAmount is true
            // and is cleared otherwise.
            if (isAmount)
                findViewById<TextView>(R.id.amoutOfTravel).text = inr.toString()
            else
                findViewById<TextView>(R.id.amoutOfTravel).text = ""
        } catch (exception: NumberFormatException) {
            exception.printStackTrace()
        }

        // Runs after the try block, so the consolidated figure is refreshed even when the totals
        // could not be computed.
        calculateConsolidate()
    }

    /**
     * Does nothing when there is no allowanceModel, leaving the form in its default state for a
     * new entry.
     */
    private fun modelNotNull() {
        if (allowanceModel != null) {

            // Any loaded allowance starts with all three billed boxes ticked, whatever the action.
            findViewById<AppCompatCheckBox>(R.id.billedCharges).isChecked = true
            findViewById<AppCompatCheckBox>(R.id.billedGift).isChecked = true
            findViewById<AppCompatCheckBox>(R.id.billedOther).isChecked = true

            // Only the "updateAllowance" and "view" actions change the form; any other action
            // keeps the defaults set above.
            if ("updateAllowance" == action) {
                findViewById<RadioButton>(R.id.normal).isEnabled = true
                findViewById<RadioButton>(R.id.advance).isEnabled = true
                findViewById<TextInputEditText>(R.id.amountAdvance).isEnabled = true
                findViewById<TextInputEditText>(R.id.remarksAdvance).isEnabled = true

                findViewById<TextInputEditText>(R.id.workStatus).isEnabled = true

                // The fields are enabled before setData fills them, so loaded values land in
                // editable fields.
                setData(allowanceModel)

                // Admins and sub-admins get the same result: the three parent sections are hidden
                // while editing.
                if (SessionPrefs.instance.isAdmin) {
                    findViewById<RelativeLayout>(R.id.parent1).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.parentGift).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.parentOther).visibility = View.GONE
                } else if (SessionPrefs.instance.isSubAdmin) {
                    findViewById<RelativeLayout>(R.id.parent1).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.parentGift).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.parentOther).visibility = View.GONE
                }
            } else if ("view" == action) {
                // "view" is read-only: submit and every input are disabled and the add-more
                // buttons are hidden, so no rows can be added.
                findViewById<AppCompatButton>(R.id.submit).isEnabled = false

                findViewById<RadioButton>(R.id.normal).isEnabled = false
                findViewById<RadioButton>(R.id.advance).isEnabled = false
                findViewById<TextInputEditText>(R.id.amountAdvance).isEnabled = false
                findViewById<TextInputEditText>(R.id.remarksAdvance).isEnabled = false

                findViewById<ImageView>(R.id.addMoreOfCharges).visibility = View.GONE
                setData(allowanceModel)

                findViewById<MaterialButton>(R.id.fromDate).isEnabled = false
                findViewById<MaterialButton>(R.id.toDate).isEnabled = false
                findViewById<TextInputEditText>(R.id.workStatus).isEnabled = false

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

                // These sections are hidden for every user in view mode, not only for admins.
                findViewById<RelativeLayout>(R.id.parent1).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.parentGift).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.parentOther).visibility = View.GONE

                findViewById<ImageView>(R.id.addMoreOfTravel).visibility = View.GONE
            }
        }
    }

    /**
     * Tells the shared attachment picker which form section a picked file belongs to.
     */
    enum class ATTACHMENTTYPE {
        TRANSPORTATION_MODE,
        GIFT,
        OTHERS,
        CHARGES,
        HOTEL_STAY,
        TRAVEL
    }
}
