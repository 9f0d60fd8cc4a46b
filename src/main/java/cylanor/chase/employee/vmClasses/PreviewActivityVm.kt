/*
 * Deletes one attachment on the server and reports the deletion to the activity that started this
 * one. The attachment type follows the action: "dcr" selects dcr attachments, and any other value,
 * null included, selects appointment attachments. Any non-null response counts as success, so the
 * given list position goes back in the result intent with RESULT_OK and the activity finishes.
 * Errors show a snackbar on the given view.
 */
package cylanor.chase.employee.vmClasses

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.BaseObservable
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.utils.SnackBarUtils

class PreviewActivityVm(context: Context, private val view: View, private val attachmentPath: String?, private val id: String?, private val action: String?) : BaseObservable() {
    internal var context: Context

    init {
        this.context = context
    }

    fun getAction(): String? {
        return action
    }
    /// for delete attachment

    fun deleteAttachment(position: Int) {
        val attachmentType = if (("dcr" == action)) "dcr_attachments" else "appointment_attachments"

        APIService.getEmployeeApi().delete(id, attachmentType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                    if (response != null) {
                        // The position is the only extra, and context must be the Activity that is
                        // being closed.
                        val intent = Intent()
                        intent.putExtra("position", position)
                        (context as Activity).setResult(Activity.RESULT_OK, intent)
                        (context as Activity).finish()

                    } else {

                        Snackbar.make(view, "Unknown Error Occurred ", Snackbar.LENGTH_LONG).show()
                    }
                }) { throwable ->
                    if (throwable is IOException) {
                        SnackBarUtils.show(view, R.string.no_internet)
                    } else {
                        SnackBarUtils.show(view, throwable.localizedMessage)
                    }
                }
    }
}
