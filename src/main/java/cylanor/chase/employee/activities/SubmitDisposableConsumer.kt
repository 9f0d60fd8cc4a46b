/*
 * RxJava subscribe callback for the BP form submit. When the subscription starts, it builds an
 * APIResponse with LOADING status and routes it through the same status switch that the result and
 * error consumers use, in which only ERROR and SUCCESS have any UI effect.
 */
package cylanor.chase.employee.activities

import android.app.ProgressDialog
import android.util.Log

import com.fenvezo.core.utils.LPLUtils

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import cylanor.chase.employee.api.APIResponse
import cylanor.chase.employee.api.APIStatus
import cylanor.chase.employee.utils.toast

internal class SubmitDisposableConsumer(
    private val progressDialog: ProgressDialog,
    private val activity: BPRegistrationFormActivity
) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        when (val apiResponse = APIResponse<String>(APIStatus.LOADING, null, null)) {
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
                    // A non-null activity.id selects the update wording, and a null one selects
                    // the new-registration wording.
                    if (activity.id != null) {
                        toast(activity, "BP form updated successfully")
                    } else {
                        toast(activity, "BP Registered successfully")
                    }
                    // The dialog is hidden and the toast is queued before the form closes.
                    activity.finish()
                }
                else -> {
                }
            }
        }
    }
}
