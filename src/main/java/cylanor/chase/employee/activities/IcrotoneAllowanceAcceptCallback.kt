/*
 * Handles the server's answer to accepting an allowance on an IcrotoneAllowance screen. When
 * success is "1", compared ignoring case, it sets the held model's status to "1", leaves through
 * the screen's back handling and shows a toast. Any other value toasts the server message, and
 * network failures show a snackbar on the root view.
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

class IcrotoneAllowanceAcceptCallback(private val allowance: IcrotoneAllowance) : Callback<BaseResponse> {
    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        val body = response.body()
        // Retrofit gives a null body for non-2xx codes, so those replies end here with nothing
        // shown.
        if (body != null) {
            if ("1".equals(body.success, true)) {
                allowance.allowanceModel?.status = "1"
                allowance.onBackPressed()
                Toast.makeText(allowance, "Status Saved", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(allowance, "${body.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        if (t is IOException) {
            Snackbar.make(allowance.findViewById<NestedScrollView>(R.id.root), R.string.no_internet, Snackbar.LENGTH_SHORT).show()
        } else {
            Snackbar.make(allowance.findViewById<NestedScrollView>(R.id.root), "${t.localizedMessage}", Snackbar.LENGTH_SHORT).show()
        }
    }
}
