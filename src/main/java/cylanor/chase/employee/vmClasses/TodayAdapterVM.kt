/*
 * Backs one row of a data-bound appointment or status list. It turns an AppointmentList record,
 * the screen's action string and the signed-in role into observable flags that the layout binds
 * to. All flags are computed once in the constructor, so reassigning model later does not
 * recompute them. The check-in and check-out handlers share one path: checkLocation supplies a
 * Location, Geocoder turns it into an address string, and an employee API call posts it. Results
 * appear as toasts or snackbars, and each success is broadcast through EventBus. Every Rx
 * subscription goes into the caller's CompositeDisposable, so clearing it drops any request still
 * in flight.
 */
package cylanor.chase.employee.vmClasses

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.fenvezo.core.utils.LPLUtils.hideProgress
import com.fenvezo.core.utils.LPLUtils.showProgress
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import cylanor.chase.employee.App
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.DailyReportActivity
import cylanor.chase.employee.activities.FeedbackFormActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.AppointmentList
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.M.getFormattedDate
import cylanor.chase.employee.utils.M.getFormattedTime
import cylanor.chase.employee.utils.M.isTimeNull
import cylanor.chase.employee.utils.SessionPrefs

/**
 * The context must be an AppCompatActivity, because the RxPermissions field casts it during
 * construction and checkLocation casts it to Activity for its listeners; any other Context throws
 * ClassCastException. A non-null date marks the row as read-only for the action-based branches,
 * and userId is only forwarded when the card is opened.
 */
class TodayAdapterVM(private val context: Context,
                     var model: AppointmentList?,
                     private val action: String?,
                     date: String?,
                     private val root: View?,
                     private val userId: String?,
                     private val disposable: CompositeDisposable) : BaseObservable() {

    /**
     * Set to true only for a non-admin row under the appointment action. It also decides whether
     * checkinTime or status_checkin_time drives checkintimeVisible further down.
     */
    val isAppointment = ObservableField<Boolean>(false)
    val checkinVisible = ObservableField<Boolean>(false)
    val checkOutVisible = ObservableField<Boolean>(false)
    val statusCheckOutVisible = ObservableField<Boolean>(false)
    val statusCheckInVisible = ObservableField<Boolean>(false)
    val updateStatusVisible = ObservableField<Boolean>(false)
    val checkintimeVisible = ObservableField<Boolean>(false)
    val statusVisible = ObservableField<Boolean>(false)
    /**
     * Starts true and is switched off for admins, sub-admins, rows opened with a date, and the
     * check-in, daily status and not-visited actions.
     */
    val enabled = ObservableField<Boolean>(true)
    val enabledTime = ObservableField<Boolean>(true)
    /**
     * Ends up true only for non-admin status rows, or non-admin appointment rows whose nextDate is
     * the current day. Admin rows force it back to false at the end of init.
     */
    private val linearEnable = ObservableField<Boolean>(false)
    /**
     * The "Company" default is replaced straight away in init by the formatted title_name string.
     */
    val adminType = ObservableField<String>("Company")
    private val fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * Built from the activity once, so permission requests from this row go through that activity.
     */
    private val rxPermissions: RxPermissions = RxPermissions(context as AppCompatActivity)

    init {
        this.fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
        // The session's admin type is formatted into title_name first. The three institute types
        // below replace it and are matched ignoring case, so "student" and "STUDENT" both give
        // "Student Name". A null or unknown institute_type keeps the formatted title.
        adminType.set(context.getString(R.string.title_name, SessionPrefs.instance.adminType))
        if ("Institute".equals(model?.institute_type, true)) {
            adminType.set("Institute Name")
        } else if ("Student".equals(model?.institute_type, true)) {
            adminType.set("Student Name")
        } else if ("Consultant".equals(model?.institute_type, true)) {
            adminType.set("Consultancy Name")
        }
        // This check compares with ==, so it is case-sensitive, unlike the later action checks.
        // The meeting time can be edited only on appointment rows where isTimeNull(nextTime) is
        // false.
        if ("cylanor.my.employee.tracker.vmClasses.TodayAppntmntVM.ACTION_APPOINTMENT" == action) {
            if (isTimeNull(model?.nextTime)) {
                enabledTime.set(false)
            } else {
                enabledTime.set(true)
            }
        } else {
            enabledTime.set(false)
        }
        // Admins and sub-admins get a read-only row, and none of the action branches run for them.
        // This leaves isAppointment false, so their check-in time visibility always follows
        // status_checkin_time.
        if (SessionPrefs.instance.isAdmin || SessionPrefs.instance.isSubAdmin) {
            updateStatusVisible.set(false)
            enabled.set(false)
        } else {
            enabled.set(true)
            updateStatusVisible.set(true)
            // Each status button stays visible while isTimeNull holds for its stored time. Once
            // the server holds a time, that button is hidden.
            if (isTimeNull(model?.status_checkout_time)) {
                statusCheckOutVisible.set(true)
            } else {
                statusCheckOutVisible.set(false)
            }
            if (isTimeNull(model?.status_checkin_time)) {
                statusCheckInVisible.set(true)
            } else {
                statusCheckInVisible.set(false)
            }
            if ("cylanor.my.employee.tracker.vmClasses.TodayAppntmntVM.ACTION_APPOINTMENT".equals(action, ignoreCase = true)) {
                isAppointment.set(true)
                // When a date was passed in, editing stays off. Only rows built with a null date
                // can show the check-in and check-out buttons.
                if (date != null) {
                    enabled.set(false)
                    updateStatusVisible.set(false)
                } else {
                    enabled.set(true)
                    updateStatusVisible.set(true)
                    if (isTimeNull(model?.checkinTime)) {
                        checkinVisible.set(true)
                    } else {
                        checkinVisible.set(false)
                    }
                    if (isTimeNull(model?.checkout_time)) {
                        checkOutVisible.set(true)
                    } else {
                        checkOutVisible.set(false)
                    }
                }
                try {
                    if (!SessionPrefs.instance.isAdmin && !SessionPrefs.instance.isSubAdmin) {
                        // A null or unparseable nextDate throws here and is swallowed by the inner
                        // catch, which leaves linearEnable at its earlier false value.
                        try {
                            // The pattern parses a value such as year-month-day to local midnight
                            // of that day. The clear and set calls below turn today into local
                            // midnight too, so equals on the two Date values holds only when
                            // nextDate is the current day.
                            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            val dateAppointment = sdf.parse(model?.nextDate)
                            val today = Calendar.getInstance()
                            val year = today.get(Calendar.YEAR)
                            val month = today.get(Calendar.MONTH)
                            val day = today.get(Calendar.DAY_OF_MONTH)
                            // clear() is needed because getInstance() carries the current hours,
                            // minutes and millis. Without it, today.time would never equal a
                            // midnight value parsed from nextDate.
                            today.clear()
                            today.set(year, month, day)
                            linearEnable.set(dateAppointment == today.time)
                        } catch (e: Exception) {
                        }

                    } else {
                        linearEnable.set(false)
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

            } else if ("cylanor.my.employee.tracker.vmClasses.TodayAppntmntVM.ACTION_STATUS".equals(action, ignoreCase = true)) {
                // Status rows never show the appointment check-in or check-out buttons, but their
                // linear section is always enabled for non-admins.
                isAppointment.set(false)
                linearEnable.set(true)
                checkinVisible.set(false)
                checkOutVisible.set(false)
                if (date != null) {
                    enabled.set(false)
                    updateStatusVisible.set(false)
                } else {
                    enabled.set(true)
                    updateStatusVisible.set(true)
                }
            } else if ("cylanor.my.employee.tracker.vmClasses.TodayAppntmntVM.ACTION_CHECKIN".equals(action, ignoreCase = true)) {
                // The check-in, daily status and not-visited actions all give the same read-only
                // row. An action matching none of the branches keeps enabled true and
                // updateStatusVisible true, as set above.
                enabled.set(false)
                updateStatusVisible.set(false)
            } else if ("DailyStatusActivity".equals(action, ignoreCase = true)) {
                enabled.set(false)
                updateStatusVisible.set(false)
            } else if ("cylanor.my.employee.tracker.vmClasses.TodayAppntmntVM.ACTION_NOT_VISITED".equals(action, ignoreCase = true)) {
                enabled.set(false)
                updateStatusVisible.set(false)
            }
        }
        // The check-in time label reads checkinTime for appointment rows and status_checkin_time
        // for every other row. In both cases the label shows only when isTimeNull is false.
        if (isAppointment.get() == true) {
            if (isTimeNull(model?.checkinTime)) {
                checkintimeVisible.set(false)
            } else {
                checkintimeVisible.set(true)
            }
        } else {
            if (isTimeNull(model?.status_checkin_time)) {
                checkintimeVisible.set(false)
            } else {
                checkintimeVisible.set(true)
            }
        }

        // A null or empty status hides the status control. In that case onClickStatus is never
        // reachable from the layout.
        if (!TextUtils.isEmpty(model?.status)) {
            statusVisible.set(true)
        } else {
            statusVisible.set(false)
        }
        // This runs last so that the admin restriction wins over whatever the appointment branch
        // set.
        if (SessionPrefs.instance.isAdmin || SessionPrefs.instance.isSubAdmin) {
            linearEnable.set(false)
        }
    }

    /**
     * Does nothing when model is null. Otherwise it opens the feedback form or the daily report
     * view for the row.
     */
    fun onCardClick() {
        model?.let {
            // The match against "feedback" is case-sensitive. Any other type, including null,
            // opens the report view with the screen's action and userId.
            if ("feedback".equals(model?.type)) {
                FeedbackFormActivity.updateAppt(context, it)
            } else {
                DailyReportActivity.startView(context, model, action, null, userId)
            }
        }
    }

    /**
     * Opens the report editor for this row. Nothing happens when model is null.
     */
    fun onUpdateClick() {
        model?.let { DailyReportActivity.start(context, it) }
    }

    /**
     * Calls the callback at most once, and only when a location is actually available. When the
     * location lookup fails, the user sees a toast and the callback is skipped.
     */
    @SuppressLint("MissingPermission")
    private fun checkLocation(location: (location: Location) -> Unit) {
        // A cached App.location skips both the permission request and the fused provider. The
        // callback then runs synchronously on the calling thread.
        if (App.location == null) {
            disposable.add(rxPermissions.request(
                    Manifest.permission.ACCESS_FINE_LOCATION).subscribe({
                // The listeners are tied to the activity so that they are removed when it stops.
                // lastLocation can succeed with a null value, and that case is reported to the
                // user like a failure.
                fusedLocationProviderClient.lastLocation
                        .addOnSuccessListener(context as Activity) { loc: Location? ->
                            if (loc != null) {
                                location(loc)
                            } else {
                                Toast.makeText(context, "Unable to locate you", Toast.LENGTH_SHORT).show()
                            }
                        }
                        .addOnCompleteListener(context) { }
                        .addOnFailureListener(context) { e ->
                            Log.e("TodayAdapterVM", "onFailure: ", e)
                            Toast.makeText(context, "Unable to locate you", Toast.LENGTH_SHORT).show()
                        }
            }, {}))
        } else {
            location(App.location!!)
        }
    }

    /**
     * Sends the status check-out with the device's current address and coordinates. On success it
     * signals EventBus so that listeners can refresh.
     */
    fun onStatusCheckoutClick() {
        // If model is null, id stays an empty string, and the request is still sent with that
        // empty id.
        var id: String? = ""
        model?.let {
            id = it.id
        }
        checkLocation { location ->
            val latitude = location.latitude
            val longitude = location.longitude
            val geocoder = Geocoder(context)
            // The progress dialog is shown before geocoding. Every exit path below, whether
            // success, API error, missing address or exception, hides it again.
            val progress = showProgress(context)
            try {
                // getFromLocation blocks on the thread running the location callback. It can throw
                // IOException, which is caught at the end of this block.
                val addresses = geocoder.getFromLocation(latitude, longitude, 1)
                if (addresses != null && addresses.size > 0) {
                    val fetchedAddress = addresses[0]
                    if (fetchedAddress != null) {
                        try {
                            // maxAddressLineIndex is the highest line index, hence the + 1. For
                            // example, an index of 1 gives two slots, and the lines are joined as
                            // "line0,line1". An index of -1 gives an empty array and an empty
                            // address string.
                            val strAddress = arrayOfNulls<String>(fetchedAddress.maxAddressLineIndex + 1)
                            for (i in 0..fetchedAddress.maxAddressLineIndex) {
                                strAddress[i] = fetchedAddress.getAddressLine(i)
                            }
                            val currentLoc = TextUtils.join(",", strAddress)
                            // The coordinates are sent as strings built by concatenation; for
                            // example, 12.5 becomes "12.5". The network call runs on the io
                            // scheduler, and its results come back on the main thread.
                            disposable.add(APIService.employeeApi.particularStatusCheckOut(id, currentLoc, "" + latitude, "" + longitude, SessionPrefs.instance.userId)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(Consumer { baseResponse ->
                                        hideProgress(progress)
                                        // Only a success value of "1", compared ignoring case,
                                        // counts as success. The server message is shown either
                                        // way.
                                        if (baseResponse != null) {
                                            if ("1".equals(baseResponse.success, ignoreCase = true)) {
                                                Toast.makeText(context, baseResponse.message, Toast.LENGTH_SHORT).show()
                                                // The check-in status event is sent only after a
                                                // successful response.
                                                EventBus.instance.sendCheckInStatus()
                                            } else {
                                                Toast.makeText(context, baseResponse.message, Toast.LENGTH_SHORT).show()
                                            }
                                        } else {
                                            Toast.makeText(context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show()
                                        }
                                    }, Consumer { throwable ->
                                        hideProgress(progress)
                                        // With a null root, errors hide the progress dialog but
                                        // show no message. An IOException maps to the no-internet
                                        // string; any other error shows its localized message.
                                        root?.let {
                                            if (throwable is IOException) {
                                                Snackbar.make(it, R.string.no_internet, Snackbar.LENGTH_SHORT).show()
                                            } else {
                                                Snackbar.make(it, "" + throwable.localizedMessage, Snackbar.LENGTH_SHORT).show()
                                            }
                                        }
                                    }))
                        } catch (e: Exception) {
                            // This catches failures while building the address or subscribing. The
                            // exception text is shown to the user directly.
                            hideProgress(progress)
                            Toast.makeText(context, "" + e, Toast.LENGTH_SHORT).show()
                            e.printStackTrace()
                        }

                    } else {
                        hideProgress(progress)
                        Toast.makeText(context, "Unable to find your current position", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    hideProgress(progress)
                    Toast.makeText(context, "Unable to locate your position", Toast.LENGTH_SHORT).show()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                hideProgress(progress)
            }
        }
    }

    /**
     * Follows the same location, geocoding and API pipeline as onStatusCheckoutClick, but posts to
     * particularCheckOut.
     */
    fun onCheckOutClick() {
        var id: String? = ""
        model?.let {
            id = it.id
        }
        checkLocation { location ->
            val latitude = location.latitude
            val longitude = location.longitude
            val geocoder = Geocoder(context)
            val progress = showProgress(context)
            try {
                val addresses = geocoder.getFromLocation(latitude, longitude, 1)
                if (addresses != null && addresses.size > 0) {
                    val fetchedAddress = addresses[0]
                    if (fetchedAddress != null) {
                        try {
                            val strAddress = arrayOfNulls<String>(fetchedAddress.maxAddressLineIndex + 1)
                            for (i in 0..fetchedAddress.maxAddressLineIndex) {
                                strAddress[i] = fetchedAddress.getAddressLine(i)
                            }
                            val currentLoc = TextUtils.join(",", strAddress)
                            disposable.add(APIService.employeeApi.particularCheckOut(id, currentLoc, "" + latitude, "" + longitude, SessionPrefs.instance.userId)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(Consumer { baseResponse ->
                                        hideProgress(progress)
                                        if (baseResponse != null) {
                                            if ("1".equals(baseResponse.success, ignoreCase = true)) {
                                                Toast.makeText(context, baseResponse.message, Toast.LENGTH_SHORT).show()
                                                // The event name is the same one used by the
                                                // check-in paths, so listeners are notified through
                                                // sendCheckInStatus for check-outs as well.
                                                EventBus.instance.sendCheckInStatus()
                                            } else {
                                                Toast.makeText(context, baseResponse.message, Toast.LENGTH_SHORT).show()
                                            }
                                        } else {
                                            Toast.makeText(context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show()
                                        }
                                    }, Consumer { throwable ->
                                        hideProgress(progress)
                                        root?.let {
                                            if (throwable is IOException) {
                                                Snackbar.make(it, R.string.no_internet, Snackbar.LENGTH_SHORT).show()
                                            } else {
                                                Snackbar.make(it, "" + throwable.localizedMessage, Snackbar.LENGTH_SHORT).show()
                                            }
                                        }
                                    }))
                        } catch (e: Exception) {
                            hideProgress(progress)
                            Toast.makeText(context, "" + e, Toast.LENGTH_SHORT).show()
                            e.printStackTrace()
                        }

                    } else {
                        hideProgress(progress)
                        Toast.makeText(context, "Unable to find your current position", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    hideProgress(progress)
                    Toast.makeText(context, "Unable to locate your position", Toast.LENGTH_SHORT).show()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                hideProgress(progress)
            }
        }
    }

    /**
     * Opens a map app at the stored check-in coordinates through a geo: URI.
     */
    fun onMapIconClick() {
        //open intent to see location
        val latitude = model?.checkin_latitude

        val longitude = model?.checkin_longitude

        // Both values are passed as text, so latitude "12.9" and longitude "77.5" give
        // "geo:12.9,77.5". A null or empty latitude, or a longitude of exactly "0", opens nothing.
        if (!TextUtils.isEmpty(latitude) && !"0".equals(longitude, ignoreCase = true)) {
            val geoUri = String.format(Locale.ENGLISH, "geo:%s,%s", latitude, longitude)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(geoUri))
            try {
                // If no installed app handles geo: URIs, startActivity throws. That exception is
                // caught and only logged.
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same as onMapIconClick, but uses the stored check-out coordinates.
     */
    fun onMapIconOutClick() {
        //open intent to see location
        val latitude = model?.checkout_latitude
        val longitude = model?.checkout_longitude
        if (!TextUtils.isEmpty(latitude) && !"0".equals(longitude, ignoreCase = true)) {
            val geoUri = String.format(Locale.ENGLISH, "geo:%s,%s", latitude, longitude)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(geoUri))
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Posts the appointment check-in through the shared location and geocoding path. Unlike the
     * check-out handlers, the outer catch here takes any Exception, and a null response shows the
     * unexpected_error string.
     */
    fun onCheckIn() {
        var id: String? = ""
        model?.let {
            id = it.id
        }
        checkLocation { location ->
            System.out.print(location)
            val latitude = location.latitude
            val longitude = location.longitude
            val geocoder = Geocoder(context)
            val progress = showProgress(context)
            try {
                val addresses = geocoder.getFromLocation(latitude, longitude, 1)
                if (addresses != null && addresses.size > 0) {
                    val fetchedAddress = addresses[0]
                    if (fetchedAddress != null) {
                        try {
                            val strAddress = arrayOfNulls<String>(fetchedAddress.maxAddressLineIndex + 1)
                            for (i in 0..fetchedAddress.maxAddressLineIndex) {
                                strAddress[i] = fetchedAddress.getAddressLine(i)
                            }
                            val currentLoc = TextUtils.join(",", strAddress)

                            disposable.add(APIService.employeeApi.particularCheckIn(id, currentLoc, "" + latitude, "" + longitude, SessionPrefs.instance.userId)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(Consumer { baseResponse ->
                                        hideProgress(progress)
                                        if (baseResponse != null) {
                                            if ("1".equals(baseResponse.success, ignoreCase = true)) {
                                                Toast.makeText(context, baseResponse.message, Toast.LENGTH_SHORT).show()
                                                EventBus.instance.sendCheckInStatus()
                                            } else {
                                                Toast.makeText(context, baseResponse.message, Toast.LENGTH_SHORT).show()
                                            }
                                        } else {
                                            // The check-out handlers use a literal message for a
                                            // null response; this one uses a string resource
                                            // instead.
                                            Toast.makeText(context, R.string.unexpected_error, Toast.LENGTH_SHORT).show()
                                        }
                                    }, Consumer { throwable ->
                                        hideProgress(progress)
                                        root?.let {
                                            if (throwable is IOException) {
                                                Snackbar.make(it, R.string.no_internet, Snackbar.LENGTH_SHORT).show()
                                            } else {
                                                Snackbar.make(it, "" + throwable.localizedMessage, Snackbar.LENGTH_SHORT).show()
                                            }
                                        }
                                    }))
                        } catch (e: Exception) {
                            hideProgress(progress)
                            Toast.makeText(context, "" + e, Toast.LENGTH_SHORT).show()
                            e.printStackTrace()
                        }

                    } else {
                        hideProgress(progress)
                        Toast.makeText(context, "Unable to find your current position", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    hideProgress(progress)
                    Toast.makeText(context, "Unable to locate your position", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // Any exception from geocoding hides the progress dialog. No message is shown to
                // the user.
                e.printStackTrace()
                hideProgress(progress)
            }
        }
    }

    /**
     * Builds a new status popup on each click. Nothing holds onto it, and either close control
     * dismisses it.
     */
    fun onClickStatus() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_status)
        if (dialog.window != null) {
            // The attributes object is changed in place to stretch the dialog across the screen
            // width.
            val lp = dialog.window!!.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
        }
        val status = dialog.findViewById<TextView>(R.id.status)
        val statusLabel = dialog.findViewById<TextView>(R.id.statusLabel)
        val close = dialog.findViewById<ImageView>(R.id.close)
        val closeDialog = dialog.findViewById<MaterialButton>(R.id.closeDialog)
        // Statuses are matched ignoring case. "Interested" shows the formatted meeting date and
        // time, "Not Interested" shows the reason, and "Registration Done" shows the package
        // amount.
        if ("Not Interested".equals(model?.status, true)) {
            statusLabel.text = model?.status
            status.text = String.format("Reason: %s", model?.reason)
        } else if ("Interested".equals(model?.status, true)) {
            statusLabel.text = model?.status
            status.text = String.format("Meeting Time: %s @ %s", getFormattedDate(model?.nextDate), getFormattedTime(model?.nextTime))
        } else if ("Registration Done".equals(model?.status, true)) {
            statusLabel.text = model?.status
            status.text = String.format("With INR %s", model?.packageAmount)
        } else {
            // For any other status, statusLabel keeps whatever text the layout gave it, and only
            // the body text changes.
            status.text = context.getString(R.string.status_not_available)
        }
        close.setOnClickListener { dialog.dismiss() }
        closeDialog.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
