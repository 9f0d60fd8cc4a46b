/*
 * Handles the dispute reply. It wraps the emitted value in a SUCCESS APIResponse and logs it. It
 * then checks the body's success field to decide between toasting and closing the
 * IchhapurtiAllowance screen, or only toasting. It touches no progress bar or button, so the
 * screen stays interactive while the request runs and after a rejected reply.
 */
package cylanor.chase.employee.activities

import android.util.Log
import android.widget.Toast
import io.reactivex.functions.Consumer
import java.io.IOException
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIResponse
import cylanor.chase.employee.api.APIStatus
import cylanor.chase.employee.models.BaseResponse

class DisputeSuccessConsumer(
    private val allowance: IchhapurtiAllowance
) : Consumer<Any?> {

    /**
     * o arrives untyped, and the cast below expects a BaseResponse or null; any other type makes
     * the cast throw inside accept.
     */
    override fun accept(o: Any?) {
        // Status is fixed at SUCCESS, which sends the when to its third branch.
        val response = APIResponse<Any>(APIStatus.SUCCESS, o, null)

        Log.e("IchhapurtiAllowance", "onDisputeClick: " + response.debugLog)
        when (response.status) {
            APIStatus.LOADING -> {
            }
            APIStatus.ERROR -> {
                Log.e("IchhapurtiAllowance", response.debugLog ?: "")
                if (response.data is IOException) {
                    Toast.makeText(allowance, R.string.no_internet, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(allowance, (response.data as BaseResponse?)?.message, Toast.LENGTH_SHORT).show()
                }
            }
            APIStatus.SUCCESS -> {
                // Any non-null success value other than "0" closes the screen. A "0", a null reply
                // or a null success field keeps it open and toasts the message, if any.
                if (((response.data as BaseResponse?)?.success ?: "0") != "0") {
                    // Example: success "1" with message "Dispute raised" toasts that text, and
                    // then finish() closes the screen.
                    Toast.makeText(
                        allowance,
                        (response.data as BaseResponse).message,
                        Toast.LENGTH_SHORT
                    ).show()
                    allowance.finish()
                }else{
                    Toast.makeText(allowance, (response.data as BaseResponse?)?.message, Toast.LENGTH_SHORT).show()
                }
            }
        }

    }
}
