/*
 * Shows one attendance record, picked by the "date" extra and an optional "id" extra, and hands
 * loading to GetAttendanceVM, which returns the Attendence record through a callback. The callback
 * shows or hides the check-in and check-out meter images and loads the first attachment of each
 * with Glide. openRouteMap asks for fine location, reads the last known position and opens a maps
 * link from there to a given place. The binding must exist before the VM is built, and onResume
 * and onDestroy are passed on to the VM.
 */
package cylanor.chase.employee.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.fenvezo.core.utils.LPLUtils
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.GlideApp
import cylanor.chase.employee.R
import cylanor.chase.employee.databinding.ActivityGetAttendanceBinding
import cylanor.chase.employee.models.Attendence
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.vmClasses.GetAttendanceVM

class GetAttendanceActivity : BaseActivity() {
    private lateinit var getAttendanceBinding: ActivityGetAttendanceBinding
    /**
     * Read from the "id" extra, so it stays null when the screen was opened through start rather
     * than startForId.
     */
    internal var id: String? = null
    /**
     * Null until the VM callback first runs, which is why every click handler checks it before
     * use.
     */
    private var attendanceModel: Attendence? = null
    private lateinit var getAttendanceVM: GetAttendanceVM
    private lateinit var rxPermissions: RxPermissions
    /**
     * Holds the permission request made in openRouteMap so that onDestroy can cancel it.
     */
    private val disposable = CompositeDisposable()
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null

    companion object {
        /**
         * Puts no "id" extra, so onCreate reads a null id.
         */
        fun start(context: Context, created: String?) {
            val intent = Intent(context, GetAttendanceActivity::class.java)
            intent.putExtra("date", created)
            context.startActivity(intent)
        }

        fun startForId(context: Context, created: String?, s: String?) {
            val intent = Intent(context, GetAttendanceActivity::class.java)
            intent.putExtra("date", created)
            intent.putExtra("id", s)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the VM is built, because the VM receives binding.root.
        getAttendanceBinding = DataBindingUtil.setContentView(this, R.layout.activity_get_attendance)
        rxPermissions = RxPermissions(this)
        val date = intent.getStringExtra("date")
        id = intent.getStringExtra("id")
        // The lambda stores each record the VM delivers and redraws both meter image areas from
        // it.
        getAttendanceVM = GetAttendanceVM(this, getAttendanceBinding.root, date, id) {
            attendanceModel = it
            // "== true" turns a null model or a null list into the empty case: if
            // checkin_attachments is null, the check reads null == true, which is false, so the
            // views are hidden.
            if (attendanceModel?.checkin_attachments?.isNotEmpty() == true) {
                findViewById<ImageView>(R.id.meterCheckInImage).visibility = View.VISIBLE
                findViewById<TextView>(R.id.meterCheckInImageText).visibility = View.VISIBLE
                // Only the first attachment is loaded, even when there are several.
                GlideApp.with(this)
                    .load(attendanceModel?.checkin_attachments?.first()?.attachment)
                    .centerCrop()
                    .into(findViewById<ImageView>(R.id.meterCheckInImage))
                findViewById<ImageView>(R.id.meterCheckInImage).setOnClickListener {
                    M.openProfilePic(
                        this,
                        attendanceModel?.checkin_attachments?.first()?.attachment
                    )
                }
            } else {
                findViewById<ImageView>(R.id.meterCheckInImage).visibility = View.GONE
                findViewById<TextView>(R.id.meterCheckInImageText).visibility = View.GONE
                findViewById<TextView>(R.id.meterCheckInImageText).text =
                    "No meter reading attachment"
            }
            // Same steps as the check-in block above, using the checkout attachments and views.
            if (attendanceModel?.checkout_attachments?.isNotEmpty() == true) {
                findViewById<ImageView>(R.id.meterCheckOutImage).visibility = View.VISIBLE
                findViewById<TextView>(R.id.meterCheckOutImageText).visibility = View.VISIBLE
                GlideApp.with(this)
                    .load(attendanceModel?.checkout_attachments?.first()?.attachment)
                    .centerCrop()
                    .into(findViewById<ImageView>(R.id.meterCheckOutImage))
                findViewById<ImageView>(R.id.meterCheckOutImage).setOnClickListener {
                    M.openProfilePic(
                        this,
                        attendanceModel?.checkout_attachments?.first()?.attachment
                    )
                }
            } else {
                findViewById<ImageView>(R.id.meterCheckOutImage).visibility = View.GONE
                findViewById<TextView>(R.id.meterCheckOutImageText).visibility = View.GONE
                findViewById<TextView>(R.id.meterCheckOutImageText).text =
                    "No meter reading attachment"
            }
        }

        // These listeners are set before any data arrives. The guard makes a tap do nothing until
        // a record with attachments exists. If the VM callback runs later, it sets a new listener
        // in place of this one.
        findViewById<ImageView>(R.id.meterCheckInImage).setOnClickListener {
            if (attendanceModel?.checkin_attachments?.isNotEmpty() == true) {
                M.openProfilePic(
                    this,
                    attendanceModel?.checkin_attachments?.first()?.attachment
                )
            }
        }
        findViewById<ImageView>(R.id.meterCheckOutImage).setOnClickListener {
            if (attendanceModel?.checkout_attachments?.isNotEmpty() == true) {
                M.openProfilePic(
                    this,
                    attendanceModel?.checkout_attachments?.first()?.attachment
                )
            }
        }
        // Hands the VM to the layout's "attendance" variable so the layout's bindings can reach
        // it.
        getAttendanceBinding.attendance = getAttendanceVM
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "Attendance History"
        // The subtitle is set only when the date is neither null nor empty.
        if (!TextUtils.isEmpty(date))
            supportActionBar?.subtitle = date
        getAttendanceBinding.selectedStockists.visibility = View.GONE
        getAttendanceBinding.selectedStockistsChekout.visibility = View.GONE
    }

    /**
     * Called by the permission dispatcher after location access is confirmed, and passes the call
     * straight on to the VM.
     */
    fun openInPermissions() {
        getAttendanceVM.openMapToCheckinPath()
    }

    /**
     * apiLocation is added to the URL unchanged as the destination. For example, a position of
     * 12.5, 77.6 and an apiLocation of "13.0,77.7" give saddr=12.5,77.6&daddr=13.0,77.7.
     */
    fun openRouteMap(apiLocation: String) {
        disposable.add(
            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe({
                // The request emits true only when the permission is granted.
                if (it) {
                    val dialog = LPLUtils.showProgress(this)
                    fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
                    // lastLocation can hold null, and then no intent is launched. The progress
                    // dialog is hidden by the success, complete and failure listeners alike, so it
                    // is closed on every outcome.
                    fusedLocationProviderClient?.lastLocation?.addOnSuccessListener { location: Location? ->
                        LPLUtils.hideProgress(dialog)
                        location?.also {
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://maps.google.com/maps?saddr="+it.latitude+","+it.longitude+"&daddr="+apiLocation)
                            )
                            // startActivity throws when no installed app can handle the intent.
                            // The exception is caught and printed, so the screen stays open.
                            try {
                                startActivity(intent)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    }?.addOnCompleteListener {
                        LPLUtils.hideProgress(dialog)
                    }?.addOnFailureListener {
                        LPLUtils.hideProgress(dialog)
                    }
                } else {
                    Toast.makeText(
                        this,
                        "Access location permission denied.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }, {
            })
        )
    }

    fun openOutPermissions() {
        getAttendanceVM.openMapToCheckoutPath()
    }

    override fun onResume() {
        super.onResume()
        getAttendanceVM.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a permission request that is still pending, so its callback cannot reach this
        // activity after it is destroyed.
        disposable.clear()
        getAttendanceVM.onDestroy()
    }

    /**
     * The home (up) button behaves like back. Every item returns true and is reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return true
    }
}
