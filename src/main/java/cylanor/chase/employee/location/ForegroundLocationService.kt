/*
 * Keeps a foreground service with an ongoing low-importance notification alive while it asks the
 * fused location provider for periodic fixes and arms an inexact repeating wake-up alarm. onCreate
 * does all the setup once: it goes foreground, then requests updates, then schedules the alarm.
 * onDestroy undoes both registrations with PendingIntents rebuilt by the same helpers, which is
 * why each PendingIntent comes from exactly one method. Fixes themselves are never handled here;
 * they arrive as broadcasts at the receivers.
 */
package cylanor.chase.employee.location

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.os.SystemClock
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices

import cylanor.chase.employee.R
import cylanor.chase.employee.SplashActivity
import cylanor.chase.employee.receivers.LocationUpdatesBroadcastReceiver
import cylanor.chase.employee.receivers.SensorRestartReceiver
import cylanor.chase.employee.receivers.UploadLocationReceiver
import cylanor.chase.employee.utils.Constants
import cylanor.chase.employee.utils.SessionPrefs

/**
 * Tracks the employee in the background: fused-location updates go to
 * LocationUpdatesBroadcastReceiver (which hands them to LocationResultHelper), and a repeating
 * alarm wakes UploadLocationReceiver to upload the fixes stored while offline. Started by the
 * receivers and stopped on logout or when every location provider is off.
 */
class ForegroundLocationService : Service() {

    /**
     * Set only once permission is confirmed, so it stays null and onDestroy skips removal when the
     * service stopped for lack of permission.
     */
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null

    companion object {
        private const val TAG = "ForegroundLocationSvc"
        private const val NOTIFICATION_ID = 121
        /**
         * Asks for a fix about every 60 000 ms (one minute) but accepts fixes as often as every 30
         * 000 ms when another client triggers them.
         */
        private const val UPDATE_INTERVAL = 60_000L
        private const val FASTEST_INTERVAL = 30_000L
        /**
         * The upload alarm repeats roughly every fifteen minutes; being inexact, the system may
         * shift it to save power.
         */
        private const val UPLOAD_INTERVAL = AlarmManager.INTERVAL_FIFTEEN_MINUTES

        // The action that LocationUpdatesBroadcastReceiver accepts.
        private const val ACTION_PROCESS_UPDATES =
            "cylanor.my.employee.tracker.location.LocationUpdatesBroadcastReceiver" +
                    ".ACTION_PROCESS_UPDATES"
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // The overload that declares the location foreground type exists from API 29; older
        // versions use the plain two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        } else {
            startForeground(NOTIFICATION_ID, buildNotification())
        }
        requestLocationUpdates()
        scheduleUpload()
    }

    /**
     * START_STICKY asks the system to recreate the service after killing it, which runs onCreate
     * again and so re-registers updates and the alarm.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onTaskRemoved(rootIntent: Intent?) {
        // SensorRestartReceiver starts the service again for an employee once the app is swiped
        // away.
        sendBroadcast(Intent(this, SensorRestartReceiver::class.java))
        super.onTaskRemoved(rootIntent)
    }

    override fun onDestroy() {
        // Removal and cancellation work because the helpers return PendingIntents matching the
        // registered ones: same component, action and request code.
        fusedLocationProviderClient?.removeLocationUpdates(locationPendingIntent())
        (getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(uploadPendingIntent())
        super.onDestroy()
    }

    private fun requestLocationUpdates() {
        // Either fine or coarse permission is enough; only when both are missing does the service
        // stop itself.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            Log.w(TAG, "No location permission, stopping.")
            stopSelf()
            return
        }
        // The login stores the priority as "accuracy" (100 high accuracy ... 105 passive) and the
        // smallest move to report as "accuracy_distance" in metres.
        val priority = SessionPrefs.getInstance().getLocationAccuracy().toInt()
        // The fused API accepts 100, 102, 104 and 105, so a stored 101 or 103, or anything outside
        // 100..105, falls back to Constants.LOCATION_ACCURACY; a negative stored distance becomes
        // 0, so fixes are reported however small the move.
        val request = LocationRequest.create()
            .setInterval(UPDATE_INTERVAL)
            .setFastestInterval(FASTEST_INTERVAL)
            .setPriority(if (priority in 100..105 && priority != 101 && priority != 103) priority else Constants.LOCATION_ACCURACY)
            .setSmallestDisplacement(SessionPrefs.getInstance().getAccuracyDistance().coerceAtLeast(0).toFloat())
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        // A failed request is only logged; the service keeps running and the upload alarm stays
        // armed.
        fusedLocationProviderClient?.requestLocationUpdates(request, locationPendingIntent())
            ?.addOnFailureListener { Log.e(TAG, "requestLocationUpdates: ", it) }
    }

    private fun scheduleUpload() {
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The first alarm fires one interval from now, not immediately, and
        // ELAPSED_REALTIME_WAKEUP wakes the device even while it sleeps.
        alarmManager.setInexactRepeating(
            AlarmManager.ELAPSED_REALTIME_WAKEUP,
            SystemClock.elapsedRealtime() + UPLOAD_INTERVAL,
            UPLOAD_INTERVAL,
            uploadPendingIntent()
        )
    }

    private fun locationPendingIntent(): PendingIntent {
        val intent = Intent(this, LocationUpdatesBroadcastReceiver::class.java)
        intent.action = ACTION_PROCESS_UPDATES
        // The fused provider adds the result to the intent, so it has to stay mutable.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        else PendingIntent.FLAG_UPDATE_CURRENT
        // FLAG_UPDATE_CURRENT reuses one PendingIntent for this receiver across restarts,
        // replacing its extras instead of creating another one.
        return PendingIntent.getBroadcast(this, 0, intent, flags)
    }

    private fun uploadPendingIntent(): PendingIntent {
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            // This intent carries no added data, so it can be immutable from API 23, where
            // FLAG_IMMUTABLE first exists.
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else PendingIntent.FLAG_UPDATE_CURRENT
        return PendingIntent.getBroadcast(this, 0, Intent(this, UploadLocationReceiver::class.java), flags)
    }

    private fun buildNotification(): android.app.Notification {
        val channelId = getString(R.string.location_channel_id)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists keeps that channel, so this can run on
            // every start; IMPORTANCE_LOW shows the notification without sound.
            val channel = NotificationChannel(channelId, getString(R.string.location_channel_name), NotificationManager.IMPORTANCE_LOW)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        // Tapping the notification opens SplashActivity; FLAG_IMMUTABLE is applied only from API
        // 23, where it exists.
        val contentIntent = PendingIntent.getActivity(this, 0, Intent(this, SplashActivity::class.java), flags)
        return NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.tracker_notification)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.location_tracking_on))
            .setContentIntent(contentIntent)
            .setOngoing(true)
            .build()
    }
}
