/*
 * Shows one user's attendance for today, drawn into one panel per shift for up to two shifts. The
 * start helper passes the user id as an extra, and onCreate reads it and calls getAttendance.
 * getAttendance fetches on an IO thread and hands the result to updateUI on the main thread.
 * updateUI fills the views, stores coordinates in the shared fields and sets the tap listeners. A
 * location tap runs openRouteMap, which asks for fine-location permission, reads the device's last
 * known position and opens a directions intent. The fetch and every permission request go into one
 * CompositeDisposable, which onDestroy clears.
 */
package cylanor.chase.employee.admin

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.snackbar.Snackbar
import com.fenvezo.core.utils.LPLUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlinx.android.synthetic.main.activity_employee_attendance.*
import cylanor.chase.employee.GlideApp
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.AttendanceHistoryListActivity
import cylanor.chase.employee.activities.BaseActivity
import cylanor.chase.employee.activities.ExportActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.Attendence
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SnackBarUtils

class EmployeeAttendanceActivity : BaseActivity() {
    /**
     * Taken from the "userId" extra in onCreate and passed unchanged to the API and to the history
     * and export screens. It stays null if the caller passed null or the extra is absent.
     */
    private var userId: String? = null
    /**
     * Holds the attendance fetch and each permission subscription from openRouteMap. clear() in
     * onDestroy disposes them, so no callback reaches the views after destruction.
     */
    private val disposable = CompositeDisposable()
    private lateinit var rxPermissions: RxPermissions
    /**
     * Set again on every granted permission in openRouteMap and used only there.
     */
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * These four coordinate fields are read when a location is clicked, not when set, by the
     * one-shift listeners and by the second shift's listeners. With two shifts they end up holding
     * entry 1's values, so the first shift's listeners read entry 0's coordinates directly instead.
     */
    private var latitudeIn: String? = null
    private var longitudeIn: String? = null
    private var latitudeOut: String? = null
    private var longitudeOut: String? = null

    companion object {
        /**
         * Puts the id under "userId", the key onCreate reads back.
         */
        fun start(context: Context, userId: String?) {
            val intent = Intent(context, EmployeeAttendanceActivity::class.java)
            intent.putExtra("userId", userId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_employee_attendance)
        // Must be set before openRouteMap runs. That holds because openRouteMap is only reached
        // from listeners that updateUI sets after the fetch returns.
        rxPermissions = RxPermissions(this)
        userId = intent.getStringExtra("userId")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Results arrive later on the main thread, so setting the history listener after this call
        // is fine.
        getAttendance()
        btnHistory.setOnClickListener { AttendanceHistoryListActivity.start(this, userId) }
    }

    private fun getAttendance() {
        val date = M.todayDate()
        // The progress dialog is hidden in both the success and the error callback, so it closes
        // however the request ends.
        val dialogInfinite = LPLUtils.showProgress(this)

        disposable.add(
            APIService.employeeApi.getAttendenceApi(userId, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { getAttendance ->
                        LPLUtils.hideProgress(dialogInfinite)
                        // Only a non-null response whose success equals "1", ignoring case, is
                        // acted on. Any other value leaves the screen unchanged and shows no
                        // message.
                        if (getAttendance != null) {
                            if (getAttendance.success.equals("1", ignoreCase = true)) {
                                if (getAttendance.attendence != null) {
                                    val attendence = getAttendance.attendence
                                    updateUI(attendence!!)
                                } else {
                                    // A successful response with no attendance list shows the
                                    // server's message instead. The empty-string prefix makes the
                                    // argument a String whatever type message has.
                                    Snackbar.make(
                                        root,
                                        "" + getAttendance.message,
                                        Snackbar.LENGTH_LONG
                                    ).show()
                                }
                            }
                        }
                    },
                    { throwable ->
                        LPLUtils.hideProgress(dialogInfinite)
                        // IOException, which covers network failures, maps to the no-internet
                        // string. Any other throwable shows its own localized message.
                        if (throwable is IOException) {
                            SnackBarUtils.show(root, R.string.no_internet)
                        } else {
                            SnackBarUtils.show(root, throwable.localizedMessage)
                        }
                    }
                )
        )
    }

    /**
     * Only lists of exactly one or two entries are drawn. An empty list, or one with three or more
     * entries, matches neither branch and leaves every view as the layout defines it.
     */
    private fun updateUI(attendence: List<Attendence>) {

        if (attendence.size == 1) {

            shiftMornning.text = attendence[0].shift_name

            checkInTime.text = M.getFormattedTime(attendence[0].checkinTime)
            checkInLocation.text = attendence[0].checkinLocation

            checkOutTime.text = M.getFormattedTime(attendence[0].checkoutTime)
            checkOutLocation.text = attendence[0].checkoutLocation

            workingHours.text = M.calculateWorkingHours(attendence[0].duration)

            GlideApp.with(this).load(attendence[0].checkinImage)
                .centerCrop()
                .into(checkInImage)

            GlideApp.with(this).load(attendence[0].checkoutImage)
                .centerCrop()
                .into(checkOutImage)

            routePlan.text = attendence[0].routePlan

            // These fields are read when a location is tapped, not now. In this branch they keep
            // entry 0's values.
            latitudeIn = attendence[0].checkinLatitude
            longitudeIn = attendence[0].checkinLongitude

            latitudeOut = attendence[0].checkoutLatitude
            longitudeOut = attendence[0].checkoutLongitude

            checkInLocation.setOnClickListener {

                // The point is skipped when latitude is empty or exactly "0". For example, "0" is
                // skipped but "0.0" passes, and longitude is not checked at all.
                if (!TextUtils.isEmpty(latitudeIn) && !"0".equals(
                        latitudeIn,
                        ignoreCase = true
                    )
                ) {
                    // Passed as "lat,lng", which openRouteMap appends as the destination.
                    openRouteMap("$latitudeIn,$longitudeIn")
                }

            }

            checkOutLocation.setOnClickListener {

                if (!TextUtils.isEmpty(latitudeOut) && !"0".equals(
                        latitudeOut,
                        ignoreCase = true
                    )
                ) {
                    openRouteMap("$latitudeOut,$longitudeOut")
                }

            }

            // Opens the full picture for the URL of entry 0, which the lambda captured when the
            // listener was set.
            checkInImage.setOnClickListener {

                M.openProfilePic(
                    this@EmployeeAttendanceActivity,
                    attendence[0].checkinImage
                )

            }

            checkOutImage.setOnClickListener {

                M.openProfilePic(
                    this@EmployeeAttendanceActivity,
                    attendence[0].checkoutImage
                )

            }

        }

        // Fills the first panel exactly as the one-shift branch does, then reveals and fills the
        // second panel from entry 1.
        if (attendence.size == 2) {

            // The second-shift views are made visible only here, so a one-shift day never shows
            // them.
            viewSpace.visibility = View.VISIBLE

            shiftEvening.visibility = View.VISIBLE

            workinhHoursText.visibility = View.VISIBLE

            workingHours1.visibility = View.VISIBLE

            checkinText.visibility = View.VISIBLE
            checkinL.visibility = View.VISIBLE

            checkoutText.visibility = View.VISIBLE
            checkoutL.visibility = View.VISIBLE

            shiftMornning.text = attendence[0].shift_name

            checkInTime.text = M.getFormattedTime(attendence[0].checkinTime)
            checkInLocation.text = attendence[0].checkinLocation

            checkOutTime.text = M.getFormattedTime(attendence[0].checkoutTime)
            checkOutLocation.text = attendence[0].checkoutLocation

            workingHours.text = M.calculateWorkingHours(attendence[0].duration)

            GlideApp.with(this).load(attendence[0].checkinImage)
                .centerCrop()
                .into(checkInImage)

            GlideApp.with(this).load(attendence[0].checkoutImage)
                .centerCrop()
                .into(checkOutImage)

            routePlan.text = attendence[0].routePlan

            latitudeIn = attendence[0].checkinLatitude
            longitudeIn = attendence[0].checkinLongitude

            latitudeOut = attendence[0].checkoutLatitude
            longitudeOut = attendence[0].checkoutLongitude

            checkInLocation.setOnClickListener {
                val latitudeIn = attendence[0].checkinLatitude
                val longitudeIn = attendence[0].checkinLongitude

                if (!TextUtils.isEmpty(latitudeIn) && !"0".equals(
                        latitudeIn,
                        ignoreCase = true
                    )
                ) {
                    openRouteMap("$latitudeIn,$longitudeIn")
                }

            }

            checkOutLocation.setOnClickListener {
                val latitudeOut = attendence[0].checkoutLatitude
                val longitudeOut = attendence[0].checkoutLongitude

                if (!TextUtils.isEmpty(latitudeOut) && !"0".equals(
                        latitudeOut,
                        ignoreCase = true
                    )
                ) {
                    openRouteMap("$latitudeOut,$longitudeOut")
                }

            }

            checkInImage.setOnClickListener {

                M.openProfilePic(
                    this@EmployeeAttendanceActivity,
                    attendence[0].checkinImage
                )

            }

            checkOutImage.setOnClickListener {

                M.openProfilePic(
                    this@EmployeeAttendanceActivity,
                    attendence[0].checkoutImage
                )

            }

            // Entry 1 goes into the views whose names end in 1, the second panel.
            shiftEvening.text = attendence[1].shift_name

            checkInTime1.text = M.getFormattedTime(attendence[1].checkinTime)
            checkInLocation1.text = attendence[1].checkinLocation

            checkOutTime1.text = M.getFormattedTime(attendence[1].checkoutTime)
            checkOutLocation1.text = attendence[1].checkoutLocation

            workingHours1.text = M.calculateWorkingHours(attendence[1].duration)

            GlideApp.with(this).load(attendence[1].checkinImage)
                .centerCrop()
                .into(checkInImage1)

            GlideApp.with(this).load(attendence[1].checkoutImage)
                .centerCrop()
                .into(checkOutImage1)

            routePlan1.text = attendence[1].routePlan

            // This overwrites the entry 0 values stored above. The second panel's listeners read
            // the fields and get entry 1, while the first panel's listeners use their own local
            // copies.
            latitudeIn = attendence[1].checkinLatitude
            longitudeIn = attendence[1].checkinLongitude

            latitudeOut = attendence[1].checkoutLatitude
            longitudeOut = attendence[1].checkoutLongitude

            // Applies the same empty-or-"0" latitude check as the first panel, using the field
            // values from entry 1.
            checkInLocation1.setOnClickListener {

                if (!TextUtils.isEmpty(latitudeIn) && !"0".equals(
                        latitudeIn,
                        ignoreCase = true
                    )
                ) {
                    openRouteMap("$latitudeIn,$longitudeIn")
                }

            }

            checkOutLocation1.setOnClickListener {

                if (!TextUtils.isEmpty(latitudeOut) && !"0".equals(
                        latitudeOut,
                        ignoreCase = true
                    )
                ) {
                    openRouteMap("$latitudeOut,$longitudeOut")
                }

            }

            checkInImage1.setOnClickListener {

                M.openProfilePic(
                    this@EmployeeAttendanceActivity,
                    attendence[1].checkinImage
                )

            }

            checkOutImage1.setOnClickListener {

                M.openProfilePic(
                    this@EmployeeAttendanceActivity,
                    attendence[1].checkoutImage
                )

            }

        }

    }

    /**
     * Builds directions from the device's last known position to apiLocation. Each call adds a new
     * permission subscription to disposable, and nothing opens until permission is granted and a
     * location is available.
     */
    fun openRouteMap(apiLocation: String) {
        disposable.add(
            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe({ granted ->
                    if (granted) {
                        val dialogInfinite = LPLUtils.showProgress(this@EmployeeAttendanceActivity)
                        // The client comes from the Google Play services location API, which
                        // lastLocation below uses.
                        fusedLocationProviderClient =
                            LocationServices.getFusedLocationProviderClient(this@EmployeeAttendanceActivity)
                        // lastLocation gives the cached fix and does not request a new one. Its
                        // result can be null when no recent fix exists, and then no map opens.
                        val locationTask = fusedLocationProviderClient?.lastLocation
                        if (locationTask != null) {
                            // The dialog is hidden in the success, complete and failure listeners
                            // alike, so it closes whichever way the task ends.
                            val task = locationTask.addOnSuccessListener { location ->
                                LPLUtils.hideProgress(dialogInfinite)
                                if (location != null) {
                                    // Directions from the current position to the given point
                                    val uri =
                                        "http://maps.google.com/maps?saddr=" + location.latitude + "," + location.longitude + "&daddr=" + apiLocation
                                    val intent =
                                        Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                                    // startActivity throws when no installed app handles the view
                                    // intent. The exception is caught and only printed, so the tap
                                    // does nothing visible.
                                    try {
                                        startActivity(intent)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                            if (task != null) {
                                val task1 = task.addOnCompleteListener {
                                    LPLUtils.hideProgress(
                                        dialogInfinite
                                    )
                                }
                                if (task1 != null) {
                                    task1.addOnFailureListener {
                                        LPLUtils.hideProgress(
                                            dialogInfinite
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // A denied request only shows a toast. The empty error callback after this
                        // branch ignores any error from the permission request.
                        Toast.makeText(
                            this@EmployeeAttendanceActivity,
                            "Access location permission denied.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }, { })
        )
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clearing here disposes the fetch and permission subscriptions tied to this screen.
        disposable.clear()
    }

    /**
     * Each id is tested separately and the method returns true for every item, including ids it
     * does not handle. Both the history and export screens get the same userId.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_view_attendance) {
            AttendanceHistoryListActivity.start(this, userId)
        }
        if (item.itemId == R.id.action_export) {
            ExportActivity.start(this, userId)
        }
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Adds the items of menu_export before the default handling decides the return value.
        menuInflater.inflate(R.menu.menu_export, menu)
        return super.onCreateOptionsMenu(menu)
    }
}
