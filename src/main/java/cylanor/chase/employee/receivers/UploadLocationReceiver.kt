/*
 * On each broadcast, starts the foreground location service if it is not running and, when a
 * connection is available, uploads the stored location rows. getLocations reads the rows, keeps
 * one per (lat, date) pair, and wraps them with the session user id in an OfflineLocationRequest.
 * It saves that request through LogWriter, whose callback hands the file path and the highest row
 * id read to postJsonFile for the multipart upload.
 */
package cylanor.chase.employee.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.fenvezo.core.utils.NetworkUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.location.ForegroundLocationService
import cylanor.chase.employee.logs.LogWriter
import cylanor.chase.employee.models.OfflineLocationRequest
import cylanor.chase.employee.room.entity.LocationEntity
import cylanor.chase.employee.room.repository.LocationRepository
import cylanor.chase.employee.utils.L
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs

class UploadLocationReceiver : BroadcastReceiver() {

    companion object {
        private const val TAG = "UploadLocationReceiver"
    }

    override fun onReceive(context: Context, intent: Intent) {
        L.d(TAG, "onReceive()")
        if (!M.isMyServiceRunning(context, ForegroundLocationService::class.java)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 (O), a service started from the background must go through
                // startForegroundService; older versions use startService.
                context.startForegroundService(Intent(context, ForegroundLocationService::class.java))
            } else {
                context.startService(Intent(context, ForegroundLocationService::class.java))
            }
        }
        // Without a connection nothing is read, so the rows wait for a later broadcast.
        if (NetworkUtils.isConnectionAvailable(context)) {
            getLocations()
        }
    }

    private fun getLocations() {
        LocationRepository.getInstance().getLocations()?.apply {
            observeOn(AndroidSchedulers.mainThread())
                ?.apply {
                    subscribeOn(Schedulers.io())?.apply {
                        subscribe({
                            if (!it.isNullOrEmpty()) {
                                //Remove duplicate locations
                                val coordinatesWithTimesUsed = HashSet<Pair<*, *>>()
                                // HashSet.add returns false for a pair already seen, so only the
                                // first row of each (lat, date) pair is kept, in list order; e.g.
                                // A(lat 1.0, date d), B(1.0, d), C(2.0, d) keep A and C.
                                val locationEntities = ArrayList<LocationEntity>()
                                it.forEachIndexed { _, location ->
                                    if (coordinatesWithTimesUsed.add(Pair(location.lat, location.date))) {
                                        locationEntities.add(location)
                                    }
                                }
                                val offlineRequest = OfflineLocationRequest(SessionPrefs.getInstance().userId
                                                                            ?:"", locationEntities)
                                // Taken over the full list, dropped duplicates included, so a
                                // successful deleteUpTo removes those too; the empty check above
                                // keeps maxOf from throwing.
                                val lastId = it.maxOf { location -> location.id }
                                // lastId is captured here so the later delete matches the rows
                                // read in this pass.
                                LogWriter.saveToFile(offlineRequest) { filePath-> postJsonFile(filePath, lastId) }
                            }
                        }, {
                            // A failed read is only logged; nothing is uploaded on this broadcast.
                            L.e(TAG, "getLocations() ", it)
                        })
                    }
                }
        }
    }

    /**
     * The rows read for this upload (ids up to lastId) are cleared only when the server replies
     * with success "1". On any other reply or an error, the rows and the log files are kept for a
     * later attempt.
     */
    internal fun postJsonFile(path: String, lastId: Long) {
        APIService.getEmployeeApi().saveLocationsByJson(M.createPartFromString(SessionPrefs.getInstance().userId), M.createPart("attachment", path))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (response?.success == "1") {
                    // Rows saved after this upload was read have higher ids and stay.
                    LocationRepository.getInstance().deleteUpTo(lastId)
                    LogWriter.clearAll()
                }
            }, {
                L.e(TAG, "postJsonFile($path) ", it)
            })
    }
}
