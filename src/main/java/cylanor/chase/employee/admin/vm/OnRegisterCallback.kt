/*
 * Handles the Retrofit reply to an employee-registration request from an AddEmployeeDetailVM,
 * hiding the progress dialog first in every case. On a success value of "1" it bumps the session's
 * employee count, which is kept as a string, and then finishes the vm's activity. A failed reply
 * shows the server message, a missing body shows a toast, and call failures show a snackbar on
 * vm.view when it exists.
 */
package cylanor.chase.employee.admin.vm

import android.app.Activity
import android.app.ProgressDialog
import android.widget.Toast

import com.google.android.material.snackbar.Snackbar
import com.fenvezo.core.utils.LPLUtils

import java.io.IOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import cylanor.chase.employee.R
import cylanor.chase.employee.models.admin.RegisterEmployee
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils

class OnRegisterCallback(private val progressDialog: ProgressDialog, private val vm: AddEmployeeDetailVM) :
    Callback<RegisterEmployee> {

    override fun onResponse(call: Call<RegisterEmployee>, response: Response<RegisterEmployee>) {

        LPLUtils.hideProgress(progressDialog)

        val registerEmployee = response.body()

        if (null != registerEmployee) {
            if (registerEmployee.success.equals("1", ignoreCase = true)) {
                // Increments the count when the session already has employees, for example "3"
                // becomes "4". Otherwise this is the first employee and the count is set to "1".
                if (SessionPrefs.getInstance().hasEmployee()) {
                    SessionPrefs.getInstance().currentEmployeeCount =
                        SessionPrefs.getInstance().currentEmployeeCount!!
                            .toInt()
                            .plus(1)
                            .toString()
                } else {
                    SessionPrefs.getInstance().currentEmployeeCount = "1"
                }
                (vm.context as Activity).finish()
            } else {
                if (null != vm.view) {
                    val message = registerEmployee.message
                    // If the server sends no message, nothing is shown and the screen stays open.
                    if (null != message) {
                        Snackbar.make(vm.view!!, message, Snackbar.LENGTH_LONG).show()
                    }
                }
            }
        } else {
            // Uses a toast rather than a snackbar, because it needs only the context and not
            // vm.view.
            Toast.makeText(vm.context, "Unexpected Error Occurred", Toast.LENGTH_SHORT).show()
        }

    }

    override fun onFailure(call: Call<RegisterEmployee>, t: Throwable) {
        LPLUtils.hideProgress(progressDialog)
        // Network-level failures show the no_internet string. Any other failure shows the
        // throwable's message.
        if (t is IOException) {
            if (null != vm.view) SnackBarUtils.show(vm.view!!, R.string.no_internet)
        } else {
            if (null != vm.view) SnackBarUtils.show(vm.view!!, t.localizedMessage)
        }
    }
}
