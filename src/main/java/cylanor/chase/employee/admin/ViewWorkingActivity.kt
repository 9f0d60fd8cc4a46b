/*
 * Shows on a map the stored location of each employee whose id appears in a comma-separated extra,
 * drawing each as a rendered custom view coloured by whether it lies beyond a radius from a given
 * centre. onCreate reads the extras, requests the map asynchronously and starts one single-value
 * Firebase read per id under users/<id>/location. Snapshots that arrive before the map exists are
 * queued as closures in pendingSnapshots and replayed by onMapReady, which then draws the geofence
 * circle when asked to. Tapping a marker opens a dialog built from the location model stored in
 * that marker's tag.
 */
package cylanor.chase.employee.admin

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.fenvezo.core.utils.CacheManagerNew
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import cylanor.chase.employee.R
import cylanor.chase.employee.models.admin.EmployeeListResponse
import cylanor.chase.employee.models.track.LocationUpdateModel
import cylanor.chase.employee.utils.Constants
import cylanor.chase.employee.utils.show

class ViewWorkingActivity : AppCompatActivity(), OnMapReadyCallback {

    companion object {

        private const val TAG = "ViewWorkingActivity"

        /**
         * Shared fallback, in metres, for both the drawn circle and the red/green distance test
         * whenever radius is missing or not a number.
         */
        private const val DEFAULT_RADIUS: Double = 1000.0

        /**
         * The extra keys written here must match the keys onCreate reads back.
         */
        fun start(
            context: Context,
            employees: String?,
            mLatitude: Double?,
            mLongitude: Double?,
            radius: String?,
            is_geofence: String?
        ) {
            val intent = Intent(context, ViewWorkingActivity::class.java)
            intent.putExtra("employees", employees)
            intent.putExtra("mLatitude", mLatitude)
            intent.putExtra("mLongitude", mLongitude)
            intent.putExtra("radius", radius)
            intent.putExtra("is_geofence", is_geofence)
            context.startActivity(intent)
        }
    }

    private var employees: String? = null
    private var mLatitude: Double? = null
    private var mLongitude: Double? = null
    /**
     * Kept as text and parsed at each use, so "250" means 250 metres while null or "abc" falls
     * back to DEFAULT_RADIUS.
     */
    private var radius: String? = null
    /**
     * Only the exact value "1" turns on the geofence circle in onMapReady.
     */
    private var isGeofence: String? = null

    private var googleMap: GoogleMap? = null
    private var databaseReference: DatabaseReference? = null
    /**
     * Closures that re-run onDataChange for snapshots received while googleMap was still null;
     * onMapReady drains them once.
     */
    private val pendingSnapshots = mutableListOf<() -> Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        employees = intent?.getStringExtra("employees")
        // getDoubleExtra yields 0.0 when the extra is absent, and onMapReady treats 0.0 as "no
        // centre".
        mLatitude = intent?.getDoubleExtra("mLatitude", 0.0)
        mLongitude = intent?.getDoubleExtra("mLongitude", 0.0)
        radius = intent?.getStringExtra("radius")
        isGeofence = intent?.getStringExtra("is_geofence")
        setContentView(R.layout.activity_view_working)

        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        databaseReference = FirebaseDatabase.getInstance().getReference("users")
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        // The callback comes later, so googleMap stays null for a while and snapshot handling must
        // allow for that.
        mapFragment.getMapAsync(this)
        // Stays visible until the first snapshot for any employee arrives.
        val progressBar: ProgressBar = findViewById(R.id.progressBar)
        progressBar.visibility = View.VISIBLE
        val employees = employees
        if (employees != null) {
            // An empty string gives no ids and so no reads; each piece is used as a child key
            // exactly as split, and a repeated id starts a second read and a second marker.
            val data = TextUtils.split(employees, ",")
            data.forEach { userId ->
                bindListener(userId)
            }
        }
    }

    /**
     * Moves the camera to the centre at zoom 15 and draws a circle whose radius is in metres.
     */
    private fun createGeofence(latLong: LatLng) {
        Log.d(TAG, "createGeofence")
        val cameraPosition = CameraUpdateFactory.newLatLngZoom(latLong, 15f)
        googleMap?.animateCamera(cameraPosition)
        val circleOptions = CircleOptions()
            .center(LatLng(latLong.latitude, latLong.longitude))
            .radius(radius?.toDoubleOrNull() ?: DEFAULT_RADIUS)
            .fillColor(ContextCompat.getColor(this, R.color.geo_fence_color))
            .strokeColor(ContextCompat.getColor(this, R.color.geo_fence_stroke_color))
            .strokeWidth(2f)
        googleMap?.addCircle(circleOptions)
    }


    private fun bindListener(userId: String) {

        // Returns without reading when the root reference is null.
        val databaseReference = databaseReference?.child(userId)?.child("location") ?: return

        val valueEventListener: ValueEventListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                Log.d(TAG, "onDataChange: $dataSnapshot")
                // Hidden on any snapshot, including one that then fails to parse.
                val progressBar: ProgressBar? = findViewById(R.id.progressBar)
                progressBar?.visibility = View.GONE
                try {
                    // Yields null for a missing location node, in which case no marker is added.
                    val locationModel = dataSnapshot.getValue(LocationUpdateModel::class.java)
                    if (locationModel != null) {
                        val latLng = LatLng(locationModel.lat, locationModel.lon)

                        Log.d(TAG, "onDataChange: $latLng")
                        val markerOptions = MarkerOptions()
                        markerOptions.position(latLng)

                        val customMarkerView = View.inflate(
                            this@ViewWorkingActivity,
                            R.layout.custom_marker,
                            null
                        )
                        // The cached employee list is read on each snapshot and used only to label
                        // this marker with the matching employee's name.
                        val listResponse: EmployeeListResponse? = CacheManagerNew.read<EmployeeListResponse>(
                            this@ViewWorkingActivity,
                            "employee_list.json"
                        )
                        for (employeeModel in listResponse?.employeeModel.orEmpty()) {
                            if (employeeModel.id == userId) {
                                try {
                                    // Takes the first character of each space-separated word, so
                                    // "Ana Maria" becomes "AM"; one-letter words are kept whole
                                    // and empty pieces from double spaces add nothing.
                                    val initials = employeeModel.name?.split(" ")
                                        ?.map { name -> if (name.length > 1) name.substring(0, 1) else name }
                                    val initialsString = StringBuilder()
                                    initials?.forEach {
                                        initialsString.append(it)
                                    }
                                    customMarkerView.findViewById<TextView>(R.id.markerInitial).text =
                                        initialsString.toString()
                                } catch (ignored: Exception) {
                                }
                                customMarkerView.findViewById<TextView>(R.id.markerTitle).text =
                                    employeeModel.name
                            }
                        }
                        // Red when the point is farther than the radius from the centre passed in,
                        // green otherwise.
                        if (checkIfDistanceMore(
                                locationModel.lat,
                                locationModel.lon
                            )
                        ) {
                            customMarkerView.findViewById<ImageView>(R.id.markerIcon)
                                .setImageResource(R.drawable.ic_map_marker_red)
                        } else {
                            customMarkerView.findViewById<ImageView>(R.id.markerIcon)
                                .setImageResource(R.drawable.ic_map_marker_green)
                        }
                        // UNSPECIFIED lets the view take its natural size, which then sizes the
                        // bitmap; a zero width or height makes createBitmap throw, and the outer
                        // catch drops that marker.
                        customMarkerView.measure(
                            View.MeasureSpec.UNSPECIFIED,
                            View.MeasureSpec.UNSPECIFIED
                        )
                        val returnedBitmap =
                            Bitmap.createBitmap(
                                customMarkerView.measuredWidth,
                                customMarkerView.measuredHeight,
                                Bitmap.Config.ARGB_8888
                            )
                        val canvas = Canvas(returnedBitmap)
                        // Layout must run before draw so the children have positions inside the
                        // bitmap.
                        customMarkerView.layout(
                            0,
                            0,
                            customMarkerView.measuredWidth,
                            customMarkerView.measuredHeight
                        )
                        customMarkerView.draw(canvas)
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(returnedBitmap))
                        markerOptions.title(userId)

                        // The map can still be null if this snapshot arrives before onMapReady;
                        // the snapshot is then kept and drawn once the map is ready.
                        if (googleMap == null) {
                            // The closure re-runs the whole onDataChange, rebuilding the view and
                            // bitmap once the map exists; the work done so far in this call is
                            // dropped by the return.
                            pendingSnapshots.add { onDataChange(dataSnapshot) }
                            return
                        }

                        val marker = googleMap?.addMarker(markerOptions)
                        // The click handler reads the location back from this tag.
                        marker?.tag = locationModel
                        // Each added marker replaces the map-wide click listener; one listener
                        // serves all markers because it reads the tag of whichever marker was
                        // tapped. Returning true consumes the click, so the map's own info window
                        // and camera move do not happen.
                        googleMap?.setOnMarkerClickListener {
                            if (it.tag == null) {
                                return@setOnMarkerClickListener true
                            }
                            val mTag = it.tag as LocationUpdateModel
                            val dialog = Dialog(this@ViewWorkingActivity)
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.setContentView(R.layout.item_marker_info_window)
                            val markerTitle = dialog.findViewById<TextView>(R.id.markerTitle)
                            markerTitle.text = mTag.name

                            val lWindow = dialog.window
                            // Stretches the dialog to the screen width.
                            lWindow?.attributes?.width =
                                ViewGroup.LayoutParams.MATCH_PARENT

                            try {
                                // Date and time zone of the clicked marker's own location
                                val date = Date(mTag.time)
                                // The date part comes from Constants.DATE_FORMAT, with the time
                                // appended after " @ ".
                                val sdf =
                                    SimpleDateFormat(Constants.DATE_FORMAT + " @ h:mm a", Locale.getDefault())
                                // An empty or null zone falls back to the device zone; an
                                // unrecognised zone ID makes TimeZone.getTimeZone return GMT.
                                if (TextUtils.isEmpty(mTag.timeZone)) {
                                    sdf.timeZone = TimeZone.getDefault()
                                } else {
                                    sdf.timeZone = TimeZone.getTimeZone(mTag.timeZone)
                                }
                                val dateTv = dialog.findViewById<TextView>(R.id.date)
                                dateTv.text = sdf.format(date)

                                val batteryStatus = dialog.findViewById<TextView>(R.id.batteryStatus)
                                batteryStatus.text = mTag.batteryStatus

                                val speedTv = dialog.findViewById<TextView>(R.id.speed)
                                speedTv.text = mTag.speed

                                dialog.findViewById<TextView>(R.id.keyTime).text = "Date & Time"

                                // "##.##" keeps at most two decimals and drops trailing zeros, so
                                // 7.5 shows as "7.5 Metres" and 12.0 as "12 Metres".
                                dialog.findViewById<TextView>(R.id.accuracy).text = String.format(
                                    Locale.getDefault(),
                                    "%s %s",
                                    DecimalFormat("##.##")
                                        .format(mTag.accuracy),
                                    "Metres"
                                )

                                val internetLayout = dialog.findViewById<LinearLayout>(R.id.internetLayout)
                                internetLayout.visibility = View.GONE
                                val branchLayout = dialog.findViewById<LinearLayout>(R.id.branchLayout)
                                branchLayout.show()
                                val branch = dialog.findViewById<TextView>(R.id.branch)
                                branch.text = mTag.branch

                                // Only "1" counts as automatic time; any other value, including
                                // null, shows "no" in red.
                                if (mTag.timeAutomatic == "1") {
                                    val isAuto =
                                        dialog.findViewById<TextView>(R.id.timeAuto)
                                    isAuto.text = getString(R.string.yes)
                                    isAuto.setTextColor(
                                        ContextCompat.getColor(
                                            this@ViewWorkingActivity,
                                            R.color.btn_green
                                        )
                                    )
                                } else {
                                    val isAuto =
                                        dialog.findViewById<TextView>(R.id.timeAuto)
                                    isAuto.text = getString(R.string.no)
                                    isAuto.setTextColor(
                                        ContextCompat.getColor(
                                            this@ViewWorkingActivity,
                                            R.color.red
                                        )
                                    )
                                }

                            } catch (e: Exception) {
                                // An exception here still lets the partly filled dialog be shown
                                // below.
                                e.printStackTrace()
                            }
                            dialog.show()
                            return@setOnMarkerClickListener true
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                // Only logs; the progress bar stays visible if every read is cancelled.
                Log.e(TAG, "onCancelled: ", databaseError.toException())
            }
        }
        // Reads the location once, so markers do not follow later updates.
        databaseReference.addListenerForSingleValueEvent(valueEventListener)
    }

    /**
     * Uses a strict comparison in metres: with radius "500", a distance of exactly 500 is still
     * inside and gives a green marker. An absent centre arrives as 0.0, so distances are then
     * measured from latitude 0, longitude 0.
     */
    private fun checkIfDistanceMore(latitude: Double, longitude: Double): Boolean {
        val distance = distance(latitude, longitude, mLatitude!!, mLongitude!!)
        return distance > (radius?.toFloatOrNull() ?: DEFAULT_RADIUS.toFloat())
    }

    /**
     * Location.distanceTo returns the distance in metres between the two points.
     */
    private fun distance(
        lat1: Double,
        lon1: Double,
        lat2: Double,
        lon2: Double
    ): Float {
        val loc1 = Location("")
        loc1.latitude = lat1
        loc1.longitude = lon1
        val loc2 = Location("")
        loc2.latitude = lat2
        loc2.longitude = lon2
        return loc1.distanceTo(loc2)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // Copies and clears the queue first; replayed calls now see a non-null map and add markers
        // instead of queuing again, and the queue is not changed while it is being iterated.
        val pending = pendingSnapshots.toList()
        pendingSnapshots.clear()
        pending.forEach { it() }
        // A 0.0 latitude or longitude is treated as no centre, so no circle is drawn even when
        // isGeofence is "1".
        if (mLatitude != 0.0 && mLongitude != 0.0 && isGeofence == "1")
            createGeofence(LatLng(mLatitude!!, mLongitude!!))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The action bar's up arrow behaves like the back button.
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
