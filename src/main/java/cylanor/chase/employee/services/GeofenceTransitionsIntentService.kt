/*
 * Reacts to geofence transitions delivered by Play services. An enter or exit event becomes a
 * status code, which is reported to the server for the signed-in user with a blocking call. The
 * employee then gets a notification that opens SplashActivity. An error, any other transition type
 * or a missing user id ends the work before anything is sent or shown.
 */
package cylanor.chase.employee.services

import android.app.IntentService
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.Log

import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent

import java.util.Random

import cylanor.chase.employee.R
import cylanor.chase.employee.SplashActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.utils.L
import cylanor.chase.employee.utils.NotificationUtils
import cylanor.chase.employee.utils.SessionPrefs

/**
 * Target of the geofence that AddGeofencingActivity registers on the employee's device. On an
 * enter ("1") or exit ("0") it tells the server, which alerts the admin, and notifies the employee.
 */
@Suppress("DEPRECATION")
class GeofenceTransitionsIntentService : IntentService(TAG) {

    companion object {
        private const val TAG = "GeofenceTransitionsIS"
    }

    override fun onHandleIntent(intent: Intent?) {
        if (intent == null) return
        val event: GeofencingEvent? = GeofencingEvent.fromIntent(intent)
        // fromIntent answers null when the intent carries no geofencing data, so such intents are
        // ignored.
        if (event == null) return
        if (event.hasError()) {
            Log.e(TAG, "onHandleIntent: " + GeofenceStatusCodes.getStatusCodeString(event.errorCode))
            return
        }
        // Only enter and exit are handled; any other transition, such as dwell, returns here with
        // no server call and no notification.
        val message = when (event.geofenceTransition) {
            Geofence.GEOFENCE_TRANSITION_ENTER -> getString(R.string.geofence_entered)
            Geofence.GEOFENCE_TRANSITION_EXIT -> getString(R.string.geofence_exited)
            else -> return
        }
        // The server receives "1" for an enter and "0" for an exit.
        val status = if (event.geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) "1" else "0"
        val userId = SessionPrefs.getInstance().userId
        // Without a signed-in user id, nothing is reported and no notification is shown.
        if (TextUtils.isEmpty(userId)) return
        // onHandleIntent runs on the service's worker thread, so the call may block.
        try {
            APIService.getEmployeeApi().sendGeofencingNotification(userId!!, status).blockingFirst()
        } catch (e: Exception) {
            // A failed report is only logged, and the employee is still notified below.
            L.e(TAG, "sendGeofencingNotification ", e)
        }
        // FLAG_IMMUTABLE exists from API 23, and newer platform versions reject a PendingIntent
        // that has no mutability flag.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        val pendingIntent = PendingIntent.getActivity(this, 105, Intent(this, SplashActivity::class.java), flags)
        // A random id per notification keeps a later transition from replacing an earlier one,
        // barring a collision.
        NotificationUtils.notify(this, getString(R.string.app_name), message, Random().nextInt(), pendingIntent)
    }
}
