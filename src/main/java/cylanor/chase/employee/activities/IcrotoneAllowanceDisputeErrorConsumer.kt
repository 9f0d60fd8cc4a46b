/*
 * Turns a failed dispute request into a toast on an IcrotoneAllowance screen. Like the
 * add-allowance error consumer, it wraps the throwable in an APIResponse error: a fixed
 * no-internet message for I/O failures, the error page stripped of HTML for HTTP errors, or the
 * bare throwable otherwise. Unlike that consumer, it has no progress bar or button to restore. The
 * status of the response picks the branch.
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

/**
 * Builds an ERROR response from the dispute failure; the error text reaches debugLog and the
 * toast.
 */
class IcrotoneAllowanceDisputeErrorConsumer<T>(private val allowance: IcrotoneAllowance) :
    Consumer<Throwable> {
    /**
     * Reading the HTTP error body with string() can throw IOException.
     */
    @Throws(IOException::class)
    override fun accept(e: Throwable) {
        val response = when (e) {
            is IOException -> {
                APIResponse.error(null, error = Exception(App.getInstance().getString(R.string.no_internet)))
            }
            is HttpException -> {
                // The error body can be read only once, so it is consumed here and cannot be read
                // again.
                val string = e.response()?.errorBody()?.string()
                APIResponse.error(null, e, Jsoup.parse(string).text())
            }
            else -> {
                APIResponse.error(null, e)
            }
        }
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
            // The dispute flow has no loading indicator, so this branch does nothing.
            APIStatus.LOADING -> {
            }
            APIStatus.ERROR -> {
                Log.e("IcrotoneAllowance", response.debugLog ?: "")
                // Data is null here, so the original throwable decides which message the toast
                // shows: the parsed error page for an HTTP error, else the throwable's own message.
                if (e is IOException) {
                    Toast.makeText(allowance, R.string.no_internet, Toast.LENGTH_SHORT).show()
                } else {
                    // takeIf turns a blank debugLog into null, so text made only of whitespace
                    // also falls back to e.message.
                    Toast.makeText(allowance, response.debugLog?.takeIf { it.isNotBlank() } ?: e.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
