/*
 * Opens the photo picker only when the external-storage write permission is held, and asks for it
 * first when it is missing. The activity must pass its permission callback on to
 * onRequestPermissionsResult so that a later grant opens the picker.
 */
package cylanor.chase.employee.admin

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_PHOTOPICKER = 2

private val PERMISSION_PHOTOPICKER = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

fun AddEmployeeDetailActivity.photoPickerWithPermissionCheck() {
    when {
        PermissionUtils.hasSelfPermissions(this, *PERMISSION_PHOTOPICKER) -> photoPicker()
        else -> ActivityCompat.requestPermissions(this, PERMISSION_PHOTOPICKER, REQUEST_PHOTOPICKER)
    }
}

fun AddEmployeeDetailActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_PHOTOPICKER -> {
            // If the permission is denied, nothing happens and the picker stays closed.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                photoPicker()
            }
        }
    }
}
