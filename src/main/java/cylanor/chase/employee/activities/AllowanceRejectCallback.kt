/*
 * Retrofit callback for rejecting an allowance. When the body's success is "1", it sets the
 * screen's allowanceModel status to "2", goes back and toasts "Reason Saved"; any other body
 * toasts its message. Failures that bring no reply show a Snackbar on the screen's root
 * NestedScrollView.
 */
package cylanor.chase.employee.activities

import android.widget.Toast
import androidx.core.widget.NestedScrollView
import com.google.android.material.snackbar.Snackbar
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import cylanor.chase.employee.R
import cylanor.chase.employee.models.BaseResponse

class AllowanceRejectCallback(
    private val allowance: IchhapurtiAllowance
) : Callback<BaseResponse> {
    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        // An unsuccessful HTTP reply has a null body in Retrofit, so nothing is shown for it.
        response.body()?.let { body ->
            if ("1".equals(body.success, true)) {
                allowance.allowanceModel?.apply {
                    // "2" marks the model as rejected, while the accept callback writes "1"; a
                    // null allowanceModel is skipped.
                    status = "2"
                }
                allowance.onBackPressed()
                Toast.makeText(allowance, "Reason Saved", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(allowance, "${body.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        // A connectivity failure shows the no-internet string, and any other Throwable shows its
        // localized message.
        if (t is IOException) {
            Snackbar.make(
                allowance.findViewById<NestedScrollView>(R.id.root),
                R.string.no_internet, Snackbar.LENGTH_SHORT
            ).show()
        }
        else {
            Snackbar.make(
                allowance.findViewById<NestedScrollView>(R.id.root),
                "${t.localizedMessage}", Snackbar.LENGTH_SHORT
            ).show()
        }
    }
}
