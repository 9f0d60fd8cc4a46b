/*
 * Retrofit callback for saving changes to an existing allowance. It hides the progress bar on
 * every outcome. A success of "1" (case ignored) toasts the server message and finishes the
 * activity, while another body shows its message in a long snackbar. Request failures are logged
 * and shown on vm.root.
 */
package cylanor.chase.employee.vmClasses

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import cylanor.chase.employee.R
import cylanor.chase.employee.models.BaseResponse
import cylanor.chase.employee.utils.SnackBarUtils

class UpdateAllowanceCallback(
        private val progressBar: ProgressBar,
        private val vm: AllowancesVM
) : Callback<BaseResponse> {
    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        // Network failures come as IOException and get the fixed no-internet text instead of the
        // exception message.
        if (t is IOException) {
            SnackBarUtils.show(vm.root, R.string.no_internet)
        } else {
            SnackBarUtils.show(vm.root, t.localizedMessage)
        }
        Log.e("AllowancesVM", "onFailure: ", t)
        progressBar.visibility = View.GONE

    }

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        progressBar.visibility = View.GONE
        val body = response.body()
        if (body != null) {
            if ("1".equals(body.success, true)) {
                Toast.makeText(vm.context, body.message, Toast.LENGTH_SHORT).show()
                (vm.context as Activity).finish()
            } else {
                progressBar.visibility = View.GONE
                Snackbar.make(vm.root, body.message, Snackbar.LENGTH_LONG).show()
            }
        } else {
            // Retrofit's body() is null for non-2xx responses, so HTTP errors end up in this
            // branch with a generic toast.
            Toast.makeText(vm.context, "Unexpected error occurrerd", Toast.LENGTH_SHORT).show()
        }
    }
}
