/*
 * Drives a form screen that creates, updates or shows one BTL record, picking the mode from the
 * intent action and prefilling from a parcelable model. State and district come back from a
 * separate selection screen, while the RSH and reporting-manager pickers are built from a
 * sub-employee list loaded at start. The selfie and the activity photos are uploaded one at a time
 * as soon as they are chosen, and only their server ids are kept. On submit, the screen checks
 * that both kinds of upload exist, gets a fresh device location, turns it into address text and
 * posts every field in one request. All ids (state, district, RSH, manager, selfie, photos) are
 * fields written by callbacks and read by submitData, so an upload or pick counts only after its
 * callback has run.
 */
package cylanor.chase.employee.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.fenvezo.core.tasks.CompressImageTask
import com.fenvezo.core.tasks.Response
import com.fenvezo.core.utils.LPLUtils
import com.fenvezo.core.utils.NetworkUtils
import cylanor.chase.employee.utils.SnackBarUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.mirozo.searchdialog.SearchDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import cylanor.chase.employee.App
import cylanor.chase.employee.GlideApp
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.AttachmentListAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.Allowance.Attachment
import cylanor.chase.employee.models.BTLModel
import cylanor.chase.employee.models.SelectionModel
import cylanor.chase.employee.models.SingleAttachment
import cylanor.chase.employee.models.subadmin.Sub_employee_list
import cylanor.chase.employee.tasks.DownloadTask
import cylanor.chase.employee.utils.Constants
import cylanor.chase.employee.utils.DialogUtils
import cylanor.chase.employee.utils.L
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.MyCustomSpinner
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.disable
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.show
import cylanor.chase.employee.utils.toast
import cylanor.chase.employee.widgets.AttachmentWidget

/**
 * One class serves three modes chosen by the intent action: null (from start) for add, "update"
 * and "view"; the last two read a BTLModel under "model" and prefill the form with it.
 */
class AddBTLActivity : AppCompatActivity() {
    /**
     * Null until getSubEmployees succeeds; until then a tap on the RSH spinner does nothing,
     * because the call uses a safe call.
     */
    var rshSpnr: SearchDialog<Sub_employee_list>? = null
    var asmSpnr: SearchDialog<Sub_employee_list>? = null
    private val disposable: CompositeDisposable = CompositeDisposable()
    /**
     * Server ids of activity photos uploaded in this session, kept in upload order and sent as one
     * comma-joined string, e.g. ["7","9"] becomes "7,9".
     */
    private val attachmentIds = ArrayList<String>()
    private lateinit var rxPermissions: RxPermissions
    /**
     * Server id of the selfie, taken from the model's existing selfie or from the latest
     * successful selfie upload; isValid requires it to be non-empty.
     */
    private var selfieId: String? = null
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    private var model: BTLModel? = null
    private var action: String? = null
    /**
     * Absolute path of the empty file handed to the camera app; onActivityResult reads it for
     * request code 333 to find the captured photo.
     */
    private var mCurrentPhotoPath: String? = null
    /**
     * Remembers which location spinner opened the selection screen, so the single result branch in
     * onActivityResult knows whether the pick is a state or a district.
     */
    private var type: DailyReportActivity.Type? = null
    /**
     * Also passed as the parent argument when the district list is opened, so it is null there
     * until a state has been picked or prefilled.
     */
    private var stateId: String? = null
    private var districtId: String? = null
    var rshId: String? = null
    var asmId: String? = null

    companion object {
        const val TAG: String = "AddBTLActivity"
        const val CODE: Int = 310
        /**
         * Request code given to the location-settings resolution dialog started in fetchLocation.
         */
        private const val REQUEST_CHECK_SETTINGS = 789

        fun start(context: Context) {
            val intent = Intent(context, AddBTLActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Opens the screen in "update" mode with the model attached as an extra, so BTLModel must
         * be Parcelable.
         */
        fun edit(context: Context, model: BTLModel) {
            val intent = Intent(context, AddBTLActivity::class.java)
            intent.putExtra("model", model)
            intent.action = "update"
            context.startActivity(intent)
        }

        /**
         * Opens the screen read-only with the model attached; setData relies on this path always
         * supplying a model.
         */
        fun view(context: Context, model: BTLModel) {
            val intent = Intent(context, AddBTLActivity::class.java)
            intent.putExtra("model", model)
            intent.action = "view"
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Action and model are read before setData runs at the end of onCreate, because the title,
        // the prefilled values and the view-mode lockdown all depend on them.
        action = intent.action
        model = intent.getParcelableExtra("model")
        setContentView(R.layout.activity_add_btl)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = when (action) {
            "view" -> "View BTL Activity"
            "update" -> "Update BTL Activity"
            else -> "Add BTL Activity"
        }

        rxPermissions = RxPermissions(this)
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)


        findViewById<MyCustomSpinner>(R.id.state)
            .setOnClickListener {
                // Sets type before launching, so the result routed by onActivityResult lands on
                // the state spinner.
                type = DailyReportActivity.Type.STATE
                CommonSelectionActivity.start(this, Constants.STATE,"101")
            }
        findViewById<MyCustomSpinner>(R.id.district)
            .setOnClickListener {
                type = DailyReportActivity.Type.DISTRICT
                // Uses the current stateId, so the district list follows whichever state was
                // chosen last.
                CommonSelectionActivity.start(this, Constants.DISTRICT, stateId)
            }
        findViewById<MyCustomSpinner>(R.id.rshNameTV)
            .setOnClickListener { this.rshSpnr?.showDialog() }
        findViewById<MyCustomSpinner>(R.id.rManagerTV)
            .setOnClickListener { this.asmSpnr?.showDialog() }

        findViewById<CardView>(R.id.btnAddSelfie).setOnClickListener {
            callTakeSelfieFn()
        }

        // Loads the people pickers in the background; rshSpnr and asmSpnr stay null until the
        // response arrives.
        getSubEmployees()


        // Each image added in the widget is uploaded at once with type "attachment", so its id is
        // appended to attachmentIds on success.
        findViewById<AttachmentWidget>(R.id.attachmentWidget).setOnAddImage {
            uploadAttachment(it, "attachment")
        }

        findViewById<MaterialButton>(R.id.submit)
            .setOnClickListener {
                // Validation runs before any location work; fetchLocation then leads to submitData
                // once an address is found.
                if (isValid()) fetchLocation()
            }



        // Runs after the listeners above are set, so in view mode it can replace the selfie card's
        // camera listener with a preview listener.
        setData()
    }

    /**
     * Copies the model's ids and texts into the fields and views, then, in view mode only, locks
     * every input and swaps the click actions for preview and route actions.
     */
    private fun setData() {
        if (model != null) {
            // The ids are copied, not just the names, so submitData resends the existing choices
            // unless the user picks new ones.
            asmId = model?.reportingManager
            rshId = model?.rsh
            stateId = model?.state
            districtId = model?.district
            findViewById<MyCustomSpinner>(R.id.rManagerTV).setCustomSpinnerText(model?.reportingManagerName)
            findViewById<MyCustomSpinner>(R.id.rshNameTV).setCustomSpinnerText(model?.rshName)
            findViewById<MyCustomSpinner>(R.id.state).setCustomSpinnerText(model?.stateName)
            findViewById<MyCustomSpinner>(R.id.district).setCustomSpinnerText(model?.districtName)
            findViewById<TextInputEditText>(R.id.city).setText(model?.city)
            findViewById<TextInputEditText>(R.id.pincode).setText(model?.pincode)
            findViewById<TextInputEditText>(R.id.bpCode).setText(model?.bpCode)
            findViewById<TextInputEditText>(R.id.bpName).setText(model?.bpName)
            findViewById<TextInputEditText>(R.id.bpLocation).setText(model?.bpLocation)
            findViewById<TextInputEditText>(R.id.newCustomerEnrollmentCount)
                .setText(model?.custEnrollmentCount)
            findViewById<TextInputEditText>(R.id.superBumperEnrollmentCount)
                .setText(model?.bumperEnrollmentCount)
            findViewById<TextInputEditText>(R.id.newMeetCount).setText(model?.newMeetCount)
            findViewById<TextInputEditText>(R.id.bpVisitCount).setText(model?.visitCount)

            // Reusing the stored selfie id lets isValid pass in update mode without taking a new
            // selfie.
            if (model?.btlSelfie != null) {
                selfieId = model?.btlSelfie?.id
                GlideApp.with(this)
                    .load(model?.btlSelfie?.attachment)
                    .centerCrop()
                    .into(findViewById<ImageView>(R.id.imgSelfie))
            }

            if (model?.attachments?.isNotEmpty() == true) {
                findViewById<AttachmentWidget>(R.id.attachmentWidget).addList(model?.attachments!!.map {
                    AttachmentListAdapter.ResumeModel(it.id, it.attachment)
                } as ArrayList<AttachmentListAdapter.ResumeModel>)
            }



            // The check-in address is shown as text whenever present; only view mode also makes it
            // visible and clickable.
            if (!TextUtils.isEmpty(model?.checkinLocation)) {
                findViewById<TextView>(R.id.checkInLocation).text = model?.checkinLocation
            }

        }

        // View mode hides submit, stops adding images, disables every field and spinner, and makes
        // the selfie card open a preview instead of the camera.
        if (action == "view") {
            findViewById<MaterialButton>(R.id.submit).hide()
            findViewById<AttachmentWidget>(R.id.attachmentWidget).setCanAdd(false)
            findViewById<CardView>(R.id.btnAddSelfie).setOnClickListener {
                PreviewActivity.startFromAttachmentAdapter(
                    this,
                    model?.btlSelfie?.attachment,
                    model?.btlSelfie?.id,
                    0,
                    action,
                    null,
                    0,
                    DownloadTask.DownloadType.DAILY_SALES_REPORT
                )
            }
            findViewById<MyCustomSpinner>(R.id.rManagerTV).disable()
            findViewById<MyCustomSpinner>(R.id.rshNameTV).disable()
            findViewById<MyCustomSpinner>(R.id.state).disable()
            findViewById<MyCustomSpinner>(R.id.district).disable()
            findViewById<TextInputEditText>(R.id.city).disable()
            findViewById<TextInputEditText>(R.id.pincode).disable()
            findViewById<TextInputEditText>(R.id.bpCode).disable()
            findViewById<TextInputEditText>(R.id.bpName).disable()
            findViewById<TextInputEditText>(R.id.bpLocation).disable()
            findViewById<TextInputEditText>(R.id.newCustomerEnrollmentCount).disable()
            findViewById<TextInputEditText>(R.id.superBumperEnrollmentCount).disable()
            findViewById<TextInputEditText>(R.id.newMeetCount).disable()
            findViewById<TextInputEditText>(R.id.bpVisitCount).disable()

            // The double-bang relies on view mode being entered through view(), which always puts
            // a model.
            if (!TextUtils.isEmpty(model!!.checkinLocation)) {
                findViewById<TextView>(R.id.checkInLocation).apply {
                    show()
                    setOnClickListener {
                        // Destination is "lat,lon" from the stored check-in, e.g. "12.9,77.6",
                        // which openRouteMap places into the maps URL.
                        openRouteMap("${model!!.checkinLat},${model!!.checkinLon}")
                    }
                }
            }

        }
    }


    /**
     * Starts two independent flows: a location-settings check that may show a resolution dialog,
     * and a permission request followed by one high-accuracy fix that is reverse-geocoded and
     * passed to submitData. The fix does not wait for the settings result. Every failure branch
     * hides the progress dialog and shows a toast or a log entry instead of submitting.
     */
    @SuppressLint("CheckResult")
    private fun fetchLocation() {

        val mLocationRequest = LocationRequest()
        // These intervals (10000 ms and 2000 ms) only shape the settings check; the actual fix
        // below uses getCurrentLocation and does not use this request.
        mLocationRequest.interval = 10000
        mLocationRequest.fastestInterval = 2000
        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        val builder = LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest)
        val task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build())
        task.addOnSuccessListener(this) {
            // All location settings are satisfied. The client can initialize location requests here.
        }
            .addOnFailureListener(this) { e ->
                if (e is ResolvableApiException) {
                    // Location settings are not satisfied, but this can be fixed by showing the user a dialog.
                    try {
                        // Show the dialog by calling startResolutionForResult(), and check the result in onActivityResult().
                        e.startResolutionForResult(
                            this@AddBTLActivity,
                            REQUEST_CHECK_SETTINGS
                        )
                    } catch (sendEx: IntentSender.SendIntentException) {
                        sendEx.printStackTrace()
                    }
                }
            }
            .addOnCanceledListener(this) { Log.e(TAG, "onCanceled") }
        task.addOnCompleteListener { Log.i(TAG, "Location Setting Request complete.") }
        // One progress dialog is shared by all the callbacks below, and several of them hide it,
        // so it is hidden whichever branch runs.
        val dialog = LPLUtils.showProgress(this, "Fetching current location ...")
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe({ granted1: Boolean ->
                fusedLocationProviderClient?.getCurrentLocation(
                    LocationRequest.PRIORITY_HIGH_ACCURACY,
                    CancellationTokenSource().token
                )
                    ?.addOnSuccessListener(this
                    ) { location: Location? ->
                        LPLUtils.hideProgress(dialog)
                        if (location != null) {
                            try {
                                val geocoder = Geocoder(this)
                                val latitude = location.latitude
                                val longitude = location.longitude
                                val addresses: List<Address>?
                                addresses = geocoder.getFromLocation(latitude, longitude, 1)
                                if (!addresses.isNullOrEmpty()) {
                                    val address = addresses[0]
                                    if (address != null) {
                                        try {
                                            // Sized maxAddressLineIndex + 1; for example, index 1
                                            // gives two lines joined as "line0,line1". An address
                                            // with no lines reports -1, which gives an empty array
                                            // and an empty string.
                                            val addressFragments =
                                                arrayOfNulls<String>(address.maxAddressLineIndex + 1)
                                            for (i in addressFragments.indices) {
                                                addressFragments[i] =
                                                    address.getAddressLine(i)
                                            }
                                            val addressStr =
                                                TextUtils.join(",", addressFragments)
                                            // Coordinates are sent as Double.toString text
                                            // alongside the joined address.
                                            submitData(
                                                addressStr,
                                                latitude.toString(),
                                                longitude.toString()
                                            )
                                        } catch (e: Exception) {
                                            LPLUtils.hideProgress(dialog)
                                            Toast.makeText(
                                                this@AddBTLActivity,
                                                e.toString() + "",
                                                Toast.LENGTH_SHORT
                                            )
                                                .show()
                                            e.printStackTrace()
                                        }
                                    } else {
                                        LPLUtils.hideProgress(dialog)
                                        Toast.makeText(
                                            this,
                                            "Unable to find your current position",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                } else {
                                    LPLUtils.hideProgress(dialog)
                                    Toast.makeText(
                                        this,
                                        "Unable to locate your position",
                                        Toast.LENGTH_SHORT
                                    )
                                        .show()
                                }
                            } catch (e: Exception) {
                                LPLUtils.hideProgress(dialog)
                                e.printStackTrace()
                            }
                        } else {
                            // The progress dialog was already hidden at the top of this listener,
                            // so only the toast remains.
                            toast(this, "Unable to fetch location")
                        }
                    }
                    ?.addOnFailureListener(this) { e: Exception ->
                        Log.e(TAG, "onFailure: ", e)
                        LPLUtils.hideProgress(dialog)
                        Toast.makeText(this, "Unable to locate your position", Toast.LENGTH_SHORT)
                            .show()
                    }
                    ?.addOnCompleteListener { LPLUtils.hideProgress(dialog) }
            }
            ) { throwable: Throwable ->
                LPLUtils.hideProgress(dialog)
            }.let { disposable.add(it) }
    }


    /**
     * Sends the whole form in one request, and only when NetworkUtils reports a connection. The
     * field texts are read at this moment, not when typed. userId is model?.id, so it is null in
     * add mode and the existing record's id in update mode. Only a response with success "1"
     * closes the screen; errors are logged and the progress dialog is hidden, with no toast.
     */
    private fun submitData(location: String, lat: String, lon: String) {
        if (NetworkUtils.isConnectionAvailable(this, true)) {
            val dialog = LPLUtils.showProgress(this)
            disposable.add(
                APIService.getEmployeeApi()
                    .addBtl(
                        userId = model?.id,
                        empId = SessionPrefs.getInstance().userId,
                        adminId = SessionPrefs.getInstance().adminId,
                        reportingManager = asmId,
                        rsh = rshId,
                        state = stateId,
                        district = districtId,
                        city = findViewById<TextInputEditText>(R.id.city).text?.toString(),
                        pincode = findViewById<TextInputEditText>(R.id.pincode).text?.toString(),
                        bpCode = findViewById<TextInputEditText>(R.id.bpCode).text?.toString(),
                        bpName = findViewById<TextInputEditText>(R.id.bpName).text?.toString(),
                        bpLocation = findViewById<TextInputEditText>(R.id.bpLocation).text?.toString(),
                        newCustomerEnrollmentCount = findViewById<TextInputEditText>(R.id.newCustomerEnrollmentCount).text?.toString(),
                        superBumperEnrollmentCount = findViewById<TextInputEditText>(R.id.superBumperEnrollmentCount).text?.toString(),
                        newMeetCount = findViewById<TextInputEditText>(R.id.newMeetCount).text?.toString(),
                        bpVisitCount = findViewById<TextInputEditText>(R.id.bpVisitCount).text?.toString(),
                        selfie = selfieId,
                        attachments = attachmentIds.joinToString(","),
                        checkInLocation = location,
                        checkinLat = lat,
                        checkinLon = lon
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ response ->
                        toast(this, response?.message)
                        LPLUtils.hideProgress(dialog)

                        // Any other response leaves the form open with its values intact, after
                        // the server message has been toasted.
                        if (response != null && "1" == response.success) {
                            finish()
                        }
                    }, {
                        Log.e("DailyStatusActivity", "verifyOtp: ", it)
                        LPLUtils.hideProgress(dialog)
                    }
                    )
            )
        }
    }


    /**
     * Checks in order, stopping at the first failure: a selfie id must exist, then at least one
     * photo id. The text fields and spinners are not checked.
     */
    private fun isValid(): Boolean = when {
        TextUtils.isEmpty(selfieId) -> {
            toast(this, "Please capture selfie")
            false
        }
        attachmentIds.isEmpty() -> {
            toast(this, "Please add Activity photo's")
            false
        }
        else -> true
    }


    /**
     * Asks for storage permission first; only a grant leads to the camera, a denial shows a toast,
     * and a stream error is only logged.
     */
    private fun callTakeSelfieFn() {
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe({ granted: Boolean ->
                if (granted) dispatchTakePictureIntent()
                else toast(this, "Write storage permission denied")
            }, {
                L.e(
                    TAG,
                    "onTimeInClick: rxPermissions.request ",
                    it
                )
            })
            .let { disposable.add(it) }
    }

    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // When no camera app can handle the intent, nothing happens and no message is shown.
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                // A failure to create the file is logged and leaves photoFile null, which skips
                // the camera launch below.
                photoFile = createImageFile()
            } catch (ex: Exception) {
                // Error occurred while creating the File
                L.e(TAG, "dispatchTakePictureIntent ", ex)
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string must match the FileProvider declared in the app manifest,
                // or getUriForFile throws.
                val photoURI = FileProvider.getUriForFile(
                    this,
                    "cylanor.chase.employee.fileProvider",
                    photoFile
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1)
                // Request code 333 is the one onActivityResult treats as a finished selfie
                // capture.
                startActivityForResult(takePictureIntent, 333)
            }
        }
    }

    /**
     * Creates an empty file named "JPEG_<stamp>_.jpg" under the app's external pictures directory
     * in ChaseApp/.Attendance. The stamp follows yyyyMMdd_HHmmss. The method records the file's
     * path in mCurrentPhotoPath for onActivityResult.
     */
    @Throws(Exception::class)
    private fun createImageFile(): File? {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val root = File(
            App.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ChaseApp/.Attendance"
        )
        // mkdirs makes the whole directory chain, so createNewFile below has a place to put the
        // file on first use.
        root.mkdirs()
        val imageFile = File(root, "$imageFileName.jpg")
        imageFile.createNewFile()
        mCurrentPhotoPath = imageFile.absolutePath
        GlideApp.with(this).load(mCurrentPhotoPath).centerCrop().into(findViewById<ImageView>(R.id.imgSelfie))

        return imageFile
    }


    /**
     * Fetches the sub-employee list for realAdminId and builds both pickers from it. Picking a
     * person sets the spinner text and stores that person's id. A failed or unsuccessful response
     * leaves both pickers null and shows a snackbar or toast.
     */
    private fun getSubEmployees() {
        disposable.add(
            APIService.getEmployeeApi().subAdminList(SessionPrefs.getInstance().realAdminId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ subAdminListModel ->
                    if (subAdminListModel != null) {
                        if ("1".equals(
                                subAdminListModel.success,
                                ignoreCase = true
                            ) && subAdminListModel.sub_employee_list != null
                        ) {
                            val sub_employee_lists = subAdminListModel.sub_employee_list!!
                            // The RSH picker shows only entries whose designation equals "rsh",
                            // ignoring case; the manager picker below gets the full list.
                            val filter = sub_employee_lists.filter {
                                "rsh".equals(it.designation, true)
                            }

                            rshSpnr = SearchDialog(
                                this,
                                ArrayList(filter),
                                "Select RSH"
                            ) { rsh ->
                                findViewById<MyCustomSpinner>(R.id.rshNameTV).setCustomSpinnerText(rsh.name)
                                rshId = rsh.id
                            }

                            asmSpnr = SearchDialog(
                                this,
                                subAdminListModel.sub_employee_list as ArrayList<Sub_employee_list>,
                                "Select Reporting manager"
                            ) { asm ->
                                findViewById<MyCustomSpinner>(R.id.rManagerTV).setCustomSpinnerText(asm.name)
                                asmId = asm.id
                            }

                        } else {
                            // When the layout has no rootLayout, the message is simply not shown.
                            findViewById<CoordinatorLayout>(R.id.rootLayout)?.let {
                                SnackBarUtils.show(
                                    it,
                                    subAdminListModel.message
                                )
                            }
                        }
                    } else {
                        findViewById<CoordinatorLayout>(R.id.rootLayout)?.let {
                            SnackBarUtils.show(
                                it,
                                R.string.unexpected_error
                            )
                        }
                    }
                }, {
                    Log.e("DailyStatusActivity", "getSubEmployees: ", it)
                    // An IOException is treated as a connectivity problem and shows the
                    // no-internet string; any other error shows its own message.
                    if (it is IOException) {
                        Toast.makeText(
                            this,
                            R.string.no_internet,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
                )
        )
    }


    /**
     * Every result goes to the attachment widget first, so its own image picks are handled
     * whatever the code. After that, code 333 compresses and uploads the captured selfie, and code
     * 3 applies a state or district pick.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        findViewById<AttachmentWidget>(R.id.attachmentWidget).onActivityResult(
            requestCode,
            resultCode,
            data,
            "attachmentWidget"
        )

        when (requestCode) {
            // Needs both an OK result and an existing file at the recorded path; a cancelled
            // capture leaves the previous selfieId untouched.
            333 -> if (resultCode == RESULT_OK && mCurrentPhotoPath != null) {
                val file = File(mCurrentPhotoPath!!)
                if (file.exists()) {
                    // Compression runs asynchronously; its result reaches listener, which uploads
                    // it as the selfie.
                    CompressImageTask(listener, this, mCurrentPhotoPath).execute()
                }
            }

            // The result is read as a SelectionModel under "data" and applied to whichever spinner
            // type names.
            3 -> if (resultCode == RESULT_OK && data != null) {
                val selection = data.getParcelableExtra<SelectionModel>("data")
                when (type) {
                    DailyReportActivity.Type.STATE -> {
                        findViewById<MyCustomSpinner>(R.id.state).setCustomSpinnerText(selection?.name)
                        stateId = selection?.id
                    }
                    DailyReportActivity.Type.DISTRICT -> {
                        findViewById<MyCustomSpinner>(R.id.district).setCustomSpinnerText(selection?.name)
                        districtId = selection?.id
                    }
                    else -> {
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Receives the compressed selfie and uploads its path with type "selfie"; a null response or a
     * compression error produces no message.
     */
    private val listener: Response.Listener<CompressImageTask.CompressedModel?> =
        object : Response.Listener<CompressImageTask.CompressedModel?> {
            override fun onResponse(response: CompressImageTask.CompressedModel?) {
                if (response != null) {
                    val attachment = Attachment(response.path)
                    uploadAttachment(attachment.attachment, "selfie")
                }
            }

            override fun onErrorResponse(error: Exception) {
            }
        }

    /**
     * Uploads one image as a multipart part named "attachment" with the request tag
     * "btl_attachments". On success "1" with an id, type "selfie" replaces selfieId (the latest
     * upload wins), and any other type appends to attachmentIds. An empty path stops with a toast
     * before any request is made.
     */
    private fun uploadAttachment(path: String?, type: String) {
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(this, "path not found", Toast.LENGTH_SHORT).show()
            return
        }
        val body = if (!TextUtils.isEmpty(path)) M.createPart("attachment", path) else null
        val requestId = M.createPartFromString("btl_attachments")
        disposable.add(
            APIService.getEmployeeApi().uploadSingleAttachment(body, requestId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ model: SingleAttachment? ->
                    if (model != null) {
                        if ("1" == model.success && model.id != null) {
                            // For example, two photo uploads returning "7" and "9" leave
                            // attachmentIds as ["7","9"], while a second selfie upload overwrites
                            // the first id.
                            if (type == "selfie") selfieId = model.id else attachmentIds.add(model.id)
                            Toast.makeText(this, model.message, Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(this, model.message, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this, "Unexpected error occurred", Toast.LENGTH_SHORT).show()
                    }
                }) { it: Throwable ->
                    Log.e(TAG, "addDailyReport: " + it.localizedMessage, it)
                    if (it is IOException) {
                        Toast.makeText(
                            this,
                            R.string.no_internet,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
        )
    }

    /**
     * Reports every menu item as handled, and routes the home arrow through the same confirmation
     * as the back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // Read-only mode has nothing to lose and exits directly; the other modes ask first because
        // unsent input is discarded.
        if ("view".equals(action, ignoreCase = true)) return super.onBackPressed()
        DialogUtils.showGenericDialog(
            context = this,
            onHandleDialog = object : DialogUtils.OnHandleDialog {
                override fun onPositive(dialog: Dialog) {
                    dialog.dismiss()
                    // Calls the superclass directly so that closing does not re-enter this
                    // override and show the dialog again.
                    super@AddBTLActivity.onBackPressed()
                }

                override fun onNegative(dialog: Dialog) {
                    dialog.dismiss()
                }
            },
            txtTitle = getString(R.string.warning),
            txtBody = getString(R.string.data_lost),
            negativeVisible = true,
            positive = resources.getString(R.string.yes_camel),
            negative = resources.getString(R.string.no_camel)
        )
    }


    /**
     * With location permission, reads the last known location and opens a maps URL with it as the
     * start and apiLocation as the end, e.g. saddr=12.9,77.6&daddr=13.0,77.5. A null last location
     * only hides the dialog, and a denial shows a toast. Errors from the permission stream are
     * ignored.
     */
    fun openRouteMap(apiLocation: String) {
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe({ granted: Boolean ->
                if (granted) {
                    val dialog = LPLUtils.showProgress(this)
                    // Replaces the client created in onCreate with a new one for this activity.
                    fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
                    fusedLocationProviderClient?.lastLocation
                        ?.addOnSuccessListener { location: Location? ->
                            LPLUtils.hideProgress(dialog)
                            if (location != null) {
                                val myLocation =
                                    location.latitude.toString() + "," + location.longitude
                                val uri = Uri.parse(
                                    "http://maps.google.com/maps?" +
                                            "saddr=" + myLocation + "&daddr=" + apiLocation
                                )
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                // The catch covers the case where no installed app can handle the
                                // VIEW intent, so the screen stays open.
                                try {
                                    startActivity(intent)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        ?.addOnCompleteListener { LPLUtils.hideProgress(dialog) }
                        ?.addOnFailureListener { LPLUtils.hideProgress(dialog) }
                } else {
                    Toast.makeText(
                        this,
                        "Access location permission denied.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }) { }
            .let { disposable.add(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing every pending request stops their callbacks from touching views of a destroyed
        // activity.
        disposable.clear()
    }


}
