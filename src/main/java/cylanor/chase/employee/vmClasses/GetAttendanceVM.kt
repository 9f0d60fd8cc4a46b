/*
 * Loads one user's attendance for a given date from the employee API and exposes it as observable
 * fields for data binding, with a parallel set of Evening fields for a second shift. onResume
 * starts the request, and the result comes back on the main thread. The first record fills the
 * morning fields, and when there are exactly two records the second fills the evening fields. With
 * a single record, that record is also handed to the sendModel callback. The stored list and
 * check-in/check-out coordinates feed the map and stockist handlers, which only work after a
 * successful load, and onDestroy clears the pending subscription.
 */
package cylanor.chase.employee.vmClasses

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import com.google.android.material.snackbar.Snackbar
import com.fenvezo.core.utils.LPLUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.GetAttendanceActivity
import cylanor.chase.employee.admin.AddSSActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.Attendence
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils

/**
 * context must be a GetAttendanceActivity for the map handlers and an Activity for the stockist
 * handlers, since both cast it; id is only read for admins and sub-admins, and date goes to the
 * API unchanged.
 */
class GetAttendanceVM(internal var context: Context, internal var view: View, internal var date: String?, internal var id: String?, private val sendModel: (Attendence) -> Unit) :
    BaseObservable() {

    /**
     * Text fields start as empty strings, so bound views show nothing until a load fills them;
     * each has an Evening counterpart filled from the second record.
     */
    val checkInTime = ObservableField("")
    val checkInTimeEvening = ObservableField("")
    val shiftType = ObservableField("")
    val shiftTypeEvening = ObservableField("")
    val checkInLocation = ObservableField("")
    val checkInLocationEvening = ObservableField("")
    val checkOutTime = ObservableField("")
    val checkOutTimeEvening = ObservableField("")
    val checkOutLocation = ObservableField("")
    val checkOutLocationEvening = ObservableField("")
    val routePlan = ObservableField("")
    val routePlanTimeOut = ObservableField("")
    val routePlanEvening = ObservableField("")
    val routePlanEveningTimeOut = ObservableField("")
    val workingHours = ObservableField("")
    val workingHoursEvening = ObservableField("")
    val halfDay = ObservableField("")
    val halfDayEveningShift = ObservableField("")
    /**
     * Image fields start with no value rather than an empty string, unlike the text fields above.
     */
    val checkInImage = ObservableField<String>()
    val checkInImageEvening = ObservableField<String>()
    val checkOutImage = ObservableField<String>()
    val checkOutImageEvening = ObservableField<String>()

    /**
     * Coordinates of the first record, read by openMapToCheckinPath and openMapToCheckoutPath;
     * they stay null until a load returns one or two records.
     */
    private var latitudeIn: String? = null
    private var longitudeIn: String? = null
    private var latitudeOut: String? = null
    private var longitudeOut: String? = null

    /**
     * Coordinates of the second record, set only when the load returns two records.
     */
    private var latitudeInEvening: String? = null
    private var longitudeInEvening: String? = null
    private var latitudeOutEvening: String? = null
    private var longitudeOutEvening: String? = null

    /**
     * Holds the API subscription so onDestroy can drop it; each onResume adds a new one.
     */
    private val disposable = CompositeDisposable()

    /**
     * Last list returned by a successful call; the stockist handlers index its first entry
     * directly.
     */
    var attendence: List<Attendence>? = null

    /**
     * True only when the last load returned two records, so the evening section appears just for
     * two shifts.
     */
    val shiftEveningVisibility = ObservableField(false)


    /**
     * Reloads on every resume, so returning to the screen fetches again and overwrites earlier
     * field values.
     */
    fun onResume() {
        getAttendance()
    }

    private fun getAttendance() {
        // Admins and sub-admins view the user passed in as id; everyone else always sees their own
        // attendance from the session, whatever id holds.
        var userId: String? = null
        userId = if (SessionPrefs.getInstance().isAdmin) {
            id
        } else if (SessionPrefs.getInstance().isSubAdmin) {
            id
        } else {
            SessionPrefs.getInstance().userId
        }

        // The dialog is hidden in both the success and error callbacks, so it closes whichever way
        // the request ends.
        val mProgressDialog = LPLUtils.showProgress(context)
        // The call runs on the IO scheduler and its callbacks run on the main thread, where the
        // snackbars are shown.
        disposable.add(
            APIService.getEmployeeApi().getAttendenceApi(userId, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    LPLUtils.hideProgress(mProgressDialog)
                    // Only a success flag equal to "1", in any letter case, is handled; any other
                    // flag or a null result leaves all fields as they were.
                    if (result != null && result.success.equals("1", ignoreCase = true)) {
                        attendence = result.attendence
                        if (attendence != null) {
                            // One record: the evening section is hidden, the record fills the
                            // morning fields and is then passed to sendModel. An empty list or one
                            // with more than two records matches neither branch and changes
                            // nothing.
                            if (attendence != null && attendence!!.size == 1) {
                                shiftEveningVisibility.set(false)
                                checkInTime.set(M.getFormattedTime(attendence!![0].checkinTime))
                                checkInLocation.set(attendence!![0].checkinLocation)
                                checkOutTime.set(M.getFormattedTime(attendence!![0].checkoutTime))
                                checkOutLocation.set(attendence!![0].checkoutLocation)

                                latitudeIn = attendence!![0].checkinLatitude
                                longitudeIn = attendence!![0].checkinLongitude
                                latitudeOut = attendence!![0].checkoutLatitude
                                longitudeOut = attendence!![0].checkoutLongitude

                                checkInImage.set(attendence!![0].checkinImage)
                                checkOutImage.set(attendence!![0].checkoutImage)

                                routePlan.set(attendence!![0].routePlan)
                                routePlanTimeOut.set(attendence!![0].checkoutRoutePlan)

                                shiftType.set(attendence!![0].shift_name)
                                workingHours.set(M.calculateWorkingHours(attendence!![0].duration))

                                // A half_day of "1" sets the "(Half Day)" label; any other value,
                                // including null, clears it.
                                halfDay.set(if (attendence!![0].half_day == "1") "(Half Day)" else "")

                                sendModel.invoke(attendence!![0])
                            }

                            // Two records: index 0 is the morning shift and index 1 the evening
                            // shift. The morning part repeats the one-record branch, but sendModel
                            // is not called here.
                            if (attendence != null && attendence!!.size == 2) {
                                shiftEveningVisibility.set(true)
                                checkInTime.set(M.getFormattedTime(attendence!![0].checkinTime))
                                checkInLocation.set(attendence!![0].checkinLocation)
                                checkOutTime.set(M.getFormattedTime(attendence!![0].checkoutTime))
                                checkOutLocation.set(attendence!![0].checkoutLocation)

                                latitudeIn = attendence!![0].checkinLatitude
                                longitudeIn = attendence!![0].checkinLongitude
                                latitudeOut = attendence!![0].checkoutLatitude
                                longitudeOut = attendence!![0].checkoutLongitude

                                checkInImage.set(attendence!![0].checkinImage)
                                checkOutImage.set(attendence!![0].checkoutImage)

                                routePlan.set(attendence!![0].routePlan)
                                routePlanTimeOut.set(attendence!![0].checkoutRoutePlan)

                                shiftType.set(attendence!![0].shift_name)
                                workingHours.set(M.calculateWorkingHours(attendence!![0].duration))

                                halfDay.set(if (attendence!![0].half_day == "1") "(Half Day)" else "")

                                checkInTimeEvening.set(M.getFormattedTime(attendence!![1].checkinTime))
                                checkInLocationEvening.set(attendence!![1].checkinLocation)
                                checkOutTimeEvening.set(
                                    M.getFormattedTime(attendence!![1].checkoutTime)
                                )
                                checkOutLocationEvening.set(attendence!![1].checkoutLocation)

                                latitudeInEvening = attendence!![1].checkinLatitude
                                longitudeInEvening = attendence!![1].checkinLongitude
                                latitudeOutEvening = attendence!![1].checkoutLatitude
                                longitudeOutEvening = attendence!![1].checkoutLongitude

                                checkInImageEvening.set(attendence!![1].checkinImage)
                                checkOutImageEvening.set(attendence!![1].checkoutImage)

                                routePlanEvening.set(attendence!![1].routePlan)
                                routePlanEveningTimeOut.set(attendence!![1].checkoutRoutePlan)

                                shiftTypeEvening.set(attendence!![1].shift_name)
                                checkInImageEvening.set(attendence!![1].checkinImage)
                                checkOutImageEvening.set(attendence!![1].checkoutImage)


                                workingHoursEvening.set(
                                    M.calculateWorkingHours(
                                        attendence!![1].duration
                                    )
                                )


                                halfDayEveningShift.set(
                                    if (attendence!![1].half_day == "1") "(Half Day)" else ""
                                )
                            }
                        } else {
                            // Reached only when the call succeeded but returned no list, showing
                            // the server message instead.
                            Snackbar.make(view, "" + result.message, Snackbar.LENGTH_LONG).show()
                        }
                    }
                }, { e ->
                    Log.e("GetAttendanceVM", e.message ?: "")
                    LPLUtils.hideProgress(mProgressDialog)
                    // An IOException is treated as a network failure and shows the no-internet
                    // text; any other error shows its own localized message.
                    if (e is IOException) {
                        SnackBarUtils.show(view, R.string.no_internet)
                    } else {
                        SnackBarUtils.show(view, e.localizedMessage)
                    }
                })
        )
    }

    fun openInMap() {
        openMapToCheckinPath()
    }

    fun openMapToCheckinPath() {
        // Opens the route only when a check-in latitude is present and not "0", so a missing or
        // zero position does nothing; the activity receives latitude and longitude joined by a
        // comma, e.g. latitudeIn 12.9 and longitudeIn 77.6 give "12.9,77.6".
        if (!TextUtils.isEmpty(latitudeIn) && !"0".equals(latitudeIn, ignoreCase = true)) {
            (context as GetAttendanceActivity).openRouteMap("$latitudeIn,$longitudeIn")
        }
    }

    /**
     * Passes the tapped image URL, which may be null, to M.openProfilePic together with this
     * context.
     */
    fun onThumbClick(url: String?) {
        M.openProfilePic(context, url)
    }

    fun viewCheckinSelectedStockists() {
        // Reads the first record's check-in stockist visits; a null or empty list shows a toast
        // instead of calling AddSSActivity.selectStockist. A load must have set attendence first,
        // since it is dereferenced with !!.
        if (attendence!![0].checkin_stockist_visits.isNullOrEmpty()) {
            Toast.makeText(context, "No stockist to view.", Toast.LENGTH_SHORT).show()
        } else {
            AddSSActivity.selectStockist(
                context as Activity, attendence!![0].checkin_stockist_visits, false
            )
        }
    }

    fun viewCheckoutSelectedStockists() {
        // Same flow as the check-in version, using the first record's checkout visits; the second
        // record's visits are not read here.
        if (attendence!![0].checkout_stockist_visits.isNullOrEmpty()) {
            Toast.makeText(context, "No stockist to view.", Toast.LENGTH_SHORT).show()
        } else {
            AddSSActivity.selectStockist(
                context as Activity, attendence!![0].checkout_stockist_visits, false
            )
        }
    }

    fun onDestroy() {
        // clear disposes the current subscriptions but keeps the container usable, so a later
        // onResume can still add requests.
        disposable.clear()
    }

    fun openOutMap() {
        openMapToCheckoutPath()
    }

    fun openMapToCheckoutPath() {
        // Mirrors openMapToCheckinPath with the first record's checkout coordinates, applying the
        // same empty and "0" latitude check.
        if (!TextUtils.isEmpty(latitudeOut) && !"0".equals(latitudeOut, ignoreCase = true)) {
            (context as GetAttendanceActivity).openRouteMap("$latitudeOut,$longitudeOut")
        }
    }


}
