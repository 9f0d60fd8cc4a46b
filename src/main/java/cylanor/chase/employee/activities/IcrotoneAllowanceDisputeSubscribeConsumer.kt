/*
 * Receives the Disposable when the dispute request is subscribed to and logs a LOADING response
 * for the IcrotoneAllowance screen. It shares the status dispatch of the dispute success and error
 * consumers. Its LOADING branch is empty because the dispute flow shows no progress indicator, so
 * nothing on screen changes here.
 */
package cylanor.chase.employee.activities

import android.util.Log
import android.widget.Toast
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.IOException
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIResponse
import cylanor.chase.employee.api.APIStatus
import cylanor.chase.employee.models.BaseResponse

class IcrotoneAllowanceDisputeSubscribeConsumer<T>(private val allowance: IcrotoneAllowance) :
    Consumer<Disposable> {
    /**
     * The disposable is not stored; the call serves only as a start signal.
     */
    override fun accept(disposable: Disposable) {
        // Built with LOADING status and null data, so the LOADING branch is the one taken.
        val response = APIResponse<Any>(APIStatus.LOADING, null, null)
        Log.e("IcrotoneAllowance", "onDisputeClick: ${response.debugLog}")
        when (response.status) {
            APIStatus.SUCCESS -> {
                if ((response.data as BaseResponse?)?.success != null) {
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
