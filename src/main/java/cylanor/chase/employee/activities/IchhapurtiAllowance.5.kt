package cylanor.chase.employee.activities

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import java.util.ArrayList
import cylanor.chase.employee.App
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.AttachmentListAdapter
import cylanor.chase.employee.adpaters.AttachmentListAdapter.ResumeModel
import cylanor.chase.employee.adpaters.ChargesAdapter
import cylanor.chase.employee.adpaters.ChargesModel
import cylanor.chase.employee.adpaters.TravelAllowanceAdapter
import cylanor.chase.employee.adpaters.TravelAllowanceAdapter.TravelModel
import cylanor.chase.employee.callback.DailyReportContract
import cylanor.chase.employee.models.Allowance.AllowanceModel
import cylanor.chase.employee.models.AllowanceBill
import cylanor.chase.employee.utils.DataProvider
import cylanor.chase.employee.utils.MyCustomSpinner
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.show

/**
 * Screen for viewing or editing one allowance claim; setData fills every section from a single
 * AllowanceModel and then styles the submit button by action and status.
 */
class IchhapurtiAllowance : BaseActivity(), DailyReportContract {
    private var allowanceBill: AllowanceBill? = null
    private var action: String? = null
    private var travelAdapter: AttachmentListAdapter? = null
    private var travelsAdapter: AttachmentListAdapter? = null
    private var chargessAdapter: AttachmentListAdapter? = null
    private var giftAdapter: AttachmentListAdapter? = null
    private var modAdapter: AttachmentListAdapter? = null
    private var otherAdapter: AttachmentListAdapter? = null
    private var hotelAdapter: AttachmentListAdapter? = null
    private var allowanceAdapter: TravelAllowanceAdapter? = null
    private var chargeAdapter: ChargesAdapter? = null
    private var disputeRemarks: String? = null
    private var disputeAmount: String? = null

    /**
     * A non-empty advance amount other than "0" selects advance mode and fills only the advance
     * fields; otherwise the normal sections are filled from comma-joined columns and attachment
     * lists. A null model takes the normal branch and leaves every field empty.
     */
    private fun setData(infoModel: AllowanceModel?) {
        // "0" counts as no advance, so a record saved with a zero advance still opens in normal
        // mode.
        if (!TextUtils.isEmpty(infoModel?.advanceAmount) && infoModel?.advanceAmount != "0") {
            findViewById<RadioButton>(R.id.advance).isChecked = true
            findViewById<RadioButton>(R.id.normal).isChecked = false
            findViewById<LinearLayout>(R.id.advanceLayout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.normalLayout).visibility = View.GONE

            findViewById<TextInputEditText>(R.id.remarksAdvance).setText(infoModel?.advanceRemarks)
            findViewById<TextInputEditText>(R.id.amountAdvance).setText(infoModel?.advanceAmount)

            if (!TextUtils.isEmpty(infoModel?.dispute_remarks)) {
                findViewById<LinearLayout>(R.id.disputeRemarksL).show()
                findViewById<TextView>(R.id.txtDisputeRemarks).setText(infoModel?.dispute_remarks)
            } else {
                findViewById<LinearLayout>(R.id.disputeRemarksL).hide()
            }
            if (!TextUtils.isEmpty(infoModel?.dispute_amount)) {
                findViewById<TextView>(R.id.disputeRemarksTitle).show()
                findViewById<LinearLayout>(R.id.disputeAmountL).show()
                findViewById<TextView>(R.id.txtDisputeAmount).setText(infoModel?.dispute_amount)
            } else {
                findViewById<LinearLayout>(R.id.disputeAmountL).hide()
            }
        } else {
            findViewById<RadioButton>(R.id.normal).isChecked = true
            findViewById<RadioButton>(R.id.advance).isChecked = false
            findViewById<LinearLayout>(R.id.advanceLayout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.normalLayout).visibility = View.VISIBLE


            var chargesAmount: Array<String> = arrayOf()
            val chargesRemarks: Array<String>
            val chargesName: Array<String>
            val chargesModels = ArrayList<ChargesModel>()

            // The three charge columns are parallel lists split on commas, so entry i of each
            // belongs to one charge. If amounts or remarks have fewer entries than names, the
            // indexing throws, the catch swallows it, and only the charges built before that point
            // reach the adapter.
            try {
                // An empty or null column still splits into one empty string, so a record with no
                // charges yields a single blank ChargesModel.
                chargesAmount = (infoModel?.charges_amount ?: "").split(",")
                    .toTypedArray()
                chargesRemarks = (infoModel?.charges_remarks ?: "").split(",")
                    .toTypedArray()
                chargesName = (infoModel?.charges ?: "").split(",")
                    .toTypedArray()
                // split always returns at least one element, so this test is always true and the
                // else loop never runs.
                if (chargesName.isNotEmpty()) {
                    for (i in chargesName.indices) {
                        chargesModels.add(
                            ChargesModel(
                                chargesAmount[i], chargesRemarks[i],
                                chargesName[i]
                            )
                        )
                    }
                } else {
                    for (i in chargesName.indices) {
                        chargesModels.add(
                            ChargesModel(
                                chargesAmount[i], chargesRemarks[i],
                                chargesName[i]
                            )
                        )
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            chargeAdapter?.addList(chargesModels)

            var killometers: Array<String> = arrayOf()
            var amountOfTravels: Array<String> = arrayOf()
            val travelModels = ArrayList<TravelModel>()

            // The run block lets each failing try stop travel parsing early through return@run
            // while the totals below still use whatever kilometres and amounts were already split.
            run {
                val source: Array<String>
                val destination: Array<String>

                val modeOfTransport: Array<String>
                val typeOfTravels: Array<String>

                try {
                    val sr = infoModel?.source ?: ""
                    val de = infoModel?.destination ?: ""
                    val km = infoModel?.killometers ?: ""

                    // Source, destination and kilometres are parallel comma lists; row i of each
                    // forms one travel leg.
                    source = sr.split(",").toTypedArray()
                    destination = de.split(",").toTypedArray()
                    killometers = km.split(",").toTypedArray()

                } catch (ex: Exception) {
                    ex.printStackTrace()
                    return@run
                }
                try {
                    val te = infoModel?.travel_type ?: ""
                    val mo = infoModel?.mode_transportation ?: ""
                    val am = infoModel?.travel_amount ?: ""

                    typeOfTravels = te.split(",").toTypedArray()
                    modeOfTransport = mo.split(",").toTypedArray()
                    amountOfTravels = am.split(",").toTypedArray()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    return@run
                }

                try {
                    val sd = infoModel?.travelStartDate ?: ""
                    val ed = infoModel?.travelEndDate ?: ""
                    val startDate = sd.split(",").toTypedArray()
                    val endDate = ed.split(",").toTypedArray()
                    // As with charges, split never returns an empty array, so the first loop
                    // always runs. A record without dates gives [""], and indexing endDate or
                    // startDate past index 0 throws when there are several legs.
                    if (startDate.isNotEmpty()) {
                        // The leg count comes from source; any column shorter than source throws
                        // at the missing index, and the legs added before it are kept.
                        for (i in source.indices) {
                            travelModels.add(
                                TravelModel(
                                    source[i],
                                    destination[i],
                                    killometers[i],
                                    amountOfTravels[i],
                                    typeOfTravels[i],
                                    startDate[i],
                                    endDate[i],
                                    modeOfTransport[i]
                                )
                            )
                        }
                    } else {
                        for (i in source.indices) {
                            travelModels.add(
                                TravelModel(
                                    source[i],
                                    destination[i],
                                    killometers[i],
                                    amountOfTravels[i],
                                    typeOfTravels[i],
                                    "",
                                    "",
                                    modeOfTransport[i]
                                )
                            )
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            // The total uses toIntOrNull, so blank or decimal entries count as 0 and never throw.
            // For "12,,3.5,8" the shown total is 20.
            try {
                var k = 0
                for (s in killometers) {
                    k += s.toIntOrNull() ?: 0
                }
                findViewById<TextView>(R.id.kmOfTravel).text = "${k}"
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            // Same rule as kilometres. For amounts "100,250" the total is 350, and decimal amounts
            // such as "99.50" are dropped, not rounded.
            try {
                var k = 0
                for (s in amountOfTravels) {
                    k += s.toIntOrNull() ?: 0
                }
                findViewById<TextView>(R.id.amoutOfTravel).text = "${k}"
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }


            allowanceAdapter?.addList(travelModels)

            // Transport attachments are added with no visibility change, unlike the other lists,
            // so their views keep whatever state the layout gives them.
            if (infoModel?.transport_attachments != null) {
                if (infoModel.transport_attachments!!.isNotEmpty()) {
                    for (title in infoModel.transport_attachments!!) {
                        modAdapter?.addItem(ResumeModel(title.id, title.attachment))
                    }
                }
            }

            // Each attachment section is hidden when its list is null or empty. Items are
            // appended, so calling setData twice on the same adapters duplicates them.
            if (infoModel?.charges_attachments != null) {
                if (infoModel.charges_attachments!!.isNotEmpty()) {
                    findViewById<RecyclerView>(R.id.attachmentListOfCharges).visibility =
                        View.VISIBLE
                    for (title in infoModel.charges_attachments!!) {
                        chargessAdapter?.addItem(ResumeModel(title.id, title.attachment))
                    }
                } else {
                    findViewById<RecyclerView>(R.id.attachmentListOfCharges).visibility = View.GONE
                }
            } else {
                findViewById<RecyclerView>(R.id.attachmentListOfCharges).visibility = View.GONE
            }
            // With no gift attachments, the billed checkbox is hidden and also unchecked, so a
            // stale checked state cannot stay in the form unseen.
            if (infoModel?.gift_attachments != null) {
                if (infoModel.gift_attachments!!.isNotEmpty()) {
                    for (title in infoModel.gift_attachments!!) {
                        giftAdapter?.addItem(ResumeModel(title.id, title.attachment))
                    }
                } else {
                    findViewById<LinearLayout>(R.id.attachmentRootGift).visibility = View.GONE
                    findViewById<AppCompatCheckBox>(R.id.billedGift).visibility = View.GONE
                    findViewById<AppCompatCheckBox>(R.id.billedGift).isChecked = false
                }
            } else {
                findViewById<LinearLayout>(R.id.attachmentRootGift).visibility = View.GONE
                findViewById<AppCompatCheckBox>(R.id.billedGift).visibility = View.GONE
                findViewById<AppCompatCheckBox>(R.id.billedGift).isChecked = false
            }
            if (infoModel?.other_attachments != null) {
                if (infoModel.other_attachments!!.isNotEmpty()) {
                    for (title in infoModel.other_attachments!!) {
                        otherAdapter?.addItem(ResumeModel(title.id, title.attachment))
                    }
                } else {
                    findViewById<LinearLayout>(R.id.attachmentRootOther).visibility = View.GONE
                    findViewById<AppCompatCheckBox>(R.id.billedOther).visibility = View.GONE
                    findViewById<AppCompatCheckBox>(R.id.billedOther).isChecked = false
                }
            } else {
                findViewById<LinearLayout>(R.id.attachmentRootOther).visibility = View.GONE
                findViewById<AppCompatCheckBox>(R.id.billedOther).visibility = View.GONE
                findViewById<AppCompatCheckBox>(R.id.billedOther).isChecked = false
            }

            if (infoModel?.stayAttachments != null) {
                if (infoModel.stayAttachments!!.isNotEmpty()) {
                    for (title in infoModel.stayAttachments!!) {
                        hotelAdapter?.addItem(ResumeModel(title.id, title.attachment))
                    }
                } else {
                    findViewById<LinearLayout>(R.id.attachment_root1).visibility = View.GONE
                    findViewById<TextView>(R.id.foodAttachment).visibility = View.GONE
                }
            } else {
                findViewById<LinearLayout>(R.id.attachment_root1).visibility = View.GONE
                findViewById<TextView>(R.id.foodAttachment).visibility = View.GONE
            }


            if (infoModel?.attachments != null) {
                if (infoModel.attachments!!.isNotEmpty()) {
                    findViewById<RecyclerView>(R.id.attachmentListOfTravels).visibility =
                        View.VISIBLE
                    // The same travel attachments feed both travelAdapter and travelsAdapter, so
                    // both lists show identical items.
                    for (title in infoModel.attachments!!) {
                        travelAdapter?.addItem(ResumeModel(title.id, title.attachment))
                        travelsAdapter?.addItem(ResumeModel(title.id, title.attachment))
                    }
                } else {
                    findViewById<RecyclerView>(R.id.attachmentListOfTravels).visibility = View.GONE
                }
            } else {
                findViewById<RecyclerView>(R.id.attachmentListOfTravels).visibility = View.GONE
            }

            findViewById<TextInputEditText>(R.id.remarksMOD).setText(infoModel?.transport_remarks)

            findViewById<TextInputEditText>(R.id.amountGift).setText(infoModel?.gift_amount)
            findViewById<TextInputEditText>(R.id.remarksGift).setText(infoModel?.gift_remarks)

            findViewById<TextInputEditText>(R.id.amountOther).setText(infoModel?.other_amount)
            findViewById<TextInputEditText>(R.id.remarksOther).setText(infoModel?.other_remarks)

            findViewById<TextInputEditText>(R.id.noOfDaysHotelStay).setText(infoModel?.number_of_days)
            findViewById<TextInputEditText>(R.id.amountHotelStay).setText(infoModel?.stay_amount)
            findViewById<TextInputEditText>(R.id.amountFoodHotelStay).setText(infoModel?.food_amount)
            findViewById<TextView>(R.id.totalAmountHotelStay).text = infoModel?.total_amount

            // Only the exact strings "Local" and "Outstation" select a radio button; any other
            // value leaves both in their layout default.
            if (infoModel?.allowance_area == "Local") {
                findViewById<RadioButton>(R.id.local).isChecked = true
            } else
                if (infoModel?.allowance_area == "Outstation") {
                    findViewById<RadioButton>(R.id.outStation).isChecked = true
                }
            if (!TextUtils.isEmpty(infoModel?.reason)) {
                findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).setText(infoModel?.reason)
                findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).visibility = View.VISIBLE
                findViewById<TextView>(R.id.allowanceRejectRsnTV).visibility = View.VISIBLE
            } else {
                findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).visibility = View.GONE
                findViewById<TextView>(R.id.allowanceRejectRsnTV).visibility = View.GONE
            }
            // A non-empty total_amount means the hotel stay section is in use; the checkbox and
            // fields follow it rather than number_of_days or stay_amount.
            if (!TextUtils.isEmpty(infoModel?.total_amount)) {
                findViewById<CheckBox>(R.id.stayAtHotelOrNot).isChecked = true
                findViewById<LinearLayout>(R.id.stayAtHotelFields).visibility = View.VISIBLE
                // In view mode the currency picker is hidden and only the stored currency text is
                // shown.
                if (action == "view") {
                    findViewById<TextView>(R.id.currencyHotelStay).visibility = View.GONE
                }
                findViewById<TextView>(R.id.textOfCurrency).text = infoModel?.currency
            } else {
                findViewById<CheckBox>(R.id.stayAtHotelOrNot).isChecked = false
                findViewById<LinearLayout>(R.id.stayAtHotelFields).visibility = View.GONE
            }
            // Food type matches only the exact strings "With Food" and "Without Food".
            if (infoModel?.food_type == "With Food") {
                findViewById<RadioButton>(R.id.withFoodHotelStay).isChecked = true
            } else
                if (infoModel?.food_type == "Without Food") {
                    findViewById<RadioButton>(R.id.withoutFoodHotelStay).isChecked = true
                }
            // This repeats the dispute handling of the advance branch, so the dispute rows show in
            // either mode.
            if (!TextUtils.isEmpty(infoModel?.dispute_remarks)) {
                findViewById<LinearLayout>(R.id.disputeRemarksL).show()
                findViewById<TextView>(R.id.txtDisputeRemarks).setText(infoModel?.dispute_remarks)
            } else {
                findViewById<LinearLayout>(R.id.disputeRemarksL).hide()
            }
            if (!TextUtils.isEmpty(infoModel?.dispute_amount)) {
                findViewById<TextView>(R.id.disputeRemarksTitle).show()
                findViewById<LinearLayout>(R.id.disputeAmountL).show()
                findViewById<TextView>(R.id.txtDisputeAmount).setText(infoModel?.dispute_amount)
            } else {
                findViewById<LinearLayout>(R.id.disputeAmountL).hide()
            }
        }
        // The action is checked before status, so in update mode the button keeps its active style
        // whatever the record's status is.
        if (action == "updateAllowance") {
            findViewById<AppCompatButton>(R.id.submit)
                .setBackgroundResource(R.drawable.btn_gradient)
            findViewById<AppCompatButton>(R.id.submit)
                .setTextColor(ContextCompat.getColor(App.instance, R.color.white))
        } else if ("1".equals(infoModel?.status, ignoreCase = true)) {
            findViewById<AppCompatButton>(R.id.submit).text = getString(R.string.alw_approved)
            findViewById<AppCompatButton>(R.id.submit)
                .setBackgroundResource(R.drawable.btn_gradient_green)
            findViewById<AppCompatButton>(R.id.submit)
                .setTextColor(ContextCompat.getColor(App.instance, R.color.white))
            findViewById<AppCompatButton>(R.id.submit).isActivated = true
            findViewById<TextView>(R.id.allowanceRejectRsnTV).visibility = View.GONE
            findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).visibility = View.GONE
            findViewById<LinearLayout>(R.id.reasonReject).visibility = View.GONE
        } else if ("2".equals(infoModel?.status, ignoreCase = true)) {
            findViewById<AppCompatButton>(R.id.submit).text = getString(R.string.alw_rejected)
            findViewById<AppCompatButton>(R.id.submit)
                .setBackgroundResource(R.drawable.btn_gradient_grey)
            findViewById<AppCompatButton>(R.id.submit)
                .setTextColor(ContextCompat.getColor(App.instance, R.color.colorPrimary))
            findViewById<TextView>(R.id.allowanceRejectRsnTV).visibility = View.VISIBLE
            findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.reasonReject).visibility = View.GONE
            if (!TextUtils.isEmpty(infoModel?.reason)) {
                findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).setText(infoModel?.reason)
            }
        } else
            if ("0".equals(infoModel?.status, ignoreCase = true)) {
                findViewById<AppCompatButton>(R.id.submit).text =
                    getString(R.string.waiting_approval)
                findViewById<AppCompatButton>(R.id.submit)
                    .setBackgroundResource(R.drawable.btn_gradient_grey)
                findViewById<AppCompatButton>(R.id.submit)
                    .setTextColor(ContextCompat.getColor(App.instance, R.color.black))
                if (SessionPrefs.instance.isAdmin()) {
                    if (!TextUtils.isEmpty(infoModel?.reason)) {
                        findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).setText(
                            infoModel?.reason
                        )
                        findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).visibility =
                            View.VISIBLE
                        findViewById<TextView>(R.id.allowanceRejectRsnTV).visibility =
                            View.VISIBLE
                    } else {
                        findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).visibility =
                            View.GONE
                        findViewById<TextView>(R.id.allowanceRejectRsnTV).visibility = View.GONE
                    }
                } else if (SessionPrefs.instance.isEmployee()) {
                    findViewById<TextView>(R.id.allowanceRejectRsnTV).visibility = View.GONE
                    findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).visibility =
                        View.GONE
                } else if (SessionPrefs.instance.isSubAdmin() && SessionPrefs.instance.hasPermissionTaDa()) {
                    if (!TextUtils.isEmpty(infoModel?.reason)) {
                        findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).setText(
                            infoModel?.reason
                        )
                        findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).visibility =
                            View.VISIBLE
                        findViewById<TextView>(R.id.allowanceRejectRsnTV).visibility =
                            View.VISIBLE
                    } else {
                        findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).visibility =
                            View.GONE
                        findViewById<TextView>(R.id.allowanceRejectRsnTV).visibility = View.GONE
                    }
                }
            } else {
                findViewById<AppCompatButton>(R.id.submit)
                    .setBackgroundResource(R.drawable.btn_gradient)
                findViewById<AppCompatButton>(R.id.submit)
                    .setTextColor(ContextCompat.getColor(App.instance, R.color.white))
            }
        // Date range, designation and dispute values are applied in both advance and normal mode.
        findViewById<MaterialButton>(R.id.fromDate).text = infoModel?.date_from
        findViewById<MaterialButton>(R.id.toDate).text = infoModel?.date_to
        // The dispute values are kept in fields so they stay available after setData returns.
        disputeRemarks = infoModel?.dispute_remarks
        disputeAmount = infoModel?.dispute_amount
        findViewById<MyCustomSpinner>(R.id.designationSpr)
            .setCustomSpinnerText(infoModel?.designation)

        // Apply the first allowance bill matching the record's designation
        val data = DataProvider.allowanceBills.filter {
            it.designation == infoModel?.designation
        }
        if (data.isNotEmpty()) {
            allowanceBill = data.first()
            applyBill()
        }
    }

}
