/*
 * Handles the add-allowance reply. It wraps the emitted value in a SUCCESS APIResponse, logs it
 * and hides the progress bar. It then uses the body's success field to decide whether to close the
 * IchhapurtiAllowance screen or keep the form. The confirm button is re-enabled only on the
 * keep-open path, so the user can resubmit after a rejected reply; on the close path finish() ends
 * the screen.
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

class AddAllowanceSuccessConsumer(
    private val progressBar: ProgressBar,
    private val confirm: Button,
    private val allowance: IchhapurtiAllowance
) : Consumer<Any?> {

    /**
     * o is the value the request emits. It is typed Any?, so the BaseResponse has to be recovered
     * by a cast.
     */
    override fun accept(o: Any?) {
        // No error is attached, and status SUCCESS sends the when to its third branch.
        val response = APIResponse<Any>(APIStatus.SUCCESS, o, null)

        Log.e("IchhapurtiAllowance", "addAllowance: " + response.debugLog)
        when (response.status) {
            APIStatus.LOADING -> {
                progressBar.visibility = View.VISIBLE
            }
            APIStatus.ERROR -> {
                Log.e("IchhapurtiAllowance", response.debugLog ?: "")
                progressBar.visibility = View.GONE
                confirm.isEnabled = true
                if (response.data is IOException) {
                    Toast.makeText(allowance, R.string.no_internet, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(allowance, (response.data as BaseResponse?)?.message, Toast.LENGTH_SHORT).show()
                }
            }
            APIStatus.SUCCESS -> {
                progressBar.visibility = View.GONE
                // Any non-null success value other than "0" closes the screen. A "0", a null reply
                // or a null success field keeps the form open. A non-null o that is not a
                // BaseResponse makes the cast throw.
                if (((response.data as BaseResponse?)?.success ?: "0") != "0") {
                    // Example: a reply with success "1" and message "Saved" toasts "Saved" and
                    // finishes. A reply with success "0" toasts its message and re-enables
                    // confirm.
                    Toast.makeText(
                        allowance,
                        (response.data as BaseResponse).message,
                        Toast.LENGTH_SHORT
                    ).show()
                    allowance.finish()
                }else{
                    confirm.isEnabled = true
                    Toast.makeText(allowance, (response.data as BaseResponse?)?.message, Toast.LENGTH_SHORT).show()
                }
            }
        }

    }
}
