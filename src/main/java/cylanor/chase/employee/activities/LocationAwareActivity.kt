/*
 * Base activity that records where and when a meeting was checked into and out of. The check-in
 * and check-out handlers both go through checkLocation. It uses the cached App.location if set;
 * otherwise it asks for fine-location permission and one high-accuracy fix from the fused
 * provider. handleLocationUpdates reverse-geocodes that fix into one address line. It stores the
 * address, coordinates, date and time in the in or out fields, then calls the subclass's
 * updateMeetingButtons. The detail popups only read those stored values. rxPermissions and the
 * provider client are created in onCreate, so the handlers must not run before it.
 */
package cylanor.chase.employee.activities

import android.Manifest
import android.app.Dialog
import android.app.ProgressDialog
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.ObservableField

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.material.button.MaterialButton
import com.fenvezo.core.utils.LPLUtils
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.disposables.CompositeDisposable

import java.io.IOException

import cylanor.chase.employee.App
import cylanor.chase.employee.R
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.toast

abstract class LocationAwareActivity : BaseActivity() {

    /**
     * Check-in address and coordinates, kept as strings; they stay empty until a check-in geocodes
     * successfully, and then all three are set together with meetingInDone.
     */
    protected val meetingInLocation: ObservableField<String> = ObservableField("")
    protected val meetingInLat: ObservableField<String> = ObservableField("")
    protected val meetingInLon: ObservableField<String> = ObservableField("")
    protected val meetingOutLocation: ObservableField<String> = ObservableField("")
    protected val meetingOutLat: ObservableField<String> = ObservableField("")
    protected val meetingOutLon: ObservableField<String> = ObservableField("")

    /**
     * Set to true only after a successful reverse geocode; nothing in this class sets them back to
     * false.
     */
    protected val meetingInDone = ObservableField(false)
    protected val meetingOutDone = ObservableField(false)

    /**
     * Filled from M.todayDate and M.getTodayTime at the moment a check succeeds, and read back
     * only by the detail popups.
     */
    protected var meetingInTime = ""
    protected var meetingOutTime = ""
    protected var meetingInDate = ""
    protected var meetingOutDate = ""
    /**
     * Holds the permission subscriptions so onDestroy can dispose any that are still pending.
     */
    private val disposable = CompositeDisposable()
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    private lateinit var rxPermissions: RxPermissions

    /**
     * Gate for check-in only; returning false stops onMeetingCheckIn before any permission or
     * location request is made.
     */
    abstract fun validate(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rxPermissions = RxPermissions(this)
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Location task listeners are registered with this activity as their scope, so they are
        // not held in this container.
        disposable.clear()
    }

    /**
     * Shows the stored check-in date, time and address in a popup that cannot be cancelled; both
     * the delete icon and the close button just dismiss it.
     */
    fun meetingCheckInDetail(view: View) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_new_meeting_time)
        dialog.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT

        val title = dialog.findViewById<TextView>(R.id.title)
        val time = dialog.findViewById<TextView>(R.id.time)
        val address = dialog.findViewById<TextView>(R.id.address)
        val delButton = dialog.findViewById<ImageView>(R.id.btnDelete)
        val closeButton = dialog.findViewById<MaterialButton>(R.id.closee)

        title.text = getString(R.string.checkin_status)
        time.text = M.getFormattedDate(meetingInDate) + " " + M.getFormattedTime(meetingInTime)
        address.text = meetingInLocation.get()

        delButton.setOnClickListener { dialog.dismiss() }
        closeButton.setOnClickListener { dialog.dismiss() }

        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Same popup as meetingCheckInDetail, filled with the check-out title and values.
     */
    fun meetingCheckOutDetail(view: View) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_new_meeting_time)
        dialog.window!!.attributes.width = WindowManager.LayoutParams.MATCH_PARENT

        val title = dialog.findViewById<TextView>(R.id.title)
        val time = dialog.findViewById<TextView>(R.id.time)
        val address = dialog.findViewById<TextView>(R.id.address)
        val delButton = dialog.findViewById<ImageView>(R.id.btnDelete)
        val closeButton = dialog.findViewById<MaterialButton>(R.id.closee)

        title.text = getString(R.string.checkout_status)
        time.text = M.getFormattedDate(meetingOutDate) + " " + M.getFormattedTime(meetingOutTime)
        address.text = meetingOutLocation.get()

        delButton.setOnClickListener { dialog.dismiss() }
        closeButton.setOnClickListener { dialog.dismiss() }

        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Only check-in runs validate; check-out goes straight to checkLocation.
     */
    fun onMeetingCheckIn(view: View) {
        if (!validate()) return
        checkLocation(true)
    }

    fun onMeetingCheckOut(view: View) {
        checkLocation(false)
    }

    /**
     * isIn picks which set of fields the result fills. A non-null App.location wins, so no
     * permission request and no fresh fix happen in that case.
     */
    private fun checkLocation(isIn: Boolean) {
        if (App.location == null) {
            val progress = LPLUtils.showProgress(this, "Fetching current location ...")
            // The progress dialog is hidden by the task's complete listener, or here when the
            // permission is denied or the request fails. If the client is null, nothing hides it.
            disposable.add(rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe({ granted ->
                if (!granted) {
                    LPLUtils.hideProgress(progress)
                    Toast.makeText(this, "Location permission is required", Toast.LENGTH_SHORT).show()
                    return@subscribe
                }
                if (fusedLocationProviderClient != null) {
                    // The token comes from a new CancellationTokenSource that is never cancelled,
                    // so the request runs until the provider finishes.
                    val locationTask = fusedLocationProviderClient!!.getCurrentLocation(PRIORITY_HIGH_ACCURACY, CancellationTokenSource().token)
                    // A successful task can still deliver a null Location when no fix is
                    // available; handleLocationUpdates answers that with a toast.
                    locationTask?.addOnSuccessListener(this) { location -> handleLocationUpdates(isIn, location) }?.addOnFailureListener(this) { e ->
                        Log.e(TAG, "onFailure: ", e)
                        Toast.makeText(this, "Unable to locate your position", Toast.LENGTH_SHORT).show()
                    }?.addOnCompleteListener { LPLUtils.hideProgress(progress) }
                }
            }, { e ->
                LPLUtils.hideProgress(progress)
                Log.e(TAG, "onFailure: ", e)
                Toast.makeText(this, "Unable to locate your position", Toast.LENGTH_SHORT).show()
            }))
        } else {
            // Non-null was checked by the if above.
            handleLocationUpdates(isIn, App.location!!)
        }
    }

    /**
     * Geocoder.getFromLocation blocks, and here it runs on the calling thread, which is the main
     * thread when called from the task listener.
     */
    private fun handleLocationUpdates(isIn: Boolean, location: Location?) {
        val progress: ProgressDialog?
        if (location != null) {
            // A progress dialog is shown only for a non-null location; each branch below hides it.
            progress = if (isIn)
                LPLUtils.showProgress(this, getString(R.string.checking_in))
            else
                LPLUtils.showProgress(this, getString(R.string.checking_out))

            val latitude = location.latitude
            val longitude = location.longitude
            val geocoder = Geocoder(this)
            try {
                // With maxResults 1 the list holds at most one address; an IOException is thrown
                // when the geocoding service or network fails.
                val list = geocoder.getFromLocation(latitude, longitude, 1)

                if (list != null && list.size > 0) {

                    val address = list.get(0)
                    if (address != null) {
                        try {
                            // maxAddressLineIndex is -1 when the address has no lines, giving an
                            // empty array and an empty joined string. At index 1 there are two
                            // lines, joined as "line0,line1".
                            val addrs = arrayOfNulls<String>(address.maxAddressLineIndex + 1)

                            for (i in addrs.indices) {
                                addrs[i] = address.getAddressLine(i)
                            }
                            val finalAddress = TextUtils.join(",", addrs)

                            // All fields, date and time are written before updateMeetingButtons,
                            // so the subclass sees a complete state.
                            if (isIn) {
                                meetingInLocation.set(finalAddress)
                                meetingInLat.set(latitude.toString())
                                meetingInLon.set(longitude.toString())
                                meetingInDone.set(true)
                                meetingInDate = M.todayDate()
                                meetingInTime = M.getTodayTime()
                            } else {
                                meetingOutLocation.set(finalAddress)
                                meetingOutLat.set(latitude.toString())
                                meetingOutLon.set(longitude.toString())
                                meetingOutDone.set(true)
                                meetingOutDate = M.todayDate()
                                meetingOutTime = M.getTodayTime()
                            }

                            updateMeetingButtons()
                            LPLUtils.hideProgress(progress)
                        } catch (e: Exception) {
                            LPLUtils.hideProgress(progress)
                            Toast.makeText(this, "" + e, Toast.LENGTH_SHORT).show()
                            e.printStackTrace()
                        }
                    } else {
                        LPLUtils.hideProgress(progress)
                        Toast.makeText(this, "Unable to find your current position", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    LPLUtils.hideProgress(progress)
                    Toast.makeText(this, "Unable to locate your position", Toast.LENGTH_SHORT).show()
                }
            } catch (e: IOException) {
                // A geocoder IOException hides the progress dialog without showing the user any
                // message.
                LPLUtils.hideProgress(progress)
                e.printStackTrace()
            }
        } else {
            toast("Unable to fetch location")
        }
    }

    abstract fun updateMeetingButtons()

    companion object {

        private const val TAG = "LocationAwareActivity"
    }
}
