/*
 * Creates, edits or shows one business-partner form. start opens an empty form with no action.
 * view and update pass an id, which getForm loads and setData spreads over the fields, members,
 * signature, attachments and meeting state. The signature and each attachment are uploaded as soon
 * as they are picked, and only the returned ids are kept in signatureId and attachmentIds. submit
 * reads every field by key through FormFields and calls create when id is null and update
 * otherwise. The meeting in and out values are the inherited meeting state that
 * updateMeetingButtons reflects.
 */
package cylanor.chase.employee.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import com.fenvezo.core.utils.LPLUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlinx.android.synthetic.main.activity_b_p_registration_form.*
import cylanor.chase.employee.GlideApp
import cylanor.chase.employee.R
import cylanor.chase.employee.adapters.BPMemberAdapter
import cylanor.chase.employee.adpaters.AttachmentListAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.fragments.AddMemberDialog
import cylanor.chase.employee.fragments.AddSignatureDialog
import cylanor.chase.employee.models.BPRegistration
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.toast

/**
 * Silver or gold business-partner registration: the business, premises, bank and personal
 * details, family members, the partner's signature, attachments and the meeting in and out.
 * view and update load the form by its id; id stays null for a new form.
 */
class BPRegistrationFormActivity : LocationAwareActivity() {

    companion object {
        private const val TAG = "BPRegistrationForm"
        private const val ACTION_VIEW = "view"
        private const val ACTION_UPDATE = "update"
        /**
         * Sent with both the create and the update request.
         */
        private const val TABLE = "silver_gold_form"

        /**
         * With no action and no id, the title is jf_bp_registration, every control stays editable,
         * and submit creates a new form.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, BPRegistrationFormActivity::class.java))
        }

        fun view(context: Context, id: String?) {
            context.startActivity(Intent(context, BPRegistrationFormActivity::class.java).setAction(ACTION_VIEW).putExtra("id", id))
        }

        fun update(context: Context, id: String?) {
            context.startActivity(Intent(context, BPRegistrationFormActivity::class.java).setAction(ACTION_UPDATE).putExtra("id", id))
        }
    }

    /**
     * Decides both whether onCreate loads a form and which request submit sends.
     */
    var id: String? = null
    /**
     * Its list is the only source of family members that submit reads.
     */
    var memberAdapter: BPMemberAdapter? = null

    private var action: String? = null
    private val disposable = CompositeDisposable()
    /**
     * Comes from the loaded form or from the latest signature upload. When null it is sent as "".
     */
    private var signatureId: String? = null
    /**
     * Holds the loaded form's attachment ids followed by each successful upload. submit joins them
     * with commas.
     */
    private val attachmentIds = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_b_p_registration_form)
        action = intent.action
        id = intent.getStringExtra("id")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // An update keeps every control editable and differs from a new form only in its title and
        // in having an id.
        title = getString(when (action) {
            ACTION_VIEW -> R.string.jf_view_bp_form
            ACTION_UPDATE -> R.string.jf_update_bp_form
            else -> R.string.jf_bp_registration
        })

        memberAdapter = BPMemberAdapter(this)
        membersRV.adapter = memberAdapter
        addMember.setOnClickListener { AddMemberDialog(FamilyMemberAddCallback(this)).show(supportFragmentManager, "AddMemberDialog") }
        addSign.setOnClickListener { AddSignatureDialog(SignFileCallback(this)).show(supportFragmentManager, "AddSignatureDialog") }
        // Images from the widget upload with isSignature false, so their ids go to attachmentIds
        // rather than replacing the signature.
        attachmentWidget.setOnAddImage { uploadAttachment(it, false) }
        meetingIn.setOnClickListener { onMeetingCheckIn(it) }
        meetingOut.setOnClickListener { onMeetingCheckOut(it) }
        // Nothing is sent unless validate passes.
        submit.setOnClickListener { if (validate()) submit() }

        // FormFields.lock covers formLayout. The type radios, the signature and the meeting
        // buttons are also disabled, and the add-member, add-attachment and submit controls are
        // hidden.
        if (action == ACTION_VIEW) {
            FormFields.lock(formLayout)
            listOf<View>(formTypeSilver, formTypeGold, addSign, meetingIn, meetingOut).forEach { it.isEnabled = false }
            addMember.hide()
            attachmentWidget.setCanAdd(false)
            submit.hide()
        }
        // Only an existing form is loaded. setData calls updateMeetingButtons again once the data
        // arrives.
        if (id != null) getForm(id!!)
        updateMeetingButtons()
    }

    private fun getForm(formId: String) {
        val dialog = LPLUtils.showProgress(this)
        disposable.add(APIService.getEmployeeApi().getBPRegistrationInfo(formId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                LPLUtils.hideProgress(dialog)
                val form = res?.data
                // Needs success to be exactly "1" and data to be present. Otherwise the server
                // message is toasted, and the form stays as it is.
                if ("1" == res?.success && form != null) setData(form) else toast(res?.message)
            }, {
                LPLUtils.hideProgress(dialog)
                showError(it)
            }))
    }

    private fun setData(form: BPRegistration) {
        FormFields.fill(formLayout, form)
        // "gold" in any case selects gold. Anything else, null included, selects silver.
        formTypeGold.isChecked = "gold".equals(form.formType, true)
        formTypeSilver.isChecked = !formTypeGold.isChecked
        // A null family list shows no members. The copy gives the adapter its own list.
        memberAdapter?.updateList(ArrayList(form.familyInfo ?: listOf()))
        signatureId = form.signatureId
        // The saved signature is drawn into the addSign view itself.
        if (!TextUtils.isEmpty(form.signatureImage)) GlideApp.with(this).load(form.signatureImage).into(addSign)
        form.formAttachments?.let { list ->
            attachmentIds.addAll(list.mapNotNull { it.id })
            attachmentWidget.addList(ArrayList(list.map { AttachmentListAdapter.ResumeModel(it.id, it.attachment) }))
        }
        // Meeting in is restored only when its address is non-empty. Setting meetingInDone then
        // makes updateMeetingButtons disable meetingIn.
        if (!TextUtils.isEmpty(form.checkinAddress)) {
            meetingInLocation.set(form.checkinAddress)
            meetingInLat.set(form.checkinLat)
            meetingInLon.set(form.checkinLon)
            meetingInTime = form.checkinTime ?: ""
            meetingInDone.set(true)
        }
        if (!TextUtils.isEmpty(form.checkoutAddress)) {
            meetingOutLocation.set(form.checkoutAddress)
            meetingOutLat.set(form.checkoutLat)
            meetingOutLon.set(form.checkoutLon)
            meetingOutTime = form.checkoutTime ?: ""
            meetingOutDone.set(true)
        }
        // Recomputes the button state from the restored meeting values.
        updateMeetingButtons()
    }

    /** Uploads the signature (the default) or an attachment of the form and keeps its id. */
    fun uploadAttachment(path: String?, isSignature: Boolean = true) {
        // An empty or null path uploads nothing.
        if (TextUtils.isEmpty(path)) return
        // The signature and the attachments go through this same upload. Only isSignature decides
        // where the returned id is kept.
        disposable.add(APIService.getEmployeeApi().uploadSingleAttachment(M.createPart("attachment", path), M.createPartFromString("bp_form"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                if ("1" == res?.success && res.id != null) {
                    // A new signature replaces the earlier id. Attachments keep adding up.
                    if (isSignature) signatureId = res.id else attachmentIds.add(res.id)
                }
                // Shows the server message on success and on failure alike.
                toast(res?.message)
            }, { showError(it) }))
    }

    private fun field(key: String) = FormFields.value(formLayout, key)

    /**
     * Only the partner name and the mobile number are required. The first one missing is toasted
     * and stops the submit.
     */
    override fun validate(): Boolean = when {
        TextUtils.isEmpty(field("bp_name")) -> {
            toast(getString(R.string.jf_enter_bp_name))
            false
        }
        TextUtils.isEmpty(field("mobile_no")) -> {
            toast(getString(R.string.jf_enter_mobile_no))
            false
        }
        else -> true
    }

    /**
     * Example: on a new form only meetingIn is enabled. After check-in only meetingOut is enabled.
     * After check-out both are disabled. In view mode both stay disabled. Comparing with true
     * treats a null flag as not done.
     */
    override fun updateMeetingButtons() {
        meetingIn.isEnabled = action != ACTION_VIEW && meetingInDone.get() != true
        meetingOut.isEnabled = action != ACTION_VIEW && meetingInDone.get() == true && meetingOutDone.get() != true
        // Each address line stays empty until its meeting step is done.
        meetingInAdrs.text = if (meetingInDone.get() == true) getString(R.string.jf_meeting_in_at, M.getFormattedTime(meetingInTime), meetingInLocation.get()) else ""
        meetingOutAddress.text = if (meetingOutDone.get() == true) getString(R.string.jf_meeting_out_at, M.getFormattedTime(meetingOutTime), meetingOutLocation.get()) else ""
    }

    private fun submit() {
        val prefs = SessionPrefs.getInstance()
        // Members go as four parallel comma-joined strings (names, contacts, occupations,
        // relations) in list order. For example, two members give two entries in each string, and
        // a null value leaves an empty entry between the commas.
        val members = memberAdapter?.list ?: arrayListOf()
        val formType = if (formTypeGold.isChecked) "gold" else "silver"
        val f = { key: String -> field(key) }
        val api = APIService.getEmployeeApi()
        // The same fields go to insert for a new form and to update, with the form's id, for an edit
        val request = if (id == null) api.createBPRegistration(prefs.userId ?: "", TABLE, formType, prefs.realAdminId,
            f("bp_name"), f("bp_address"), f("firm_type"), f("shop_name"), f("business_type"), f("tan_no"), f("tin_no"), f("pan_no"),
            f("gst_no"), f("any_licence"), f("licence_details"), f("daily_customers"), f("total_monthly_customers"), f("shop_type"),
            f("monthly_amount"), f("cash_purchase"), f("credit_purchase"), f("monthly_income"), f("monthly_revenue_cash"),
            f("monthly_revenue_credit"), f("monthly_revenue_card_online"), f("ceilling_height"), f("length"), f("width"), f("area"),
            f("acc_holder_name"), f("bank_acc_no"), f("bank_name"), f("branch"), f("ifsc_code"), f("ongoing_loan"), f("ongoing_amount"),
            f("ongoing_emi"), f("remaining_emi"), f("remaining_amount"), f("aadhar_no"), f("marital_status"), f("anniversary_date"),
            f("sr_citizen"), f("nationality"), f("date_of_birth"), f("mobile_no"), f("al_no"), f("email_id"), f("passport_no"),
            f("no_of_dependants"), f("owned_laptop"), f("internet_connection"), f("deposit_amount"), f("deposit_details"),
            f("qualification"), f("residence"), f("residence_type"), f("differently_abled"), f("differently_abled_specify"),
            f("is_driving_licence"), f("driving_licence_details"), f("nominee_name"), f("nominee_relation"), f("nominee_dob"),
            f("members_in_family"), meetingInTime, meetingInLocation.get() ?: "", meetingInLat.get() ?: "", meetingInLon.get() ?: "",
            meetingOutTime, meetingOutLocation.get() ?: "", meetingOutLat.get() ?: "", meetingOutLon.get() ?: "",
            members.joinToString(",") { it.name ?: "" }, members.joinToString(",") { it.contactNo ?: "" },
            members.joinToString(",") { it.occupation ?: "" }, members.joinToString(",") { it.relation ?: "" },
            signatureId ?: "", attachmentIds.joinToString(","))
        else api.updateBPRegistration(id!!, prefs.userId ?: "", TABLE, formType, prefs.realAdminId,
            f("bp_name"), f("bp_address"), f("firm_type"), f("shop_name"), f("business_type"), f("tan_no"), f("tin_no"), f("pan_no"),
            f("gst_no"), f("any_licence"), f("licence_details"), f("daily_customers"), f("total_monthly_customers"), f("shop_type"),
            f("monthly_amount"), f("cash_purchase"), f("credit_purchase"), f("monthly_income"), f("monthly_revenue_cash"),
            f("monthly_revenue_credit"), f("monthly_revenue_card_online"), f("ceilling_height"), f("length"), f("width"), f("area"),
            f("acc_holder_name"), f("bank_acc_no"), f("bank_name"), f("branch"), f("ifsc_code"), f("ongoing_loan"), f("ongoing_amount"),
            f("ongoing_emi"), f("remaining_emi"), f("remaining_amount"), f("aadhar_no"), f("marital_status"), f("anniversary_date"),
            f("sr_citizen"), f("nationality"), f("date_of_birth"), f("mobile_no"), f("al_no"), f("email_id"), f("passport_no"),
            f("no_of_dependants"), f("owned_laptop"), f("internet_connection"), f("deposit_amount"), f("deposit_details"),
            f("qualification"), f("residence"), f("residence_type"), f("differently_abled"), f("differently_abled_specify"),
            f("is_driving_licence"), f("driving_licence_details"), f("nominee_name"), f("nominee_relation"), f("nominee_dob"),
            f("members_in_family"), meetingInTime, meetingInLocation.get() ?: "", meetingInLat.get() ?: "", meetingInLon.get() ?: "",
            meetingOutTime, meetingOutLocation.get() ?: "", meetingOutLat.get() ?: "", meetingOutLon.get() ?: "",
            members.joinToString(",") { it.name ?: "" }, members.joinToString(",") { it.contactNo ?: "" },
            members.joinToString(",") { it.occupation ?: "" }, members.joinToString(",") { it.relation ?: "" },
            signatureId ?: "", attachmentIds.joinToString(","))
        // The progress dialog and this activity are handed to the result, error and subscription
        // consumers. The completion action is empty.
        val dialog = LPLUtils.showProgress(this)
        disposable.add(request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SubmitResultConsumer(dialog, this), SubmitErrorConsumer(dialog, this), Action {}, SubmitDisposableConsumer(dialog, this)))
    }

    private fun showError(e: Throwable) {
        // Logs the error. An IOException shows the no-internet snackbar, and any other error shows
        // its localized message.
        Log.e(TAG, "request failed", e)
        if (e is IOException) SnackBarUtils.show(rootLayout, R.string.no_internet) else SnackBarUtils.show(rootLayout, e.localizedMessage)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed to the attachment widget with the key "attachment".
        attachmentWidget.onActivityResult(requestCode, resultCode, data, "attachment")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item is reported as handled. Only home does anything, acting as back.
        if (item.itemId == android.R.id.home) onBackPressed()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes pending loads, uploads and the submit, so their callbacks no longer reach this
        // screen.
        disposable.clear()
    }
}
