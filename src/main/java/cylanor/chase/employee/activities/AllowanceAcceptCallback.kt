/*
 * Retrofit callback for accepting an allowance. When the body's success is "1", it sets the
 * screen's allowanceModel status to "1", goes back and toasts a confirmation; any other body
 * toasts its message. Failures that bring no reply show a Snackbar anchored on the screen's root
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

class AllowanceAcceptCallback(
    private val allowance: IchhapurtiAllowance
) : Callback<BaseResponse> {
    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        // Retrofit gives a null body for unsuccessful HTTP replies, and such a reply ends here
        // with no feedback.
        response.body()?.let { body ->
            if ("1".equals(body.success, true)) {
                allowance.allowanceModel?.apply {
                    // The shared model is changed in place before the screen is left, and a null
                    // allowanceModel skips the change.
                    status = "1"
                }
                allowance.onBackPressed()
                Toast.makeText(allowance, "Status Saved", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(allowance, "${body.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        // An IOException means no reply arrived, so a fixed no-internet text replaces the
        // exception message.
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
