/*
 * Gathers this device's hardware, app and permission details into a DeviceInfoModel, and writes it
 * to or reads it from the realtime database. collect builds the model, upload writes it under the
 * signed-in user, and fetch reads a user's copy once. One shared instance keeps a single pending
 * read, so only the latest fetch is answered. Calling onDestroy from any screen silences whichever
 * read is pending.
 */
package cylanor.chase.employee.utils

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.text.TextUtils
import android.text.format.Formatter
import androidx.core.content.ContextCompat
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import cylanor.chase.employee.models.DeviceInfoModel

/**
 * Device details of a user, shared through the realtime database under users/<id>/device_info
 * (beside the live location under users/<id>/location): the user's own app publishes them with
 * upload, and an admin's DeviceInfoActivity reads them with fetch.
 */
class DeviceInfoHelper private constructor() {

    /** The read of the last fetch, until it is answered. */
    private var pending: ValueEventListener? = null

    /**
     * Reads this device: brand, model, OS, free RAM and storage, app version, the IMEIs and SIM
     * numbers M.getDeviceInfo stored, and whether each permission the app asks for is granted.
     */
    fun collect(context: Context): DeviceInfoModel {
        val packageInfo: PackageInfo = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
        val memory = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memory)
        // Measures the internal data partition, not external storage.
        val storage = StatFs(Environment.getDataDirectory().path)
        // Each requested permission becomes a one-entry map from its short name to whether it is
        // granted, so android.permission.CAMERA becomes CAMERA=true. An app that requests no
        // permissions yields an empty list.
        val permissions = packageInfo.requestedPermissions.orEmpty().map {
            mapOf(it.substringAfterLast('.') to
                    (ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED))
        }
        // versionCode is deprecated, hence the suppression. RAM and storage both read as "free /
        // total", each formatted for display.
        @Suppress("DEPRECATION")
        return DeviceInfoModel(
            packageInfo.versionCode,
            Build.BRAND,
            Build.MODEL,
            "Android",
            Build.VERSION.RELEASE,
            Formatter.formatFileSize(context, memory.availMem) + " / " + Formatter.formatFileSize(context, memory.totalMem),
            Formatter.formatFileSize(context, storage.availableBytes) + " / " + Formatter.formatFileSize(context, storage.totalBytes),
            packageInfo.versionName ?: "",
            split(SessionPrefs.getInstance().imeiNumber),
            split(SessionPrefs.getInstance().simNumber),
            permissions
        )
    }

    /**
     * Publishes this device's details for the signed-in user.
     */
    fun upload(context: Context) {
        val userId = SessionPrefs.getInstance().userId
        // Without a stored user id there is no path to write to, so nothing is uploaded.
        if (TextUtils.isEmpty(userId)) return
        // setValue replaces the whole device_info node, so nothing from an earlier upload survives
        // beside the new model.
        users().child(userId!!).child(DEVICE_INFO).setValue(collect(context))
    }

    /**
     * Reads the details of userId once: onSuccess gets them, onError runs when the read fails or
     * nothing has been published. An answer that comes after onDestroy is dropped.
     */
    fun fetch(userId: String?, onSuccess: (DeviceInfoModel) -> Unit, onError: (Throwable) -> Unit) {
        if (TextUtils.isEmpty(userId)) {
            // This error is answered at once, on the caller's thread, before any database call.
            onError(IllegalArgumentException("No user id"))
            return
        }
        val request = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // pending is compared by identity. A newer fetch or onDestroy replaces it, so an
                // older read's answer finds a mismatch and is ignored.
                if (pending !== this) return
                // pending is cleared before the callbacks run, so a callback that starts a new
                // fetch keeps its own pending read.
                pending = null
                // A missing node reads as null and is reported as an error, not as an empty model.
                val info = dataSnapshot.getValue(DeviceInfoModel::class.java)
                if (info != null) onSuccess(info) else onError(IllegalStateException("No device info for $userId"))
            }

            override fun onCancelled(databaseError: DatabaseError) {
                if (pending !== this) return
                pending = null
                onError(databaseError.toException())
            }
        }
        pending = request
        users().child(userId!!).child(DEVICE_INFO).addListenerForSingleValueEvent(request)
    }

    /**
     * Drops the answer of a fetch still on its way, when its screen goes away.
     */
    fun onDestroy() {
        pending = null
    }

    private fun users() = FirebaseDatabase.getInstance().getReference("users")

    /**
     * Splits on commas without trimming. "111,222" gives [111, 222], while "111, 222" keeps the
     * leading space on the second item. Null or empty input gives an empty list.
     */
    private fun split(joined: String?): MutableList<String> =
        if (TextUtils.isEmpty(joined)) mutableListOf() else joined!!.split(",").toMutableList()

    companion object {
        private const val DEVICE_INFO = "device_info"
        private val instance = DeviceInfoHelper()

        @JvmStatic
        fun getInstance(): DeviceInfoHelper = instance
    }
}
