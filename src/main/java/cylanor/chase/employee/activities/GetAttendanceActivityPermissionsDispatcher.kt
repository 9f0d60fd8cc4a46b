/*
 * Puts openInPermissions and openOutPermissions behind the fine-location permission. Each check
 * function calls its target at once when the permission is held. Otherwise it requests the
 * permission with its own request code. The grant result has to be passed to
 * onRequestPermissionsResult, which matches the code and makes the deferred call only when every
 * permission was granted.
 */
package cylanor.chase.employee.activities

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

/**
 * The two request codes keep the check-in and check-out requests apart when results come back.
 */
private val REQUEST_OPENINPERMISSIONS = 11

private val PERMISSION_OPENINPERMISSIONS = arrayOf("android.permission.ACCESS_FINE_LOCATION",
    "android.permission.ACCESS_FINE_LOCATION")

fun GetAttendanceActivity.openInPermissionsWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_OPENINPERMISSIONS)) {
        openInPermissions()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_OPENINPERMISSIONS, REQUEST_OPENINPERMISSIONS)
    }
}

private val REQUEST_OPENOUTPERMISSIONS = 12

private val PERMISSION_OPENOUTPERMISSIONS = arrayOf("android.permission.ACCESS_FINE_LOCATION",
    "android.permission.ACCESS_FINE_LOCATION")

fun GetAttendanceActivity.openOutPermissionsWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_OPENOUTPERMISSIONS)) {
        openOutPermissions()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_OPENOUTPERMISSIONS, REQUEST_OPENOUTPERMISSIONS)
    }
}

/**
 * A denial or an unknown request code does nothing at all.
 */
fun GetAttendanceActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_OPENINPERMISSIONS -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openInPermissions()
            }
        }
        REQUEST_OPENOUTPERMISSIONS -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openOutPermissions()
            }
        }
    }
}
