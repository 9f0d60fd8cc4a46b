/*
 * Marks attendance from the user's current map location. When the map is ready, a coarse-location
 * permission request leads to a one-shot high-accuracy fix and a last-known-location lookup. These
 * place a marker, move the camera and reverse-geocode an address into locationTV. The fix's
 * coordinates (mLatitude/mLongitude) and that address text go with the check-in and check-out
 * calls. Check-out also sends attendanceId, which comes from the check-in reply or from today's
 * record, reloaded on every resume. The checkIn and checkOut flags, set from server replies,
 * decide which buttons the confirm checkbox enables and which are shown as activated.
 */
package cylanor.chase.employee.subadmin.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.Locale
import kotlinx.android.synthetic.main.activity_masubadmin.*
import cylanor.chase.employee.App
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.CheckOut
import cylanor.chase.employee.models.DailyAttendance
import cylanor.chase.employee.models.SubadminAttendance
import cylanor.chase.employee.utils.L
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils

class MASubadminActivity: AppCompatActivity(), OnMapReadyCallback {

    /**
     * Collects the Rx subscriptions of the check-in, check-out and today's-attendance server
     * calls.
     */
    val disposable = CompositeDisposable()
    private var mMap: GoogleMap? = null
    /**
     * True once the server reports a check-in, either in the checkIn reply or in today's record;
     * getAttendanceResponse sets it back to false when the record has no check-in location.
     */
    private var checkIn: Boolean = false
    private var checkOut: Boolean = false
    /**
     * mLocation, mLatitude and mLongitude are set only by locationCallback. The coordinates stay
     * 0.0 until then, and checkIn/checkOut treat either one being exactly 0.0 as "no fix".
     */
    var mLocation: Location? = null
    var mLatitude: Double = 0.0
    var mLongitude: Double = 0.0
    private var mapFragment: SupportMapFragment? = null
    private lateinit var rxPermissions: RxPermissions
    var fusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * Id of today's attendance record, passed to subadminCheckout; null until
     * getAttendanceResponse or a successful checkIn supplies it.
     */
    private var attendanceId: String? = null

    companion object {
        private const val TAG = "MASubadminActivity"

        /**
         * Convenience launcher; the screen takes no intent extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MASubadminActivity::class.java))
        }
    }

    /**
     * Stores the map before asking for permission, because getCurrentLocation returns early while
     * mMap is null, so no location work happens before the map exists.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.mMap = googleMap
        requestPermission()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_masubadmin)
        rxPermissions = RxPermissions(this)
        // The cast throws if the layout has no SupportMapFragment with id map; getMapAsync later
        // calls onMapReady on this activity.
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment?.getMapAsync(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "Mark Attendance"
        clicks()
    }

    /**
     * Both buttons start not activated; "activated" marks an action already done, while "enabled"
     * is driven by the confirm checkbox and the flags.
     */
    private fun clicks() {
        timeIn.isActivated = false
        timeOut.isActivated = false

        // Example: checked with checkIn true and checkOut false activates timeIn and enables
        // timeOut. Checked with checkIn false enables timeIn and leaves timeOut's enabled state as
        // it was. Unchecking disables both buttons whatever the flags are.
        confirmLocationCB.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                if (checkIn) {
                    timeIn.isActivated = true
                    timeOut.isEnabled = !checkOut
                } else {
                    timeIn.isEnabled = true
                }
                if (checkOut) timeOut.isActivated = true
                else timeOut.isActivated = false
            }
            else {
                timeIn.isEnabled = false
                timeOut.isEnabled = false
            }
        }

        timeIn.setOnClickListener { checkIn() }
        timeOut.setOnClickListener { checkOut() }

        // Lets the user ask for a new fix, which is the only way to retry after returning from
        // location settings, since onResume does not fetch a location.
        findLocation.setOnClickListener { requestPermission() }
    }

    /**
     * Requests only coarse location. Granted leads to getCurrentLocation and denied shows a toast;
     * the error consumer does nothing.
     */
    private fun requestPermission() {
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe({ granted : Boolean ->
                    if (granted) getCurrentLocation()
                    else Toast.makeText(this, "Access location permission denied.", Toast.LENGTH_SHORT).show()
                }) {  }
    }

    /**
     * Needs the map first. If neither the GPS nor the network provider is on, it opens the system
     * location settings instead of fetching a fix.
     */
    private fun getCurrentLocation() {
        if (mMap == null) {
            Log.d(TAG, "mMap is null")
            return
        }
        if (isLocationEnabled()) showCurrentLocation()
        else {
            Toast.makeText(this, "Turn on location", Toast.LENGTH_LONG).show()
            startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    /**
     * Uses two sources. lastLocation paints a cached position quickly, and a single high-accuracy
     * update (numUpdates = 1) delivers a fresh fix to locationCallback. The progress bar shows now
     * and is hidden either 3 s after the lastLocation task completes or when the callback fires.
     */
    private fun showCurrentLocation() {
        findLocationPB.visibility = View.VISIBLE
        val mLocationRequest = LocationRequest()
        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        mLocationRequest.interval = 5000
        mLocationRequest.fastestInterval = 2000
        mLocationRequest.numUpdates = 1
        // The location calls below require fine or coarse permission; if neither is held the
        // method returns without requesting anything.
        if (
            ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // A successful lookup with a null location (no cached fix) changes nothing. This path only
        // updates the map and address, not mLatitude/mLongitude, so the check-in and check-out
        // buttons still wait for the callback fix.
        FusedLocationProviderClient(this)
                .lastLocation
                .addOnFailureListener(this) { e ->
                    L.e(TAG, "onFindMeClick: ", e)
                    SnackBarUtils.show(root, e.localizedMessage)
                }
                .addOnSuccessListener(this) { location -> if (location != null) updateLocationUI(location) }
                .addOnCompleteListener(this) { Handler().postDelayed({ findLocationPB.visibility = View.GONE }, 3000) }
        // Updates are delivered on the calling thread's looper; this method is reached from UI
        // callbacks, so that is the main looper.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        if (fusedLocationProviderClient != null) {
            fusedLocationProviderClient?.requestLocationUpdates(mLocationRequest, locationCallback, Looper.myLooper())
        }
    }

    /**
     * Counts location as on when either the GPS or the network provider is enabled.
     */
    private fun isLocationEnabled(): Boolean {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Stores each delivered fix in mLocation, App.location and the coordinate fields, then redraws
     * the map. setAddress runs twice per fix, once through updateLocationUI and once directly.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            for (location in locationResult.locations) {
                findLocationPB.visibility = View.GONE
                mLocation = location
                Log.i(TAG, "current location = $mLocation")
                App.location = location

                mLatitude = location.latitude
                mLongitude = location.longitude
                updateLocationUI(location)
                setAddress(location.latitude,location.longitude)
            }
        }
    }

    /**
     * clear() removes the previous marker so only the newest position is marked; the camera moves
     * to zoom 19 with no tilt or bearing.
     */
    private fun updateLocationUI(location: Location) {
        if (mMap != null) {
            mMap?.clear()
            val lat = location.latitude
            val lng = location.longitude
            val latLng = LatLng(lat, lng)
            Log.d(TAG, "LatLon: $lat:$lng")
            mMap?.addMarker(MarkerOptions().position(latLng).title("Your Location"))
            val cameraPosition = CameraPosition(latLng, 19f, 0f, 0f)
            mMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            setAddress(lat, lng)
        }
    }

    /**
     * Sends the user id, the address text currently in locationTV and both coordinates as strings.
     * Example: mLatitude 12.5 with mLongitude 0.0 shows "Unable to locate you" and makes no
     * request.
     */
    private fun checkIn() {
        if (mLatitude != 0.0 && mLongitude != 0.0) {
            disposable.add(
                    APIService.getEmployeeApi()
                            .markAttendanceSubAdmin(SessionPrefs.instance.userId, locationTV.text.toString(), mLatitude.toString(), mLongitude.toString())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ dailyAttendance : DailyAttendance? ->
                                if (dailyAttendance != null) {
                                    // Only success "1" counts. The returned attendenceId becomes
                                    // attendanceId so checkOut can refer to this record.
                                    if ("1" == dailyAttendance.success) {
                                        checkIn = true
                                        attendanceId = dailyAttendance.attendenceId
                                        timeIn.isEnabled = false
                                        SnackBarUtils.show(root, "Checked-in successfully")
                                        updateBuutons()
                                    } else {
                                        SnackBarUtils.show(root, "Unexpected error occurred")
                                    }
                                } else {
                                    SnackBarUtils.show(root, "Unexpected error occurred")
                                }
                            }) { e: Throwable ->
                                Log.e(TAG, e.localizedMessage, e)
                                // IOException is shown as the no-internet message; other errors
                                // show their own message.
                                if (e is IOException) {
                                    SnackBarUtils.show(root, R.string.no_internet)
                                } else {
                                    SnackBarUtils.show(root, e.localizedMessage)
                                }
                            }
            )
        } else SnackBarUtils.show(root, "Unable to locate you")
    }

    /**
     * Only ever turns activation on; a flag going back to false leaves a button activated.
     */
    private fun updateBuutons() {
        if (checkIn) timeIn.isActivated = true
        if (checkOut) timeOut.isActivated = true
    }

    private fun checkOut() {
        // Uses the same non-zero coordinate rule as check-in. The attendanceId sent here comes
        // from getAttendanceResponse or from this screen's check-in.
        if (mLatitude != 0.0 && mLongitude != 0.0) {
            disposable.add(
                    APIService.getEmployeeApi()
                            .subadminCheckout(locationTV.text.toString(), mLatitude.toString(), mLongitude.toString(), attendanceId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ response: CheckOut? ->
                                if (response != null) {
                                    // On success "1" the flag is set and the button disabled, so a
                                    // second check-out from this screen needs a fresh checkbox
                                    // change.
                                    if ("1" == response.success) {
                                        checkOut = true
                                        timeOut.isEnabled = false
                                        SnackBarUtils.show(root, "Checked-out successfully")
                                        updateBuutons()
                                    } else {
                                        SnackBarUtils.show(root, "Unexpected error occurred")
                                    }
                                } else {
                                    SnackBarUtils.show(root, "Unexpected error occurred")
                                }
                            }) { e: Throwable ->
                                Log.e(TAG, e.localizedMessage, e)
                                if (e is IOException) {
                                    SnackBarUtils.show(root, R.string.no_internet)
                                } else {
                                    SnackBarUtils.show(root, e.localizedMessage)
                                }
                            }
            )
        } else SnackBarUtils.show(root, "Unable to locate you")
    }

    /**
     * Loads today's record for the user, with the date from M.todayDate(). A non-empty
     * checkinLocation or checkoutLocation sets the matching flag and disables that button. An
     * empty one clears the flag but leaves the button's enabled state alone.
     */
    private fun getAttendanceResponse() {
        disposable.add(
                APIService.getEmployeeApi()
                        .getSubadminAttendence(SessionPrefs.instance.userId, M.todayDate())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ subadminAttendance: SubadminAttendance? ->
                            if (subadminAttendance != null) {
                                // A success other than "1" is only logged; success "1" without a
                                // record shows the server message.
                                if ("1" == subadminAttendance.success) {
                                    if (subadminAttendance.attendence != null) {
                                        // The id is taken even when the record has no check-in
                                        // yet, so a later checkOut can use it.
                                        attendanceId = subadminAttendance.attendence!!.id
                                        if (!TextUtils.isEmpty(subadminAttendance.attendence?.checkinLocation)) {
                                            checkIn = true
                                            timeIn.isEnabled = false
                                        } else checkIn = false
                                        if (!TextUtils.isEmpty(subadminAttendance.attendence?.checkoutLocation)) {
                                            checkOut = true
                                            timeOut.isEnabled = false
                                        } else checkOut= false
                                        updateBuutons()
                                    } else {
                                        SnackBarUtils.show(root, subadminAttendance.message)
                                    }
                                } else Log.e(TAG, subadminAttendance.message ?: "")
                            } else SnackBarUtils.show(root, "Unexpected error occurred")
                        }) { e: Throwable ->
                            Log.e(TAG, e.localizedMessage, e)
                            if (e is IOException) {
                                SnackBarUtils.show(root, R.string.no_internet)
                            } else {
                                SnackBarUtils.show(root, e.localizedMessage)
                            }
                        }
        )
    }

    /**
     * Skips geocoding when either coordinate is 0.0. The address lines are joined with commas:
     * lines "A" and "B" give "A,B". A maxAddressLineIndex of -1 gives an empty array, an empty
     * loop and empty text.
     */
    private fun setAddress(latitude: Double, longitude: Double) {
        if (latitude != 0.0 && longitude != 0.0) {
            // The lookup runs on the calling thread and asks for at most one result, in English.
            val geocoder = Geocoder(this, Locale.ENGLISH)
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)
            if (addresses != null && addresses.isNotEmpty()) {
                val address = addresses[0]
                if (address != null) {
                    try {
                        val addressFragments = arrayOfNulls<String>(address.maxAddressLineIndex + 1)
                        for (i in 0..address.maxAddressLineIndex) {
                            addressFragments[i] = address.getAddressLine(i)
                        }

                        locationTV.text = TextUtils.join(
                                ",", addressFragments
                        )

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                } else {
                    SnackBarUtils.show(root, "Unable to locate you")
                }
            }
        }
    }

    /**
     * Reloads today's attendance every time the screen comes to the front, so the flags and
     * buttons follow the server state after returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        getAttendanceResponse()
    }

    /**
     * The action-bar up arrow, enabled in onCreate, acts as back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
