/*
 * Reacts to a completed add-allowance request on an IcrotoneAllowance screen. The emitted value is
 * wrapped as a successful APIResponse and read as a BaseResponse. Its success field decides
 * whether the screen closes with the server message or stays open with confirm re-enabled. The
 * success branch also hides the progress bar shown at subscription.
 */
package cylanor.chase.employee.activities

import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast
import io.reactivex.functions.Consumer
import java.io.IOException
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIResponse
import cylanor.chase.employee.api.APIStatus
import cylanor.chase.employee.models.BaseResponse

class IcrotoneAllowanceAddAllowanceSuccessConsumer<T>(
    private val progressBar: ProgressBar,
    private val confirm: Button,
    private val allowance: IcrotoneAllowance
) :
    Consumer<Any?> {
    override fun accept(o: Any?) {
        // Wrapping the value in APIResponse lets this result share the status dispatch used by the
        // subscribe and error consumers.
        val response = APIResponse.success(o)
        Log.e("IcrotoneAllowance", "addAllowance: ${response.debugLog}")
        when (response.status) {
            APIStatus.SUCCESS -> {
                progressBar.visibility = View.GONE
                // Any non-null success value other than "0" closes the screen; a "0", a null
                // success or null data keeps it open.
                if (((response.data as BaseResponse?)?.success ?: "0") != "0") {
                    // For example, success "1" with message "Added" toasts "Added" and finishes.
                    // The comparison is exact, so "00" or "true" also close the screen.
                    Toast.makeText(allowance, (response.data as BaseResponse).message, Toast.LENGTH_SHORT).show()
                    allowance.finish()
                } else {
                    // Re-enabled so the same form can be submitted again.
                    confirm.isEnabled = true
                    Toast.makeText(allowance, (response.data as BaseResponse?)?.message, Toast.LENGTH_SHORT).show()
                }
            }
            APIStatus.LOADING -> {
                progressBar.visibility = View.VISIBLE
            }
            APIStatus.ERROR -> {
                Log.e("IcrotoneAllowance", response.debugLog ?: "")
                progressBar.visibility = View.GONE
                confirm.isEnabled = true
                if (response.data is IOException) {
                    Toast.makeText(allowance, R.string.no_internet, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(allowance, (response.data as BaseResponse?)?.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
