/*
 * Handles the Retrofit reply to an employee-edit request made from an AddEmployeeDetailVM. Both
 * outcomes first hide the progress dialog. A success value of "1" (case-insensitive) finishes the
 * activity held as the vm's context. A non-success reply, a missing body or a failure shows a
 * snackbar on vm.view, but only when that view is not null.
 */
package cylanor.chase.employee.admin.vm

import android.app.Activity
import android.app.ProgressDialog

import com.fenvezo.core.utils.LPLUtils

import java.io.IOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import cylanor.chase.employee.R
import cylanor.chase.employee.models.EditEmployee
import cylanor.chase.employee.utils.SnackBarUtils

class EditEmployeeCallback(private val progressDialog: ProgressDialog, private val vm: AddEmployeeDetailVM) :
    Callback<EditEmployee> {

    override fun onResponse(call: Call<EditEmployee>, response: Response<EditEmployee>) {
        LPLUtils.hideProgress(progressDialog)
        val editEmployee = response.body()
        if (null != editEmployee) {
            if ("1".equals(editEmployee.success, ignoreCase = true)) {
                (vm.context as Activity).finish()
            } else {
                if (null != vm.view) {
                    SnackBarUtils.show(vm.view!!, "Failed to add employee")
                }
            }
        } else {
            if (null != vm.view) {
                SnackBarUtils.show(vm.view!!, "Unknown error Occurred")
            }
        }
    }

    override fun onFailure(call: Call<EditEmployee>, t: Throwable) {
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
