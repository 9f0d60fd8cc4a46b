/*
 * Handles the server's answer to rejecting an allowance. It works like the accept callback but
 * writes status "2" and toasts "Reason Saved". When success is "1", compared ignoring case, it
 * updates the held model and leaves through back handling; any other value toasts the server
 * message. Failures show a snackbar on the root view.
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

class IcrotoneAllowanceRejectCallback(private val allowance: IcrotoneAllowance) : Callback<BaseResponse> {
    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        val body = response.body()
        if (body != null) {
            if ("1".equals(body.success, true)) {
                allowance.allowanceModel?.status = "2"
                allowance.onBackPressed()
                Toast.makeText(allowance, "Reason Saved", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(allowance, "${body.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        // An IOException marks a transport problem, so it gets the fixed no-internet text; other
        // throwables show their localized message.
        if (t is IOException) {
            Snackbar.make(allowance.findViewById<NestedScrollView>(R.id.root), R.string.no_internet, Snackbar.LENGTH_SHORT).show()
        } else {
            Snackbar.make(allowance.findViewById<NestedScrollView>(R.id.root), "${t.localizedMessage}", Snackbar.LENGTH_SHORT).show()
        }
    }
}
