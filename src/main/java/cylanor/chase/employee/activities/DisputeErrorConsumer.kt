/*
 * Turns a failed dispute request into a toast on the IchhapurtiAllowance screen. The Throwable is
 * wrapped in an ERROR APIResponse, and that response is logged. The wrapper holds a no-internet
 * Exception, an HttpException with its body text extracted, or the raw exception. The toast itself
 * is chosen from the original Throwable, not from the response.
 */
package cylanor.chase.employee.activities

import android.util.Log
import android.widget.Toast
import io.reactivex.functions.Consumer
import java.io.IOException
import org.jsoup.Jsoup
import retrofit2.HttpException
import cylanor.chase.employee.App
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIResponse
import cylanor.chase.employee.api.APIStatus
import cylanor.chase.employee.models.BaseResponse

class DisputeErrorConsumer(
    private val allowance: IchhapurtiAllowance
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        // IOException and HttpException each get their own wrapper. Any other Throwable, including
        // runtime errors, falls to the plain wrapper.
        val response = if (e is IOException){
            APIResponse<Any>(APIStatus.ERROR, null, Exception(App.instance.getString(R.string.no_internet)))
        }else if (e is HttpException){
            val errorBody = e.response()?.errorBody()?.string()
            // Jsoup reduces an HTML error page to its visible text, so "<h1>Server Error</h1>"
            // becomes "Server Error". This text goes only into the logged response.
            APIResponse<Any>(APIStatus.ERROR, null, e, Jsoup.parse(errorBody).text())
        }else{
            APIResponse<Any>(APIStatus.ERROR, null, e)
        }

        Log.e("IchhapurtiAllowance", "onDisputeClick: " + response.debugLog)
        when (response.status) {
            APIStatus.LOADING -> {
            }
            APIStatus.ERROR -> {
                Log.e("IchhapurtiAllowance", response.debugLog ?: "")
                if (e is IOException) {
                    Toast.makeText(allowance, R.string.no_internet, Toast.LENGTH_SHORT).show()
                } else {
                    // Shows e.message, so for an HttpException the toast carries the exception's
                    // own message and not the extracted body text.
                    Toast.makeText(allowance, e.message, Toast.LENGTH_SHORT).show()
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
