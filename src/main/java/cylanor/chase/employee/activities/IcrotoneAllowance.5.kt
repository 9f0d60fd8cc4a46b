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
import cylanor.chase.employee.adpaters.ChargesAdapter
import cylanor.chase.employee.adpaters.ChargesModel
import cylanor.chase.employee.adpaters.TravelAllowanceAdapter
import cylanor.chase.employee.callback.DailyReportContract
import cylanor.chase.employee.models.Allowance.AllowanceModel
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.show
import cylanor.chase.employee.utils.SessionPrefs

class IcrotoneAllowance : BaseActivity(), DailyReportContract {

    private var allowanceAdapter: TravelAllowanceAdapter? = null
    private var disputeRemarks: String? = null
    private var disputeAmount: String? = null
    private var chargeAdapter: ChargesAdapter? = null
    private var chargessAdapter: AttachmentListAdapter? = null
    private var travelAdapter: AttachmentListAdapter? = null

    private var travelsAdapter: AttachmentListAdapter? = null
    private var otherAdapter: AttachmentListAdapter? = null
    private var hotelAdapter: AttachmentListAdapter? = null
    private var giftAdapter: AttachmentListAdapter? = null
    private var modAdapter: AttachmentListAdapter? = null

    private var action: String? = null

    private fun setData(item: AllowanceModel?) {

        // A non-empty advance amount other than the literal "0" switches the screen to the advance
        // layout. In that case every charge, travel, stay and attachment field further down is
        // left unpopulated.
        if (!TextUtils.isEmpty(item?.advanceAmount) && item?.advanceAmount != "0") {
            findViewById<RadioButton>(R.id.advance).isChecked = true
            findViewById<RadioButton>(R.id.normal).isChecked = false
            findViewById<LinearLayout>(R.id.advanceLayout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.normalLayout).visibility = View.GONE
            findViewById<TextInputEditText>(R.id.remarksAdvance).setText(item?.advanceRemarks)
            findViewById<TextInputEditText>(R.id.amountAdvance).setText(item?.advanceAmount)
            if (!TextUtils.isEmpty(item?.dispute_remarks)) {
                findViewById<LinearLayout>(R.id.disputeRemarksL).show()
                findViewById<TextView>(R.id.txtDisputeRemarks).text = item?.dispute_remarks
            } else {
                findViewById<LinearLayout>(R.id.disputeRemarksL).hide()
            }
            if (!TextUtils.isEmpty(item?.dispute_amount)) {
                // The shared title is shown only when an amount exists; the else branch leaves the
                // title's visibility unchanged.
                findViewById<TextView>(R.id.disputeRemarksTitle).show()
                findViewById<LinearLayout>(R.id.disputeAmountL).show()
                findViewById<TextView>(R.id.txtDisputeAmount).text = item?.dispute_amount
            } else {
                findViewById<LinearLayout>(R.id.disputeAmountL).hide()
            }

        } else {
            findViewById<RadioButton>(R.id.normal).isChecked = true
            findViewById<RadioButton>(R.id.advance).isChecked = false
            findViewById<LinearLayout>(R.id.advanceLayout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.normalLayout).visibility = View.VISIBLE
            var killometerList1 = arrayOf<String>()
            var amountList1 = arrayOf<String>()
            val travelModels = ArrayList<TravelAllowanceAdapter.TravelModel>()
            val item1 = ArrayList<ChargesModel>()
            // The charge and travel fields arrive as comma-separated parallel lists
            try {
                // An absent field becomes "" and splitting "" yields one empty entry, so a record
                // with no charges still produces a single blank ChargesModel row.
                val amount: List<String> = (item?.charges_amount ?: "").split(",")
                val remarks: List<String> = (item?.charges_remarks ?: "").split(",")
                val amounts: List<String> = (item?.charges ?: "").split(",")
                // Rows are indexed by the count of `charges`, so `charges_amount` and
                // `charges_remarks` must have at least as many comma-separated entries. If either
                // is shorter, the index error is caught below and `item1` keeps only the rows
                // built before it.
                for (i in amounts.indices) {
                    item1.add(ChargesModel(amount[i], remarks[i], amounts[i]))
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The adapters are appended to, not replaced, so calling setData twice on the same
            // adapters would show rows twice.
            chargeAdapter?.addList(item1)
            try {

                val source: List<String> = (item?.source ?: "").split(",")
                val destination: List<String> = (item?.destination ?: "").split(",")
                // Kept in outer vars so the kilometre and amount totals below can still be summed
                // when building the travel rows fails part-way.
                killometerList1 = (item?.killometers ?: "").split(",").toTypedArray()
                val travelType: List<String> = (item?.travel_type ?: "").split(",")
                val mod = (item?.mode_transportation ?: "").split(",")
                amountList1 = (item?.travel_amount ?: "").split(",").toTypedArray()
                val sd = (item?.travelStartDate ?: "").split(",")
                val ed = (item?.travelEndDate ?: "").split(",")
                if (!sd.isNullOrEmpty())
                    // All eight travel lists are read at the same index `i` as `source`. A shorter
                    // list throws, and the catch below leaves `travelModels` holding only the rows
                    // completed before that point.
                    for (i in source.indices) {
                        travelModels.add(
                            TravelAllowanceAdapter.TravelModel(
                                source[i],
                                destination[i],
                                killometerList1[i],
                                amountList1[i],
                                travelType[i],
                                sd[i], ed[i], mod[i]
                            )
                        )
                    } else
                    for (i in source.indices) {
                        travelModels.add(
                            TravelAllowanceAdapter.TravelModel(
                                source[i],
                                destination[i],
                                killometerList1[i],
                                amountList1[i],
                                travelType[i],
                                "", "", mod[i]
                            )
                        )
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                var km = 0
                // Entries that do not parse as Int count as 0, so "12,abc,8" totals 20 and a blank
                // field totals 0. The parse is checked before toInt, so toInt here does not throw.
                for (i in killometerList1) {
                    km += (if (i.toIntOrNull() != null) i.toInt() else 0)
                }
                findViewById<TextView>(R.id.kmOfTravel).text = km.toString()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            try {
                var km = 0
                // Same summing rule as the kilometre total, applied to the travel amounts. For
                // example, "100,50," gives 150.
                for (i in amountList1) {
                    km += (if (i.toIntOrNull() != null) i.toInt() else 0)
                }
                findViewById<TextView>(R.id.amoutOfTravel).text = km.toString()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }

            allowanceAdapter?.addList(travelModels)

            // Unlike the other attachment lists, an empty transport list does not hide any view
            // here.
            item?.transport_attachments?.let {
                if (it.isNotEmpty()) {
                    for (i in it) {
                        modAdapter?.addItem(
                            AttachmentListAdapter.ResumeModel(
                                i.id,
                                i.attachment
                            )
                        )
                    }
                }
            }
            // `let` is called without `?.`, so `it` is null when `item` is null, and isNullOrEmpty
            // sends that case to the hide branch.
            item?.charges_attachments.let {
                if (it.isNullOrEmpty()) {
                    findViewById<RecyclerView>(R.id.attachmentListOfCharges).visibility = View.GONE

                } else {
                    findViewById<RecyclerView>(R.id.attachmentListOfCharges).visibility =
                        View.VISIBLE
                    for (i in it) {
                        chargessAdapter?.addItem(
                            AttachmentListAdapter.ResumeModel(
                                i.id,
                                i.attachment
                            )
                        )
                    }
                }
            }
            item?.gift_attachments.let {
                if (it.isNullOrEmpty()) {
                    // With no gift attachments, the billed checkbox is both hidden and unchecked,
                    // so it cannot stay ticked while invisible.
                    findViewById<LinearLayout>(R.id.attachmentRootGift).visibility = View.GONE
                    findViewById<AppCompatCheckBox>(R.id.billedGift).visibility = View.GONE
                    findViewById<AppCompatCheckBox>(R.id.billedGift).isChecked = false
                } else {
                    for (i in it) {
                        giftAdapter?.addItem(
                            AttachmentListAdapter.ResumeModel(
                                i.id,
                                i.attachment
                            )
                        )
                    }
                }
            }
            item?.other_attachments.let {
                if (it.isNullOrEmpty()) {
                    findViewById<LinearLayout>(R.id.attachmentRootOther).visibility = View.GONE
                    findViewById<AppCompatCheckBox>(R.id.billedOther).visibility = View.GONE
                    findViewById<AppCompatCheckBox>(R.id.billedOther).isChecked = false
                } else {
                    for (i in it) {
                        otherAdapter?.addItem(AttachmentListAdapter.ResumeModel(i.id, i.attachment))
                    }
                }
            }
            item?.stayAttachments.let {
                if (it.isNullOrEmpty()) {
                    findViewById<LinearLayout>(R.id.attachment_root1).visibility = View.GONE
                    findViewById<TextView>(R.id.foodAttachment).visibility = View.GONE
                } else {
                    for (i in it) {
                        hotelAdapter?.addItem(AttachmentListAdapter.ResumeModel(i.id, i.attachment))
                    }
                }
            }
            item?.attachments.let {
                if (it.isNullOrEmpty()) {
                    findViewById<RecyclerView>(R.id.attachmentListOfTravels).visibility = View.GONE
                } else {
                    findViewById<RecyclerView>(R.id.attachmentListOfTravels).visibility =
                        View.VISIBLE
                    // Each travel attachment is added to both travel attachment adapters, keeping
                    // the two lists identical.
                    for (i in it) {
                        travelAdapter?.addItem(
                            AttachmentListAdapter.ResumeModel(
                                i.id,
                                i.attachment
                            )
                        )
                        travelsAdapter?.addItem(
                            AttachmentListAdapter.ResumeModel(
                                i.id,
                                i.attachment
                            )
                        )
                    }
                }
            }

            findViewById<TextInputEditText>(R.id.remarksMOD).setText(item?.transport_remarks)
            findViewById<TextInputEditText>(R.id.amountGift).setText(item?.gift_amount)
            findViewById<TextInputEditText>(R.id.remarksGift).setText(item?.gift_remarks)
            findViewById<TextInputEditText>(R.id.amountOther).setText(item?.other_amount)
            findViewById<TextInputEditText>(R.id.remarksOther).setText(item?.other_remarks)
            findViewById<TextInputEditText>(R.id.noOfDaysHotelStay).setText(item?.number_of_days)
            findViewById<TextInputEditText>(R.id.amountHotelStay).setText(item?.stay_amount)
            findViewById<TextInputEditText>(R.id.amountFoodHotelStay).setText(item?.food_amount)
            findViewById<TextInputEditText>(R.id.workStatus).setText(item?.workStatus)
            findViewById<TextView>(R.id.totalAmountHotelStay).setText(item?.total_amount)
            // Only the exact strings "Local" and "Outstation" select a radio button; any other
            // value leaves both as they were.
            if (item?.allowance_area == "Local") {
                findViewById<RadioButton>(R.id.local).isChecked = true
            } else if (item?.allowance_area == "Outstation") {
                findViewById<RadioButton>(R.id.outStation).isChecked = true
            }
            if (!TextUtils.isEmpty(item?.reason)) {

                findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).setText(item?.reason)
                findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).visibility =
                    View.VISIBLE
                findViewById<TextView>(R.id.allowanceRejectRsnTV).visibility = View.VISIBLE
            } else {
                findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).visibility = View.GONE
                findViewById<TextView>(R.id.allowanceRejectRsnTV).visibility = View.GONE
            }
            // A non-empty total amount is what marks a hotel stay; the stay section and checkbox
            // follow from it rather than from a separate flag.
            if (!TextUtils.isEmpty(item?.total_amount)) {
                findViewById<CheckBox>(R.id.stayAtHotelOrNot).isChecked = true
                findViewById<LinearLayout>(R.id.stayAtHotelFields).visibility = View.VISIBLE
                // The currency view is hidden only in "view" mode; the currency text itself is
                // always set.
                if ("view" == action) {
                    findViewById<TextView>(R.id.currencyHotelStay).visibility = View.GONE
                }
                findViewById<TextView>(R.id.textOfCurrency).text = item?.currency
            } else {
                findViewById<CheckBox>(R.id.stayAtHotelOrNot).isChecked = false
                findViewById<LinearLayout>(R.id.stayAtHotelFields).visibility = View.GONE
            }
            // Only the exact strings "With Food" and "Without Food" select a food option.
            if (item?.food_type == "With Food") {
                findViewById<RadioButton>(R.id.withFoodHotelStay).isChecked = true
            } else if (item?.food_type == "Without Food") {
                findViewById<RadioButton>(R.id.withoutFoodHotelStay).isChecked = true
            }
            /*Dispute Remarks Views*/
            if (!TextUtils.isEmpty(item?.dispute_remarks)) {
                findViewById<LinearLayout>(R.id.disputeRemarksL).show()
                findViewById<TextView>(R.id.txtDisputeRemarks).text = item?.dispute_remarks
            } else {
                findViewById<LinearLayout>(R.id.disputeRemarksL).hide()
            }
            if (!TextUtils.isEmpty(item?.dispute_amount)) {
                findViewById<TextView>(R.id.disputeRemarksTitle).show()
                findViewById<LinearLayout>(R.id.disputeAmountL).show()
                findViewById<TextView>(R.id.txtDisputeAmount).text = item?.dispute_amount
            } else {
                findViewById<LinearLayout>(R.id.disputeAmountL).hide()
            }

        }
        // In update mode the button keeps its normal look regardless of status, and the status
        // branches below are skipped.
        if (action == "updateAllowance") {
            findViewById<AppCompatButton>(R.id.submit).setBackgroundResource(R.drawable.btn_gradient)
            findViewById<AppCompatButton>(R.id.submit).setTextColor(
                ContextCompat.getColor(
                    App.instance,
                    R.color.white
                )
            )
        } else {
            // Status "1" is shown as approved, "2" as rejected and "0" as waiting for approval.
            // The comparison ignores case, and a null status falls through to the last branch.
            if ("1".equals(item?.status, ignoreCase = true)) {
                findViewById<AppCompatButton>(R.id.submit).text = getString(R.string.alw_approved)
                findViewById<AppCompatButton>(R.id.submit).setBackgroundResource(R.drawable.btn_gradient_green)
                findViewById<AppCompatButton>(R.id.submit).setTextColor(
                    ContextCompat.getColor(
                        App.instance,
                        R.color.white
                    )
                )
                findViewById<AppCompatButton>(R.id.submit).isActivated = true
                findViewById<TextView>(R.id.allowanceRejectRsnTV).visibility = View.GONE
                findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).visibility = View.GONE
                findViewById<LinearLayout>(R.id.reasonReject).visibility = View.GONE
            } else if ("2".equals(item?.status, ignoreCase = true)) {
                findViewById<AppCompatButton>(R.id.submit).text = getString(R.string.alw_rejected)
                findViewById<AppCompatButton>(R.id.submit).setBackgroundResource(R.drawable.btn_gradient_grey)
                findViewById<AppCompatButton>(R.id.submit).setTextColor(
                    ContextCompat.getColor(
                        App.instance,
                        R.color.colorPrimary
                    )
                )
                findViewById<TextView>(R.id.allowanceRejectRsnTV).visibility = View.VISIBLE
                findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).visibility = View.VISIBLE
                // The reason entry container stays hidden for rejected records; the existing
                // reason is only displayed.
                findViewById<LinearLayout>(R.id.reasonReject).visibility = View.GONE
                if (!TextUtils.isEmpty(item?.reason))
                    findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).setText(item?.reason)
            } else if ("0".equals(item?.status, ignoreCase = true)) {
                findViewById<AppCompatButton>(R.id.submit).text =
                    getString(R.string.waiting_approval)
                findViewById<AppCompatButton>(R.id.submit).setBackgroundResource(R.drawable.btn_gradient_grey)
                findViewById<AppCompatButton>(R.id.submit).setTextColor(
                    ContextCompat.getColor(
                        App.instance,
                        R.color.black
                    )
                )
                // For a pending record, whether the reason views appear depends on the session
                // role. Admins and sub-admins with the TA/DA permission see the reason only when
                // it is non-empty.
                if (SessionPrefs.instance.isAdmin()) {
                    if (!TextUtils.isEmpty(item?.reason)) {
                        findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).setText(item?.reason)
                        findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).visibility =
                            View.VISIBLE
                        findViewById<TextView>(R.id.allowanceRejectRsnTV).visibility = View.VISIBLE
                    } else {
                        findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).visibility =
                            View.GONE
                        findViewById<TextView>(R.id.allowanceRejectRsnTV).visibility = View.GONE
                    }
                } else if (SessionPrefs.instance.isEmployee()) {
                    findViewById<TextView>(R.id.allowanceRejectRsnTV).visibility = View.GONE
                    findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).visibility = View.GONE
                } else if (SessionPrefs.instance.isSubAdmin()) {
                    // A sub-admin without the permission gets no visibility change here, so the
                    // views keep whatever state the earlier reason check set.
                    if (SessionPrefs.instance.hasPermissionTaDa()) {
                        if (!TextUtils.isEmpty(item?.reason)) {
                            findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).setText(item?.reason)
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
                }

            } else {
                findViewById<AppCompatButton>(R.id.submit).setBackgroundResource(R.drawable.btn_gradient)
                findViewById<AppCompatButton>(R.id.submit).setTextColor(
                    ContextCompat.getColor(
                        App.instance,
                        R.color.white
                    )
                )
            }
        }
        // The dates are set on both the advance and normal paths and can be null, which shows as
        // empty button text.
        findViewById<MaterialButton>(R.id.fromDate).text = item?.date_from
        findViewById<MaterialButton>(R.id.toDate).text = item?.date_to

        // Kept in fields so later handlers can read the dispute values without re-reading the
        // model.
        disputeAmount = item?.dispute_amount
        disputeRemarks = item?.dispute_remarks


    }
}
