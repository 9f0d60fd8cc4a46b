/*
 * Replays attendance records stored on the device to the server and keeps a foreground location
 * service in step with the device's location providers, for employee sessions, whenever one of the
 * handled broadcasts arrives. onReceive creates the repository and starts
 * uploadAttendancetoServer, then starts or stops the location service and reports GPS status. A
 * record with an image goes through uploadAttachment first, and the attachment id it returns is
 * passed on to checkIn or checkOut. A server reply of "1" deletes the local record. Check-outs
 * that follow an unsent check-in wait in pendingCheckOuts until that check-in succeeds, because
 * checkOut needs the attendance id that check-in stores in SessionPrefs.
 */
package cylanor.chase.employee.receivers

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import cylanor.chase.employee.App
import cylanor.chase.employee.MALocal.LocalAttendance
import cylanor.chase.employee.MALocal.MARep
import cylanor.chase.employee.activities.MarkAttendanceActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.location.ForegroundLocationService
import cylanor.chase.employee.models.CheckOut
import cylanor.chase.employee.models.DailyAttendance
import cylanor.chase.employee.models.PostPictureWitAttendanceResp
import cylanor.chase.employee.utils.L
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.NotificationUtils
import cylanor.chase.employee.utils.SessionPrefs
import java.io.IOException
import java.util.Random

class MyBroadcastReceiver : BroadcastReceiver() {
    var context: Context? = null
    /**
     * Assigned in onReceive before the upload starts. checkIn and checkOut delete an uploaded
     * record only through this field, so while it is null, uploaded records stay stored.
     */
    var rep: MARep? = null
    /**
     * Set from a successful check-in reply. checkOut reads the copy kept in SessionPrefs, not this
     * field.
     */
    var attendanceId: String? = null
    /**
     * Holds check-outs that came after a check-in in the same stored list. They are sent only from
     * checkIn's success path. If that check-in fails, they are never sent from this instance, and
     * they stay in local storage because only a success deletes a record.
     */
    private val pendingCheckOuts = mutableListOf<LocalAttendance>()

    companion object {
        private const val TAG = "MyBroadcastReceiver"
        // This app-defined action also triggers the upload. The reminder notification is shown
        // only when the live-location branch below is not taken.
        const val ACTION_ICHHAPURTI_CHECKOUT_TIME_NOTIFY = "ichhapurti_checkout_notify"
    }

    override fun onReceive(context: Context, intent: Intent?) {
        Log.i(TAG, "onReceive: $intent")

        // Handles only location-provider changes, boot, Wi-Fi or connectivity changes, and the
        // app's own mark-attendance and checkout-reminder actions. Any other action, or a null
        // intent, is ignored.
        if (intent != null && ((intent.action == LocationManager.PROVIDERS_CHANGED_ACTION
                    || intent.action == Intent.ACTION_BOOT_COMPLETED
                    || intent.action == WifiManager.NETWORK_STATE_CHANGED_ACTION
                    || intent.action == ConnectivityManager.CONNECTIVITY_ACTION
                    || intent.action == "cylanor.chase.employee.vmClasses.MarkAttendanceVM.ACTION_MARK_ATTENDANCE"
                    || intent.action == ACTION_ICHHAPURTI_CHECKOUT_TIME_NOTIFY))) {

            // The repository is built before the upload so that the asynchronous callbacks can
            // delete records. uploadAttendancetoServer makes its own MARep only to read the list.
            if (SessionPrefs.instance.isEmployee) {
                rep = MARep(App.instance)
                uploadAttendancetoServer()
            }

            // If both the GPS and network providers are off, the service is stopped and "0" is
            // reported. Otherwise the service is started if it is not running, and "1" is
            // reported. A missing LocationManager also reports "0".
            if (SessionPrefs.instance.isEmployee && SessionPrefs.instance.liveLocationStatus) {
                val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                if (lm != null) {
                    val gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    val network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

                    if (!gps_enabled && !network_enabled) {
                        context.stopService(Intent(context, ForegroundLocationService::class.java))
                        updateGpsStatus("0")
                    } else {
                        if (!M.isMyServiceRunning(context, ForegroundLocationService::class.java)) {
                            // From Android O, a service started from the background must go
                            // through startForegroundService and then call startForeground
                            // promptly.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                context.startForegroundService(Intent(context, ForegroundLocationService::class.java))
                            } else {
                                context.startService(Intent(context, ForegroundLocationService::class.java))
                            }
                        }
                        updateGpsStatus("1")
                    }
                } else {
                    updateGpsStatus("0")
                }
            } else {
                // The reminder is reached only when the session is not an employee's or live
                // location is off. An employee with live location on never gets it from here.
                if (intent.action == ACTION_ICHHAPURTI_CHECKOUT_TIME_NOTIFY) {
                    val contentIntent = PendingIntent.getActivity(
                        context, 1, Intent(context,
                            MarkAttendanceActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT)
                    // A random id keeps successive reminders from sharing one notification id.
                    val notificationId = Random().nextInt()

                    NotificationUtils.notify(context, "Checkout Reminder", "Please mark checkout before logout.", notificationId, contentIntent)

                }
            }
        }
    }

    /**
     * Reads the stored records on an io thread and handles them on the main thread. Each record is
     * sent independently. An error while reading is swallowed, so nothing is uploaded and nothing
     * is logged.
     */
    fun uploadAttendancetoServer() {
        MARep(App.instance).getAttendanceList()
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe({ localAttendanceList: List<LocalAttendance> ->
                Log.i(
                    TAG,
                    "localAttendanceList : $localAttendanceList"
                )
                if (!localAttendanceList.isEmpty()) {
                    // Once any check-in appears, every later check-out in the list is queued. For
                    // example, [check-in A, check-out B] sends A and holds B until A succeeds.
                    // [check-out B, check-in A] sends B at once, using the attendance id already
                    // in SessionPrefs, and then sends A.
                    var awaitingCheckIn = false
                    for (att in localAttendanceList) {
                        Log.i(TAG, "isCheckin : " + att.isCheckin)
                        if (att.isCheckin) {
                            awaitingCheckIn = true
                            if (!TextUtils.isEmpty(att.checkinImageId)) {
                                uploadAttachment(att)
                            } else {
                                checkIn(null, att)
                            }
                        } else if (awaitingCheckIn) {
                            pendingCheckOuts.add(att)
                        } else {
                            if (!TextUtils.isEmpty(att.checkinImageId)) {
                                uploadAttachment(att)
                            } else {
                                checkOut(null, att)
                            }
                        }
                    }
                } else {
                    Log.i(TAG, "Attendance list is empty")
                }
            }) { throwable: Throwable? -> }
    }

    /**
     * Uses the same routing as unqueued check-outs: the image is uploaded first when there is one,
     * otherwise the check-out is sent directly.
     */
    private fun sendCheckOut(att: LocalAttendance) {
        if (!TextUtils.isEmpty(att.checkinImageId)) {
            uploadAttachment(att)
        } else {
            checkOut(null, att)
        }
    }

    /**
     * Sends the record's image as a multipart file, labelled check_in or check_out. Only a reply
     * with success "1" goes on to checkIn or checkOut, passing the server's attachment id. Any
     * other reply, or an error, ends the chain here, and the record stays stored for a later
     * broadcast.
     */
    fun uploadAttachment(att: LocalAttendance) {
        if (att.isCheckin) {
            APIService.getEmployeeApi()
                .uploadAttendanceAttachment(
                    M.createPart("attachment", att.checkinImageId),
                    M.createPartFromString("check_in")
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ resp: PostPictureWitAttendanceResp ->
                    if (resp != null && resp.success == "1") {
                        Log.i(TAG, "checkin attach uploaded ")
                        checkIn(resp.idOfAttachment, att)
                    }
                }) { e: Throwable ->
                    L.e(
                        TAG,
                        "onActivityResult ",
                        e
                    )
                    // An IOException is treated as having no connectivity. In both cases the error
                    // is only logged.
                    if (e is IOException) {
                        Log.i(TAG, "No internet available")
                    } else {
                        Log.i(TAG, e.localizedMessage.toString())
                    }
                }
        } else {
            APIService.getEmployeeApi()
                .uploadAttendanceAttachment(
                    M.createPart("attachment", att.checkinImageId),
                    M.createPartFromString("check_out")
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ resp: PostPictureWitAttendanceResp ->
                    if (resp != null && resp.success == "1") {
                        Log.i(TAG, "checkout attach uploaded ")
                        checkOut(resp.idOfAttachment, att)
                    }
                }) { e: Throwable ->
                    L.e(
                        TAG,
                        "onActivityResult ",
                        e
                    )
                    if (e is IOException) {
                        Log.i(TAG, "No internet available")
                    } else {
                        Log.i(TAG, e.localizedMessage.toString())
                    }
                }
        }
    }

    /**
     * Returns without sending anything when M.canMarkAttendance is false. An empty attachId falls
     * back to the record's checkinImageId. That lets the same method serve records with no image
     * (attachId null) and records whose image was just uploaded (attachId is the server id).
     */
    fun checkIn(attachId: String?, att: LocalAttendance) {
        if (!M.canMarkAttendance()) {
            return
        }
        APIService.getEmployeeApi()
            .markAttendanceApi(
                att.userId,
                att.checkinLoc,
                att.checkinLat,
                att.checkinLon,
                if (TextUtils.isEmpty(attachId)) att.checkinImageId else attachId,
                att.shiftId,
                att.shiftType,
                att.routePlan,
                "",
                "",
                "",
                "",
                ""
            )
            .enqueue(object : Callback<DailyAttendance> {
                override fun onResponse(
                    call: Call<DailyAttendance>,
                    response: Response<DailyAttendance>
                ) {
                    // A null body, for example on a non-2xx response, is only logged. The record
                    // is kept, and queued check-outs stay waiting.
                    val attendance = response.body()
                    if (attendance != null) {
                        if ("1".equals(attendance.success, ignoreCase = true)) {
                            SessionPrefs.instance.checkin = true
                            // Both the field and SessionPrefs are written. The SessionPrefs value
                            // is what checkOut sends, so it must be set before the queued
                            // check-outs go out below.
                            attendanceId = attendance.attendenceId
                            SessionPrefs.instance.attendanceId = attendance.attendenceId
                            Log.i(TAG, "att id = " + att.uniqueId)
                            if (rep != null) rep!!.deleteAttendance(att.uniqueId)
                            // The list is copied and cleared before sending, so that a later
                            // successful check-in does not send the same check-outs again.
                            val waiting = pendingCheckOuts.toList()
                            pendingCheckOuts.clear()
                            waiting.forEach { sendCheckOut(it) }
                            Log.i(TAG, "Check-in uploaded Successfully.")
                        } else {
                            Log.i(TAG, "" + attendance.message)
                        }
                    } else {
                        Log.e(TAG, "Unexpected Error Occurred")
                    }
                }

                override fun onFailure(call: Call<DailyAttendance>, t: Throwable) {
                    Log.e(TAG, t.localizedMessage, t)
                    if (t is IOException) {
                        Log.i(TAG, "No internet available")
                    } else {
                        Log.i(TAG, t.localizedMessage.toString())
                    }
                }
            })
    }

    /**
     * Returns early when M.canCheckoutAttendance is false. Location, coordinates, image and route
     * plan all come from the record's checkin-named fields.
     */
    private fun checkOut(attachId: String?, att: LocalAttendance) {
        if (!M.canCheckoutAttendance()) {
            return
        }
        // Without a stored attendance id, nothing is sent and the record remains for a later
        // broadcast.
        if (SessionPrefs.instance.attendanceId != null) {
            APIService.getEmployeeApi()
                .checkOutApi(
                    SessionPrefs.instance.attendanceId,
                    att.checkinLoc,
                    att.checkinLat,
                    att.checkinLon,
                    if (TextUtils.isEmpty(attachId)) att.checkinImageId else attachId,
                    att.routePlan,
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
                )
                .enqueue(object : Callback<CheckOut> {
                    override fun onResponse(call: Call<CheckOut>, response: Response<CheckOut>) {
                        val out = response.body()
                        if (out != null) {
                            if ("1".equals(out.success, ignoreCase = true)) {
                                SessionPrefs.instance.checkOut = true
                                if (rep != null) rep!!.deleteAttendance(att.uniqueId)
                                Log.i(TAG, "Check Out uploaded Successfully.")
                            } else {
                                Log.i(TAG, "" + out.message)
                            }
                        } else {
                            Log.e(TAG, "Unexpected Error Occurred")
                        }
                    }

                    override fun onFailure(call: Call<CheckOut>, t: Throwable) {
                        Log.e(TAG, t.localizedMessage, t)
                        if (t is IOException) {
                            Log.i(TAG, "No internet available")
                        } else {
                            Log.i(TAG, t.localizedMessage.toString())
                        }
                    }
                })
        } else {
            Log.e(TAG, "attendance id is null")
        }
    }

    /**
     * Reports "0" or "1" for the user id. The reply is ignored, and only errors are logged.
     */
    private fun updateGpsStatus(status: String) {
        APIService.getEmployeeApi()
            .updateGPSStatus(SessionPrefs.instance.userId, status)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe({ singleStatusResp ->

            }, { e ->
                L.e(TAG, "updateGpsStatus ", e)
            })
    }
}
