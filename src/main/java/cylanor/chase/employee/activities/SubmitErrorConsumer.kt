/*
 * Error callback for the BP form submit. It turns any Throwable into an ERROR APIResponse and then
 * runs the shared status switch, which hides the progress dialog, toasts the error's localized
 * message and logs the debug text. Network failures become a fixed no-internet message, while HTTP
 * failures keep the exception and also carry the text of the error body.
 */
package cylanor.chase.employee.activities

import android.app.ProgressDialog
import android.util.Log

import com.fenvezo.core.utils.LPLUtils

import io.reactivex.functions.Consumer

import java.io.IOException

import org.jsoup.Jsoup

import retrofit2.HttpException

import cylanor.chase.employee.App
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIResponse
import cylanor.chase.employee.api.APIStatus
import cylanor.chase.employee.utils.toast

internal class SubmitErrorConsumer(
    private val progressDialog: ProgressDialog,
    private val activity: BPRegistrationFormActivity
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // An IOException is reported with the app's no_internet string instead of the raw
        // exception message. For an HttpException, Jsoup parses the error body so that only its
        // text, without HTML markup, is passed as the fourth argument.
        val apiResponse = when (e) {
            is IOException -> APIResponse<String>(
                APIStatus.ERROR,
                null,
                Exception(App.getInstance().getString(R.string.no_internet))
            )
            is HttpException -> APIResponse<String>(
                APIStatus.ERROR,
                null,
                e,
                Jsoup.parse(e.response()?.errorBody()?.string()).text()
            )
            else -> APIResponse<String?>(APIStatus.ERROR, null, e)
        }
        when (apiResponse.status) {
            APIStatus.ERROR -> {
                LPLUtils.hideProgress(progressDialog)
                toast(
                    activity,
                    apiResponse.getError()?.localizedMessage
                )
                Log.e("BPRegistrationForm", "submit: ${apiResponse.getDebugLog()}")
            }
            APIStatus.SUCCESS -> {
                LPLUtils.hideProgress(progressDialog)
                if (activity.id != null) {
                    toast(activity, "BP form updated successfully")
                } else {
                    toast(activity, "BP Registered successfully")
                }
                activity.finish()
            }
            else -> {
            }
        }
    }
}
