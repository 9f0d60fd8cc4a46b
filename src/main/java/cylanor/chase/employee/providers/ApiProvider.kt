/*
 * Uploads one file with a type label to the employee API, then reports the outcome through toasts
 * and a callback. The request runs on the IO scheduler and its result is handled on the main
 * thread. The returned Disposable lets the caller cancel the request. onResponse receives the
 * attachment id after a reply, or null after an error.
 */
package cylanor.chase.employee.providers

import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import cylanor.chase.employee.App
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.SingleAttachment
import cylanor.chase.employee.utils.M

object ApiProvider {

    /**
     * Returns null without calling onResponse when path or type is null or empty, so callers must
     * handle a null Disposable and a callback that never fires.
     */
    fun uploadAttachment(path: String?, type: String, onResponse: (String?) -> Unit): Disposable? {
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(App.getInstance(), "path not found", Toast.LENGTH_SHORT).show()
            return null
        }
        if (TextUtils.isEmpty(type)) {
            Toast.makeText(
                App.getInstance(),
                "Please add type",
                Toast.LENGTH_SHORT
            ).show()
            return null
        }
        return APIService.getEmployeeApi().uploadSingleAttachment(
            M.createPart("attachment", path),
            M.createPartFromString(type)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { attachment: SingleAttachment? ->
                    if (attachment != null) {
                        // A reply counts as a success only when success equals the string "1" and
                        // id is non-null, but both branches show the server's message.
                        if ("1" == attachment.success && attachment.id != null) {
                            Toast.makeText(
                                App.getInstance(),
                                attachment.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(
                                App.getInstance(),
                                attachment.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            App.getInstance(),
                            "Unexpected error occurred",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // The id is passed whichever branch ran, so a non-null id alone does not prove
                    // success.
                    onResponse(attachment!!.id)
                },
                { e: Throwable ->
                    Log.e(
                        "AddBTLActivity",
                        "ApiProvider::uploadAttachment: " + e.localizedMessage,
                        e
                    )
                    // An IOException, such as a failed connection, shows the no_internet string;
                    // any other error shows its own message.
                    if (e is IOException) {
                        Toast.makeText(App.getInstance(), R.string.no_internet, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(App.getInstance(), e.localizedMessage, Toast.LENGTH_SHORT)
                            .show()
                    }
                    // The callback still fires after a failure, with null, so a waiting caller is
                    // released.
                    onResponse(null)
                })
    }


}
