/*
 * Guards the activity's photo and document pickers behind the write external storage permission.
 * Each entry point opens its picker at once when the permission is already held. Otherwise it asks
 * for the permission with its own request code. onRequestPermissionsResult must then be given the
 * result, and it reopens the matching picker only when the grants verify.
 */
package cylanor.chase.employee.activities

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_DOCUMENTPICKER = 20

private val PERMISSION_DOCUMENTPICKER =
    arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

private const val REQUEST_PHOTOPICKER = 21

private val PERMISSION_PHOTOPICKER = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

fun ServiceTeamActivity.photoPickerWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_PHOTOPICKER)) {
        photoPicker()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_PHOTOPICKER, REQUEST_PHOTOPICKER)
    }
}

fun ServiceTeamActivity.documentPickerWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_DOCUMENTPICKER)) {
        documentPicker()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_DOCUMENTPICKER,
            REQUEST_DOCUMENTPICKER)
    }
}

/**
 * A request code other than 20 or 21 is ignored, and so is a denied grant.
 */
fun ServiceTeamActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_PHOTOPICKER ->
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                photoPicker()
            }

        REQUEST_DOCUMENTPICKER ->
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                documentPicker()
            }
    }
}
