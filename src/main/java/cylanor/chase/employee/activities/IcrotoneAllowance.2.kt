package cylanor.chase.employee.activities

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView

import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.ChargesAdapter
import cylanor.chase.employee.adpaters.ChargesModel
import cylanor.chase.employee.adpaters.TravelAllowanceAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.callback.DailyReportContract
import cylanor.chase.employee.dialogs.DisputeDialog
import cylanor.chase.employee.models.Allowance.AllowanceModel
import cylanor.chase.employee.utils.SessionPrefs

class IcrotoneAllowance : BaseActivity(), DailyReportContract {

    enum class ATTACHMENTTYPE { TRANSPORTATION_MODE, GIFT, OTHERS, CHARGES, HOTEL_STAY, TRAVEL }

    var allowanceModel: AllowanceModel? = null

    private var chargeAdapter: ChargesAdapter? = null
    private var attachmentType: ATTACHMENTTYPE? = null

    /**
     * Set only when a dispute is confirmed in the dialog; null until then.
     */
    private var disputeAmount: String? = null
    private var disputeRemarks: String? = null

    private fun cliks() {

        //region MORE TRAVEL

        findViewById<ImageView>(R.id.addMoreOfTravel).setOnClickListener {
            // A blank row starts the add flow; null as the second argument marks it as new rather
            // than an edit.
            onTravelClick(TravelAllowanceAdapter.TravelModel("", "", "", "", "", "", "", ""), null)
        }

        //endregion

        //region MORE CHARGES

        findViewById<ImageView>(R.id.addMoreOfCharges).setOnClickListener {
            // Same as travel: a blank charge with null asks for a new entry.
            onChargesClick(ChargesModel("", "", ""), null)
        }

        //endregion

        //region HOTEL STAY

        findViewById<RadioButton>(R.id.withFoodHotelStay).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<LinearLayout>(R.id.foodLayout).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.foodLayout).visibility = View.GONE
            }
        }

        // Both radio listeners set the food layout, so a switch between the two options ends with
        // the same visibility from either callback.
        findViewById<RadioButton>(R.id.withoutFoodHotelStay).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<LinearLayout>(R.id.foodLayout).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.foodLayout).visibility = View.VISIBLE
            }
        }

        // Unchecking only hides the stay fields; their values stay in place.
        findViewById<CheckBox>(R.id.stayAtHotelOrNot).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<LinearLayout>(R.id.stayAtHotelFields).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.stayAtHotelFields).visibility = View.GONE
            }
        }

        findViewById<TextInputEditText>(R.id.amountHotelStay).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (TextUtils.isEmpty(editable?.toString())) {
                    Snackbar.make(findViewById<NestedScrollView>(R.id.root), "Enter Stay Amount", Snackbar.LENGTH_LONG).show()
                    // With no stay amount the total is just the food amount, or 0 if the food
                    // field is empty or not a whole number.
                    val foodAmount = try { findViewById<TextInputEditText>(R.id.amountFoodHotelStay).text.toString().toInt() } catch (e: NumberFormatException) { 0 }
                    findViewById<TextView>(R.id.totalAmountHotelStay).text = "$foodAmount"
                } else {
                    val stayAmount = editable.toString()
                    val foodAmount = try { findViewById<TextInputEditText>(R.id.amountFoodHotelStay).text.toString().toInt() } catch (e: NumberFormatException) { 0 }
                    // The stay text is non-empty here but toInt() is not guarded, so an entry like
                    // "12.5" throws NumberFormatException, unlike the food field, which falls back
                    // to 0. Example: stay "1500", food "300" gives "1800".
                    findViewById<TextView>(R.id.totalAmountHotelStay).text = "${stayAmount.toInt() + foodAmount}"
                }
                // The hotel total is written before consolidating so the consolidation reads the
                // new value.
                calculateConsolidate()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        findViewById<TextInputEditText>(R.id.amountFoodHotelStay).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Food changes only touch the hotel total while the stay box is checked and the
                // with-food option is picked; otherwise the total and consolidation are left as
                // they are.
                if (findViewById<CheckBox>(R.id.stayAtHotelOrNot).isChecked && findViewById<RadioGroup>(R.id.rgGroupHotelStay).checkedRadioButtonId == R.id.withFoodHotelStay) {
                    if (TextUtils.isEmpty(editable?.toString())) {
                        Snackbar.make(findViewById<NestedScrollView>(R.id.root), "Enter food amount", Snackbar.LENGTH_LONG).show()
                        // With no food amount the total falls back to the stay amount alone.
                        val stayAmount = try { findViewById<TextInputEditText>(R.id.amountHotelStay).text.toString().toInt() } catch (e: NumberFormatException) { 0 }
                        findViewById<TextView>(R.id.totalAmountHotelStay).text = "$stayAmount"
                    } else {
                        val foodAmount = editable.toString()
                        val stayAmount = try { findViewById<TextInputEditText>(R.id.amountHotelStay).text.toString().toInt() } catch (e: NumberFormatException) { 0 }
                        // Food "300" with an empty stay field gives "300"; only the stay read is
                        // guarded against bad input.
                        findViewById<TextView>(R.id.totalAmountHotelStay).text = "${foodAmount.toInt() + stayAmount}"
                    }
                    calculateConsolidate()
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        //endregion

        //region GIFTS AND OTHER

        findViewById<TextInputEditText>(R.id.amountGift).addTextChangedListener(object : TextWatcher {
            // Gift and other amounts have no total of their own, so any edit goes straight to
            // consolidation.
            override fun afterTextChanged(s: Editable?) = calculateConsolidate()

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        findViewById<TextInputEditText>(R.id.amountOther).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = calculateConsolidate()

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The attachment type must be set before the picker opens so the result is filed under the
        // right section.
        findViewById<ImageView>(R.id.btnAdddGift).setOnClickListener {
            attachmentType = ATTACHMENTTYPE.GIFT
            onClickAttachment()
        }

        findViewById<ImageView>(R.id.btnAdddOther).setOnClickListener {
            attachmentType = ATTACHMENTTYPE.OTHERS
            onClickAttachment()
        }

        //endregion

        //region ATTACHMENTS

        findViewById<ImageView>(R.id.btn_add1).setOnClickListener {
            attachmentType = ATTACHMENTTYPE.HOTEL_STAY
            onClickAttachment()
        }

        //endregion

        //region DATE PICKER

        findViewById<MaterialButton>(R.id.toDate).setOnClickListener {
            openDatePickerTo()
        }

        findViewById<MaterialButton>(R.id.fromDate).setOnClickListener {
            openDatePickerFrom()
        }

        //endregion

        //region CURRENCY

        findViewById<TextView>(R.id.currencyHotelStay).setOnClickListener {
            onCurrencySelected()
        }

        //endregion

        //region ACCEPT / REJECT / DISPUTE

        when {
            // Admins always get reject reasons and dispute; sub-admins get them only with the
            // TA/DA permission; everyone else never sees them.
            SessionPrefs.getInstance().isAdmin -> {
                findViewById<LinearLayout>(R.id.reasonReject).visibility = View.VISIBLE
                findViewById<MaterialButton>(R.id.dispute).visibility = View.VISIBLE
            }
            SessionPrefs.getInstance().isSubAdmin -> {
                if (SessionPrefs.getInstance().hasPermissionTaDa()) {
                    findViewById<LinearLayout>(R.id.reasonReject).visibility = View.VISIBLE
                    findViewById<MaterialButton>(R.id.dispute).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.reasonReject).visibility = View.GONE
                    findViewById<MaterialButton>(R.id.dispute).visibility = View.GONE
                }
            }
            else -> {
                findViewById<LinearLayout>(R.id.reasonReject).visibility = View.GONE
                findViewById<MaterialButton>(R.id.dispute).visibility = View.GONE
            }
        }

        findViewById<MaterialButton>(R.id.accept).setOnClickListener {
            onAcceptClick()
        }

        findViewById<MaterialButton>(R.id.reject).setOnClickListener {
            onRejectClick()
        }

        findViewById<MaterialButton>(R.id.dispute).setOnClickListener {
            onDisputeClick()
        }

        //endregion

    }

    private fun calculateGrandTotal() {
        var grandTotal = 0.0
        // raw resource id of the advance option in the advance/normal group
        val advanceSelected = findViewById<RadioGroup>(R.id.advacnceOrNormal).checkedRadioButtonId == 2131296417

        // With the advance option checked only the advance amount counts; travel, charges, gifts,
        // other and hotel stay are ignored.
        grandTotal = if (advanceSelected) {
            findViewById<TextInputEditText>(R.id.amountAdvance).text?.toString()?.toDoubleOrNull() ?: 0.0
        } else {
            // Sums every charge row; a blank or non-numeric amount counts as 0.0, and a missing
            // adapter or list gives 0.0.
            val travelTotal = (chargeAdapter?.let { adapter ->
                adapter.list?.map { item ->
                    item.amount?.toDoubleOrNull() ?: 0.0
                }?.sum()
            } ?: 0.0)
            val giftSum = findViewById<TextInputEditText>(R.id.amountGift).text?.toString()?.toDoubleOrNull() ?: 0.0
            val otherSum = findViewById<TextInputEditText>(R.id.amountOther).text?.toString()?.toDoubleOrNull() ?: 0.0
            // An empty or non-numeric total reads as 0.0, so the hotel stay adds nothing until it
            // holds a number.
            val hotelStaySum = findViewById<TextView>(R.id.totalAmountHotelStay).text?.toString()?.toDoubleOrNull() ?: 0.0
            val tAmount = findViewById<TextView>(R.id.amoutOfTravel).text?.toString()?.toDoubleOrNull() ?: 0.0
            tAmount + (travelTotal + giftSum + otherSum + hotelStaySum)
        }
        // The total is cut toward zero, not rounded: 10.6 + 5.7 = 16.3 shows as "16".
        findViewById<TextView>(R.id.grandTotal).text = grandTotal.toInt().toString()

    }

    private fun onDisputeClick() {
        // The callback gets the edited model from the dialog, while the request id comes from this
        // activity's own allowanceModel.
        DisputeDialog(allowanceModel, fun(allowanceModel: AllowanceModel?) {
            disputeAmount = allowanceModel?.dispute_amount
            disputeRemarks = allowanceModel?.dispute_remarks
            // Results and errors are both ignored, so the screen gives no feedback on whether the
            // dispute was sent.
            APIService.employeeApi.disputeAllowance(this@IcrotoneAllowance.allowanceModel?.id, disputeAmount, disputeRemarks)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe { }
                    .subscribe({ }, { })
        }).show(supportFragmentManager, "DisputeDialog")
    }

}
