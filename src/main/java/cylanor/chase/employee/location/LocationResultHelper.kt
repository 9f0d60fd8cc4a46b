/*
 * Runs entirely from its constructor: init calls handle, so creating an instance with a batch of
 * fixes does all the work. handle reads session and device state once, converts every fix to a
 * LocationEntity stamped with that shared battery, connectivity and time status, publishes only
 * the last fix, then either sends each entity or stores each one, depending on connectivity at
 * that moment.
 */
package cylanor.chase.employee.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.text.TextUtils

import com.fenvezo.core.utils.NetworkUtils
import com.google.firebase.database.FirebaseDatabase

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.track.LocationUpdateModel
import cylanor.chase.employee.room.entity.LocationEntity
import cylanor.chase.employee.room.repository.LocationRepository
import cylanor.chase.employee.utils.L
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.getAddressName

/**
 * Handles one batch of fused-location fixes of the signed-in employee. The newest fix becomes the
 * live position under users/<id>/location of the realtime database (ViewWorkingActivity reads
 * it). Online, each fix is sent with saveLiveLocation; a fix that cannot be sent is stored through
 * LocationRepository, and UploadLocationReceiver uploads the stored fixes later.
 */
class LocationResultHelper(private val context: Context, private val locations: List<Location>) {

    companion object {
        private const val TAG = "LocationResultHelper"
    }

    init {
        handle()
    }

    private fun handle() {
        val userId = SessionPrefs.getInstance().userId
        // No signed-in user or an empty batch means nothing is published, sent or stored.
        if (TextUtils.isEmpty(userId) || locations.isEmpty()) return
        val battery = M.getBatteryPercentage(context)
        // isTimeAutomatic may return null; that is recorded as "0".
        val timeStatus = M.isTimeAutomatic(context) ?: "0"
        val online = NetworkUtils.isConnectionAvailable(context)
        // The mobile status field records "1" when the device was online at handling time and "0"
        // otherwise, even for fixes uploaded later from storage.
        val entities = locations.map { toEntity(it, battery, if (online) "1" else "0", timeStatus) }
        publish(userId!!, locations.last(), battery, timeStatus)
        if (online) {
            entities.forEach { send(userId, it) }
        } else {
            entities.forEach { LocationRepository.getInstance().insert(it) }
        }
    }

    /**
     * The fix's epoch time is written as wall-clock text in the device's default time zone and
     * locale, using the pattern yyyy-MM-dd HH:mm:ss.
     */
    private fun toEntity(location: Location, battery: String, mobileStatus: String, timeStatus: String) =
        LocationEntity(
            0,
            location.latitude,
            location.longitude,
            battery,
            M.getFormattedLocationSpeed(location.speed),
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(location.time)),
            mobileStatus,
            timeStatus,
            location.accuracy
        )

    private fun publish(userId: String, location: Location, battery: String, timeStatus: String) {
        val model = LocationUpdateModel(
            SessionPrefs.getInstance().getEmployeeName() ?: "",
            location.latitude,
            location.longitude,
            location.time,
            battery,
            M.getFormattedLocationSpeed(location.speed),
            timeStatus,
            location.accuracy,
            TimeZone.getDefault().id,
            SessionPrefs.getInstance().branch
        )
        // setValue replaces the whole location node, so it holds just the newest fix of the latest
        // batch together with the device's time zone id.
        FirebaseDatabase.getInstance().getReference("users").child(userId).child("location").setValue(model)
    }

    /**
     * The address is looked up off the main thread; a fix the server does not take is kept for
     * the later upload.
     */
    @SuppressLint("CheckResult")
    private fun send(userId: String, entity: LocationEntity) {
        // Coordinates are sent as Double strings, e.g. 12.5 becomes "12.5"; a missing address
        // becomes an empty string rather than failing the chain.
        val lat = entity.lat.toString()
        val lon = entity.lon.toString()
        // subscribeOn moves both the lookup and the API call to the io scheduler; with no
        // observeOn the result handlers run there too, and the returned Disposable is not kept,
        // which is why CheckResult is suppressed.
        Observable.fromCallable { getAddressName(context, lat, lon) ?: "" }
            .flatMap { APIService.getEmployeeApi().saveLiveLocation(userId, lat, lon, it) }
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (response?.success != "1") LocationRepository.getInstance().insert(entity)
            }, {
                L.e(TAG, "saveLiveLocation ", it)
                LocationRepository.getInstance().insert(entity)
            })
    }
}
