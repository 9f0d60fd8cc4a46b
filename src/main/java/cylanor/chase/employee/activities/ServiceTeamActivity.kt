/*
 * Shows one form for creating, editing, viewing or status-updating a service call or a service
 * customer, with the launch action choosing which sections show and which fields can be edited.
 * onCreate reads the action and optional model from the intent, wires each section's listeners,
 * copies the model into the views, and then lets applyMode set visibility and editability;
 * applyMode runs last because it reads state such as otpVerified that fill sets. Lookup lists,
 * client and employee lists, and every save run as RxJava requests on the IO scheduler, deliver
 * their results on the main thread, and are held in one CompositeDisposable that is cleared on
 * destroy. submit validates according to the mode, takes each value either from the form or
 * unchanged from the model, and posts all of them as multipart parts through createServiceAppt,
 * while accept and reject go through updateServiceStatus. Meeting check-in and check-out state
 * lives in the inherited location-aware base and is read back when saving.
 */
package cylanor.chase.employee.activities

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.fenvezo.core.utils.LPLUtils
import com.mirozo.searchdialog.SearchDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.utils.ContentUriUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import okhttp3.MultipartBody
import cylanor.chase.employee.App
import cylanor.chase.employee.R
import cylanor.chase.employee.adapters.CustomerProductAdapter
import cylanor.chase.employee.adpaters.AddDetailAdp
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.databinding.ActivityServiceTeamBinding
import cylanor.chase.employee.models.BaseResponse
import cylanor.chase.employee.models.ClientListResponse
import cylanor.chase.employee.models.ServiceModel
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.getAddressName
import cylanor.chase.employee.utils.makeCall
import cylanor.chase.employee.widgets.MyDatePicker

/**
 * A service call or a service customer, in one form whose sections the action picks:
 * - start (admin side): a new call for a new or existing customer, assigned to an employee;
 *   startToUpdateAdminSide edits one.
 * - startToView: the call read-only; the assigned employee accepts it or rejects it with a reason
 *   while it waits.
 * - startToUpdate (employee, accepted call): the complaint status, the meeting (date, check-in and
 *   check-out, or the next meeting while pending), the customer's OTP and remarks.
 * - addCustomer, updateCustomer, viewCustomer: a customer (screen type "customer") with its contacts.
 * Calls and customers both go through createServiceAppt, rows by service_id.
 */
class ServiceTeamActivity : LocationAwareActivity() {
    private lateinit var binding: ActivityServiceTeamBinding
    /**
     * The row being shown or edited. It is null only for the two add actions, because onCreate
     * finishes for any other action that arrives without a model.
     */
    private var model: ServiceModel? = null
    /**
     * Starts as ACTION_ADD and is replaced in onCreate by the intent's action. customerMode,
     * viewMode and statusMode are derived from it on every read.
     */
    private var action: String = ACTION_ADD

    /** Contacts of the customer for the admins that keep several (see multiContacts). */
    var adp: AddDetailAdp? = null
    /**
     * Starts as the model's customer_id, is cleared when "new customer" is chosen, and is sent as
     * the customer_id part. An add with "existing customer" checked cannot be submitted while it
     * is empty.
     */
    var customer_id: String? = null
    /**
     * Dates of the contact currently open in showDetailDialog. They are reset to that contact's
     * values, or to null for a new contact, each time the dialog opens, and they are read when
     * Save builds the DetailModel.
     */
    var dateFrom: String? = null
    var dateTo: String? = null

    /**
     * The employee the call is assigned to. It starts as the model's user_id, is set by picking
     * from the employee dialog, and is cleared by the chip's close icon. It is the user id sent on
     * save only when the signed-in user is not an employee.
     */
    private var assignedId: String? = null
    /**
     * Coordinates of the tagged second address, stored as strings. Both are empty until tagged and
     * after removal, and both are sent as they stand.
     */
    private var address2Lat = ""
    private var address2Lon = ""
    /**
     * True when the model's verify_otp is "1" or after a successful matchServiceOtp. When true,
     * the OTP entry is hidden and a closed complaint no longer needs the OTP.
     */
    private var otpVerified = false
    /**
     * File paths picked across every photo or document pick; each pick adds to the list. Each path
     * becomes one "attachment[]" part on submit.
     */
    private val attachments = ArrayList<String>()
    /**
     * Both search dialogs are built only after their list loads successfully. Later taps reuse
     * them, and a failed load leaves them null so the next tap loads again.
     */
    private var employeeSpinner: SearchDialog<EmployeeModel>? = null
    private var clientSpinner: SearchDialog<ClientListResponse.ClientListModel>? = null
    private lateinit var rxPermissions: RxPermissions
    private val disposable = CompositeDisposable()

    companion object {
        private const val TAG = "ServiceTeamActivity"
        const val ACTION_ADD = "cylanor.chase.employee.activities.ServiceTeamActivity.ACTION_ADD"
        const val ACTION_VIEW = "cylanor.my.employee.tracker.activities.ServiceTeamActivity.viewService"
        const val ACTION_UPDATE = "cylanor.chase.employee.activities.ServiceTeamActivity.ACTION_UPDATE"
        const val ACTION_UPDATE_ADMIN = "cylanor.chase.employee.activities.ServiceTeamActivity.ACTION_UPDATE_ADMIN"
        const val ACTION_ADD_CUSTOMER = "cylanor.chase.employee.activities.ServiceTeamActivity.ACTION_ADD_CUSTOMER"
        const val ACTION_UPDATE_CUSTOMER = "cylanor.chase.employee.activities.ServiceTeamActivity.ACTION_UPDATE_CUSTOMER"
        const val ACTION_VIEW_CUSTOMER = "cylanor.chase.employee.activities.ServiceTeamActivity.ACTION_VIEW_CUSTOMER"
        // Placeholder entry that load puts first in the complaint spinner. selected() treats it as
        // "nothing chosen".
        const val SELECT_COMPLAINT_STATUS = "Select Complaint Status"
        const val COMPLAINT_CLOSED = "Complaint Closed"
        const val UNDER_WARRANTY = "Under Warranty"
        const val OUTSIDE_WARRANTY = "Outside Warranty"

        // Every entry point funnels through here. The model travels as the parcelable extra
        // "model" and is null for the two add actions.
        private fun open(context: Context, action: String, model: ServiceModel?) {
            val intent = Intent(context, ServiceTeamActivity::class.java)
            intent.action = action
            intent.putExtra("model", model)
            context.startActivity(intent)
        }

        fun start(context: Context) = open(context, ACTION_ADD, null)
        fun startToView(context: Context, model: ServiceModel?) = open(context, ACTION_VIEW, model)
        fun startToUpdate(context: Context, model: ServiceModel?) = open(context, ACTION_UPDATE, model)
        fun startToUpdateAdminSide(context: Context, model: ServiceModel?) = open(context, ACTION_UPDATE_ADMIN, model)
        fun addCustomer(context: Context) = open(context, ACTION_ADD_CUSTOMER, null)
        fun updateCustomer(context: Context, model: ServiceModel?) = open(context, ACTION_UPDATE_CUSTOMER, model)
        fun viewCustomer(context: Context, model: ServiceModel?) = open(context, ACTION_VIEW_CUSTOMER, model)
    }

    private val customerMode get() = action == ACTION_ADD_CUSTOMER || action == ACTION_UPDATE_CUSTOMER || action == ACTION_VIEW_CUSTOMER
    private val viewMode get() = action == ACTION_VIEW || action == ACTION_VIEW_CUSTOMER
    private val statusMode get() = action == ACTION_UPDATE

    /** These two admins keep several contacts per customer, comma-joined in each field (as ServiceAdapter reads them). */
    private val multiContacts get() = SessionPrefs.instance.adminId == "6868" || SessionPrefs.instance.adminId == "1"

    /**
     * Order matters: the sections must be wired before fill runs, because fill adds contacts to
     * the adapter that setupContacts creates. applyMode must run after fill, because it reads the
     * restored OTP and meeting state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_team)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        rxPermissions = RxPermissions(this)
        // An intent without an action is treated as a new service call.
        action = intent.action ?: ACTION_ADD
        model = intent.getParcelableExtra("model")
        // Every action other than the two adds needs a model. Without one the screen shows a toast
        // and closes, and the return keeps the setup below from running against a null model.
        if (model == null && action != ACTION_ADD && action != ACTION_ADD_CUSTOMER) {
            Toast.makeText(this, "Service not found.", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        // ACTION_VIEW and ACTION_UPDATE_ADMIN both fall through to the generic service title.
        title = getString(when (action) {
            ACTION_ADD -> R.string.service_new
            ACTION_ADD_CUSTOMER -> R.string.service_new_customer
            ACTION_UPDATE_CUSTOMER, ACTION_VIEW_CUSTOMER -> R.string.service_customer
            ACTION_UPDATE -> R.string.service_update_status
            else -> R.string.service_title
        })
        customer_id = model?.customer_id
        assignedId = model?.user_id

        // The section setups only attach listeners and start loads. The fields get their values
        // from fill afterwards.
        setupContacts()
        setupCustomerChoice()
        setupLocationTag()
        setupServiceSection()
        setupStatusSection()
        model?.let { fill(it) }
        applyMode()
    }

    // ---- sections ----

    private fun setupContacts() {
        // Multi-contact admins get an editable contact list with an add button in place of the
        // three single-contact fields. In status mode the adapter is given ACTION_VIEW as its
        // mode, so the employee sees the contacts in the same mode as a viewer. The first callback
        // edits the contact at a position; the second dials a number.
        if (multiContacts) {
            adp = AddDetailAdp(this, ArrayList(), if (statusMode) ACTION_VIEW else action, { detail, position -> showDetailDialog(detail, position) }) { call(it) }
            binding.detailRV.layoutManager = LinearLayoutManager(this)
            binding.detailRV.adapter = adp
            binding.addMoreDetail.setOnClickListener { showDetailDialog(null, -1) }
            binding.concernedPersonNameL.visibility = View.GONE
            binding.mobileNumberL.visibility = View.GONE
            binding.emailIdL.visibility = View.GONE
        } else {
            binding.addDetailLayout.visibility = View.GONE
            binding.detailRV.visibility = View.GONE
            // With a single contact, the call button dials whatever the mobile field holds at the
            // time of the tap.
            binding.callClick.setOnClickListener {
                val number = binding.mobileNumber.text.toString().trim()
                if (number.isEmpty()) Toast.makeText(this, "Invalid mobile number.", Toast.LENGTH_SHORT).show() else call(number)
            }
        }
    }

    /**
     * Asks for CALL_PHONE on every call and dials only when the permission is granted. A failed
     * request is only logged.
     */
    private fun call(number: String) {
        disposable.add(rxPermissions.request(Manifest.permission.CALL_PHONE)
            .subscribe({ granted -> if (granted) makeCall(this, number) }, { Log.e(TAG, "call: ", it) }))
    }

    /** One contact with the period it holds (from and to dates), added or edited in a dialog. */
    private fun showDetailDialog(detail: AddDetailAdp.DetailModel?, position: Int) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_add_detail)
        // Widens the dialog window to the full screen width.
        dialog.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        val person = dialog.findViewById<TextInputEditText>(R.id.detailPerson)
        val mobile = dialog.findViewById<TextInputEditText>(R.id.detailMobile)
        val email = dialog.findViewById<TextInputEditText>(R.id.detailEmail)
        // Resetting these for each dialog keeps a previous contact's dates from being saved onto a
        // new one.
        dateFrom = detail?.fromDate
        dateTo = detail?.toDate
        person.setText(detail?.concernedPerson)
        mobile.setText(detail?.mobileNo)
        email.setText(detail?.emailId)
        // A date button is relabelled only when the contact already has that date; otherwise it
        // keeps the layout's label.
        if (!TextUtils.isEmpty(dateFrom)) dialog.findViewById<AppCompatButton>(R.id.fromDate).text = dateFrom
        if (!TextUtils.isEmpty(dateTo)) dialog.findViewById<AppCompatButton>(R.id.toDate).text = dateTo
        dialog.findViewById<AppCompatButton>(R.id.fromDate).setOnClickListener {
            // Contact dates use false for the limit flag, unlike the next-meeting picker, which
            // passes true.
            pickDate(FromDatePickerListener(dialog, this), false)
        }
        dialog.findViewById<AppCompatButton>(R.id.toDate).setOnClickListener {
            pickDate(ToDatePickerListener(dialog, this), false)
        }
        dialog.findViewById<MaterialButton>(R.id.detailSave).setOnClickListener {
            // Only the person is required. Mobile, email and both dates may stay empty.
            if (person.text.toString().trim().isEmpty()) {
                person.error = "Enter the concerned person"
                return@setOnClickListener
            }
            // DetailModel takes person, email, mobile, from and to in that order. A missing date
            // is stored as an empty string.
            val m = AddDetailAdp.DetailModel(person.text.toString().trim(), email.text.toString().trim(),
                mobile.text.toString().trim(), dateFrom ?: "", dateTo ?: "")
            // A valid position replaces that contact in place, while -1 from the add button, or
            // any out-of-range value, appends. Example: with 3 contacts, position 1 overwrites the
            // second one and -1 adds a fourth.
            if (position in 0 until (adp?.list?.size ?: 0)) {
                adp?.list?.set(position, m)
                adp?.notifyDataSetChanged()
            } else {
                adp?.addData(m)
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Builds a fresh picker on each call and shows it under the tag "serviceDate".
     */
    private fun pickDate(listener: MyDatePicker.DatePickerResultListener, futureOnly: Boolean) {
        val picker = MyDatePicker()
        picker.setDateLimited(futureOnly)
        picker.setDatePickerResultListener(listener)
        picker.show(supportFragmentManager, "serviceDate")
    }

    /** A new call is for a new customer, or for one picked from the client list. */
    private fun setupCustomerChoice() {
        // The client list stays hidden until "existing customer" is chosen.
        binding.existingLists.visibility = View.GONE
        binding.existingNewCustomer.setOnCheckedChangeListener { _, checkedId ->
            val existing = checkedId == R.id.existing_customer
            binding.existingLists.visibility = if (existing) View.VISIBLE else View.GONE
            // The first switch to "existing" loads the clients. Later switches only show or hide
            // the list.
            if (existing && clientSpinner == null) loadClients()
            // Switching back to "new" drops any picked client, so its id is not sent.
            if (!existing) customer_id = null
        }
        binding.existingLists.setOnClickListener {
            if (clientSpinner == null) loadClients() else clientSpinner?.showDialog()
        }
        // New calls default to "new customer". Checking the button also runs the listener above,
        // which hides the list and clears customer_id.
        if (action == ACTION_ADD) binding.newCustomer.isChecked = true
    }

    private fun loadClients() {
        val prefs = SessionPrefs.instance
        // A sub-admin asks with the admin's id as the user and its own id as the sub-user. An
        // admin asks with its own id and sub-user "0", and any other user type is sent as an empty
        // string.
        val userId = if (prefs.isSubAdmin) prefs.adminId else prefs.userId
        val userType = if (prefs.isAdmin) "admin" else if (prefs.isSubAdmin) "sub_admin" else ""
        val subUserId = if (prefs.isSubAdmin) prefs.userId else "0"
        binding.pb.visibility = View.VISIBLE
        disposable.add(APIService.getEmployeeApi().getClientList(userId, "", "", userType, "", subUserId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                binding.pb.visibility = View.GONE
                val clients = response?.appointment_list
                // Success needs success equal to "1", ignoring case, and a non-empty list.
                // Otherwise the server's message or a fallback is shown, and clientSpinner stays
                // null so a later tap retries.
                if (response != null && "1".equals(response.success, true) && !clients.isNullOrEmpty()) {
                    clientSpinner = SearchDialog(this, clients, getString(R.string.db_select_customer),
                        info = ClientListResultHandler(this))
                    clientSpinner?.showDialog()
                } else {
                    Toast.makeText(this, response?.message ?: "No customers found.", Toast.LENGTH_SHORT).show()
                }
            }) {
                binding.pb.visibility = View.GONE
                showError(it)
            })
    }

    /** The second address is the tagged place: where the device is when tagging. */
    private fun setupLocationTag() {
        binding.btnHelp.setOnClickListener { M.showTooltip(this, it, R.string.service_tag_help) }
        // Removing the tag clears both coordinates and the address text, and restores the button's
        // original label.
        binding.btnRemoveLocation.setOnClickListener {
            address2Lat = ""
            address2Lon = ""
            binding.addresss2.setText("")
            binding.tagDistributorLocation.setText(R.string.db_tag_location)
        }
        binding.tagLocation.setOnClickListener {
            // A location already held in App.location is used at once, without asking for
            // permission.
            val known = App.location
            if (known != null) {
                tag(known)
                return@setOnClickListener
            }
            // Otherwise the fine-location permission is requested. A denial simply leaves the
            // address untouched.
            disposable.add(rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe({ granted ->
                if (!granted) return@subscribe
                binding.pb.visibility = View.VISIBLE
                // Asks once for a high-accuracy current fix. The listeners are tied to this
                // activity, so they are dropped when it stops, and the progress bar is hidden on
                // both outcomes.
                LocationServices.getFusedLocationProviderClient(this)
                    .getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, CancellationTokenSource().token)
                    .addOnSuccessListener(this) { location ->
                        binding.pb.visibility = View.GONE
                        if (location != null) tag(location)
                        else Toast.makeText(this, "Unable to fetch location", Toast.LENGTH_SHORT).show()
                    }
                    .addOnFailureListener(this) {
                        binding.pb.visibility = View.GONE
                        Toast.makeText(this, "Unable to locate your position", Toast.LENGTH_SHORT).show()
                    }
            }, { Log.e(TAG, "tagLocation: ", it) }))
        }
    }

    /**
     * Stores each coordinate through Double.toString, and uses the geocoded address when one is
     * found. Otherwise the text is "lat, lon", for example 12.5 and 77.25 give "12.5, 77.25".
     */
    private fun tag(location: Location) {
        address2Lat = location.latitude.toString()
        address2Lon = location.longitude.toString()
        val address = getAddressName(this, address2Lat, address2Lon) ?: "$address2Lat, $address2Lon"
        binding.addresss2.setText(address)
        binding.tagDistributorLocation.text = getString(R.string.service_location_tagged)
    }

    private fun setupServiceSection() {
        // Toggling Calling/Direct recomputes the meeting buttons, because isDirect reads this
        // radio group outside status and view modes.
        binding.calling.setOnCheckedChangeListener { _: CompoundButton, _: Boolean -> updateMeetingButtons() }
        binding.assigns.setOnClickListener {
            if (employeeSpinner == null) loadEmployees() else employeeSpinner?.showDialog()
        }
        // Closing the chip unassigns the call, so a non-employee must pick an employee again
        // before saving.
        binding.assignedChip.setOnCloseIconClickListener {
            assignedId = null
            binding.chipContainer.visibility = View.GONE
        }
        binding.chipContainer.visibility = View.GONE
        // Customer screens need neither lookup list. The listeners above are still attached, but
        // their views are hidden by applyMode.
        if (customerMode) return
        // New calls default to a direct visit.
        if (action == ACTION_ADD) binding.direct.isChecked = true
        val adminId = SessionPrefs.instance.adminId
        // Visit types get no placeholder, so their first entry is selected by default. Actions
        // start with a "select action" placeholder, and both lists preselect the model's current
        // value.
        load(APIService.getEmployeeApi().getServiceTypeofVisitlist(ServiceListActivity.TYPE_SERVICE).map { r ->
            r.data?.map { it.toString() } ?: emptyList()
        }, binding.typeOfVisit, null, model?.visit_type)
        load(APIService.getEmployeeApi().getActionList("action", adminId).map { r ->
            r.data?.map { it.toString() } ?: emptyList()
        }, binding.actionTaken, getString(R.string.service_select_action), model?.action)
    }

    /** Fills a spinner from a lookup list, keeping the row's own value selectable and selected. */
    private fun load(source: Observable<List<String>>, spinner: Spinner, placeholder: String?, selected: String?) {
        disposable.add(source
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                val items = ArrayList<String>()
                // The placeholder, when given, is always the first item.
                placeholder?.let { items.add(it) }
                // Drops empty entries and repeats while copying. Example: placeholder "P" with
                // ["A", "", "A", "B"] gives ["P", "A", "B"].
                list.filterTo(items) { it.isNotEmpty() && !items.contains(it) }
                // A saved value missing from the server's list is appended, so editing a row never
                // loses its current choice.
                if (!TextUtils.isEmpty(selected) && !items.contains(selected!!)) items.add(selected)
                spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, items)
                // indexOf gives -1 for a null or unlisted selection, and the spinner then keeps
                // its default first item. A failed load is only logged and leaves the spinner
                // without an adapter.
                val index = items.indexOf(selected)
                if (index >= 0) spinner.setSelection(index)
            }) { Log.e(TAG, "load: ", it) })
    }

    private fun loadEmployees() {
        val prefs = SessionPrefs.instance
        // A sub-admin lists employees under its own user id; everyone else lists them under the
        // admin id.
        disposable.add(APIService.getEmployeeApi()
            .employeeListApi(if (prefs.isSubAdmin) prefs.userId else prefs.adminId, M.getUserType(), "", null, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val employees = response?.employeeModel
                if (response != null && "1".equals(response.success, true) && !employees.isNullOrEmpty()) {
                    // Picking an employee records its id and shows its name on the chip.
                    employeeSpinner = SearchDialog(this, ArrayList(employees), getString(R.string.db_assign_to), info = {
                        assignedId = it.id
                        binding.assignedChip.text = it.name
                        binding.chipContainer.visibility = View.VISIBLE
                    })
                    employeeSpinner?.showDialog()
                } else {
                    Toast.makeText(this, response?.message ?: "Please, Add atleast 1 employee", Toast.LENGTH_SHORT).show()
                }
            }) { showError(it) })
    }

    private fun setupStatusSection() {
        // The meeting date may be any date, while the next-meeting picker is opened with the limit
        // flag set.
        binding.meetingDate.setOnClickListener { pickDate(MeetingDatePickerListener(this), false) }
        binding.nextMeetingDate.setOnClickListener { pickDate(NextMeetingDatePickerListener(this), true) }
        binding.meetingI.setOnClickListener { onMeetingCheckIn(it) }
        binding.meetingOut.setOnClickListener { onMeetingCheckOut(it) }
        binding.viewMeetingIn.setOnClickListener { meetingCheckInDetail(it) }
        binding.viewMeetingOut.setOnClickListener { meetingCheckOutDetail(it) }
        // The OTP entry stays hidden while "not received" is checked or once the OTP is verified.
        binding.otpNotReceived.setOnCheckedChangeListener { _, checked ->
            binding.enterotpLayout.visibility = if (checked || otpVerified) View.GONE else View.VISIBLE
        }
        binding.verifyOtp.setOnClickListener { verifyOtp() }
        // The listeners are always attached, but the status spinner is filled only when updating
        // status or viewing.
        if (!statusMode && !viewMode) return
        val items = model?.complaint_status
        if (statusMode) {
            // Status mode offers the server's complaint list behind a placeholder, with the row's
            // current status preselected.
            load(APIService.getEmployeeApi().getComplaintList("complaint", SessionPrefs.instance.adminId).map { r ->
                r.data?.map { it.toString() } ?: emptyList()
            }, binding.complaintStatus, SELECT_COMPLAINT_STATUS, items)
            binding.complaintStatus.onItemSelectedListener = ComplaintStatusSelectedListener(this)
        } else {
            // Viewing shows a single-item spinner holding the saved status, or the "pending"
            // string when none is saved.
            val shown = if (TextUtils.isEmpty(items)) getString(R.string.pending) else items!!
            binding.complaintStatus.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, listOf(shown))
        }
    }

    /**
     * An empty entry only shows a field error. A successful match hides both the entry and the
     * "not received" box for the rest of the screen's life.
     */
    private fun verifyOtp() {
        val otp = binding.enterotp.text.toString().trim()
        if (otp.isEmpty()) {
            binding.enterotp.error = "Enter the OTP"
            return
        }
        request(APIService.getEmployeeApi().matchServiceOtp(model?.id ?: "", otp)) {
            otpVerified = true
            binding.enterotpLayout.visibility = View.GONE
            binding.otpNotReceived.visibility = View.GONE
        }
    }

    // ---- filling and modes ----

    private fun fill(m: ServiceModel) {
        // Copies the model into the form; the caller's mode decides afterwards what stays visible
        // or editable.
        binding.companyName.setText(m.company_name)
        binding.concernedpersonDesignation.setText(m.concerned_person_designation)
        binding.addresss.setText(m.company_address)
        // company_address2 wins over address2 when both are present.
        binding.addresss2.setText(m.company_address2 ?: m.address2)
        address2Lat = m.address2_latitude ?: ""
        address2Lon = m.address2_longitude ?: ""
        if (multiContacts) {
            // The parallel comma-joined fields are split, and one contact is made per name.
            // Shorter lists leave the missing parts null, so names "A,B" with phones "1" give B no
            // phone. An empty name field yields no contacts.
            val names = TextUtils.split(m.concerned_person ?: "", ",")
            val emails = TextUtils.split(m.email ?: "", ",")
            val phones = TextUtils.split(m.phone ?: "", ",")
            val froms = TextUtils.split(m.from_date ?: "", ",")
            val tos = TextUtils.split(m.to_date ?: "", ",")
            val list = ArrayList<AddDetailAdp.DetailModel>()
            for (i in names.indices) {
                list.add(AddDetailAdp.DetailModel(names[i], emails.getOrNull(i), phones.getOrNull(i), froms.getOrNull(i), tos.getOrNull(i)))
            }
            adp?.addList(list)
        } else {
            binding.concernedPersonName.setText(m.concerned_person)
            binding.mobileNumber.setText(m.phone)
            binding.emailId.setText(m.email)
        }
        // company_visit and warranty_type are matched ignoring case. Any other value leaves the
        // radios as the setup left them.
        if ("Calling".equals(m.company_visit, true)) binding.calling.isChecked = true
        else if ("Direct".equals(m.company_visit, true)) binding.direct.isChecked = true
        if (UNDER_WARRANTY.equals(m.warranty_type, true)) binding.complaintUnderWarranty.isChecked = true
        else if (OUTSIDE_WARRANTY.equals(m.warranty_type, true)) binding.complaintOutsideWarranty.isChecked = true
        binding.complaintDescription.setText(m.complaint_description)
        binding.enterRemarks.setText(m.remarks)
        if (!TextUtils.isEmpty(m.employee_name)) {
            binding.assignedChip.text = m.employee_name
            binding.chipContainer.visibility = View.VISIBLE
        }
        // The tag keeps the raw date that submit sends, while the text shows the formatted form.
        if (!M.isDateNull(m.meeting_date)) {
            binding.meetingDate.tag = m.meeting_date
            binding.meetingDate.text = M.getFormattedDate(m.meeting_date)
        }
        if (!M.isDateNull(m.next_date)) {
            binding.nextMeetingDate.tag = m.next_date
            binding.nextMeetingDate.text = M.getFormattedDate(m.next_date)
        }
        // A saved check-in is restored into the inherited meeting state only when it has an
        // address. Marking it done makes the buttons and submit treat the check-in as already
        // recorded.
        if (!TextUtils.isEmpty(m.status_checkin_address)) {
            meetingInLocation.set(m.status_checkin_address)
            meetingInLat.set(m.status_checkin_latitude)
            meetingInLon.set(m.status_checkin_longitude)
            meetingInTime = m.status_checkin_time ?: ""
            meetingInDate = m.status_checkin_date ?: ""
            meetingInDone.set(true)
        }
        if (!TextUtils.isEmpty(m.status_checkout_address)) {
            meetingOutLocation.set(m.status_checkout_address)
            meetingOutLat.set(m.status_checkout_latitude)
            meetingOutLon.set(m.status_checkout_longitude)
            meetingOutTime = m.status_checkout_time ?: ""
            meetingOutDate = m.status_checkout_date ?: ""
            meetingOutDone.set(true)
        }
        // Only the exact string "1" counts as verified.
        otpVerified = "1" == m.verify_otp
        // The rejection text is always filled in, but applyMode shows it only when
        // service_pending_approved is "2".
        binding.reasonReject.text = getString(R.string.service_reject_reason, m.reject_reason ?: "")
        val products = m.customer_product_info
        // Products are listed only in the view modes, and only when the model has some.
        if (viewMode && !products.isNullOrEmpty()) {
            val productAdapter = CustomerProductAdapter()
            binding.customerProducts.layoutManager = LinearLayoutManager(this)
            binding.customerProducts.adapter = productAdapter
            productAdapter.submitList(products)
        }
    }

    private fun show(visible: Boolean, vararg views: View) {
        views.forEach { it.visibility = if (visible) View.VISIBLE else View.GONE }
    }

    /**
     * Decides per action which sections show and which fields can be edited. It also wires the
     * accept, reject and submit buttons.
     */
    private fun applyMode() {
        val m = model
        val employee = SessionPrefs.instance.isEmployee
        // The choice between existing and new customer appears only when creating a call.
        show(action == ACTION_ADD, binding.existingNewCustomer)
        show(!customerMode, binding.radioCallOrDirect, binding.typeOfVisit, binding.radioWarranty, binding.actionTaken,
            findViewById<View>(R.id.complaintDescriptionL))
        if (customerMode) binding.chipContainer.visibility = View.GONE
        // Only a non-employee adding a call, or editing one from the admin side, can reassign it.
        show(!customerMode && !employee && (action == ACTION_ADD || action == ACTION_UPDATE_ADMIN), binding.assigns)
        // Each status field shows whenever updating status. When viewing a call, it shows only if
        // the model has a value for it.
        show(statusMode || (action == ACTION_VIEW && !TextUtils.isEmpty(m?.complaint_status)), binding.hideOrShow)
        show(statusMode || (action == ACTION_VIEW && !TextUtils.isEmpty(m?.meeting_date)), binding.meetinLayout)
        show(statusMode || (action == ACTION_VIEW && !TextUtils.isEmpty(m?.next_date)), binding.nextMeetingHeading, binding.nextMeetingDate)
        show(statusMode || (action == ACTION_VIEW && !TextUtils.isEmpty(m?.remarks)), binding.enterRemarksLayout)
        // The OTP entry appears only when updating status, the call needs an OTP ("1"), and it is
        // not yet verified.
        val otpPending = statusMode && "1" == m?.is_otp && !otpVerified
        show(otpPending, binding.enterotpLayout, binding.otpNotReceived)
        show(viewMode && !m?.customer_product_info.isNullOrEmpty(), binding.customerProductsTxt, binding.customerProducts)
        show("2" == m?.service_pending_approved, binding.reasonRejectLayout)
        // Accept and reject appear to an employee viewing a call whose approval is neither "1" nor
        // "2", which includes a null value.
        val waiting = action == ACTION_VIEW && employee && m != null && m.service_pending_approved != "1" && m.service_pending_approved != "2"
        show(waiting, binding.acptRjctLayout)
        binding.accept.setOnClickListener { respond("1", "") }
        binding.reject.setOnClickListener { askRejectReason() }
        // The view modes have no save button.
        show(!viewMode, binding.submit)
        binding.submit.setOnClickListener { submit() }

        // An employee updating the status sees the customer and call read-only; view modes show everything so.
        if (viewMode || statusMode) {
            setEditable(false, binding.companyName, binding.concernedPersonName, binding.concernedpersonDesignation,
                binding.mobileNumber, binding.emailId, binding.addresss, binding.addresss2, binding.complaintDescription,
                binding.calling, binding.direct, binding.complaintUnderWarranty, binding.complaintOutsideWarranty,
                binding.typeOfVisit, binding.actionTaken)
            show(false, binding.addMoreDetail, binding.tagLocation, binding.btnRemoveLocation, binding.btnHelp)
            binding.assignedChip.isCloseIconVisible = false
        }
        if (viewMode) {
            // Viewing also locks the fields that the status update would change.
            setEditable(false, binding.complaintStatus, binding.enterRemarks, binding.meetingDate, binding.nextMeetingDate)
        }
        // Runs last so the meeting buttons reflect both the mode and the restored check-in state.
        updateMeetingButtons()
    }

    /**
     * Besides being disabled, an EditText is made non-focusable so it cannot take input. Other
     * views are only disabled.
     */
    private fun setEditable(editable: Boolean, vararg views: View) {
        views.forEach {
            it.isEnabled = editable
            if (it is EditText) it.isFocusable = editable
        }
    }

    /**
     * The positive button closes the dialog even when the reason is empty; in that case only a
     * toast appears and no request is sent.
     */
    private fun askRejectReason() {
        val input = EditText(this)
        input.setHint(R.string.service_reject_hint)
        AlertDialog.Builder(this)
            .setTitle(R.string.db_reject)
            .setView(input)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(R.string.db_reject) { _, _ ->
                val reason = input.text.toString().trim()
                if (reason.isEmpty()) Toast.makeText(this, "Enter the reason of rejection.", Toast.LENGTH_SHORT).show()
                else respond("2", reason)
            }
            .show()
    }

    /** The assigned employee accepts ("1") or rejects ("2") a waiting call. */
    private fun respond(status: String, reason: String) {
        // A missing model id is sent as an empty string. On success the screen closes.
        request(APIService.getEmployeeApi().updateServiceStatus(status, model?.id ?: "", reason)) { finish() }
    }

    // ---- meeting check-in and check-out (LocationAwareActivity) ----

    private val isDirect: Boolean
        get() = if (statusMode || viewMode) !"Calling".equals(model?.company_visit, true)
        else binding.radioCallOrDirect.checkedRadioButtonId != R.id.calling

    /**
     * Reports true only while updating status.
     */
    override fun validate(): Boolean = statusMode

    /**
     * When updating status or viewing, a call counts as direct unless its saved company_visit is
     * "Calling", so null also counts as direct; otherwise the radio decides. The meeting block
     * shows for a direct status update, or when viewing a call that has a check-in. Check-in is
     * offered until done, and check-out only between check-in and check-out.
     */
    override fun updateMeetingButtons() {
        val inDone = meetingInDone.get() == true
        val outDone = meetingOutDone.get() == true
        val meetingShown = (statusMode && isDirect) || (action == ACTION_VIEW && inDone)
        show(meetingShown, binding.cicoLayout, binding.reachedMeetingplace)
        show(statusMode && isDirect && !inDone, binding.meetingI)
        show(statusMode && isDirect && inDone && !outDone, binding.meetingOut)
        show(meetingShown && inDone, binding.viewCheckContainer, binding.viewMeetingIn)
        show(meetingShown && outDone, binding.viewMeetingOut)
        binding.viewMeetingIn.text = getString(R.string.view_meeting_in)
        binding.viewMeetingOut.text = getString(R.string.view_meeting_out)
    }

    // ---- saving ----

    private fun text(view: EditText) = view.text.toString().trim()

    /**
     * No selection, or the placeholder itself, yields the fallback or an empty string. Example:
     * "Select Complaint Status" with a null fallback gives "", which submit rejects.
     */
    private fun selected(spinner: Spinner, placeholder: String?, fallback: String?): String {
        val value = spinner.selectedItem?.toString()
        return if (value == null || value == placeholder) fallback ?: "" else value
    }

    private fun submit() {
        val m = model
        val prefs = SessionPrefs.instance
        val contacts = adp?.list ?: arrayListOf()
        val company = text(binding.companyName)
        // The customer and call checks are skipped when updating status, since those fields are
        // read-only there.
        if (!statusMode) {
            if (company.isEmpty()) { binding.companyName.error = "Enter the company name"; return }
            if (multiContacts && contacts.isEmpty()) { toast("Add at least one contact."); return }
            if (!multiContacts && text(binding.concernedPersonName).isEmpty()) {
                binding.concernedPersonName.error = "Enter the concerned person"; return
            }
            if (!multiContacts && text(binding.mobileNumber).isEmpty()) {
                binding.mobileNumber.error = "Enter the mobile number"; return
            }
            // The email may be left empty, but if given it must pass M.isEmailValid.
            if (!multiContacts && text(binding.emailId).isNotEmpty() && !M.isEmailValid(text(binding.emailId))) {
                binding.emailId.error = "Enter a valid email"; return
            }
            // selectedItem is null when the visit-type list failed to load or came back empty.
            if (!customerMode && binding.typeOfVisit.selectedItem == null) { toast("Select the type of visit."); return }
            if (!customerMode && !prefs.isEmployee && TextUtils.isEmpty(assignedId)) { toast("Assign the service to an employee."); return }
            if (action == ACTION_ADD && binding.existingCustomer.isChecked && TextUtils.isEmpty(customer_id)) {
                toast("Select the customer."); return
            }
        }
        // Only status mode takes the status from the spinner. Every other mode resends the model's
        // value, or an empty one for a new row.
        val complaintStatus = if (statusMode) selected(binding.complaintStatus, SELECT_COMPLAINT_STATUS, null) else m?.complaint_status ?: ""
        // The picked next date lives in the button's tag, which fill also sets. Without it, the
        // model's date is used.
        val nextDate = (binding.nextMeetingDate.tag as? String) ?: m?.next_date ?: ""
        if (statusMode) {
            if (complaintStatus.isEmpty()) { toast("Select the complaint status."); return }
            // A "Pending" status needs a next meeting date.
            if ("Pending".equals(complaintStatus, true) && nextDate.isEmpty()) { toast("Select the next meeting date."); return }
            // Closing an OTP call needs either a verified OTP or "not received" checked.
            if (COMPLAINT_CLOSED.equals(complaintStatus, true) && "1" == m?.is_otp && !otpVerified && !binding.otpNotReceived.isChecked) {
                toast("Verify the customer's OTP."); return
            }
            // Once a direct meeting is checked in, it must be checked out before saving.
            if (isDirect && meetingInDone.get() == true && meetingOutDone.get() != true) { toast("Check out of the meeting first."); return }
        }

        val persons: String
        val emails: String
        val phones: String
        val froms: String
        val tos: String
        // Each field is joined in the same contact order, so position i of every list belongs to
        // one contact. Example: contacts (A, 1) and (B, empty) give "A,B" and "1,".
        if (multiContacts) {
            persons = contacts.joinToString(",") { it.concernedPerson ?: "" }
            emails = contacts.joinToString(",") { it.emailId ?: "" }
            phones = contacts.joinToString(",") { it.mobileNo ?: "" }
            froms = contacts.joinToString(",") { it.fromDate ?: "" }
            tos = contacts.joinToString(",") { it.toDate ?: "" }
        } else {
            persons = text(binding.concernedPersonName)
            emails = text(binding.emailId)
            phones = text(binding.mobileNumber)
            // A single-contact form has no date fields, so the model's dates are kept.
            froms = m?.from_date ?: ""
            tos = m?.to_date ?: ""
        }
        // Customer and status saves keep the model's visit kind. Otherwise the radio group
        // decides, through isDirect.
        val companyVisit = if (customerMode || statusMode) m?.company_visit ?: "" else if (isDirect) "Direct" else "Calling"
        val warranty = when {
            customerMode || statusMode -> m?.warranty_type ?: ""
            binding.complaintUnderWarranty.isChecked -> UNDER_WARRANTY
            binding.complaintOutsideWarranty.isChecked -> OUTSIDE_WARRANTY
            else -> m?.warranty_type ?: ""
        }
        // Customer saves and employees keep the row's owner, or use themselves for a new row.
        // Admins send the picked assignee.
        val userId = when {
            customerMode -> m?.user_id ?: prefs.userId
            prefs.isEmployee -> m?.user_id ?: prefs.userId
            else -> assignedId
        }
        // An existing row keeps its is_otp. A new call gets "1" only when an email was entered,
        // and a new customer gets "0".
        val isOtp = m?.is_otp ?: if (!customerMode && emails.isNotEmpty()) "1" else "0"
        // Only a new call reads the customer radio; other saves keep the model's type, defaulting
        // to "new".
        val customerType = when {
            action == ACTION_ADD -> if (binding.existingCustomer.isChecked) "existing" else "new"
            else -> m?.customer_type ?: "new"
        }
        val inDone = meetingInDone.get() == true
        val outDone = meetingOutDone.get() == true
        val parts = ArrayList<MultipartBody.Part>()
        // Every picked path is sent under the same "attachment[]" name.
        attachments.forEach { parts.add(M.createPart("attachment[]", it)) }

        // The arguments are positional, so their order must match createServiceAppt's parameters
        // exactly. The meeting values are the fresh ones once checked in or out, and the model's
        // otherwise. A successful save closes the screen.
        request(APIService.getEmployeeApi().createServiceAppt(
            p(if (statusMode) m?.company_name else company),
            p(persons),
            p(text(binding.addresss)),
            p(text(binding.addresss2)),
            p(text(binding.concernedpersonDesignation)),
            p(companyVisit),
            p(warranty),
            p(if (customerMode || statusMode) m?.action else selected(binding.actionTaken, getString(R.string.service_select_action), m?.action)),
            p(phones),
            p(complaintStatus),
            p(text(binding.complaintDescription)),
            p(userId),
            p(if (customerMode || statusMode) m?.visit_type else selected(binding.typeOfVisit, null, m?.visit_type)),
            p(emails),
            p(m?.id ?: ""),
            parts,
            p(if (inDone) meetingInLocation.get() else m?.status_checkin_address),
            p(if (inDone) meetingInLat.get() else m?.status_checkin_latitude),
            p(if (inDone) meetingInLon.get() else m?.status_checkin_longitude),
            p(if (outDone) meetingOutLocation.get() else m?.status_checkout_address),
            p(if (outDone) meetingOutLat.get() else m?.status_checkout_latitude),
            p(if (outDone) meetingOutLon.get() else m?.status_checkout_longitude),
            p(isOtp),
            p(prefs.adminId),
            p(text(binding.enterRemarks)),
            p(customerType),
            p(if (prefs.isSubAdmin) prefs.userId else ""),
            p(froms),
            p(tos),
            p(address2Lat),
            p(address2Lon),
            p(if ("Pending".equals(complaintStatus, true)) nextDate else m?.next_date ?: ""),
            p(if (customerMode) "customer" else ServiceListActivity.TYPE_SERVICE),
            p((binding.meetingDate.tag as? String) ?: m?.meeting_date ?: ""),
            p(customer_id ?: ""),
            p(if (outDone) meetingOutTime else m?.status_checkout_time),
            p(if (inDone) meetingInTime else m?.status_checkin_time),
            p(if (outDone) meetingOutDate else m?.status_checkout_date),
            p(if (inDone) meetingInDate else m?.status_checkin_date)
        )) { finish() }
    }

    /**
     * Every value, including a null one, is wrapped as a part by M.createPartFromString.
     */
    private fun p(text: String?) = M.createPartFromString(text)

    private fun toast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    /** Sends a request behind a progress dialog; a "1" success shows its message and runs onSuccess. */
    private fun request(call: Observable<BaseResponse>, onSuccess: () -> Unit) {
        // The progress dialog is hidden on both success and error. A reply other than "1" shows
        // the server's message or a fallback and does not run onSuccess.
        val dialog = LPLUtils.showProgress(this)
        disposable.add(call
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                LPLUtils.hideProgress(dialog)
                if (response != null && "1".equals(response.success, true)) {
                    toast(response.message ?: "")
                    onSuccess()
                } else {
                    toast(response?.message ?: "An error occurred.")
                }
            }) {
                LPLUtils.hideProgress(dialog)
                Log.e(TAG, "request: ", it)
                showError(it)
            })
    }

    /**
     * An IOException is reported as having no internet. Any other error shows its localized
     * message.
     */
    private fun showError(throwable: Throwable) {
        if (throwable is IOException) {
            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, throwable.localizedMessage, Toast.LENGTH_SHORT).show()
        }
    }

    // ---- attachments (ServiceTeamActivityPermissionsDispatcher asks for storage first) ----

    fun photoPicker() {
        // Allows up to 5 photos per pick.
        FilePickerBuilder.getInstance().setMaxCount(5).pickPhoto(this)
    }

    fun documentPicker() {
        // Allows one document per pick.
        FilePickerBuilder.getInstance().setMaxCount(1).pickFile(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The attach menu exists only when adding or updating a call, not on customer or view
        // screens.
        if (!viewMode && !customerMode) menuInflater.inflate(R.menu.menu_chat_with, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up arrow behaves like back.
                onBackPressed()
                return true
            }
            R.id.action_attach -> {
                AlertDialog.Builder(this)
                    .setTitle(R.string.chat_attach)
                    .setItems(arrayOf(getString(R.string.chat_photo), getString(R.string.chat_document))) { _, which ->
                        if (which == 0) photoPickerWithPermissionCheck() else documentPickerWithPermissionCheck()
                    }
                    .show()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Also passes the result to the two-argument handler behind the permission-checked
        // pickers.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results without data are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) return
        // Results for any other request code are ignored.
        val key = when (requestCode) {
            FilePickerBuilder.REQUEST_CODE_PHOTO -> "SELECTED_PHOTOS"
            FilePickerBuilder.REQUEST_CODE_DOC -> "SELECTED_DOCS"
            else -> return
        }
        // Each URI is resolved to a file path, and URIs that do not resolve are skipped. New paths
        // are appended to those from earlier picks.
        data.getParcelableArrayListExtra<Uri>(key)?.forEach { uri ->
            ContentUriUtils.getFilePath(this, uri)?.let { attachments.add(it) }
        }
        // The toast reports the total count collected so far, not just this pick.
        toast(getString(R.string.attached_files, attachments.size))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes pending requests, so their callbacks never touch the views of a
        // destroyed screen.
        disposable.clear()
    }
}
