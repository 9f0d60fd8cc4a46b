/*
 * Runs when the add-allowance request is subscribed, before any reply arrives. It builds a LOADING
 * APIResponse with no data, logs it and shows the progress bar. It is the first of the three
 * AddAllowance consumers to fire. The success or error consumer later hides the bar, so all three
 * must be handed the same ProgressBar instance.
 */
package cylanor.chase.employee.activities

import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.IOException
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIResponse
import cylanor.chase.employee.api.APIStatus
import cylanor.chase.employee.models.BaseResponse

class AddAllowanceLoadingConsumer(
    private val progressBar: ProgressBar,
    private val confirm: Button,
    private val allowance: IchhapurtiAllowance
) : Consumer<Disposable> {

    /**
     * The Disposable is not kept, so this consumer cannot cancel the request.
     */
    override fun accept(disposable: Disposable) {
        // Status is fixed at LOADING, so the when below always takes its first branch. The confirm
        // button is left as the caller set it.
        val response = APIResponse<Any>(APIStatus.LOADING, null, null)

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
                if ((response.data as BaseResponse?)?.success != null) {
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
