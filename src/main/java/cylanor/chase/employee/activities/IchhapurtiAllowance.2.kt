package cylanor.chase.employee.activities

import android.net.Uri
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import kotlinx.android.synthetic.main.activity_ichhapurti_allowance.*
import timber.log.Timber
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.AttachmentListAdapter
import cylanor.chase.employee.adpaters.ChargesModel
import cylanor.chase.employee.adpaters.TravelAllowanceAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.callback.DailyReportContract
import cylanor.chase.employee.dialogs.DisputeDialog
import cylanor.chase.employee.edittext.filters.InputFilterMinMax
import cylanor.chase.employee.models.Allowance.AllowanceModel
import cylanor.chase.employee.models.AllowanceBill
import cylanor.chase.employee.models.BaseResponse
import cylanor.chase.employee.utils.SessionPrefs

class IchhapurtiAllowance : BaseActivity(), DailyReportContract {

    private var allowanceBill: AllowanceBill? = null

    var allowanceModel: AllowanceModel? = null

    private var disputeAmount: String? = null
    private var disputeRemarks: String? = null
    private val allowanceModelReject = AllowanceModelReject()


    private var currency = ""
    private var transportationModeAmount = ""
    private var travelChargesAmount = ""
    private var giftAmount = ""
    private var othersAmount = ""
    private var hotelStayAmount = ""
    private var hotelFoodAmount = ""

    enum class ATTACHMENTTYPE {
        TRANSPORTATION_MODE,
        GIFT,
        OTHERS,
        CHARGES,
        HOTEL_STAY,
        TRAVEL
    }

    private var attachmentType: ATTACHMENTTYPE? = null


    private val travelList = ArrayList<TravelAllowanceAdapter.TravelModel>()
    private val charges = ArrayList<ChargesModel>()
    private var hotel = ArrayList<AttachmentListAdapter.ResumeModel>()
    private val gift = ArrayList<AttachmentListAdapter.ResumeModel>()
    private val others = ArrayList<AttachmentListAdapter.ResumeModel>()
    private val transportationModeList = ArrayList<AttachmentListAdapter.ResumeModel>()



    /**
     * Loads the allowance info page from assets into the info text; any read failure is only
     * printed and leaves the text unchanged.
     */
    private fun loadInfo() {
        try {
            val inputStream = assets.open("allowance_info.html")
            // The buffer is sized from available(), and the whole file is expected in a single
            // read.
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            // From Android N the two-argument fromHtml is used, with flag 0; older versions use
            // the single-argument form.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                allowanceInfo.text = Html.fromHtml(String(buffer), 0)
            } else {
                allowanceInfo.text = Html.fromHtml(String(buffer))
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()

        }

    }

    private fun applyBill() {
        // Nothing is capped or recalculated until a bill has been loaded.
        if (allowanceBill != null) {
            // The hotel stay field is capped at the bill's hotel limit, so a typed value above it
            // is refused by the filter instead of being clamped later.
            amountHotelStay.filters = arrayOf<InputFilter>(InputFilterMinMax(0, allowanceBill!!.hotel))
            val radioButtonID: Int = rg_travel_type.checkedRadioButtonId
            // Travel type buttons: the first is billed at the base location rate, the second at the outstation rate
            when (radioButtonID) {
                2131297439 -> {
                    // With the first travel type no food allowance applies, so the food field
                    // accepts only zero.
                    amountFoodHotelStay.filters = arrayOf<InputFilter>(InputFilterMinMax(0, 0))
                    // An empty or non-numeric distance counts as 0 km, so the travel amount shows
                    // 0.0 rather than failing; for example 12 km at a rate of 5 gives "60.0".
                    amoutOfTravel.text = ((kmOfTravel.text?.toString()?.toIntOrNull() ?: 0).toFloat() * allowanceBill!!.baseLocation).toString()
                }
                2131297799 -> {
                    // With the second travel type the food field is capped at the bill's
                    // outstation food limit.
                    amountFoodHotelStay.filters = arrayOf<InputFilter>(InputFilterMinMax(0, allowanceBill!!.outstationFood))
                    amoutOfTravel.text = ((kmOfTravel.text?.toString()?.toIntOrNull() ?: 0).toFloat() * allowanceBill!!.outstation).toString()
                }
            }
            // The consolidated total is recalculated after the travel amount changes, so the total
            // reflects the new rate.
            calculateConsolidate()
        }
    }




    private fun cliks() {
        addMoreOfTravel.setOnClickListener {
            onTravelClick(TravelAllowanceAdapter.TravelModel("", "", "", "", "", "", "", ""), null)
        }
        addMoreOfCharges.setOnClickListener {
            onChargesClick(ChargesModel("", "", ""), null)
        }

        withFoodHotelStay.setOnCheckedChangeListener { _, b ->
            if (b) {
                foodLayout.visibility = View.VISIBLE
            } else {
                foodLayout.visibility = View.GONE

            }

        }

        // This listener and the one above both set the food layout, so whichever option was last
        // checked decides its visibility.
        withoutFoodHotelStay.setOnCheckedChangeListener { _, b ->
            if (b) {
                foodLayout.visibility = View.GONE
            } else {
                foodLayout.visibility = View.VISIBLE

            }
        }



        stayAtHotelOrNot.setOnCheckedChangeListener { _, b ->
            if (b) {
                stayAtHotelFields.visibility = View.VISIBLE
            } else {
                stayAtHotelFields.visibility = View.GONE

            }
        }

        amountHotelStay.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The hotel total changes only while staying at a hotel is checked, but the
                // consolidated total is recalculated either way.
                if (stayAtHotelOrNot.isChecked) {
                    if (TextUtils.isEmpty(s?.toString())) {
                        Snackbar.make(root, "Enter Stay Amount", Snackbar.LENGTH_LONG).show()
                        // An empty stay amount counts as zero, so the total becomes the food
                        // amount alone.
                        totalAmountHotelStay.text = (0 + (amountFoodHotelStay.text?.toString()?.toIntOrNull()
                                ?: 0)).toString()
                    } else {
                        // The filter on this field lets only digits within range through, which
                        // the direct toInt relies on.
                        totalAmountHotelStay.text = (s.toString().toInt() + (amountFoodHotelStay.text?.toString()?.toIntOrNull()
                                ?: 0)).toString()
                    }
                }
                calculateConsolidate()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        amountFoodHotelStay.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (stayAtHotelOrNot.isChecked) {
                    // Food changes count only when the with-food option is selected; without it,
                    // the hotel total and the consolidated total are left as they were.
                    if (rgGroupHotelStay.checkedRadioButtonId == R.id.withFoodHotelStay) {
                        if (TextUtils.isEmpty(s?.toString())) {
                            Snackbar.make(root, "Enter food amount", Snackbar.LENGTH_LONG).show()
                            // An empty food amount counts as zero, so the total becomes the stay
                            // amount alone.
                            totalAmountHotelStay.text = ((amountHotelStay.text?.toString()?.toIntOrNull()
                                    ?: 0) + 0).toString()
                        } else {
                            totalAmountHotelStay.text = ((amountHotelStay.text?.toString()?.toIntOrNull()
                                    ?: 0) + s.toString().toInt()).toString()
                        }
                        calculateConsolidate()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        amountGift.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                calculateConsolidate()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        amountOther.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                calculateConsolidate()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        // The attachment type is set before opening the picker, because the selection and delete
        // callbacks route on this field.
        btnAdddGift.setOnClickListener {
            attachmentType = ATTACHMENTTYPE.GIFT
            onClickAttachment()
        }
        btnAdddOther.setOnClickListener {
            attachmentType = ATTACHMENTTYPE.OTHERS
            onClickAttachment()
        }
        btn_add1.setOnClickListener {
            attachmentType = ATTACHMENTTYPE.HOTEL_STAY
            onClickAttachment()
        }
        toDate.setOnClickListener {
            openDatePickerTo()
        }
        fromDate.setOnClickListener {
            openDatePickerFrom()
        }
        currencyHotelStay.setOnClickListener {
            onCurrencySelected()
        }
        // Reject reason and dispute are shown to admins, and to sub-admins only when they hold the
        // TA/DA permission; everyone else sees neither.
        if (SessionPrefs.getInstance().isAdmin) {
            reasonReject.visibility = View.VISIBLE
            dispute.visibility = View.VISIBLE
        } else {
            if (SessionPrefs.getInstance().isSubAdmin) {
                if (SessionPrefs.getInstance().hasPermissionTaDa()) {
                    reasonReject.visibility = View.VISIBLE
                    dispute.visibility = View.VISIBLE
                } else {
                    reasonReject.visibility = View.GONE
                    dispute.visibility = View.GONE
                }
            } else {
                reasonReject.visibility = View.GONE
                dispute.visibility = View.GONE
            }
        }
        accept.setOnClickListener {
            onAcceptClick()
        }
        reject.setOnClickListener {
            onRejectClick()
        }
        dispute.setOnClickListener {
            onDisputeClick()
        }

    }

    private fun onDisputeClick() {
        // The dialog's result may be null, in which case the dispute is sent with null amount and
        // remarks.
        val dialog = DisputeDialog(allowanceModel) {
            disputeAmount = it?.dispute_amount
            disputeRemarks = it?.dispute_remarks
            // Work runs on the IO scheduler and results are delivered on the main thread, since
            // the handlers touch the progress dialog and show toasts.
            APIService.getEmployeeApi().disputeAllowance(allowanceModel?.id, disputeAmount, disputeRemarks)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(OnDisputeSubscribe())
                    .subscribe(OnDisputeSuccess(), OnDisputeError())
        }
        dialog.show(supportFragmentManager, "DisputeDialog")
    }

    private fun onRejectClick() {
        // A reject without a reason is not sent; focus moves to the reason field instead.
        if (TextUtils.isEmpty(reasonReject.text?.toString())) {
            reasonReject.requestFocus()
        } else {
            // A missing allowance sends id 0 and a rejected amount of "0".
            allowanceModelReject.allowence_id = allowanceModel?.id ?: 0
            // The whole consolidated claim is recorded as the rejected amount.
            allowanceModelReject.rejected_amount = allowanceModel?.consolidated_claim?.toString() ?: "0"
            allowanceModelReject.rejection_narration = reasonReject.text?.toString()
            APIService.getEmployeeApi().rejectAllowance(allowanceModelReject)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(OnRejectSubscribe())
                    .subscribe(OnRejectSuccess(), OnRejectError())
        }
    }

    private fun onAcceptClick() {
        APIService.getEmployeeApi().acceptAllowance(allowanceModel).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(OnAcceptSubscribe())
                .subscribe(OnAcceptSuccess(), OnAcceptError())
    }




    /**
     * The base class runs first, then the picker for the current attachment type opens; with no
     * type set, nothing further happens.
     */
    override fun onClickAttachment() {
        super.onClickAttachment()
        when (attachmentType) {
            ATTACHMENTTYPE.CHARGES -> onTravelChargesAttachments()
            ATTACHMENTTYPE.HOTEL_STAY -> onHotelStayAttachments()
            ATTACHMENTTYPE.GIFT -> onGiftAttachments()
            ATTACHMENTTYPE.OTHERS -> onOthersAttachments()
            ATTACHMENTTYPE.TRANSPORTATION_MODE -> onTransportModeAttachments()
            ATTACHMENTTYPE.TRAVEL -> onTravelAttachments()
            null -> return

        }
    }

    /**
     * Charges and travel attachments have no list here, so deleting one only logs an error.
     */
    private fun deleteAttachment(model: AttachmentListAdapter.ResumeModel) {
        when (attachmentType) {
            ATTACHMENTTYPE.CHARGES -> Timber.e("Unknown type")
            ATTACHMENTTYPE.HOTEL_STAY -> hotel.remove(model)
            ATTACHMENTTYPE.GIFT -> gift.remove(model)
            ATTACHMENTTYPE.OTHERS -> others.remove(model)
            ATTACHMENTTYPE.TRANSPORTATION_MODE -> transportationModeList.remove(model)
            ATTACHMENTTYPE.TRAVEL -> Timber.e("Unknown type")
            null -> return
        }
    }

    /**
     * The selected file goes to the list matching the type set when the picker was opened.
     */
    override fun onAttachmentSelected(uri: Uri?, model: AttachmentListAdapter.ResumeModel?) {
        when (attachmentType) {
            ATTACHMENTTYPE.CHARGES -> onTravelChargesAttachment(uri, model)
            ATTACHMENTTYPE.HOTEL_STAY -> onHotelStayAttachment(uri, model)
            ATTACHMENTTYPE.GIFT -> onGiftAttachment(uri, model)
            ATTACHMENTTYPE.OTHERS -> onOthersAttachment(uri, model)
            ATTACHMENTTYPE.TRANSPORTATION_MODE -> onTransportModeAttachment(uri, model)
            ATTACHMENTTYPE.TRAVEL -> onTravelAttachment(uri, model)
            null -> return
        }
    }




    /**
     * Each response code maps to its own message; any code not listed is shown as a failure.
     */
    private inner class OnDisputeSuccess : Consumer<BaseResponse> {
        override fun accept(baseResponse: BaseResponse) {
            // The progress dialog is dismissed before any message so it never stays open after a
            // response.
            progressDialog.dismiss()
            when {
                baseResponse.code == 1 -> {
                    Utils.showToast("Dispute added")
                }
                baseResponse.code == 5 -> {
                    Utils.showToast(baseResponse.message)
                }
                baseResponse.code == 6 -> {
                    Utils.showToastError("Dispute already amount already exist")
                }
                baseResponse.code == -1 -> {
                    Utils.showToastError("Enter proper amount")
                }
                else -> {
                    Utils.showToastError("Dispute not added, Please try again later ")
                }
            }

        }

    }

    /**
     * Shows the progress dialog once the request is subscribed; the success and error handlers
     * dismiss it.
     */
    private inner class OnDisputeSubscribe internal constructor() : Consumer<Disposable> {

        override fun accept(disposable: Disposable) {
            progressDialog.show()
        }
    }

    /**
     * Any failure dismisses the progress dialog and shows the throwable's localized message.
     */
    private inner class OnDisputeError internal constructor() : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            progressDialog.dismiss()
            Utils.showToastError(throwable.localizedMessage)
        }

    }
}
