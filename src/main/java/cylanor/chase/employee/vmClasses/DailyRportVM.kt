/*
 * Holds the state of the appointment status screen in data-bound observable fields and drives that
 * screen. On construction it fetches the appointment by id and fills the fields through setValues.
 * For employees it also asks for location permission and keeps the latest fix from the fused
 * location provider. Check-in either takes a selfie, uploads it and then geocodes that fix, or
 * geocodes straight away; check-out validates the required fields first and then geocodes.
 * onSubmitClick validates the core fields and posts everything as one multipart request, finishing
 * the activity on success. The owner must call onDestroy to drop the Rx subscriptions and location
 * updates.
 */
package cylanor.chase.employee.vmClasses

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.snackbar.Snackbar
import com.fenvezo.core.utils.LPLUtils
import com.fenvezo.core.utils.NetworkUtils
import com.tbruyelle.rxpermissions2.RxPermissions

import `in`.galaxyofandroid.spinerdialog.SpinnerDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import cylanor.chase.employee.App
import cylanor.chase.employee.BuildConfig
import cylanor.chase.employee.GlideApp
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.DailyReportActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.callback.DailyReportContract
import cylanor.chase.employee.models.Allowance.Attachment
import cylanor.chase.employee.models.AppointmentList
import cylanor.chase.employee.models.ClientListResponse
import cylanor.chase.employee.models.ProductListResponse
import cylanor.chase.employee.models.RegistrationProduct
import cylanor.chase.employee.models.appointmentdetail.AppointmentDetail
import cylanor.chase.employee.utils.Constants
import cylanor.chase.employee.utils.L
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.MyCustomSpinner
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.show
import cylanor.chase.employee.widgets.MyDatePicker
import cylanor.chase.employee.widgets.MyTimePicker

/**
 * The context must be an AppCompatActivity, because the rxPermissions initializer and several
 * methods cast it. The cast for rxPermissions runs while fields are initialised, so constructing
 * this with any other context fails at once. model supplies only the appointment id; every other
 * field comes from the network fetch started in init.
 */
class DailyRportVM(
    context: Context, dailyReportContract: DailyReportContract?,
    viewGroup: View?, model: AppointmentList?, action: String?,
    rg: RadioGroup?, btnMeetingIn: Button?,
    btnMeetingOut: Button?, employeeId: String?,
    quantityView: EditText, customSpn: MyCustomSpinner,
    notifyActivity: (AppointmentList?) -> Unit
) : BaseObservable() {
    /**
     * Records which kind of attachment a check-in is in progress for. meetingCheckIn sets CHECK_IN
     * when selfies are enabled and ATTACHMENT otherwise. NULL carries an empty type string.
     */
    enum class AttachmentType(val type: String) {
        CHECK_IN(Constants.CHECKIN_ATTACHMENT),
        ATTACHMENT(Constants.NORMAL_ATTACHMENT),
        NULL("");
    }

    /**
     * The spinner whose enabled state init sets once, from statusGone and enabled.
     */
    private val customSpn: MyCustomSpinner

    val companyName: ObservableField<String?> = ObservableField()
    val title: ObservableField<String?> = ObservableField()
    /**
     * Starts as the company-name label; the customer-type radio callbacks replace it with a
     * student, institute or consultancy label.
     */
    val hintName: ObservableField<String?> = ObservableField(context.getString(R.string.company_name))
    val hintConcern: ObservableField<String?> = ObservableField(context.getString(R.string.concerned_person_name))
    /**
     * Error texts for the bound inputs. meetingCheckOut and onSubmitClick set them when validation
     * fails; nothing in this class clears them.
     */
    val errCompanyName: ObservableField<String?> = ObservableField()
    val cmpnyAddress: ObservableField<String?> = ObservableField()
    val errCmpnyAddress: ObservableField<String?> = ObservableField()
    val concernedPerson: ObservableField<String?> = ObservableField()
    val errConcernedPerson: ObservableField<String?> = ObservableField()
    val concernedPersonDesignation: ObservableField<String?> = ObservableField()
    val errConcernedPersonDesignation: ObservableField<String?> = ObservableField()
    val phone: ObservableField<String?> = ObservableField()
    val altPhone: ObservableField<String?> = ObservableField()
    val email: ObservableField<String?> = ObservableField()
    val errPhone: ObservableField<String?> = ObservableField()
    val errAltPhone: ObservableField<String?> = ObservableField()
    /**
     * Filled from appointment.reason by setValues; onSubmitClick takes the not-interested reason
     * as a parameter instead of reading this field.
     */
    val reasonNotIntrstd: ObservableField<String?> = ObservableField("")
    private val packageAmount: ObservableField<String?> = ObservableField("")
    val remarks: ObservableField<String?> = ObservableField("")
    val attachment: ObservableField<String?> = ObservableField()
    /**
     * Visit-type flags. onSubmitClick refuses to send when both are false and prefers Calling when
     * both are true.
     */
    val callingRB: ObservableField<Boolean?> = ObservableField(false)
    val directRB: ObservableField<Boolean?> = ObservableField(false)
    /**
     * Starts true for a new entry. setValues sets it false for a loaded appointment and turns it
     * back on only for an employee when the appointment was created today and the action is not
     * view.
     */
    val enabled: ObservableField<Boolean?> = ObservableField(true)
    val interested: ObservableField<Boolean?> = ObservableField(false)
    val silverRB: ObservableField<Boolean?> = ObservableField(false)
    val goldRB: ObservableField<Boolean?> = ObservableField(false)
    /**
     * Checked states of the three status choices. settingConditions reconciles them so that, after
     * it runs, at most one of them is still true.
     */
    private val interestedChecked: ObservableField<Boolean?> = ObservableField(false)
    private val notInterested: ObservableField<Boolean?> = ObservableField(false)
    private val notInterestedChecked: ObservableField<Boolean?> = ObservableField(false)
    private val registrationConfirmed: ObservableField<Boolean?> = ObservableField(false)
    private val registrationConfirmedChecked: ObservableField<Boolean?> = ObservableField(false)
    private val paymentVisibility: ObservableField<Boolean?> = ObservableField(false)
    /**
     * Customer-type flags. Init sets institute when the admin type is not Company. onSubmitClick
     * checks institute, then student, then consultant, and falls back to "Company" when none is
     * set.
     */
    val institute: ObservableField<Boolean?> = ObservableField(false)
    val student: ObservableField<Boolean?> = ObservableField(false)
    val consultant: ObservableField<Boolean?> = ObservableField(false)
    val hideDesignation: ObservableField<Boolean?> = ObservableField(false)
    val buttonChng: ObservableField<String?> = ObservableField()
    /**
     * Starts true and stays true through init; setValues sets it false for any action other than
     * update, which marks the read-only layout.
     */
    val statusGone: ObservableField<Boolean?> = ObservableField(true)
    /**
     * Each pair holds the raw picker value and its display form. The placeholder text stays when a
     * loaded appointment has both the zero date and the zero time.
     */
    val setTime: ObservableField<String?> = ObservableField("Select Time")
    val setTimeFormatted: ObservableField<String?> = ObservableField("Select Time")
    val nextDate: ObservableField<String?> = ObservableField("Select Date")
    val nextDateFormatted: ObservableField<String?> = ObservableField("Select Date")
    val setMeetingTime: ObservableField<String?> = ObservableField("SELECT MEETING TIME")
    private val hintTextQuality: ObservableField<String?> = ObservableField("Add Quantity")
    val attachmentTextView: ObservableField<String?> = ObservableField()
    val shopEstablishmentAttachmentTextView: ObservableField<String?> = ObservableField()
    val progressVisible: ObservableField<Boolean?> = ObservableField(false)
    val recyclerViewGone: ObservableField<Boolean?> = ObservableField(true)

    val meetingCheckInStatus: ObservableField<String?> = ObservableField("Check In")
    val meetingCheckOutStatus: ObservableField<String?> = ObservableField("Check out")

    private val btnMeetingIn: Button?
    private val btnMeetingOut: Button?

    var docPaths: ArrayList<Uri> = ArrayList()
    /**
     * Each entry's attachment becomes one "attachment[]" multipart part in onSubmitClick; an empty
     * list sends no file parts.
     */
    var photoList: MutableList<Attachment> = ArrayList()

    private val action: String?
    private val dailyReportContract: DailyReportContract?
    private val context: Context
    /**
     * Anchor for every snackbar in this class; each snackbar call checks it for null first, so
     * with a null view the message is simply dropped.
     */
    internal val viewGroup: View?
    private val employeeId: String?
    private var appntId: String? = ""

    private val quantityView: EditText

    private lateinit var spinnerDialog: SpinnerDialog<ProductListResponse.ProductListModel>
    /**
     * Assigned only when the context is a DailyReportActivity. Reading it in any other case throws
     * UninitializedPropertyAccessException, because it is lateinit.
     */
    private lateinit var dailyReportActivity: DailyReportActivity
    /**
     * Check-in and check-out place, latitude and longitude as strings. handleLocationUpdates or
     * setValues fills them, and onSubmitClick sends each one as a string part.
     */
    val meetingInLocation: ObservableField<String> = ObservableField("")
    val meetingInLat: ObservableField<String> = ObservableField("")
    val meetingInLon: ObservableField<String> = ObservableField("")
    val meetingOutLocation: ObservableField<String> = ObservableField("")
    val meetingOutLat: ObservableField<String> = ObservableField("")
    val meetingOutLon: ObservableField<String> = ObservableField("")

    /**
     * Gates for the meeting buttons: check-in is ignored once meetingInDone is true, and check-out
     * needs meetingInDone true and meetingOutDone false. Both start false, and this class only
     * ever sets them to true.
     */
    val meetingInDone: ObservableField<Boolean> = ObservableField(false)
    val meetingOutDone: ObservableField<Boolean> = ObservableField(false)

    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    private var locationCallback: LocationCallback? = null
    /**
     * Latest known fix, replaced by the last-location lookup and by every location update. While
     * it is null, handleLocationUpdates only shows a toast.
     */
    private var location: Location? = null
    /**
     * Either the local path of a new selfie or the check-in image loaded from the appointment;
     * viewMeetingIn shows the image only when this is non-empty.
     */
    private var pathOfCheckinAttachment: String? = null
    /**
     * Id returned by the selfie upload; onSubmitClick sends it as checkin_img, or an empty string
     * when none was stored.
     */
    private var idOfuploadedAttachment: String? = null

    /**
     * createImageFile sets this to the absolute path of the file the camera is told to write to,
     * before the capture activity starts.
     */
    var mCurrentPhotoPath: String? = null
    get() = field
    var attachType: AttachmentType? = null

    /**
     * Times come from M.todayTime on a new check-in or check-out, or from the loaded appointment.
     * They are sent as checkin_time and checkout_time and shown in the meeting dialogs.
     */
    var meetingInTime: String? = null
    var meetingOutTime: String? = null

    /**
     * setValues invokes this with the loaded appointment before it changes any field.
     */
    private val notifyActivity: (AppointmentList?) -> Unit
    private val rxPermissions: RxPermissions = RxPermissions(context as AppCompatActivity)

    /**
     * Holds the permission subscriptions and the submit request so that onDestroy can drop them
     * together.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()
    var appointmentDetails: AppointmentList? = null

    val productId: ObservableField<String> = ObservableField("")
    val productName: ObservableField<String> = ObservableField("Select Product")
    val quantity: ObservableField<String> = ObservableField("")
    val discount: ObservableField<String> = ObservableField("")

    /**
     * Payment-mode flags set by setCash, setCheque and setOnline or by setValues. onSubmitClick
     * picks the first true one in the order Cash, Cheque, Online, or an empty string.
     */
    private val productVisible: ObservableField<Boolean?> = ObservableField(false)
    private val cash: ObservableField<Boolean?> = ObservableField(false)
    private val cheque: ObservableField<Boolean?> = ObservableField(false)
    private val online: ObservableField<Boolean?> = ObservableField(false)

    /**
     * Whether a cheque or transaction id input is shown, and its hint text. Choosing cash hides
     * it; choosing cheque or online shows it with a matching hint.
     */
    private val paymentIdVisible: ObservableField<Boolean?> = ObservableField(false)
    private val transactionId: ObservableField<String?> = ObservableField("")
    private val transactionIdHint: ObservableField<String?> = ObservableField("")

    private val addMoreProductVisible: ObservableField<Boolean?> = ObservableField(false)
    private val hideSingleProduct: ObservableField<Boolean?> = ObservableField(false)

    /**
     * Label and enabled state of the product list button; handleViewProduct derives both from
     * selectedProducts.
     */
    val viewProductTitle: ObservableField<String?> = ObservableField("View Products")
    val viewProductEnable: ObservableField<Boolean?> = ObservableField(false)
    /**
     * Replaced wholesale by setValues when the loaded appointment has product details.
     */
    val selectedProducts = ArrayList<RegistrationProduct>()

    /**
     * Set in init from the build's application id; ichhaPurtiview reads the same field.
     */
    val isIchhaPurti: ObservableField<Boolean?> = ObservableField(false)
    /** The same flag as isIchhaPurti, under the name the product entry reads. */
    val ichhaPurtiview: ObservableField<Boolean?>
        get() = isIchhaPurti
    val customProductView: ObservableField<Boolean?> = ObservableField(false)
    val qtyAmnt: ObservableField<String?> = ObservableField("")
    val discountTxt: ObservableField<String?> = ObservableField("")
    val amountTxt: ObservableField<String?> = ObservableField("")
    val submitingProgress: ObservableField<Boolean?> = ObservableField(false)
    /** The client a quick appointment was started for. */
    var clientListModel: ClientListResponse.ClientListModel? = null

    /** Per-field errors that DailyReportActivity.submitAppointment finds. */
    val probableClosingDateErrorMutable = MutableLiveData<String>()
    val transactionIdErrorMutable = MutableLiveData<String>()
    val chequeBankErrorMutable = MutableLiveData<String>()
    val chequeDateErrorMutable = MutableLiveData<String>()
    val nextChequeDateErrorMutable = MutableLiveData<String>()
    val chequeBankIfscErrorMutable = MutableLiveData<String>()
    val chequeAmountErrorMutable = MutableLiveData<String>()
    val chequeBranchErrorMutable = MutableLiveData<String>()
    /**
     * Constructor arguments are copied into fields first, because appointmentDetail and
     * initFusedLocation, called further down, read context and viewGroup.
     */
    init {
        this.context = context
        this.dailyReportContract = dailyReportContract
        this.viewGroup = viewGroup
        this.action = action
        this.btnMeetingIn = btnMeetingIn
        this.btnMeetingOut = btnMeetingOut
        this.employeeId = employeeId
        this.quantityView = quantityView
        this.customSpn = customSpn
        this.notifyActivity = notifyActivity
        // Only a build whose application id equals this literal hides the designation input and
        // sets isIchhaPurti.
        if (BuildConfig.APPLICATION_ID == "cylanor.my.ichhapurti.tracker") {
            hideDesignation.set(true)
            isIchhaPurti.set(true)
        } else {
            isIchhaPurti.set(false)
        }
        title.set("Details:")
        // A Company admin type hides the customer-type radio group. Any other type shows it and
        // preselects institute, so onSubmitClick then sends "Institute" unless another button is
        // chosen.
        if (SessionPrefs.instance.adminType.equals("Company", true)) {
            rg?.visibility = View.GONE
        } else {
            rg?.visibility = View.VISIBLE
            institute.set(true)
        }
        if (model != null) {
            appntId = model.id
        }
        if (context is DailyReportActivity) {
            this.dailyReportActivity = context
        }
        // For an employee, the add-more-product entry is shown. setValues later changes this again
        // once the fetch returns.
        if (SessionPrefs.instance.isEmployee) {
            hideSingleProduct.set(false)
            addMoreProductVisible.set(true)
        }
        (context as Activity).setTitle("Add Status")
        // Starts the asynchronous fetch. Its callback runs later on the main thread, so setValues
        // cannot have run yet by the time the code below reads statusGone.
        appointmentDetail()
        // Only employees get location tracking, so for others location stays null and both
        // check-in and check-out end in the "Unable to locate you" toast.
        if (SessionPrefs.instance.isEmployee)
            initFusedLocation()
        // During init statusGone is still its initial true, so this takes the outer else branch
        // and the spinner is enabled.
        if (!statusGone.get()!!) {
            if (!enabled.get()!!) {
                this.customSpn.isEnabled(false)
            } else {
                customSpn.isEnabled(true)
            }
        } else {
            customSpn.isEnabled(true)
        }

    }

    /**
     * Replaces the id and fetches again; when the response arrives, setValues reapplies every
     * loaded field.
     */
    fun setAppointmentId(id: String?) {
        this.appntId = id
        appointmentDetail()
    }

    /**
     * Asks for fine location. On grant it reads the last known location for an immediate fix and
     * then starts periodic updates through createLocationRequest; on denial it shows a toast. A
     * stream error is only logged.
     */
    @SuppressLint("MissingPermission")
    private fun initFusedLocation() {
        disposable.add(
            rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe({ permission ->
                    if (permission.granted) {
                        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
                        fusedLocationProviderClient?.apply {
                            // lastLocation can succeed with a null location when no fix exists
                            // yet; updateLocationUI stores that null as is.
                            lastLocation
                                ?.addOnSuccessListener(context as Activity, OnSuccessListener {
                                    updateLocationUI(it)
                                })?.addOnFailureListener(context as Activity) { e ->
                                    Log.e(TAG, "onFailure: ", e)
                                }

                        }
                        // Called right after the lastLocation request is queued, without waiting
                        // for its result, so both sources write location in whatever order they
                        // complete.
                        createLocationRequest()
                    } else {
                        Toast.makeText(context, "Location permission denied.", Toast.LENGTH_SHORT).show()
                    }
                }, {
                    Log.e(TAG, "meetingCheckIn: ", it)
                })
        )
    }

    /**
     * Only stores the fix; nothing on screen changes here.
     */
    private fun updateLocationUI(it: Location?) {
        location = it
    }

    /**
     * Each customer-type callback acts only when its button becomes checked. It sets its own flag,
     * clears the other two and relabels both hints. Unchecking a button changes nothing until
     * another one is checked.
     */
    fun onCheckedChangedStudent(compoundButton: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            hintName.set("* Student Name")
            hintConcern.set("* Concerned Person / Parent name")
            student.set(true)
            institute.set(false)
            consultant.set(false)
            // Only the student type hides the designation input; the institute and consultant
            // callbacks show it again.
            hideDesignation.set(true)
        }
    }

    fun onCheckedChangedInstitute(compoundButton: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            hintName.set("* Institute Name")
            hintConcern.set("* Concerned Person")
            institute.set(true)
            consultant.set(false)
            student.set(false)
            hideDesignation.set(false)
        }
    }

    fun onCheckedChangedConsultant(compoundButton: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            hintName.set("* Consultancy Name")
            hintConcern.set("* Concerned Person")
            consultant.set(true)
            institute.set(false)
            student.set(false)
            hideDesignation.set(false)
        }
    }

    /**
     * Fills the screen from a loaded appointment. A null appointment only switches to the
     * empty-entry title and product controls.
     */
    internal fun setValues(appointment: AppointmentList?) {
        if (appointment != null) {

            notifyActivity.invoke(appointment)
            // Silver and Gold are matched ignoring case. Any other value sets neither flag, so the
            // product type sent later is an empty string.
            if (appointment.product_choosen.equals("Silver", true))
                silverRB.set(true)
            else if (appointment.product_choosen.equals("Gold", true))
                goldRB.set(true)

            title.set("Details:")

            // These two values are overwritten by the action branch below; they only hold until
            // then.
            hideSingleProduct.set(true)
            addMoreProductVisible.set(false)

            // A null productDetails keeps whatever selectedProducts already holds.
            // handleViewProduct then relabels the button from that list.
            if (appointment.productDetails != null) {
                selectedProducts.clear()
                selectedProducts.addAll(appointment.productDetails!!)

            }
            handleViewProduct()
            buttonChng.set("UPDATE YOUR APPOINTMENT")
            (context as Activity).setTitle("Update Appointment")
            // Any action other than "update", including null, takes the read-only branch. For
            // example, with action "view" and an empty designation, statusGone becomes false and
            // the designation shows "-".
            if (!"update".equals(action, true)) {
                statusGone.set(false)
                hideSingleProduct.set(true)
                addMoreProductVisible.set(false)
                if (TextUtils.isEmpty(appointment.concernedPersonDesignation)) {
                    concernedPersonDesignation.set("-")
                } else {
                    concernedPersonDesignation.set(appointment.concernedPersonDesignation)
                }
            } else {
                statusGone.set(true)
                hideSingleProduct.set(false)
                productName.set("Select Product")
                addMoreProductVisible.set(true)
                concernedPersonDesignation.set(appointment.concernedPersonDesignation)
            }

            // Admins and sub-admins always get the detail title. Employees get "Your Appointment"
            // unless the action is update, in which case the earlier "Update Appointment" title
            // stays.
            if (SessionPrefs.instance.isAdmin || SessionPrefs.instance.isSubAdmin) {
                (context as Activity).setTitle("Appointment Detail")
            } else {
                if (!"update".equals(action, true))
                    (context as Activity).setTitle("Your Appointment")
            }
            meetingInLat.set(appointment.status_checkin_latitude)
            meetingInLon.set(appointment.status_checkin_longitude)
            meetingInLocation.set(appointment.status_checkin_address)
            pathOfCheckinAttachment = appointment.checkin_img
            meetingInTime = appointment.status_checkin_time
            // The done flags turn true only when M.isTimeNull returns false for the loaded time.
            // They are never reset here, so reloading keeps an earlier true.
            if (!M.isTimeNull(appointment.status_checkin_time)) {
                meetingInDone.set(true)
            }
            if (!M.isTimeNull(appointment.status_checkout_time)) {
                meetingOutDone.set(true)
            }
            meetingOutLat.set(appointment.status_checkout_latitude)
            meetingOutLon.set(appointment.status_checkout_longitude)
            meetingOutLocation.set(appointment.status_checkout_address)
            meetingOutTime = appointment.status_checkout_time
            // Runs after both done flags are set, so the buttons match the loaded times.
            updateMeetingButtons()
            companyName.set(appointment.companyName)
            cmpnyAddress.set(appointment.companyAddress)
            concernedPerson.set(appointment.concernedPerson)
            transactionId.set(appointment.payment_det)



            // The payment mode must match one of these strings exactly, with case. Any other value
            // sets no flag and leaves paymentIdVisible and its hint unchanged.
            when (appointment.payment_mode) {
                "Cheque" -> {
                    cheque.set(true)
                    paymentIdVisible.set(true)
                    transactionIdHint.set("Enter Cheque ID")
                }
                "Cash" -> {
                    cash.set(true)
                    paymentIdVisible.set(false)
                }
                "Online" -> {
                    online.set(true)
                    paymentIdVisible.set(true)
                    transactionIdHint.set("Enter Transaction ID")
                }
            }
            phone.set(appointment.phone)
            when {
                TextUtils.isEmpty(appointment.email) -> {
                    email.set("-")
                }
                else -> {
                    email.set(appointment.email)
                }
            }
            reasonNotIntrstd.set(appointment.reason)
            // An empty remark becomes "-" only in view mode. In other modes the field keeps its
            // previous value, which starts as an empty string.
            if (TextUtils.isEmpty(appointment.remarks)) {
                if ("view".equals(action, true))
                    remarks.set("-")
            } else
                remarks.set(appointment.remarks)


            // Locks the form first; the employee check below is the only place that unlocks it
            // again.
            enabled.set(false)
            // Both parts must be zero to keep the placeholders. For example, date "0000-00-00"
            // with time "10:00:00" goes to the else branch, which formats both raw values.
            if (appointment.nextDate == "0000-00-00" && appointment.nextTime == "00:00:00")
            {
                nextDate.set("Select Date")
                nextDateFormatted.set("Select Date")
                setTime.set("Select Time")
                setTimeFormatted.set("Select Time")
            }
            else
            {
                nextDate.set(appointment.nextDate)
                nextDateFormatted.set(M.getFormattedDate(nextDate.get()))
                setTime.set(appointment.nextTime)
                setTimeFormatted.set(M.getFormattedTime(setTime.get()))
            }
            // Only "Calling", ignoring case, selects calling; any other value, including null,
            // selects direct.
            if ("Calling".equals(appointment.companyVisit, true)) {
                callingRB.set(true)
            } else {
                directRB.set(true)
            }
            // Statuses are matched ignoring case. An unmatched status sets none of the three
            // flags. For "Registration Done", packageAmount is copied unless productVisible is
            // true.
            if ("Interested".equals(appointment.status, true)) {
                interested.set(true)
            } else if ("Not Interested".equals(appointment.status, true)) {
                notInterested.set(true)
            } else if ("Registration Done".equals(appointment.status, true)) {
                registrationConfirmed.set(true)
                if (productVisible.get() != true)
                    packageAmount.set(appointment.packageAmount)
            }
            // If any check here throws, the exception is printed and enabled keeps the false set
            // above.
            try {
                if (SessionPrefs.instance.isEmployee && M.isToday(appointment.created) && !"view".equals(action, true)) {
                    enabled.set(true)
                    recyclerViewGone.set(true)
                    attachmentTextView.set("Attachments")
                } else
                    enabled.set(false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            title.set("Enter Details:")
            if (SessionPrefs.instance.isEmployee) {
                hideSingleProduct.set(false)
                addMoreProductVisible.set(true)
            }
        }

    }

    /**
     * Each status setter records its checked state and then calls settingConditions to reconcile
     * all three.
     */
    fun setInterested(interested: Boolean) {
        this.interestedChecked.set(interested)
        settingConditions()
    }

    fun setNotInterested(notInterested: Boolean) {
        this.notInterestedChecked.set(notInterested)

        settingConditions()
    }

    fun setRegistrationConfirmed(registrationConfirmed: Boolean) {
        this.registrationConfirmedChecked.set(registrationConfirmed)
        settingConditions()
    }

    /**
     * Registration Done wins over Interested, which wins over Not Interested. For example, with
     * registration and interested both checked, the first branch clears interested. Interested
     * also sets registrationConfirmed true. When all three are unchecked, nothing changes.
     */
    private fun settingConditions() {
        if (registrationConfirmedChecked.get() == true) {
            interestedChecked.set(false)
            notInterestedChecked.set(false)
            hintTextQuality.set("Add Quantity")
            registrationConfirmed.set(true)
            paymentVisibility.set(true)
            paymentIdVisible.set(true)
        } else if (interestedChecked.get() == true) {
            registrationConfirmedChecked.set(false)
            notInterestedChecked.set(false)
            hintTextQuality.set("Potential Value")
            paymentVisibility.set(false)
            paymentIdVisible.set(false)
            registrationConfirmed.set(true)
        } else if (notInterestedChecked.get() == true) {
            registrationConfirmedChecked.set(false)
            interestedChecked.set(false)
            registrationConfirmed.set(false)
            paymentVisibility.set(false)
            paymentIdVisible.set(false)
        }
    }

    /**
     * The payment setters store their flag and change visibility and hint only when the flag is
     * true; clearing a flag leaves the input as it was.
     */
    fun setCash(interested: Boolean) {
        this.cash.set(interested)
        if (interested) {
            paymentIdVisible.set(false)
            transactionIdHint.set("")
        }
    }

    fun setCheque(notInterested: Boolean) {
        this.cheque.set(notInterested)
        if (notInterested) {
            paymentIdVisible.set(true)
            transactionIdHint.set("Enter Cheque ID")
        }
    }

    fun setOnline(registrationConfirmed: Boolean) {
        this.online.set(registrationConfirmed)
        if (registrationConfirmed) {
            paymentIdVisible.set(true)
            transactionIdHint.set("Enter Transaction ID")
        }
    }

    fun setCalling(calling: Boolean) {
        this.callingRB.set(calling)
    }

    fun setDirect(direct: Boolean) {
        this.directRB.set(direct)
    }

    fun setSilver(silver: Boolean) {
        this.silverRB.set(silver)
    }

    fun setGold(gold: Boolean) {
        this.goldRB.set(gold)
    }

    /**
     * The picked date is stored raw and also formatted for display. The date text the request
     * sends comes from the nextDateD argument of onSubmitClick.
     */
    fun openDatePicker() {
        val datePicker = MyDatePicker()
        datePicker.datePickerResultListener = object : MyDatePicker.DatePickerResultListener() {
            override fun onDateSelect(date: String) {
                super.onDateSelect(date)
                nextDate.set(date)
                nextDateFormatted.set(M.getFormattedDate(nextDate.get()))
            }
        }

        datePicker.setDateLimited(true)
        datePicker.show((context as AppCompatActivity).supportFragmentManager, "DATE_PICKER")
    }

    /**
     * A finished check-in is ignored. With selfies enabled, the location step waits for the photo:
     * setPath uploads it, and the upload success calls handleLocationUpdates. Without selfies, it
     * geocodes at once.
     */
    fun meetingCheckIn() {
        if (meetingInDone.get()!!) return
        if (SessionPrefs.instance.selfieEnable) {
            attachType = AttachmentType.CHECK_IN
            callTakeSelfieFn()
        } else {
            attachType = AttachmentType.ATTACHMENT
            handleLocationUpdates(true)
        }

    }

    /**
     * A non-empty path is stored and uploaded. An empty path shows a snackbar and does not check
     * in.
     */
    fun setPath(path: String) {
        pathOfCheckinAttachment = path
        if (!TextUtils.isEmpty(path)) {
            uploadAppointmentSelfie(pathOfCheckinAttachment!!)
        } else {
            if (viewGroup != null)
                SnackBarUtils.show(viewGroup, "Please take selfie or select any image from gallery")
        }

    }

    /**
     * The camera starts only after write storage permission is granted; a denial shows a toast,
     * and a stream error is only logged.
     */
    private fun callTakeSelfieFn() {
        disposable.add(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe({
                if (it) {
                    dispatchTakePictureIntent()
                } else {
                    Toast.makeText(context, "Write storage permission denied", Toast.LENGTH_SHORT).show()
                }
            }, {
                L.e("DailyStatusActivity", "onTimeInClick: rxPermissions.request ", it)
            })
        )
    }

    /**
     * Creates an empty file named JPEG_<yyyyMMdd_HHmmss>_.jpg under the app's external pictures
     * directory. Two calls within the same second produce the same name; createNewFile then
     * returns false and the existing file is reused.
     */
    @Throws(Exception::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        val storageDir: File = File(App.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ChaseApp/.Attendance")
        storageDir.mkdirs()
        return File(storageDir, "$imageFileName.jpg").apply {
            createNewFile()
            mCurrentPhotoPath = absolutePath
        }
    }

    /**
     * Does nothing when no app can handle the capture intent. If the file cannot be created, the
     * error is logged and the camera does not start.
     */
    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePictureIntent.resolveActivity(context.packageManager)?.also {
            val photoFile: File? = try {
                createImageFile()
            } catch (ex: Exception) {
                // Error occurred while creating the File
                L.e("DailyStatusActivity", "dispatchTakePictureIntent ", ex)
                null
            }
            photoFile?.also {
                // getUriForFile throws IllegalArgumentException unless this authority is a
                // FileProvider declared with a path that covers the storage directory.
                val photoURI: Uri = FileProvider.getUriForFile(
                    context,
                    "cylanor.chase.employee.fileProvider",
                    it
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1)

                (context as Activity).startActivityForResult(takePictureIntent, DailyReportActivity.REQUEST_TAKE_PHOTO)
            }
        }
    }

    /**
     * The dialog is not cancelable, so only the cancel icon closes it. The check-in image is
     * loaded with Glide only when a path is stored.
     */
    fun viewMeetingIn() {
        val viewMeetingTimeDialog = Dialog(context)
        viewMeetingTimeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        viewMeetingTimeDialog.setContentView(R.layout.popup_new_meeting_time)
        viewMeetingTimeDialog.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        val tvTitle: TextView = viewMeetingTimeDialog.findViewById(R.id.title)
        val tvTime: TextView = viewMeetingTimeDialog.findViewById(R.id.time)
        val tvLocation: TextView = viewMeetingTimeDialog.findViewById(R.id.tv_location)
        val ivCancel: ImageView = viewMeetingTimeDialog.findViewById(R.id.ivCancel)
        val ivAttachment: ImageView = viewMeetingTimeDialog.findViewById(R.id.iv_attachment)
        if (TextUtils.isEmpty(pathOfCheckinAttachment)) {
            ivAttachment.hide()
        } else {
            ivAttachment.show()
            GlideApp.with(context).load(pathOfCheckinAttachment).into(ivAttachment)
        }
        tvTitle.setText(context.getString(R.string.checkin_status))
        tvTime.setText(M.getFormattedTime(meetingInTime))
        tvLocation.setText(meetingInLocation.get())
        ivCancel.setOnClickListener { viewMeetingTimeDialog.dismiss() }
        viewMeetingTimeDialog.setCancelable(false)
        viewMeetingTimeDialog.show()
    }

    /**
     * Same layout as viewMeetingIn, but it shows the check-out time and place and has no image.
     */
    fun viewMeetingOut() {
        val viewMeetingTimeDialog = Dialog(context)
        viewMeetingTimeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        viewMeetingTimeDialog.setContentView(R.layout.popup_new_meeting_time)
        viewMeetingTimeDialog.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        val tvTitle: TextView = viewMeetingTimeDialog.findViewById(R.id.title)
        val tvTime: TextView = viewMeetingTimeDialog.findViewById(R.id.time)
        val tvLocation: TextView = viewMeetingTimeDialog.findViewById(R.id.tv_location)
        val ivCancel: ImageView = viewMeetingTimeDialog.findViewById(R.id.ivCancel)
        tvTitle.setText(context.getString(R.string.checkout_status))
        tvTime.setText(M.getFormattedTime(meetingOutTime))
        tvLocation.setText(meetingOutLocation.get())
        ivCancel.setOnClickListener { viewMeetingTimeDialog.dismiss() }
        viewMeetingTimeDialog.setCancelable(false)
        viewMeetingTimeDialog.show()
    }


    /**
     * Checks the required fields in order and stops at the first one that is missing. A missing
     * company name shows only the snackbar; the other fields also set their error text. It then
     * returns silently unless a check-in exists and no check-out does.
     */
    fun meetingCheckOut() {
        if (TextUtils.isEmpty(companyName.get())) {
            if (viewGroup != null)
                SnackBarUtils.show(viewGroup, "Fill required fields first.")
            return
        }
        if (TextUtils.isEmpty(concernedPerson.get())) {
            errConcernedPerson.set(context.getString(R.string.err_concerned_person_name))
            if (viewGroup != null)
                SnackBarUtils.show(viewGroup, context.getString(R.string.err_concerned_person_name))
            return
        }
        if (TextUtils.isEmpty(cmpnyAddress.get())) {
            errCmpnyAddress.set("Enter Company Address")
            if (viewGroup != null)
                SnackBarUtils.show(viewGroup, "Enter Company Address")
            return
        }
        if (TextUtils.isEmpty(phone.get())) {
            errPhone.set("Enter Mobile Number")
            if (viewGroup != null)
                SnackBarUtils.show(viewGroup, "Enter Mobile Number")
            return
        }

        if (!meetingInDone.get()!!) {
            return
        }
        if (meetingOutDone.get()!!) {
            return
        }
        handleLocationUpdates(false)
    }

    /**
     * An empty list disables the button with "No Product"; for example, three products give the
     * enabled title "View Products (3)".
     */
    private fun handleViewProduct() {

        if (selectedProducts.isEmpty()) {
            viewProductTitle.set("No Product")
            viewProductEnable.set(false)

        } else {
            viewProductTitle.set("View Products (${selectedProducts.size})")
            viewProductEnable.set(true)

        }
    }

    /**
     * Stores both the raw and the formatted time; onSubmitClick reads the raw setTime only to
     * replace a null with an empty string.
     */
    fun openTimePicker() {
        val timePicker = MyTimePicker()
        timePicker.timePickerResultListener = object : MyTimePicker.TimePickerResultListener() {
            override fun onTimeSelect(time: String) {
                super.onTimeSelect(time)
                setTime.set(time)
                setTimeFormatted.set(M.getFormattedTime(setTime.get()))
            }
        }
        timePicker.show((context as AppCompatActivity).supportFragmentManager, "TIME_PICKER")
    }

    /**
     * Keeps only the formatted time; no raw value is stored.
     */
    fun onMeetingTimeClick() {
        val timePicker = MyTimePicker()
        timePicker.timePickerResultListener = object : MyTimePicker.TimePickerResultListener() {
            override fun onTimeSelect(time: String) {
                super.onTimeSelect(time)
                setMeetingTime.set(M.getFormattedTime(time))
            }
        }
        timePicker.show((context as AppCompatActivity).supportFragmentManager, "TIME_PICKER")
    }

    /**
     * Shows a progress dialog and fetches asynchronously. Every callback path hides the dialog. A
     * null body, such as from a non-success HTTP status, or a success value other than "1" ends
     * without any message.
     */
    private fun appointmentDetail() {
        if (appntId == null) return

        val progressDialog = LPLUtils.showProgress(context)
        APIService.employeeApi
            .appointmentDetail(appntId!!)
            .enqueue(object : Callback<AppointmentDetail> {
                override fun onFailure(call: Call<AppointmentDetail>, t: Throwable) {
                    LPLUtils.hideProgress(progressDialog)
                    // An IOException is reported as no internet; any other failure shows its
                    // localized message.
                    if (t is IOException) {
                        if (viewGroup != null)
                            SnackBarUtils.show(viewGroup, R.string.no_internet)
                    } else {
                        if (viewGroup != null)
                            SnackBarUtils.show(viewGroup, t.localizedMessage)
                    }
                }

                override fun onResponse(
                    call: Call<AppointmentDetail>, response: Response<AppointmentDetail>
                ) {
                    LPLUtils.hideProgress(progressDialog)
                    val appointmentDetail = response.body()
                    if (appointmentDetail != null) {
                        if ("1".equals(appointmentDetail.success, true)) {
                            appointmentDetails = appointmentDetail.appointmentDetails
                            // setValues receives the same object that apply uses as its receiver.
                            appointmentDetails?.apply {
                                setValues(appointmentDetails)
                            } ?: run {
                                Log.d(TAG, "model null")
                            }
                        }
                    }
                }
            })

    }

    /**
     * An empty path sends a null part. On a "1" success, the returned id is stored and check-in
     * proceeds through handleLocationUpdates(true); any other result shows the server message.
     * Results arrive on the main thread.
     */
    fun uploadAppointmentSelfie(pathOfCheckinAttachment: String) {
        var attachment1: MultipartBody.Part? = null
        if (TextUtils.isEmpty(pathOfCheckinAttachment))
            attachment1 = null
        else
            attachment1 = M.createPart("attachment", pathOfCheckinAttachment)

        val progressDialog = LPLUtils.showProgress(context)
        APIService.employeeApi.uploadAppointmentSelfie(attachment1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                LPLUtils.hideProgress(progressDialog)
                if (it != null) {
                    if ("1".equals(it.success, true)) {
                        Log.e(TAG, "success " + it.message)
                        idOfuploadedAttachment = it.id
                        handleLocationUpdates(true)
                        handleViewProduct()
                    } else {
                        Log.e(TAG, "success " + it.message)
                        if (viewGroup != null)
                            Snackbar.make(viewGroup, "" + it.message, Snackbar.LENGTH_LONG).show()

                    }
                } else {
                    Toast.makeText(context, "UnExpected Error Occurred", Toast.LENGTH_SHORT).show()

                }

            }, {
                LPLUtils.hideProgress(progressDialog)
                if (it is IOException) {
                    if (viewGroup != null)
                        SnackBarUtils.show(viewGroup, R.string.no_internet)
                } else {
                    if (viewGroup != null)
                        SnackBarUtils.show(viewGroup, it.localizedMessage)
                }
                Log.e(TAG, "failure " + it)
            })
    }

    /**
     * Validation failures set the matching error field and return without a message. Only a
     * missing visit type shows a toast. The request is sent only when a connection is available,
     * and on success the activity is finished.
     */
    fun onSubmitClick(
        statusCheckedCOC: String?, statusCheckedINR: String?, nextDateD: String?, nextTimeD: String?,
        notInterestedText: String?, quantity: String?, discount: String?,
        amount: String?, transactionIdText: String?, mProductId: String?,
        probableClosingDate: String?, discountType: String?, countryId: String?,
        stateId: String?, districtId: String?, villageId: String?,
        objectiveOfCall: String?, noAdherenceToPlan: String?,
        callDetailAsPerPlan: String?, actualCallDetails: String?,
        segment: String?, callSummary: String?, chequeType: String?,
        gstStatus: String?, gstNumber: String?, fssaiStatus: String?,
        fssaiNumber: String?, shopEstablishmentStatus: String?,
        shopEstablishmentNumber: String?, outletType: String?, altMobileNo: String?,
        landmark: String?, pincode: String?, aadharNo: String?, sChequeDate: String?,
        bankName: String?, chequeBankIfsc: String?, sNextChequeDate: String?,
        registrationFormNo: String?, clientId: String?, establishmentAttachmentIds: ArrayList<String>,
        adhaarAttachmentIds: ArrayList<String>, chequeAttachmentIds: ArrayList<String>,
        chqAmount: String?, branch: String?, rsh_id: String?, asm_id: String?
    ) {
        val executiveId = SessionPrefs.instance.userId
        if (TextUtils.isEmpty(companyName.get())) {
            errCompanyName.set("Enter Company Name.")
            return
        }
        if (TextUtils.isEmpty(concernedPerson.get())) {
            errConcernedPerson.set("Enter Concerned Person Name")
            return
        }
        if (TextUtils.isEmpty(cmpnyAddress.get())) {
            errCmpnyAddress.set("Enter Company Address")
            return
        }
        if (TextUtils.isEmpty(phone.get())) {
            errPhone.set("Enter Mobile Number")
            return
        }

        // Each photo becomes its own "attachment[]" part, so three photos send three file parts
        // under the same name.
        val attachments = java.util.ArrayList<MultipartBody.Part>()
        if (photoList.size > 0) {
            for (attachment_ in photoList) {
                attachments.add(
                    M.createPart(
                        "attachment[]", attachment_.attachment
                    )
                )
            }
        }

        if (!callingRB.get()!! && !directRB.get()!!) {
            Toast.makeText(
                context,
                "Select any one from Calling and Direct",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // Each branch gives the string form of statusCheckedINR, so "Interested" is sent as
        // "Interested", and a null is sent as the text "null".
        val status: String = if (statusCheckedINR.equals("Interested")) "$statusCheckedINR"
        else if (statusCheckedINR.equals("Interested")) "$statusCheckedINR"
        else "$statusCheckedINR"


        // The first true flag wins, checked in the order institute, student, consultant; with none
        // set, "Company" is sent.
        val customerType: String =
            if (institute.get()!!) "Institute"
            else if (student.get()!!) "Student"
            else if (consultant.get()!!)
                "Consultant"
            else
                "Company"

        val visitType: String = if (callingRB.get()!!) "Calling" else if (directRB.get()!!)
            "Direct"
        else ""

        val productType: String = if (silverRB.get()!!) "Silver" else if (goldRB.get()!!)
            "Gold"
        else ""

        // Null date and time fields are replaced with empty strings before the request is built;
        // the request itself sends the nextDateD and nextTimeD arguments.
        if (this.nextDate.get() == null) {
            this.nextDate.set("")
        }

        if (setTime.get() == null) {
            setTime.set("")
        }
        val email: String = this.email.get() ?: ""
        val designation: String = if (TextUtils.isEmpty(concernedPersonDesignation.get())) "" else concernedPersonDesignation.get()!!
        val paymentMode: String = if (cash.get() == true) "Cash" else if (cheque.get() == true)
            "Cheque" else if (online.get() == true)
            "Online"
        else ""
        // Without an uploaded selfie id, checkin_img is sent as an empty string.
        val attachment5: String = if (!TextUtils.isEmpty(idOfuploadedAttachment)) idOfuploadedAttachment!! else ""
        // Each id list is joined with commas, so ["12", "15"] becomes "12,15" and an empty list
        // becomes "".
        val attachment1: String = establishmentAttachmentIds.joinToString(separator = ",")
        val attachment2: String = adhaarAttachmentIds.joinToString(separator = ",")
        val attachment3: String = chequeAttachmentIds.joinToString(separator = ",")

        val progressDialog = LPLUtils.showProgress(context)
        // The second argument to isConnectionAvailable is true; when it returns false, no request
        // is sent and the progress dialog is hidden.
        if (NetworkUtils.isConnectionAvailable(context, true)) {
            // The request is built here, but the call runs on the io scheduler only once it is
            // subscribed below; results come back on the main thread.
            val s = APIService.employeeApi.createTodaysApptment(
                appointmentId = M.createPartFromString(appntId),
                executiveId = M.createPartFromString(executiveId),
                companyName = M.createPartFromString(companyName.get()),
                concernedPerson = M.createPartFromString(concernedPerson.get()),
                companyAddress = M.createPartFromString(cmpnyAddress.get()),
                concernedPersonDesignation = M.createPartFromString(designation),
                companyVisit = M.createPartFromString(visitType),
                status = M.createPartFromString(status),
                reason = M.createPartFromString(notInterestedText),
                packageAmount = M.createPartFromString(amount),
                attachment = attachments,
                attachmentType = M.createPartFromString("image"),
                nextTime = M.createPartFromString(nextTimeD),
                nextDate = M.createPartFromString(nextDateD),
                customerType = M.createPartFromString(customerType),
                phone = M.createPartFromString(phone.get()),
                email = M.createPartFromString(email),
                meetingInLocation = M.createPartFromString(meetingInLocation.get()),
                meetingInLat = M.createPartFromString(meetingInLat.get()),
                meetingInLon = M.createPartFromString(meetingInLon.get()),
                meetingOutLocation = M.createPartFromString(meetingOutLocation.get()),
                meetingOutLat = M.createPartFromString(meetingOutLat.get()),
                meetingOutLon = M.createPartFromString(meetingOutLon.get()),
                remarks = M.createPartFromString(remarks.get()),
                productId = M.createPartFromString(mProductId),
                quantity = M.createPartFromString(quantity),
                discount = M.createPartFromString(discount),
                CameToOffice = M.createPartFromString(statusCheckedCOC),
                payment_det = M.createPartFromString(transactionIdText),
                payment_mode = M.createPartFromString(transactionIdText),
                checkin_img = M.createPartFromString(attachment5),
                probableclosingval = M.createPartFromString(probableClosingDate),
                discountType = M.createPartFromString(discountType),
                country_id = M.createPartFromString(countryId),
                state_id = M.createPartFromString(stateId),
                district_id = M.createPartFromString(districtId),
                village_id = M.createPartFromString(villageId),
                checkout_time = M.createPartFromString(meetingOutTime),
                checkin_time = M.createPartFromString(meetingInTime),
                objectiveOfTheDayED = M.createPartFromString(objectiveOfCall),
                noAdherencePlanED = M.createPartFromString(noAdherenceToPlan),
                extraCallEd = M.createPartFromString(callDetailAsPerPlan),
                listAsPerAdherence = M.createPartFromString(actualCallDetails),
                productSegmentED = M.createPartFromString(segment),
                callSummaryED = M.createPartFromString(callSummary),
                transactionMode = M.createPartFromString(""),
                chqDate = M.createPartFromString(""),
                chqNumber = M.createPartFromString(""),
                bankName = M.createPartFromString(""),
                paymentTotal = M.createPartFromString(""),
                paymentMode_ed = M.createPartFromString(chequeType),
                gstStatus = M.createPartFromString(gstStatus),
                gstNumber = M.createPartFromString(gstNumber),
                fssaiStatus = M.createPartFromString(fssaiStatus),
                fssaiNumber = M.createPartFromString(fssaiNumber),
                shopEstablishmentStatus = M.createPartFromString(shopEstablishmentStatus),
                shopEstablishmentNumber = M.createPartFromString(shopEstablishmentNumber),
                outlet_type = M.createPartFromString(outletType),
                alternateMobileNumber = M.createPartFromString(altMobileNo),
                landmark = M.createPartFromString(landmark),
                pincode = M.createPartFromString(pincode),
                product_choosen_text = M.createPartFromString(productType),
                shopEstablishmentAttachmentIds = M.createPartFromString(attachment3),
                aadharNumber = M.createPartFromString(aadharNo),
                aadharAttachmentIds = M.createPartFromString(attachment2),
                checkChequeDate = M.createPartFromString(sChequeDate),
                checkBankName = M.createPartFromString(bankName),
                ifscCode = M.createPartFromString(chequeBankIfsc),
                checkChequeNo = M.createPartFromString(sNextChequeDate),
                regFormNo = M.createPartFromString(registrationFormNo),
                rs_clientId = M.createPartFromString(clientId),
                paymentAttachmentIds = M.createPartFromString(attachment1),
                multi_product_cash = M.createPartFromString(chqAmount),
                branch = M.createPartFromString(branch),
                rsh_id = M.createPartFromString(rsh_id),
                asm_id = M.createPartFromString(asm_id)
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            // The subscription is added to disposable, so onDestroy drops the result if it has not
            // arrived by then. A "1" success finishes the activity; otherwise the server message
            // is shown.
            disposable.add(s.subscribe(
                {
                    LPLUtils.hideProgress(progressDialog)
                    if (it != null) {
                        if ("1".equals(it.success, true)) {
                            Log.e(TAG, "success " + it.message)
                            (context as Activity).finish()
                        } else {
                            Log.e(TAG, "success " + it.message)
                            if (viewGroup != null)
                                Snackbar.make(viewGroup, "" + it.message, Snackbar.LENGTH_LONG)
                                    .show()

                        }
                    } else {
                        Toast.makeText(context, "UnExpected Error Occurred", Toast.LENGTH_SHORT)
                            .show()

                    }

                },
                {
                    // Errors hide the progress dialog. An IOException is reported as no internet;
                    // any other error shows its localized message.
                    LPLUtils.hideProgress(progressDialog)
                    if (it is IOException) {
                        if (viewGroup != null)
                            SnackBarUtils.show(viewGroup, R.string.no_internet)
                    } else {
                        if (viewGroup != null)
                            SnackBarUtils.show(viewGroup, it.localizedMessage)
                    }
                    Log.e(TAG, "failure " + it)
                }
            ))
        } else {
            LPLUtils.hideProgress(progressDialog)
        }
    }

    /**
     * A status must be chosen, and Registration Done needs a payment mode; each miss is reported
     * through the contract and makes the result false.
     */
    fun isInterValidData(statusCheckedINR: String?, statusCheckedCOC: String?): Boolean {
        // The checks run in order and stop at the first miss, so a missing status hides the
        // payment-mode check.
        if (TextUtils.isEmpty(statusCheckedINR)) {
            dailyReportContract?.onErrorForDailyReport(StringBuilder("Select Interested, Not Interested or Registration Done"))
            return false
        }
        if ("Registration Done".equals(statusCheckedINR, true) && TextUtils.isEmpty(statusCheckedCOC)) {
            dailyReportContract?.onErrorForCOCType(StringBuilder("Select a payment mode"))
            return false
        }
        return true
    }

    /**
     * Sends the report that DailyReportContract.submitAppointment hands on; the fields go to
     * onSubmitClick in the same order, with the status and the payment mode (description) first.
     */
    fun dailyReport(
        contract: DailyReportContract, status: String, description: String, nextFollowUpDate: String?,
        nextFollowUpTime: String?, reasonNotInterested: String, currentProductsStringId: String,
        presentationLetter: String, letterOfCredit: String, transactionId: String, codeNumbers: String,
        probableClosingDate: String, comments: String, countryId: String, stateId: String, districtId: String,
        villageName: String, objectiveOfCall: String, noAdherenceOfPlan: String, detailsMadeAsPlan: String,
        actualCallDetails: String, segment: String, callSummary: String, chequeType: String, gstStatus: String,
        gstNo: String, fssaiLicenseStatus: String, fssaiLicenseNo: String, shopEstablishmentCertificateStatus: String,
        shopEstablishmentCertificateNo: String, outletType: String, altMobileNo: String, landmark: String,
        pinCode: String, aadharCard: String, chequeIssueDate: String, chequeBank: String, chequeBankIfsc: String,
        sNextChequeDate: String, registerFormNo: String, clientId: String, establishmentAttachmentId: ArrayList<String>,
        aadharNoAttachmentId: ArrayList<String>, chequeAttachmentId: ArrayList<String>, chequeAmount: String,
        chequeBranch: String, rshId: String?, asmId: String?
    ) {
        // statusCheckedCOC receives description, and statusCheckedINR receives status; all later
        // arguments keep their positions.
        onSubmitClick(
            description, status, nextFollowUpDate, nextFollowUpTime, reasonNotInterested, currentProductsStringId,
            presentationLetter, letterOfCredit, transactionId, codeNumbers, probableClosingDate, comments, countryId,
            stateId, districtId, villageName, objectiveOfCall, noAdherenceOfPlan, detailsMadeAsPlan, actualCallDetails,
            segment, callSummary, chequeType, gstStatus, gstNo, fssaiLicenseStatus, fssaiLicenseNo,
            shopEstablishmentCertificateStatus, shopEstablishmentCertificateNo, outletType, altMobileNo, landmark,
            pinCode, aadharCard, chequeIssueDate, chequeBank, chequeBankIfsc, sNextChequeDate, registerFormNo, clientId,
            establishmentAttachmentId, aadharNoAttachmentId, chequeAttachmentId, chequeAmount, chequeBranch, rshId, asmId
        )
    }

    /**
     * Asks for updates every 10 seconds and accepts them as often as every 2 seconds. In parallel
     * it checks the device location settings.
     */
    @SuppressLint("MissingPermission")
    private fun createLocationRequest() {
        val locationRequest = LocationRequest.create().apply {
            interval = 10000
            fastestInterval = 2000
            priority = Constants.LOCATION_ACCURACY
        }
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        val task = LocationServices.getSettingsClient(context)
            .checkLocationSettings(builder.build())
        task.addOnSuccessListener(context as Activity) {
        }
        // Only a resolvable failure opens the system dialog, with 152 as its request code; other
        // failures are ignored, and the updates below are still requested.
        task.addOnFailureListener(context as Activity) { e ->
            if (e is ResolvableApiException) {
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.
                try {
                    // Show the dialog by calling startResolutionForResult(),
                    // and check the result in onActivityResult().
                    e.startResolutionForResult(context as Activity, 152)
                } catch (sendEx: IntentSender.SendIntentException) {
                    sendEx.printStackTrace()
                }
            }
        }

        // Looper.myLooper() is the looper of the thread calling this method, which is the
        // permission callback. That thread must have a looper for callbacks to be delivered.
        // onDestroy removes these updates.
        fusedLocationProviderClient?.requestLocationUpdates(locationRequest, object : LocationCallback() {
            // Null or empty results are skipped; otherwise the first location of the batch
            // replaces the stored fix.
            override fun onLocationResult(locationResult: LocationResult?) {
                super.onLocationResult(locationResult)
                if (locationResult == null) {
                    return
                }
                if (locationResult.locations.size < 1) {
                    return
                }
                location = locationResult.locations[0]

            }
        }.also { locationCallback = it }, Looper.myLooper())
    }

    /**
     * The activated state of each button mirrors its done flag. The green check is only ever added
     * here, never removed.
     */
    fun updateMeetingButtons() {
        if (btnMeetingIn != null) {
            btnMeetingIn.setActivated(meetingInDone.get()!!)
        }
        if (btnMeetingOut != null) {
            btnMeetingOut.setActivated(meetingOutDone.get()!!)
        }
        if (meetingInDone.get()!!) {
            btnMeetingIn
                ?.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.checked_green, 0
                )
        }
        if (meetingOutDone.get()!!) {
            btnMeetingOut
                ?.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.checked_green, 0
                )
        }
    }

    /**
     * clear disposes every held subscription and leaves the container usable. Location updates are
     * removed only if a callback was registered.
     */
    fun onDestroy() {
        disposable.clear()
        locationCallback?.let { fusedLocationProviderClient?.removeLocationUpdates(it) }
    }

    /**
     * Turns the stored fix into an address and records it as the check-in or check-out.
     * Geocoder.getFromLocation is a blocking call made on the calling thread, and a progress
     * dialog covers the wait.
     */
    private fun handleLocationUpdates(
        checkIn: Boolean
    ) {
        if (location != null) {
            val progressDialog: ProgressDialog =
                if (checkIn) LPLUtils.showProgress(context, context.getString(R.string.checking_in))
                else LPLUtils.showProgress(context, context.getString(R.string.checking_out))
            val lat = location?.latitude
            val lon = location?.longitude
            val geocoder = Geocoder(context)
            try {
                // Asks for at most one address; an empty or null list ends with the "Unable to
                // locate your position" toast.
                val listAddress = geocoder.getFromLocation(lat!!, lon!!, 1)
                if (listAddress != null && listAddress.size > 0) {
                    val addressLocation = listAddress[0]
                    if (addressLocation != null) {
                        try {
                            // Every address line from index 0 to maxAddressLineIndex is joined
                            // with commas. For example, an index of 1 gives "line0,line1", and an
                            // index of -1 gives a zero-length array and an empty text.
                            val maxLines = addressLocation.maxAddressLineIndex
                            val strings = arrayOfNulls<String>(maxLines + 1)
                            var i = 0
                            val len = strings.size
                            while (i < len) {
                                strings[i] = addressLocation.getAddressLine(i)
                                i++
                            }
                            val locationText = TextUtils.join(",", strings)
                            // The place, coordinates, done flag and time are set together, and
                            // only after the address text was built, so a failure before this
                            // point leaves the done flags unchanged.
                            if (checkIn) {
                                meetingInLocation.set(locationText)
                                meetingInLat.set(lat.toString())
                                meetingInLon.set(lon.toString())
                                meetingInDone.set(true)
                                meetingInTime = M.todayTime
                            } else {
                                meetingOutLocation.set(locationText)
                                meetingOutLat.set(lat.toString())
                                meetingOutLon.set(lon.toString())
                                meetingOutDone.set(true)
                                meetingOutTime = M.todayTime
                            }
                            updateMeetingButtons()
                            LPLUtils.hideProgress(progressDialog)
                        } catch (e: Exception) {
                            LPLUtils.hideProgress(progressDialog)
                            Toast.makeText(context, "$e", Toast.LENGTH_SHORT).show()
                            e.printStackTrace()
                        }
                    } else {
                        LPLUtils.hideProgress(progressDialog)
                        Toast.makeText(context, "Unable to find your current position", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    LPLUtils.hideProgress(progressDialog)
                    Toast.makeText(context, "Unable to locate your position", Toast.LENGTH_SHORT).show()
                }

            } catch (e: IOException) {
                LPLUtils.hideProgress(progressDialog)
                e.printStackTrace()

            }

        } else {
            Toast.makeText(context, "Unable to locate you", Toast.LENGTH_SHORT).show()
        }
    }


    companion object {
        /**
         * Log tag used by this class's Log calls.
         */
        const val TAG = "DailyRportVM"
    }
}
