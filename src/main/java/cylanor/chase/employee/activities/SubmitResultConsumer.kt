/*
 * Success callback for the BP form submit. Each emitted value is wrapped as a SUCCESS APIResponse
 * and sent through the same status switch as the other submit consumers.
 */
package cylanor.chase.employee.activities

import android.app.ProgressDialog
import android.util.Log

import com.fenvezo.core.utils.LPLUtils

import io.reactivex.functions.Consumer

import cylanor.chase.employee.api.APIResponse
import cylanor.chase.employee.api.APIStatus
import cylanor.chase.employee.utils.toast

internal class SubmitResultConsumer(
    private val progressDialog: ProgressDialog,
    private val activity: BPRegistrationFormActivity
) : Consumer<Any> {
    override fun accept(obj: Any) {
        // The status is fixed to SUCCESS here, so the progress dialog is hidden, the toast picks
        // update or registration wording from activity.id, and the activity finishes.
        when (val apiResponse = APIResponse<Any>(APIStatus.SUCCESS, obj, null)) {
            is APIResponse<*> -> when (apiResponse.status) {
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
}
