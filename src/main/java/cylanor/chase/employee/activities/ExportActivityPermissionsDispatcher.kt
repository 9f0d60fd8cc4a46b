/*
 * Runs each of ExportActivity's three exports at once when the write-storage permission is already
 * held. Otherwise it requests that permission under a request code kept for that export and parks
 * the user id in a file-level variable. onRequestPermissionsResult later turns the code back into
 * its export and hands it the parked id.
 */
package cylanor.chase.employee.activities

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

/**
 * Permission checks for the three exports of ExportActivity, in the form of the other
 * *PermissionsDispatcher files. Each export downloads a file, so it needs the storage permission;
 * the user id waits here until the permission result arrives.
 */
private const val REQUEST_EXPORTATTENDANCE = 13
private const val REQUEST_EXPORTSTATUS = 14
private const val REQUEST_EXPORTLOCATIONHISTORY = 15

private val PERMISSION_EXPORT = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

/**
 * There is one slot for all three exports. A second request made before the first result arrives
 * overwrites the id that the first export would have used.
 */
private var pendingUserId = ""

/**
 * The export reference is called directly only on the granted path. The denied path depends on the
 * request code alone to pick the export again later.
 */
private fun ExportActivity.withPermissionCheck(requestCode: Int, userId: String, export: (String) -> Unit) {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_EXPORT)) {
        export(userId)
    } else {
        pendingUserId = userId
        ActivityCompat.requestPermissions(this, PERMISSION_EXPORT, requestCode)
    }
}

fun ExportActivity.exportAttendanceWithPermissionCheck(userId: String) =
    withPermissionCheck(REQUEST_EXPORTATTENDANCE, userId, ::exportAttendance)

fun ExportActivity.exportStatusWithPermissionCheck(userId: String) =
    withPermissionCheck(REQUEST_EXPORTSTATUS, userId, ::exportStatus)

fun ExportActivity.exportLocationHistoryWithPermissionCheck(userId: String) =
    withPermissionCheck(REQUEST_EXPORTLOCATIONHISTORY, userId, ::exportLocationHistory)

/**
 * Called from the activity's own permission result callback; a denial or an unknown code does
 * nothing.
 */
fun ExportActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Every entry in grantResults must be granted for any export to run.
    if (!PermissionUtils.verifyPermissions(*grantResults)) return
    when (requestCode) {
        REQUEST_EXPORTATTENDANCE -> exportAttendance(pendingUserId)
        REQUEST_EXPORTSTATUS -> exportStatus(pendingUserId)
        REQUEST_EXPORTLOCATIONHISTORY -> exportLocationHistory(pendingUserId)
    }
}
