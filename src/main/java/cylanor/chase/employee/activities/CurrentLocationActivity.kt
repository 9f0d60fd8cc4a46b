/*
 * Starts the map, the route request and the geofence request together, so any of them may finish
 * first. The route is stored in points and the fence in fence. drawRoute and drawFence need both
 * their data and googleMap, so each is called from onMapReady and again from its own load
 * callback. Whichever call comes last does the drawing. The marker's snippet carries a
 * MarkerInfoModel as JSON, and tapping the marker hands it to
 * LocationUtils.showLocationInfoDialog. All requests join disposable, which is cleared when the
 * screen is destroyed.
 */
package cylanor.chase.employee.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import kotlinx.android.synthetic.main.activity_current_location.*

import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.fragments.CheckLocationFragment
import cylanor.chase.employee.location.LocationUtils
import cylanor.chase.employee.models.GeofencingGetData
import cylanor.chase.employee.models.LocationResponse
import cylanor.chase.employee.models.MarkerInfoModel
import cylanor.chase.employee.utils.L
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SnackBarUtils
import cylanor.chase.employee.utils.getAddressName

/**
 * Where an employee is, opened by the admin from a geofence alert (extras "user_id" and
 * "user_name"): today's tracked route with the last fix marked, the employee's geofence, and the
 * live address dialog.
 */
class CurrentLocationActivity : BaseActivity(), OnMapReadyCallback {

    /**
     * A missing user_id extra leaves "", which is still sent to both requests.
     */
    private var userId: String = ""
    private var googleMap: GoogleMap? = null
    /**
     * Holds only points whose lat and lon both parse as doubles.
     */
    private var points: List<LocationResponse.LocationModel> = emptyList()
    /**
     * Used for the address text, the marker title and the marker info.
     */
    private var lastAddress: String? = null
    /**
     * Only the first geofence returned is drawn.
     */
    private var fence: GeofencingGetData? = null
    private val disposable = CompositeDisposable()

    companion object {
        private const val TAG = "CurrentLocationActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_current_location)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        userId = intent.getStringExtra("user_id") ?: ""
        val userName = intent.getStringExtra("user_name")
        // A null or empty user_name falls back to "Current Location".
        title = if (TextUtils.isEmpty(userName)) "Current Location" else userName
        liveAddressBtn.setOnClickListener {
            val fragment = CheckLocationFragment()
            // The fragment reads the user id under "userid", not "user_id".
            fragment.arguments = Bundle().apply { putString("userid", userId) }
            fragment.show(supportFragmentManager, "CheckLocationFragment")
        }
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)?.getMapAsync(this)
        loadRoute()
        loadGeofence()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // The dialog call's result is what the marker listener returns.
        googleMap.setOnMarkerClickListener { LocationUtils.showLocationInfoDialog(this, it) }
        drawRoute()
        drawFence()
    }

    private fun loadRoute() {
        currentLocationProgress.visibility = View.VISIBLE
        disposable.add(APIService.getEmployeeApi().getEmployeeLocation(userId, M.todayDate())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                currentLocationProgress.visibility = View.GONE
                showRoute(response)
            }) { e ->
                currentLocationProgress.visibility = View.GONE
                L.e(TAG, "getEmployeeLocation ", e)
                if (e is IOException) SnackBarUtils.show(currentLocationRoot, R.string.no_internet)
                else SnackBarUtils.show(currentLocationRoot, e.localizedMessage)
            })
    }

    private fun showRoute(response: LocationResponse) {
        // "-" stands in when the response has no sum.
        distanceToday.text = response.sum?.getKilometres() ?: "-"
        // Example: a point with lat "12.5" and lon "" is dropped. The last remaining point then
        // counts as the latest fix.
        points = response.data.orEmpty().filter {
            it.lat?.toDoubleOrNull() != null && it.lon?.toDoubleOrNull() != null
        }
        val last = points.lastOrNull()
        // With no usable point, the server message is shown and nothing is drawn.
        if (last == null) {
            lastLocationText.text = response.message
            return
        }
        // When the point has no stored location, the address is looked up from its coordinates.
        lastAddress = if (TextUtils.isEmpty(last.location)) getAddressName(this, last.lat, last.lon) else last.location
        lastLocationText.text = lastAddress
        // appDateTime is preferred, and created is used only when it is null.
        lastLocationTime.text = M.getFormattedDateTime(last.appDateTime ?: last.created)
        drawRoute()
    }

    /**
     * Runs when both the route and the map are there, whichever comes last.
     */
    private fun drawRoute() {
        val map = googleMap ?: return
        val last = points.lastOrNull() ?: return
        // The filter in showRoute means both values parse here.
        val latLngs = points.map { LatLng(it.lat!!.toDouble(), it.lon!!.toDouble()) }
        map.addPolyline(PolylineOptions().addAll(latLngs).color(ContextCompat.getColor(this, R.color.colorPrimary)).width(6f))
        val info = MarkerInfoModel(
            lastAddress ?: "", M.getFormattedDateTime(last.appDateTime ?: last.created), last.gpsStatus ?: "",
            last.batteryStatus ?: "", last.speed ?: "", last.mobileStatus ?: "", last.timeStatus ?: "",
            last.accuracy ?: "", last.lat ?: "", last.lon ?: ""
        )
        map.addMarker(MarkerOptions().position(latLngs.last()).title(lastAddress).snippet(Gson().toJson(info)))
        // Centres on the latest fix at zoom 15.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngs.last(), 15f))
    }

    private fun loadGeofence() {
        disposable.add(APIService.getEmployeeApi().getGeofencing(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                fence = response.data?.firstOrNull()
                drawFence()
            }) { L.e(TAG, "getGeofencing ", it) })
    }

    private fun drawFence() {
        val map = googleMap ?: return
        // Returns without drawing unless there is a map and both centre values parse.
        val lat = fence?.lat?.toDoubleOrNull() ?: return
        val lon = fence?.lon?.toDoubleOrNull() ?: return
        // The Maps circle radius is in metres. A radius that does not parse becomes 0.0, which
        // draws no visible circle.
        map.addCircle(
            CircleOptions().center(LatLng(lat, lon))
                .radius(fence?.radius?.toDoubleOrNull() ?: 0.0)
                .fillColor(ContextCompat.getColor(this, R.color.geo_fence_color))
                .strokeColor(ContextCompat.getColor(this, R.color.geo_fence_stroke_color))
                .strokeWidth(2f)
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Disposes the pending route and geofence requests before the activity is torn down.
        disposable.clear()
        super.onDestroy()
    }
}
