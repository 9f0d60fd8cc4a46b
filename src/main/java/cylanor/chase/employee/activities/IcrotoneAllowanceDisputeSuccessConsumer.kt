/*
 * Handles a completed dispute request on an IcrotoneAllowance screen by wrapping the emitted value
 * as a successful APIResponse and reading it as a BaseResponse. If success is anything other than
 * "0", it shows the server message and finishes the screen. Otherwise the message is shown and the
 * screen stays open, with no button or progress state to restore.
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

class IcrotoneAllowanceDisputeSuccessConsumer<T>(private val allowance: IcrotoneAllowance) :
    Consumer<Any?> {
    override fun accept(o: Any?) {
        val response = APIResponse.success(o)
        Log.e("IcrotoneAllowance", "onDisputeClick: ${response.debugLog}")
        when (response.status) {
            APIStatus.SUCCESS -> {
                // A non-null success other than "0" closes the screen.
                if (((response.data as BaseResponse?)?.success ?: "0") != "0") {
                    Toast.makeText(allowance, (response.data as BaseResponse).message, Toast.LENGTH_SHORT).show()
                    allowance.finish()
                } else {
                    Toast.makeText(allowance, (response.data as BaseResponse?)?.message, Toast.LENGTH_SHORT).show()
                }
            }
            APIStatus.LOADING -> {
            }
            APIStatus.ERROR -> {
                Log.e("IcrotoneAllowance", response.debugLog ?: "")
                if (response.data is IOException) {
                    Toast.makeText(allowance, R.string.no_internet, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(allowance, (response.data as BaseResponse?)?.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
