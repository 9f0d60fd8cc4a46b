/*
 * Subscribe-time hook for the dispute request. It builds a LOADING APIResponse and logs it under
 * an onDisputeClick prefix. Unlike the add-allowance loading consumer, it holds no progress bar or
 * button, so its LOADING branch changes nothing on screen and the dispute flow shows no busy
 * state.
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

class DisputeDisposableConsumer(
    private val allowance: IchhapurtiAllowance
) : Consumer<Disposable> {

    /**
     * Called once when the dispute request is subscribed, and the Disposable is ignored.
     */
    override fun accept(disposable: Disposable) {
        // Status is fixed at LOADING with null data and error, so only the first branch of the
        // when runs.
        val response = APIResponse<Any>(APIStatus.LOADING, null, null)

        // Logged at error level under the same tag as the other consumers, so filtering on that
        // tag shows the whole request sequence.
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
                if ((response.data as BaseResponse?)?.success != null) {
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
