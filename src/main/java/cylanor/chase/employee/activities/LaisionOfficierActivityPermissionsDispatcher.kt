/*
 * Runs the activity's photo and document pickers only once external-storage write permission is
 * held. Each check either starts its picker at once or asks the system, using a request code to
 * tell the two apart. The activity must pass the reply to onRequestPermissionsResult, which
 * restarts the matching picker only if the permission was granted.
 */
package cylanor.chase.employee.activities

import android.Manifest

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

/**
 * Request codes 13 and 14 must stay distinct so the reply reaches the right picker.
 */
private const val REQUEST_DOCUMENTPICKER = 13

private val PERMISSION_DOCUMENTPICKER = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

private const val REQUEST_PHOTOPICKER = 14

private val PERMISSION_PHOTOPICKER = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun LaisionOfficierActivity.photoPickerWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_PHOTOPICKER)) {
        photoPicker()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_PHOTOPICKER, REQUEST_PHOTOPICKER)
    }
}

fun LaisionOfficierActivity.documentPickerWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_DOCUMENTPICKER)) {
        documentPicker()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_DOCUMENTPICKER, REQUEST_DOCUMENTPICKER)
    }
}

/**
 * Replies with any other request code are ignored.
 */
fun LaisionOfficierActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_PHOTOPICKER -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                photoPicker()
            }
        }
        REQUEST_DOCUMENTPICKER -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                documentPicker()
            }
        }
    }
}
