/*
 * Receives batched location updates and hands them to LocationResultHelper, but only while the
 * logged-in user is an employee with an existing session; other cases are logged and skipped.
 */
package cylanor.chase.employee.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.google.android.gms.location.LocationResult

import cylanor.chase.employee.location.LocationResultHelper
import cylanor.chase.employee.utils.SessionPrefs

class LocationUpdatesBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null) {
            // A null intent is ignored without logging. The admin log line below runs for any
            // intent that fails this check, including when no session exists.
            if (SessionPrefs.instance.isEmployee && SessionPrefs.instance.sessionExists()) {
                Log.i(TAG, "Employee login, processing location")
                val action = intent.action
                // Intents with any other action return without work.
                if (ACTION_PROCESS_UPDATES == action) {
                    val result = LocationResult.extractResult(intent)
                    if (result != null) {
                        val locations = result.locations
                        LocationResultHelper(context, locations)
                    }
                }
                return
            }
            Log.i(TAG, "Admin login, skipping location.")

        }
    }

    companion object {

        private const val TAG = "LUBroadcastReceiver"
        /**
         * Must match the action set on the intent that requested updates, or the updates are never
         * extracted.
         */
        private const val ACTION_PROCESS_UPDATES =
            "cylanor.my.employee.tracker.location.LocationUpdatesBroadcastReceiver" +
                    ".ACTION_PROCESS_UPDATES"
    }
}
