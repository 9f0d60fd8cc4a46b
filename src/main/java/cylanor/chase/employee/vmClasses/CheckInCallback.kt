/*
 * Handles the server's answer to a check-in request. On success it stores the new attendance id
 * and the checked-in flag for the view model's current shift, in both SessionPrefs and the
 * MarkAttendanceVM, and then asks the view model to refresh its buttons. An unsuccessful answer or
 * a transport failure hides the progress dialog and shows a snackbar on the view model's view.
 */
package cylanor.chase.employee.vmClasses

import android.app.ProgressDialog
import android.widget.Toast
import java.io.IOException
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import cylanor.chase.employee.R
import cylanor.chase.employee.models.DailyAttendance
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils

/**
 * Handles the check-in response. For the default shift the new id is written into vm, which the
 * check-out sends, and into attendanceId, a reference shared with the caller.
 */
internal class CheckInCallback(
    private val showProgress: ProgressDialog,
    private val vm: MarkAttendanceVM,
    val attendanceId: Ref.ObjectRef<String>
) : Callback<DailyAttendance> {

    override fun onResponse(call: Call<DailyAttendance>, response: Response<DailyAttendance>) {
        // The dialog is hidden first so that it closes on every branch below.
        showProgress.hide()
        val dailyAttendance = response.body()
        if (dailyAttendance != null) {
            // Success is the string "1", compared without case. Any other value, null included,
            // falls to the message branch.
            if ("1".equals(dailyAttendance.success, ignoreCase = true)) {

                // All three route plans are cleared, not only the plan for the current shift.
                vm.routePlan.set(null)
                vm.routePlanMorning.set(null)
                vm.routePlanEvening.set(null)
                Toast.makeText(vm.context, "Checked In Successfully.", Toast.LENGTH_SHORT).show()

                // MORNING uses the slot-1 setters and fields and EVENING uses slot 2. Every other
                // shift type uses the unsuffixed ones, which CheckOutCallback later clears.
                when (vm.shiftType) {
                    MarkAttendanceVM.ShiftType.MORNING -> {
                        SessionPrefs.getInstance().setCheckin1(true)
                        SessionPrefs.getInstance().setAttendanceId1(dailyAttendance.attendenceId)
                        vm.attendanceId1 = dailyAttendance.attendenceId
                        vm.checkin1 = true
                    }
                    MarkAttendanceVM.ShiftType.EVENING -> {
                        SessionPrefs.getInstance().setCheckin2(true)
                        SessionPrefs.getInstance().setAttendanceId2(dailyAttendance.attendenceId)
                        vm.attendanceId2 = dailyAttendance.attendenceId
                        vm.checkin2 = true
                    }
                    else -> {
                        SessionPrefs.getInstance().setCheckin(true)
                        SessionPrefs.getInstance().setAttendanceId(dailyAttendance.attendenceId)
                        attendanceId.element = dailyAttendance.attendenceId
                        vm.attendanceId = dailyAttendance.attendenceId
                        vm.checkin = true
                    }
                }
                // This runs after the flags are set, so the refreshed buttons see this check-in.
                vm.updateButtonsNew()
            } else {
                SnackBarUtils.show(vm.view, "" + dailyAttendance.message)
            }
        } else {
            // Retrofit gives a null body for a non-2xx response, and that case lands here.
            SnackBarUtils.show(vm.view, "Unexpected Error Occurred")
        }

    }

    override fun onFailure(call: Call<DailyAttendance>, t: Throwable) {
        showProgress.hide()
        vm.timeIn.set(true)
        // An IOException marks a network-level failure and gets the no-internet string. Any other
        // throwable shows its own localized message.
        if (t is IOException) {
            SnackBarUtils.show(vm.view, R.string.no_internet)
        } else {
            SnackBarUtils.show(vm.view, t.localizedMessage)
        }
    }
}
