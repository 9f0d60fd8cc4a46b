/*
 * Receives the Disposable when the add-allowance request is subscribed to, before any result
 * exists, and puts the IcrotoneAllowance screen into its waiting state. It builds a response with
 * LOADING status and null data, logs it, and dispatches on the status through the same branches
 * the success and error consumers use. As a result, the LOADING branch makes the progress bar
 * visible.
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

class IcrotoneAllowanceAddAllowanceSubscribeConsumer<T>(
    private val progressBar: ProgressBar,
    private val confirm: Button,
    private val allowance: IcrotoneAllowance
) :
    Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        // No server data exists yet, so data and message are null and only the status matters.
        val response = APIResponse<Any>(APIStatus.LOADING, null, null)
        Log.e("IcrotoneAllowance", "addAllowance: ${response.debugLog}")
        when (response.status) {
            APIStatus.SUCCESS -> {
                progressBar.visibility = View.GONE
                if ((response.data as BaseResponse?)?.success != null) {
                    Toast.makeText(allowance, (response.data as BaseResponse).message, Toast.LENGTH_SHORT).show()
                    allowance.finish()
                } else {
                    confirm.isEnabled = true
                    Toast.makeText(allowance, (response.data as BaseResponse?)?.message, Toast.LENGTH_SHORT).show()
                }
            }
            APIStatus.LOADING -> {
                // The progress bar stays visible until the SUCCESS or ERROR branch of the success
                // or error consumer sets it to GONE.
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
