package cylanor.chase.employee.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat

import cylanor.chase.employee.services.PanicService
import cylanor.chase.employee.utils.SessionPrefs

/**
 * millisecondOfDay is the time of the press; it is fixed when the receiver is built, so the caller
 * builds one receiver per event.
 */
class Buttonreceiver(val millisecondOfDay: Long = 0) : BroadcastReceiver() {
    private var powerBtn = 0
    private var actioFromPanicService: String? = null

    var context: Context? = null

    override fun onReceive(
        context: Context?,
        intent: Intent?
    ) {
        this.context = context

        actioFromPanicService = intent?.action

        // This action only resets the local counter and leaves the saved timestamps in
        // SessionPrefs unchanged.
        if ("clearPowerbtnvalue" == actioFromPanicService) {
            powerBtn = 0

        } else {
            if (powerBtn > 3) {
                powerBtn = 0
            }
            // An empty or "0" stored time means no press sequence is in progress.
            if (!TextUtils.isEmpty(SessionPrefs.instance.poweBtnMilliseconds) && !SessionPrefs.instance.poweBtnMilliseconds?.equals(
                    "0"
                )!!
            ) {
                // A press counts when it comes less than 8000 ms after the one before; for
                // example a gap of 5000 passes and a gap of 9000 fails.
                if (millisecondOfDay - SessionPrefs.instance.poweBtnMilliseconds?.toLong()!! < 8000 && !SessionPrefs.instance.poweBtnBoolean) { //2nd time press pb
                    Log.d(TAG, "PB pressed second time " + ++powerBtn)
                    SessionPrefs.instance.poweBtnBoolean = true
                    // The first-to-second gap is saved; the third-press check measures from the
                    // time of the second press, saved next.
                    SessionPrefs.instance.powerBtnMillisecondsDifferenceOfFirstAndSecond =
                        (millisecondOfDay - SessionPrefs.instance.poweBtnMilliseconds?.toLong()!!).toString()
                    SessionPrefs.instance.poweBtnMilliseconds = millisecondOfDay.toString()
                } else if (millisecondOfDay - SessionPrefs.instance.poweBtnMilliseconds?.toLong()!! < 8000 && SessionPrefs.instance.poweBtnBoolean) {  //3rd time press pb
                    Log.d(TAG, "PB pressed third time " + ++powerBtn)
                    SessionPrefs.instance.poweBtnBoolean = false
                    // Resetting to "0" makes the next press start a new sequence.
                    SessionPrefs.instance.poweBtnMilliseconds = "0"
                    SessionPrefs.instance.powerBtnMillisecondsDifferenceOfFirstAndSecond = "0"
                    // The panic service is only started on the third press of a sequence.
                    hitApi(intent, context)

                } else {
                    // A press outside the window clears all stored state, so the next press starts
                    // over as a first press.
                    Log.d(TAG, "PB pressed in else case $powerBtn")
                    SessionPrefs.instance.poweBtnBoolean = false
                    SessionPrefs.instance.poweBtnMilliseconds = "0"
                    SessionPrefs.instance.powerBtnMillisecondsDifferenceOfFirstAndSecond = "0"
                    powerBtn = 0
                }
            } else {
                powerBtn = 0
                SessionPrefs.instance.poweBtnMilliseconds = millisecondOfDay.toString()
                Log.d(TAG, "PB pressed first time $powerBtn")
                powerBtn++
            }
        }

    }

    private fun hitApi(
        intent: Intent?,
        context: Context?
    ) {
        // Past 3 counted presses the request is dropped and the counter is reset.
        if (powerBtn > 3) { // if not press 3 times move ou from here
            powerBtn = 0
            Log.d(TAG, "Time up for PB = $powerBtn")
            return
        }
        val serviceIntent =
            Intent(context, PanicService::class.java)
        // wasScreenOn is shared through the companion and is set outside this class.
        serviceIntent.putExtra("screen_state", wasScreenOn)
        serviceIntent.putExtra("powerBtn", powerBtn)
        context?.let { ContextCompat.startForegroundService(it, serviceIntent) }

    }

    companion object {
        const val TAG: String = "Buttonreceiver"
        var wasScreenOn = false
    }
}
