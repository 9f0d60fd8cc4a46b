/*
 * Drives the attendance screen. Through observable fields it binds check-in and check-out state to
 * the layout, either for a regular shift or for the two halves of a breaking shift. It also
 * follows the device location on a map, turns it into an address, and sends attendance to the
 * server or keeps it on the device when offline. The hosting activity serves as the context and,
 * when it implements MarkAttendanceContract, as the callback that init, initMap and onFindMeClick
 * go through. onResume asks the server for the day's status and sets the checkin/checkOut flags,
 * which updateButtonsNew then maps to button state. The click handlers validate the form, may take
 * a face photo, and end in timeIn, which uses the same flags to choose between check-in and
 * check-out.
 */
package cylanor.chase.employee.vmClasses

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.IntentSender
import android.hardware.Camera
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.button.MaterialButton
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref
import com.fenvezo.core.utils.LPLUtils
import com.fenvezo.core.utils.NetworkUtils
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import cylanor.chase.employee.BuildConfig
import cylanor.chase.employee.GlideApp
import cylanor.chase.employee.MALocal.LocalAttendance
import cylanor.chase.employee.MALocal.MALocallyVM
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.MarkAttendanceActivity
import cylanor.chase.employee.admin.AddSSActivity
import cylanor.chase.employee.admin.ShiftModel
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.callback.MarkAttendanceContract
import cylanor.chase.employee.location.LocationUtils
import cylanor.chase.employee.models.Allowance.Attachment
import cylanor.chase.employee.models.CheckResponse
import cylanor.chase.employee.models.ChemistPojo
import cylanor.chase.employee.utils.Constants
import cylanor.chase.employee.utils.L
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils
import cylanor.chase.employee.utils.hide

/**
 * Takes the hosting activity, a root view that anchors every snackbar, and an action string. An
 * action equal to "Previous_DATE" makes the screen work on the previous day: onResume queries
 * yesterday's status, the previous-day text is hidden, and both breaking-shift check-ins are
 * refused.
 */
class MarkAttendanceVM(
    internal val context: AppCompatActivity,
    internal val view: View,
    private val action: String?
) : BaseObservable(), OnMapReadyCallback {
    /**
     * Address text shown on screen and sent with every attendance call. Only setAddress fills it,
     * after reverse geocoding, so it stays null until a location has been resolved.
     */
    val fullAddress = ObservableField<String?>()
    val progressVisible = ObservableField(false)
    /**
     * The plain, Morning and Evening timeIn/timeOut flags enable a button. The matching Active
     * flags mark a slot that is already done, and the click handlers return at once when their
     * Active flag is true.
     */
    val timeIn = ObservableField(false)
    val timeInMorning = ObservableField(false)
    val timeInEvening = ObservableField(false)
    val timeInActive = ObservableField(false)
    val timeInActiveMorning = ObservableField(false)
    val timeInActiveEvening = ObservableField(false)
    val timeOut = ObservableField(false)
    val timeOutMorning = ObservableField(false)
    val timeOutEvening = ObservableField(false)
    val timeOutActive = ObservableField(false)
    val timeOutActiveMorning = ObservableField(false)
    val timeOutActiveEvening = ObservableField(false)
    val checkBox = ObservableField(false)
    val time = ObservableField(false)
    /**
     * Each status text is "Success" once its slot is done and null otherwise. updateButtonsNew
     * sets these texts.
     */
    val timeInText = ObservableField<String?>()
    val timeInTextMorning = ObservableField<String?>()
    val timeInTextEvening = ObservableField<String?>()
    val timeOutText = ObservableField<String?>()
    val timeOutTextMorning = ObservableField<String?>()
    val timeOutTextEvening = ObservableField<String?>()
    private val rxPermissions: RxPermissions
    private val disposable: CompositeDisposable
    /**
     * Built in initMap and reused by createLocationRequest and onDestroy. It stays null until
     * initMap has run.
     */
    private var locationCallback: LocationCallback?
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * Set in onMapReady. updateLocationUI ignores every location while this is null.
     */
    private var googleMap: GoogleMap? = null

    /**
     * Last reverse-geocoded address. While it is null, timeIn sends nothing, whether online or
     * offline.
     */
    private var address: Address? = null
    /**
     * shiftisible shows the two-half layout of a breaking shift and withoutshiftisible shows the
     * single-shift layout. init sets exactly one of them true.
     */
    val shiftisible = ObservableField(false)
    val withoutshiftisible = ObservableField(false)
    val routePlanVisible = ObservableField(false)
    val routePlanVisibleMorning = ObservableField(false)
    val routePlanVisibleEvening = ObservableField(false)
    val routePlanActive = ObservableField(false)
    val routePlanActiveMorning = ObservableField(false)
    val routePlanActiveEvening = ObservableField(false)
    /**
     * Route plan text typed for each slot. Both check-in and check-out refuse to proceed while it
     * is empty and the matching visible flag is on.
     */
    val routePlan = ObservableField<String?>()
    val routePlanMorning = ObservableField<String?>()
    val routePlanEvening = ObservableField<String?>()
    /**
     * Shift labels filled in init from the cached shift details. A time range shows as ": NA" when
     * its start or its end is missing.
     */
    val shiftTypeText = ObservableField<String>()
    val shiftTimeText = ObservableField<String>()
    val shiftTimeTextII = ObservableField<String>()
    val shiftTimeTextIIVisibility = ObservableField(false)
    val previousDayTextVisibility = ObservableField(false)
    val isRefreshing = ObservableField(false)

    //half day enabled status
    val halfDayRegularIsEnable = ObservableField(false)
    /**
     * These three half-day flags, together with halfDayRegularIsEnable, are true before the shift
     * end found by isEveningTimeValid and false after it, so the half-day option is offered only
     * when leaving early. init and updateButtonsNew always set all of them together.
     */
    val halfDayShitAIsEnable = ObservableField(false)
    val halfDayShitBIsEnable = ObservableField(false)
    /**
     * Reloaded from the cache file every time isEveningTimeValid is read. It is null until then,
     * and whenever the file is missing or cannot be parsed.
     */
    private var shiftDetails: ShiftModel? = null
    /**
     * True when geofencing is off or the last location lies within the working radius.
     * updateLocationUI sets it on every location.
     */
    val isInsideWorkingLocation = ObservableField(false)

    /**
     * Store scoped to the activity. timeIn uses it to keep attendance on the device when there is
     * no connection.
     */
    private var viewModel: MALocallyVM? = null
    /**
     * Non-null only when the activity implements MarkAttendanceContract. Otherwise the calls that
     * init, initMap and onFindMeClick make through it are skipped.
     */
    private var contract: MarkAttendanceContract? = null

    /**
     * Done flags for each slot. checkin/checkOut cover the regular shift and checkin1/checkOut1
     * the first half; checkResponse sets both pairs from the server's zero record.
     * checkin2/checkOut2 come from its one record. timeIn reads them to decide between check-in
     * and check-out.
     */
    var checkin = false
    var checkOut = false
    var checkin1 = false
    var checkOut1 = false
    var checkin2 = false
    var checkOut2 = false


    /**
     * Half-day choices for each slot, set by the onCheckedChangedHalfay handlers. timeIn sends the
     * selected slot's choice as "1" or "0" on check-out.
     */
    var checkBoxRegular = false
    var checkBoxMorning = false
    var checkBoxEvening = false

    /**
     * Attendance ids from the server, sent as the reference on check-out. They become an empty
     * string when their slot is not checked in.
     */
    var attendanceId: String? = null
    var attendanceId1: String? = null
    var attendanceId2: String? = null

    /**
     * Selected stockist visits. timeIn sends their chemistId values joined by commas.
     * updateButtonsNew enables check-in when the location is confirmed and this list is not empty.
     */
    var stockist = ArrayList<ChemistPojo>()
    var viewStockistLayoutVisbility: ObservableField<Boolean> = ObservableField(false)

    /**
     * Property initializers and init blocks run in declaration order. Fields declared below this
     * block, such as checkedAttendanceStatus and the meter fields, are therefore not yet set while
     * it runs and must not be read here.
     */
    init {
        rxPermissions = RxPermissions(context)
        disposable = CompositeDisposable()
        locationCallback = null
        viewModel =
            ViewModelProvider(context)[MALocallyVM::class.java]

        //Previous enabled time for check out
        val validate = isEveningTimeValid
        // Reading isEveningTimeValid above also loads shiftDetails from the cache. The shift label
        // block further down depends on that, so moving the read after that block would leave the
        // labels unset.
        if (!validate) {
            halfDayRegularIsEnable.set(true)
            halfDayShitAIsEnable.set(true)
            halfDayShitBIsEnable.set(true)
        } else {
            halfDayRegularIsEnable.set(false)
            halfDayShitAIsEnable.set(false)
            halfDayShitBIsEnable.set(false)
        }
        if (context is MarkAttendanceContract) contract =
            context
        // For a breaking shift, both halves take the session's route-plan requirement and the
        // single-shift route plan is hidden. Otherwise only the single shift row takes it.
        if (SessionPrefs.getInstance().isBreaking) {
            routePlanVisibleMorning.set(SessionPrefs.getInstance().isRoutePlanRequired)
            routePlanVisibleEvening.set(SessionPrefs.getInstance().isRoutePlanRequired)
            shiftisible.set(true)
            withoutshiftisible.set(false)
            routePlanVisible.set(false)
        } else {
            withoutshiftisible.set(true)
            routePlanVisible.set(SessionPrefs.getInstance().isRoutePlanRequired)
            shiftisible.set(false)
            routePlanVisibleMorning.set(false)
            routePlanVisibleEvening.set(false)
        }
        // The previous-day text is hidden on the previous-day screen and shown in every other
        // case.
        if ("Previous_DATE" == action) previousDayTextVisibility.set(false) else previousDayTextVisibility.set(
            true
        )

        // Non-null here only if isEveningTimeValid, read above, parsed the cached shift file.
        if (shiftDetails != null) {
            val isBreakingShift = SessionPrefs.getInstance().isBreaking
            if (isBreakingShift) {
                shiftTimeTextIIVisibility.set(true)
                shiftTypeText.set(": BREAKING SHIFT")
                // A range is shown only when both its start and its end are present. If either one
                // is missing, the label is ": NA".
                if (null != shiftDetails?.startTime) {
                    if (null != shiftDetails?.endTime) shiftTimeText.set(
                        ": "
                                + M.getFormattedTime(shiftDetails?.startTime) + " to "
                                + M.getFormattedTime(shiftDetails?.endTime)
                    ) else shiftTimeText.set(": NA")
                } else shiftTimeText.set(": NA")

                if (null != shiftDetails?.startTime2) {
                    if (null != shiftDetails?.endTime2) shiftTimeTextII.set(
                        ": "
                                + M.getFormattedTime(shiftDetails?.startTime2) + " to "
                                + M.getFormattedTime(shiftDetails?.endTime2)
                    ) else shiftTimeTextII.set(": NA")
                } else shiftTimeTextII.set(": NA")
            } else {
                shiftTimeTextIIVisibility.set(false)
                shiftTypeText.set(": REGULAR SHIFT")
                if (null != shiftDetails?.startTime) {
                    if (null != shiftDetails?.endTime) shiftTimeText.set(
                        ": "
                                + M.getFormattedTime(shiftDetails?.startTime) + " to "
                                + M.getFormattedTime(shiftDetails?.endTime)
                    ) else shiftTimeText.set(": NA")
                } else shiftTimeText.set(": NA")
            }
        }
        // Restores the done flags saved by earlier sessions. These checks only turn flags on;
        // onResume later replaces the flags with the server's values when online.
        if (SessionPrefs.getInstance().getCheckin()) {
            checkin = true
        }
        if (SessionPrefs.getInstance().getCheckOut()) {
            checkOut = true
        }
        if (SessionPrefs.getInstance().getCheckin1()) {
            checkin1 = true
        }
        if (SessionPrefs.getInstance().getCheckOut1()) {
            checkOut1 = true
        }
        if (SessionPrefs.getInstance().getCheckin2()) {
            checkin2 = true
        }
        if (SessionPrefs.getInstance().getCheckOut2()) {
            checkOut2 = true
        }
    }

    /**
     * Shows or hides the selected-stockist section. checkResponse calls it according to whether
     * the server returned stockist visits.
     */
    fun viewSelectedStockistsLayoutVisbility(isView: Boolean) {
        if (isView) {
            viewStockistLayoutVisbility.set(true)
        } else {
            viewStockistLayoutVisbility.set(false)
        }
    }

    /**
     * True once the current time is later than today's shift end. Every read reloads the cached
     * shift file and refreshes shiftDetails. The end comes from endTime for a regular shift and
     * from the running half for a breaking shift, via checkCurrentShift. 18:00 is used when the
     * details are missing or endTime is empty or unparsable. Example: with endTime "17:30:00" it
     * returns true at 17:45 and false at 16:00.
     */
    private val isEveningTimeValid: Boolean
        get() {
            // Load the cached shift details
            val shiftFile = File(File(context.cacheDir, "json"), "shift_list.json")
            // Gson reads the cached ShiftModel. A missing file, a read error or bad JSON is logged
            // and leaves loaded as null.
            val gson = GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().create()
            var loaded: ShiftModel? = null
            var stream: InputStream? = null
            try {
                stream = FileInputStream(shiftFile)
                // StandardCharsets exists from API 19. Older versions name the charset as a
                // string, which selects the same UTF-8 decoding.
                val reader = if (Build.VERSION.SDK_INT >= 19) {
                    InputStreamReader(stream, StandardCharsets.UTF_8)
                } else {
                    InputStreamReader(stream, "UTF-8")
                }
                loaded = gson.fromJson(reader, object : TypeToken<ShiftModel>() {}.type)
                reader.close()
            } catch (e: FileNotFoundException) {
                Log.e("CacheManagerNew", "loadJson, FileNotFoundException e: '$e'")
            } catch (e: IOException) {
                Log.e("CacheManagerNew", "loadJson, IOException e: '$e'")
            } catch (e: JsonParseException) {
                Log.e("CacheManagerNew", "loadJson, JsonParseException e: '$e'")
            } finally {
                try {
                    stream?.close()
                } catch (e: IOException) {
                    Log.e("CacheManagerNew", "loadJson, finally, e: '$e'")
                }
            }
            shiftDetails = loaded

            // Starts from the current date and time with the hour, minute and second fields
            // cleared. The branches below then set the hour and minute of the cut-off.
            val calender = Calendar.getInstance()
            calender.clear(Calendar.HOUR_OF_DAY)
            calender.clear(Calendar.MINUTE)
            calender.clear(Calendar.SECOND)

            if (shiftDetails != null) {
                if (SessionPrefs.getInstance().isBreaking) {
                    checkCurrentShift(calender)
                } else {
                    if (!TextUtils.isEmpty(shiftDetails?.endTime)) {
                        try {
                            val format = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                            val date1 = format.parse(shiftDetails?.endTime)
                            val mCal = Calendar.getInstance()
                            mCal.time = date1
                            val hour = mCal[Calendar.HOUR_OF_DAY]
                            val minute = mCal[Calendar.MINUTE]
                            // Only the hour and minute are copied, so any seconds in endTime are
                            // ignored: "17:30:45" gives a cut-off of 17:30.
                            calender[Calendar.HOUR_OF_DAY] = hour
                            calender[Calendar.MINUTE] = minute
                        } catch (e: Exception) {
                            // Falls back to 18:00 when endTime cannot be parsed with the HH:mm:ss
                            // pattern.
                            calender[Calendar.HOUR_OF_DAY] = 18
                            calender[Calendar.MINUTE] = 0
                            calender[Calendar.SECOND] = 0

                            Log.e(TAG, "shiftDetails: ", e)
                        }
                    } else {
                        calender[Calendar.HOUR_OF_DAY] = 18
                        calender[Calendar.MINUTE] = 0
                        calender[Calendar.SECOND] = 0
                    }
                }
            } else {
                calender[Calendar.HOUR_OF_DAY] = 18
                calender[Calendar.MINUTE] = 0
                calender[Calendar.SECOND] = 0
            }
            // Date().time is the current instant. It must be strictly later than the cut-off for
            // the result to be true.
            val currentTimeStamp = calender.time.time
            return Date().time > currentTimeStamp
        }

    /**
     * For a breaking shift, finds the half that contains the current time. It parses each start
     * and end on today's date and writes that half's end hour and minute into calender. Example:
     * with halves 09:00–13:00 and 14:00–18:00, at 15:00 the first test fails and the second sets
     * 18:00. If now falls in neither half, calender is left as it came. A null time is joined as
     * the text "null", so its parse fails, and that failure is caught and printed.
     */
    private fun checkCurrentShift(calender: Calendar) {
        try {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val todayDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            val date1 = format.parse(todayDate + " " + shiftDetails?.startTime)
            val date2 = format.parse(todayDate + " " + shiftDetails?.endTime)
            val date3 = format.parse(todayDate + " " + shiftDetails?.startTime2)
            val date4 = format.parse(todayDate + " " + shiftDetails?.endTime2)
            // Both bounds are exclusive, so the exact start or end instant matches neither half.
            if (date1.before(Date()) && date2.after(Date())) {
                if (!TextUtils.isEmpty(shiftDetails?.endTime)) {
                    try {
                        val format1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        val date = format1.parse(todayDate + " " + shiftDetails?.endTime)
                        val mCal = Calendar.getInstance()
                        mCal.time = date
                        val hour = mCal[Calendar.HOUR_OF_DAY]
                        val minute = mCal[Calendar.MINUTE]
                        calender[Calendar.HOUR_OF_DAY] = hour
                        calender[Calendar.MINUTE] = minute
                    } catch (e: Exception) {
                        calender[Calendar.HOUR_OF_DAY] = 18
                        calender[Calendar.MINUTE] = 0
                        calender[Calendar.SECOND] = 0

                        Log.e(TAG, "shiftDetails: ", e)
                    }
                } else {
                    calender[Calendar.HOUR_OF_DAY] = 18
                    calender[Calendar.MINUTE] = 0
                    calender[Calendar.SECOND] = 0
                }
            } else if (date3.before(Date()) && date4.after(Date())) {
                if (!TextUtils.isEmpty(shiftDetails?.endTime2)) {
                    try {
                        val format1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        val date = format1.parse(todayDate + " " + shiftDetails?.endTime2)
                        val mCal = Calendar.getInstance()
                        mCal.time = date
                        val hour = mCal[Calendar.HOUR_OF_DAY]
                        val minute = mCal[Calendar.MINUTE]
                        calender[Calendar.HOUR_OF_DAY] = hour
                        calender[Calendar.MINUTE] = minute
                    } catch (e: Exception) {
                        calender[Calendar.HOUR_OF_DAY] = 18
                        calender[Calendar.MINUTE] = 0
                        calender[Calendar.SECOND] = 0

                        Log.e(TAG, "shiftDetails: ", e)
                    }
                } else {
                    calender[Calendar.HOUR_OF_DAY] = 18
                    calender[Calendar.MINUTE] = 0
                    calender[Calendar.SECOND] = 0
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Work area chosen on screen, for example "field". An empty string means nothing is chosen,
     * and onTimeInClick treats that as missing for the build that checks it.
     */
    val checkedAttendanceStatus = ObservableField("")
    val checkedFieldWorkStatus = ObservableField("")
    /**
     * Changing the work area clears the mode of transport, so a choice made under another area is
     * not sent.
     */
    fun onAttendanceStatusChange(status: String) {
        checkedAttendanceStatus.set(status)
        checkedFieldWorkStatus.set("")
    }

    fun onFieldWorkChange(status: String) {
        checkedFieldWorkStatus.set(status)
    }

    /**
     * Read from the session once, when the view model is created. It does not follow later changes
     * to the session.
     */
    val meterReadingEnabled = ObservableField(SessionPrefs.getInstance().hasPermissionReading())
    val meterReadingInViewEnabled = ObservableField(false)
    val meterReadingOutViewEnabled = ObservableField(false)
    /**
     * The meterAdd flags allow adding a reading photo until that check-in or check-out is done.
     * meterReadingIn/OutViewEnabled show the view button once the server has returned an
     * attachment.
     */
    val meterAddInReadingEnabled = ObservableField(false)
    val meterAddOutReadingEnabled = ObservableField(false)
    val meterReading = ObservableField("")
    val meterReadingOut = ObservableField("")
    /**
     * Attachments set from the server reply in checkResponse. Their ids go with the check-in and
     * check-out calls in timeIn.
     */
    var meterReadingInAttachment: Attachment? = null
    var meterReadingOutAttachment: Attachment? = null
    /**
     * Requests storage permission, then opens the back camera for the check-in meter photo.
     * clickedButton is set to CHECK_IN_METER before the camera opens. If permission is denied, a
     * toast is shown and nothing else changes.
     */
    fun onAddCheckInMeter() {
        disposable.add(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe({ aBoolean: Boolean ->
                if (aBoolean) {
                    clickedButton = ClickedButton.CHECK_IN_METER
                    dispatchTakePictureIntent(false)
                } else {
                    Toast.makeText(context, "Write storage permission denied", Toast.LENGTH_SHORT)
                        .show()
                }
            }) { throwable ->
                L.e(
                    TAG, "onTimeInClick: rxPermissions.request ",
                    throwable
                )
            })
    }

    /**
     * Same flow as onAddCheckInMeter, except that clickedButton becomes CHECK_OUT_METER.
     */
    fun onAddCheckOutMeter() {
        disposable.add(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe({ aBoolean: Boolean ->
                if (aBoolean) {
                    clickedButton = ClickedButton.CHECK_OUT_METER
                    dispatchTakePictureIntent(false)
                } else {
                    Toast.makeText(context, "Write storage permission denied", Toast.LENGTH_SHORT)
                        .show()
                }
            }) { throwable ->
                L.e(
                    TAG, "onTimeInClick: rxPermissions.request ",
                    throwable
                )
            })
    }

    /**
     * Shows the check-in meter photo in the shared popup layout with its address and time sections
     * hidden. With no attachment, both the text and the image are hidden. The dialog is not
     * cancelable, so only the two close controls dismiss it.
     */
    fun onViewCheckInMeter() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_new_meeting_time)
        dialog.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT

        val tvTitle = dialog.findViewById<TextView>(R.id.title)
        val close = dialog.findViewById<ImageView>(R.id.close)
        val closeButton = dialog.findViewById<MaterialButton>(R.id.closee)
        val addressParent = dialog.findViewById<LinearLayout>(R.id.addressParent)
        val timeParent = dialog.findViewById<LinearLayout>(R.id.timeParent)
        val attachmentText = dialog.findViewById<TextView>(R.id.textAttachment)
        val imageView = dialog.findViewById<ImageView>(R.id.imageView)

        addressParent.hide()
        timeParent.hide()

        //MR attachment
        if (meterReadingInAttachment?.attachment != null) {
            attachmentText.visibility = View.VISIBLE
            imageView.visibility = View.VISIBLE
            attachmentText.text = "Checkin"
            GlideApp.with(context)
                .load(meterReadingInAttachment?.attachment)
                .centerCrop()
                .into(imageView)
        } else {
            attachmentText.text = "No meter reading attachment"
            attachmentText.visibility = View.GONE
            imageView.visibility = View.GONE
        }

        tvTitle.text = "Meter reading attachment"
        close.setOnClickListener { dialog.dismiss() }
        closeButton.setOnClickListener { dialog.dismiss() }

        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Same popup as onViewCheckInMeter, filled from the check-out attachment.
     */
    fun onViewCheckOutMeter() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_new_meeting_time)
        dialog.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT

        val tvTitle = dialog.findViewById<TextView>(R.id.title)
        val addressParent = dialog.findViewById<LinearLayout>(R.id.addressParent)
        val timeParent = dialog.findViewById<LinearLayout>(R.id.timeParent)
        val close = dialog.findViewById<ImageView>(R.id.close)
        val closeButton = dialog.findViewById<MaterialButton>(R.id.closee)
        val attachmentText = dialog.findViewById<TextView>(R.id.textAttachment)
        val imageView = dialog.findViewById<ImageView>(R.id.imageView)

        timeParent.hide()
        addressParent.hide()
        //MR attachment
        if (meterReadingOutAttachment?.attachment != null) {
            attachmentText.visibility = View.VISIBLE
            imageView.visibility = View.VISIBLE
            attachmentText.text = "Checkout"
            GlideApp.with(context)
                .load(meterReadingOutAttachment?.attachment)
                .centerCrop()
                .into(imageView)
        } else {
            attachmentText.text = "No meter reading attachment"
            attachmentText.visibility = View.GONE
            imageView.visibility = View.GONE
        }

        tvTitle.text = "Meter reading attachment"
        close.setOnClickListener { dialog.dismiss() }
        closeButton.setOnClickListener { dialog.dismiss() }

        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Online, asks the server for the user's status on date and rebuilds every done flag, id and
     * attachment from the reply, then calls updateButtonsNew. Offline, it restores the flags saved
     * in SessionPrefs instead. isRefreshing stays on while the call runs and is cleared on both
     * response and failure.
     */
    private fun checkResponse(date: String) {
        if (NetworkUtils.isConnectionAvailable(context, false)) {
            isRefreshing.set(true)
            APIService.employeeApi.checkStatus(SessionPrefs.getInstance().userId, date)
                .enqueue(object : Callback<CheckResponse> {
                    override fun onResponse(
                        call: Call<CheckResponse?>,
                        response: Response<CheckResponse?>
                    ) {
                        // A null body shows a generic snackbar and leaves every flag as it was.
                        val res = response.body()
                        if (res != null) {
                            val zero = res.zero
                            if (zero != null) {
                                // The zero record drives both the regular slot and the first half,
                                // so they share one attendance id and one check-out flag. Only the
                                // regular flags are saved to SessionPrefs here.
                                if (zero.check_in.equals("1", ignoreCase = true)) {
                                    checkin = true
                                    SessionPrefs.getInstance().setCheckin(true)
                                    checkin1 = true
                                    attendanceId = zero.attendance_id!!
                                    attendanceId1 = zero.attendance_id!!
                                    checkOut = (zero.check_out.equals("1", ignoreCase = true))
                                    SessionPrefs.getInstance().setCheckOut(checkOut)
                                    checkOut1 = (zero.check_out.equals("1", ignoreCase = true))
                                    if (zero.stockist_visits.isNullOrEmpty()) {
                                        viewSelectedStockistsLayoutVisbility(false)
                                    } else {
                                        // Each refresh adds only the visits not already in the
                                        // list, so repeated refreshes add no duplicates and a
                                        // stockist pick made since is kept.
                                        stockist.addAll(zero.stockist_visits.filter { visit ->
                                            stockist.none { it.chemistId == visit.chemistId }
                                        })
                                        viewSelectedStockistsLayoutVisbility(true)
                                    }
                                    // Puts the server's meter reading and status choices back on
                                    // the form. Null status values become empty strings.
                                    meterReading.set(zero.meter_reading)
                                    checkedAttendanceStatus.set(zero.attendance_status ?: "")
                                    checkedFieldWorkStatus.set(zero.field_work ?: "")
                                    // Only the first attachment of each list is kept, and an empty
                                    // list clears the earlier attachment and hides its view
                                    // button.
                                    if(!zero.checkin_attachments.isNullOrEmpty()) {
                                        meterReadingInAttachment  =zero.checkin_attachments!!.first()
                                        meterReadingInViewEnabled.set(true)
                                    }
                                    else{
                                        meterReadingInAttachment=null
                                        meterReadingInViewEnabled.set(false)
                                    }
                                    if(!zero.checkout_attachments.isNullOrEmpty()) {
                                        meterReadingOutAttachment  =zero.checkout_attachments!!.first()
                                        meterReadingOutViewEnabled.set(true)
                                    }
                                    else{
                                        meterReadingOutAttachment=null
                                        meterReadingOutViewEnabled.set(false)
                                    }
                                } else {
                                    checkin = false
                                    SessionPrefs.getInstance().setCheckin(false)
                                    checkin1 = false
                                    routePlan.set(null)
                                    attendanceId = ""
                                    attendanceId1 = ""
                                    routePlanMorning.set(null)
                                    checkOut = false
                                    SessionPrefs.getInstance().setCheckOut(false)
                                    checkOut1 = false
                                }
                            } else {
                                checkin = false
                                SessionPrefs.getInstance().setCheckin(false)
                                checkin1 = false
                                attendanceId = ""
                                attendanceId1 = ""
                                checkOut = false
                                SessionPrefs.getInstance().setCheckOut(false)
                                checkOut1 = false
                                routePlan.set(null)
                                routePlanMorning.set(null)
                            }
                            // The one record drives only the second half of a breaking shift, and
                            // none of its flags are saved to SessionPrefs.
                            val one = res.one
                            if (one != null) {
                                if (one.check_in.equals("1", ignoreCase = true)) {
                                    checkin2 = true
                                    attendanceId2 = one.attendance_id!!
                                    checkOut2 = (one.check_out.equals("1", ignoreCase = true))
                                } else {
                                    routePlanEvening.set(null)
                                    checkin2 = false
                                    attendanceId2 = ""
                                    checkOut2 = false
                                }
                            } else {
                                routePlanEvening.set(null)
                                checkin2 = false
                                attendanceId2 = ""
                                checkOut2 = false
                            }
                            updateButtonsNew()
                        } else {
                            SnackBarUtils.show(view, "Unknown error occurred")
                        }
                        isRefreshing.set(false)
                    }

                    // IO errors are only logged. Any other failure shows its message in a
                    // snackbar.
                    override fun onFailure(call: Call<CheckResponse?>, t: Throwable) {
                        if (t is IOException) {
                            Log.e(TAG, t.message, t)
                        } else {
                            SnackBarUtils.show(view, t.localizedMessage)
                        }
                        isRefreshing.set(false)
                    }
                })
        } else {
            // Offline, these checks only move flags from false to true, so a flag set earlier in
            // this session is never cleared here.
            if (SessionPrefs.getInstance().getCheckin()) {
                checkin = true
            }
            if (SessionPrefs.getInstance().getCheckOut()) {
                checkOut = true
            }
            if (SessionPrefs.getInstance().getCheckin1()) {
                checkin1 = true
            }
            if (SessionPrefs.getInstance().getCheckOut1()) {
                checkOut1 = true
            }
            if (SessionPrefs.getInstance().getCheckin2()) {
                checkin2 = true
            }
            if (SessionPrefs.getInstance().getCheckOut2()) {
                checkOut2 = true
            }
            updateButtonsNew()
        }
    }

    /**
     * Refreshes the buttons from the current flags, then hands map setup to the contract, if there
     * is one.
     */
    fun init() {
        updateButtonsNew()
        contract?.initMap()
    }

    /**
     * Returns true when the working-radius feature is off or its radius is zero or less. Otherwise
     * it compares LocationUtils.distance from the stored working point with workingRadius. A
     * missing or unparsable stored coordinate counts as 0.0. Example: with radius 200, a distance
     * of 150 gives true and 250 gives false.
     */
    private fun checkDistance(currentLat: Double, currentLon: Double): Boolean {
        if (SessionPrefs.getInstance().isWorkingRadius && SessionPrefs.getInstance()
                .isWorkingRadius
            && SessionPrefs.getInstance().workingRadius > 0
        ) {
            val workingLat =
                SessionPrefs.getInstance().workingLat?.toDoubleOrNull() ?: 0.0
            val workingLon =
                SessionPrefs.getInstance().workingLon?.toDoubleOrNull() ?: 0.0

            val distance =
                LocationUtils.distance(currentLat, currentLon, workingLat, workingLon)

            return distance <= SessionPrefs.getInstance().workingRadius
        }
        return true
    }

    /**
     * Starts the map, shows progress, places the last known location, and builds the callback
     * through which later updates reach updateLocationUI. The callback must exist before updates
     * are registered with it, so the contract call comes last.
     */
    @SuppressLint("MissingPermission")
    fun initMap() {
        val mapFragment =
            context.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // getMapAsync calls onMapReady later. Until then, updateLocationUI ignores every location.
        mapFragment.getMapAsync(this)
        progressVisible.set(true)
        fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(context)
        // The last known location can be null, in which case updateLocationUI returns at once.
        // Progress is hidden when the task completes, whatever the outcome.
        val loc = fusedLocationProviderClient?.lastLocation
        if (loc != null) {
            val task = loc.addOnSuccessListener(context) { location: Location? ->
                updateLocationUI(
                    location
                )
            }
            val task1 = task?.addOnCompleteListener(context) {
                progressVisible.set(
                    false
                )
            }
            task1?.addOnFailureListener(context) { e: Exception ->
                Log.e(
                    TAG,
                    "onFailure: ",
                    e
                )
            }
        }
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                super.onLocationResult(locationResult)
                if (locationResult == null) return
                for (location in locationResult.locations) {
                    updateLocationUI(location)
                }
            }
        }
        contract?.createLocationRequest()
    }

    /**
     * Asks for high-accuracy updates every 10 s, and no more often than every 2 s, and checks the
     * device's location settings. When the settings can be fixed, the system dialog opens with
     * request code 789, and its result goes to the activity.
     */
    @SuppressLint("RestrictedApi", "MissingPermission")
    fun createLocationRequest() {
        val locationRequest = LocationRequest()
        locationRequest.interval = UPDATE_INTERVAL
        locationRequest.fastestInterval = FASTEST_INTERVAL
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        val builder =
            LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val client = LocationServices.getSettingsClient(context)
        val task = client.checkLocationSettings(builder.build())

        task.addOnSuccessListener(context) { locationSettingsResponse: LocationSettingsResponse? -> }
            .addOnFailureListener(
                context
            ) { e: Exception ->
                if (e is ResolvableApiException) {
                    try {
                        e.startResolutionForResult(context, REQUEST_CHECK_SETTINGS)
                    } catch (e1: IntentSender.SendIntentException) {
                        e1.printStackTrace()
                    }
                }
            }
            .addOnCanceledListener(
                context
            ) { Log.e(TAG, "onCanceled") }
        task.addOnCompleteListener {
            Log.i(
                TAG,
                "Location Setting Request complete."
            )
        }
        // Removes any earlier registration of the same callback first, so repeated calls keep a
        // single active registration.
        onDestroy()

        // Looper.myLooper() delivers the updates on the looper of the calling thread.
        fusedLocationProviderClient?.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.myLooper()
        )
    }

    /**
     * Stops location updates for the current callback. createLocationRequest also calls it before
     * registering again.
     */
    fun onDestroy() {
        fusedLocationProviderClient?.removeLocationUpdates(locationCallback)
    }

    /**
     * Ignores locations until the map is ready or when the location is null. Otherwise it redraws
     * a single marker, moves the camera there, updates isInsideWorkingLocation and resolves an
     * address for timeIn. Every callback update passes through here, so the map is cleared and the
     * geocoder queried once per location.
     */
    private fun updateLocationUI(location: Location?) {
        if (googleMap == null || location == null) return
        googleMap?.clear()
        val cameraPosition: CameraPosition
        val latLng = LatLng(location.latitude, location.longitude)
        Log.d(TAG, "LatLon: " + location.latitude + ":" + location.longitude)

        // Geofencing applies only when the session value is exactly "1". Any other value counts
        // the user as inside.
        var isGeoFenceEnabled = if (SessionPrefs.getInstance().isGeoFence == "1"){
            checkDistance(location.latitude, location.longitude)
        } else{
            true
        }

        isInsideWorkingLocation.set(isGeoFenceEnabled)

        googleMap?.addMarker(MarkerOptions().position(latLng).title("Your Location"))
        googleMap?.moveCamera(CameraUpdateFactory.newLatLng(latLng))
        // Zoom level 19 with no tilt and no bearing, animated after the instant move above.
        cameraPosition = CameraPosition(latLng, 19f, 0f, 0f)
        googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        val geocoder = Geocoder(context, Locale.getDefault())
        try {
            // subscribeOn makes fromCallable run the reverse geocoding on an IO thread, so
            // setAddress is also called there. Only the empty success handler and the logging
            // error handler run on the main thread.
            val subscribe = Observable.fromCallable {
                val addresses =
                    geocoder.getFromLocation(
                        location.latitude,
                        location.longitude,
                        1
                    )
                // Only the first match is used. When nothing matches, the previous address and
                // fullAddress stay in place.
                if (addresses != null && addresses.size > 0)
                    setAddress(addresses[0])
            }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({ }
                ) { throwable: Throwable ->
                    Log.e(
                        TAG,
                        throwable.localizedMessage,
                        throwable
                    )
                }
            disposable.add(subscribe)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Maps the done flags onto the observable button state and recomputes the half-day flags. Last
     * of all, it re-enables check-in when the location is confirmed and at least one stockist is
     * selected. Later blocks overwrite routePlanActive: with checkin true and checkOut false it
     * ends true, because the check-out block runs after the check-in block.
     */
    internal fun updateButtonsNew() {
        meterAddInReadingEnabled.set(!checkin)
        meterAddOutReadingEnabled.set(!checkOut)
        if (checkin) {
            timeIn.set(true)
            timeInActive.set(true)
            timeOut.set(true)
            timeInText.set("Success")
            routePlanActive.set(false)
            meterAddInReadingEnabled.set(false)
        } else {
            timeInActive.set(false)
            timeOut.set(false)
            timeInText.set(null)
            timeOutText.set(null)
            routePlanActive.set(true)
            meterAddInReadingEnabled.set(true)
        }
        if (checkOut) {
            timeOut.set(true)
            timeOutActive.set(true)
            timeOutText.set("Success")
            routePlanActive.set(false)
            meterAddOutReadingEnabled.set(false)
        } else {
            timeOutActive.set(false)
            timeOutText.set(null)
            routePlanActive.set(true)
            meterAddOutReadingEnabled.set(true)
        }
        // In both branches below, the first-half route plan is left inactive here;
        // onCheckedChanged is what turns it on.
        if (checkin1) {
            timeInMorning.set(true)
            timeInActiveMorning.set(true)
            timeInTextMorning.set("Success")
        } else {
            timeInMorning.set(false)
            timeInActiveMorning.set(false)
            timeInTextMorning.set(null)
        }
        if (checkOut1) {
            timeOutMorning.set(true)
            timeOutActiveMorning.set(true)
            timeOutTextMorning.set("Success")
            routePlanActiveMorning.set(false)
        } else {
            timeOutMorning.set(false)
            timeOutActiveMorning.set(false)
            timeOutTextMorning.set(null)
            routePlanActiveMorning.set(false)
        }
        if (checkin2) {
            timeInEvening.set(true)
            timeInActiveEvening.set(true)
            timeInTextEvening.set("Success")
        } else {
            timeInEvening.set(false)
            timeInActiveEvening.set(false)
            timeInTextEvening.set(null)
        }
        if (checkOut2) {
            timeOutEvening.set(true)
            timeOutActiveEvening.set(true)
            timeOutTextEvening.set("Success")
            routePlanActiveEvening.set(false)
        } else {
            timeOutEvening.set(false)
            timeOutActiveEvening.set(false)
            timeOutTextEvening.set(null)
            routePlanActiveEvening.set(false)
        }
        //Previous enabled time for check out
        val validate = isEveningTimeValid
        // Reads the shift file again, so the half-day flags follow the current time on every
        // refresh.
        if (!validate) {
            halfDayRegularIsEnable.set(true)
            halfDayShitAIsEnable.set(true)
            halfDayShitBIsEnable.set(true)
        } else {
            halfDayRegularIsEnable.set(false)
            halfDayShitAIsEnable.set(false)
            halfDayShitBIsEnable.set(false)
        }
        // This override comes last, so it wins over the timeIn and routePlanActive values set
        // above.
        if (checkBox.get() == true && stockist.size > 0) {
            timeIn.set(true)
            routePlanActive.set(true)
        }
    }

    /**
     * Opens the same screen again in previous-day mode.
     */
    fun previuousDayAttendance() {
        MarkAttendanceActivity.startToMarkPreviousDayAttendance(context)
    }

    /**
     * Absolute path of the last file made for the camera. createImageFile sets it just before the
     * capture intent is sent.
     */
    var mCurrentPhotoPath: String? = null
    /**
     * Slot picked by the last click handler. timeIn reads it to choose which flags, id, half-day
     * choice and route plan to use, and NULL means the regular shift. Each handler sets it early,
     * so it can change even when the click is then rejected.
     */
    var shiftType: ShiftType? = null
        private set
    /**
     * Creates an empty file in the ChaseApp/.Attendance folder under the app's external Pictures
     * directory. Its name is JPEG_, then the current time as yyyyMMdd_HHmmss, then _.jpg. It
     * throws if the file cannot be made, and dispatchTakePictureIntent catches that.
     */
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir =
            File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ChaseApp/.Attendance")
        storageDir.mkdirs()
        val file = File(storageDir, "$imageFileName.jpg")
        file.createNewFile()
        mCurrentPhotoPath = file.absolutePath
        return file
    }

    /**
     * Opens the camera only if some app handles image capture and the file could be made. The
     * photo is written to that file through the FileProvider authority, which has to match the one
     * declared for the app. The facing extra is only a hint that camera apps may ignore. Face
     * photos use the default front camera and meter photos pass false for the back camera. The
     * result returns to the activity with request code 333.
     */
    private fun dispatchTakePictureIntent(openFrontCamera: Boolean = true) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(context.packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: Exception) {
                L.e(TAG, "dispatchTakePictureIntent ", ex)
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                val photoURI = FileProvider.getUriForFile(
                    context, "cylanor.chase.employee.fileProvider", photoFile
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                takePictureIntent.putExtra(
                    "android.intent.extras.CAMERA_FACING",
                    if (openFrontCamera)
                        Camera.CameraInfo.CAMERA_FACING_FRONT
                    else
                        Camera.CameraInfo.CAMERA_FACING_BACK
                )
                context.startActivityForResult(takePictureIntent, 333)
            }
        }
    }

    /**
     * Checks a regular-shift check-out in this order: time rules, meter reading, meter photo,
     * already done, finished breaking halves, location confirmed, route plan, and the early-leave
     * half-day rule. It then takes a face photo or calls timeIn directly.
     */
    fun onTimeOutClick() {
        // When M.canCheckoutAttendance() is false, the click goes on only while the half-day
        // option is enabled, which is before the shift end.
        if (!M.canCheckoutAttendance()){
            if(!halfDayRegularIsEnable.get()!!){
                return
            }
        }

        if (meterReadingEnabled.get() == true && checkedAttendanceStatus.get() == "field") {
            if (TextUtils.isEmpty(meterReadingOut.get())) {
                SnackBarUtils.show(view, "Please write meter reading")
                return
            } else if (!meterReadingOut.get().isNullOrEmpty()) {
                // Unparsable readings count as 0, and the check-out reading must be strictly
                // greater. Example: a check-in of 1200 with a check-out of 1200 is rejected, while
                // 1250 passes.
                val meterReadingIn = meterReading.get()?.toFloatOrNull() ?: 0f
                val meterReadingOut = this.meterReadingOut.get()?.toFloatOrNull() ?: 0f

                if (meterReadingOut <= meterReadingIn) {
                    SnackBarUtils.show(view, "Check-out meter reading can not be smaller or equals to Check-in meter reading!")
                    return
                }
            }
        }

        // In field work a check-out meter photo is required, whether or not meter reading is
        // enabled.
        if (meterReadingOutViewEnabled.get() == false && checkedAttendanceStatus.get() == "field") {
            SnackBarUtils.show(view, "Please attach meter reading")
            return
        }
        shiftType = ShiftType.NULL
        if (timeOutActive.get() == true) {
            return
        }
        // For a breaking shift, a finished half also blocks the regular check-out.
        if (SessionPrefs.getInstance()
                .isBreaking && timeOutActiveMorning.get() == true
        ) {
            return
        }
        if (SessionPrefs.getInstance()
                .isBreaking && timeOutActiveEvening.get() == true
        ) {
            return
        }
        if (checkBox.get() != true) {
            SnackBarUtils.show(view, "Please confirm your location.")
            return
        }
        if (routePlanVisible.get() == true && TextUtils.isEmpty(routePlan.get())) {
            SnackBarUtils.show(view, "Enter your Route plan.")
            return
        }
        // Before the shift end, check-out needs the regular half-day box ticked.
        if (!this.isEveningTimeValid && !checkBoxRegular) {  //Previous enabled time for check out
            SnackBarUtils.show(view, "You are leaving before time.You must check halfday option.")
            return
        }
        // With face validation, the camera opens once storage permission is granted. Without it,
        // timeIn runs at once with no attachment. An error from the permission request is dropped
        // here without any message.
        if (SessionPrefs.getInstance().isFaceValidation) {
            disposable.add(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe({ aBoolean: Boolean ->
                    if (aBoolean) {
                        clickedButton = ClickedButton.CHECK_OUT
                        dispatchTakePictureIntent()
                    } else {
                        Toast.makeText(
                            context,
                            "Write storage permission denied",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }, { })
            )
        } else {
            timeIn(null)
        }
    }

    /**
     * Check-out for the first half of a breaking shift. It has no meter or work-area checks and
     * uses checkBoxMorning for the early-leave rule.
     */
    fun onTimeOutClickMorning() {
        shiftType = ShiftType.MORNING
        if (timeOutActiveMorning.get() == true) {
            return
        }
        if (checkBox.get() != true) {
            SnackBarUtils.show(view, "Please confirm your location.")
            return
        }
        if (routePlanVisibleMorning.get() == true && TextUtils.isEmpty(routePlanMorning.get())) {
            SnackBarUtils.show(view, "Enter your Today's Route plan.")
            return
        }
        if (!this.isEveningTimeValid && !checkBoxMorning) {  //Previous enabled time for check out
            SnackBarUtils.show(view, "You are leaving before time.You must check halfday option.")
            return
        }
        if (SessionPrefs.getInstance().isFaceValidation) {
            disposable.add(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe({ aBoolean: Boolean ->
                    if (aBoolean) {
                        clickedButton = ClickedButton.CHECK_OUT
                        dispatchTakePictureIntent()
                    } else {
                        Toast.makeText(
                            context,
                            "Write storage permission denied",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }, { })
            )
        } else {
            timeIn(null)
        }
    }

    /**
     * Check-out for the second half of a breaking shift. It has no meter or work-area checks and
     * uses checkBoxEvening for the early-leave rule.
     */
    fun onTimeOutClickEvening() {
        shiftType = ShiftType.EVENING
        if (timeOutActiveEvening.get() == true) {
            return
        }
        if (checkBox.get() != true) {
            SnackBarUtils.show(view, "Please confirm your location.")
            return
        }
        if (routePlanVisibleEvening.get() == true && TextUtils.isEmpty(routePlanEvening.get())) {
            SnackBarUtils.show(view, "Enter your Today's Route plan.")
            return
        }
        if (!this.isEveningTimeValid && !checkBoxEvening) {  //Previous enabled time for check out
            SnackBarUtils.show(view, "You are leaving before time.You must check halfday option.")
            return
        }
        if (SessionPrefs.getInstance().isFaceValidation) {
            disposable.add(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe({ aBoolean: Boolean ->
                    if (aBoolean) {
                        clickedButton = ClickedButton.CHECK_OUT
                        dispatchTakePictureIntent()
                    } else {
                        Toast.makeText(
                            context,
                            "Write storage permission denied",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }, { })
            )
        } else {
            timeIn(null)
        }
    }

    /**
     * Checks a regular check-in in this order: the attendance window; for one build, the work area
     * and transport; meter reading for two- and four-wheelers in field work; meter photo; already
     * done; location confirmed; route plan. It then takes a face photo or calls timeIn.
     */
    fun onTimeInClick() {
        if (!M.canMarkAttendance())
            return

        // These two checks apply only when the build's application id equals this exact string.
        if (BuildConfig.APPLICATION_ID == "cylanor.my.ichhapurti.tracker" && checkedAttendanceStatus.get() == "") {
            SnackBarUtils.show(view, "Please select work area")
            return
        }

        if (BuildConfig.APPLICATION_ID == "cylanor.my.ichhapurti.tracker" && checkedAttendanceStatus.get() == "field") {
            if (BuildConfig.APPLICATION_ID == "cylanor.my.ichhapurti.tracker" && checkedFieldWorkStatus.get() == "") {
                SnackBarUtils.show(view, "Please select mode of transportation")
                return
            }
        }

        // A written reading is required only for two_wheeler and four_wheeler. Any other mode
        // passes with the reading empty.
        if (meterReadingEnabled.get() == true && checkedAttendanceStatus.get() == "field") {
            if ((checkedFieldWorkStatus.get() == "two_wheeler" || checkedFieldWorkStatus.get() == "four_wheeler") && TextUtils.isEmpty(
                    meterReading.get()
                )
            ) {
                SnackBarUtils.show(view, "Please write meter reading")
                return
            }
        }

        if (meterReadingInViewEnabled.get() == false && checkedAttendanceStatus.get() == "field") {
            SnackBarUtils.show(view, "Please attach meter reading")
            return
        }
        shiftType = ShiftType.NULL
        if (timeInActive.get() == true) {
            return
        }
        if (checkBox.get() != true) {
            SnackBarUtils.show(view, "Please confirm your location.")
            return
        }
        if (routePlanVisible.get() == true && TextUtils.isEmpty(routePlan.get())) {
            SnackBarUtils.show(view, "Enter your Today's Route plan.")
            return
        }
        if (SessionPrefs.getInstance().isFaceValidation) {
            disposable.add(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe({ aBoolean: Boolean ->
                    if (aBoolean) {
                        clickedButton = ClickedButton.CHECK_IN
                        dispatchTakePictureIntent()
                    } else {
                        Toast.makeText(
                            context,
                            "Write storage permission denied",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }, { throwable ->
                    L.e(
                        TAG,
                        "onTimeInClick: rxPermissions.request ",
                        throwable
                    )
                })
            )
        } else {
            timeIn(null)
        }
    }

    /**
     * Check-in for the first half. It is refused on the previous-day screen and has no
     * attendance-window or meter checks.
     */
    fun onTimeInClickMorning() {
        if ("Previous_DATE".equals(action, ignoreCase = true)) {
            SnackBarUtils.show(view, context.getString(R.string.cant_checkin), "Ok")
            return
        }
        shiftType = ShiftType.MORNING
        if (timeInActiveMorning.get() == true) {
            return
        }
        if (checkBox.get() != true) {
            SnackBarUtils.show(view, "Please confirm your location.")
            return
        }
        if (routePlanVisibleMorning.get() == true && TextUtils.isEmpty(routePlanMorning.get())) {
            SnackBarUtils.show(view, "Enter your Today's Route plan.")
            return
        }
        if (SessionPrefs.getInstance().isFaceValidation) {
            disposable.add(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe({ aBoolean: Boolean ->
                    if (aBoolean) {
                        clickedButton = ClickedButton.CHECK_IN
                        dispatchTakePictureIntent()
                    } else {
                        Toast.makeText(
                            context,
                            "Write storage permission denied",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }, { throwable ->
                    L.e(
                        TAG,
                        "onTimeInClick: rxPermissions.request ",
                        throwable
                    )
                })
            )
        } else {
            timeIn(null)
        }
    }

    /**
     * Check-in for the second half. It is refused on the previous-day screen and has no
     * attendance-window or meter checks.
     */
    fun onTimeInClickEvening() {
        if ("Previous_DATE".equals(action, ignoreCase = true)) {
            SnackBarUtils.show(view, context.getString(R.string.cant_checkin), "Ok")
            return
        }
        shiftType = ShiftType.EVENING
        if (timeInActiveEvening.get() == true) {
            return
        }
        if (checkBox.get() != true) {
            SnackBarUtils.show(view, "Please confirm your location.")
            return
        }
        if (routePlanVisibleEvening.get() == true && TextUtils.isEmpty(routePlanEvening.get())) {
            SnackBarUtils.show(view, "Enter your Today's Route plan.")
            return
        }
        if (SessionPrefs.getInstance().isFaceValidation) {
            disposable.add(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe({ aBoolean: Boolean ->
                    if (aBoolean) {
                        clickedButton = ClickedButton.CHECK_IN
                        dispatchTakePictureIntent()
                    } else {
                        Toast.makeText(
                            context,
                            "Write storage permission denied",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }, { throwable ->
                    L.e(
                        TAG,
                        "onTimeInClick: rxPermissions.request ",
                        throwable
                    )
                })
            )
        } else {
            timeIn(null)
        }
    }

    /**
     * Records which of the four actions opened the camera. Each handler sets it just before
     * calling dispatchTakePictureIntent.
     */
    var clickedButton: ClickedButton? = null
    /**
     * Ticking half-day counts only after the regular check-in, and then it enables check-out.
     * Unticking, or ticking before check-in, clears the choice and disables the check-out button.
     */
    fun onCheckedChangedHalfayRegular(
        cb: CompoundButton,
        checked: Boolean
    ) {
        if (checked && checkin) {
            checkBoxRegular = true
            timeOut.set(true)
        } else {
            checkBoxRegular = false
            timeOut.set(false)
        }
    }

    /**
     * Same rule as the regular half-day box, applied to the first half through checkin1 and
     * timeOutMorning.
     */
    fun onCheckedChangedHalfayShiftA(
        cb: CompoundButton,
        checked: Boolean
    ) {
        if (checked && checkin1) {
            checkBoxMorning = true
            timeOutMorning.set(true)
        } else {
            checkBoxMorning = false
            timeOutMorning.set(false)
        }
    }

    /**
     * Same rule as the regular half-day box, applied to the second half through checkin2 and
     * timeOutEvening.
     */
    fun onCheckedChangedHalfayShiftB(
        cb: CompoundButton,
        checked: Boolean
    ) {
        if (checked && checkin2) {
            checkBoxEvening = true
            timeOutEvening.set(true)
        } else {
            checkBoxEvening = false
            timeOutEvening.set(false)
        }
    }

    /**
     * Handles the location confirmation box. Ticking it enables every check-in button. For slots
     * already checked in, it also enables check-out after the shift end, or before it when
     * half-day is enabled. Route plans stay editable only for slots not yet checked out. Unticking
     * disables every check-in, check-out and route-plan control.
     */
    fun onCheckedChanged(compoundButton: CompoundButton, checked: Boolean) {
        checkBox.set(checked)
        if (checked) {
            timeIn.set(true)
            timeInMorning.set(true)
            timeInEvening.set(true)
            if (!checkin) {
                routePlanActive.set(true)
            } else {
                // For the regular slot, check-out is enabled here only after the shift end.
                // Otherwise timeOut keeps whatever the half-day tick set.
                if (halfDayRegularIsEnable.get() == false) {
                    timeOut.set(true)
                }
                routePlanActive.set(false)
            }
            if (!checkin1) {
                routePlanActiveMorning.set(true)
            } else {
                // Reads the shift file again for each half that is checked in.
                if (isEveningTimeValid) {
                    timeOutMorning.set(true)
                } else {
                    if (halfDayShitAIsEnable.get() == false) {
                        timeOutMorning.set(false)
                    } else {
                        timeOutMorning.set(true)
                    }
                }
                routePlanActiveMorning.set(false)
            }
            if (!checkin2) {
                routePlanActiveEvening.set(true)
            } else {
                if (isEveningTimeValid) {
                    timeOutEvening.set(true)
                } else {
                    if (halfDayShitBIsEnable.get() == false) {
                        timeOutEvening.set(false)
                    } else {
                        timeOutEvening.set(true)
                    }
                }
                routePlanActiveEvening.set(false)
            }
            // These checks run after the check-in ones and overwrite their route-plan values, so
            // the final state depends only on the check-out flags. Example: a slot checked in but
            // not yet out ends with its route plan active.
            if (!checkOut) {
                routePlanActive.set(true)
            } else {
                routePlanActive.set(false)
            }

            if (!checkOut1) {
                routePlanActiveMorning.set(true)
            } else {
                routePlanActiveMorning.set(false)
            }

            if (!checkOut2) {
                routePlanActiveEvening.set(true)
            } else {
                routePlanActiveEvening.set(false)
            }
        } else {
            timeOut.set(false)
            timeOutMorning.set(false)
            timeOutEvening.set(false)
            timeIn.set(false)
            timeInMorning.set(false)
            timeInEvening.set(false)
            routePlanActive.set(false)
            routePlanActiveMorning.set(false)
            routePlanActiveEvening.set(false)
        }
    }

    /**
     * Keeps the map and locks scrolling and zooming, so the view stays on the position set by
     * updateLocationUI.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.uiSettings.setScrollGesturesEnabled(false)
        googleMap.uiSettings.setZoomGesturesEnabled(false)
    }

    /**
     * Sends check-out when the chosen shift is already checked in, otherwise check-in; offline it
     * keeps it on the device. It does nothing if no address has been resolved yet.
     */
    fun timeIn(attachment: String?) {
        // Online, a null address ends the call without any message.
        val userId = SessionPrefs.getInstance().userId
        if (NetworkUtils.isConnectionAvailable(context, true)) {
            // Example: stockists with chemistId 4 and 9 give "4,9", and an empty list gives an
            // empty string.
            val stockistIds = stockist.joinToString(separator = ",") { it.chemistId.toString() }
            if (address != null) {
                // A slot already checked in means a check-out. The call stops here when
                // M.canCheckoutAttendance() refuses, before any progress dialog is shown.
                if ((shiftType == ShiftType.MORNING && checkin1 || shiftType == ShiftType.EVENING && checkin2 || shiftType == ShiftType.NULL && checkin) && !M.canCheckoutAttendance())
                    return
                // The progress dialog is shown before the request and handed to the callback
                // together with this view model.
                val progressDialog = LPLUtils.showProgress(context)
                var refElement: String? = null
                val latitude = address?.latitude.toString()
                val longitude = address?.longitude.toString()
                val shiftid = SessionPrefs.getInstance().shiftid
                var routePlans: String?
                var checkOtherIn: Boolean
                // Picks the selected slot's id, half-day choice and route plan. NULL, or any other
                // value, uses the regular slot.
                when (shiftType) {
                    ShiftType.MORNING -> {
                        refElement = attendanceId1
                        checkOtherIn = checkBoxMorning
                        routePlans = routePlanMorning.get()
                    }
                    ShiftType.EVENING -> {
                        refElement = attendanceId2
                        checkOtherIn = checkBoxEvening
                        routePlans = routePlanEvening.get()
                    }
                    else -> {
                        refElement = attendanceId
                        checkOtherIn = checkBoxRegular
                        routePlans = routePlan.get()
                    }
                }
                Log.i(TAG, "routePlans = $routePlans , shiftid = $shiftid")
                // Check-out sends the slot's attendance id as the reference, the half-day choice
                // as "1" or "0", the stockist ids and the check-out meter data.
                if (shiftType == ShiftType.MORNING && checkin1 || shiftType == ShiftType.EVENING && checkin2 || shiftType == ShiftType.NULL && checkin) {
                    if (!M.canCheckoutAttendance())
                        return
                    APIService.employeeApi.checkOutApi(
                        refElement,
                        fullAddress.get(),
                        latitude,
                        longitude,
                        attachment ?: "",
                        if (routePlans.isNullOrEmpty()) "" else routePlans,
                        if (!checkOtherIn) "0" else "1",
                        if (TextUtils.isEmpty(stockistIds)) "" else stockistIds,
                        meterReadingOutAttachment?.id,
                        meterReadingOut.get(),
                        checkedAttendanceStatus.get(),
                        checkedFieldWorkStatus.get()
                    ).enqueue(
                        CheckOutCallback(
                            progressDialog,
                            this
                        )
                    )
                } else {
                    // Check-in sends the user id and the shift id and type from the session, along
                    // with the check-in meter data. refElement reaches CheckInCallback inside an
                    // ObjectRef.
                    if (!M.canMarkAttendance())
                        return
                    APIService.employeeApi
                        .markAttendanceApi(
                            userId,
                            fullAddress.get(),
                            latitude,
                            longitude,
                            attachment ?: "",
                            shiftid,
                            SessionPrefs.getInstance().shiftType,
                            if (routePlans.isNullOrEmpty()) "" else routePlans,
                            if (TextUtils.isEmpty(stockistIds)) "" else stockistIds,
                            meterReadingInAttachment?.id,
                            meterReading.get(),
                            checkedAttendanceStatus.get(),
                            checkedFieldWorkStatus.get()
                        ).enqueue(
                            CheckInCallback(
                                progressDialog,
                                this,
                                Ref.ObjectRef<String>().apply { element = refElement }
                            )
                        )
                }
            }
        } else if (address != null) {
            // Offline, the attendance waits on the device; MyBroadcastReceiver sends it once the
            // connection is back.
            val isCheckOut = shiftType == ShiftType.MORNING && checkin1 ||
                    shiftType == ShiftType.EVENING && checkin2 || shiftType == ShiftType.NULL && checkin
            // The local record's last field is true for a check-in and false for a check-out,
            // using the same slot rule as the online path.
            val routePlans = when (shiftType) {
                ShiftType.MORNING -> routePlanMorning.get()
                ShiftType.EVENING -> routePlanEvening.get()
                else -> routePlan.get()
            }
            viewModel?.addAttendanceToDb(
                LocalAttendance(
                    null, userId, fullAddress.get(), address?.latitude.toString(),
                    address?.longitude.toString(), attachment, SessionPrefs.getInstance().shiftid,
                    SessionPrefs.getInstance().shiftType, routePlans, !isCheckOut
                )
            ) {}
        }
    }

    /**
     * Keeps the address and joins all its lines with commas into fullAddress; for example, two
     * lines give "line0,line1". It runs on the IO thread when called from updateLocationUI.
     */
    private fun setAddress(address: Address?) {
        this.address = address
        if (address != null) {
            try {
                val addressStrings = arrayOfNulls<String>(
                    address.maxAddressLineIndex + 1
                )
                var i = 0
                val len = addressStrings.size
                // maxAddressLineIndex is -1 when there are no lines, which gives an empty array.
                // The loop is guarded for that case, and fullAddress then becomes an empty string.
                if (len > 0) do {
                    addressStrings[i] = address.getAddressLine(i++)
                } while (i < len)
                val s = TextUtils.join(",", addressStrings)
                fullAddress.set(s)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            SnackBarUtils.show(view, "Unable to locate you")
        }
    }

    /**
     * Passes the click to the activity through the contract. It does nothing when there is no
     * contract.
     */
    fun findMe() {
        contract?.onFindMeClick()
    }

    /**
     * Opens stockist selection in selection mode, starting from an empty list.
     */
    fun selectStockists() {
        AddSSActivity.selectStockist(context, ArrayList(), true)
    }

    /**
     * Opens the chosen stockists in view mode. When none are chosen, it shows a toast instead.
     */
    fun viewSelectedStockists() {
        if (stockist.isEmpty()) {
            Toast.makeText(context, "Add stockist to view", Toast.LENGTH_SHORT).show()
            return
        }
        AddSSActivity.selectStockist(context, stockist, false)
    }

    /**
     * Re-centres the map on the last known location. If initMap has not yet created the client,
     * map setup starts instead. Progress is hidden 3 seconds after the task completes, on success
     * and on failure alike.
     */
    @SuppressLint("MissingPermission")
    fun onFindMeClick() {
        progressVisible.set(true)
        if (fusedLocationProviderClient != null) {
            val task = fusedLocationProviderClient?.lastLocation
            if (task != null) {
                val task1 = task.addOnFailureListener(context) { e: Exception ->
                    L.e(
                        TAG,
                        "onFindMeClick: ",
                        e
                    )
                    SnackBarUtils.show(view, e.localizedMessage)
                }
                val task2 = task1?.addOnSuccessListener(context) { location ->
                    updateLocationUI(
                        location
                    )
                }
                task2?.addOnCompleteListener(context) {
                    // Handler() binds to the current thread's looper. Listeners registered with
                    // the activity run on the main thread, so the delayed hide runs there.
                    Handler().postDelayed({
                        progressVisible.set(
                            false
                        )
                    }, 3000)
                }
            }
        } else {
            contract?.initMap()
        }
    }

    /**
     * Refreshes the server status for yesterday on the previous-day screen and for today
     * otherwise.
     */
    fun onResume() {
        checkResponse(if ("Previous_DATE" == action) M.yesterdayDate() else M.todayDate())
    }

    /**
     * Returns the time 7 hours 40 minutes from now, in epoch milliseconds. Called at 09:00, it
     * gives the instant for 16:40 the same day.
     */
    internal fun checkoutMsForIchhapurti(): Long {
        val calender = Calendar.getInstance()
        calender.add(Calendar.HOUR, 7)
        calender.add(Calendar.MINUTE, 40)
        return calender.time.time
    }

    /**
     * Sends ACTION_MARK_ATTENDANCE, with no extras, to any registered receiver.
     */
    private fun sendAttendanceBroadcast() {
        val intent = Intent(ACTION_MARK_ATTENDANCE)
        context.sendBroadcast(intent)
    }

    /**
     * title carries the shift-type constant of each half. NULL has an empty title and stands for
     * the regular shift.
     */
    enum class ShiftType(val title: String) {
        MORNING(
            Constants.SHIFT_TYPE_MORNING
        ),
        EVENING(
            Constants.SHIFT_TYPE_EVENING
        ),
        NULL("");
    }

    /**
     * Which action opened the camera: a face photo for check-in or check-out, or a meter photo for
     * either.
     */
    enum class ClickedButton {
        CHECK_IN, CHECK_OUT, CHECK_IN_METER, CHECK_OUT_METER
    }

    /**
     * The two intervals are in milliseconds. REQUEST_CHECK_SETTINGS is the request code for the
     * location settings dialog.
     */
    companion object {
        private const val TAG = "MarkAttendanceVM"
        private const val UPDATE_INTERVAL = 10000L
        private const val FASTEST_INTERVAL = 2000L
        private const val REQUEST_CHECK_SETTINGS = 789
        /**
         * Full action string sent by sendAttendanceBroadcast. A receiver has to filter on this
         * exact value.
         */
        const val ACTION_MARK_ATTENDANCE =
            "cylanor.chase.employee.vmClasses.MarkAttendanceVM.ACTION_MARK_ATTENDANCE"
    }
}
