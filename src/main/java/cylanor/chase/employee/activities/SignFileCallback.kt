/*
 * Handles a picked file: Glide loads it center-cropped into the addSign image view, then the
 * file's absolute path is passed to the activity's uploadAttachment.
 */
package cylanor.chase.employee.activities

import android.widget.ImageView

import java.io.File

import cylanor.chase.employee.GlideApp
import cylanor.chase.employee.R

internal class SignFileCallback(private val activity: BPRegistrationFormActivity) :
    (File) -> Unit {
    override fun invoke(file: File) {
        GlideApp.with(activity)
            .load(file)
            .centerCrop()
            .into(activity.findViewById<ImageView>(R.id.addSign))
        activity.uploadAttachment(file.absolutePath)
    }
}
