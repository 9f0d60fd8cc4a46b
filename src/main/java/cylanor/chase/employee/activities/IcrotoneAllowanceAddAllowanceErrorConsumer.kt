/*
 * Turns a failed add-allowance request into feedback on an IcrotoneAllowance screen, using the
 * screen's progress bar and confirm button. The throwable is wrapped in an APIResponse error whose
 * content depends on the failure: a fixed no-internet message for I/O problems, the error body
 * stripped of HTML for HTTP errors, or the bare throwable otherwise. The response's status then
 * picks the branch, and the error branch restores the form so the user can submit again.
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

class IcrotoneAllowanceAddAllowanceErrorConsumer<T>(
    private val progressBar: ProgressBar,
    private val confirm: Button,
    private val allowance: IcrotoneAllowance
) :
    Consumer<Throwable> {
    /**
     * ResponseBody.string() can throw IOException while it reads the HTTP error body.
     */
    @Throws(IOException::class)
    override fun accept(e: Throwable) {
        // Set only in the HTTP case, so the error toast can prefer the server's text over the
        // exception message.
        var errorText: String? = null
        val response = when (e) {
            is IOException -> {
                APIResponse.error(null, error = Exception(App.getInstance().getString(R.string.no_internet)))
            }
            is HttpException -> {
                // The error body can be read only once, so after this line it is consumed for any
                // later reader.
                val string = e.response()?.errorBody()?.string()
                // Jsoup strips the markup, so an HTML error page becomes just its visible text.
                errorText = Jsoup.parse(string).text()
                APIResponse.error(null, e, errorText)
            }
            else -> {
                APIResponse.error(null, e)
            }
        }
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
                progressBar.visibility = View.VISIBLE
            }
            APIStatus.ERROR -> {
                Log.e("IcrotoneAllowance", response.debugLog ?: "")
                progressBar.visibility = View.GONE
                // Re-enabling confirm lets the user retry after the failure.
                confirm.isEnabled = true
                // Data passed into error() here is always null, so the message is taken from the
                // caught throwable and the parsed error text instead.
                if (e is IOException) {
                    Toast.makeText(allowance, R.string.no_internet, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(allowance, errorText ?: e.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
