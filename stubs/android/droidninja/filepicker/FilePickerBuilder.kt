/*
 * Stand-in for FilePicker (droidninja:filepicker), which is not served here. pickPhoto and pickFile
 * open the system's own picker through FilePickerActivity; the caller's onActivityResult gets the
 * chosen Uris as an ArrayList<Uri> extra: "SELECTED_PHOTOS" under request code 233 for photos,
 * "SELECTED_DOCS" under 234 for documents.
 */
package droidninja.filepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

class FilePickerBuilder private constructor() {

    private var maxCount = 1
    private var selected = ArrayList<Uri>()

    fun setMaxCount(maxCount: Int): FilePickerBuilder {
        this.maxCount = maxCount
        return this
    }

    /** Uris that count as already chosen: they lead the returned list and use up the maximum. */
    fun setSelectedFiles(selectedFiles: ArrayList<Uri>?): FilePickerBuilder {
        selected = ArrayList(selectedFiles ?: ArrayList())
        return this
    }

    /** Accepted for the callers; the system picker draws its own screens in its own theme. */
    fun setActivityTheme(theme: Int): FilePickerBuilder {
        return this
    }

    fun pickPhoto(activity: Activity) {
        activity.startActivityForResult(intent(activity, FilePickerActivity.TYPE_PHOTO), REQUEST_CODE_PHOTO)
    }

    fun pickPhoto(fragment: Fragment) {
        fragment.startActivityForResult(intent(fragment.requireContext(), FilePickerActivity.TYPE_PHOTO), REQUEST_CODE_PHOTO)
    }

    fun pickFile(activity: Activity) {
        activity.startActivityForResult(intent(activity, FilePickerActivity.TYPE_DOC), REQUEST_CODE_DOC)
    }

    private fun intent(context: Context, type: Int) = Intent(context, FilePickerActivity::class.java)
        .putExtra(FilePickerActivity.EXTRA_TYPE, type)
        .putExtra(FilePickerActivity.EXTRA_MAX_COUNT, maxCount)
        .putParcelableArrayListExtra(FilePickerActivity.EXTRA_SELECTED, selected)

    companion object {
        const val REQUEST_CODE_PHOTO = 233
        const val REQUEST_CODE_DOC = 234

        @get:JvmName("newBuilder")
        val instance: FilePickerBuilder
            get() = FilePickerBuilder()

        @JvmStatic
        fun getInstance(): FilePickerBuilder = FilePickerBuilder()
    }
}
