package cylanor.chase.employee.activities

import android.Manifest
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputEditText
import com.vansuita.pickimage.bundle.PickSetup
import com.vansuita.pickimage.dialog.PickImageDialog
import com.vansuita.pickimage.listeners.IPickResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import pub.devrel.easypermissions.EasyPermissions
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.callback.DailyReportContract
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SnackBarUtils
import cylanor.chase.employee.vmClasses.DailyRportVM

/**
 * Screen for filling in and submitting a daily visit report. It implements DailyReportContract, so
 * the view model can report per-field errors back here, and it uploads attachments before they are
 * submitted.
 */
class DailyReportActivity : BaseActivity(), DailyReportContract {

    /**
     * error must not be null: the !! throws a NullPointerException when a null message is passed.
     * Every onErrorFor* handler below forwards its argument here unchanged.
     */
    override fun displayError(error: String?) {
        SnackBarUtils.show(this, error!!)
    }

    /**
     * Sets the view model's per-field error values for missing cheque, date and transaction data.
     * It then calls dailyReport in every case, so these checks mark fields but do not stop the
     * submission.
     */
    override fun submitAppointment(status: String, description: String, nextFollowUpDate: String?, nextFollowUpTime: String?, reasonNotInterested: String, currentProductsStringId: String, presentationLetter: String, letterOfCredit: String, transactionId: String, codeNumbers: String, probableClosingDate: String, comments: String, countryId: String, stateId: String, districtId: String, villageName: String, objectiveOfCall: String, noAdherenceOfPlan: String, detailsMadeAsPlan: String, actualCallDetails: String, segment: String, callSummary: String, chequeType: String, gstStatus: String, gstNo: String, fssaiLicenseStatus: String, fssaiLicenseNo: String, shopEstablishmentCertificateStatus: String, shopEstablishmentCertificateNo: String, outletType: String, altMobileNo: String, landmark: String, pinCode: String, aadharCard: String, chequeIssueDate: String, chequeBank: String, chequeBankIfsc: String, sNextChequeDate: String, registerFormNo: String, clientId: String, establishmentAttachmentId: ArrayList<String>, aadharNoAttachmentId: ArrayList<String>, chequeAttachmentId: ArrayList<String>, chequeAmount: String, chequeBranch: String, rshId: String?, asmId: String?) {
        if (TextUtils.isEmpty(probableClosingDate))
            dailyRportVM.probableClosingDateErrorMutable.value = resources.getString(R.string.probable_closing_date_error)

        // Transaction id is only required when status is exactly "Registration Done". Any other
        // status, or a different casing, skips this check.
        if (TextUtils.isEmpty(transactionId) &&status=="Registration Done")
            dailyRportVM.transactionIdErrorMutable.value =  resources.getString(R.string.transaction_id_error)

        // Cheque-only fields are checked against paymentDetailGroupDailyReport. The amount and
        // branch check below reads radioGroupPaymentDailyReport instead, so the two checks can
        // disagree if those groups differ.
        if(paymentDetailGroupDailyReport.checkedRadioButtonId == R.id.radioButtonCheque){
            if (TextUtils.isEmpty(chequeBank))
                dailyRportVM.chequeBankErrorMutable.value = resources.getString(R.string.cheque_bank_error)

            // Tests the sChequeDate field, not the chequeIssueDate argument, so it reflects the
            // date held on this screen.
            if (TextUtils.isEmpty(sChequeDate))
                dailyRportVM.chequeDateErrorMutable.value = resources.getString(R.string.cheque_date_error)

            if (TextUtils.isEmpty(sNextChequeDate))
                dailyRportVM.nextChequeDateErrorMutable.value = resources.getString(R.string.cheque_next_chk_date)

            if (TextUtils.isEmpty(chequeBankIfsc))
                dailyRportVM.chequeBankIfscErrorMutable.value = resources.getString(R.string.cheque_bank_ifsc_error)

        }

        val selectedPaymentId= findViewById<RadioGroup>(R.id.radioGroupPaymentDailyReport).checkedRadioButtonId
        // Amount and branch are required for both online and cheque payments. Cash and no
        // selection skip this check.
        if ((selectedPaymentId == R.id.radioButtonOnline)|| (selectedPaymentId == R.id.radioButtonCheque) ) {
            if (TextUtils.isEmpty(chequeAmount))
                dailyRportVM.chequeAmountErrorMutable.value = resources.getString(R.string.amount_error)
            if (TextUtils.isEmpty(chequeBranch))
                dailyRportVM.chequeBranchErrorMutable.value = resources.getString(R.string.cheque_branch_error)
        }

        dailyRportVM.dailyReport(this, status, description, nextFollowUpDate, nextFollowUpTime, reasonNotInterested, currentProductsStringId, presentationLetter, letterOfCredit, transactionId, codeNumbers, probableClosingDate, comments, countryId, stateId, districtId, villageName, objectiveOfCall, noAdherenceOfPlan, detailsMadeAsPlan, actualCallDetails, segment, callSummary, chequeType, gstStatus, gstNo, fssaiLicenseStatus, fssaiLicenseNo, shopEstablishmentCertificateStatus, shopEstablishmentCertificateNo, outletType, altMobileNo, landmark, pinCode, aadharCard, chequeIssueDate, chequeBank, chequeBankIfsc, sNextChequeDate, registerFormNo, clientId, establishmentAttachmentId, aadharNoAttachmentId, chequeAttachmentId, chequeAmount, chequeBranch, rshId, asmId)
    }

    override fun hideProgressBar() {
    }

    private lateinit var dailyRportVM: DailyRportVM
    private var clientId: String? = null
    private var productId: String? = null
    private var stateId: String? = null
    private var districtId: String? = null
    private var villageId: String? = null
    private var nextDateGlobal: String? = null
    private var nextTimeGlobal: String? = null
    var rshId: String? = null
    var asmId: String? = null


    /**
     * Inserts placeholders ("4", "2", "3", "5", "6", each with an empty productId) at index i, the
     * size taken before the first insert. After the "1" entry goes in at index 0, each later
     * insert at i lands just before the old last element. So every new entry pushes the one added
     * before it toward the end, and the five end up in reverse order of insertion. Example:
     * starting from [A, B], the list becomes [1, A, 6, 5, 3, 2, 4, B]. If the list starts empty, i
     * is 0 and the placeholders go in front of the "1" entry.
     */
    override fun onDestroyView() {
        val i = selectedProducts.size;


        // Entries are only added when a product was picked. With no productId the list is left
        // unchanged.
        if(!TextUtils.isEmpty(productId)){
            selectedProducts.add(0,ProductsSelected("1",productId!!))
            selectedProducts.add(i,ProductsSelected("4",""))
            selectedProducts.add(i,ProductsSelected("2",""))
            selectedProducts.add(i,ProductsSelected("3",""))
            selectedProducts.add(i,ProductsSelected("5",""))
            selectedProducts.add(i,ProductsSelected("6",""))
        }

        super.onDestroyView()
        // Clearing the disposable cancels any upload still running, so its callbacks cannot touch
        // this screen once it is gone.
        disposable.clear()
    }

    private var probableClosingDate = ""
    private var chequeDateSelected = ""
    private var nextChequeDateSelected = ""
    private var sChequeDate = ""
    private var sNextChequeDate = ""
    private val disposable = CompositeDisposable()


    /**
     * Registers the submit button listener. It gathers every form field and passes it, in
     * positional order, to onSubmitClick, so the argument order here must match that method's
     * parameter list.
     */
    private fun submitAppoitnmentFn() {
        // Kept across clicks: a status that matches none of the radio buttons reuses the last value
        var statusCheckedCOC = ""
        var statusCheckedINR = ""

        findViewById<View>(R.id.submitAppointment).setOnClickListener { view ->
            if(!TextUtils.isEmpty(productId)){
                addProduct()
            }

            // Defaults to "0" while the other product fields default to "". This only matters for
            // statuses that do not fill the lists.
            var selectedStatusPrimaryProductRadioButton = "0"
            var selectedStatusSecondaryProductRadioButton = ""
            var selectedStatusThirdProductRadioButton = ""
            var selectedStatusFourthProductRadioButton = ""
            var selectedStatusFifthProductRadioButton = ""
            val selectedPaymentId= findViewById<RadioGroup>(R.id.radioGroupPaymentDailyReport).checkedRadioButtonId
            val selectedStatusId = findViewById<RadioGroup>(R.id.radioGroupDailyReport).checkedRadioButtonId

            // Counts as "no follow-up chosen" when date and time are both the zero API format,
            // both the uppercase placeholder text (ignoring case), or both empty. In that state,
            // submitting with Interested is blocked. Other statuses go through without a follow-up
            // date.
            if((findViewById<AppCompatButton>(R.id.nextDate).text.toString()==resources.getString(R.string.date_api_format_zero) && findViewById<AppCompatButton>(R.id.nextTime).text.toString()==resources.getString(R.string.time_api_format_zero) )|| findViewById<AppCompatButton>(R.id.nextDate).text.toString().equals(getString(R.string.select_date_uppercase), ignoreCase = true) && findViewById<AppCompatButton>(R.id.nextTime).text.toString().equals(getString(R.string.select_time_uppercase), ignoreCase = true)|| findViewById<AppCompatButton>(R.id.nextDate).text.toString()==""  && findViewById<AppCompatButton>(R.id.nextTime).text.toString()==""  ){
                if (selectedStatusId == R.id.radioButtonStatusInterested) {
                    findViewById<NestedScrollView>(R.id.rootNested)?.let { it1 ->
                        SnackBarUtils.show(
                            it1,
                            getString(R.string.select_date_time)
                        )
                    }
                    return@setOnClickListener
                }
            }

            when (selectedStatusId) {
                R.id.radioButtonStatusInterested -> {
                    statusCheckedINR = resources.getString(R.string.interested)
                    // Each list has one element per selected product. Example: with two products
                    // the fields become "1,1", "idA,idB", "3,3", "4,4" and "6,6". Only the second
                    // list carries real ids; the others repeat a fixed code.
                    selectedStatusPrimaryProductRadioButton = dailyRportVM.selectedProducts.joinToString(","){"1"}
                    selectedStatusSecondaryProductRadioButton = dailyRportVM.selectedProducts.joinToString(","){it.productId}
                    selectedStatusThirdProductRadioButton = dailyRportVM.selectedProducts.joinToString(","){"3"}
                    selectedStatusFourthProductRadioButton = dailyRportVM.selectedProducts.joinToString(","){"4"}
                    selectedStatusFifthProductRadioButton = dailyRportVM.selectedProducts.joinToString(","){"6"}
                }

                R.id.radioButtonStatusNotInterested -> {
                    statusCheckedINR = resources.getString(R.string.notInterested)
                }
                R.id.radioButtonStatusRegistrationDone -> {
                    statusCheckedINR = resources.getString(R.string.registration_done)
                    selectedStatusPrimaryProductRadioButton = dailyRportVM.selectedProducts.joinToString(","){"1"}
                    selectedStatusSecondaryProductRadioButton = dailyRportVM.selectedProducts.joinToString(","){it.productId}
                    selectedStatusThirdProductRadioButton = dailyRportVM.selectedProducts.joinToString(","){"3"}
                    selectedStatusFourthProductRadioButton = dailyRportVM.selectedProducts.joinToString(","){"4"}
                    selectedStatusFifthProductRadioButton = dailyRportVM.selectedProducts.joinToString(","){"6"}
                }
            }

            when (selectedPaymentId) {
                R.id.radioButtonCash -> {
                    statusCheckedCOC= resources.getString(R.string.cash)
                }
                R.id.radioButtonCheque -> {
                    statusCheckedCOC= resources.getString(R.string.cheque)
                }
                R.id.radioButtonOnline -> {
                    statusCheckedCOC= resources.getString(R.string.online)
                }
                else -> {
                    // No payment selected sends an empty payment type.
                    statusCheckedCOC= ""
                }
            }

            // A picked village id takes priority. The free-text field is used only when nothing
            // was picked.
            val villageName = if (TextUtils.isEmpty(villageId))
                findViewById<TextInputEditText>(R.id.villageIfNotInList).text.toString()
            else
                villageId

            val selectedCallDetailsAsPerPlanId = findViewById<RadioGroup>(R.id.callDetailsAsPerPlan).checkedRadioButtonId
            var selectedCallDetailsAsPerPlanRadioButton = ""
            // If neither Yes nor No is checked, an empty string is sent.
            when (selectedCallDetailsAsPerPlanId) {
                R.id.radioButtonYes -> {
                    selectedCallDetailsAsPerPlanRadioButton = resources.getString(R.string.yes_lowercase)
                }
                R.id.radioButtonNo -> {
                    selectedCallDetailsAsPerPlanRadioButton = resources.getString(R.string.no_lowercase)
                }
            }

            dailyRportVM.onSubmitClick(
                statusCheckedCOC,
                statusCheckedINR,
                nextDateGlobal,
                nextTimeGlobal,
                findViewById<TextInputEditText>(R.id.notInterestedText).text.toString(),
                selectedStatusPrimaryProductRadioButton,
                selectedStatusThirdProductRadioButton,
                selectedStatusFifthProductRadioButton,
                findViewById<TextInputEditText>(R.id.transactionIdText).text.toString(),
                selectedStatusSecondaryProductRadioButton,
                probableClosingDate,
                selectedStatusFourthProductRadioButton,
                countryId,
                stateId,
                districtId,
                villageName,
                findViewById<TextInputEditText>(R.id.objectiveOfCall).text.toString(),
                findViewById<TextInputEditText>(R.id.noAdherenceToPlan).text.toString(),
                selectedCallDetailsAsPerPlanRadioButton,
                findViewById<TextInputEditText>(R.id.actualCallDetails).text.toString(),
                findViewById<AppCompatSpinner>(R.id.segment).selectedItem.toString(),
                findViewById<TextInputEditText>(R.id.callSummary).text.toString(),
                findViewById<AppCompatSpinner>(R.id.chequeType).selectedItem.toString(),
                findViewById<AppCompatSpinner>(R.id.gstStatus).selectedItem.toString(),
                findViewById<TextInputEditText>(R.id.gstNumber).text.toString(),
                findViewById<AppCompatSpinner>(R.id.fssaiStatus).selectedItem.toString(),
                findViewById<TextInputEditText>(R.id.fssaiNumber).text.toString(),
                findViewById<AppCompatSpinner>(R.id.shopEstablishmentStatus).selectedItem.toString(),
                findViewById<TextInputEditText>(R.id.shopEstablishmentNumber).text.toString(),
                findViewById<AppCompatSpinner>(R.id.outletType).selectedItem.toString(),
                findViewById<TextInputEditText>(R.id.altMobileNo).text.toString(),
                findViewById<TextInputEditText>(R.id.landmark).text.toString(),
                findViewById<TextInputEditText>(R.id.pincode).text.toString(),
                findViewById<TextInputEditText>(R.id.aadharNo).text.toString(),
                    sChequeDate,
                    findViewById<TextInputEditText>(R.id.chequeBank).text.toString(),
                    findViewById<TextInputEditText>(R.id.chequeBankIfsc).text.toString(),
                    sNextChequeDate,
                findViewById<TextInputEditText>(R.id.registrationFormNo).text.toString(),
                clientId,
                establishmentAttachmentId,
                aadharNoAttachmentId,
                chequeAttachmentId,
                    findViewById<TextInputEditText>(R.id.chequeAmount).text.toString(),
                    findViewById<TextInputEditText>(R.id.chequeBranch).text.toString(),
                    rshId,
                asmId
            )
        }
    }

    override fun onErrorForOrdersRegistered(orderError: String?) {
        // Replaces the segment spinner's listener every time this runs. onNothingSelected puts the
        // error message on the selected view, and any later selection clears the error.
        findViewById<AppCompatSpinner>(R.id.segment).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
                // The cast assumes the spinner's selected view is a TextView.
                val tv = findViewById<AppCompatSpinner>(R.id.segment).selectedView as TextView
                tv.error = orderError
                tv.text = orderError
            }

            override fun onItemSelected(adapterView: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                val tv = adapterView?.selectedView as TextView
                tv.error = null
            }
        }
        // Moves focus to the segment spinner so the user sees the field that failed.
        if (findViewById<AppCompatSpinner>(R.id.segment)!=null)
        findViewById<AppCompatSpinner>(R.id.segment)!!.requestFocus()
    }

    override fun onCheckedErrorForSegment(isChecked: String?) {
        displayError(isChecked)
        // Stores the view id and message pair in goToViewMatchedKey. The handlers below follow the
        // same pattern: show the message, then record which field to jump to.
        goToViewMatchedKey = R.id.segment to R.string.orders_registered_error
    }

    override fun onDetailsAsPerPlanError(isChecked: String?) {
        displayError(isChecked)
        goToViewMatchedKey = R.id.callDetailsAsPerPlan to R.string.call_details_as_per_plan_error
    }

    override fun onSummaryError(error: String?) {
        displayError(error)
        goToViewMatchedKey = R.id.callSummary to R.string.daily_report_summary_error
    }

    override fun onCallActualError(error: String?) {
        displayError(error)
        goToViewMatchedKey = R.id.actualCallDetails to R.string.actual_call_details_error
    }

    override fun onNoAdherencePlan(error: String?) {
        displayError(error)
        goToViewMatchedKey = R.id.noAdherenceToPlan to R.string.no_adherence_plan_error
    }

    override fun onCallObjectiveError(error: String?) {
        displayError(error)
        goToViewMatchedKey = R.id.objectiveOfCall to R.string.objective_of_call_error
    }

    override fun onErrorForAltMob(error: String?) {
        displayError(error)
        goToViewMatchedKey = R.id.altMobileNo to R.string.alt_mob_error
    }

    override fun onErrorForLandmark(error: String?) {
        displayError(error)
        goToViewMatchedKey = R.id.landmark to R.string.landmark_error
    }

    override fun onErrorForPincode(error: String?) {
        displayError(error)
        goToViewMatchedKey = R.id.pincode to R.string.pin_code_error
    }

    override fun onErrorForOutlet(isChecked: String?) {
        displayError(isChecked)
        goToViewMatchedKey = R.id.outletType to R.string.outlet_type_error
    }

    override fun onErrorForShopEstablishmentNo(error: String?) {
        displayError(error)
        goToViewMatchedKey = R.id.shopEstablishmentNumber to R.string.shop_establishment_number_error
    }

    override fun onErrorForShopEstablishmentStatus(isChecked: String?) {
        displayError(isChecked)
        goToViewMatchedKey = R.id.shopEstablishmentStatus to R.string.shop_establishment_status_error
    }

    override fun onErrorForFssaiNo(error: String?) {
        displayError(error)
        goToViewMatchedKey = R.id.fssaiNumber to R.string.fssai_number_error
    }

    override fun onErrorForFssaiStatus(isChecked: String?) {
        displayError(isChecked)
        goToViewMatchedKey = R.id.fssaiStatus to R.string.fssai_status_error
    }

    override fun onErrorForGstNo(error: String?) {
        displayError(error)
        goToViewMatchedKey = R.id.gstNumber to R.string.gst_number_error
    }

    override fun onErrorForGstStatus(isChecked: String?) {
        displayError(isChecked)
        goToViewMatchedKey = R.id.gstStatus to R.string.gst_status_error
    }

    override fun onErrorChequeType(isChecked: String?) {
        displayError(isChecked)
        goToViewMatchedKey = R.id.chequeType to R.string.cheque_type_error
    }

    override fun onErrorRegisterationFormNo(error: String?) {
        displayError(error)
        // Uses the shared error_many message instead of a field-specific string, as several other
        // handlers do.
        goToViewMatchedKey = R.id.registrationFormNo to R.string.error_many
    }

    override fun onErrorForProductsOrdered(error: String?) {
        displayError(error)
        goToViewMatchedKey = R.id.registerProductSpinner to R.string.error_many
    }

    override fun onErrorForCommentsOfVisit(error: String?) {
        displayError(error)
        goToViewMatchedKey = R.id.commentsOfVisit to R.string.comments_of_visit_error
    }

    override fun onErrorForTransactionId(error: String?) {
        displayError(error)
        goToViewMatchedKey = R.id.transactionIdText to R.string.transaction_id_error
    }

    override fun onErrorForPresentationLetterView(error: StringBuilder) {
        displayError(error.toString())
        goToViewMatchedKey = R.id.presentationLetter to R.string.error_many
    }

    override fun onErrorForReasonNotInterested(string: String?) {
        displayError(string)
        goToViewMatchedKey = R.id.notInterestedText to R.string.reason_not_interested_error
    }

    override fun onErrorForLocationState(isChecked: String?) {
        displayError(isChecked)
        goToViewMatchedKey = R.id.chooseLocationState to R.string.state_error
    }

    override fun onErrorForLocationCity(error: String?) {
        displayError(error)
        goToViewMatchedKey = R.id.chooseLocationCity to R.string.city_error
    }

    override fun onErrorForLocationVillage(isChecked: String?) {
        displayError(isChecked)
        goToViewMatchedKey = R.id.chooseLocationVillage to R.string.village_error
    }

    override fun onErrorForCOCType(error: StringBuilder) {
        displayError(error.toString())
        goToViewMatchedKey = R.id.radioGroupPaymentDailyReport to R.string.error_many
    }

    override fun onErrorForDailyReport(error: StringBuilder) {
        displayError(error.toString())
        goToViewMatchedKey = R.id.radioGroupDailyReport to R.string.error_many
    }

    override fun isChanged(changed: String?) {
        AlertDialogUtils.showDailyReportSwipeRefresh(this, changed, "")
    }

    /**
     * Country and next date/time errors only show a message; they do not set a view to jump to.
     */
    override fun onErrorForCountry(error: String?) {
        displayError(error)
    }

    override fun onErrorForCodeNumbers(error: String?) {
        displayError(error)
        goToViewMatchedKey = R.id.codeNumbers to R.string.error_many
    }

    override fun onErrorForNextDate(error: String?) {
        displayError(error)
    }

    override fun onErrorForNextTime(error: String?) {
        displayError(error)
    }


    /**
     * Default country id sent with every report unless it is changed elsewhere.
     */
    private var countryId = "101"



    /**
     * Type keys must match the strings saveAttachmentApi checks, including the "adhhar_attachment"
     * spelling. An unknown type does nothing.
     */
    fun openAttachment(type: String) {
        when (type) {
            "cheque_attachment" ->
                onAddDocuments("cheque_attachment", chequeSelectAttachment)
            "establish_attachment" ->
                onAddDocuments("establish_attachment", establishmentSelectAttachment)
            "adhhar_attachment" ->
                onAddDocuments("adhhar_attachment", aadharCardSelectAttachment)
        }
    }

    private fun onAddDocuments(type: String, imageView: ImageView) {
        // Both camera and storage permission must already be granted. Otherwise this only asks for
        // them, and the user has to tap again once they are granted.
        if (!EasyPermissions.hasPermissions(
                this@DailyReportActivity,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            EasyPermissions.requestPermissions(
                this@DailyReportActivity,
                "This app needs access to your camera and storage so you can take pictures.",
                RC_CAMERA_AND_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            PickImageDialog.build(PickSetup().setTitle("Choose")).setOnPickResult {
                // Picks which attachment field to fill by comparing the ImageView itself, so only
                // the three known views are accepted. Any other view throws.
                when (imageView) {
                    chequeSelectAttachment -> chequeAttachment = it

                    establishmentSelectAttachment -> establishmentAttachment = it

                    aadharCardSelectAttachment -> aadharCardAttachment = it

                    else -> throw IllegalArgumentException("Invalid ${imageView.id}")
                }
                // Shows a preview of the picked image in the view that was tapped.
                imageView.setImageBitmap(it.bitmap)
            }.setOnClick {
            }.show(supportFragmentManager)
        }
    }

    private var chequeAttachment: IPickResult? = null
    private var establishmentAttachment: IPickResult? = null
    private var aadharCardAttachment: IPickResult? = null

    /**
     * Server ids of uploaded attachments, one list per type. They are only ever appended to, so
     * uploading twice sends both ids.
     */
    var chequeAttachmentId = ArrayList<String>()
    var establishmentAttachmentId = ArrayList<String>()
    var aadharNoAttachmentId = ArrayList<String>()


    /**
     * Uploads one attachment and stores the returned id under the given type. An empty attachment
     * only shows a toast and never calls the API.
     */
    private fun saveAttachmentApi(attachment: String, type: String) {
        if (TextUtils.isEmpty(attachment)) {
            Toast.makeText(this, "Add Attachment.", Toast.LENGTH_SHORT).show()
            return
        }
        disposable.add(
            APIService.getEmployeeApi().uploadSingleAttachment(
                M.createPart("attachment", attachment),
                M.createPartFromString("appointment_attachments")

            ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response != null) {
                        // Only a success value of "1" with a non-empty id stores the id. Any other
                        // success value just shows the server message.
                        if ("1" == response.success) {
                            when (type) {
                                "establish_attachment" -> if (!TextUtils.isEmpty(response.id))
                                    establishmentAttachmentId.add(response.id!!)
                                "adhhar_attachment" -> if (!TextUtils.isEmpty(response.id))
                                    aadharNoAttachmentId.add(response.id!!)
                                "cheque_attachment" -> if (!TextUtils.isEmpty(response.id))
                                    chequeAttachmentId.add(response.id!!)
                            }
                            Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this, null, Toast.LENGTH_SHORT).show()
                    }
                }, { error ->
                    try {
                        // The cast fails for errors that are not HttpException. The catch block
                        // handles that by showing the error's own message.
                        val response: AppErrorMessage? =
                            AppErrorMessage.parse((error as HttpException).response())
                        if (response != null) {
                            // A parsed error body with success set to true shows nothing.
                            if (!response.success) {
                                Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(this, error.localizedMessage, Toast.LENGTH_SHORT).show()
                        }
                    } catch (exception: Exception) {
                        error.printStackTrace()
                        Toast.makeText(this, "${error.localizedMessage}", Toast.LENGTH_SHORT).show()
                    }
                })
        )
    }

}
