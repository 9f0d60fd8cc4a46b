/*
 * Handles the server's answer to a check-out request. On success it clears the route plans and
 * their active flags and marks the current shift as checked out. It removes that shift's
 * attendance id from SessionPrefs and the MarkAttendanceVM, refreshes the buttons, and for one
 * application id schedules a broadcast alarm. Failures are reported the same way as in
 * CheckInCallback.
 */
package cylanor.chase.employee.vmClasses

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import cylanor.chase.employee.BuildConfig
import cylanor.chase.employee.R
import cylanor.chase.employee.models.CheckOut
import cylanor.chase.employee.receivers.MyBroadcastReceiver
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils

/**
 * The callback holds no state of its own, and each response acts on the MarkAttendanceVM passed
 * in.
 */
internal class CheckOutCallback(private val showProgress: ProgressDialog, private val vm: MarkAttendanceVM) : Callback<CheckOut> {

    override fun onResponse(call: Call<CheckOut>, response: Response<CheckOut>) {
        showProgress.hide()
        val checkOut = response.body()
        if (checkOut != null) {
            if ("1".equals(checkOut.success, ignoreCase = true)) {
                SessionPrefs.getInstance().setCheckOut(true)
                // Plans for all three shifts are cleared and every active flag is set to false,
                // whatever the shift.
                vm.routePlan.set((null))
                vm.routePlanMorning.set((null))
                vm.routePlanEvening.set((null))
                vm.routePlanActive.set((false))
                vm.routePlanActiveMorning.set((false))
                vm.routePlanActiveEvening.set((false))

                // Nulling the shift's attendance id in both places undoes what CheckInCallback
                // stored, so the next check-in for that shift writes a fresh id.
                when (vm.shiftType) {
                    MarkAttendanceVM.ShiftType.MORNING -> {
                        SessionPrefs.getInstance().setCheckOut1(true)
                        vm.attendanceId1 = null
                        SessionPrefs.getInstance().setAttendanceId1(null)
                        vm.checkOut1 =  true
                    }
                    MarkAttendanceVM.ShiftType.EVENING -> {
                        SessionPrefs.getInstance().setCheckOut2(true)
                        vm.attendanceId2 = null
                        SessionPrefs.getInstance().setAttendanceId2(null)
                        vm.checkOut2 = true
                    }
                    else -> {
                        SessionPrefs.getInstance().setCheckOut(true)
                        vm.attendanceId = null
                        SessionPrefs.getInstance().setAttendanceId(null)
                        vm.checkOut = true
                    }
                }
                vm.updateButtonsNew()



                // The alarm is scheduled only when the build's application id equals this exact
                // string.
                if (BuildConfig.APPLICATION_ID == "cylanor.my.ichhapurti.tracker") {

                    val alarmManager = vm.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

                    val alarmIntent = Intent(vm.context, MyBroadcastReceiver::class.java)
                    alarmIntent.action = "ichhapurti_checkout_notify"
                    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, and
                    // AlarmManager.set with an equal PendingIntent replaces the earlier alarm.
                    // Repeated check-outs therefore leave a single pending broadcast.
                    val pendingIntent1 = PendingIntent.getBroadcast(vm.context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                    // RTC_WAKEUP takes a wall-clock time in milliseconds and wakes the device when
                    // the alarm fires. The time comes from the view model.
                    alarmManager.set(AlarmManager.RTC_WAKEUP, vm.checkoutMsForIchhapurti(), pendingIntent1)

                }

            } else {
                SnackBarUtils.show(vm.view, "" + checkOut.message)
            }
        } else {
            SnackBarUtils.show(vm.view, "Unexpected Error Occurred")
        }
    }

    /**
     * Failure handling matches CheckInCallback.onFailure, including setting timeIn to true.
     */
    override fun onFailure(call: Call<CheckOut>, t: Throwable) {
        showProgress.hide()
        vm.timeIn.set(true)
        if (t is IOException) {
            SnackBarUtils.show(vm.view, R.string.no_internet)
        } else {
            SnackBarUtils.show(vm.view, t.localizedMessage)
        }
    }
}
