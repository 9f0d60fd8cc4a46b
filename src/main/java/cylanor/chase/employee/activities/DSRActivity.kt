/*
 * Runs the daily sales report form. Most inputs sit in formLayout and are filled and read by key
 * through FormFields, while the RSH, colleague, shopkeeper, shop photo and meeting state are held
 * by this activity. onCreate starts the sub-admin and colleague requests, fills the form from a
 * passed DailySalesReport, and for a new report prefills Meeting in from today's check-in. Submit
 * runs validate, then submitWithCustomer, which reuses a customer id or creates the customer
 * first, then calls submitReport. In view mode the form is locked and, for an employee, the OTP
 * controls take the place of Submit.
 */
package cylanor.chase.employee.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.View
import com.fenvezo.core.utils.LPLUtils
import com.mirozo.searchdialog.SearchDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlinx.android.synthetic.main.activity_d_s_r.*
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.AttachmentListAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.DailySalesReport
import cylanor.chase.employee.models.IchhapurtiCustomerModel
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.models.subadmin.Sub_employee_list
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.show
import cylanor.chase.employee.utils.toast

/**
 * Daily sales report: a shop visit with the shopkeeper picked from (or added to) the admin's
 * customers, the shop's business and finance details, a shop photo and the meeting in and out.
 * The viewed report is confirmed by an OTP sent to the shopkeeper.
 */
class DSRActivity : LocationAwareActivity() {

    /**
     * An action of view or update fills the form from the model; only view locks it. Any other
     * action, or none, starts an empty report.
     */
    companion object {
        private const val TAG = "DSRActivity"
        private const val ACTION_VIEW = "view"
        private const val ACTION_UPDATE = "update"

        fun addReport(context: Context) {
            context.startActivity(Intent(context, DSRActivity::class.java))
        }

        fun viewReport(context: Context, model: DailySalesReport?) {
            val intent = Intent(context, DSRActivity::class.java)
            intent.putExtra("model", model)
            intent.action = ACTION_VIEW
            context.startActivity(intent)
        }

        fun updateReport(context: Context, model: DailySalesReport?) {
            val intent = Intent(context, DSRActivity::class.java)
            intent.putExtra("model", model)
            intent.action = ACTION_UPDATE
            context.startActivity(intent)
        }
    }

    /**
     * Null for a new report. Any passed model, viewed or updated, makes submit and the OTP calls
     * use its id.
     */
    private var model: DailySalesReport? = null
    private var action: String? = null
    private val disposable = CompositeDisposable()
    /**
     * Null until getSubAdmins answers, so tapping the RSH field before then does nothing.
     */
    private var rshDialog: SearchDialog<Sub_employee_list>? = null
    /**
     * Filled by getColleagues with every employee except the current user.
     */
    private var colleagues = ArrayList<EmployeeModel>()
    /**
     * Set only by picking from the dropdown and cleared by any typed change, so a non-null value
     * always means a customer picked from the list.
     */
    private var selectedCustomer: IchhapurtiCustomerModel? = null
    /**
     * Comes from the loaded report or a successful upload, and is sent as an empty string while
     * null.
     */
    private var shopPhotoId: String? = null
    /**
     * True only during the setText in the item click, so the TextWatcher neither clears the
     * customer just picked nor starts a new search.
     */
    private var picking = false
    /**
     * The shopkeeper name right after setData; submitting with this name unchanged reuses the
     * report's dsr_id instead of creating a customer.
     */
    private var reportName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_d_s_r)
        model = intent.getParcelableExtra("model")
        action = intent.action
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(when (action) {
            ACTION_VIEW -> R.string.jf_view_dsr
            ACTION_UPDATE -> R.string.jf_update_dsr
            else -> R.string.jf_add_dsr
        })

        rshNameTV.setOnClickListener { rshDialog?.showDialog() }
        selectColleagueTV.setOnClickListener {
            FormFields.pickOne(this, getString(R.string.jf_select_colleague), colleagues, OnEmployeeSelected(this))
        }
        // The order matters because setText fires the TextWatcher at once. The picking flag
        // brackets that call, and selectedCustomer is set afterward so the watcher cannot clear
        // it. The phone fills the input tagged "mobile_no" when that input is a TextView.
        shopkeeperName.setOnItemClickListener { parent, _, position, _ ->
            val customer = parent.getItemAtPosition(position) as IchhapurtiCustomerModel
            picking = true
            shopkeeperName.setText(customer.name)
            picking = false
            selectedCustomer = customer
            (formLayout.findViewWithTag<View>("mobile_no") as? android.widget.TextView)?.text = customer.phone
        }
        shopkeeperName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (picking || action == ACTION_VIEW) return
                // A typed name is a new customer until one is picked from the list
                selectedCustomer = null
                // Every non-empty edit sends a search; clearing the text drops the selection
                // without searching.
                if (!TextUtils.isEmpty(s)) getCustomers(s.toString())
            }
        })
        shopPhoto.setOnAddImage { uploadShopPhoto(it) }
        meetingIn.setOnClickListener { onMeetingCheckIn(it) }
        meetingOut.setOnClickListener { onMeetingCheckOut(it) }
        sendOtp.setOnClickListener { sendOtp() }
        verifyOtp.setOnClickListener { verifyOtp() }
        submit.setOnClickListener { if (validate()) submitWithCustomer() }

        getSubAdmins()
        getColleagues()
        // reportName records whatever shopkeeperName holds after setData.
        model?.let {
            setData(it)
            reportName = shopkeeperName.text.toString()
        }
        // Only a new report asks for today's check-in.
        if (model == null) getCheckInLocation()
        if (action == ACTION_VIEW) {
            FormFields.lock(formLayout)
            listOf<View>(rshNameTV, selectColleagueTV, shopkeeperName, meetingIn, meetingOut).forEach { it.isEnabled = false }
            shopPhoto.setCanAdd(false)
            submit.hide()
            // The employee who made the report has it confirmed by the shopkeeper's OTP
            if (SessionPrefs.getInstance().isEmployee) {
                layoutOtp.show()
                // Only otp_verified "1" shows the verified state; any other value, or null, shows
                // the OTP input and buttons.
                showOtpState("1" == model?.otp_verified)
            }
        }
        // Runs after setData, so buttons and address lines reflect any meeting loaded from the
        // report.
        updateMeetingButtons()
    }

    private fun setData(report: DailySalesReport) {
        FormFields.fill(formLayout, report)
        rshNameTV.setCustomSpinnerText(report.rsh_name)
        shopPhotoId = report.shop_photo
        // The photo is shown only when the report has its URL; its id is kept even without one.
        if (!TextUtils.isEmpty(report.shop_photo_url)) shopPhoto.addItem(AttachmentListAdapter.ResumeModel(report.shop_photo, report.shop_photo_url))
        // A meeting counts as done when its address is non-empty, whatever its time.
        if (!TextUtils.isEmpty(report.checkin_address)) {
            meetingInLocation.set(report.checkin_address)
            meetingInLat.set(report.checkin_lat)
            meetingInLon.set(report.checkin_lon)
            meetingInTime = report.checkin_time ?: ""
            meetingInDone.set(true)
        }
        if (!TextUtils.isEmpty(report.checkout_address)) {
            meetingOutLocation.set(report.checkout_address)
            meetingOutLat.set(report.checkout_lat)
            meetingOutLon.set(report.checkout_lon)
            meetingOutTime = report.checkout_time ?: ""
            meetingOutDone.set(true)
        }
    }

    /**
     * Reads one form input by key; every key sent in submitReport is read this way.
     */
    private fun field(key: String) = FormFields.value(formLayout, key)

    /**
     * Requires the shopkeeper name, then the mobile number; the first missing value shows its
     * toast and stops.
     */
    override fun validate(): Boolean = when {
        TextUtils.isEmpty(shopkeeperName.text) -> {
            toast(getString(R.string.jf_enter_shopkeeper_name))
            false
        }
        TextUtils.isEmpty(field("mobile_no")) -> {
            toast(getString(R.string.jf_enter_mobile_no))
            false
        }
        else -> true
    }

    override fun updateMeetingButtons() {
        // Meeting in is enabled only before a check-in, and Meeting out only between check-in and
        // check-out. Both are off in view mode.
        meetingIn.isEnabled = action != ACTION_VIEW && meetingInDone.get() != true
        meetingOut.isEnabled = action != ACTION_VIEW && meetingInDone.get() == true && meetingOutDone.get() != true
        meetingInAdrs.text = if (meetingInDone.get() == true) getString(R.string.jf_meeting_in_at, M.getFormattedTime(meetingInTime), meetingInLocation.get()) else ""
        meetingOutAddress.text = if (meetingOutDone.get() == true) getString(R.string.jf_meeting_out_at, M.getFormattedTime(meetingOutTime), meetingOutLocation.get()) else ""
    }

    /** A new report starts from where the employee checked in today; Meeting in replaces it. */
    private fun getCheckInLocation() {
        // Failures are only logged, and the meeting fields stay empty.
        disposable.add(APIService.getEmployeeApi().getCheckInLocation(SessionPrefs.getInstance().userId ?: "", M.todayDate())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                val last = res?.data?.lastOrNull()
                // Skipped if Meeting in was already pressed before the reply arrived, so the
                // user's own check-in is never replaced.
                if ("1" == res?.success && last != null && meetingInDone.get() != true) {
                    meetingInLocation.set(last.location)
                    meetingInLat.set(last.lat)
                    meetingInLon.set(last.lon)
                    // Keeps the text after the last space, so "<date> 10:15:00" gives "10:15:00";
                    // a value with no space is kept whole.
                    meetingInTime = last.created?.substringAfterLast(' ') ?: ""
                    meetingInDone.set(true)
                    updateMeetingButtons()
                }
            }, { Log.e(TAG, "getCheckInLocation", it) }))
    }

    private fun getSubAdmins() {
        disposable.add(APIService.getEmployeeApi().subAdminList(SessionPrefs.getInstance().realAdminId, "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                rshDialog = SearchDialog(this, ArrayList(res?.sub_employee_list ?: listOf()), getString(R.string.jf_select_rsh), null, OnSubEmployeeSelected(this))
            }, { showError(it) }))
    }

    private fun getColleagues() {
        disposable.add(APIService.getEmployeeApi().employeeListApi(SessionPrefs.getInstance().realAdminId, M.getUserType(), "", "1", null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                colleagues = ArrayList((res?.employeeModel ?: listOf()).filter { it.id != SessionPrefs.getInstance().userId })
            }, { showError(it) }))
    }

    private fun getCustomers(search: String) {
        disposable.add(APIService.getEmployeeApi().getIchhapurtiCustomers(SessionPrefs.getInstance().realAdminId, search)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                // The server searches; the adapter's filter keeps its whole list
                val adapter = AutoCompleteClientAdapter(res?.data ?: listOf(), this)
                shopkeeperName.setAdapter(adapter)
                if (shopkeeperName.hasFocus() && adapter.count > 0) shopkeeperName.showDropDown()
            }, { Log.e(TAG, "getCustomers", it) }))
    }

    private fun uploadShopPhoto(path: String) {
        // The photo is uploaded as soon as it is added, with the type "dsr_shop_photo". A success
        // stores the returned id, and the message is shown either way.
        disposable.add(APIService.getEmployeeApi().uploadSingleAttachment(M.createPart("attachment", path), M.createPartFromString("dsr_shop_photo"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                if ("1" == res?.success) shopPhotoId = res.id
                toast(res?.message)
            }, { showError(it) }))
    }

    /** A shopkeeper typed in rather than picked is added to the admin's customers first. */
    private fun submitWithCustomer() {
        // The id sent is the picked customer's customerId, else its id, else the report's dsr_id
        // when a loaded report keeps its original name.
        val customer = selectedCustomer
        if (customer != null || (model != null && shopkeeperName.text.toString() == reportName)) {
            submitReport(customer?.customerId ?: customer?.id ?: model?.dsr_id)
            return
        }
        val dialog = LPLUtils.showProgress(this)
        // Otherwise the typed name and mobile number create a customer, and the report is sent
        // with the new id only if that succeeds.
        disposable.add(APIService.getEmployeeApi().addIchhaPurtiCustomer(SessionPrefs.getInstance().realAdminId, field("mobile_no"), shopkeeperName.text.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                LPLUtils.hideProgress(dialog)
                if ("1" == res?.success) submitReport(res.id) else toast(res?.message)
            }, {
                LPLUtils.hideProgress(dialog)
                showError(it)
            }))
    }

    /**
     * The arguments are positional and must match addDailySalesReport's parameters in order. Null
     * meeting values and ids go as empty strings.
     */
    private fun submitReport(dsrId: String?) {
        val prefs = SessionPrefs.getInstance()
        val dialog = LPLUtils.showProgress(this)
        disposable.add(APIService.getEmployeeApi().addDailySalesReport(
            model?.id ?: "", prefs.userId ?: "", prefs.realAdminId, field("emp_id"), rshNameTV.getText() ?: "",
            field("meeting_executed_with"), selectColleagueTV.text.toString(), shopkeeperName.text.toString(), field("shop_name"),
            field("business_type"), field("shop_size"), field("mobile_no"), field("alt_mobile_no"), field("email_id"), field("pan_no"),
            field("shop_address"), field("monthly_sale"), field("credit_sale"), field("cash_sale"), field("no_of_customers"),
            field("credit"), field("cash"), field("monthly_regular_customers"), field("daily_counter_customer"), field("how_old_shop"),
            field("shop_type"), field("monthly_rent"), field("revenue_cash"), field("revenue_credit"), field("revenue_card_online"),
            field("monthly_income"), field("source_of_income"), field("available_lap_comp"), field("internet_connection"),
            field("ongoing_loan"), field("amount"), field("monthly_emi"), field("cibil_score"), field("capital_investment"),
            field("req_loan_amount"), field("loan_approval_status"), field("decline_reason"), field("areas_covering"),
            field("kirana_stores"), field("business_model"), field("suggestions"), field("meeting_outcome"),
            field("registration_date"), field("not_interested_reason"), field("next_meeting_date"),
            meetingInLocation.get() ?: "", meetingInLat.get() ?: "", meetingInLon.get() ?: "", meetingInTime,
            meetingOutLocation.get() ?: "", meetingOutLat.get() ?: "", meetingOutLon.get() ?: "", meetingOutTime,
            shopPhotoId ?: "", field("visits"), dsrId ?: "", field("bp_interest_level"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                LPLUtils.hideProgress(dialog)
                toast(res?.message)
                // Only success "1" closes the screen; the form stays for another try otherwise.
                if ("1" == res?.success) finish()
            }, {
                LPLUtils.hideProgress(dialog)
                showError(it)
            }))
    }

    private fun sendOtp() {
        // Does nothing without a loaded report id; sendOtp and verifyOtp both need it.
        val id = model?.id ?: return
        val dialog = LPLUtils.showProgress(this)
        disposable.add(APIService.getEmployeeApi().sendDsrOtp(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                LPLUtils.hideProgress(dialog)
                toast(res?.message)
            }, {
                LPLUtils.hideProgress(dialog)
                showError(it)
            }))
    }

    private fun verifyOtp() {
        val id = model?.id ?: return
        if (TextUtils.isEmpty(otp.text)) {
            toast(getString(R.string.jf_enter_otp))
            return
        }
        val dialog = LPLUtils.showProgress(this)
        disposable.add(APIService.getEmployeeApi().verifyDsrOtp(id, otp.text.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                LPLUtils.hideProgress(dialog)
                toast(res?.message)
                // A failed check leaves the OTP input and buttons showing for another try.
                if ("1" == res?.success) showOtpState(true)
            }, {
                LPLUtils.hideProgress(dialog)
                showError(it)
            }))
    }

    private fun showOtpState(verified: Boolean) {
        // Once verified, the OTP input and both buttons are hidden and the input is disabled.
        otpStatus.text = getString(if (verified) R.string.jf_otp_verified else R.string.jf_otp_not_verified)
        listOf<View>(otp, sendOtp, verifyOtp).forEach { it.visibility = if (verified) View.GONE else View.VISIBLE }
        otp.isEnabled = !verified
    }

    private fun showError(e: Throwable) {
        Log.e(TAG, "request failed", e)
        // IOException covers connection failures and shows no_internet; any other error shows its
        // own message.
        if (e is IOException) SnackBarUtils.show(rootLayout, R.string.no_internet) else SnackBarUtils.show(rootLayout, e.localizedMessage)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go to the shop photo widget under the "shop_photo" key, and setOnAddImage then
        // starts the upload.
        shopPhoto.onActivityResult(requestCode, resultCode, data, "shop_photo")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every pending Rx request, so their callbacks do not run on the destroyed
        // activity.
        disposable.clear()
    }
}
