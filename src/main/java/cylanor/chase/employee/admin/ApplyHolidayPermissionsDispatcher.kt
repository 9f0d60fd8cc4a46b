/*
 * Gates ApplyHoliday.photoPicker behind the WRITE_EXTERNAL_STORAGE runtime permission. If the
 * permission is already held, photoPicker runs at once; otherwise the permission is requested
 * under code 4, and onRequestPermissionsResult runs photoPicker for that code once the results
 * verify as granted.
 */
package cylanor.chase.employee.admin

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_PHOTOPICKER: Int = 4

private val PERMISSION_PHOTOPICKER: Array<String> = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

internal fun ApplyHoliday.photoPickerWithPermissionCheck() {
 if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_PHOTOPICKER)) {
  photoPicker()
 } else {
  ActivityCompat.requestPermissions(this, PERMISSION_PHOTOPICKER, REQUEST_PHOTOPICKER)
 }
}

internal fun ApplyHoliday.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
 when (requestCode) {
  REQUEST_PHOTOPICKER -> {
   // On a denial nothing is called, so the picker stays closed until the user triggers the check
   // again.
   if (PermissionUtils.verifyPermissions(*grantResults)) {
    photoPicker()
   }
  }
 }
}
