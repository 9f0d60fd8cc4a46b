/*
 * Restarts ForegroundLocationService on any broadcast it receives, but only for an employee
 * session and only when M.isMyServiceRunning reports the service stopped. On Android O and later
 * it uses startForegroundService, as background starts there require. Otherwise it uses
 * startService. Every other case only logs.
 */
package cylanor.chase.employee.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import cylanor.chase.employee.location.ForegroundLocationService
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs

class SensorRestartReceiver : BroadcastReceiver() {
    companion object {
        private const val TAG = "SensorRestartReceiver"
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SessionPrefs.instance.isEmployee) {
            // This check avoids sending a redundant start request to a service that is already
            // running.
            if (!M.isMyServiceRunning(context, ForegroundLocationService::class.java)) {
                Log.d(TAG, "onReceive: Oops Location service is stopped, now restarting.")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(Intent(context, ForegroundLocationService::class.java))
                } else {
                    context.startService(Intent(context, ForegroundLocationService::class.java))
                }
            } else {
                Log.d(TAG, "onReceive: Service already running, no need to restart.")
            }
        } else {
            Log.d(TAG, "onReceive: not an employee, no need to restart.")
        }
    }
}
