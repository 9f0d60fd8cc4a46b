/*
 * Shows a form for adding a new working location or editing an existing one, and saves it through
 * the employee API. The location can be filled in two ways. The tag button streams device fixes
 * through the fused location client. Tapping the address field opens the Places autocomplete
 * screen. Both paths reverse-geocode a position into the address field and the shared latitude and
 * longitude fields, and submit sends those values. The fine-location permission is requested
 * before createLocationRequest runs, and onDestroy stops the subscriptions and location updates.
 */
package cylanor.chase.employee.admin

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.IntentSender
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.Locale
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.utils.Constants
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils
import cylanor.chase.employee.utils.disable
import cylanor.chase.employee.utils.enable
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.show
import cylanor.chase.employee.utils.toast

/**
 * All views live inside the hand-built Dialog returned from onCreateDialog, not in a fragment
 * view, so every lookup goes through dialogg.
 */
class AddLocationDialog : DialogFragment() {

    /**
     * Holds the permission request and every API call so onDestroy can cancel their callbacks
     * together.
     */
    private val disposable = CompositeDisposable()
    /**
     * Set once in onCreateDialog and used by every listener and result handler to find views and
     * to dismiss.
     */
    private var dialogg: Dialog? = null
    /**
     * Points to the same address field as the locationAddress lookups; addLocation writes through
     * it.
     */
    private var etAddress: EditText? = null
    /**
     * Starts from the arguments (null when opened through add) and is overwritten by each tagged
     * fix or picked place; the submit call sends whatever value it holds at that moment.
     */
    private var latitude: String? = null
    private var longitude: String? = null
    /**
     * Assigned at the start of onCreateDialog, before the tag button can be clicked.
     */
    private lateinit var rxPermissions: RxPermissions

    /**
     * The client stays null if tagging was never started, and the safe call then skips removing
     * the callback.
     */
    override fun onDestroy() {
        disposable.clear()
        fusedLocationProviderClient?.removeLocationUpdates(locationCallback)
        super.onDestroy()
    }

    /**
     * The missing-permission lint is suppressed because location access is only started from the
     * grant branch of the runtime request below.
     */
    @SuppressLint("MissingPermission")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The host must be an AppCompatActivity; otherwise this cast throws when the dialog is
        // created.
        rxPermissions = RxPermissions(context as AppCompatActivity)

        dialogg = Dialog((context as Activity?)!!)
        dialogg?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogg?.setContentView(R.layout.popup_add_working_location)
        val window = dialogg?.window
        val wlp = window?.attributes
        wlp?.width = WindowManager.LayoutParams.MATCH_PARENT

        // Arguments exist only when the dialog is opened through update. With add, every value is
        // null, so the fields stay empty, both boxes are unchecked and the radius field is hidden.
        val addressId = arguments?.getString("addressId")
        val name = arguments?.getString("name")
        val address = arguments?.getString("address")
        val radius = arguments?.getString("radius")
        val isRadius = arguments?.getString("is_radius")
        val isAutoMark = arguments?.getString("isAutoMark")
        longitude = arguments?.getString("longitude")
        latitude = arguments?.getString("latitude")

        // Fine location is requested on every tap. Only a grant starts location tracking, a denial
        // shows a toast, and errors from the request are ignored.
        dialogg?.findViewById<MaterialButton>(R.id.tagLocation)?.setOnClickListener {
            disposable.add(rxPermissions
                    .request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe({ isGranted ->
                        if (isGranted) {
                            createLocationRequest()
                        } else {
                            Toast.makeText(context, "Access location permission denied.", Toast.LENGTH_SHORT).show()
                        }
                    }, {

                    })
            )
        }

        // A non-empty addressId marks an edit, so only the button label changes; the same id, or
        // null for a new entry, is passed to the API on submit.
        if (!TextUtils.isEmpty(addressId))
            dialogg?.findViewById<MaterialButton>(R.id.add)?.text = (context as Activity).resources.getString(R.string.update)

        etAddress = dialogg?.findViewById<TextInputEditText>(R.id.locationAddress)

        dialogg?.findViewById<TextInputEditText>(R.id.locationAddress)?.setText(address)
        dialogg?.findViewById<TextInputEditText>(R.id.locationName)?.setText(name)
        dialogg?.findViewById<TextInputEditText>(R.id.radius)?.setText(radius)
        // Only the exact string "1" checks a box; null, "0" or any other value leaves it
        // unchecked.
        dialogg?.findViewById<CheckBox>(R.id.enableGeofence)?.isChecked = isRadius == "1"
        dialogg?.findViewById<CheckBox>(R.id.autoMark)?.isChecked = isAutoMark == "1"

        // This sets the starting state from the argument; the listener below keeps the radius
        // field and the auto-mark box in step with later toggles.
        if (isRadius == "1") {
            dialogg?.findViewById<TextInputLayout>(R.id.radiusLayout)?.show()
            dialogg?.findViewById<CheckBox>(R.id.autoMark)?.enable()
        } else {
            dialogg?.findViewById<TextInputLayout>(R.id.radiusLayout)?.hide()
            dialogg?.findViewById<CheckBox>(R.id.autoMark)?.disable()
        }

        // Toggling the geofence box only changes whether auto-mark is enabled; its checked state
        // is kept as it was.
        dialogg?.findViewById<CheckBox>(R.id.enableGeofence)?.setOnCheckedChangeListener { _, isChecked ->
            dialogg?.findViewById<CheckBox>(R.id.autoMark)?.isEnabled = isChecked
            if (isChecked) {
                dialogg?.findViewById<TextInputLayout>(R.id.radiusLayout)?.show()
            } else {
                dialogg?.findViewById<TextInputLayout>(R.id.radiusLayout)?.hide()
            }
        }

        // The address field behaves like a button. Each ACTION_UP opens the place picker, and
        // returning true for every event keeps touches from reaching the field's own handling.
        dialogg?.findViewById<TextInputEditText>(R.id.locationAddress)?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                v.performClick()
                pickLocation()
            }
            true
        }

        // Radius is required only while the geofence box is checked. For example, with geofence on
        // and an empty radius, the toast is shown and nothing is sent; with geofence off, an empty
        // radius is sent as is.
        dialogg?.findViewById<MaterialButton>(R.id.add)?.setOnClickListener {
            val isGeofenceEnabled = dialogg?.findViewById<CheckBox>(R.id.enableGeofence)?.isChecked!!
            if (isGeofenceEnabled) {
                if (dialogg?.findViewById<TextInputEditText>(R.id.radius)?.length()!! <= 0) {
                    context?.toast("Please Enter Radius")
                    return@setOnClickListener
                }
            }
            // Admins are saved under their own userId; other users are saved under their adminId.
            val staffId = if (SessionPrefs.getInstance().isAdmin) SessionPrefs.getInstance().userId else SessionPrefs.getInstance().adminId
            // The API takes the flags as the strings "1" and "0", the same encoding the arguments
            // use.
            val isRadius = if (isGeofenceEnabled) "1" else "0"
            val isAutoMarkEnabled = dialogg?.findViewById<CheckBox>(R.id.autoMark)?.isChecked!!
            val isAutoMark = if (isAutoMarkEnabled) "1" else "0"
            // The request runs on the io scheduler and the result is handled on the main thread.
            // Success posts true to the EventBus for a new location (empty addressId) and false
            // for an edit, then closes the dialog. On failure the dialog stays open.
            disposable.add(APIService.getEmployeeApi().addLocation(addressId,
                    staffId,
                    dialogg?.findViewById<TextInputEditText>(R.id.locationAddress)?.text?.toString(),
                    dialogg?.findViewById<TextInputEditText>(R.id.locationName)?.text?.toString(),
                    latitude,
                    longitude,
                    isRadius,
                    dialogg?.findViewById<TextInputEditText>(R.id.radius)?.text?.toString(),
                    isAutoMark
            )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ response ->
                        EventBus.getInstance().addWorkingLocationObserver.onNext(TextUtils.isEmpty(addressId))
                        context?.toast(response?.message.toString())
                        dialogg?.dismiss()
                    }, {
                        Log.e(TAG, "addLocation: ", it)
                        // IOException is treated as lost connectivity; any other error shows its
                        // own message.
                        if (it is IOException) {
                            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(context, it.localizedMessage, Toast.LENGTH_SHORT).show()
                        }
                    })
            )
        }

        // Cancel and close both dismiss without sending anything.
        dialogg?.findViewById<MaterialButton>(R.id.cancel)?.setOnClickListener { dialogg?.dismiss() }
        dialogg?.findViewById<ImageView>(R.id.close)?.setOnClickListener { dialogg?.dismiss() }
        return dialogg as Dialog

    }

    /**
     * Created on the first tag request; until then it is null.
     */
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null

    @SuppressLint("MissingPermission")
    fun createLocationRequest() {
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient((context as Activity?)!!)

        // A cached fix, when there is one, fills the form at once. A null result means no cached
        // fix, and the form waits for the updates requested below.
        fusedLocationProviderClient?.lastLocation
                ?.addOnSuccessListener { location ->
                    if (location != null) {
                        updateLocation(location)
                    }
                }
                ?.addOnCompleteListener { }

                ?.addOnFailureListener { error ->
                    Log.e(TAG, "onFailure: ", error)
                }

        // Asks for a fix about every 10 000 ms, but accepts one as often as every 2000 ms, at the
        // accuracy set in Constants.
        val mLocationRequest = LocationRequest()
        mLocationRequest.interval = UPDATE_INTERVAL
        mLocationRequest.fastestInterval = FASTEST_INTERVAL
        mLocationRequest.priority = Constants.LOCATION_ACCURACY

        val builder = LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest)

        // Checks whether the device settings can meet the request. A resolvable failure opens the
        // system prompt on the host activity with REQUEST_CHECK_SETTINGS, so any result goes to
        // the activity, not to this fragment. Other failures and success are ignored.
        LocationServices.getSettingsClient(context as Activity)
                .checkLocationSettings(builder.build())
                .addOnSuccessListener { locationSettingsResponse ->
                }
                .addOnFailureListener { e ->
                    if (e is ResolvableApiException) {
                        try {
                            // Show the dialog by calling startResolutionForResult().
                            e.startResolutionForResult(context as Activity, REQUEST_CHECK_SETTINGS)
                        } catch (sie: IntentSender.SendIntentException) {
                            // A failure to launch the prompt is only printed; updates are still
                            // requested below.
                            sie.printStackTrace()
                        }
                    }
                }

        // Updates are requested right after the settings check is started, without waiting for its
        // result, so every fix keeps overwriting the address field and coordinates until a place is
        // picked; onDestroy removes the callback.
        fusedLocationProviderClient?.requestLocationUpdates(mLocationRequest, locationCallback, Looper.myLooper())
    }

    /**
     * Every fix in a delivered batch is geocoded in order, so the last one decides the address and
     * coordinates.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            super.onLocationResult(locationResult)
            if (locationResult != null) {
                for (location in locationResult.locations) {
                    if (location != null) {
                        updateLocation(location)
                    }
                }
            }

        }
    }

    /**
     * Reverse-geocodes on the calling thread and keeps only the first address. An empty result
     * changes nothing, and an IOException from the geocoder is only printed.
     */
    private fun updateLocation(mLocation: Location) {
        val geocoder = Geocoder(context, Locale.getDefault())
        try {
            val listAddresses = geocoder.getFromLocation(mLocation.latitude, mLocation.longitude, 1)
            if (null != listAddresses && listAddresses.size > 0) {
                if (listAddresses[0] != null) {
                    try {
                        // Holds maxAddressLineIndex + 1 lines, joined with commas: lines "12 Main
                        // St" and "Springfield" become "12 Main St,Springfield". An index of -1
                        // gives an empty array and an empty text.
                        val strings = arrayOfNulls<String>(listAddresses[0].maxAddressLineIndex + 1).apply {
                            for (i in indices) {
                                this[i] = listAddresses[0].getAddressLine(i)
                            }
                        }
                        // The coordinates come from the device fix itself, not from the geocoded
                        // address. They are set only after the lines are read, so an exception
                        // there keeps the previous values.
                        this@AddLocationDialog.latitude = mLocation.latitude.toString()
                        this@AddLocationDialog.longitude = mLocation.longitude.toString()
                        dialogg?.findViewById<TextInputEditText>(R.id.locationAddress)?.setText(TextUtils.join(",", strings))
                    } catch (ignored: Exception) {
                        ignored.printStackTrace()
                    }
                } else {
                    SnackBarUtils.show(view?.findViewById<View>(R.id.root)!!, "Unable to locate you")
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Only the place ID and coordinates are requested; the address text is built later by
     * geocoding those coordinates.
     */
    private fun pickLocation() {
        try {
            val fields = listOf(Place.Field.ID, Place.Field.LAT_LNG)
            val intent = context?.let {
                Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                        .build(it)
            }
            // Started from the fragment, so the result comes back to this fragment's
            // onActivityResult under REQUEST_PLACE_PICKER.
            startActivityForResult(intent, REQUEST_PLACE_PICKER)
        } catch (e: GooglePlayServicesRepairableException) {
            context?.toast(e.localizedMessage)
            Log.e(TAG, "onCreate: ", e)
        } catch (e: GooglePlayServicesNotAvailableException) {
            context?.toast(e.localizedMessage)
            Log.e(TAG, "onCreate: ", e)
        }
    }

    /**
     * Only a successful picker result is handled; a cancelled search leaves the form as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PLACE_PICKER && data != null) {
            val place = Autocomplete.getPlaceFromIntent(data)
            if (place != null) {
                val latPlace = place.latLng
                val geocoder = Geocoder(context, Locale.getDefault())
                try {
                    if (!TextUtils.isEmpty(place.latLng?.latitude.toString()) &&
                            !TextUtils.isEmpty(place.latLng?.longitude.toString())) {

                        // Takes the first geocoded address. An empty list throws on the index,
                        // which is caught below and shows the same "Unable to get address" toast.
                        val address = geocoder.getFromLocation(latPlace?.latitude!!, latPlace.longitude, 1)[0]
                        if (address != null) {
                            addLocation(address)
                        } else {
                            context?.toast("Unable to get address")
                        }
                    }
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                    context?.toast("Unable to get address")
                }
            }

        }
    }

    /**
     * Unlike updateLocation, the saved coordinates come from the geocoded Address rather than from
     * the fix itself. The address lines are joined with commas in the same way.
     */
    private fun addLocation(address: Address) {
        // Tagging stops here, so a later fix cannot overwrite the picked place.
        fusedLocationProviderClient?.removeLocationUpdates(locationCallback)
        try {
            val strings = arrayOfNulls<String>(address.maxAddressLineIndex + 1).apply {
                for (i in indices) {
                    this[i] = address.getAddressLine(i)
                }
            }
            etAddress?.setText(TextUtils.join(",", strings))
            latitude = address.latitude.toString()
            longitude = address.longitude.toString()
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    companion object {

        /**
         * Opens an empty form with no arguments, so submit creates a new location.
         */
        fun add(fragmentManager: FragmentManager) {
            val alert = AddLocationDialog()
            alert.show(fragmentManager, "LOCATION")
        }

        /**
         * Stores each value as a string under the exact keys onCreateDialog reads back. The
         * is_radius and isAutoMark values are expected to be "1" for on.
         */
        fun update(fragmentManager: FragmentManager, addressId: String?, name: String?, address: String?, latitude: String?, longitude: String?, is_radius: String?, radius: String?, isAutoMark: String?) {
            val alert = AddLocationDialog()
            val bundle = Bundle()
            bundle.putString("addressId", addressId)
            bundle.putString("name", name)
            bundle.putString("address", address)
            bundle.putString("latitude", latitude)
            bundle.putString("longitude", longitude)
            bundle.putString("is_radius", is_radius)
            bundle.putString("radius", radius)
            bundle.putString("isAutoMark", isAutoMark)
            alert.arguments = bundle
            alert.show(fragmentManager, "LOCATION")
        }

        /**
         * Public because the settings prompt reports back to the host activity, which receives
         * this code.
         */
        const val REQUEST_CHECK_SETTINGS = 789
        private const val REQUEST_PLACE_PICKER = 102
        private const val TAG = "AddLocationDialog"
        /**
         * Ten seconds in milliseconds, the normal gap between requested fixes.
         */
        const val UPDATE_INTERVAL = (10 * 1000).toLong()
        const val FASTEST_INTERVAL: Long = 2000
    }

}
