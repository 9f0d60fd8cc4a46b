/*
 * Shows one day's appointments for an employee and lets the user log a quick client visit from a
 * dialog with a check-in and a check-out. onCreate reads the date, id, model and action from the
 * launching intent and hands them to TodayAppntmntVM, which backs the list. It also starts the
 * location permission and updates, so the latest reading is kept in location. Inside the add
 * dialog, an optional selfie is captured, compressed and uploaded, then handleLocationUpdates
 * geocodes the stored location into the check-in or check-out fields. Save posts the visit through
 * createTodaysApptment and add passes it on to a report screen; the meeting fields are shared by
 * the dialog, both hand-offs and clearFields, and check-out, save and add all need a finished
 * check-in first.
 */
package cylanor.chase.employee.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.fenvezo.core.tasks.CompressImageTask
import com.fenvezo.core.tasks.Response
import com.fenvezo.core.utils.LPLUtils
import com.fenvezo.core.utils.NetworkUtils
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import okhttp3.MultipartBody

import cylanor.chase.employee.GlideApp
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.TodaysSaleAppointmentAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.databinding.ActivityTodaysAppointmentBinding
import cylanor.chase.employee.models.ClientListResponse
import cylanor.chase.employee.models.RegDoneGrandTotal
import cylanor.chase.employee.models.TodayAppointment
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.utils.Constants
import cylanor.chase.employee.utils.L
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.MyTextWatcher
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.show
import cylanor.chase.employee.vmClasses.TodayAppntmntVM

/**
 * The companion start methods build the launch intents shown here; each one sets the action that
 * onCreate forwards to TodayAppntmntVM, along with optional date, id or model extras.
 */
@SuppressLint("Registered")
class DailyStatusActivity : LocationAwareActivity() {

    /**
     * Intent action, forwarded to TodayAppntmntVM and TodaysSaleAppointmentAdapter; the companion
     * start methods set it to fromHistory or to one of the TodayAppntmntVM action strings.
     */
    internal var action: String? = null
    private var btn_meetingi: Button? = null
    private var btn_meetingout: Button? = null
    /**
     * The "date" extra in yyyy-MM-dd form; when it is null the screen shows today, and onCreate
     * applies its role-based FAB rules.
     */
    internal var date: String? = null
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    private var locationCallback: LocationCallback? = null
    /**
     * Employee id from the "id" extra, or the model's id when only a model was passed in.
     */
    internal var id: String? = null
    /**
     * Server id returned by a successful uploadAppointmentSelfie; submitQuickAppt sends it as the
     * attachment id and sends an empty string when no selfie was uploaded.
     */
    private var idOfuploadedAttachment: String? = null
    /**
     * Client picked from the company dropdown; its contact fields feed submitQuickAppt and
     * onFabClick, and it stays null when the user types a name without picking a row.
     */
    var itemAtPosition: ClientListResponse.ClientListModel? = null
    /**
     * Latest location from lastLocation or the update callback; handleLocationUpdates reads it and
     * refuses to check in or out while it is null.
     */
    private var location: Location? = null
    /**
     * Absolute path of the file that createImageFile made for the camera to write into;
     * onActivityResult compresses it only if that file exists.
     */
    var mCurrentPhotoPath: String? = null
    internal var model: EmployeeModel? = null
    /**
     * Compressed selfie path set by setPath; viewMeetingIn shows the image from it.
     */
    private var pathOfCheckinAttachment: String? = null
    private lateinit var rxPermissions: RxPermissions
    private var salesAdapter: TodaysSaleAppointmentAdapter? = null
    private lateinit var todayAppntmntVM: TodayAppntmntVM
    private lateinit var todaysAppointmentBinding: ActivityTodaysAppointmentBinding
    /**
     * viewAddresses and the button fields point into the most recently opened add dialog and are
     * reassigned every time adddInfoDialog runs, so updateMeetingButtonss only affects that
     * dialog.
     */
    private var viewAddresses: LinearLayout? = null
    private var viewMeetingIn: Button? = null
    private var viewMeetingOut: Button? = null

    /**
     * Collects the permission, quick-appointment and grand-total subscriptions, and is also handed
     * to TodaysSaleAppointmentAdapter.
     */
    private val disposable = CompositeDisposable()

    /**
     * Current text of the company field; getClientList sends no request while it is empty.
     */
    private var search: String? = ""

    /**
     * Check-in and check-out address text and coordinates as strings, filled by
     * handleLocationUpdates and set back to null by clearFields.
     */
    private val meetingInLocationn = ObservableField<String>("")
    private val meetingInLatt = ObservableField<String>("")
    private val meetingInLonn = ObservableField<String>("")
    private val meetingOutLocationn = ObservableField<String>("")
    private val meetingOutLatt = ObservableField<String>("")
    private val meetingOutLonn = ObservableField<String>("")

    /**
     * Check-in and check-out flags; they start false and clearFields resets them to false rather
     * than null, which keeps the !! reads in the button handlers and in updateMeetingButtonss from
     * failing.
     */
    private val meetingInDonee = ObservableField<Boolean>(false)
    private val meetingOutDonee = ObservableField<Boolean>(false)

    /**
     * Set from M.getTodayTime() when the matching step completes, and emptied by clearFields.
     */
    private var meetingInTimee: String? = ""
    private var meetingOutTimee: String? = ""

    /**
     * customer_id of the picked client; clearFields does not reset it, so it keeps the last pick
     * until another row is chosen.
     */
    private var customerId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        date = intent.getStringExtra("date")
        id = intent.getStringExtra("id")
        action = intent.action
        model = intent.getParcelableExtra("model")
        rxPermissions = RxPermissions(this)

        //for fused location
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        // Location permission is requested at once, because a location must be stored before any
        // check-in can succeed.
        initFusedLocation()

        // A launch that carries only a model, such as startFromHome or startFromHomeSubAdmin,
        // takes the employee id from it; an explicit "id" extra takes precedence.
        if (model != null && this.id == null) {
            id = model!!.id
        }
        todaysAppointmentBinding = DataBindingUtil.setContentView(this, R.layout.activity_todays_appointment)
        // The view model gets the action, date and id, plus the same RecyclerView and FAB from the
        // binding.
        todayAppntmntVM = TodayAppntmntVM(this, todaysAppointmentBinding.recyclerview, action, date, id,
                todaysAppointmentBinding.fab)

        // With sales enabled, this adapter starts with an empty list and is attached after the
        // view model has been built on the same RecyclerView.
        if (SessionPrefs.instance.salesEnable) {
            salesAdapter = TodaysSaleAppointmentAdapter(
                    this, ArrayList(),
                    action, date, disposable)
            findViewById<RecyclerView>(R.id.recyclerview).adapter = salesAdapter
        }
        todayAppntmntVM.progressVisible.set(true)

        todaysAppointmentBinding.todayVM = todayAppntmntVM
        if ("employee".equals(SessionPrefs.instance.userType, true)) {
            val sdf = SimpleDateFormat(Constants.DATE_FORMAT, Locale.getDefault())
            supportActionBar?.subtitle = sdf.format(Date())
        }
        // A dated launch shows that date as the subtitle, reparsed from yyyy-MM-dd into
        // Constants.DATE_FORMAT, and a value that cannot be parsed is shown as received; either
        // branch replaces the subtitle set above for employees.
        if (date != null) {
            val sdfOld = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            try {
                val date = sdfOld.parse(date)
                sdfOld.applyPattern(Constants.DATE_FORMAT)
                // now sdfOld.format(date) has the format you need
                val format = sdfOld.format(date)
                supportActionBar?.subtitle = format
            } catch (e: ParseException) {
                e.printStackTrace()
                supportActionBar?.subtitle = date
            }

        } else {
            // Without a date, the FAB is hidden for admins, shown for a sub-admin only when no
            // model was passed, and shown for everyone else; with a date, its visibility is left
            // as TodayAppntmntVM sets it.
            if (SessionPrefs.instance.isAdmin) {
                todayAppntmntVM.fabVisible.set(false)
            } else if (SessionPrefs.instance.isSubAdmin) {
                if (model == null) {
                    todayAppntmntVM.fabVisible.set(true)
                } else {
                    todayAppntmntVM.fabVisible.set(false)
                }
            } else {
                todayAppntmntVM.fabVisible.set(true)
            }
            val sdf = SimpleDateFormat(Constants.DATE_FORMAT, Locale.getDefault())
            supportActionBar?.subtitle = sdf.format(Date())
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The FAB only opens the quick-visit dialog; the actual save or hand-off happens from that
        // dialog's buttons.
        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener { adddInfoDialog() }

    }


    /**
     * Builds a fresh quick-visit dialog on each call and wires its steps: typing searches clients,
     * check-in takes a selfie first when selfieEnable is set and otherwise records the current
     * location, check-out needs a company name and a finished check-in, save posts the visit and
     * add hands it to a report screen. The meeting state lives in activity fields, so dismissing
     * the dialog keeps it until clearFields runs.
     */
    private fun adddInfoDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_add_info)
        val window = dialog.window
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT

        val autoCompleteCompanyName = dialog.findViewById<AutoCompleteTextView>(R.id.act_company_name)

        btn_meetingi = dialog.findViewById<Button>(R.id.btn_meeting_i)
        btn_meetingout =dialog.findViewById<Button>(R.id.btn_meeting_out)
        viewMeetingIn =dialog.findViewById<Button>(R.id.viewMeetingIn)
        viewMeetingOut =dialog.findViewById<Button>(R.id.viewMeetingOut)
        viewAddresses =dialog.findViewById<LinearLayout>(R.id.viewAddresses)
        val clientSearchProgress =dialog.findViewById<ProgressBar>(R.id.clientSearchProgress)
        val save =dialog.findViewById<Button>(R.id.saveInfo)
        val add =dialog.findViewById<Button>(R.id.addInfo)
        val close =dialog.findViewById<ImageView>(R.id.imgClose)


        // Every edit, including the setText that runs when a dropdown row is picked, stores the
        // text in search and starts a new client lookup.
        autoCompleteCompanyName.addTextChangedListener(object : MyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                search = autoCompleteCompanyName.text?.toString()
                getClientList(clientSearchProgress, autoCompleteCompanyName)
            }
        })

        viewMeetingIn?.setOnClickListener { viewMeetingIn() }
        viewMeetingOut?.setOnClickListener { viewMeetingOut() }

        save.setOnClickListener { submitQuickAppt(autoCompleteCompanyName, dialog) }

        // With selfies enabled, check-in completes only after the capture, compression and upload
        // chain ends in uploadAppointmentSelfie; otherwise the stored location is used right away.
        btn_meetingi?.setOnClickListener {
            if (SessionPrefs.instance.selfieEnable) {
                callTakeSelfieFn()
            } else {
                handleLocationUpdates(true)
            }
        }
        btn_meetingout?.setOnClickListener {
            if (TextUtils.isEmpty(autoCompleteCompanyName.text.toString())) {
                Toast.makeText(this@DailyStatusActivity, "Fill Company Name.", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Check-out is ignored until check-in is done, and once it has succeeded it cannot be
            // repeated in this dialog.
            if (!meetingInDonee.get()!!) return@setOnClickListener
            if (!meetingOutDonee.get()!!) {
                handleLocationUpdates(false)
            }

        }
        close.setOnClickListener { dialog.dismiss() }

        // Add needs the same company name and check-in as save. A sub-admin reaches onFabClick
        // only when isAdmin is false, while any non-sub-admin always does.
        add.setOnClickListener {
            if (TextUtils.isEmpty(autoCompleteCompanyName.text.toString())) {
                Toast.makeText(this@DailyStatusActivity, "Fill Company Name.", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }else if(meetingInDonee.get() != true){
                Toast.makeText(this@DailyStatusActivity, "Please Check in.", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            dialog.dismiss()
            if (!SessionPrefs.instance.isSubAdmin) {
                onFabClick(autoCompleteCompanyName)
            } else if (!SessionPrefs.instance.isAdmin) {
                onFabClick(autoCompleteCompanyName)
            }
        }


        dialog.show()


    }

    /**
     * Resets the visit state after a successful save or hand-off so the next dialog starts
     * unchecked; it leaves customerId, the selfie path and the uploaded attachment id as they
     * were.
     */
    private fun clearFields() {
        meetingInTimee = ""
        meetingOutTimee = ""
        meetingInLocationn.set(null)
        meetingInLatt.set(null)
        meetingInLonn.set(null)
        meetingOutLocationn.set(null)
        meetingOutLatt.set(null)
        meetingOutLonn.set(null)
        meetingInDonee.set(false)
        meetingOutDonee.set(false)
        itemAtPosition = null

    }

    /**
     * Posts the visit through createTodaysApptment once the name and check-in checks pass. Besides
     * the literal "image", only the user id, company name, the picked client's contacts, the
     * meeting locations, coordinates and times, the attachment id and customerId carry values.
     * Every part is positional, so the argument order has to match the API declaration exactly. On
     * success the dialog closes, the fields are cleared and todayAppntmntVM.onResume reloads the
     * list; other replies show the server's message.
     */
    private fun submitQuickAppt(autoCompleteCompanyName: AutoCompleteTextView, dialog1: Dialog) {
        if (TextUtils.isEmpty(autoCompleteCompanyName.text.toString())) {
            Toast.makeText(this, getString(R.string.err_company_name), Toast.LENGTH_SHORT).show()
            return
        }
        if (meetingInDonee.get() != true) {
            Toast.makeText(this, "Please Check in.", Toast.LENGTH_SHORT).show()
            return
        }
        // No file parts are added, so a selfie reaches this call only as the id from the earlier
        // upload.
        val attachments = ArrayList<MultipartBody.Part>()
        val attachmentId = if (!TextUtils.isEmpty(idOfuploadedAttachment)) idOfuploadedAttachment else ""
        val progress = LPLUtils.showProgress(this)
        // With no connection neither callback runs, so the progress shown above is hidden in the
        // else branch.
        if (NetworkUtils.isConnectionAvailable(this, true)) {
            // most parts of the quick appointment are sent empty
            disposable.add(APIService.employeeApi.createTodaysApptment(
                    M.createPartFromString(""),
                    M.createPartFromString(SessionPrefs.instance.userId),
                    M.createPartFromString(autoCompleteCompanyName.text.toString()),
                    M.createPartFromString(itemAtPosition?.concerned_person),
                    M.createPartFromString(itemAtPosition?.company_address),
                    M.createPartFromString(itemAtPosition?.concerned_person_designation),
                    M.createPartFromString(""), M.createPartFromString(""),
                    M.createPartFromString(""), M.createPartFromString(""),
                    attachments,
                    M.createPartFromString("image"),
                    M.createPartFromString(""), M.createPartFromString(""), M.createPartFromString(""),
                    M.createPartFromString(itemAtPosition?.phone),
                    M.createPartFromString(itemAtPosition?.email),
                    M.createPartFromString(meetingInLocationn.get()),
                    M.createPartFromString(meetingInLatt.get()),
                    M.createPartFromString(meetingInLonn.get()),
                    M.createPartFromString(meetingOutLocationn.get()),
                    M.createPartFromString(meetingOutLatt.get()),
                    M.createPartFromString(meetingOutLonn.get()), M.createPartFromString(""),
                    M.createPartFromString(""), M.createPartFromString(""),
                    M.createPartFromString(""), M.createPartFromString(""),
                    M.createPartFromString(""), M.createPartFromString(""),
                    M.createPartFromString(attachmentId), M.createPartFromString(""),
                    M.createPartFromString(""), M.createPartFromString(""),
                    M.createPartFromString(""), M.createPartFromString(""),
                    M.createPartFromString(""), M.createPartFromString(meetingOutTimee),
                    M.createPartFromString(meetingInTimee), M.createPartFromString(""),
                    M.createPartFromString(""), M.createPartFromString(""),
                    M.createPartFromString(""), M.createPartFromString(""),
                    M.createPartFromString(""), M.createPartFromString(""),
                    M.createPartFromString(""), M.createPartFromString(""),
                    M.createPartFromString(""), M.createPartFromString(""),
                    M.createPartFromString(""), M.createPartFromString(""),
                    M.createPartFromString(""), M.createPartFromString(""),
                    M.createPartFromString(""), M.createPartFromString(""),
                    M.createPartFromString(""), M.createPartFromString(""),
                    M.createPartFromString(""), M.createPartFromString(""),
                    M.createPartFromString(""), M.createPartFromString(""),
                    M.createPartFromString(""), M.createPartFromString(""),
                    M.createPartFromString(""), M.createPartFromString(""), M.createPartFromString(""),
                    M.createPartFromString(""), M.createPartFromString(""), M.createPartFromString(""),
                    M.createPartFromString(customerId), M.createPartFromString(""),
                    M.createPartFromString(""), M.createPartFromString(""),
                    M.createPartFromString(""), M.createPartFromString(""))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result: TodayAppointment? ->
                        LPLUtils.hideProgress(progress)
                        // A success value of "1", compared ignoring case, is the only reply
                        // treated as saved; the dialog and fields stay as they are otherwise, so
                        // the user can retry.
                        if (result != null) {
                            if ("1".equals(result.success, true)) {
                                Log.e(TAG, "success " + result.message)
                                dialog1.dismiss()
                                clearFields()
                                todayAppntmntVM.onResume()
                            } else {
                                Log.e(TAG, "success " + result.message)
                                Toast.makeText(this, result.message, Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(this, "UnExpected Error Occurred", Toast.LENGTH_SHORT).show()
                        }
                    }, { throwable ->
                        LPLUtils.hideProgress(progress)
                        // An IOException is reported as no connection; any other failure shows its
                        // own message.
                        if (throwable is IOException) {
                            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(this, throwable.localizedMessage, Toast.LENGTH_SHORT).show()
                        }
                        Log.e(TAG, "failure $throwable")
                    }))
        } else {
            LPLUtils.hideProgress(progress)
        }
    }

    /**
     * Hands the visit to a report screen. When adminId is "0", DRActivity opens through
     * startWithQuickApptData without the collected data and the fields stay set. Otherwise
     * DailyReportActivity.startQuickAppt receives the check-in and check-out state, the typed
     * name, the picked client and customerId, and clearFields resets them afterwards.
     */
    fun onFabClick(autoCompleteCompanyName: AutoCompleteTextView) {
        if (SessionPrefs.instance.adminId == "0") {
            DRActivity.startWithQuickApptData(this@DailyStatusActivity)
        } else {
            DailyReportActivity.startQuickAppt(
                    this@DailyStatusActivity,
                    meetingInDonee.get(),
                    meetingInLocationn.get(),
                    meetingInLatt.get(),
                    meetingInLonn.get(),
                    meetingInTimee,
                    meetingOutDonee.get(),
                    meetingOutLocationn.get(),
                    meetingOutLatt.get(),
                    meetingOutLonn.get(),
                    meetingOutTimee,
                    autoCompleteCompanyName.text.toString(), itemAtPosition, customerId)
            clearFields()
        }
    }


    /**
     * Asks for WRITE_EXTERNAL_STORAGE before opening the camera; a grant continues to
     * dispatchTakePictureIntent, and a denial ends this check-in attempt with a toast.
     */
    @Suppress("CheckResult")
    private fun callTakeSelfieFn() {
        disposable.add(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe({ granted ->
                    if (granted) {
                        dispatchTakePictureIntent()
                    } else {
                        Toast.makeText(this@DailyStatusActivity, "Write storage permission denied", Toast.LENGTH_SHORT).show()
                    }
                }, { t -> L.e(TAG, "onTimeInClick: rxPermissions.request ", t) }))
    }

    /**
     * Opens the camera only when some activity handles ACTION_IMAGE_CAPTURE and the output file
     * was created; otherwise nothing happens and check-in stays undone. The photo goes through a
     * FileProvider URI under the cylanor.chase.employee.fileProvider authority, which has to match
     * a provider declared in the manifest or getUriForFile throws.
     */
    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: Exception) {
                // Error occurred while creating the File
                L.e(TAG, "dispatchTakePictureIntent ", ex)
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                val photoURI = FileProvider.getUriForFile(this,
                        "cylanor.chase.employee.fileProvider",
                        photoFile)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                // 1 asks for the front-facing camera
                takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING",
                        1)
                startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO)
            }
        }
    }

    /**
     * Creates an empty file in ChaseApp/.Attendance under the app's external Pictures directory,
     * named from a yyyyMMdd_HHmmss stamp, so a name looks like JPEG_<stamp>_.jpg with an
     * underscore before the extension. It records the path in mCurrentPhotoPath for
     * onActivityResult. Two captures in the same second get the same name, and createNewFile then
     * keeps the existing file.
     */
    @Throws(Exception::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        val storageDir = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ChaseApp/.Attendance")
        storageDir?.mkdirs()
        val image = File(storageDir, "$imageFileName.jpg")
        image.createNewFile()
        mCurrentPhotoPath = image.absolutePath
        return image
    }

    /**
     * Only a successful REQUEST_TAKE_PHOTO capture continues, so cancelling the camera leaves
     * check-in undone; the file is compressed from the stored path and the result arrives in
     * listener.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            if (mCurrentPhotoPath != null && File(mCurrentPhotoPath).exists()) {
                CompressImageTask(listener, this, mCurrentPhotoPath).execute()
            }
        }
    }

    /**
     * Receives CompressImageTask results: a non-null model goes on to setPath, while errors and
     * null results end the check-in attempt without a message.
     */
    internal var listener: Response.Listener<CompressImageTask.CompressedModel> = object : Response.Listener<CompressImageTask.CompressedModel> {
        override fun onErrorResponse(e: Exception) {
        }

        override fun onResponse(response: CompressImageTask.CompressedModel?) {
            if (response != null) {
                setPath(response.path)
            }

        }

    }
    /**
     * Keeps the compressed path for viewMeetingIn and uploads it; an empty path asks the user for
     * an image instead.
     */
    fun setPath(path: String) {
        pathOfCheckinAttachment = path
        if (!TextUtils.isEmpty(path)) {
            uploadAppointmentSelfie(pathOfCheckinAttachment!!)
        } else {
            Toast.makeText(this@DailyStatusActivity, "Please take selfie or select any image from gallery", Toast.LENGTH_SHORT).show()
        }
    }



    /**
     * Uploads the selfie as the "attachment" part. Only a "1" reply stores the returned id and
     * completes check-in through handleLocationUpdates(true), so a failed upload leaves check-in
     * undone, while the local path set in setPath is still kept.
     */
    @SuppressLint("CheckResult")
    fun uploadAppointmentSelfie(pathOfCheckinAttachment: String) {
        val image: MultipartBody.Part? = if (!TextUtils.isEmpty(pathOfCheckinAttachment)) {
            M.createPart("attachment", pathOfCheckinAttachment)
        } else {
            null
        }
        val showProgress = LPLUtils.showProgress(this)
        APIService.employeeApi.uploadAppointmentSelfie(image)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    LPLUtils.hideProgress(showProgress)
                    if (result != null) {
                        if ("1".equals(result.success, true)) {
                            Log.e(TAG, "success " + result.message)
                            this.idOfuploadedAttachment = result.id
                            handleLocationUpdates(true)
                        } else {
                            Log.e(TAG, "success " + result.message)
                            Toast.makeText(this, result.message, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this, "UnExpected Error Occurred", Toast.LENGTH_SHORT).show()
                    }

                }, { throwable ->
                    LPLUtils.hideProgress(showProgress)
                    if (throwable is IOException) {
                        Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this, throwable.localizedMessage, Toast.LENGTH_SHORT).show()
                    }
                    Log.e(TAG, "failure $throwable")
                })


    }

    /**
     * Read-only summary of the check-in that shows the time, the geocoded address and the selfie
     * when a path is stored; the dialog is not cancelable, so only its two close controls dismiss
     * it.
     */
    private fun viewMeetingIn() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_new_meeting_time)
        val window = dialog.window
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        val tv_title = dialog.findViewById<TextView>(R.id.title)
        val tv_time = dialog.findViewById<TextView>(R.id.time)
        val tv_location = dialog.findViewById<TextView>(R.id.location)
        val imgClose = dialog.findViewById<ImageView>(R.id.imgClose)
        val imgSelfie = dialog.findViewById<ImageView>(R.id.imgCheckin)
        val btnClose = dialog.findViewById<MaterialButton>(R.id.closee)
        btnClose.setOnClickListener { dialog.dismiss() }
        if (TextUtils.isEmpty(pathOfCheckinAttachment)) {
            imgSelfie.hide()
        } else {
            imgSelfie.show()
            GlideApp.with(this).load(pathOfCheckinAttachment).into(imgSelfie)
        }

        tv_title.text = getString(R.string.checkin_status)
        tv_time.text = M.getFormattedTime(meetingInTimee)
        tv_location.text = meetingInLocationn.get()

        imgClose.setOnClickListener { dialog.dismiss() }
        dialog.setCancelable(false)
        dialog.show()

    }

    /**
     * Same layout as viewMeetingIn but for check-out, with no selfie.
     */
    private fun viewMeetingOut() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_new_meeting_time)
        val window = dialog.window
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        val tv_title = dialog.findViewById<TextView>(R.id.title)
        val tv_time = dialog.findViewById<TextView>(R.id.time)
        val tv_location = dialog.findViewById<TextView>(R.id.location)
        val imgClose = dialog.findViewById<ImageView>(R.id.imgClose)
        val btnClose = dialog.findViewById<MaterialButton>(R.id.closee)

        btnClose.setOnClickListener { dialog.dismiss() }
        tv_title.text = getString(R.string.checkout_status)
        tv_time.text = M.getFormattedTime(meetingOutTimee)
        tv_location.text = meetingOutLocationn.get()
        imgClose.setOnClickListener { dialog.dismiss() }
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Turns the stored location into a check-in or check-out: it geocodes the location, joins the
     * address lines, stores the text, coordinates and time in the matching fields, marks that step
     * done and refreshes the dialog buttons. It needs a non-null location, which only
     * initFusedLocation provides, and every caught outcome hides the progress it showed.
     */
    private fun handleLocationUpdates(checkIn: Boolean) {
        if (location != null) {
            val dialog = if (checkIn) {
                LPLUtils.showProgress(this, getString(R.string.checking_in))
            } else {
                LPLUtils.showProgress(this, getString(R.string.checking_out))
            }
            val d1 = location!!.latitude
            val d = location!!.longitude

            // Interpret location data.
            val geocoder = Geocoder(this)
            try {
                // Asks the geocoder for at most one address for these coordinates.
                val addresses = geocoder.getFromLocation(d1, d, 1)
                if (addresses != null && addresses.size > 0) {
                    val address = addresses[0]
                    if (address != null) {
                        try {
                            // Address lines run from 0 to maxAddressLineIndex, so an index of 1
                            // gives a two-slot array joined as lineA,lineB. An index of -1 gives
                            // an empty array and empty text, and the step is still marked done.
                            val builder = arrayOfNulls<String>(address.maxAddressLineIndex + 1)
                            for (i in 0..address.maxAddressLineIndex) {
                                builder[i] = address.getAddressLine(i)
                            }

                            val addressTxt = TextUtils.join(",", builder)
                            if (checkIn) {
                                meetingInLocationn.set(addressTxt)
                                meetingInLatt.set(d1.toString())
                                meetingInLonn.set(d.toString())
                                meetingInDonee.set(true)
                                meetingInTimee = M.getTodayTime()
                            } else {
                                meetingOutLocationn.set(addressTxt)
                                meetingOutLatt.set(d1.toString())
                                meetingOutLonn.set(d.toString())
                                meetingOutDonee.set(true)
                                meetingOutTimee = M.getTodayTime()
                            }
                            // Applies the new flags to the buttons of the latest dialog.
                            updateMeetingButtonss()
                            LPLUtils.hideProgress(dialog)
                        } catch (e: Exception) {
                            LPLUtils.hideProgress(dialog)
                            Toast.makeText(this@DailyStatusActivity, "" + e, Toast.LENGTH_SHORT).show()
                            e.printStackTrace()
                        }

                    } else {
                        LPLUtils.hideProgress(dialog)
                        Toast.makeText(this, "Unable to find your current position", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    LPLUtils.hideProgress(dialog)
                    Toast.makeText(this, "Unable to locate your position", Toast.LENGTH_SHORT).show()
                }
            } catch (e: IOException) {
                LPLUtils.hideProgress(dialog)
                e.printStackTrace()
            }

        } else {
            Toast.makeText(this, "Unable to locate you", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Looks up clients that match search, with values chosen by role. An admin sends its own id,
     * type "admin" and sub-user "0"; an employee sends its own id, an empty type and "0"; anyone
     * else sends adminId, "sub_admin" and its own id as the sub-user. A "1" reply with a list
     * replaces the dropdown adapter, and failures are only logged.
     */
    private fun getClientList(clientSearchProgress: ProgressBar, autoCompleteCompanyName: AutoCompleteTextView) {

        if (TextUtils.isEmpty(search)) {
            return
        }
        var userId: String?
        val subUserId: String?
        val userType: String
        if (SessionPrefs.instance.isAdmin) {
            userId = SessionPrefs.instance.userId
            userType = "admin"
            subUserId = "0"
        } else if (SessionPrefs.instance.isEmployee) {
            userId = SessionPrefs.instance.userId
            subUserId = "0"
            userType = ""
        } else {
            userId = SessionPrefs.instance.adminId
            userType = "sub_admin"
            subUserId = SessionPrefs.instance.userId
        }
        clientSearchProgress.show()
        APIService.employeeApi.getClientList(userId,"","",userType,search,subUserId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({ res: ClientListResponse?->
                    clientSearchProgress.hide()
                    if(res != null && "1".equals(res.success, true) && res.appointment_list != null) {
                        val appointment_list = res.appointment_list
                        val adapterRemarks = ArrayAdapter<ClientListResponse.ClientListModel>(this, android.R.layout.simple_dropdown_item_1line,
                                appointment_list)
                        autoCompleteCompanyName.setAdapter(adapterRemarks)
                        // Picking a row stores the client, writes its company_name into the field
                        // and takes its customer_id; that setText fires the text watcher, which
                        // runs one more search with the name.
                        autoCompleteCompanyName.setOnItemClickListener { adapterView: AdapterView<*>?, _: View?, i: Int, _: Long ->
                            itemAtPosition = (adapterView?.getItemAtPosition(i) as ClientListResponse.ClientListModel?)
                            autoCompleteCompanyName.setText(itemAtPosition?.company_name)
                            customerId = itemAtPosition?.customer_id!!
                        }
                    }
                },{ throwable: Throwable ->
                    clientSearchProgress.hide()
                    Log.e(TAG, "getClientList: ", throwable)
                    if (throwable is IOException) {
                    }
                })
    }
    /**
     * Fetches the registration grand total for the shown date, or for M.todayDate() when there is
     * none. An employee asks with its own userId, while admins and everyone else ask with id, then
     * the model's id, then an empty string. Only a "1" reply with a non-empty grandTotal updates
     * the R.id.grandTotal view.
     */
    private fun grandTotaolOfRegistrationDone() {

        var userId: String?=""
        val date1: String? = if (!TextUtils.isEmpty(date)) {
            date
        } else {
            M.todayDate() // today's date
        }
        if (SessionPrefs.instance.isAdmin) {
            userId = if (!TextUtils.isEmpty(id)) {
                id
            } else {
                if (model != null) {
                    model!!.id
                } else {
                    ""
                }
            }
        } else if (SessionPrefs.instance.isEmployee){
            userId = SessionPrefs.instance.userId
        }else {
            userId = if (!TextUtils.isEmpty(id)) {
                id
            } else {
                if (model != null) {
                    model!!.id
                } else {
                    ""
                }
            }
        }

        disposable.add(APIService.employeeApi.getGrandTotalOfRegDone(userId,
               date1)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(
                        { total: RegDoneGrandTotal ->
                            if ("1" == total.success) {
                                Log.d(TAG, total.toString())
                                if (!TextUtils.isEmpty(total.data.grandTotal)) {
                                    findViewById<TextView>(R.id.grandTotal).text = total.data.grandTotal
                                } else {
                                    Log.d(TAG, total.message.toString())
                                }
                            } else {
                                Log.d(TAG, "error")
                            }
                            },
                        {
                            throwable ->
                            Log.e(TAG, throwable.localizedMessage, throwable)
                        }))
    }

    /**
     * The grand total and the list are reloaded every time the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        grandTotaolOfRegistrationDone()
        todayAppntmntVM.onResume()
    }

    /**
     * Removes the updates registered in createLocationRequest; locationCallback stays null when
     * permission was never granted, and then nothing is removed.
     */
    override fun onDestroy() {
        super.onDestroy()
        locationCallback?.let { fusedLocationProviderClient?.removeLocationUpdates(it) }
        todayAppntmntVM.onDestroy()
    }

    /**
     * Left empty: this screen refreshes its dialog buttons through updateMeetingButtonss, which
     * handleLocationUpdates calls.
     */
    override fun updateMeetingButtons() {

    }

    /**
     * Accepts every state.
     */
    override fun validate(): Boolean {
        return true
    }

    /**
     * Applies the flags to the latest dialog. Each button's activated state follows its flag. A
     * finished check-in reveals the address area and its view button, puts the green tick on
     * check-in and enables check-out, and a finished check-out reveals its view button and tick.
     * Nothing is hidden again here, so a cleared state only shows in a newly built dialog.
     */
    private fun updateMeetingButtonss() {
        btn_meetingi?.let { it.isActivated = meetingInDonee.get()!! }
        btn_meetingout?.let { it.isActivated = meetingOutDonee.get()!! }
        if (meetingInDonee.get()!!) {
            viewAddresses?.let { it.visibility = View.VISIBLE }
            viewMeetingIn?.let { it.visibility = View.VISIBLE }
            btn_meetingi?.let { it.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.checked_green, 0) }
            btn_meetingout?.let { it.isEnabled = true }
        }
        if (meetingOutDonee.get()!!) {
            viewMeetingOut?.let { it.visibility = View.VISIBLE }
            btn_meetingout?.let { it.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.checked_green, 0) }
        }
    }

    /**
     * Requests fine location. Once it is granted, location is seeded from lastLocation, which can
     * deliver null, and then periodic updates start. A denial leaves location null, so every later
     * check-in or check-out ends with "Unable to locate you".
     */
    @SuppressLint("CheckResult")
    private fun initFusedLocation() {
        disposable.add(rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe({ permission ->
                    if (permission.granted) {
                        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
                        if (fusedLocationProviderClient != null) {
                            fusedLocationProviderClient?.lastLocation?.addOnSuccessListener(
                                    OnSuccessListener { location -> updateLocationUI(location) })?.addOnFailureListener { e -> Log.e(TAG, "onFailure: ", e) }

                        }
                        createLocationRequest()
                    } else {
                        Toast.makeText(this, "Location permission denied.", Toast.LENGTH_SHORT).show()
                    }

                }, { throwable ->
                    Log.e(TAG, "meetingCheckIn: ", throwable)
                })
        )
    }

    /**
     * Asks for updates every 10 * 1000 = 10000 ms and no faster than 1 * 2000 = 2000 ms, at
     * Constants.LOCATION_ACCURACY. The location settings are checked alongside, and updates are
     * requested whatever that check returns.
     */
    private fun createLocationRequest() {
        val mLocationRequest = LocationRequest()
        mLocationRequest.interval = (10 * 1000).toLong()
        mLocationRequest.fastestInterval = (1 * 2000).toLong()
        mLocationRequest.priority = Constants.LOCATION_ACCURACY
        val builder = LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest)

        val client = LocationServices.getSettingsClient(this)
        val task = client.checkLocationSettings(builder.build())

        task.addOnSuccessListener { _ ->

        }
        // Only a ResolvableApiException opens the system settings dialog, under request code 152;
        // other failures are ignored.
        task.addOnFailureListener { e ->
            if (e is ResolvableApiException) {
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.
                try {
                    // show dialog
                    e.startResolutionForResult(this@DailyStatusActivity,
                            152)
                } catch (sendEx: IntentSender.SendIntentException) {
                    sendEx.printStackTrace()
                }

            }
        }
        if (fusedLocationProviderClient != null) {
            // Updates are delivered on the main looper, since this runs on the permission callback
            // there. They are removed when the activity is destroyed.
            val callback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult?) {
                    super.onLocationResult(locationResult)
                    // Only the first location of each batch is kept, and an empty or null result
                    // leaves the previous location in place.
                    if (locationResult == null) {
                        return
                    }
                    if (locationResult.locations.size < 1) {
                        return
                    }
                    location = locationResult.locations[0]
                    updateLocationUI(location)
                }
            }
            // Stored so that onDestroy can remove exactly this callback.
            locationCallback = callback
            fusedLocationProviderClient!!.requestLocationUpdates(mLocationRequest, callback, Looper.myLooper())
        }
    }

    /**
     * Replaces the stored location, including with a null delivered by lastLocation.
     */
    private fun updateLocationUI(location: Location?) {
        this.location = location
    }

    /**
     * Home goes back, and every item is reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return true
    }

    companion object {
        /**
         * fromHistory and TAG share one value; fromHistory is used as the intent action in
         * startHistory.
         */
        const val fromHistory = "DailyStatusActivity"
        const val TAG = "DailyStatusActivity"

        /**
         * Opens a past day: the date becomes the subtitle, and the fromHistory action goes to the
         * view model.
         */
        fun startHistory(context: Context, created: String?) {
            val i = Intent(context, DailyStatusActivity::class.java)
            i.putExtra("date", created)
            i.action = fromHistory
            context.startActivity(i)
        }

        /**
         * Uses the same action as startCompanyCheckIn but with no id or model, so onCreate leaves
         * id null.
         */
        fun startCheckIn(context: Context, created: String?) {
            val i = Intent(context, DailyStatusActivity::class.java)
            i.putExtra("date", created)
            i.action = "cylanor.my.employee.tracker.vmClasses.TodayAppntmntVM.ACTION_CHECKIN"
            context.startActivity(i)
        }

        /**
         * Status view for one employee on a given date; the id extra is used directly, because no
         * model is sent.
         */
        fun startCompany(context: Context, created: String?, empId: String?) {
            val i = Intent(context, DailyStatusActivity::class.java)
            i.putExtra("date", created)
            i.putExtra("id", empId)
            i.action = "cylanor.my.employee.tracker.vmClasses.TodayAppntmntVM.ACTION_STATUS"
            context.startActivity(i)
        }

        fun startCompanyCheckIn(context: Context, created: String?, empId: String?) {
            val i = Intent(context, DailyStatusActivity::class.java)
            i.putExtra("date", created)
            i.putExtra("id", empId)
            i.action = "cylanor.my.employee.tracker.vmClasses.TodayAppntmntVM.ACTION_CHECKIN"
            context.startActivity(i)
        }

        /**
         * Same extras as startCompany, with the not-visited action instead.
         */
        fun startCompanyNotVisited(context: Context, created: String?, empId: String?) {
            val i = Intent(context, DailyStatusActivity::class.java)
            i.putExtra("date", created)
            i.putExtra("id", empId)
            i.action = "cylanor.my.employee.tracker.vmClasses.TodayAppntmntVM.ACTION_NOT_VISITED"
            context.startActivity(i)
        }

        /**
         * No date is set, so onCreate shows today's subtitle and applies the role-based FAB rules,
         * and the id is taken from the model.
         */
        fun startFromHome(context: Context, model: EmployeeModel?) {
            val i = Intent(context, DailyStatusActivity::class.java)
            i.putExtra("model", model)
            i.action = "cylanor.my.employee.tracker.vmClasses.TodayAppntmntVM.ACTION_STATUS"
            context.startActivity(i)
        }

        /**
         * Same launch as startFromHome plus a subadmin_action extra.
         */
        fun startFromHomeSubAdmin(context: Context, model: EmployeeModel?, subadmin_action: String?) {
            val i = Intent(context, DailyStatusActivity::class.java)
            i.putExtra("model", model)
            i.putExtra("subadmin_action", subadmin_action)
            i.action = "cylanor.my.employee.tracker.vmClasses.TodayAppntmntVM.ACTION_STATUS"
            context.startActivity(i)
        }

        /**
         * Request code that onActivityResult matches to recognise the camera result.
         */
        const val REQUEST_TAKE_PHOTO = 333
    }

}
