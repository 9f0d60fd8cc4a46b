/*
 * Retrofit callback that applies the server's answer to an accept action on an allowance. A body
 * whose success field is "1" (case ignored) sets the shared allowance model's status to "1",
 * copies it into mStatus, goes back and toasts "Status Saved". Any other body toasts its message,
 * and a null body is ignored.
 */
package cylanor.chase.employee.vmClasses

import android.app.Activity
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import cylanor.chase.employee.R
import cylanor.chase.employee.models.BaseResponse

class AcceptClickCallback(private val vm: AllowancesVM) : Callback<BaseResponse> {

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        // An IOException marks a network-level failure, so the fixed no-internet text is shown
        // instead of the exception message.
        if (t is IOException) {
            Snackbar.make(vm.root, R.string.no_internet, Snackbar.LENGTH_SHORT).show()
        } else {
            Snackbar.make(vm.root, "" + t.localizedMessage, Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        val body = response.body()
        if (body != null) {
            if ("1".equals(body.success, true)) {
                // If allowanceModel is null, the safe call skips this write and mStatus becomes
                // null.
                vm.allowanceModel?.status = "1"
                vm.mStatus = vm.allowanceModel?.status
                (vm.context as Activity).onBackPressed()
                Toast.makeText(vm.context, "Status Saved", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(vm.context, "" + body.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
