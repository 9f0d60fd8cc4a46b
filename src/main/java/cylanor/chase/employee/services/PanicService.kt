/*
 * Runs one of two jobs on each start, chosen by the intent's action. For an employee it plays the
 * alarm, a looping alarm sound with a repeating vibration. Otherwise it raises a manager's panic:
 * it reads his newest location fix, names its address, posts both to the server and toasts the
 * answer. Every start first puts the service in the foreground with the same notification. A raise
 * ends in finishRaise, which resets the power-button count and stops that start unless the alarm
 * plays. The alarm runs until stop() or destruction, and onDestroy silences it and drops any
 * pending request.
 */
package cylanor.chase.employee.services

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Build
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import cylanor.chase.employee.App
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.receivers.Buttonreceiver
import cylanor.chase.employee.utils.L
import cylanor.chase.employee.utils.NotificationUtils
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.getAddressName

/**
 * The panic alert. Started by Buttonreceiver on the third power-button press, it raises a
 * manager's panic: his position goes to the server (checkEmployeeLiveLocation), which alerts the
 * employees near him. Started by the "employee_location" push on an employee's device, it sounds
 * the alarm until stop() is called from the panic list. Both callers start it as a foreground
 * service, so it shows its notification while it works.
 */
class PanicService : Service() {

    /**
     * Holds the in-flight server call made by send so that onDestroy can drop it; clear() leaves
     * it usable by a later start.
     */
    private val disposable = CompositeDisposable()
    /**
     * Non-null only while the alarm plays: startAlarm uses it to refuse a second alarm, and
     * finishRaise uses it to keep the service alive.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var vibrator: Vibrator? = null

    companion object {
        private const val TAG = "PanicService"
        private const val ACTION_ALARM = "employee_location"
        private const val ACTION_CLEAR_POWER_BUTTON = "clearPowerbtnvalue"
        private const val NOTIFICATION_ID = 122

        /**
         * stopService ends the service whatever starts are pending, so onDestroy then silences a
         * playing alarm.
         */
        fun stop(context: Context) {
            context.stopService(Intent(context, PanicService::class.java))
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Comes before anything else on each start, because a service begun with
        // startForegroundService must reach the foreground within a few seconds, even when raise
        // gives up at once.
        startForeground(NOTIFICATION_ID, buildNotification())
        if (ACTION_ALARM == intent?.action) {
            startAlarm()
        } else {
            raise(startId)
        }
        // START_NOT_STICKY: after the process is killed the system does not restart the service
        // with a null intent, which onStartCommand would treat as a raise.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        mediaPlayer?.let { NotificationUtils.stopMediaPlayer(it) }
        mediaPlayer?.release()
        mediaPlayer = null
        vibrator?.cancel()
        // Disposes a send still waiting on the geocoder or the server, so no toast or finishRaise
        // runs on a destroyed service.
        disposable.clear()
        super.onDestroy()
    }

    private fun buildNotification(): Notification {
        val channelId = getString(R.string.channel_id)
        // Channels exist only from Android O, and creating one that already exists has no effect,
        // so this runs on every start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, getString(R.string.channel_name), NotificationManager.IMPORTANCE_HIGH)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        return NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.tracker_notification)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.tile_panic))
            .build()
    }

    private fun startAlarm() {
        // A repeated push while the alarm plays keeps the running player instead of starting a
        // second one.
        if (mediaPlayer != null) return
        // Falls back to the default ringtone when the device has no alarm sound.
        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
            ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        // create() answers null when the sound cannot be opened; the vibration still runs.
        mediaPlayer = MediaPlayer.create(
            this, uri, null,
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build(),
            (getSystemService(Context.AUDIO_SERVICE) as AudioManager).generateAudioSessionId()
        )
        mediaPlayer?.isLooping = true
        mediaPlayer?.start()
        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        val pattern = longArrayOf(0, 1000, 1000)
        // With repeat index 0, the pattern {0, 1000, 1000} waits 0 ms, vibrates for 1 s, pauses
        // for 1 s and starts over, until cancel() in onDestroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(VibrationEffect.createWaveform(pattern, 0))
        } else {
            @Suppress("DEPRECATION")
            vibrator?.vibrate(pattern, 0)
        }
    }

    private fun raise(startId: Int) {
        val prefs = SessionPrefs.getInstance()
        // A non-manager or a missing session ends the start at once, still through finishRaise, so
        // the press count is reset.
        if (!prefs.isManager() || !prefs.sessionExists()) {
            Log.d(TAG, "raise: only a signed-in manager raises a panic")
            finishRaise(startId)
            return
        }
        // The raise goes on if either fine or coarse location is granted; it stops only when both
        // are missing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            Toast.makeText(this, "Access location permission denied.", Toast.LENGTH_SHORT).show()
            finishRaise(startId)
            return
        }
        // No new fix is requested, so a device with no cached fix and no stored App.location
        // cannot raise.
        val location = lastLocation()
        if (location == null) {
            Toast.makeText(this, "Unable to locate you", Toast.LENGTH_SHORT).show()
            finishRaise(startId)
        } else {
            // A missing user id is sent as an empty string.
            send(location, prefs.userId ?: "", startId)
        }
    }

    /** The newest fix any enabled provider has, else the one the app last stored (as the manager's home reads it). */
    @SuppressLint("MissingPermission")
    private fun lastLocation(): Location? {
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only enabled providers are asked, and the cached fix with the latest time wins: GPS at
        // 1000 ms and network at 2000 ms gives the network fix.
        return lm.getProviders(true).mapNotNull { lm.getLastKnownLocation(it) }.maxByOrNull { it.time } ?: App.location
    }

    private fun send(location: Location, managerId: String, startId: Int) {
        val lat = location.latitude.toString()
        val lon = location.longitude.toString()
        // The geocoder runs on the io scheduler, and a null name becomes "" because fromCallable
        // may not return null. The name goes to checkEmployeeLiveLocation with the coordinates as
        // text, and the answer is observed on the main thread for the toast.
        disposable.add(Observable.fromCallable { getAddressName(this, lat, lon) ?: "" }
            .flatMap { APIService.getEmployeeApi().checkEmployeeLiveLocation(lat, lon, it, managerId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                Toast.makeText(this, response.message, Toast.LENGTH_LONG).show()
                // Success and failure both end in finishRaise, so the start is stopped whichever
                // way the call goes.
                finishRaise(startId)
            }) { e ->
                L.e(TAG, "checkEmployeeLiveLocation ", e)
                // An IOException, such as no network, shows the app's no-internet text; any other
                // error shows its own message.
                Toast.makeText(this, if (e is IOException) getString(R.string.no_internet) else e.localizedMessage, Toast.LENGTH_SHORT).show()
                finishRaise(startId)
            })
    }

    /**
     * Buttonreceiver counts the presses afresh after this, and the service ends unless a later
     * start is still at work.
     */
    private fun finishRaise(startId: Int) {
        sendBroadcast(Intent(this, Buttonreceiver::class.java).setAction(ACTION_CLEAR_POWER_BUTTON))
        // stopSelf(startId) stops the service only when startId is the newest start, and not at
        // all while the alarm plays.
        if (mediaPlayer == null) stopSelf(startId)
    }
}
