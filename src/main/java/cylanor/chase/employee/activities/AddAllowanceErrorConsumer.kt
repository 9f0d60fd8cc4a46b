/*
 * Turns a failed add-allowance request into on-screen feedback. The Throwable is wrapped in an
 * ERROR APIResponse and logged, then the progress bar is hidden, the confirm button is re-enabled
 * and a toast is shown on the IchhapurtiAllowance screen. The three AddAllowance consumers share
 * the same progress bar, button and screen, so a retry is possible only because this consumer
 * turns the button back on.
 */
package cylanor.chase.employee.activities

import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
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

class AddAllowanceErrorConsumer(
    private val progressBar: ProgressBar,
    private val confirm: Button,
    private val allowance: IchhapurtiAllowance
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        // Starts as the exception's own message, which may be null. It is replaced by the HTTP
        // body text when the failure is an HttpException, and it becomes the toast text below.
        var errorText = e.message
        val response = if (e is IOException){
            APIResponse<Any>(APIStatus.ERROR, null, Exception(App.instance.getString(R.string.no_internet)))
        }else if (e is HttpException){
            // The raw error body may be HTML, and Jsoup keeps only its visible text, so "<p>Bad
            // request</p>" becomes "Bad request".
            val errorBody = e.response()?.errorBody()?.string()
            errorText = Jsoup.parse(errorBody).text()
            APIResponse<Any>(APIStatus.ERROR, null, e, errorText)
        }else{
            APIResponse<Any>(APIStatus.ERROR, null, e)
        }

        Log.e("IchhapurtiAllowance", "addAllowance: " + response.debugLog)
        when (response.status) {
            APIStatus.LOADING -> {
                progressBar.visibility = View.VISIBLE
            }
            APIStatus.ERROR -> {
                Log.e("IchhapurtiAllowance", response.debugLog ?: "")
                progressBar.visibility = View.GONE
                confirm.isEnabled = true
                // Network failures get the fixed no-internet string rather than the exception
                // text.
                if (e is IOException) {
                    Toast.makeText(allowance, R.string.no_internet, Toast.LENGTH_SHORT).show()
                } else {
                    // response.data is built as null on every path of this consumer, so the toast
                    // falls back to errorText.
                    Toast.makeText(allowance, (response.data as BaseResponse?)?.message ?: errorText, Toast.LENGTH_SHORT).show()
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
