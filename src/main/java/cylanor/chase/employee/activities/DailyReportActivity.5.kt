package cylanor.chase.employee.activities

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.fenvezo.core.utils.LPLUtils
import kotlinx.android.synthetic.main.activity_daily_report.*
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.AttachmentListAdapter
import cylanor.chase.employee.callback.DailyReportContract
import cylanor.chase.employee.models.AppointmentList
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.vmClasses.DailyRportVM

/**
 * Daily report screen; the appointment being reported on drives which fields are shown, filled and
 * editable.
 */
class DailyReportActivity : BaseActivity(), DailyReportContract {


    private var asmId: String? = null
    private var rshId: String? = null
    private lateinit var dailyRportVM: DailyRportVM
    private var action: String? = null
    private var nextDateGlobal: String? = null
    private var nextTimeGlobal: String? = null
    private var clientId: String? = null
    private var probableClosingDate: String = ""
    private var sChequeDate: String = ""
    private var sNextChequeDate: String = ""

    /**
     * Fills the form from an appointment, locks it in "view" mode, wires the status and payment
     * radios, then submits the status and payment mode the listeners hold. A null appointment
     * leaves the status, payment and next-date sections untouched, but the listeners are still
     * wired.
     */
    private fun radioButonsFunctionofAppointmentDetails(appointmentList: AppointmentList?) {

        // Taken before any branch, so a null appointment resets clientId to null.
        clientId = appointmentList?.customer_id

        if (dailyRportVM.isIchhaPurti.get() == true) {
            altMobileNo.setText(appointmentList?.bp_whatsapp_no)
            registrationFormNo.setText(appointmentList?.registration_form_no)
            landmark.setText(appointmentList?.landmark)
            pincode.setText(appointmentList?.pincode)
            aadharNo.setText(appointmentList?.aadhar_no)
            LPLUtils.setSpinnerText(gstStatus, appointmentList?.gst_no_status)
            LPLUtils.setSpinnerText(fssaiStatus, appointmentList?.fssai_details)
            LPLUtils.setSpinnerText(shopEstablishmentStatus, appointmentList?.license_status)
            // Status "Yes" or "Applied" (any case) shows the number field; any other value,
            // including null, hides it.
            if (appointmentList?.gst_no_status.equals("Yes", ignoreCase = true)) {
                gstNumberLayout.visibility = View.VISIBLE
            } else if (appointmentList?.gst_no_status.equals("Applied", ignoreCase = true)) {
                gstNumberLayout.visibility = View.VISIBLE
            } else {
                gstNumberLayout.visibility = View.GONE
            }

            if (appointmentList?.fssai_details.equals("Yes", ignoreCase = true)) {
                fssaiNumber.visibility = View.VISIBLE
            } else if (appointmentList?.fssai_details.equals("Applied", ignoreCase = true)) {
                fssaiNumber.visibility = View.VISIBLE
            } else {
                fssaiNumber.visibility = View.GONE
            }
            // Visibility here follows license_details, while the spinner above is set from
            // license_status, so the two can disagree.
            if (appointmentList?.license_details.equals("Yes", ignoreCase = true)) {
                shopEstablishmentLayout.visibility = View.VISIBLE
            } else if (appointmentList?.license_details.equals("Applied", ignoreCase = true)) {
                shopEstablishmentLayout.visibility = View.VISIBLE
            } else {
                shopEstablishmentLayout.visibility = View.GONE
            }
            LPLUtils.setSpinnerText(outletType, appointmentList?.outlet_type)


            rshNameTV.setCustomSpinnerText(appointmentList?.rsh_info?.name)
            asmNameTV.setCustomSpinnerText(appointmentList?.asm_info?.name)
            rshId = appointmentList?.rsh_info?.id
            asmId = appointmentList?.asm_info?.id

            fssaiNumber.setText(appointmentList?.fssai_no)
            gstNumber.setText(appointmentList?.gst_no)
            // The establishment number field is filled from license_details, the same field that
            // decides its visibility.
            shopEstablishmentNumber.setText(appointmentList?.license_details)
            // The cast to ArrayList? passes null when the appointment or its attachment list is
            // null, so addList receives null rather than an empty list.
            establishmentAttachmentWidget.addList(appointmentList?.license_attachment?.map { AttachmentListAdapter.ResumeModel(it.attachment) } as ArrayList<AttachmentListAdapter.ResumeModel>?)
            aadharNoAttachmentWidget.addList(appointmentList?.aadhar_attachment?.map { AttachmentListAdapter.ResumeModel(it.attachment) } as ArrayList<AttachmentListAdapter.ResumeModel>?)
            chequeAttachmentWidget.addList(appointmentList?.cheque_attachment?.map { AttachmentListAdapter.ResumeModel(it.attachment) } as ArrayList<AttachmentListAdapter.ResumeModel>?)
            // Payment details are only prefilled when viewing; in edit mode they start empty apart
            // from what the payment_mode switch below sets.
            if ("view".equals(action, ignoreCase = true)) {

                if (appointmentList?.payment_mode.equals("Cheque", ignoreCase = true)) {
                    cheque.isChecked = true
                } else if (appointmentList?.payment_mode.equals("IMPS/RTGS", ignoreCase = true)) {
                    online.isChecked = true
                }

                LPLUtils.setSpinnerText(chequeType, appointmentList?.collection_type)
                chequeAmount.setText(appointmentList?.cheque_amount)
                chequeBranch.setText(appointmentList?.branch)
                chequeBank.setText(appointmentList?.bank_name)
                // The IFSC field is set twice, so it ends up showing cheque_transaction_no rather
                // than bank_ifsc_code.
                chequeBankIfsc.setText(appointmentList?.bank_ifsc_code)
                chequeBankIfsc.setText(appointmentList?.cheque_transaction_no)
                chequeDate.text = appointmentList?.cheque_transaction_date
                // The string copy stays in sync with the displayed date; null becomes "" so later
                // checks can test for empty.
                sChequeDate = appointmentList?.cheque_transaction_date ?: ""
                nextChequeDate.text = appointmentList?.expected_second_cheque
                sNextChequeDate = appointmentList?.expected_second_cheque ?: ""
            }
        }
        // The main attachments are loaded for every appointment, not only the ichha purti kind.
        mainAttachmentWidget.addList(appointmentList?.attachments?.map { AttachmentListAdapter.ResumeModel(it.attachment) } as ArrayList<AttachmentListAdapter.ResumeModel>?)

        LPLUtils.setSpinnerText(segment, appointmentList?.segment)
        objectiveOfCall.setText(appointmentList?.callObjective)
        noAdherenceToPlan.setText(appointmentList?.nonAdheranceToPlan)
        callSummary.setText(appointmentList?.callSummary)
        // Matched case-sensitively: only lowercase "yes" or "no" tick a radio; actual call details
        // are shown only for "no".
        when (appointmentList?.callDetailsAsPerPlan) {
            "yes" -> yes.isChecked = true
            "no" -> {
                no.isChecked = true
                actualCallDetails.setText(appointmentList.actualCallDetails)
            }
        }

        country.setCustomSpinnerText(appointmentList?.country_name)
        state.setCustomSpinnerText(appointmentList?.state_name)
        district.setCustomSpinnerText(appointmentList?.district_name)
        village.setCustomSpinnerText(appointmentList?.village_name)

        var interestedType: String? = null
        var paymentMode: String? = null

        // View mode disables every input. viewProducBtn is left enabled so products already added
        // can still be inspected.
        if ("view".equals(action, ignoreCase = true)) {

            establishmentAttachmentWidget.setCanAdd(false)
            aadharNoAttachmentWidget.setCanAdd(false)
            chequeAttachmentWidget.setCanAdd(false)
            mainAttachmentWidget.setCanAdd(false)

            altMobileNo.isEnabled = false
            registrationFormNo.isEnabled = false
            landmark.isEnabled = false
            pincode.isEnabled = false
            aadharNo.isEnabled = false
            gstStatus.isEnabled = false
            fssaiStatus.isEnabled = false
            shopEstablishmentStatus.isEnabled = false

            gstNumber.isEnabled = false
            fssaiNumber.isEnabled = false
            shopEstablishmentNumber.isEnabled = false

            cheque.isEnabled = false
            online.isEnabled = false
            chequeType.isEnabled = false
            chequeAmount.isEnabled = false
            chequeBranch.isEnabled = false
            chequeBank.isEnabled = false
            chequeBankIfsc.isEnabled = false
            chequeDate.isEnabled = false
            nextChequeDate.isEnabled = false

            segment.isEnabled = false
            objectiveOfCall.isEnabled = false
            noAdherenceToPlan.isEnabled = false
            yes.isEnabled = false
            no.isEnabled = false
            actualCallDetails.isEnabled = false
            callSummary.isEnabled = false
            commonForInterestedRegDone1.visibility = View.GONE

            interested.isEnabled = false
            notInterested.isEnabled = false
            registrationDone.isEnabled = false
            cash.isEnabled = false
            // online and cheque were already disabled above; repeating it changes nothing.
            online.isEnabled = false
            cheque.isEnabled = false
            nextDate.isEnabled = false
            nextTime.isEnabled = false
            notInterestedText.isEnabled = false
            productText.isEnabled = false
            customSpn.isEnabled(false)
            quantity.isEnabled = false
            discount.isEnabled = false
            amount.isEnabled = false
            addProducBtn.isEnabled = false
            probableDate.isEnabled = false
            outletType.isEnabled = false
            transactionIdText.isEnabled = false
            rshNameTV.isEnabled(false)
            asmNameTV.isEnabled(false)

            country.isEnabled(false)
            state.isEnabled(false)
            district.isEnabled(false)
            village.isEnabled(false)
            villageIfNotInList.isEnabled = false

        } else {
            rshNameTV.isEnabled(true)
            asmNameTV.isEnabled(true)

            country.isEnabled(true)
            state.isEnabled(true)
            district.isEnabled(true)
            village.isEnabled(true)
            villageIfNotInList.isEnabled = true

            probableDate.isEnabled = true
            // The common section stays hidden for ichha purti even in edit mode.
            if (dailyRportVM.isIchhaPurti.get() == true) {
                commonForInterestedRegDone1.visibility = View.GONE
            } else {
                commonForInterestedRegDone1.visibility = View.VISIBLE
            }
            outletType.isEnabled = true
            interested.isEnabled = true
            notInterested.isEnabled = true
            registrationDone.isEnabled = true
            cash.isEnabled = true
            online.isEnabled = true
            cheque.isEnabled = true
            nextDate.isEnabled = true
            nextTime.isEnabled = true
            notInterestedText.isEnabled = true
            productText.isEnabled = true
            customSpn.isEnabled(true)
            quantity.isEnabled = true
            discount.isEnabled = true
            amount.isEnabled = true
            addProducBtn.isEnabled = true
            viewProducBtn.isEnabled = true
            transactionIdText.isEnabled = true

            // Cheque and main attachments are not re-enabled here, so they keep whatever add state
            // they had before.
            establishmentAttachmentWidget.setCanAdd(true)
            aadharNoAttachmentWidget.setCanAdd(true)
        }
        // With no appointment the probable date label is left untouched, neither the stored date
        // nor the placeholder.
        if (appointmentList != null) {
            if (!TextUtils.isEmpty(appointmentList.probab_closing_date)) {
                probableDate.text = appointmentList.probab_closing_date
            } else {
                probableDate.text = getString(R.string.probableClosingDate)
            }
        }


        if (appointmentList != null) {
            // Matched case-sensitively; any other value leaves all three payment radios and the
            // transaction field as they were. "IMPS/RTGS" and "Online" both map to the online
            // radio.
            when (appointmentList.payment_mode) {
                "Cash" -> {
                    cash.isChecked = true
                    cheque.isChecked = false
                    online.isChecked = false
                    transactionId.visibility = View.GONE
                }

                "Cheque" -> {
                    cheque.isChecked = true
                    online.isChecked = false
                    cash.isChecked = false
                    transactionId.visibility = View.VISIBLE
                    transactionId.hint = "Enter Cheque ID"

                }
                "IMPS/RTGS" -> {
                    cash.isChecked = false
                    cheque.isChecked = false
                    online.isChecked = true
                    transactionId.visibility = View.VISIBLE
                    transactionId.hint = "Enter Transaction ID"
                }
                "Online" -> {
                    cash.isChecked = false
                    cheque.isChecked = false
                    online.isChecked = true
                    transactionId.visibility = View.VISIBLE
                    transactionId.hint = "Enter Transaction ID"
                }
            }

            // Status is matched case-insensitively. "Registration Done" leaves interestedType
            // null, unlike the listener below, which sets it.
            if ("Interested".equals(appointmentList.status, ignoreCase = true)) {
                interestedType = getString(R.string.interested)
                interested.isChecked = true
                quantityLayout.hint = getString(R.string.ptentialValue)
                notInterestedLayout.visibility = View.GONE
                paymentModeText.visibility = View.GONE
                radioGroupPaymentDailyReport.visibility = View.GONE
                addProductDetail.visibility = View.VISIBLE
                if (dailyRportVM.isIchhaPurti.get() == true) {//ichhapurti visible or not
                    commonForInterestedRegDone1.visibility = View.GONE
                    commonForInterestedRegDone2.visibility = View.GONE
                }
                interestedBtnsLayout.visibility = View.VISIBLE
                interestedMeetingHeading.visibility = View.VISIBLE
                probableClosingDateHeading.visibility = View.VISIBLE
                probableDate.visibility = View.VISIBLE
                // Adding products is blocked in view mode, but viewing them stays allowed.
                if ("view".equals(action, ignoreCase = true)) {
                    addProducBtn.visibility = View.GONE
                } else {
                    addProducBtn.visibility = View.VISIBLE
                }
                viewProducBtn.visibility = View.VISIBLE
                viewProducBtn.isEnabled = true
                viewProducBtn.text = getString(R.string.viewProducts)

            } else if ("Not Interested".equals(appointmentList.status, ignoreCase = true)) {
                interestedType = "Not Interested"

                notInterested.isChecked = true
                interestedBtnsLayout.visibility = View.GONE
                interestedMeetingHeading.visibility = View.GONE
                addProductDetail.visibility = View.GONE
                probableClosingDateHeading.visibility = View.GONE
                probableDate.visibility = View.GONE

                notInterestedLayout.visibility = View.VISIBLE
            } else if ("Registration Done".equals(appointmentList.status, ignoreCase = true)) {

                registrationDone.isChecked = true
                quantityLayout.hint = getString(R.string.addQuantity)
                interestedBtnsLayout.visibility = View.GONE
                interestedMeetingHeading.visibility = View.GONE
                paymentModeText.visibility = View.VISIBLE
                radioGroupPaymentDailyReport.visibility = View.VISIBLE
                notInterestedLayout.visibility = View.GONE
                addProductDetail.visibility = View.VISIBLE

                if (dailyRportVM.isIchhaPurti.get() == true) {//ichhapurti visible or not
                    commonForInterestedRegDone1.visibility = View.GONE
                    commonForInterestedRegDone2.visibility = View.GONE
                }

                probableClosingDateHeading.visibility = View.GONE
                probableDate.visibility = View.GONE
                if ("view".equals(action, ignoreCase = true)) {
                    addProducBtn.visibility = View.GONE
                } else {
                    addProducBtn.visibility = View.VISIBLE
                }
                viewProducBtn.visibility = View.VISIBLE
                viewProducBtn.isEnabled = true
                viewProducBtn.text = resources.getString(R.string.viewProducts)
            }

            // The zero date and time strings from the API mean no follow-up was set. Both must
            // match before placeholders are shown; otherwise both values are formatted and kept in
            // the globals.
            if (appointmentList.nextDate.equals(getString(R.string.date_api_format_zero)) &&
                appointmentList.nextTime.equals(getString(R.string.time_api_format_zero))
            ) {
                nextDate.text = getString(R.string.select_date)
                nextTime.text = getString(R.string.selec_time)

            } else {
                nextDate.text = M.getFormattedDate(appointmentList.nextDate)
                nextTime.text = M.getFormattedTime(appointmentList.nextTime)
                nextDateGlobal = appointmentList.nextDate
                nextTimeGlobal = appointmentList.nextTime

                // Probable closing date is only kept when a real next date exists; the non-empty
                // check makes the !! safe.
                if (!TextUtils.isEmpty(appointmentList.probab_closing_date)) {

                    probableClosingDate = appointmentList.probab_closing_date!!

                }
            }

            notInterestedText.setText(appointmentList.reason)
            // Ichha purti stores the transaction reference in cheque_transaction_no, other reports
            // in payment_det.
            if (dailyRportVM.isIchhaPurti.get() == true) {
                transactionIdText.setText(appointmentList.cheque_transaction_no)
            } else {
                transactionIdText.setText(appointmentList.payment_det)
            }

            handleViewProduct()
        }

        // These listeners are attached after the radios are ticked above, so prefilling does not
        // fire them. Only user changes update the local interestedType.
        interested.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                interestedType = getString(R.string.interested)
                // Unlike the other checks, this compares with "View"; being case-insensitive, it
                // behaves the same.
                if ("View".equals(action, ignoreCase = true)) {
                    addProducBtn.visibility = View.GONE
                } else {
                    addProducBtn.visibility = View.VISIBLE
                }
                // The view button is shown only when products have already been added to
                // globalList.
                if (globalList.size > 0) {
                    viewProducBtn.visibility = View.VISIBLE
                    viewProducBtn.isEnabled = true
                } else {
                    viewProducBtn.visibility = View.GONE
                    viewProducBtn.isEnabled = false
                }

                interestedBtnsLayout.visibility = View.VISIBLE
                interestedMeetingHeading.visibility = View.VISIBLE
                paymentModeText.visibility = View.GONE
                probableClosingDateHeading.visibility = View.VISIBLE
                probableDate.visibility = View.VISIBLE
                notInterestedLayout.visibility = View.GONE
                addProductDetail.visibility = View.VISIBLE
                quantityLayout.hint = getString(R.string.ptentialValue)
                radioGroupPaymentDailyReport.visibility = View.GONE
                if (dailyRportVM.isIchhaPurti.get() == true) {//ichhapurti visible or not
                    commonForInterestedRegDone1.visibility = View.GONE
                    commonForInterestedRegDone2.visibility = View.GONE
                }
            }
        }

        // Switching to Not Interested does not hide the payment radios or clear products already
        // in globalList.
        notInterested.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                interestedType = "Not Interested"
                interestedBtnsLayout.visibility = View.GONE

                interestedMeetingHeading.visibility = View.GONE
                addProductDetail.visibility = View.GONE
                probableClosingDateHeading.visibility = View.GONE
                probableDate.visibility = View.GONE

                notInterestedLayout.visibility = View.VISIBLE
            }
        }

        registrationDone.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                interestedType = "Registration Done"

                interestedBtnsLayout.visibility = View.GONE
                interestedMeetingHeading.visibility = View.GONE
                paymentModeText.visibility = View.VISIBLE
                radioGroupPaymentDailyReport.visibility = View.VISIBLE
                quantityLayout.hint = getString(R.string.addQuantity)
                addProductDetail.visibility = View.VISIBLE
                if (dailyRportVM.isIchhaPurti.get() == true) {//ichhapurti visible or not
                    commonForInterestedRegDone1.visibility = View.GONE
                    commonForInterestedRegDone2.visibility = View.GONE
                }
                notInterestedLayout.visibility = View.GONE
                probableClosingDateHeading.visibility = View.GONE
                probableDate.visibility = View.GONE
                if ("view".equals(action, ignoreCase = true)) {
                    addProducBtn.visibility = View.GONE
                } else {
                    addProducBtn.visibility = View.VISIBLE
                }

                if (globalList.size > 0) {
                    viewProducBtn.visibility = View.VISIBLE
                    viewProducBtn.isEnabled = true
                } else {
                    viewProducBtn.visibility = View.GONE
                    viewProducBtn.isEnabled = false
                }
            }
        }

        addProducBtn.setOnClickListener(View.OnClickListener {
            // A custom product needs typed text and clears the spinner; otherwise the spinner
            // needs a real choice, not blank or the "Select Product" placeholder, and the typed
            // text is cleared.
            if (dailyRportVM.customProductView.get() == true) {
                if (TextUtils.isEmpty(productText.text.toString().trim())) {
                    productText.error = getString(R.string.product_name_empty)
                    return@OnClickListener
                }
                customSpn.setCustomSpinnerText("")
            } else {
                val spinnerText = customSpn.getSpinnerText()
                if (TextUtils.isEmpty(spinnerText) || spinnerText.trim() == "" || spinnerText.trim() == "Select Product") {
                    Toast.makeText(activity, getString(R.string.product_name_empty), Toast.LENGTH_SHORT).show()
                    if (dailyRportVM.isIchhaPurti.get() == true) {
                        return@OnClickListener
                    } else {
                        return@OnClickListener
                    }
                }

                productText.setText("")
            }

            // The quantity field holds the potential value when the status is Interested, so the
            // error text follows InterestedStatus.
            if (TextUtils.isEmpty(quantity.text.toString().trim())) {
                if (InterestedStatus.equals("Interested", true)) {
                    quantityLayout.error = getString(R.string.addPotentialValue)
                    return@OnClickListener
                } else {
                    quantityLayout.error = getString(R.string.addQuantity)
                    return@OnClickListener
                }
            } else {
                quantityLayout.isErrorEnabled = false
            }

            if (dailyRportVM.ichhaPurtiview.get() == false) {
                if (discount.text.toString().isEmpty()) {
                    dailyRportVM.discountTxt.set("0.00")
                }


                if (amountLayout.visibility == View.VISIBLE && amount.text.toString().isEmpty()) {
                    dailyRportVM.amountTxt.set("0.00")
                }

            } else {
                if (amount.text.toString().isEmpty()) {
                    dailyRportVM.amountTxt.set("0.00")
                }
            }



            val item = ProductModel(
                customSpn.getSpinnerText(),
                productText.text.toString(),
                quantity.text.toString(),
                discount.text.toString(),
                amount.text.toString(), IsRegistrationNeeded = isRegistrationNeeded,
                RegistrationAmount = registrationAmount
            )
            globalList.add(item)
            Toast.makeText(this@DailyReportActivity, getString(R.string.productAdded), Toast.LENGTH_SHORT).show()
            // Registration Done totals only the amount. Other statuses total the quantity, plus
            // discount and amount outside the ichha purti view.
            if (InterestedStatus.equals("Registration Done", true)) {
                txtamont11 = txtamont11 + amount.text.toString().toDouble()
            } else {
                if (dailyRportVM.ichhaPurtiview.get() == true) {
                    txtamont1 = txtamont1 + quantity.text.toString().toDouble()
                } else {
                    txtamont1 = txtamont1 + quantity.text.toString().toDouble()
                    txtamont2 = txtamont2 + discount.text.toString().toDouble()
                    txtamont3 = txtamont3 + amount.text.toString().toDouble()
                }
            }
            // Both branches clear the inputs; only the non-ichha purti one also resets qtyAmnt.
            if (dailyRportVM.ichhaPurtiview.get() == true) {
                quantity.setText("")
                discount.setText("")
                amount.setText("")
                dailyRportVM.discountTxt.set("")
                dailyRportVM.amountTxt.set("")
            } else {
                dailyRportVM.qtyAmnt.set("")
                quantity.setText("")
                discount.setText("")
                amount.setText("")
                dailyRportVM.discountTxt.set("")
                dailyRportVM.amountTxt.set("")
            }


            viewProducBtn.visibility = View.VISIBLE
            viewProducBtn.isEnabled = true
            viewProducBtn.text = getString(R.string.viewProducts)
            // The registration flags apply to one product only and are reset after each add.
            isRegistrationNeeded = false
            registrationAmount = 0
        })

        // Only the local paymentMode changes here; the value already passed to submitAppoitnmentFn
        // is not updated.
        cash.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                paymentMode = "Cash"
                transactionId.visibility = View.GONE
            }
        }

        online.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                paymentMode = "Online"
                transactionId.visibility = View.VISIBLE
                transactionId.hint = "Enter Transaction ID"
            }
        }

        cheque.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                paymentMode = "Cheque"
                transactionId.visibility = View.VISIBLE
                transactionId.hint = "Enter Cheque ID"
            }
        }

        // Runs once, at setup, with the values from prefill. Registration Done and payment mode
        // are still null unless set by a listener that has not fired yet.
        submitAppoitnmentFn(interestedType, paymentMode)
    }


}
