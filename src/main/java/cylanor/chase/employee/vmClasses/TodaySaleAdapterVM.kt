/*
 * Backs one row of a sales list for data binding. The constructor turns the SaleListSub record,
 * the user's admin role and the screen's action string into observable flags that show or enable
 * the check-in, check-out, status and update controls. The click methods then act on the same
 * model: they open the view or update screens, open a map at the recorded check-in point, show a
 * status popup, or reverse-geocode App.location and post a check-in or check-out to the employee
 * API. Network calls run on the io scheduler and report back on the main thread. Their
 * subscriptions go into the CompositeDisposable passed in, so its owner decides when pending
 * requests are dropped.
 */
package cylanor.chase.employee.vmClasses

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.fenvezo.core.utils.LPLUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import cylanor.chase.employee.App
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.SalesTrackerActivity
import cylanor.chase.employee.activities.ViewSaleFormActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.BaseResponse
import cylanor.chase.employee.models.SaleListSub
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs

/**
 * Only whether date is null matters: a non-null date makes the appointment and status rows
 * read-only. root anchors the Snackbars shown on network failure.
 */
class TodaySaleAdapterVM(private val context: Context,
                         var model: SaleListSub?, private val action: String?,
                         date: String?, private val root: View,
                         private val disposable: CompositeDisposable) : BaseObservable() {


    /**
     * Every flag is settled once in init, and no method here changes it later, so a row's controls
     * reflect the model as it was when this object was built.
     */
    val checkinVisible = ObservableField(false)
    val checkOutVisible = ObservableField(false)
    val updateStatusVisible = ObservableField(false)
    val checkintimeVisible = ObservableField(false)
    val statusVisible = ObservableField(false)
    val enabled = ObservableField(true)
    val enabledTime = ObservableField(true)
    /**
     * Ends up true only for a non-admin, either on the status action or on the appointment action
     * when next_date is today.
     */
    val linearEnable = ObservableField(false)
    val adminType = ObservableField("Company")

    private var fusedLocationProviderClient: FusedLocationProviderClient? = null

    init {
        fusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(context)
        // The time control is enabled only when M.isTimeNull says next_time is present.
        if (M.isTimeNull(model?.next_time)) {
            enabledTime.set(false)
        } else {
            enabledTime.set(true)
        }
        // Admins and sub-admins never get edit or update controls. The role test at the end of
        // init repeats this to force linearEnable off, whatever the action branch chose.
        if (SessionPrefs.instance.isAdmin || SessionPrefs.instance.isSubAdmin) {

            updateStatusVisible.set(false)
            enabled.set(false)
        } else {

            enabled.set(true)
            updateStatusVisible.set(true)
            // Actions are matched ignoring case. A null action, or one that matches none of these
            // strings, leaves editing on from the lines above and keeps check-in and check-out
            // hidden.
            if ("cylanor.my.employee.tracker.vmClasses.TodayAppntmntVM.ACTION_APPOINTMENT".equals(action, ignoreCase = true)) {
                // Any non-null date turns editing off. Only with no date do the check-in and
                // check-out buttons appear, each while its own timestamp is still empty.
                if (date != null) {
                    enabled.set(false)
                    updateStatusVisible.set(false)
                } else {
                    enabled.set(true)
                    updateStatusVisible.set(true)

                    // The two tests are independent. A row with neither time recorded shows both
                    // buttons, and one already checked in but not out shows only check-out.
                    if (M.isTimeNull(model?.checkin_time)) {
                        checkinVisible.set(true)
                    } else {
                        checkinVisible.set(false)
                    }
                    if (M.isTimeNull(model?.checkout_time)) {
                        checkOutVisible.set(true)
                    } else {
                        checkOutVisible.set(false)
                    }
                }
                try {
                    if (SessionPrefs.instance.isAdmin || SessionPrefs.instance.isSubAdmin) {
                        linearEnable.set(false)
                    } else {
                        // Enable only when the next date is today
                        val dateFormat: DateFormat =
                                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        // A null next_date becomes an empty string, which parse rejects with
                        // ParseException, so linearEnable keeps its false default. A parsed date
                        // is midnight of that day in the default time zone.
                        val date1 = dateFormat.parse(model?.next_date ?: "")
                        val currentDate = Calendar.getInstance()
                        val year = currentDate[Calendar.YEAR]
                        val month = currentDate[Calendar.MONTH]
                        val day = currentDate[Calendar.DAY_OF_MONTH]
                        val calendar = Calendar.getInstance()
                        // clear() removes the current time of day and the milliseconds. After the
                        // year, month and day are set, the calendar holds today's midnight, which
                        // can match the parsed date. Without clear() the equality would
                        // practically never hold.
                        calendar.clear()
                        calendar[year, month] = day
                        // Date equality compares milliseconds, so a next_date string naming today
                        // gives true and any other day gives false.
                        linearEnable.set(date1 == calendar.time)
                    }


                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            } else if ("cylanor.my.employee.tracker.vmClasses.TodayAppntmntVM.ACTION_STATUS".equals(action, ignoreCase = true)) {
                // The status action always enables the row area and never shows check-in or
                // check-out. Editing still depends on whether a date was passed.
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
                // The check-in, DailyStatusActivity and not-visited actions all make the row
                // read-only and leave linearEnable false.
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
        // Shown regardless of role or action, whenever a check-in time is recorded.
        if (M.isTimeNull(model?.checkin_time)) {
            checkintimeVisible.set(false)
        } else {
            checkintimeVisible.set(true)
        }
        // True for any non-empty status, including values that onClickStatus does not recognise.
        if (!TextUtils.isEmpty(model?.status)) {
            statusVisible.set(true)
        } else {
            statusVisible.set(false)
        }

        if (SessionPrefs.instance.isAdmin || SessionPrefs.instance.isSubAdmin) {
            linearEnable.set(false)
        }

    }


    /**
     * With a null model these clicks do nothing.
     */
    fun onCardClick() {
        model?.let {
            ViewSaleFormActivity.start(context, it)
        }
    }

    fun onUpdateClick() {
        model?.let {
            SalesTrackerActivity.startToUpdateData(context, it)
        }
    }

    /**
     * Uses the last fix stored in App.location, not the fused client. With no fix it only shows a
     * toast and sends nothing. A null model sends an empty id.
     */
    fun onCheckOutClick() {

        val dailyId = if (model != null) model?.id else ""
        if (App.location != null) {
            val latitude = App.location?.latitude
            val longitude = App.location?.longitude
            val geocoder = Geocoder(context)
            // The progress dialog opens before any work, so every exit below has to hide it. The
            // early returns, both catches and both subscription callbacks all do.
            val progressDialog = LPLUtils.showProgress(context)
            try {
                // getFromLocation is a blocking call, asking for at most one result. Here it runs
                // on the calling thread. An IOException from it lands in the outer catch, which
                // hides the progress and shows the user nothing.
                val addresses: List<Address>? =
                        geocoder.getFromLocation(latitude!!, longitude!!, 1)


                if (addresses == null || addresses.isEmpty()) {
                    LPLUtils.hideProgress(progressDialog)
                    Toast.makeText(
                            context,
                            "Unable to locate your position",
                            Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                val address: Address? = addresses[0]
                if (address == null) {
                    LPLUtils.hideProgress(progressDialog)

                    Toast.makeText(context, "Unable to find your current position", Toast.LENGTH_SHORT)
                            .show()
                    return
                }
                try {
                    val addressFragments = with(address) {
                        (0..maxAddressLineIndex).map { getAddressLine(it) }
                    }
                    val formattedAddress = TextUtils.join(",", addressFragments)
                    val call =
                            APIService.employeeApi.particularCheckOut(
                                    dailyId,
                                    formattedAddress,
                                    latitude.toString() + "", longitude.toString() + "", SessionPrefs.instance.getUserId()
                            )
                    // subscribeOn(io) keeps the request off the main thread, and
                    // observeOn(mainThread) lets the callbacks show Toasts and Snackbars. Once the
                    // shared disposable is cleared, neither callback runs.
                    disposable.add(call.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ baseResponse: BaseResponse? ->
                                LPLUtils.hideProgress(progressDialog)
                                if (baseResponse != null) {
                                    // Only a success value of "1" (in any case) fires
                                    // sendCheckInStatus. Both outcomes show the server's message.
                                    // Check-in and check-out send the same event.
                                    if ("1".equals(baseResponse.success, ignoreCase = true)) {
                                        Toast.makeText(
                                                context,
                                                baseResponse.message,
                                                Toast.LENGTH_SHORT
                                        ).show()
                                        EventBus.instance.sendCheckInStatus()
                                    } else {
                                        Toast.makeText(
                                                context,
                                                baseResponse.message,
                                                Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                } else {
                                    Toast.makeText(context, "Unknown Error Occurred", Toast.LENGTH_SHORT)
                                            .show()
                                }
                            }) { throwable: Throwable ->
                                LPLUtils.hideProgress(progressDialog)
                                // An IOException is treated as lost connectivity and shows
                                // no_internet. Any other error shows its message, and the
                                // empty-string prefix turns a null message into "null".
                                if (throwable is IOException) {
                                    Snackbar.make(root, R.string.no_internet, Snackbar.LENGTH_SHORT)
                                            .show()
                                } else {

                                    Snackbar.make(
                                            root,
                                            "" + throwable.localizedMessage,
                                            Snackbar.LENGTH_SHORT
                                    ).show()
                                }
                            })
                } catch (e: Exception) {
                    // Catches anything thrown while building the address or the call, and shows
                    // the exception's text.
                    LPLUtils.hideProgress(progressDialog)
                    Toast.makeText(context, "" + e, Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                LPLUtils.hideProgress(progressDialog)
            }
        } else {
            Toast.makeText(context, "Unable to locate you", Toast.LENGTH_SHORT).show()
        }
    }

    fun onMapIconClick() {
        val latitude = model?.checkin_latitude
        val longitude = model?.checkin_longitude
        // The map opens when latitude is non-empty and longitude is not "0". For example, latitude
        // "12.5" and longitude "77.1" give geo:12.5,77.1.
        if (!TextUtils.isEmpty(latitude) && !"0".equals(longitude, ignoreCase = true)) {
            val geoUri =
                    String.format(Locale.ENGLISH, "geo:%s,%s", latitude, longitude)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(geoUri))
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same flow as onCheckOutClick, but calls particularCheckIn. Any change to geocoding, progress
     * handling or response rules needs to be made in both methods.
     */
    fun onCheckIn() {
        val dailyId = if (model != null) model?.id else ""
        if (App.location != null) {
            val latitude = App.location?.latitude
            val longitude = App.location?.longitude
            val geocoder = Geocoder(context)
            val progressDialog = LPLUtils.showProgress(context)
            try {
                val addresses: List<Address>? =
                        geocoder.getFromLocation(latitude!!, longitude!!, 1)


                if (addresses == null || addresses.isEmpty()) {
                    LPLUtils.hideProgress(progressDialog)
                    Toast.makeText(
                            context,
                            "Unable to locate your position",
                            Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                val address: Address? = addresses[0]
                if (address == null) {
                    LPLUtils.hideProgress(progressDialog)

                    Toast.makeText(context, "Unable to find your current position", Toast.LENGTH_SHORT)
                            .show()
                    return
                }
                try {
                    val addressFragments = with(address) {
                        (0..maxAddressLineIndex).map { getAddressLine(it) }
                    }
                    val formattedAddress = TextUtils.join(",", addressFragments)
                    val call =
                            APIService.employeeApi.particularCheckIn(
                                    dailyId,
                                    formattedAddress,
                                    latitude.toString() + "", longitude.toString() + "", SessionPrefs.instance.getUserId()
                            )
                    disposable.add(call.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ baseResponse: BaseResponse? ->
                                LPLUtils.hideProgress(progressDialog)
                                if (baseResponse != null) {
                                    if ("1".equals(baseResponse.success, ignoreCase = true)) {
                                        Toast.makeText(
                                                context,
                                                baseResponse.message,
                                                Toast.LENGTH_SHORT
                                        ).show()
                                        EventBus.instance.sendCheckInStatus()
                                    } else {
                                        Toast.makeText(
                                                context,
                                                baseResponse.message,
                                                Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                } else {
                                    Toast.makeText(context, "Unknown Error Occurred", Toast.LENGTH_SHORT)
                                            .show()
                                }
                            }) { throwable: Throwable ->
                                LPLUtils.hideProgress(progressDialog)
                                if (throwable is IOException) {
                                    Snackbar.make(root, R.string.no_internet, Snackbar.LENGTH_SHORT)
                                            .show()
                                } else {

                                    Snackbar.make(
                                            root,
                                            "" + throwable.localizedMessage,
                                            Snackbar.LENGTH_SHORT
                                    ).show()
                                }
                            })
                } catch (e: Exception) {
                    LPLUtils.hideProgress(progressDialog)
                    Toast.makeText(context, "" + e, Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                LPLUtils.hideProgress(progressDialog)
            }
        } else {
            Toast.makeText(context, "Unable to locate you", Toast.LENGTH_SHORT).show()
        }
    }


    fun onClickStatus() {
        // Builds a fresh untitled dialog on every click and stretches it to the full screen width.
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_status)
        dialog.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT


        val tvDetail = dialog.findViewById<TextView>(R.id.tvDetail)
        val tvStatus = dialog.findViewById<TextView>(R.id.tvStatus)
        val ivClose = dialog.findViewById<ImageView>(R.id.ivClose)

        val btnClose = dialog.findViewById<MaterialButton>(R.id.closeDialog)

        val data = model
        // Statuses are matched ignoring case. Any other status, or a null model, leaves tvStatus
        // as the layout set it and shows statusNotAvailable.
        if ("Not Interested".equals(data?.status, ignoreCase = true)) {

            tvStatus.text = data?.status
            // String.format prints a null reason as "null".
            val details = String.format("Reason: %s", data?.reason)
            tvDetail.text = details
        } else if ("Interested".equals(data?.status, ignoreCase = true)) {
            tvStatus.text = data?.status
            // The next date and time are formatted by M's helpers before being joined with "@".
            val details: String =
                String.format(
                    "Meeting Time: %s @ %s", M.getFormattedDate(data?.next_date),
                    M.getFormattedTime(data?.next_time)
                )
            tvDetail.text = details
        } else if ("Registration Done".equals(data?.status, ignoreCase = true)) {
            tvStatus.text = data?.status
            val details = String.format("With INR %s", data?.p_o_detail)
            tvDetail.text = details
        } else {
            tvDetail.text = context.getString(R.string.statusNotAvailable)
        }


        // Both close controls only dismiss the dialog; nothing in the model changes.
        ivClose.setOnClickListener { dialog.dismiss() }

        btnClose.setOnClickListener { dialog.dismiss() }


        dialog.show()


    }
}
