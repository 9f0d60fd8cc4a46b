/*
 * Stand-in for FilePicker (droidninja:filepicker), which is not served here: a window-less activity
 * that starts the system picker (images, or any document), then returns the chosen Uris, after the
 * preselected ones and cut to the maximum count, as "SELECTED_PHOTOS" or "SELECTED_DOCS".
 */
package droidninja.filepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

class FilePickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val photo = intent.getIntExtra(EXTRA_TYPE, TYPE_PHOTO) == TYPE_PHOTO
        val pick = Intent(Intent.ACTION_GET_CONTENT)
            .setType(if (photo) "image/*" else "*/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, intent.getIntExtra(EXTRA_MAX_COUNT, 1) > 1)
        startActivityForResult(Intent.createChooser(pick, null), REQUEST_PICK)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_PICK) return
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        val uris = ArrayList<Uri>(intent.getParcelableArrayListExtra<Uri>(EXTRA_SELECTED) ?: ArrayList())
        val clip = data.clipData
        if (clip != null) {
            for (i in 0 until clip.itemCount) clip.getItemAt(i).uri?.let { uris.add(it) }
        } else {
            data.data?.let { uris.add(it) }
        }
        val max = intent.getIntExtra(EXTRA_MAX_COUNT, 1)
        val chosen = ArrayList(uris.distinct().take(max))
        val photo = intent.getIntExtra(EXTRA_TYPE, TYPE_PHOTO) == TYPE_PHOTO
        setResult(RESULT_OK, Intent().putParcelableArrayListExtra(if (photo) "SELECTED_PHOTOS" else "SELECTED_DOCS", chosen))
        finish()
    }

    companion object {
        const val EXTRA_TYPE = "droidninja.filepicker.TYPE"
        const val EXTRA_MAX_COUNT = "droidninja.filepicker.MAX_COUNT"
        const val EXTRA_SELECTED = "droidninja.filepicker.SELECTED"
        const val TYPE_PHOTO = 1
        const val TYPE_DOC = 2
        private const val REQUEST_PICK = 1
    }
}
