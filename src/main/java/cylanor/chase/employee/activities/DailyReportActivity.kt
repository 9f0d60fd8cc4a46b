/*
 * Runs the screen where an employee fills in, updates or views a daily visit report for an
 * appointment. onCreate reads the launch extras (quick-appointment meeting data, a client, or an
 * AppointmentList with an update or view action), builds a DailyRportVM and wires the fields. A
 * loaded appointment is written into the form by radioButonsFunctionofAppointmentDetails, which
 * also locks the form when the action is view. Products collect in dailyRportVM.selectedProducts,
 * and dates and location ids in fields of the activity; attachments are uploaded at once through
 * saveAttachmentApi, so only their ids travel with the report. The submit button's last listener
 * gathers these values into dailyRportVM.onSubmitClick, the DailyReportContract callbacks show the
 * view model's errors in a snackbar, and submitAppointment forwards a report to
 * dailyRportVM.dailyReport; picker results return through onActivityResult by request code.
 */
package cylanor.chase.employee.activities

import `in`.galaxyofandroid.spinerdialog.SpinnerDialog
import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.app.TimePickerDialog.OnTimeSetListener
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableLong
import com.fenvezo.core.tasks.CompressImageTask
import com.fenvezo.core.tasks.Response
import com.fenvezo.core.utils.LPLUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mirozo.searchdialog.SearchDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.vansuita.pickimage.bundle.PickSetup
import com.vansuita.pickimage.dialog.PickImageDialog
import com.vansuita.pickimage.listeners.IPickResult
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.AttachmentListAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.callback.DailyReportContract
import cylanor.chase.employee.databinding.ActivityDailyReportBinding
import cylanor.chase.employee.models.Allowance.Attachment
import cylanor.chase.employee.models.AppointmentList
import cylanor.chase.employee.models.ClientListResponse
import cylanor.chase.employee.models.ProductListResponse
import cylanor.chase.employee.models.RegistrationProduct
import cylanor.chase.employee.models.SelectionModel
import cylanor.chase.employee.models.subadmin.Sub_employee_list
import cylanor.chase.employee.utils.AppUtils
import cylanor.chase.employee.utils.Constants
import cylanor.chase.employee.utils.DialogUtils
import cylanor.chase.employee.utils.L
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.MyCustomSpinner
import cylanor.chase.employee.utils.MyTextWatcher
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.makeCall
import cylanor.chase.employee.utils.show
import cylanor.chase.employee.utils.snackBar
import cylanor.chase.employee.utils.toast
import cylanor.chase.employee.vmClasses.DailyRportVM
import cylanor.chase.employee.widgets.AttachmentWidget
import cylanor.chase.employee.widgets.MyDatePicker
import cylanor.chase.employee.widgets.MyTimePicker
import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.utils.ContentUriUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.activity_daily_report.*
import org.json.JSONObject
import pub.devrel.easypermissions.EasyPermissions
import retrofit2.HttpException

/**
 * Daily report screen; the appointment being reported on drives which fields are shown, filled and
 * editable.
 *
 * Screen for filling in and submitting a daily visit report. It implements DailyReportContract, so
 * the view model can report per-field errors back here, and it uploads attachments before they are
 * submitted.
 *
 * Activity for entering a daily report. It keeps the products chosen in
 * dailyRportVM.selectedProducts and keeps the picked dates and times in fields rather than reading
 * them back from the buttons.
 */
class DailyReportActivity : BaseActivity(), DailyReportContract {
    /**
     * Built by getProducts once the product list has loaded, and shown by onSpinnerClicked; until
     * then it is null and the ?. call does nothing.
     */
    var spinnerDialog: SpinnerDialog<ProductListResponse.ProductListModel>? = null
    /**
     * Assigned in onCreate by DataBindingUtil.setContentView; it is lateinit, so reading it before
     * that line throws.
     */
    private lateinit var binding: ActivityDailyReportBinding
    /**
     * The AppointmentList passed as the "model" extra by start(context, model) and startView; null
     * when the screen is opened by start(context) or startQuickAppt. onCreate hands it to the view
     * model and reads its discountType.
     */
    private var appointmentList: AppointmentList? = null
    private var companyName: String? = null
    /**
     * The meeting fields below carry the startQuickAppt extras. onCreate reads them from the
     * intent, and setQuickApptData copies them into the matching observables of dailyRportVM
     * before updateMeetingButtons runs.
     */
    private var meetingInTimee: String? = null
    private var meetingOutTimee: String? = null
    private var meetingInLatt: String? = null
    private var meetingInLonn: String? = null
    private var meetingOutLatt: String? = null
    private var meetingOutLonn: String? = null
    /**
     * Read with getBooleanExtra and a default of false, so after onCreate these two hold true or
     * false rather than null, even when the extra was never put.
     */
    private var meetingInDonee: Boolean? = null
    private var meetingOutDonee: Boolean? = null
    /**
     * Set through onPickImage by the attachment widget that started a pick. The compression
     * listener, onActivityResult and the widgets' own onActivityResult read it to route results;
     * for example, request 234 adds documents to photoList only while it is
     * "mainAttachmentWidget".
     */
    private var imagePickedFor: String? = null
    var meetingInLocationn: String? = null
    private var meetingOutLocationn: String? = null

    /**
     * Holds the RxJava subscriptions of the call, location, sub-employee, upload and
     * storage-permission requests. onDestroyView clears it, which disposes them, so their
     * callbacks no longer run after the screen is destroyed.
     */
    private val disposable = CompositeDisposable()
    /**
     * Latest text of autoCompleteCompanyName, set by its text watcher; getClientList returns
     * without a request while it is null or empty.
     */
    private var search: String? = ""
    /**
     * Parent id for the state list, sent by onStateClicked and by the lazy stateList. It starts
     * preset and is replaced when a country comes back from the selection screen.
     */
    private var countryId: String? = "101"
    /**
     * Filled from the selection result for request code 3 according to type, and sent with the
     * report. Each one is the parent id for the next level's list, so while stateId is null
     * onDistrictClicked asks for districts with no parent.
     */
    private var stateId: String? = null
    private var districtId: String? = null
    /**
     * Holds the picked village's name rather than an id, because that result branch stores
     * item.name. When it is empty, submitting sends the villageIfNotInList text in its place.
     */
    private var villageId: String? = null
    /**
     * Created in onCreate; used for the call and storage permission requests, whose subscriptions
     * go into disposable.
     */
    private var rxPermissions: RxPermissions? = null
    /**
     * Raw date and time values from openDatePicker and openTimePicker, or from a loaded
     * appointment whose next date is not the zero format. They go to onSubmitClick unchanged and
     * stay null when neither source set them.
     */
    private var nextDateGlobal: String? = null
    private var nextTimeGlobal: String? = null


    private var selectedIds: String? = null
    /**
     * Customer id sent with the report. Several places write it, and the last write wins: the
     * customerid extra, then setQuickApptData from clientListModel, a loaded appointment, and a
     * client picked in the company-name dropdown.
     */
    private var clientId: String? = null

    /**
     * Client passed by startQuickAppt; setQuickApptData copies its contact details into
     * dailyRportVM when it is not null.
     */
    var clientListModel: ClientListResponse.ClientListModel? = null
    /**
     * Search dialogs built by getSubEmployees after a successful response; while they are null,
     * onRshClicked and onAsmClicked do nothing.
     */
    var rshSpnr: SearchDialog<Sub_employee_list>? = null
    var asmSpnr: SearchDialog<Sub_employee_list>? = null

    /**
     * Starts as the first entry of the discount_type array and then follows the discountType
     * spinner. calculateAmount treats any value other than "Amount", null included, as a
     * percentage, and addProduct stores the value with each product.
     */
    private var sDiscountType: String? = null
    /**
     * Set when a product is picked from spinnerDialog or returned for request CODE. addProduct
     * resets both to "" after adding. The submit listener calls addProduct first while productId
     * is non-empty, so a product that was picked but not yet added still goes with the report.
     */
    private var productId: String? = null
    private var productPrice: String? = null
    /**
     * The intent action: "update" from start(context, model), "view" from startView, null
     * otherwise. Most checks compare it ignoring case. View mode disables the form, hides the
     * add-product button and skips the leave dialog.
     */
    internal var action: String? = null

    /**
     * The result branch for request code 3 reads this to decide which field and id the returned
     * SelectionModel fills; while it is null, nothing is filled.
     */
    private var type: Type? = null
    /**
     * Created in onCreate and used throughout; it must exist before setQuickApptData or any
     * listener here reads it.
     */
    private lateinit var dailyRportVM: DailyRportVM


    /**
     * Shared by the four attachment widgets. A widget calls it with an option string, and that
     * string is kept in imagePickedFor for onActivityResult and the compression listener.
     */
    private val onPickImage: (option: String?) -> Unit = {
        imagePickedFor = it
    }

    /**
     * Receives images from CompressImageTask, which is started by mainAttachmentWidget, the camera
     * result and the photo picker. For the CHECK_IN attachment type the compressed path goes to
     * dailyRportVM.setPath; otherwise the file joins photoList only when imagePickedFor is
     * "mainAttachmentWidget". A null model and any error are ignored.
     */
    private var listener: Response.Listener<CompressImageTask.CompressedModel> =
        object : Response.Listener<CompressImageTask.CompressedModel> {
            override fun onResponse(compressedModel: CompressImageTask.CompressedModel?) {
                compressedModel?.let {
                    val attachment = Attachment(compressedModel.path)
                    when (dailyRportVM.attachType) {

                        DailyRportVM.AttachmentType.CHECK_IN -> {

                            val path = compressedModel.path
                            dailyRportVM.setPath(path)

                        }
                        else -> {

                            when (imagePickedFor) {
                                "mainAttachmentWidget" -> {
                                    dailyRportVM.photoList.add(attachment)
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }

            override fun onErrorResponse(e: Exception) {

            }

        }


    /**
     * Location level whose picker was opened last; stored in the type field.
     */
    enum class Type {
        COUNTRY, STATE, DISTRICT, VILLAGE
    }


    companion object {
        /**
         * Request code handled in onActivityResult for a product returned in the "data" extra.
         */
        const val CODE = 310
        /**
         * The three attachment kinds. The same strings are written out literally in
         * openAttachment, the widget upload callbacks and saveAttachmentApi, so they must stay
         * equal to these constants for the ids to land in the right list.
         */
        const val ESTABLISH = "establish_attachment"
        const val ADHAAR = "adhhar_attachment"
        const val CHEQUE = "cheque_attachment"
        const val TAG = "DailyStatusActivity"
        /**
         * Request code for a camera capture; its result is compressed from
         * dailyRportVM.mCurrentPhotoPath.
         */
        const val REQUEST_TAKE_PHOTO = 333
        /**
         * Request code passed to EasyPermissions when onAddDocuments asks for camera and storage
         * access.
         */
        const val RC_CAMERA_AND_LOCATION = 124

        /**
         * Starts a new report with no extras: action and appointmentList are null, and the meeting
         * flags read as false.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, DailyReportActivity::class.java))
        }

        /**
         * Starts a report from a quick appointment. Each data argument is put into the intent
         * under the key onCreate reads it with, and clientListModel comes back through
         * getParcelableExtra.
         */
        fun startQuickAppt(
            context: Context,
            meetingInDonee: Boolean?,
            meetingInLocationn: String?,
            meetingInLatt: String?,
            meetingInLonn: String?,
            meetingInTimee: String?,
            meetingOutDonee: Boolean?,
            meetingOutLocationn: String?,
            meetingOutLatt: String?,
            meetingOutLonn: String?,
            meetingOutTimee: String?,
            companyName: String?,
            clientListModel: ClientListResponse.ClientListModel?,
            customerid: String?,
        ) {
            val intent = Intent(context, DailyReportActivity::class.java)
            intent.putExtra("meetingInDonee", meetingInDonee)
            intent.putExtra("meetingInLocationn", meetingInLocationn)
            intent.putExtra("meetingInLatt", meetingInLatt)
            intent.putExtra("meetingInLonn", meetingInLonn)
            intent.putExtra("meetingInTimee", meetingInTimee)

            intent.putExtra("meetingOutDonee", meetingOutDonee)
            intent.putExtra("meetingOutLocationn", meetingOutLocationn)
            intent.putExtra("meetingOutLatt", meetingOutLatt)
            intent.putExtra("meetingOutLonn", meetingOutLonn)
            intent.putExtra("meetingOutTimee", meetingOutTimee)

            intent.putExtra("companyName", companyName)
            intent.putExtra("companyName", companyName)
            intent.putExtra("customerid", customerid)

            intent.putExtra("clientListModel", clientListModel)
            context.startActivity(intent)
        }

        /**
         * Opens an existing appointment for editing. The "update" action keeps the form enabled
         * and is compared with the update_lowercase string in submitAppoitnmentFn to relabel the
         * submit button.
         */
        fun start(context: Context, model: AppointmentList?) {
            val intent = Intent(context, DailyReportActivity::class.java)
            intent.putExtra("model", model)
            intent.action = "update"
            context.startActivity(intent)
        }

        /**
         * Opens an appointment read-only under the "view" action. userId goes to the view model,
         * and appointmentId, when given, goes to setAppointmentId.
         */
        fun startView(
            context: Context,
            model: AppointmentList?,
            action: String?,
            appointmentId: String? = null,
            userId: String?
        ) {
            val intent = Intent(context, DailyReportActivity::class.java)
            intent.putExtra("model", model)
            intent.putExtra("userId", userId)
            intent.putExtra("appointmentId", appointmentId)
            intent.action = "view"
            context.startActivity(intent)
        }
    }

    /**
     * Reads the extras, creates the binding and the view model, fills in the quick-appointment
     * data, then attaches the listeners, so the view model exists before any listener that reads
     * it is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // userId and appointmentId are put only by startView.
        val userId = intent.getStringExtra("userId")
        meetingInLocationn = intent.getStringExtra("meetingInLocationn")
        meetingInLatt = intent.getStringExtra("meetingInLatt")
        meetingInLonn = intent.getStringExtra("meetingInLonn")
        meetingOutLocationn = intent.getStringExtra("meetingOutLocationn")
        meetingOutLatt = intent.getStringExtra("meetingOutLatt")
        meetingOutLonn = intent.getStringExtra("meetingOutLonn")
        meetingInDonee = intent.getBooleanExtra("meetingInDonee", false)
        meetingOutDonee = intent.getBooleanExtra("meetingOutDonee", false)
        meetingInTimee = intent.getStringExtra("meetingInTimee")
        meetingOutTimee = intent.getStringExtra("meetingOutTimee")
        companyName = intent.getStringExtra("companyName")

        clientId = intent.getStringExtra("customerid")

        clientListModel = intent.getParcelableExtra("clientListModel")
        action = intent.action
        // Inflates the layout and returns its binding in one step; the synthetic view references
        // used below need this layout set first.
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_daily_report) as ActivityDailyReportBinding
        // Initial discount type, used until the spinner reports a selection.
        sDiscountType = resources.getStringArray(R.array.discount_type)[0]
        rxPermissions = RxPermissions(this)

        appointmentList = intent.getParcelableExtra("model")
        val appointmentId = intent.getStringExtra("appointmentId")

        // The view model gets the activity as both context and DailyReportContract, along with the
        // root view, the appointment and action, the status radio group, the two meeting buttons,
        // userId, the quantity field and customSpn. Its trailing lambda takes an AppointmentList
        // and fills the form through radioButonsFunctionofAppointmentDetails, locking it in view
        // mode.
        dailyRportVM =
            DailyRportVM(
                this,
                this,
                binding.root,
                appointmentList,
                action,
                binding.radioGroup,
                binding.btnMeetingI,
                binding.btnMeetingOut,
                userId,
                quantity,
                customSpn
            ) {
                radioButonsFunctionofAppointmentDetails(it)
            }
        // Runs right after the view model exists because it writes into it. For starts other than
        // startQuickAppt the extras are absent, so the meeting observables get null values and
        // false flags.
        setQuickApptData()

        // appointmentId is present only when startView was given one.
        appointmentId?.let {
            dailyRportVM.setAppointmentId(it)
        }

        // Binds the layout's handler variable to the view model, so layout expressions can read it
        // and call it.
        binding.handler = dailyRportVM
        // Starts with an empty list of picked URIs; the pickers and their results replace it again
        // later.
        dailyRportVM.docPaths = ArrayList()
        binding.companyName.clearFocus()



        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Admins see no company-detail title, and the screen title reads Appointment Detail; other
        // users see the title section.
        if (SessionPrefs.getInstance().isAdmin) {
            binding.titleCompanyDetail.visibility = View.GONE
            title = "Appointment Detail"
        } else
            binding.titleCompanyDetail.visibility = View.VISIBLE


        // Opens the product overview screen. Its label and enabled state are set by
        // handleViewProduct and by the status listeners.
        viewProducBtn.setOnClickListener {
            startActivity(Intent(this, ProductViewActivity::class.java))

        }
        // A day before today (daysBetween below zero) gets an alert and is not stored. A valid day
        // is shown as dd-MM-yyyy, kept as yyyy-MM-dd in timeStampNextDate, and stored in
        // appointmentDate.
        nextDate.setOnClickListener {
            DatePickerDialog(
                this, DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    val c = Calendar.getInstance()
                    c.set(Calendar.YEAR, year)
                    c.set(Calendar.MONTH, monthOfYear)
                    c.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    val datenow = c.timeInMillis

                    val day: Long = LPLUtils.daysBetween(datenow)
                    if (day < 0) {
                        showAlert("Date should not be less than Today")
                        return@OnDateSetListener
                    }
                    nextDateTV.text =
                        "" + Utilities.changefromDateToServerDate(datenow.toString(), "dd-MM-yyyy")
                    timeStampNextDate =
                        "" + Utilities.changefromDateToServerDate(datenow.toString(), "yyyy-MM-dd")
                    val appointmentCalendar = Calendar.getInstance()
                    appointmentCalendar[year, monthOfYear] = dayOfMonth
                    appointmentDate.set(appointmentCalendar.timeInMillis)
                },
                Utilities.currentYear,
                Utilities.currentMonth,
                Utilities.currentDay
            ).show()
        }
        nextTime.setOnClickListener {
            val position: Int = appointmentTime.toString().indexOf("NOON")
            if (position >= 0) {
                if (position == 0) {
                    appointmentTime = getTimeStampTime(
                        3600000,
                        getTimeStampTime(0, LPLUtils.convert24HoursTimeStamp(nextTimeTV.text.toString()))
                    )
                } else if (position == 1) {
                    appointmentTime = getTimeStampTime(
                        7200000,
                        getTimeStampTime(0, LPLUtils.convert24HoursTimeStamp(nextTimeTV.text.toString()))
                    )
                } else if (position == 2) {
                    appointmentTime = getTimeStampTime(
                        10800000,
                        getTimeStampTime(0, LPLUtils.convert24HoursTimeStamp(nextTimeTV.text.toString()))
                    )
                }
                val finalTimeStamp = finalTimeStamp
                nextTimeTV.text = Utilities.change24HrsTimeTo12hrs(finalTimeStamp)
                appointmentDate.set(
                    getTimeStampTime(
                        0,
                        LPLUtils.convert24HoursTimeStamp(nextTimeTV.text.toString())
                    )
                )
                return@setOnClickListener
            }
            // c returns a fresh Calendar on each read, so these are the current hour and minute.
            val mMinute = c[Calendar.MINUTE]
            val mHour = c[Calendar.HOUR_OF_DAY]
            // The final false argument asks TimePickerDialog for a 12-hour clock rather than a
            // 24-hour view.
            val timePickerDialog = TimePickerDialog(
                this,
                OnTimeSetListener { _, _hour, _minute ->
                    appointmentDate.set(getTimeStampTime(0, LPLUtils.convertToTimeStamp(_hour, _minute)))
                    nextTimeTV.text = Utilities.change24HrsTimeTo12hrs(
                        LPLUtils.convert24HourFormat(
                            LPLUtils.convertToTimeStamp(
                                _hour,
                                _minute
                            )
                        )
                    )
                },
                mHour,
                mMinute,
                false
            )
            timePickerDialog.show()

        }
        // Opens the multi-product selection with a product list and a contact number. A reschedule
        // action sends the appointment's clientProduct instead of the productArrayList loaded by
        // getProducts.
        productText.setOnClickListener {
            startActivity<MultiProductSelectionByProductClassActivity> {
                putParcelableArrayListExtra(
                    AppConstants.ALL_PRODUCT,
                    if (action == "RESCHEDULE_APPOINTMENT_ACTION") appointmentList?.clientProduct else productArrayList
                )
                // Without a client in the view model, the number is the appointment's
                // clientContact, falling back to the mobile field. With a client, it is the
                // client's phone, falling back to the mobile field.
                putExtra(
                    DetailsActivity.Companion.CONTACT_KEY,
                    if (dailyRportVM.clientListModel == null) {
                        appointmentList?.clientContact ?: binding.autoCompleteMobileNo.text.toString()
                    } else dailyRportVM.clientListModel?.phone
                        ?: binding.autoCompleteMobileNo.text.toString()
                )
            }
        }

        // Opens ProductSpinnerActivity with no preset values.
        customSpn.setOnClick {
            ProductSpinnerActivity.start(this@DailyReportActivity, null, null)
        }

        // Starts loading the products for spinnerDialog; nothing below waits for the response.
        getProducts()
        // A view model that already holds appointmentDetails gets the full form fill. Otherwise
        // only the status, payment and add-product listeners are attached. Both paths end by
        // wiring the submit button.
        if (dailyRportVM.appointmentDetails != null)
            radioButonsFunctionofAppointmentDetails(dailyRportVM.appointmentDetails) else
            radioBtnsFunction()
        // Writes the picked day as dd-MM-yyyy into probableDateTV; unlike the next-date and
        // next-cheque-date pickers, it accepts past days.
        probableDate.setOnClickListener { v: View? ->
            DatePickerDialog(
                this, { view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                    val c = Calendar.getInstance()
                    c[year, monthOfYear] = dayOfMonth
                    val datenow = c.timeInMillis
                    probableDateTV.text =
                        Utilities.changefromDateToServerDate(datenow.toString(), "dd-MM-yyyy")
                }, Utilities.currentYear, Utilities.currentMonth, Utilities.currentDay
            ).show()
        }
        chequeDate.setOnClickListener { v: View? ->
            DatePickerDialog(
                this, { view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                    val c = Calendar.getInstance()
                    c[year, monthOfYear] = dayOfMonth
                    val datenow = c.timeInMillis
                    chequeDateTV.text =
                        Utilities.changefromDateToServerDate(datenow.toString(), "dd-MM-yyyy")
                }, Utilities.currentYear, Utilities.currentMonth, Utilities.currentDay
            ).show()
        }
        // Applies the same past-day check as the next-date picker before writing nextChequeDateTV.
        nextChequeDate.setOnClickListener(View.OnClickListener { v: View? ->
            DatePickerDialog(
                this, DatePickerDialog.OnDateSetListener { view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                    val c = Calendar.getInstance()
                    c[year, monthOfYear] = dayOfMonth
                    val datenow = c.timeInMillis
                    val day: Long = LPLUtils.daysBetween(datenow)
                    if (day < 0) {
                        showAlert("Date should not be less than Today")
                        return@OnDateSetListener
                    }
                    nextChequeDateTV.text =
                        Utilities.changefromDateToServerDate(datenow.toString(), "dd-MM-yyyy")
                }, Utilities.currentYear, Utilities.currentMonth, Utilities.currentDay
            ).show()
        })


        // Each change to quantity or discount recomputes amount. amount has no watcher of its own,
        // so writing it inside calculateAmount does not trigger another round.
        quantity.addTextChangedListener(object : MyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                calculateAmount()
            }

        })

        discount.addTextChangedListener(object : MyTextWatcher() {

            override fun afterTextChanged(s: Editable?) {
                calculateAmount()
            }

        })


        callConcernedPerson.setOnClickListener {
            if (populateAutoCompleteTV == null) return@setOnClickListener

            if (policyArrayList != null) {
                populateAutoCompleteTV.dismissDropDown()
            }
            openDialer(populateAutoCompleteTV.text.toString())
        }

        // The as? cast yields null for a non-string item, and calculateAmount then treats the
        // discount as a percentage.
        discountType.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                sDiscountType = parent?.selectedItem as? String
                calculateAmount()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        // Preselects the discount type stored on a loaded appointment; with no appointment the
        // spinner keeps its default.
        LPLUtils.setSpinnerText(discountType, appointmentList?.discountType)
        // Each edit of the company name starts a new client search with the current text.
        autoCompleteCompanyName.addTextChangedListener(object : MyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                search = autoCompleteCompanyName.text?.toString()
                getClientList()
            }

        })

        // The country list offers a single fixed entry.
        country.setOnClickListener {
            StringListDialog(this@DailyReportActivity).show {
                list = arrayListOf("INDIA")
                onTextRetreive = {
                    country.setText(it)
                }
            }
        }
        // Picking a state loads its districts, and picking a district loads its villages, with
        // parent ids looked up in locationIds.
        state.setOnClickListener {
            StringListDialog(this@DailyReportActivity).show {
                list = stateList
                onTextRetreive = {
                    state.setText(it)
                    getDistrict(state)
                }
            }
        }
        district.setOnClickListener {

            StringListDialog(this@DailyReportActivity).show {
                list = districtList
                onTextRetreive = {
                    district.setText(it)
                    getVillage(district)
                }
            }
        }
        village.setOnClickListener {

            StringListDialog(this@DailyReportActivity).show {
                list = villageList
                onTextRetreive = {
                    village.setText(it)
                }
            }
        }

        // Any change in this group shows or hides the actual call details.
        callDetailsAsPerPlan.setOnCheckedChangeListener { group, checkedId ->
            onPaymentOptionChanged(group, checkedId)
        }

        // Picking an RSH stores its id and rebuilds employeeList with the remaining sub-employees
        // for the ASM list.
        rshNameTV.setOnClickListener {
            StringListDialog(this@DailyReportActivity).show {
                list = rshEmployeeList
                onTextRetreive = {
                    rshNameTV.setText(it)
                    rshEmpId = getEmpIdFormEmployee(rshNameTV)
                    loadASMData()
                }
            }
        }
        asmNameTV.setOnClickListener {
            StringListDialog(this@DailyReportActivity).show {
                list = employeeList
                onTextRetreive = {
                    asmNameTV.setText(it)
                    asmEmpId = getEmpIdFormEmployee(asmNameTV)
                }
            }
        }


        // The four attachment widgets share one onPickImage, so imagePickedFor names whichever
        // widget picked last.
        establishmentAttachmentWidget.onPickImage = onPickImage
        aadharNoAttachmentWidget.onPickImage = onPickImage
        chequeAttachmentWidget.onPickImage = onPickImage

        mainAttachmentWidget.onPickImage = onPickImage


        // Spinner positions, not values, decide the number field: position 1 hides it, 2 shows it,
        // 3 shows it with the hint Registered Number, and 0 or any other position hides it. The
        // hint is never reset, so after position 3 it stays Registered Number.
        gstStatus.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                when (position) {
                    1 -> {
                        gstNumberLayout.visibility = View.GONE
                    }
                    2 -> {
                        gstNumberLayout.visibility = View.VISIBLE
                    }
                    3 -> {
                        gstNumberLayout.visibility = View.VISIBLE
                        gstNumberLayout.hint = "Registered Number"
                    }
                    else -> {
                        gstNumberLayout.visibility = View.GONE
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // Same position rules as gstStatus, applied to fssaiLayout.
        fssaiStatus.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                when (position) {
                    1 -> {
                        fssaiLayout.visibility = View.GONE
                    }
                    2 -> {
                        fssaiLayout.visibility = View.VISIBLE
                    }
                    3 -> {
                        fssaiLayout.visibility = View.VISIBLE
                        fssaiLayout.hint = "Registered Number"
                    }
                    else -> {
                        fssaiLayout.visibility = View.GONE
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // Same position rules as gstStatus, applied to shopEstablishmentLayout.
        shopEstablishmentStatus.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                when (position) {
                    1 -> {
                        shopEstablishmentLayout.visibility = View.GONE
                    }
                    2 -> {
                        shopEstablishmentLayout.visibility = View.VISIBLE
                    }
                    3 -> {
                        shopEstablishmentLayout.visibility = View.VISIBLE
                        shopEstablishmentLayout.hint = "Registered Number"
                    }
                    else -> {
                        shopEstablishmentLayout.visibility = View.GONE
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

            // isIchhaPurti is read once here, when the screen is created. When it is true, the
            // outlet type shows, cash is hidden, the online radio reads IMPS/RTGS and the shared
            // sections are hidden; otherwise the reverse.
            if (dailyRportVM.isIchhaPurti.get() == true){
               outletType.visibility = View.VISIBLE
                cash.visibility = View.GONE
                online.text = "IMPS/RTGS"

                commonForInterestedRegDone1.visibility = View.GONE
                commonForInterestedRegDone2.visibility = View.GONE
                notInterestedTextLayout.visibility = View.GONE
            }else{
                outletType.visibility = View.GONE
                cash.visibility = View.VISIBLE
                online.text = "Online"

                commonForInterestedRegDone1.visibility = View.VISIBLE
                commonForInterestedRegDone2.visibility = View.VISIBLE
            }

        // Loads the sub-employees that feed the RSH and ASM dialogs and name lists.
        getSubEmployees()

        // The establishment, aadharNo and cheque widgets upload a file as soon as it is added, and
        // the returned id is kept for the report; the type strings match ESTABLISH, ADHAAR and
        // CHEQUE.
        establishmentAttachmentWidget?.onAddImage = {
            it?.let {
                saveAttachmentApi(file = it, type = "establish_attachment")
            }
        }
        aadharNoAttachmentWidget?.onAddImage = {
            it?.let {
                saveAttachmentApi(file = it, type = "adhhar_attachment")
            }
        }
        chequeAttachmentWidget?.onAddImage = {
            it?.let {
                saveAttachmentApi(file = it, type = "cheque_attachment")
            }
        }
        // Main attachments are compressed first and reach photoList through listener, instead of
        // being uploaded here.
        mainAttachmentWidget?.onAddImage = { it ->
            it?.let {
                CompressImageTask(listener = listener, handler = this, inputPath = it).execute()
            }
        }

        // These handlers fill what submitting reads: the next, closing and cheque dates, the
        // location ids, the RSH and ASM ids; the call button dials the mobile number field.
        nextDate.setOnClickListener(::onDateClicked)
        // Each setOnClickListener call replaces the view's previous click listener, so for these
        // views the method references set here are the handlers that run on a tap, not the lambdas
        // attached earlier in onCreate.
        nextTime.setOnClickListener(::onTimeClicked)
        probableDate.setOnClickListener(::onProbableClosingClicked)
        chequeDate.setOnClickListener(::onChequeDateClicked)
        nextChequeDate.setOnClickListener(::onNextChequeDateClicked)
        country.setOnClickListener(::onCountryClicked)
        state.setOnClickListener(::onStateClicked)
        district.setOnClickListener(::onDistrictClicked)
        village.setOnClickListener(::onVillageClicked)
        rshNameTV.setOnClickListener(::onRshClicked)
        asmNameTV.setOnClickListener(::onAsmClicked)
        callConcernedPerson.setOnClickListener(::onCallClicked)
    }

    /**
     * Part of the DailyReportActivity class: the view wiring for the daily report form.
     * This part sets up the click and check listeners for the payment, interest and
     * product controls, the sub-employee pickers, and the amount calculation.
     *
     * Members used here but declared in other parts:
     *   internal val action: String
     *   private fun submitAppoitnmentFn(statusCheckedINR: String?, statusCheckedCOC: String?)
     *   private fun openTimePicker()
     *   private fun openDatePicker()
     *   private fun probableClosingDate()
     *   private fun chequeDate()
     *   private fun nextChequeDate()
     *   private fun rshSelectionCallback(employee: Sub_employee_list)
     *   private fun asmSelectionCallback(employee: Sub_employee_list)
     *   private fun onAddProductButtonClicked(view: View)
     *   private fun onRegistrationDoneChecked(statusCheckedINR: Ref.ObjectRef<String>, button: CompoundButton, z: Boolean)
     *   private fun onCashChecked(statusCheckedCOC: Ref.ObjectRef<String>, button: CompoundButton, z: Boolean)
     *   private fun onOnlineChecked(statusCheckedCOC: Ref.ObjectRef<String>, button: CompoundButton, z: Boolean)
     *   private fun onChequeChecked(statusCheckedCOC: Ref.ObjectRef<String>, button: CompoundButton, z: Boolean)
     */
    private fun onSelectProductsClicked(view: View) {
        // Passes the chosen products and the action to RegistrationProductsActivity.
        RegistrationProductsActivity.start(this, dailyRportVM.selectedProducts, action)
    }

    private fun onDateClicked(view: View) {
        openDatePicker()
    }

    private fun onTimeClicked(view: View) {
        openTimePicker()
    }

    private fun onSpinnerClicked(view: View) {
        spinnerDialog?.showSpinnerDialog()
    }

    private fun onProbableClosingClicked(view: View) {
        probableClosingDate()
    }

    private fun onChequeDateClicked(view: View) {
        chequeDate()
    }

    private fun onNextChequeDateClicked(view: View) {
        nextChequeDate()
    }

    /**
     * Asks for CALL_PHONE through RxPermissions. When it is granted, the number is read from
     * autoCompleteMobileNo at that moment and dialled with makeCall, or an empty field gets a
     * toast; a refusal shows Call permission denied. The subscription is added to disposable.
     */
    private fun onCallClicked(view: View) {
        rxPermissions?.request(
            Manifest.permission.CALL_PHONE
        )?.subscribe(Consumer {
            if (it) {
                val phoneNo = findViewById<TextInputEditText>(R.id.autoCompleteMobileNo).text.toString()
                if (!TextUtils.isEmpty(phoneNo)) {
                    this.makeCall(phoneNo)
                } else {
                    this.toast("Enter concerned person phone number to make a call.")
                }
            } else {
                Toast.makeText(this, "Call permission denied.", Toast.LENGTH_SHORT).show()
            }
        })?.let { disposable.add(it) }
    }

    /**
     * Each location picker sets type first, so the result can be routed, then opens
     * CommonSelectionActivity for its level with a parent id: none for country, countryId for
     * state, stateId for district and districtId for village.
     */
    private fun onCountryClicked(view: View) {
        type = Type.COUNTRY
        CommonSelectionActivity.start(this, Constants.COUNTRY, null)
    }

    private fun onStateClicked(view: View) {
        type = Type.STATE
        CommonSelectionActivity.start(this, Constants.STATE, countryId)
    }

    private fun onDistrictClicked(view: View) {
        type = Type.DISTRICT
        CommonSelectionActivity.start(this, Constants.DISTRICT, stateId)
    }

    private fun onVillageClicked(view: View) {
        type = Type.VILLAGE
        CommonSelectionActivity.start(this, Constants.VILLAGE, districtId)
    }

    /**
     * The yes radio hides the actual call details. Any other id, including no and -1 after the
     * group is cleared, checks no and shows them.
     */
    private fun onPaymentOptionChanged(group: RadioGroup, checkId: Int) {
        if (checkId == R.id.yes) {
            findViewById<RadioButton>(R.id.yes).isChecked = true
            findViewById<TextInputLayout>(R.id.actualCallDetailsLayout).visibility = View.GONE
        } else {
            findViewById<RadioButton>(R.id.no).isChecked = true
            findViewById<TextInputLayout>(R.id.actualCallDetailsLayout).visibility = View.VISIBLE
        }
    }

    private fun onRshClicked(view: View) {
        rshSpnr?.showDialog()
    }

    private fun onAsmClicked(view: View) {
        asmSpnr?.showDialog()
    }

    /**
     * Fetches the sub-employees of the real admin. On success "1" with a list, designation rsh
     * (any case) goes to the RSH dialog and the rest to the ASM dialog, and subEmployees is
     * refilled for the name lookups. An IOException shows the no_internet toast; any other error
     * shows its message.
     */
    private fun getSubEmployees() {
        disposable.add(
            APIService.getEmployeeApi().subAdminList(SessionPrefs.getInstance().realAdminId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (it != null && "1".equals(it.success, ignoreCase = true) && it.sub_employee_list != null) {
                            rshSpnr =
                                SearchDialog(this,
                                    it.sub_employee_list!!.filter { employee -> "rsh".equals(employee.designation,
                                        ignoreCase = true) } as ArrayList<Sub_employee_list>,
                                    "Select RSH") { employee -> rshSelectionCallback(employee) }

                            asmSpnr =
                                SearchDialog(this,
                                    it.sub_employee_list!!.filter { employee -> !"rsh".equals(employee.designation,
                                        ignoreCase = true) } as ArrayList<Sub_employee_list>,
                                    "Select ASM") { employee -> asmSelectionCallback(employee) }
                            // Clearing first keeps a repeated load from doubling the names.
                            subEmployees.clear()
                            subEmployees.addAll(it.sub_employee_list!!)
                        }
                    },
                    {
                        Log.e("DailyStatusActivity", "getSubEmployees: ", it)
                        if (it is IOException) {
                            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
                        }
                    }))
    }

    // Calculate amount
    private fun calculateAmount() {
        // Price times quantity, less the discount, is written into amount. A percentage discount
        // scales the total: price 100, quantity 3 and discount 10 give 300 minus 30, shown as
        // 270.0; with type Amount the same values give 290.0. Empty or unparsable fields count as
        // 0, so an empty quantity yields 0.0.
        var amount = productPrice?.toFloatOrNull() ?: 0.0F
        val q = findViewById<TextInputEditText>(R.id.quantity).text.toString().toFloatOrNull() ?: 0.0F
        val d = findViewById<TextInputEditText>(R.id.discount).text.toString().toFloatOrNull() ?: 0.0F
        var total = amount * q

        if (d > 0) { // Discount is given
            if (sDiscountType != "Amount") {
                total -= d / 100 * total
            } else {
                total -= d
            }
        }
        findViewById<TextInputEditText>(R.id.amount).setText(total.toString())
    }

    /**
     * Attaches the status, add-product and payment listeners used for a new report, then wires the
     * submit button. The two Ref holders let the lambdas below record the chosen status and
     * payment text.
     */
    private fun radioBtnsFunction() {
        val statusCheckedINR = Ref.ObjectRef<String>()
        val statusCheckedCOC = Ref.ObjectRef<String>()

        // Interested shows the product section with the Potential value hint, the follow-up
        // buttons and the probable closing date, and hides the not-interested and payment parts;
        // with isIchhaPurti the two shared sections are hidden as well.
        findViewById<RadioButton>(R.id.interested).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                statusCheckedINR.element = "Interested"
                findViewById<LinearLayout>(R.id.notInterestedLayout).visibility = View.GONE
                findViewById<TextView>(R.id.paymentModeText).visibility = View.GONE
                findViewById<RadioGroup>(R.id.radioGroupPaymentDailyReport).visibility = View.GONE
                findViewById<LinearLayout>(R.id.addProductDetail).visibility = View.VISIBLE
                if (dailyRportVM.isIchhaPurti.get() == true) {
                    findViewById<LinearLayout>(R.id.commonForInterestedRegDone1).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.commonForInterestedRegDone2).visibility = View.GONE
                }
                findViewById<LinearLayout>(R.id.interestedBtnsLayout).visibility = View.VISIBLE
                findViewById<TextView>(R.id.interestedMeetingHeading).visibility = View.VISIBLE
                findViewById<TextView>(R.id.probableClosingDateHeading).visibility = View.VISIBLE
                findViewById<AppCompatButton>(R.id.probableDate).visibility = View.VISIBLE
                findViewById<TextInputLayout>(R.id.quantityLayout).hint = "Potential value"
            }
        }

        // Not Interested hides the follow-up, product and closing-date parts and shows the reason
        // layout.
        findViewById<RadioButton>(R.id.notInterested).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                statusCheckedINR.element = "Not Interested"
                findViewById<LinearLayout>(R.id.interestedBtnsLayout).visibility = View.GONE
                findViewById<TextView>(R.id.interestedMeetingHeading).visibility = View.GONE
                findViewById<LinearLayout>(R.id.addProductDetail).visibility = View.GONE
                findViewById<LinearLayout>(R.id.notInterestedLayout).visibility = View.VISIBLE
                findViewById<TextView>(R.id.probableClosingDateHeading).visibility = View.GONE
                findViewById<AppCompatButton>(R.id.probableDate).visibility = View.GONE
            }
        }

        // The registration radio is handled by onInterestedChecked, reached through
        // onRegistrationDoneChecked, which receives unchecks as well as checks.
        findViewById<RadioButton>(R.id.registrationDone).setOnCheckedChangeListener { buttonView, isChecked ->
            onRegistrationDoneChecked(statusCheckedINR, buttonView, isChecked)
        }

        findViewById<AppCompatButton>(R.id.addProducBtn).setOnClickListener {
            onAddProductButtonClicked(it)
        }

        // Each payment radio records its mode in statusCheckedCOC and adjusts the transaction and
        // cheque fields.
        findViewById<RadioButton>(R.id.cash).setOnCheckedChangeListener { buttonView, isChecked ->
            onCashChecked(statusCheckedCOC, this, buttonView, isChecked)
        }

        findViewById<RadioButton>(R.id.online).setOnCheckedChangeListener { buttonView, isChecked ->
            onOnlineChecked(statusCheckedCOC, this, buttonView, isChecked)
        }

        findViewById<RadioButton>(R.id.cheque).setOnCheckedChangeListener { buttonView, isChecked ->
            onChequeChecked(statusCheckedCOC, this, buttonView, isChecked)
        }

        submitAppoitnmentFn(statusCheckedINR.element, statusCheckedCOC.element)
    }

    /**
     * Runs on both check and uncheck. Checked with isIchhaPurti, it shows the plan, cheque type
     * and cheque fields, the payment group and the product section, leaving the status holder as
     * it was. Checked otherwise, it records Registration Done and switches to the
     * quantity-and-payment layout. Unchecked, it hides the plan, cheque type, transaction id and
     * cheque fields.
     */
    private fun onInterestedChecked(
        activity: DailyReportActivity,
        statusCheckedINR: Ref.ObjectRef<String>,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked) {
            if (activity.dailyRportVM.isIchhaPurti.get() == true) {
                activity.findViewById<TextView>(R.id.txtProductChosen).show()
                val planRg: RadioGroup = activity.findViewById(R.id.planRg)
                planRg.show()
                activity.findViewById<AppCompatSpinner>(R.id.chequeType).show()
                activity.findViewById<LinearLayout>(R.id.chequeFields).show()
                activity.findViewById<RadioGroup>(R.id.radioGroupPaymentDailyReport).visibility = View.VISIBLE
                activity.findViewById<LinearLayout>(R.id.addProductDetail).visibility = View.VISIBLE
                if (activity.dailyRportVM.isIchhaPurti.get() == true) {
                    activity.findViewById<LinearLayout>(R.id.commonForInterestedRegDone1).visibility = View.GONE
                    activity.findViewById<LinearLayout>(R.id.commonForInterestedRegDone2).visibility = View.GONE
                }
            } else {
                statusCheckedINR.element = "Registration Done"
                activity.findViewById<TextInputLayout>(R.id.quantityLayout).hint = "Add Quantity"
                activity.findViewById<LinearLayout>(R.id.interestedBtnsLayout).visibility = View.GONE
                activity.findViewById<TextView>(R.id.interestedMeetingHeading).visibility = View.GONE
                activity.findViewById<TextView>(R.id.paymentModeText).visibility = View.VISIBLE
                activity.findViewById<RadioGroup>(R.id.radioGroupPaymentDailyReport).visibility = View.VISIBLE
                activity.findViewById<LinearLayout>(R.id.notInterestedLayout).visibility = View.GONE
                activity.findViewById<LinearLayout>(R.id.addProductDetail).visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.probableClosingDateHeading).visibility = View.GONE
                activity.findViewById<AppCompatButton>(R.id.probableDate).visibility = View.GONE
            }
        } else {
            activity.findViewById<TextView>(R.id.txtProductChosen).hide()
            val planRg: RadioGroup = activity.findViewById(R.id.planRg)
            planRg.hide()
            activity.findViewById<AppCompatSpinner>(R.id.chequeType).hide()
            activity.findViewById<TextInputLayout>(R.id.transactionId).hide()
            activity.findViewById<LinearLayout>(R.id.chequeFields).hide()
        }
    }

    private fun onAddProductClick(activity: DailyReportActivity, view : View) {
        activity.addProduct()
    }

    /**
     * Cash takes no reference, so the transaction field and the cheque attachment are hidden.
     */
    private fun onCashChecked(
        statusCheckedCOC: Ref.ObjectRef<String>,
        activity: DailyReportActivity,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked) {
            statusCheckedCOC.element = "Cash"
            activity.findViewById<TextInputLayout>(R.id.transactionId).visibility = View.GONE
            activity.findViewById<AttachmentWidget>(R.id.chequeAttachmentWidget).visibility = View.GONE
        }
    }

    /**
     * Online keeps the transaction field, labelled Transaction-id, and hides the cheque
     * attachment, IFSC, bank and branch fields.
     */
    private fun onOnlineChecked(
        statusCheckedCOC: Ref.ObjectRef<String>,
        activity: DailyReportActivity,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked) {
            statusCheckedCOC.element = "Online"
            activity.findViewById<TextInputLayout>(R.id.transactionId).visibility = View.VISIBLE
            activity.findViewById<TextInputLayout>(R.id.transactionId).hint = "Transaction-id"
            activity.findViewById<AttachmentWidget>(R.id.chequeAttachmentWidget).visibility = View.GONE
            activity.findViewById<TextInputLayout>(R.id.chequeBankIfscLayout).visibility = View.GONE
            activity.findViewById<TextInputLayout>(R.id.chequeBankTxt).visibility = View.GONE
            activity.findViewById<TextInputLayout>(R.id.chequeBranchTxt).visibility = View.GONE
            activity.findViewById<TextInputLayout>(R.id.chequeAmountTxt).hint = "Amount"
        }
    }

    /**
     * Cheque shows the attachment widget, the transaction field labelled as the cheque number, and
     * the IFSC, bank and branch fields.
     */
    private fun onChequeChecked(
        statusCheckedCOC: Ref.ObjectRef<String>,
        activity: DailyReportActivity,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked) {
            statusCheckedCOC.element = "Cheque"
            activity.findViewById<AttachmentWidget>(R.id.chequeAttachmentWidget).visibility = View.VISIBLE
            activity.findViewById<TextInputLayout>(R.id.transactionId).visibility = View.VISIBLE
            activity.findViewById<TextInputLayout>(R.id.transactionId).hint = "Enter Cheque Number"
            activity.findViewById<TextInputLayout>(R.id.chequeBankIfscLayout).visibility = View.VISIBLE
            activity.findViewById<TextInputLayout>(R.id.chequeBankTxt).visibility = View.VISIBLE
            activity.findViewById<TextInputLayout>(R.id.chequeBranchTxt).visibility = View.VISIBLE
            activity.findViewById<TextInputLayout>(R.id.chequeAmountTxt).hint = "Amount"
        }
    }

    /**
     * Writes a loaded appointment into the form, enables or disables the form by action, selects
     * the stored status and payment, attaches this path's status, payment and add-product
     * listeners, and finally wires submit. With a null appointment, the text fields are set from
     * null values and the status and date block is skipped.
     */
    private fun radioButonsFunctionofAppointmentDetails(appointmentList: AppointmentList?) {

        clientId = appointmentList?.customer_id

        // Registration, licence and cheque details belong to the isIchhaPurti layout, so they are
        // filled only when that flag is set.
        if (dailyRportVM.isIchhaPurti.get() == true) {
            altMobileNo.setText(appointmentList?.bp_whatsapp_no)
            registrationFormNo.setText(appointmentList?.registration_form_no)
            landmark.setText(appointmentList?.landmark)
            pincode.setText(appointmentList?.pincode)
            aadharNo.setText(appointmentList?.aadhar_no)
            LPLUtils.setSpinnerText(gstStatus, appointmentList?.gst_no_status)
            LPLUtils.setSpinnerText(fssaiStatus, appointmentList?.fssai_details)
            LPLUtils.setSpinnerText(shopEstablishmentStatus, appointmentList?.license_status)
            // A status of Yes or Applied, ignoring case, shows the number field; anything else,
            // null included, hides it. The two checks below read fssai_details and
            // license_details.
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
            if (appointmentList?.license_details.equals("Yes", ignoreCase = true)) {
                shopEstablishmentLayout.visibility = View.VISIBLE
            } else if (appointmentList?.license_details.equals("Applied", ignoreCase = true)) {
                shopEstablishmentLayout.visibility = View.VISIBLE
            } else {
                shopEstablishmentLayout.visibility = View.GONE
            }
            LPLUtils.setSpinnerText(outletType, appointmentList?.outlet_type)


            // rshId and asmId are taken straight from the appointment, so they are submitted
            // unchanged unless another employee is picked.
            rshNameTV.setCustomSpinnerText(appointmentList?.rsh_info?.name)
            asmNameTV.setCustomSpinnerText(appointmentList?.asm_info?.name)
            rshId = appointmentList?.rsh_info?.id
            asmId = appointmentList?.asm_info?.id

            fssaiNumber.setText(appointmentList?.fssai_no)
            gstNumber.setText(appointmentList?.gst_no)
            shopEstablishmentNumber.setText(appointmentList?.license_details)
            // Existing attachments are listed in the widgets as ResumeModel entries; a missing
            // list passes null.
            establishmentAttachmentWidget.addList(appointmentList?.license_attachment?.map { AttachmentListAdapter.ResumeModel(it.attachment) } as ArrayList<AttachmentListAdapter.ResumeModel>?)
            aadharNoAttachmentWidget.addList(appointmentList?.aadhar_attachment?.map { AttachmentListAdapter.ResumeModel(it.attachment) } as ArrayList<AttachmentListAdapter.ResumeModel>?)
            chequeAttachmentWidget.addList(appointmentList?.cheque_attachment?.map { AttachmentListAdapter.ResumeModel(it.attachment) } as ArrayList<AttachmentListAdapter.ResumeModel>?)
            // In view mode the stored payment mode ticks the cheque or online radio and the cheque
            // fields are filled. The two cheque dates are also copied into sChequeDate and
            // sNextChequeDate, which submitAppointment checks.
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
                // The IFSC field shows bank_ifsc_code and the transaction field shows
                // cheque_transaction_no.
                chequeBankIfsc.setText(appointmentList?.bank_ifsc_code)
                transactionIdText.setText(appointmentList?.cheque_transaction_no)
                chequeDate.text = appointmentList?.cheque_transaction_date
                sChequeDate = appointmentList?.cheque_transaction_date ?: ""
                nextChequeDate.text = appointmentList?.expected_second_cheque
                sNextChequeDate = appointmentList?.expected_second_cheque ?: ""
            }
        }
        // Main attachments and the call details are filled for both layouts.
        mainAttachmentWidget.addList(appointmentList?.attachments?.map { AttachmentListAdapter.ResumeModel(it.attachment) } as ArrayList<AttachmentListAdapter.ResumeModel>?)

        LPLUtils.setSpinnerText(segment, appointmentList?.segment)
        objectiveOfCall.setText(appointmentList?.callObjective)
        noAdherenceToPlan.setText(appointmentList?.nonAdheranceToPlan)
        callSummary.setText(appointmentList?.callSummary)
        // Only the exact lowercase values yes and no tick a radio, and no also fills
        // actualCallDetails; any other value leaves both unticked.
        when (appointmentList?.callDetailsAsPerPlan) {
            "yes" -> yes.isChecked = true
            "no" -> {
                no.isChecked = true
                actualCallDetails.setText(appointmentList.actualCallDetails)
            }
        }

        // Location names are shown from the appointment, while countryId, stateId, districtId and
        // villageId keep their values until a new pick.
        country.setCustomSpinnerText(appointmentList?.country_name)
        state.setCustomSpinnerText(appointmentList?.state_name)
        district.setCustomSpinnerText(appointmentList?.district_name)
        village.setCustomSpinnerText(appointmentList?.village_name)

        // These locals are captured by the listeners below and passed to submitAppoitnmentFn at
        // the end of this method.
        var interestedType: String? = null
        var paymentMode: String? = null

        // View mode disables the inputs and stops the widgets from adding files. Otherwise the
        // selectors and the status, payment, product and date controls are enabled again, and
        // commonForInterestedRegDone1 follows isIchhaPurti.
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

            establishmentAttachmentWidget.setCanAdd(true)
            aadharNoAttachmentWidget.setCanAdd(true)
        }
        // An empty closing date shows the probableClosingDate string resource in its place.
        if (appointmentList != null) {
            if (!TextUtils.isEmpty(appointmentList.probab_closing_date)) {
                probableDate.text = appointmentList.probab_closing_date
            } else {
                probableDate.text = getString(R.string.probableClosingDate)
            }
        }


        if (appointmentList != null) {
            // payment_mode is matched exactly: Online and IMPS/RTGS both tick the online radio
            // with a transaction hint, Cash hides the transaction field, and an unknown mode
            // changes nothing.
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

            // The status is matched ignoring case. Visibility is set here directly because this
            // method's status listeners are attached further down, after these isChecked calls.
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
                // In view mode the add-product button is hidden, while viewProducBtn stays enabled
                // so the products can still be looked at.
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

            // A next date and time equal to the zero API formats are shown as the select prompts,
            // and nextDateGlobal and nextTimeGlobal keep their values. Otherwise both are shown
            // formatted and kept raw for resubmission, and a stored closing date is copied into
            // probableClosingDate; this method copies it only in this branch.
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

                if (!TextUtils.isEmpty(appointmentList.probab_closing_date)) {

                    probableClosingDate = appointmentList.probab_closing_date!!

                }
            }

            // The transaction field takes cheque_transaction_no with isIchhaPurti and payment_det
            // otherwise.
            notInterestedText.setText(appointmentList.reason)
            if (dailyRportVM.isIchhaPurti.get() == true) {
                transactionIdText.setText(appointmentList.cheque_transaction_no)
            } else {
                transactionIdText.setText(appointmentList.payment_det)
            }

            // Refreshes the viewProducBtn label from selectedProducts.
            handleViewProduct()
        }

        // When globalList holds products, the view button is shown and enabled; otherwise it is
        // hidden and disabled.
        interested.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                interestedType = getString(R.string.interested)
                if ("View".equals(action, ignoreCase = true)) {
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

        // This add path fills globalList, not selectedProducts. With customProductView on, the
        // product must be typed in productText; otherwise customSpn must show a product, not blank
        // or Select Product. A quantity is required, and InterestedStatus decides the error
        // wording.
        addProducBtn.setOnClickListener(View.OnClickListener {
            if (dailyRportVM.customProductView.get() == true) {
                if (TextUtils.isEmpty(productText.text.toString().trim())) {
                    productText.error = getString(R.string.product_name_empty)
                    return@OnClickListener
                }
                customSpn.setCustomSpinnerText("")
            } else {
                val spinnerText = customSpn.getSpinnerText()
                if (TextUtils.isEmpty(spinnerText) || spinnerText.trim() == "" || spinnerText.trim() == "Select Product") {
                    Toast.makeText(this@DailyReportActivity, getString(R.string.product_name_empty), Toast.LENGTH_SHORT).show()
                    if (dailyRportVM.isIchhaPurti.get() == true) {
                        return@OnClickListener
                    } else {
                        return@OnClickListener
                    }
                }

                productText.setText("")
            }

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

            // Blank discount and amount default to 0.00 through the view model's observables.
            // Amount is checked only while amountLayout is visible, except with ichhaPurtiview,
            // where it is always checked.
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
            // Running totals: under Registration Done the amount is added to txtamont11; otherwise
            // the quantity is added to txtamont1 and, without ichhaPurtiview, the discount and
            // amount to txtamont2 and txtamont3. A blank discount or amount adds 0.0.
            globalList.add(item)
            Toast.makeText(this@DailyReportActivity, getString(R.string.productAdded), Toast.LENGTH_SHORT).show()
            if (InterestedStatus.equals("Registration Done", true)) {
                txtamont11 = txtamont11 + (amount.text.toString().toDoubleOrNull() ?: 0.0)
            } else {
                if (dailyRportVM.ichhaPurtiview.get() == true) {
                    txtamont1 = txtamont1 + quantity.text.toString().toDouble()
                } else {
                    txtamont1 = txtamont1 + quantity.text.toString().toDouble()
                    txtamont2 = txtamont2 + (discount.text.toString().toDoubleOrNull() ?: 0.0)
                    txtamont3 = txtamont3 + (amount.text.toString().toDoubleOrNull() ?: 0.0)
                }
            }
            // The fields and their observables are cleared for the next product, and the
            // registration flags are reset below.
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
            isRegistrationNeeded = false
            registrationAmount = 0
        })

        // These listeners record the mode in paymentMode and show or hide the transaction field
        // with a matching hint.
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

        // Passes the two locals' values as they are at this moment; later radio taps change the
        // locals but not the values already passed.
        submitAppoitnmentFn(interestedType, paymentMode)
    }



    /**
     * Overload with no arguments. It attaches a simpler set of status and payment listeners that
     * record string resources and toggle the same sections, makes the add button call addProduct,
     * then wires submit.
     */
    private fun radioButonsFunctionofAppointmentDetails() {
        var statusCheckedINR: String? = null
        val interestedButton = findViewById<View>(R.id.interested) as RadioButton
        interestedButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                statusCheckedINR = resources.getString(R.string.interested)


                findViewById<LinearLayout>(R.id.notInterestedLayout).visibility = View.GONE
                findViewById<TextView>(R.id.paymentModeText).visibility = View.GONE
                findViewById<RadioGroup>(R.id.radioGroupPaymentDailyReport).visibility = View.GONE

                if (dailyRportVM.isIchhaPurti.get() ==true){
                    findViewById<LinearLayout>(R.id.commonForInterestedRegDone1).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.commonForInterestedRegDone2).visibility = View.GONE
                }

                findViewById<LinearLayout>(R.id.addProductDetail).visibility = View.VISIBLE

                findViewById<LinearLayout>(R.id.interestedBtnsLayout).visibility = View.VISIBLE
                findViewById<AppCompatButton>(R.id.probableDate).visibility = View.VISIBLE
                findViewById<TextView>(R.id.interestedMeetingHeading).visibility = View.VISIBLE

                findViewById<TextInputLayout>(R.id.quantityLayout).hint = getString(R.string.potential_value)



            }
        }
        val notInterestedButton = findViewById<View>(R.id.notInterested) as RadioButton
        notInterestedButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                statusCheckedINR = resources.getString(R.string.notInterested)
                findViewById<LinearLayout>(R.id.interestedBtnsLayout).visibility = View.GONE
                findViewById<AppCompatButton>(R.id.probableDate).visibility = View.GONE
                findViewById<TextView>(R.id.interestedMeetingHeading).visibility = View.GONE
                findViewById<LinearLayout>(R.id.addProductDetail).visibility = View.GONE
                findViewById<LinearLayout>(R.id.notInterestedLayout).visibility = View.VISIBLE




            }
        }


        val registrationDoneButton = findViewById<View>(R.id.registrationDone) as RadioButton
        registrationDoneButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                statusCheckedINR = getString(R.string.registration_done)

                findViewById<TextInputLayout>(R.id.quantityLayout).hint = getString(R.string.add_quantity)

                findViewById<LinearLayout>(R.id.interestedBtnsLayout).visibility = View.GONE
                findViewById<AppCompatButton>(R.id.probableDate).visibility = View.GONE
                findViewById<TextView>(R.id.interestedMeetingHeading).visibility = View.GONE
                findViewById<TextView>(R.id.paymentModeText).visibility = View.VISIBLE
                findViewById<RadioGroup>(R.id.radioGroupPaymentDailyReport).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.notInterestedLayout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.addProductDetail).visibility = View.VISIBLE
                if (dailyRportVM.isIchhaPurti.get() ==true){
                    findViewById<LinearLayout>(R.id.commonForInterestedRegDone1).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.commonForInterestedRegDone2).visibility = View.GONE
                }

            }
        }
        findViewById<View>(R.id.addProducBtn).setOnClickListener(View.OnClickListener {
            addProduct()
        })
        //Payment related to coc data
        var statusCheckedCOC: String? = null
        val cash = findViewById<View>(R.id.cash) as RadioButton

        cash.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                statusCheckedCOC = getString(R.string.cash)
                findViewById<TextInputLayout>(R.id.transactionId).visibility = View.GONE
            }
        }

        val online = findViewById<View>(R.id.online) as RadioButton
        online.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                statusCheckedCOC = getString(R.string.online)
                findViewById<TextInputLayout>(R.id.transactionId).visibility = View.VISIBLE
                findViewById<TextInputLayout>(R.id.transactionId).hint =
                    getString(R.string.transaction_id)

            }
        }

        val cheque = findViewById<View>(R.id.cheque) as RadioButton
        cheque.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                statusCheckedCOC = getString(R.string.cheque)
                findViewById<TextInputLayout>(R.id.transactionId).visibility = View.VISIBLE
                findViewById<TextInputLayout>(R.id.transactionId).hint =
                    getString(R.string.enter_cheque_id)

            }
        }


        submitAppoitnmentFn(statusCheckedINR, statusCheckedCOC)


    }

    /**
     * Relabels the submit button in update mode and attaches a listener that validates through
     * isInterValidData and logs the customer info after a delay; the no-argument overload called
     * at the end then sets the listener again.
     */
    private fun submitAppoitnmentFn(statusCheckedINR: String?, statusCheckedCOC: String?) {



        if(getString(R.string.update_lowercase).equals(action,true)){
            findViewById<MaterialButton>(R.id.submitAppointment).text=getString(R.string.update_appoitnment)
        }

        findViewById<MaterialButton>(R.id.submitAppointment).setOnClickListener {
            if (dailyRportVM.isInterValidData(statusCheckedINR,statusCheckedCOC)){

                val paramObject = JSONObject()
                paramObject.put(Constants.DO_DAILY_REPORT_SUBMIT_COMPONENT,Constants.DO_DAILY_REPORT_SUBMIT_METHOD)
                dailyRportVM.submitingProgress.set(true)
                // The Handler runs on the main looper 500 ms later. It copies quantity and
                // reference into the shared Constants.CUSTOMER_INFO, logs it, and clears its
                // product ids.
                Handler().postDelayed({
                    AppUtils.log("Daily Report ",""+Constants.CUSTOMER_INFO)
                    Constants.CUSTOMER_INFO.possibleValue=findViewById<EditText>(R.id.quantity).text.toString().trim()
                    Constants.CUSTOMER_INFO.reference=findViewById<EditText>(R.id.reference).text.toString().trim()
                    paramObject.put("",Constants.CUSTOMER_INFO)
                    AppUtils.log("Daily Report ", ""+paramObject)
                    Constants.CUSTOMER_INFO.listOfProductsByID.clear()
                },500)

            }
        }

        // The button ends with the listener that reads the status and payment radios when tapped
        // and sends the whole form.
        submitAppoitnmentFn()
    }
    /**
     * Shows the message in a snackbar on rootNested; a null message throws because of the !!
     * operator.
     */
    override fun displayError(error: String?) {
        SnackBarUtils.show(rootNested, error!!)
    }

    /**
     * Checks the fields that depend on the current payment radio, posting messages to the view
     * model's error values, then passes every argument on to dailyRportVM.dailyReport; the checks
     * do not stop that call.
     */
    override fun submitAppointment(status: String, description: String, nextFollowUpDate: String?, nextFollowUpTime: String?, reasonNotInterested: String, currentProductsStringId: String, presentationLetter: String, letterOfCredit: String, transactionId: String, codeNumbers: String, probableClosingDate: String, comments: String, countryId: String, stateId: String, districtId: String, villageName: String, objectiveOfCall: String, noAdherenceOfPlan: String, detailsMadeAsPlan: String, actualCallDetails: String, segment: String, callSummary: String, chequeType: String, gstStatus: String, gstNo: String, fssaiLicenseStatus: String, fssaiLicenseNo: String, shopEstablishmentCertificateStatus: String, shopEstablishmentCertificateNo: String, outletType: String, altMobileNo: String, landmark: String, pinCode: String, aadharCard: String, chequeIssueDate: String, chequeBank: String, chequeBankIfsc: String, sNextChequeDate: String, registerFormNo: String, clientId: String, establishmentAttachmentId: ArrayList<String>, aadharNoAttachmentId: ArrayList<String>, chequeAttachmentId: ArrayList<String>, chequeAmount: String, chequeBranch: String, rshId: String?, asmId: String?) {
        // A missing closing date is flagged whatever the status.
        if (TextUtils.isEmpty(probableClosingDate))
            dailyRportVM.probableClosingDateErrorMutable.value = resources.getString(R.string.probable_closing_date_error)

        // A transaction id is demanded only for the Registration Done status.
        if (TextUtils.isEmpty(transactionId) &&status=="Registration Done")
            dailyRportVM.transactionIdErrorMutable.value =  resources.getString(R.string.transaction_id_error)

        // Cheque-only fields are checked only when the cheque radio of radioGroupPaymentDailyReport
        // is checked; the amount and branch check below reads the same group.
        if(radioGroupPaymentDailyReport.checkedRadioButtonId == R.id.cheque){
            if (TextUtils.isEmpty(chequeBank))
                dailyRportVM.chequeBankErrorMutable.value = resources.getString(R.string.cheque_bank_error)

            // The cheque date is read from the sChequeDate field, while sNextChequeDate here is
            // the parameter, which shadows the field of the same name.
            if (TextUtils.isEmpty(sChequeDate))
                dailyRportVM.chequeDateErrorMutable.value = resources.getString(R.string.cheque_date_error)

            if (TextUtils.isEmpty(sNextChequeDate))
                dailyRportVM.nextChequeDateErrorMutable.value = resources.getString(R.string.cheque_next_chk_date)

            if (TextUtils.isEmpty(chequeBankIfsc))
                dailyRportVM.chequeBankIfscErrorMutable.value = resources.getString(R.string.cheque_bank_ifsc_error)

        }

        // Online and cheque payments both require an amount and a branch.
        val selectedPaymentId= findViewById<RadioGroup>(R.id.radioGroupPaymentDailyReport).checkedRadioButtonId
        if ((selectedPaymentId == R.id.online)|| (selectedPaymentId == R.id.cheque) ) {
            if (TextUtils.isEmpty(chequeAmount))
                dailyRportVM.chequeAmountErrorMutable.value = resources.getString(R.string.amount_error)
            if (TextUtils.isEmpty(chequeBranch))
                dailyRportVM.chequeBranchErrorMutable.value = resources.getString(R.string.cheque_branch_error)
        }

        dailyRportVM.dailyReport(this, status, description, nextFollowUpDate, nextFollowUpTime, reasonNotInterested, currentProductsStringId, presentationLetter, letterOfCredit, transactionId, codeNumbers, probableClosingDate, comments, countryId, stateId, districtId, villageName, objectiveOfCall, noAdherenceOfPlan, detailsMadeAsPlan, actualCallDetails, segment, callSummary, chequeType, gstStatus, gstNo, fssaiLicenseStatus, fssaiLicenseNo, shopEstablishmentCertificateStatus, shopEstablishmentCertificateNo, outletType, altMobileNo, landmark, pinCode, aadharCard, chequeIssueDate, chequeBank, chequeBankIfsc, sNextChequeDate, registerFormNo, clientId, establishmentAttachmentId, aadharNoAttachmentId, chequeAttachmentId, chequeAmount, chequeBranch, rshId, asmId)
    }

    override fun hideProgressBar() {
    }

    /**
     * Ids of the chosen RSH and ASM. They are written from a loaded appointment or through
     * rshEmpId and asmEmpId, and submitted as they are.
     */
    var rshId: String? = null
    var asmId: String? = null


    /**
     * When a product id is still set, six ProductsSelected entries are inserted before cleanup.
     * With an empty list, i is 0: entry 1 goes to index 0, then 4, 2, 3, 5 and 6 are each inserted
     * at index 0, giving the order 6, 5, 3, 2, 4, 1. Afterwards the Rx subscriptions are cleared.
     */
    override fun onDestroyView() {
        val i = selectedProducts.size;


        if(!TextUtils.isEmpty(productId)){
            selectedProducts.add(0,ProductsSelected("1",productId!!))
            selectedProducts.add(i,ProductsSelected("4",""))
            selectedProducts.add(i,ProductsSelected("2",""))
            selectedProducts.add(i,ProductsSelected("3",""))
            selectedProducts.add(i,ProductsSelected("5",""))
            selectedProducts.add(i,ProductsSelected("6",""))
        }

        super.onDestroyView()
        disposable.clear()
    }

    private var chequeDateSelected = ""
    private var nextChequeDateSelected = ""


    /**
     * Final submit listener. On each tap it adds a pending product, checks the follow-up date for
     * Interested, reads the status and payment radios and the form fields, and calls
     * dailyRportVM.onSubmitClick.
     */
    private fun submitAppoitnmentFn() {
        // Kept across clicks: a status that matches none of the radio buttons reuses the last value
        var statusCheckedCOC = ""
        var statusCheckedINR = ""

        findViewById<View>(R.id.submitAppointment).setOnClickListener { view ->
            if(!TextUtils.isEmpty(productId)){
                addProduct()
            }

            // The product strings stay at "0" and empty unless the status is Interested or
            // Registration Done.
            var selectedStatusPrimaryProductRadioButton = "0"
            var selectedStatusSecondaryProductRadioButton = ""
            var selectedStatusThirdProductRadioButton = ""
            var selectedStatusFourthProductRadioButton = ""
            var selectedStatusFifthProductRadioButton = ""
            val selectedPaymentId= findViewById<RadioGroup>(R.id.radioGroupPaymentDailyReport).checkedRadioButtonId
            val selectedStatusId = findViewById<RadioGroup>(R.id.radioGroupDailyReport).checkedRadioButtonId

            // && binds tighter than ||, so the follow-up counts as unset when both texts equal the
            // zero API formats, when both equal the upper-case select prompts ignoring case, or
            // when both are empty. Only the Interested status is stopped by this check.
            if((findViewById<AppCompatButton>(R.id.nextDate).text.toString()==resources.getString(R.string.date_api_format_zero) && findViewById<AppCompatButton>(R.id.nextTime).text.toString()==resources.getString(R.string.time_api_format_zero) )|| findViewById<AppCompatButton>(R.id.nextDate).text.toString().equals(getString(R.string.select_date_uppercase), ignoreCase = true) && findViewById<AppCompatButton>(R.id.nextTime).text.toString().equals(getString(R.string.select_time_uppercase), ignoreCase = true)|| findViewById<AppCompatButton>(R.id.nextDate).text.toString()==""  && findViewById<AppCompatButton>(R.id.nextTime).text.toString()==""  ){
                if (selectedStatusId == R.id.interested) {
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
                R.id.interested -> {
                    statusCheckedINR = resources.getString(R.string.interested)
                    // Each list has one element per selected product, joined with commas: the
                    // quantities, product ids, discounts, discount types and amounts.
                    selectedStatusPrimaryProductRadioButton = dailyRportVM.selectedProducts.joinToString(","){it.quantity}
                    selectedStatusSecondaryProductRadioButton = dailyRportVM.selectedProducts.joinToString(","){it.productId}
                    selectedStatusThirdProductRadioButton = dailyRportVM.selectedProducts.joinToString(","){it.discount.orEmpty()}
                    selectedStatusFourthProductRadioButton = dailyRportVM.selectedProducts.joinToString(","){it.discountType.orEmpty()}
                    selectedStatusFifthProductRadioButton = dailyRportVM.selectedProducts.joinToString(","){it.amount}
                }

                R.id.notInterested -> {
                    statusCheckedINR = resources.getString(R.string.notInterested)
                }
                R.id.registrationDone -> {
                    statusCheckedINR = resources.getString(R.string.registration_done)
                    selectedStatusPrimaryProductRadioButton = dailyRportVM.selectedProducts.joinToString(","){it.quantity}
                    selectedStatusSecondaryProductRadioButton = dailyRportVM.selectedProducts.joinToString(","){it.productId}
                    selectedStatusThirdProductRadioButton = dailyRportVM.selectedProducts.joinToString(","){it.discount.orEmpty()}
                    selectedStatusFourthProductRadioButton = dailyRportVM.selectedProducts.joinToString(","){it.discountType.orEmpty()}
                    selectedStatusFifthProductRadioButton = dailyRportVM.selectedProducts.joinToString(","){it.amount}
                }
            }

            // The payment text is empty when no payment radio is checked, for example under Not
            // Interested.
            when (selectedPaymentId) {
                R.id.cash -> {
                    statusCheckedCOC= resources.getString(R.string.cash)
                }
                R.id.cheque -> {
                    statusCheckedCOC= resources.getString(R.string.cheque)
                }
                R.id.online -> {
                    statusCheckedCOC= resources.getString(R.string.online)
                }
                else -> {
                    statusCheckedCOC= ""
                }
            }

            // A village picked from the list takes precedence over the typed village name.
            val villageName = if (TextUtils.isEmpty(villageId))
                findViewById<TextInputEditText>(R.id.villageIfNotInList).text.toString()
            else
                villageId

            val selectedCallDetailsAsPerPlanId = findViewById<RadioGroup>(R.id.callDetailsAsPerPlan).checkedRadioButtonId
            var selectedCallDetailsAsPerPlanRadioButton = ""
            // An unanswered plan question sends an empty string.
            when (selectedCallDetailsAsPerPlanId) {
                R.id.yes -> {
                    selectedCallDetailsAsPerPlanRadioButton = resources.getString(R.string.yes_lowercase)
                }
                R.id.no -> {
                    selectedCallDetailsAsPerPlanRadioButton = resources.getString(R.string.no_lowercase)
                }
            }

            // onSubmitClick takes its arguments by position. Quantities, discounts and amounts
            // come before transaction id, product ids and closing date, and discount types follow,
            // so this order must stay in step with its parameters.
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

    /**
     * Installs a segment listener that puts the message on the selected item when nothing is
     * selected and clears it when an item is chosen, then moves focus to the segment spinner. The
     * selected view must be a TextView for the casts to hold.
     */
    override fun onErrorForOrdersRegistered(orderError: String?) {
        findViewById<AppCompatSpinner>(R.id.segment).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
                val tv = findViewById<AppCompatSpinner>(R.id.segment).selectedView as TextView
                tv.error = orderError
                tv.text = orderError
            }

            override fun onItemSelected(adapterView: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                val tv = adapterView?.selectedView as TextView
                tv.error = null
            }
        }
        if (findViewById<AppCompatSpinner>(R.id.segment)!=null)
        findViewById<AppCompatSpinner>(R.id.segment)!!.requestFocus()
    }

    /**
     * The error callbacks from here on share one pattern: show the message through displayError,
     * then record in goToViewMatchedKey the field id and string resource for that error. A later
     * error overwrites the earlier pair.
     */
    override fun onCheckedErrorForSegment(isChecked: String?) {
        displayError(isChecked)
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
        goToViewMatchedKey = R.id.registrationFormNo to R.string.error_many
    }

    override fun onErrorForProductsOrdered(error: String?) {
        displayError(error)
        goToViewMatchedKey = R.id.customSpn to R.string.error_many
    }

    override fun onErrorForCommentsOfVisit(error: String?) {
        displayError(error)
        goToViewMatchedKey = R.id.remarksEdit to R.string.comments_of_visit_error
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
        goToViewMatchedKey = R.id.state to R.string.state_error
    }

    override fun onErrorForLocationCity(error: String?) {
        displayError(error)
        goToViewMatchedKey = R.id.district to R.string.city_error
    }

    override fun onErrorForLocationVillage(isChecked: String?) {
        displayError(isChecked)
        goToViewMatchedKey = R.id.village to R.string.village_error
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
     * The country, next-date and next-time errors only show the snackbar and leave
     * goToViewMatchedKey unchanged.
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
     * Routes an attachment type to its picker ImageView; an unknown type does nothing.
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

    /**
     * Without camera and storage permission, this only starts the EasyPermissions request, and the
     * picker does not open on this call. With both granted, PickImageDialog opens and the result
     * is stored for the ImageView that asked, whose bitmap is then shown.
     */
    private fun onAddDocuments(type: String, imageView: ImageView) {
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
                // The ImageView decides which result field is set; any view other than the three
                // throws IllegalArgumentException naming its id.
                when (imageView) {
                    chequeSelectAttachment -> chequeAttachment = it

                    establishmentSelectAttachment -> establishmentAttachment = it

                    aadharCardSelectAttachment -> aadharCardAttachment = it

                    else -> throw IllegalArgumentException("Invalid ${imageView.id}")
                }
                imageView.setImageBitmap(it.bitmap)
            }.setOnClick {
            }.show(supportFragmentManager)
        }
    }

    private var chequeAttachment: IPickResult? = null
    private var establishmentAttachment: IPickResult? = null
    private var aadharCardAttachment: IPickResult? = null

    /**
     * Server ids of uploaded attachments, one list per kind, appended by saveAttachmentApi and
     * sent with the report.
     */
    var chequeAttachmentId = ArrayList<String>()
    var establishmentAttachmentId = ArrayList<String>()
    var aadharNoAttachmentId = ArrayList<String>()


    /**
     * Uploads one file as the attachment part, along with the string appointment_attachments. On
     * success "1", a non-empty id is appended to the list for type. The server message is toasted
     * whether or not the upload succeeded; an empty path gets Add Attachment and no request.
     */
    private fun saveAttachmentApi(file: String, type: String) {
        if (TextUtils.isEmpty(file)) {
            Toast.makeText(this, "Add Attachment.", Toast.LENGTH_SHORT).show()
            return
        }
        disposable.add(
            APIService.getEmployeeApi().uploadSingleAttachment(
                M.createPart("attachment", file),
                M.createPartFromString("appointment_attachments")

            ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response != null) {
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
                        // Errors are read as HttpException. A parsed body with success false
                        // toasts its message, and an unparsed body toasts the error text. A
                        // non-HTTP error such as IOException fails the cast and lands in the catch
                        // block, which prints the error and toasts it.
                        val response: AppErrorMessage? =
                            AppErrorMessage.parse((error as HttpException).response())
                        if (response != null) {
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


    /**
     * Builds a RegistrationProduct from the current picks when isProductValid passes, adds it to
     * dailyRportVM.selectedProducts and refreshes the view label. productId and productPrice are
     * reset to "" so the submit listener does not add the same product again.
     */
    private fun addProduct() {
        if (isProductValid()) {
            val regProduct = RegistrationProduct(
                productId.toString(),
                findViewById<TextView>(R.id.productText).text.toString(),
                findViewById<TextInputEditText>(R.id.quantity).text.toString(),
                findViewById<TextInputEditText>(R.id.discount).text.toString(),
                sDiscountType,
                findViewById<TextInputEditText>(R.id.amount).text.toString()
            )
            dailyRportVM.selectedProducts.add(regProduct)
            handleViewProduct()
            productId = ""
            productPrice = ""
            findViewById<TextView>(R.id.productText).text = resources.getString(R.string.select_Product)
            findViewById<MyCustomSpinner>(R.id.customSpn).setCustomSpinnerText(resources.getString(R.string.select_Product))
            // amount is cleared last because clearing quantity and discount fires their watchers,
            // which write amount again through calculateAmount (0.0, now that productPrice is
            // empty).
            findViewById<TextInputEditText>(R.id.quantity).setText("")
            findViewById<TextInputEditText>(R.id.discount).setText("")
            findViewById<TextInputEditText>(R.id.amount).setText("")
        }
    }

    /**
     * With two products the label reads the viewProducts string followed by (2). An empty list
     * shows no_product and leaves the button's enabled state as it was.
     */
    private fun handleViewProduct() {
        if (dailyRportVM.selectedProducts.isEmpty()) {
            findViewById<AppCompatButton>(R.id.viewProducBtn).text = getString(R.string.no_product)
        } else {
            findViewById<AppCompatButton>(R.id.viewProducBtn).text = (resources.getString(R.string.viewProducts) + " (" + dailyRportVM.selectedProducts.size + ')')
            findViewById<AppCompatButton>(R.id.viewProducBtn).isEnabled = true
        }
    }

    /**
     * Checks the pending product against the status. Interested needs a product; Registration Done
     * needs a product, a quantity and an amount. Each failure shows a snackbar and returns false.
     */
    private fun isProductValid(): Boolean {
        val checkedRadioButtonId = findViewById<RadioGroup>(R.id.radioGroupDailyReport).checkedRadioButtonId

        // Any radio id other than registrationDone or interested, including -1 when nothing is
        // checked, falls through to true.
        when (checkedRadioButtonId) {
            R.id.interested -> {

                val dateText = findViewById<AppCompatButton>(R.id.nextDate).text.toString()
                val timeText = findViewById<AppCompatButton>(R.id.nextTime).text.toString()

                // All four comparisons are joined with &&, so the snackbar shows only when the
                // date text equals both the zero API format and the select_date label, and the
                // time text likewise. Unless those strings are equal, this date check never
                // returns false.
                if (dateText == resources.getString(R.string.date_api_format_zero)
                    && timeText == resources.getString(
                        R.string.time_api_format_zero
                    )
                    && dateText.equals(resources.getString(R.string.select_date), ignoreCase = true)
                    && timeText.equals(getString(R.string.select_time), ignoreCase = true)
                ) {
                    findViewById<NestedScrollView>(R.id.rootNested)?.let {
                        SnackBarUtils.show(
                            it,
                            getString(R.string.select_next_meeting_date_time)
                        )
                    }

                    return false
                }
                if (productId.isNullOrEmpty()) {
                    findViewById<NestedScrollView>(R.id.rootNested)?.let {
                        SnackBarUtils.show(
                            it,
                            "Please select Product"
                        )
                    }
                    return false
                }
            }
            R.id.registrationDone -> {
                if (productId.isNullOrEmpty()) {
                    findViewById<NestedScrollView>(R.id.rootNested)?.let {
                        SnackBarUtils.show(
                            it,
                            "Please select Product"
                        )
                    }
                    return false
                }

                if (findViewById<TextInputEditText>(R.id.quantity).text.toString()
                        .isNullOrEmpty()
                ) {
                    findViewById<NestedScrollView>(R.id.rootNested)?.let {
                        SnackBarUtils.show(
                            it,
                            "Please enter quantity"
                        )
                    }
                    return false
                }

                if (findViewById<TextInputEditText>(R.id.amount).text.toString()
                        .isNullOrEmpty()
                ) {
                    findViewById<NestedScrollView>(R.id.rootNested)?.let {
                        SnackBarUtils.show(
                            it,
                            "Please enter Amount"
                        )
                    }
                    return false
                }
            }
        }
        return true
    }


    /**
     * Keeps the picker's raw time in nextTimeGlobal for submission and shows it formatted on the
     * button.
     */
    private fun openTimePicker() {
        val timePicker = MyTimePicker()
        timePicker.setTimePickerResultListener(object : MyTimePicker.TimePickerResultListener() {
            override fun onTimeSelect(time: String) {
                super.onTimeSelect(time)
                nextTimeGlobal = time
                findViewById<AppCompatButton>(R.id.nextTime).text = M.getFormattedTime(time)
            }
        })
        timePicker.show(supportFragmentManager, "TIME_PICKER")
    }

    /**
     * Keeps the picker's raw date in nextDateGlobal and shows it formatted; the picker is given
     * setDateLimited(true).
     */
    private fun openDatePicker() {
        val datePicker = MyDatePicker()
        datePicker.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
            override fun onDateSelect(date: String) {
                super.onDateSelect(date)
                nextDateGlobal = date
                findViewById<AppCompatButton>(R.id.nextDate).text = M.getFormattedDate(date)
            }
        })
        datePicker.setDateLimited(true)
        datePicker.show(supportFragmentManager, "DATE_PICKER")
    }

    /**
     * Raw closing date from its picker or from a loaded appointment; submitAppointment flags it
     * while it is empty.
     */
    private var probableClosingDate = ""
    private fun probableClosingDate() {
        val datePicker = MyDatePicker()
        datePicker.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
            override fun onDateSelect(date: String) {
                super.onDateSelect(date)
                probableClosingDate = date
                findViewById<AppCompatButton>(R.id.probableDate).text = M.getFormattedDate(date)
            }
        })
        datePicker.show(supportFragmentManager, "DATE_PICKER")
    }

    /**
     * Raw cheque date, set by its picker or by a view-mode load and checked for cheque payments.
     */
    private var sChequeDate = ""
    private fun chequeDate() {
        val datePicker = MyDatePicker()
        datePicker.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
            override fun onDateSelect(date: String) {
                super.onDateSelect(date)
                sChequeDate = date
                findViewById<AppCompatButton>(R.id.chequeDate).text =
                    M.getFormattedDate(date)
            }
        })
        datePicker.show(supportFragmentManager, "DATE_PICKER")
    }

    /**
     * Raw next cheque date, set the same way and checked for cheque payments.
     */
    private var sNextChequeDate = ""
    private fun nextChequeDate() {
        val datePicker = MyDatePicker()
        datePicker.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
            override fun onDateSelect(date: String) {
                super.onDateSelect(date)
                sNextChequeDate = date
                findViewById<AppCompatButton>(R.id.nextChequeDate).text =
                    M.getFormattedDate(date)
            }
        })
        datePicker.show(supportFragmentManager, "DATE_PICKER")
    }

    /**
     * Loads the admin's products. On success "1" with a non-empty list, it clears amount, builds
     * spinnerDialog and keeps the list for the multi-product screen; otherwise productText shows
     * no_product. Picking an item sets productId, productPrice and the amount, which
     * calculateAmount then rewrites: with quantity still empty it shows 0.0. Errors are only
     * logged.
     */
    private fun getProducts() {
        val activity = this
        APIService.employeeApi.getProducts(SessionPrefs.instance.adminId.orEmpty())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    if (it != null) {
                        if (it.success == "1" && it.data != null && !it.data.isEmpty()) {
                            findViewById<TextInputEditText>(R.id.amount).setText("")
                            spinnerDialog = SpinnerDialog(activity, it.data, "Select Product")
                            productArrayList = it.data
                            spinnerDialog?.bindOnSpinnerListener { item ->
                                productId = item.id
                                productPrice = item.price
                                findViewById<TextInputEditText>(R.id.amount).setText(productPrice)
                                findViewById<TextView>(R.id.productText).text = item.name
                                calculateAmount()
                            }
                            findViewById<TextView>(R.id.productText).text =
                                resources.getString(R.string.select_Product)
                        } else
                            findViewById<TextView>(R.id.productText).text =
                                resources.getString(R.string.no_product)
                    }
                },
                {
                    L.e("DailyRportVM", "getProducts: ", it)
                })
    }

    /**
     * Searches clients by the current text, with parameters chosen by role. Admins send their user
     * id with admin_lc and zero, employees their user id with an empty ref and zero, and others
     * the admin id with sub_admin_underscore and their own user id. A result installs a new
     * dropdown adapter and item handler, and the progress bar is hidden on both outcomes.
     */
    private fun getClientList() {
        if (TextUtils.isEmpty(search))
            return
        val type: String?
        val ref: String?
        val subAdmin: String?

        when {
            SessionPrefs.instance.isAdmin -> {
                type =
                    SessionPrefs.instance.userId
                ref = resources.getString(R.string.admin_lc)
                subAdmin = resources.getString(R.string.zero)
            }
            SessionPrefs.instance.isEmployee -> {
                type =
                    SessionPrefs.instance.userId
                ref = ""
                subAdmin = resources.getString(R.string.zero)
            }
            else -> {
                type =
                    SessionPrefs.instance.adminId
                ref = getString(R.string.sub_admin_underscore)
                subAdmin = SessionPrefs.instance.userId
            }
        }
        findViewById<ProgressBar>(R.id.clientSearchProgress).show()
        val activity = this

        APIService.employeeApi.getClientList(
            type,
            "",
            "",
            ref,
            search,
            subAdmin
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { clientListResponse: ClientListResponse? ->
                    findViewById<ProgressBar>(R.id.clientSearchProgress).hide()
                    if (clientListResponse != null) {
                        if ("1".equals(
                                clientListResponse.success,
                                ignoreCase = true
                            ) && clientListResponse.appointment_list != null
                        ) {
                            val appointmentList = clientListResponse.appointment_list
                            val adapter = ArrayAdapter(
                                activity,
                                android.R.layout.simple_dropdown_item_1line,
                                appointmentList
                            )
                            findViewById<AutoCompleteTextView>(R.id.autoCompleteCompanyName).setAdapter(
                                adapter
                            )
                            findViewById<AutoCompleteTextView>(R.id.autoCompleteCompanyName).onItemClickListener =
                                AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long -> onClientItemClick(parent, view, position, id) }
                        }
                    } else {
                        findViewById<NestedScrollView>(R.id.rootNested).snackBar("unexpected error occurred")
                    }
                },
                { error: Throwable ->handleClientListError(error)}
            )
    }

    private fun handleSaveAttachmentError(error: Throwable) {
        val activity = this
        Log.e("AddDcrImgActivity", "saveAttachmentApi: ${error.localizedMessage}", error)
        if (error is IOException)
            Toast.makeText(activity, R.string.no_internet, Toast.LENGTH_SHORT).show()
        else Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show()
    }
    /**
     * Fills the contact fields from the picked client and takes its customer_id as clientId.
     */
    private fun getClientListItemClick(activity: DailyReportActivity, parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val itemAtPosition = parent?.getItemAtPosition(position) as ClientListResponse.ClientListModel?
        activity.findViewById<AutoCompleteTextView>(R.id.autoCompleteCompanyName).setText(itemAtPosition?.company_name)
        activity.findViewById<TextInputEditText>(R.id.autoCompleteAddress).setText(itemAtPosition?.company_address)
        activity.findViewById<TextInputEditText>(R.id.autoCompleteMobileNo).setText(itemAtPosition?.phone)
        activity.findViewById<TextInputEditText>(R.id.autoCompleteEmail).setText(itemAtPosition?.email)
        activity.findViewById<TextInputEditText>(R.id.autoCompleteConcernedPerson).setText(itemAtPosition?.concerned_person)
        activity.findViewById<TextInputEditText>(R.id.autoCompleteDesignation).setText(itemAtPosition?.concerned_person_designation)
        clientId = itemAtPosition?.customer_id
    }

    /**
     * Hides the search progress and logs the error; no message is shown to the user.
     */
    private fun getClientListError(activity: DailyReportActivity, throwable: Throwable) {
        activity.findViewById<ProgressBar>(R.id.clientSearchProgress).hide()
        Log.e("DailyStatusActivity", "getClientList: ", throwable)
    }

    /**
     * Every result is first offered to the four attachment widgets along with imagePickedFor; the
     * request code then picks the branch below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        findViewById<AttachmentWidget>(R.id.establishmentAttachmentWidget).onActivityResult(requestCode, resultCode, data, imagePickedFor)
        findViewById<AttachmentWidget>(R.id.aadharNoAttachmentWidget).onActivityResult(requestCode, resultCode, data, imagePickedFor)
        findViewById<AttachmentWidget>(R.id.chequeAttachmentWidget).onActivityResult(requestCode, resultCode, data, imagePickedFor)
        findViewById<AttachmentWidget>(R.id.mainAttachmentWidget).onActivityResult(requestCode, resultCode, data, imagePickedFor)


        when (requestCode) {
            // A product chosen on the product screen sets the spinner text, productId and
            // productPrice.
            CODE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val item = data.getParcelableExtra<ProductListResponse.ProductListModel>("data")
                    item?.run {
                        findViewById<MyCustomSpinner>(R.id.customSpn).setCustomSpinnerText(item.name)
                        selectedIds = item.id
                        productId = item.id
                        productPrice = item.price
                    }
                }
            }
            789 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    data.getIntExtra("position", 0)
                }
            }

            // A returned location is written to the level named by type. Country needs an item
            // with an id, since the !! throws otherwise, and village keeps the name.
            3 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val item = data.getParcelableExtra<SelectionModel>("data")

                    when (type) {
                        Type.COUNTRY -> {
                            findViewById<MyCustomSpinner>(R.id.country).setCustomSpinnerText(item?.name)
                            countryId = item?.id!!
                        }
                        Type.STATE -> {
                            findViewById<MyCustomSpinner>(R.id.state).setCustomSpinnerText(item?.name)
                            stateId = if (item != null) item.id else null
                        }
                        Type.DISTRICT -> {
                            findViewById<MyCustomSpinner>(R.id.district).setCustomSpinnerText(item?.name)
                            districtId = if (item != null) item.id else null
                        }
                        Type.VILLAGE -> {
                            findViewById<MyCustomSpinner>(R.id.village).setCustomSpinnerText(item?.name)
                            villageId = if (item != null) item.name else null
                        }
                        null -> {
                        }
                    }
                }
            }

            // REQUEST_TAKE_PHOTO follows a camera capture. The photo path lives in the view model,
            // and compression runs only if that file exists, so a cancelled or failed capture does
            // nothing.
            REQUEST_TAKE_PHOTO -> {
                if (resultCode == Activity.RESULT_OK) {
                    dailyRportVM.mCurrentPhotoPath?.run {
                        if (File(this).exists()) {
                            CompressImageTask(
                                    listener,
                                    this@DailyReportActivity,
                                    dailyRportVM.mCurrentPhotoPath
                            ).execute()
                        }
                    }
                }
            }

            // Registration products replace selectedProducts unless the screen was opened in view
            // mode; the label is refreshed in both cases.
            1001 -> {
                if (resultCode == RESULT_OK) {
                    val paths = data?.getParcelableArrayListExtra<RegistrationProduct>("data")
                    if (intent.action != "view") {
                        paths?.run {
                            dailyRportVM.selectedProducts.clear()
                            dailyRportVM.selectedProducts.addAll(this)
                        }
                    }
                    handleViewProduct()
                }
            }

            // Picked photos: docPaths is rebuilt from SELECTED_PHOTOS, and each path is
            // compressed, with the listener then placing the result.
            233 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    dailyRportVM.docPaths = ArrayList()
                    val docPaths = data.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS")
                    docPaths?.run { dailyRportVM.docPaths.addAll(this) }
                    dailyRportVM.docPaths.forEach { uri ->
                        val path = ContentUriUtils.getFilePath(this, uri)
                        CompressImageTask(listener, this, path).execute()
                    }
                }
            }

            // Picked documents go into photoList uncompressed, and only for the main widget.
            234 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    dailyRportVM.docPaths = ArrayList()
                    val docPaths = data.getParcelableArrayListExtra<Uri>("SELECTED_DOCS")
                    docPaths?.run { dailyRportVM.docPaths.addAll(this) }
                    dailyRportVM.docPaths.forEach { uri ->
                        if (imagePickedFor == "mainAttachmentWidget") {
                            val path = ContentUriUtils.getFilePath(this, uri)
                            dailyRportVM.photoList.add(Attachment(path))
                        }
                    }
                }
            }

        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Offers photo and document choices. Each asks for READ_EXTERNAL_STORAGE, opens its picker
     * once granted, and dismisses the dialog straight away without waiting for the answer.
     */
    override fun onClickAttachment() {
        DialogUtils.attachmentPicker(this, {
            rxPermissions?.request(Manifest.permission.READ_EXTERNAL_STORAGE)?.subscribe { granted ->
                if (granted) {
                    photoPicker()
                } else {
                    Toast.makeText(this, "Storage permission denied", Toast.LENGTH_SHORT).show()
                }
            }?.also { disposable.add(it) }
            it.dismiss()
        }, {
            rxPermissions?.request(Manifest.permission.READ_EXTERNAL_STORAGE)?.subscribe { granted ->
                if (granted) {
                    documentPicker()
                } else {
                    Toast.makeText(this, "Storage permission denied", Toast.LENGTH_SHORT).show()
                }
            }?.also { disposable.add(it) }
            it.dismiss()
        })
    }



    /**
     * Up to 8 photos; the empty docPaths means nothing is preselected.
     */
    private fun photoPicker() {
        dailyRportVM.docPaths = ArrayList()
        val builder =
            FilePickerBuilder.instance.setMaxCount(8)
        builder.setSelectedFiles(dailyRportVM.docPaths)
            .setActivityTheme(R.style.LibAppTheme)
            .pickPhoto(this)
    }

    /**
     * One document at a time, again with nothing preselected.
     */
    private fun documentPicker() {
        dailyRportVM.docPaths = ArrayList()
        val builder =
            FilePickerBuilder.instance.setMaxCount(1)
        builder.setSelectedFiles(dailyRportVM.docPaths)
            .setActivityTheme(R.style.LibAppTheme)
            .pickFile(this)
    }


    /**
     * Home goes through onBackPressed, so the leave warning applies; the method returns true for
     * any item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    /**
     * Copies the quick-appointment values into the view model: the client contact only when a
     * client was passed, the meeting data always, and updateMeetingButtons last so the buttons see
     * the new values.
     */
    private fun setQuickApptData() {
        clientListModel?.let {
            clientId = it.customer_id
            dailyRportVM.clientListModel = it
            dailyRportVM.concernedPersonDesignation.set(it.concerned_person_designation)
            dailyRportVM.concernedPerson.set(it.concerned_person)
            dailyRportVM.phone.set(it.phone)
            dailyRportVM.email.set(it.email)
            dailyRportVM.cmpnyAddress.set(it.company_address)
        }

        dailyRportVM.meetingInDone.set(meetingInDonee)
        dailyRportVM.meetingInLocation.set(meetingInLocationn)
        dailyRportVM.meetingInLat.set(meetingInLatt)
        dailyRportVM.meetingInLon.set(meetingInLonn)
        dailyRportVM.meetingInTime = meetingInTimee

        dailyRportVM.meetingOutDone.set(meetingOutDonee)
        dailyRportVM.meetingOutLocation.set(meetingOutLocationn)
        dailyRportVM.meetingOutLat.set(meetingOutLatt)
        dailyRportVM.meetingOutLon.set(meetingOutLonn)
        dailyRportVM.meetingOutTime = meetingOutTimee

        dailyRportVM.companyName.set(companyName)

        dailyRportVM.updateMeetingButtons()
    }

    // Unless the report is only being viewed, leaving asks for confirmation first.
    override fun onBackPressed() {
        if (!("view".equals(action, true))) {
            DialogUtils.showGenericDialog(
                this, object : DialogUtils.OnHandleDialog {
                    override fun onPositive(dialog: Dialog) {
                        dialog.dismiss()
                        // super@DailyReportActivity calls the base behaviour, so the confirmation
                        // dialog does not open again.
                        super@DailyReportActivity.onBackPressed()
                    }

                    override fun onNegative(dialog: Dialog) {
                        dialog.dismiss()
                    }
                }, getString(R.string.warning),
                getString(R.string.data_lost),
                true,
                resources.getString(R.string.yes_camel),
                resources.getString(R.string.no_camel)
            )
        } else {
            super.onBackPressed()
        }
    }

    /**
     * onDestroyView is called from here, so its product entries and the disposable cleanup run on
     * destroy, followed by the view model's own cleanup.
     */
    override fun onDestroy() {
        super.onDestroy()
        onDestroyView()
        dailyRportVM.onDestroy()
    }


    // Members that the code above calls and that none of the parts held.

    /** The status checked in radioGroupDailyReport, as the server names it. */
    private val InterestedStatus: String
        get() = when (radioGroupDailyReport.checkedRadioButtonId) {
            R.id.interested -> "Interested"
            R.id.notInterested -> "Not Interested"
            R.id.registrationDone -> "Registration Done"
            else -> ""
        }

    /** Products added with addProducBtn on a loaded appointment, and their running totals. */
    private val globalList = ArrayList<ProductModel>()
    /**
     * txtamont1 sums quantities, txtamont2 discounts and txtamont3 amounts; txtamont11 sums the
     * amounts added under Registration Done.
     */
    private var txtamont1 = 0.0
    private var txtamont2 = 0.0
    private var txtamont3 = 0.0
    private var txtamont11 = 0.0
    /**
     * Passed into each ProductModel and reset after each add.
     */
    private var isRegistrationNeeded = false
    private var registrationAmount = 0

    /** The products getProducts loaded, handed to the product selection. */
    private var productArrayList = ArrayList<ProductListResponse.ProductListModel>()
    /** Suggestions shown under populateAutoCompleteTV; none are loaded. */
    private var policyArrayList: ArrayList<String>? = null
    /** Product entries kept when the screen goes away (onDestroyView). */
    private val selectedProducts = ArrayList<ProductsSelected>()
    /** The field and message of the last error, as (view id, string id). */
    private var goToViewMatchedKey: Pair<Int, Int>? = null

    /** Next meeting date and time picked with the platform pickers. */
    private var timeStampNextDate: String? = null
    /**
     * Timestamp of the next meeting picked through the platform dialogs.
     */
    private val appointmentDate = ObservableLong()
    /**
     * Starts at the moment the activity object is created.
     */
    private var appointmentTime = System.currentTimeMillis()
    /**
     * Recomputed from appointmentTime on each read.
     */
    private val finalTimeStamp: String
        get() = LPLUtils.convert24HourFormat(appointmentTime)
    /**
     * A new Calendar on each read, set to the current moment.
     */
    private val c: Calendar
        get() = Calendar.getInstance()

    /** Names offered by the state, district and village list dialogs, and the id of each name. */
    private val locationIds = HashMap<String, String?>()
    /**
     * Loaded on first access with the countryId of that moment; a later country change does not
     * reload it.
     */
    private val stateList: ArrayList<String> by lazy {
        ArrayList<String>().also { loadLocationNames(Constants.STATE, "country_id", countryId, it) }
    }
    private val districtList = ArrayList<String>()
    private val villageList = ArrayList<String>()

    /** Sub-employees from getSubEmployees; the RSH names and the names of the others (ASM). */
    private val subEmployees = ArrayList<Sub_employee_list>()
    /**
     * Recomputed from subEmployees on each access.
     */
    private val rshEmployeeList: ArrayList<String>
        get() = subEmployees.filter { "rsh".equals(it.designation, true) }.mapNotNullTo(ArrayList()) { it.name }
    /**
     * Filled by loadASMData after an RSH is picked.
     */
    private val employeeList = ArrayList<String>()
    /**
     * Aliases for rshId and asmId, used by the list dialogs.
     */
    private var rshEmpId: String?
        get() = rshId
        set(value) { rshId = value }
    private var asmEmpId: String?
        get() = asmId
        set(value) { asmId = value }

    /**
     * Plain OK alert used by the date checks.
     */
    private fun showAlert(message: String) {
        AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    /** The time stamp moved on by addMillis, e.g. (3600000, t) is one hour after t. */
    private fun getTimeStampTime(addMillis: Long, timeStamp: Long): Long = timeStamp + addMillis

    /**
     * ACTION_DIAL opens the dialer with the number filled in and places no call, so it needs no
     * CALL_PHONE permission.
     */
    private fun openDialer(number: String) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }

    /** Loads the districts of the state whose name the state field shows. */
    private fun getDistrict(state: MyCustomSpinner) {
        // A shown name missing from locationIds gives a null parent id.
        loadLocationNames(Constants.DISTRICT, "state_id", locationIds[state.getText()], districtList)
    }

    /** Loads the villages of the district whose name the district field shows. */
    private fun getVillage(district: MyCustomSpinner) {
        loadLocationNames(Constants.VILLAGE, "district_id", locationIds[district.getText()], villageList)
    }

    /**
     * Fetches rows of the given table filtered by column and parentId, then replaces names with
     * the non-null names and records each id in locationIds. On error only a log line is written,
     * and names keeps its old content.
     */
    private fun loadLocationNames(table: String, column: String, parentId: String?, names: ArrayList<String>) {
        disposable.add(APIService.employeeApi.getListByTable(table, column, parentId, "", 1, 1000)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                names.clear()
                response.data?.forEach { item ->
                    item.name?.let {
                        names.add(it)
                        locationIds[it] = item.id
                    }
                }
            }, { L.e(TAG, "loadLocationNames: ", it) }))
    }

    /**
     * Finds the id by exact name match: with duplicate names the first wins, and no match gives
     * null.
     */
    private fun getEmpIdFormEmployee(view: MyCustomSpinner): String? =
        subEmployees.firstOrNull { it.name == view.getText() }?.id

    /** Offers the sub-employees that are not RSH as ASM. */
    private fun loadASMData() {
        // Rebuilt each time, so repeated RSH picks do not pile up names.
        employeeList.clear()
        subEmployees.filter { !"rsh".equals(it.designation, true) }.mapNotNullTo(employeeList) { it.name }
    }

    private fun rshSelectionCallback(employee: Sub_employee_list) {
        RshSelectionHandler(this).invoke(employee)
    }

    private fun asmSelectionCallback(employee: Sub_employee_list) {
        AsmSelectionHandler(this).invoke(employee)
    }

    private fun onRegistrationDoneChecked(statusCheckedINR: Ref.ObjectRef<String>, button: CompoundButton, z: Boolean) {
        onInterestedChecked(this, statusCheckedINR, button, z)
    }

    private fun onAddProductButtonClicked(view: View) {
        onAddProductClick(this, view)
    }

    private fun onClientItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        getClientListItemClick(this, parent, view, position, id)
    }

    private fun handleClientListError(error: Throwable) {
        getClientListError(this, error)
    }

    /**
     * Builds an explicit intent for T, applies the extras block to it, and starts it.
     */
    private inline fun <reified T : Activity> startActivity(extras: Intent.() -> Unit) {
        startActivity(Intent(this, T::class.java).apply(extras))
    }
}
