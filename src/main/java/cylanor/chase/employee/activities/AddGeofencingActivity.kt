/*
 * Loads, shows, edits and saves one circular geofence for the user whose id arrives in the launch
 * intent, and tracks the device position on the same map. onCreate starts the map, the location
 * client and a server fetch in getGeofencing. A fetched geofence passes through setData, which
 * fills the address and radius, registers the geofence and switches to Edit mode, and then through
 * markerForGeofence, which places the orange marker. A successful registration calls back into
 * onResult, which draws the circle. Picking a new place goes through the selectLocation touch
 * handler, the Autocomplete screen and onActivityResult, and Save then calls startGeofence and
 * assignGeofencing. The label of saveEdit ("Save" or "Edit") is the mode flag shared by these
 * paths, and geoFenceMarker and geofencingLatLng hold the current centre.
 */
package cylanor.chase.employee.activities

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.ArrayList
import java.util.Locale

import kotlinx.android.synthetic.main.activity_add_geofencing.*

import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.GeofencingData
import cylanor.chase.employee.models.GeofencingGetData
import cylanor.chase.employee.models.GetGeofencingData
import cylanor.chase.employee.services.GeofenceTransitionsIntentService
import cylanor.chase.employee.utils.SessionPrefs

/**
 * The activity implements every map, client, location and result callback it needs, so all of them
 * arrive here and share the fields below.
 */
class AddGeofencingActivity : LocationAwareActivity(), OnMapReadyCallback,
    GoogleMap.OnMapClickListener,
    GoogleMap.OnMarkerClickListener, GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener, LocationListener,
    ResultCallback<Status> {

    // Constants
    companion object {
        private const val TAG = "AddGeofencingActivity"

        /**
         * Every geofence built here uses this one request id. Under the Geofencing API, adding a
         * geofence with an id that is already registered replaces the older one.
         */
        private const val GEOFENCE_REQ_ID = "My Geofence"
        /**
         * 60 * 60 * 1000 = 3,600,000 ms, so each registered geofence expires one hour after it is
         * added.
         */
        private const val GEO_DURATION = 60 * 60 * 1000L
        /**
         * Request code for the Autocomplete screen, matched again in onActivityResult.
         */
        private const val REQUEST_PLACE_PICKER = 145
        /**
         * Location updates are requested every 1000 ms, and accepted as often as every 900 ms, in
         * startLocationUpdates.
         */
        private const val UPDATE_INTERVAL = 1000L
        private const val FASTEST_INTERVAL = 900L

        /**
         * The "userId" and "name" extras set here are read back in onCreate, and either may be
         * null.
         */
        fun start(context: Context, userId: String?, name: String?) {
            val starter = Intent(context, AddGeofencingActivity::class.java)
            starter.putExtra("userId", userId)
            starter.putExtra("name", name)
            context.startActivity(starter)
        }
    }


    // Members
    private var map: GoogleMap? = null
    /**
     * Built once in createGoogleApi, connected in onStart and disconnected in onStop. addGeofence
     * and the fused location calls depend on it being connected.
     */
    private var googleApiClient: GoogleApiClient? = null
    private var locationRequest: LocationRequest? = null
    /**
     * Filled either from the fused last-known fix or from each onLocationChanged call.
     */
    private var lastLocation: Location? = null
    /**
     * Marker for the device position, replaced on each location update.
     */
    private var locationMarker: Marker? = null
    /**
     * Circle drawn by drawGeofence, removed before each redraw so only one is shown.
     */
    private var geoFenceLimits: Circle? = null
    /**
     * userId is the key for both server calls. name only feeds the title in handleVisibility.
     */
    private var userId: String? = null
    private var name: String? = null
    /**
     * The orange geofence marker. Its position is the circle centre in drawGeofence, the centre
     * used by startGeofence, and the fallback coordinates in assignGeofencing.
     */
    private var geoFenceMarker: Marker? = null
    /**
     * Set only when a place is picked in onActivityResult, and preferred over the marker position
     * when saving.
     */
    private var geofencingLatLng: LatLng? = null
    /**
     * Assigned in onCreate and used only to remove registered geofences when a new place is
     * picked.
     */
    private lateinit var geofencingClient: GeofencingClient

    private var mapFragment: SupportMapFragment? = null
    /**
     * Holds the permission-request subscription made from the touch handler.
     */
    private val disposable = CompositeDisposable()
    /**
     * The extras are read before getGeofencing runs because that call sends userId. Places is
     * initialised before any Autocomplete intent is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_geofencing)
        userId = intent?.getStringExtra("userId")
        name = intent?.getStringExtra("name")

        val rxPermissions = RxPermissions(this)
        // The guard keeps Places from being initialised a second time within the same process.
        if (!Places.isInitialized()) {
            Places.initialize(
                applicationContext,
                resources.getString(R.string.map_api_key)
            )
        }

        initGMaps()
        createGoogleApi()
        // The screen starts in Save mode, which lets pickAddress run until a loaded geofence
        // switches it to Edit.
        saveEdit.text = getString(R.string.save)


        // Only ACTION_UP starts the picker, and returning true consumes every touch event.
        // performClick is called so the view still gets its click handling.
        selectLocation.setOnTouchListener { locationView, locationEvent ->
            if (locationEvent.action == MotionEvent.ACTION_UP) {
                // With fine location already granted the picker opens at once. Otherwise it opens
                // only after the runtime request comes back granted.
                if (ContextCompat.checkSelfPermission(
                        this, Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    pickAddress()
                } else {
                    disposable.add(rxPermissions
                        .request(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe({ granted ->
                            if (granted) {
                                Toast.makeText(
                                    this,
                                    "Fine location permission granted",
                                    Toast.LENGTH_SHORT
                                ).show()
                                pickAddress()
                            } else {
                                Toast.makeText(this, "Location access denied", Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }, { throwable ->
                            Toast.makeText(
                                this,
                                throwable.localizedMessage,
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            Log.e(TAG, throwable.localizedMessage, throwable.cause)
                        })
                    )
                }
                locationView.performClick()
            }
            true
        }

        // initialize GeofencingClient
        geofencingClient = LocationServices.getGeofencingClient(this)

        // Admins get the radius field and the place picker shown. For other users this code leaves
        // both views as they are.
        if (SessionPrefs.instance.isAdmin) {
            kms.visibility = View.VISIBLE
            selectLocation.visibility = View.VISIBLE
        }

        // getGeofencing returns later on the main thread, so handleVisibility sets up the title
        // and buttons before any geofence data arrives.
        getGeofencing()
        handleVisibility()
    }

    /**
     * Does nothing unless saveEdit shows the Save label, so in Edit mode a tap cannot replace the
     * place. The progress bar stays visible until onActivityResult hides it.
     */
    private fun pickAddress() {
        if (saveEdit.text == resources.getString(R.string.save))
            try {
                progressBar.visibility = View.VISIBLE
                // Only the id and coordinates are requested. The address text is produced
                // afterwards by reverse geocoding in onActivityResult.
                val placeFields = listOf(
                    Place.Field.ID,
                    Place.Field.LAT_LNG
                )

                val intent = Autocomplete
                    .IntentBuilder(
                        AutocompleteActivityMode.FULLSCREEN,
                        placeFields
                    )
                    .build(this)

                startActivityForResult(
                    intent,
                    REQUEST_PLACE_PICKER
                )
            } catch (e: GooglePlayServicesRepairableException) {
                progressBar.visibility = View.GONE
                Log.e(TAG, "onCreate: ", e)
            } catch (e: GooglePlayServicesNotAvailableException) {
                progressBar.visibility = View.GONE
                Log.e(TAG, "onCreate: ", e)
            }
    }

    /**
     * A non-null list switches to Edit mode, locks the radius field, reverse-geocodes entry 0 into
     * selectLocation, copies its radius into kms and re-registers the geofence at latLng. Only
     * index 0 is read, so an empty list throws here. A null list only resets to Save mode.
     */
    private fun setData(geofence: ArrayList<GeofencingGetData>?, latLng: LatLng) {
        if (geofence != null) {
            saveEdit.text = resources.getString(R.string.edit)
            kms.isEnabled = false
            val geocoder = Geocoder(this, Locale.getDefault())
            geofence[0].lat?.toDouble()?.let { lat ->
                geofence[0].lon?.toDouble()?.let { lon ->
                    geocoder.getFromLocation(lat, lon, 1)
                }
            }
            // This takes the first result, if any, and asserts the coordinates are non-null. Fields
            // that do not parse as numbers throw here.
            val addresses =
                geocoder.getFromLocation(
                    geofence[0].lat?.toDouble()!!,
                    geofence[0].lon?.toDouble()!!,
                    1
                ).firstOrNull()

            // With no result, selectLocation keeps its previous text, and markerForGeofence then
            // adds a marker only if that text is non-empty.
            if (addresses != null) {
                // The address lines are joined with commas, so lines "A" and "B" become "A,B".
                // When maxAddressLineIndex is -1 the array is empty and the text becomes empty.
                val lines = Array(addresses.maxAddressLineIndex + 1) { addresses.getAddressLine(it) }
                val joinedAddress = TextUtils.join(",", lines)
                selectLocation.text = joinedAddress
            }

            // The server radius goes into kms and is read back from there, so the registered
            // radius is the displayed text. Non-numeric text makes toFloat throw.
            kms.setText(geofence[0].radius)

            val updatedRadius = kms.text.toString()
            val address = selectLocation.text.toString()
            val geofenceobj = createGeofence(latLng, updatedRadius.toFloat())
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 13f)
            map?.animateCamera(cameraUpdate)
            // The circle is not drawn here. It appears only when addGeofences reports success
            // through onResult.
            addGeofence(createGeofenceRequest(geofenceobj))
        } else {
            // A null list leaves the radius field disabled, and only the Edit branch of the
            // saveEdit click handler enables it again.
            kms.isEnabled = false
            saveEdit.text = resources.getString(R.string.save)
            Log.d(TAG, "geofence arraylist is null")
        }


    }

    /**
     * Receives the result of addGeofences from addGeofence. On success drawGeofence draws the
     * circle, and on failure the status message is only logged.
     */
    override fun onResult(status: Status) {
        Log.i(TAG, "onResult: $status")
        if (status.isSuccess) {
            drawGeofence()
        } else {
            val errorMessage = status.statusMessage
            Log.d(TAG, errorMessage)
        }
    }

    /**
     * Request code 0 and the same explicit service intent give an equal PendingIntent on every
     * call. This lets removeGeofences in onActivityResult address the geofences added through
     * addGeofence.
     */
    private fun createGeofencePendingIntent(): PendingIntent {
        Log.d(TAG, "createGeofencePendingIntent")
        val intent = Intent(this, GeofenceTransitionsIntentService::class.java)

        return PendingIntent.getService(
            this, 0, intent, PendingIntent
                .FLAG_UPDATE_CURRENT
        )
    }

    private fun createGeofenceRequest(geofence: Geofence): GeofencingRequest {
        Log.d(TAG, "createGeofenceRequest")
        // With INITIAL_TRIGGER_ENTER an enter event fires right after registration if the device
        // is already inside the circle.
        return GeofencingRequest.Builder()
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            .addGeofence(geofence)
            .build()
    }

    private fun addGeofence(request: GeofencingRequest) {
        Log.d(TAG, "addGeofence")
        // Registration goes through googleApiClient rather than geofencingClient, so it needs that
        // client connected. The outcome arrives in onResult.
        LocationServices.GeofencingApi.addGeofences(
            googleApiClient,
            request,
            createGeofencePendingIntent()
        ).setResultCallback(this)
    }

    /**
     * Besides building the geofence, this also moves the camera to latLng at zoom 13. The result
     * reports both enter and exit transitions and expires after GEO_DURATION.
     */
    private fun createGeofence(latLng: LatLng, radius: Float): Geofence {
        Log.d(TAG, "createGeofence")
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 13f)
        map?.animateCamera(cameraUpdate)
        return Geofence.Builder()
            .setRequestId(GEOFENCE_REQ_ID)
            .setCircularRegion(latLng.latitude, latLng.longitude, radius)
            .setExpirationDuration(GEO_DURATION)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
            .build()
    }


    /**
     * Every fused update replaces lastLocation and moves the device marker.
     */
    override fun onLocationChanged(location: Location) {
        // Render updated location
        Log.d(TAG, "onLocationChanged [$location]")
        lastLocation = location
        writeActualLocation(location)
    }


    /**
     * A null location gives a null LatLng, which markerLocation then dereferences with !!.
     */
    private fun writeActualLocation(location: Location?) {
        markerLocation(location?.longitude?.let {
            LatLng(
                location.latitude,
                it
            )
        })
    }

    /**
     * Throws on a null latLng before checking the map. While the map is not ready, nothing is
     * drawn. Otherwise the old device marker is replaced and the camera zooms to 14.
     */
    private fun markerLocation(latLng: LatLng?) {
        Log.i(TAG, "markerLocation($latLng)")
        val title = "${latLng?.latitude}, ${latLng?.longitude}"
        val markerOptions = MarkerOptions()
            .position(latLng!!)
            .title(title)
        if (map != null) {
            // Remove the previous marker
            if (locationMarker != null)
                locationMarker!!.remove()
            locationMarker = map?.addMarker(markerOptions)
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 14f)
            map?.animateCamera(cameraUpdate)
        }
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Log.w(TAG, "onConnectionFailed()")
    }

    /**
     * Runs after connect() in onStart succeeds. This is the first point where the fused location
     * calls can be used.
     */
    override fun onConnected(bundle: Bundle?) {
        Log.i(TAG, "onConnected()")
        getLastKnownLocation()
    }

    private fun getLastKnownLocation() {
        Log.d(TAG, "getLastKnownLocation()")
        // Only an employee session reads the last fix. If neither fine nor coarse permission is
        // granted, the method returns before starting updates as well.
        if (SessionPrefs.instance.sessionExists() && SessionPrefs.instance.isEmployee()) {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient)
        }
        // Updates are started whether or not a cached fix exists. With a fix, the device marker is
        // drawn first.
        if (lastLocation != null) {
            Log.i(
                TAG,
                "LasKnown location. " +
                        "Long: " + lastLocation?.longitude +
                        " | Lat: " + lastLocation?.latitude
            )
            writeLastLocation()
            startLocationUpdates()
        } else {
            Log.w(TAG, "No location retrieved yet")
            startLocationUpdates()
        }
    }

    private fun startLocationUpdates() {
        Log.i(TAG, "startLocationUpdates()")
        // A new request object is built on each call: high accuracy, 1000 ms interval, 900 ms
        // fastest interval.
        locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(UPDATE_INTERVAL)
            .setFastestInterval(FASTEST_INTERVAL)

        // Same session and permission gate as getLastKnownLocation, so other sessions never
        // receive updates.
        if (SessionPrefs.instance.sessionExists() && SessionPrefs.instance.isEmployee()) {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            LocationServices.FusedLocationApi
                .requestLocationUpdates(googleApiClient, locationRequest, this)
        }
    }


    private fun writeLastLocation() {
        writeActualLocation(lastLocation)
    }

    override fun onConnectionSuspended(cause: Int) {
        Log.w(TAG, "onConnectionSuspended()")
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        Log.d(TAG, "onMarkerClickListener: ${marker.position}")
        // Returning false lets the map run its default marker handling, such as showing the info
        // window.
        return false
    }

    override fun onMapClick(latLng: LatLng) {
        Log.d(TAG, "onMapClick($latLng)")
    }

    /**
     * Requires a ready map and a non-empty selectLocation. The previous geofence marker is removed
     * either way, but a new orange marker, titled with maintitle's text, is added only when the
     * text is non-empty. A reverse-geocoded address is then set as the marker snippet.
     */
    private fun markerForGeofence(latLng: LatLng) {
        Log.i(TAG, "markerForGeofence($latLng)")

        var niceAddress = ""
        // Define marker options
        val markerOptions = MarkerOptions()
            .position(latLng)
            .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE))
            .title(maintitle.text.toString())

        if (map != null) {
            // Remove last geoFenceMarker
            if (geoFenceMarker != null)
                geoFenceMarker?.remove()

            if (TextUtils.isEmpty(selectLocation.text.toString())) {
                if (latLng == null) {
                    Toast.makeText(this, "Select Location", Toast.LENGTH_SHORT).show()
                }
            } else {

                geoFenceMarker = map?.addMarker(markerOptions)
                val currentLatitude = latLng.latitude
                val currentLongitude = latLng.longitude
                val geocoder = Geocoder(this, Locale.getDefault())
                try {
                    if (!TextUtils.isEmpty(currentLatitude.toString()) && !TextUtils.isEmpty(
                            currentLongitude.toString()
                        )
                    ) {
                        // An empty geocoder list makes [0] throw. The outer catch logs it, and the
                        // marker stays without a snippet.
                        val addresses =
                            geocoder.getFromLocation(currentLatitude, currentLongitude, 1)[0]

                        if (addresses != null) {
                            try {
                                val lines = Array(addresses.maxAddressLineIndex + 1) {
                                    addresses.getAddressLine(it)
                                }
                                niceAddress =
                                    TextUtils.join(",", lines)

                                geoFenceMarker?.setSnippet(niceAddress)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            val mToastText = "Unable to locate you"
                            Toast.makeText(this, mToastText, Toast.LENGTH_LONG).show()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        }
    }

    /**
     * Until this runs, map is null, and the map-dependent methods skip their drawing.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        Log.d(TAG, "onMapReady() ")
        map = googleMap
        map?.setOnMapClickListener(this)
        map?.setOnMarkerClickListener(this)
    }

    private fun createGoogleApi() {
        // The null check makes repeated calls keep the first client and its registered callbacks.
        if (googleApiClient == null)
            googleApiClient = GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build()
    }

    private fun initGMaps() {
        // getMapAsync later delivers the map to onMapReady on this activity.
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment?.getMapAsync(this)
    }

    override fun onStart() {
        super.onStart()
        // The connection is tied to the visible lifecycle. onConnected follows asynchronously, and
        // onStop disconnects the client.
        googleApiClient?.connect()
    }

    override fun onStop() {
        super.onStop()
        googleApiClient?.disconnect()
    }

    override fun validate(): Boolean {
        return false
    }

    /**
     * Removes any earlier circle, then draws one around geoFenceMarker with the kms text as its
     * radius in metres. An empty radius shows a toast and draws nothing, and a missing marker
     * draws nothing silently.
     */
    private fun drawGeofence() {
        Log.d("TAG", "drawGeofence()")
        if (geoFenceLimits != null)
            if (geoFenceLimits != null)
                geoFenceLimits?.remove()

        // The radius is read from the field at draw time, not from the registered geofence, so the
        // field must still hold the saved value when onResult arrives.
        val updatedRadius = kms.text.toString()

        if (TextUtils.isEmpty(updatedRadius)) {
            Toast.makeText(this, "Enter metres", Toast.LENGTH_SHORT).show()
            return
        } else {
            if (geoFenceMarker?.position != null) {
                val circleOptions = CircleOptions()
                    .center(geoFenceMarker?.position!!)
                    .strokeColor(Color.argb(50, 70, 70, 70))
                    .fillColor(Color.argb(100, 150, 150, 150))
                    .radius(updatedRadius.toDouble())
                geoFenceLimits = map?.addCircle(circleOptions)
            }
        }
    }

    override fun updateMeetingButtons() {

    }

    private fun handleVisibility() {
        // Uses the first space-separated word of name: "A B" becomes "A's Geofencing". An empty or
        // null name gives "Add Geofencing".
        maintitle.text = if (!TextUtils.isEmpty(name)) {
            val wordsFromName = name?.split(" ".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
            (wordsFromName?.get(0) ?: "") + "'s Geofencing"
        } else {
            "Add Geofencing"
        }

        // The literals "Save" and "Edit" must match the text of R.string.save and R.string.edit
        // for this toggle to work. Edit only unlocks the radius field and re-enables pickAddress.
        saveEdit.setOnClickListener {
            val text = saveEdit.text
            if (text == "Save") {
                startGeofence()
            } else if (text == "Edit") {
                saveEdit.text = resources.getString(R.string.save)
                kms.isEnabled = true
            }
        }


        backButton.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Needs a geofence marker, a non-empty address and a radius. It then registers the geofence
     * and sends it to the server without waiting for the registration result.
     */
    private fun startGeofence() {
        Log.i(TAG, "startGeofence()")
        if (geoFenceMarker != null) {
            val kmsabc = kms.text.toString()
            if (TextUtils.isEmpty(selectLocation.text.toString())) {
                return
            } else {
                if (TextUtils.isEmpty(kmsabc)) {
                    Toast.makeText(this, "Enter metres", Toast.LENGTH_SHORT).show()
                    return
                } else {
                    val geofence = createGeofence(
                        geoFenceMarker?.position!!,
                        kmsabc.toFloat()
                    )
                    addGeofence(createGeofenceRequest(geofence))
                    assignGeofencing()
                }
            }
        } else {
            Log.e(TAG, "Geofence marker is null")
        }
    }

    /**
     * Logs msg and returns an intent for this screen without the userId or name extras.
     */
    fun makeNotificationIntent(geofenceService: Context, msg: String): Intent {

        Log.d(TAG, msg)

        return Intent(geofenceService, AddGeofencingActivity::class.java)


    }

    /**
     * Only a RESULT_OK from the place picker is processed. Any other result just hides the
     * progress bar. A picked place clears the address and radius, unregisters the current
     * geofences and replaces the marker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (resultCode) {
            Activity.RESULT_OK -> {

                when (requestCode) {

                    REQUEST_PLACE_PICKER -> {
                        selectLocation.text = ""
                        kms.setText("")
                        progressBar.visibility = View.GONE
                        if (data != null) {
                            val place = Autocomplete.getPlaceFromIntent(data)
                            // The success listener is empty, so the removal result is not used.
                            geofencingClient.removeGeofences(
                                createGeofencePendingIntent()
                            ).addOnSuccessListener {

                            }
                            if (geoFenceMarker != null)
                                geoFenceMarker?.remove()
                            val latLng = place.latLng
                            val geocoder = Geocoder(this, Locale.getDefault())
                            try {
                                if (!TextUtils.isEmpty(place.latLng?.latitude.toString()) &&
                                    !TextUtils.isEmpty(
                                        place.latLng?.longitude.toString()
                                    )
                                ) {
                                    // Missing place coordinates or an empty geocoder list throw
                                    // here, and the outer catch only prints the error.
                                    val addresses =
                                        geocoder.getFromLocation(
                                            latLng?.latitude!!,
                                            latLng.longitude,
                                            1
                                        )[0]

                                    if (addresses != null) {
                                        try {
                                            val lines = Array(addresses.maxAddressLineIndex + 1) {
                                                addresses.getAddressLine(it)
                                            }
                                            val joinedAddress =
                                                TextUtils.join(",", lines)
                                            // The address text is set before markerForGeofence
                                            // because that method adds a marker only when
                                            // selectLocation is non-empty.
                                            selectLocation.text = joinedAddress

                                            // Stored so that assignGeofencing sends exactly the
                                            // picked coordinates.
                                            geofencingLatLng = latLng
                                            markerForGeofence(latLng)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    } else {
                                        val mToastText = "Unable to locate you"
                                        Toast.makeText(this, mToastText, Toast.LENGTH_LONG).show()
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                    }
                }


            }
            else -> {
                progressBar.visibility = View.GONE
            }
        }
    }


    /**
     * Sends the admin id, userId, radius text and the coordinates as strings, using the picked
     * geofencingLatLng first and the marker position otherwise. Success switches back to Edit mode
     * with the radius locked.
     */
    fun assignGeofencing() {
        val admin_id = SessionPrefs.instance.getAdminId()
        var lat: String? = null
        var lon: String? = null

        if (geofencingLatLng != null) {
            lat = geofencingLatLng?.latitude?.toString()
            lon = geofencingLatLng?.longitude?.toString()
        } else {
            lat = geoFenceMarker?.position?.latitude?.toString()
            lon = geoFenceMarker?.position?.longitude?.toString()
        }

        APIService.getEmployeeApi()
            .assignGeofencing(admin_id, userId, kms.text.toString(), lat, lon)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data: GeofencingData? ->
                if (data != null) {
                    // success is compared through its string form, so only a value that prints
                    // exactly as "1" counts as success.
                    val success = data.success.toString()

                    if (success == "1") {
                        Toast.makeText(this, data.message, Toast.LENGTH_SHORT).show()
                        saveEdit.text = getString(R.string.edit)
                        kms.isEnabled = false
                    } else {
                        Toast.makeText(this, data.message, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this, "unexpected error occurred", Toast.LENGTH_SHORT).show()
                }

            }, { throwable: Throwable ->
                Log.d(TAG, throwable.localizedMessage ?: throwable.toString(), throwable)
                // Network-level IOExceptions show the no_internet string, and other errors show
                // their own message.
                if (throwable is IOException) {
                    Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, throwable.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Fetches this user's stored geofence and reads only the first entry. Valid coordinates lead
     * to setData and then markerForGeofence, in that order, because the marker needs the address
     * text that setData fills.
     */
    fun getGeofencing() {
        APIService.getEmployeeApi().getGeofencing(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data: GetGeofencingData? ->
                if (data != null) {
                    val success = data.success.toString()

                    if (success == "1") {
                        val geofence = data.data
                        val lat = geofence?.get(0)?.lat
                        val lon = geofence?.get(0)?.lon
                        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
                            val latlng = LatLng(lat?.toDouble()!!, lon?.toDouble()!!)
                            setData(geofence, latlng)
                            markerForGeofence(latlng)
                        } else {
                            Log.d(TAG, "lat and lon are null in getGeofencing()")
                        }
                    } else {
                        Toast.makeText(this, data.message, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this, "unexpected error occurred", Toast.LENGTH_SHORT).show()
                }

            }, { throwable: Throwable ->
                Log.d(TAG, throwable.localizedMessage ?: throwable.toString(), throwable)
                if (throwable is IOException) {
                    Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, throwable.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            })
    }
}
