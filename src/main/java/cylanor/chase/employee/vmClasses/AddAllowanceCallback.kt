/*
 * Retrofit callback for submitting a new allowance. It hides the progress bar on each outcome and
 * closes the activity when the body's success field is "1" (case ignored). Otherwise it reports
 * the error on vm.root in a snackbar. Request failures are also logged under the AllowancesVM tag.
 */
package cylanor.chase.employee.vmClasses

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import com.google.android.material.snackbar.Snackbar
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import cylanor.chase.employee.R
import cylanor.chase.employee.models.BaseResponse
import cylanor.chase.employee.utils.SnackBarUtils

class AddAllowanceCallback(
        private val progressBar: ProgressBar,
        private val vm: AllowancesVM
) : Callback<BaseResponse> {
    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        // Network failures arrive as IOException and get the fixed no-internet text; any other
        // throwable shows its localized message.
        if (t is IOException) {
            SnackBarUtils.show(vm.root, R.string.no_internet)
        } else {
            SnackBarUtils.show(vm.root, t.localizedMessage)
        }
        Log.e("AllowancesVM", "onFailure: ", t)
        progressBar.visibility = View.GONE
    }

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        // The bar is hidden before the body is read, so a null body, which is otherwise ignored,
        // does not leave the spinner showing.
        progressBar.visibility = View.GONE
        val body = response.body()
        if (body != null) {
            if ("1".equals(body.success, true)) {
                (vm.context as Activity).finish()
            } else {
                progressBar.visibility = View.GONE
                Snackbar.make(vm.root, body.message, Snackbar.LENGTH_LONG).show()
            }
        }
    }
}
