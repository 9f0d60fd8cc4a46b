/*
 * Re-authenticates the stored session with the server and copies the returned account settings
 * into SessionPrefs. onHandleIntent checks the role flags in a fixed order (admin, then employee,
 * then sub-admin) and enqueues the login call for the first flag that is true, sending the stored
 * username, password and push registration id. Each callback accepts the response only when
 * success is "1" and the details carry isPrime_2; it then writes the settings and, for admin and
 * employee, broadcasts a dashboard refresh. Other outcomes toast, log out or mark the session
 * expired, and a version whose isVersionMatch is false is passed to EventBus. The employee branch
 * also reports the device's location-provider state through updateGpsStatus.
 */
package cylanor.chase.employee.services

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.fenvezo.core.utils.CacheManagerNew
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import cylanor.chase.employee.App
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.Login
import cylanor.chase.employee.models.admin.LoginEmployee
import cylanor.chase.employee.models.subadmin.LoginSubAdmin
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.L
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.PreferenceUtils
import cylanor.chase.employee.utils.SessionPrefs

/**
 * As an IntentService it runs onHandleIntent on a worker thread, one queued intent at a time, and
 * stops itself once the queue is empty; the login callbacks arrive after onHandleIntent has
 * returned.
 */
class SessionService : IntentService("SessionService") {

    companion object {
        private const val TAG = "SessionService"

        /**
         * Each call queues another refresh pass; the intent carries no extras, since
         * onHandleIntent reads everything from SessionPrefs.
         */
        fun start(context: Context) {
            val intent = Intent(context, SessionService::class.java)
            context.startService(intent)
        }
    }

    /**
     * If none of the three role flags is set, nothing is sent and no prefs change; the intent
     * argument is not read.
     */
    override fun onHandleIntent(intent: Intent?) {
        if (SessionPrefs.getInstance().isAdmin) {
            // Unlike the employee login, the admin login sends no SIM or IMEI number.
            val call = APIService.getEmployeeApi().loginEmployee(SessionPrefs.getInstance().username, SessionPrefs.getInstance().password, PreferenceUtils.getInstance().regID, "android")
            call.enqueue(object : retrofit2.Callback<LoginEmployee> {
                override fun onResponse(call: Call<LoginEmployee>, response: Response<LoginEmployee>) {
                    val loginEmployeeResponse = response.body()
                    if (loginEmployeeResponse != null) {
                        // The check ignores case, so "1" passes and any other value takes the
                        // logout branch below.
                        if (loginEmployeeResponse.success.equals("1", true)) {
                            val details = loginEmployeeResponse.details
                            if (details != null) {
                                // For an admin, the admin id, real admin id and user id all take
                                // details.id, and the custom id is stored through both
                                // setCustomEmp and customUserId.
                                SessionPrefs.getInstance().setAdminId(details.id)
                                SessionPrefs.getInstance().setCustomEmp(details.custom_emp_id)
                                SessionPrefs.getInstance().userId = details.id
                                SessionPrefs.getInstance().customUserId = details.custom_emp_id
                                SessionPrefs.getInstance().setRealAdminId(details.id)
                                SessionPrefs.getInstance().adminType = details.adminType
                                SessionPrefs.getInstance().userType = "employee"
                                SessionPrefs.getInstance().employeeName = details.name
                                SessionPrefs.getInstance().mobile = details.phone
                                SessionPrefs.getInstance().setLocationHistoryStatus(details.saveLocation)
                                SessionPrefs.getInstance().setLiveLocationStatus(details.isLiveLocation)
                                SessionPrefs.getInstance().setAssignShift(details.isAssignLocation)
                                SessionPrefs.getInstance().setSalesEnable(details.salesEnable)
                                SessionPrefs.getInstance().setPmsEnable(details.bdPmsEnable)
                                SessionPrefs.getInstance().setEmployeeCount(details.noOfEmployees)
                                SessionPrefs.getInstance().setLocationAccuracy(details.accuracy)
                                SessionPrefs.getInstance().setSuperAdmin(details.superAdmin)
                                SessionPrefs.getInstance().setCurrentEmployeeCount(details.employees_count)
                                SessionPrefs.getInstance().setSubAdminCount(details.sub_admin_count)
                                SessionPrefs.getInstance().setAccuracyDistance(details.accuracyDistance)
                                SessionPrefs.getInstance().setHiddenModules(details.hiddenModules)
                                SessionPrefs.getInstance().setAttendanceRestrictTime(details.restrict_attendance_time)
                                // The safe call passes null when admin_info is absent.
                                SessionPrefs.getInstance().setAttendanceRestrictCheckoutTime(details.admin_info?.restrict_checkout_time)

                                // In this branch the prefs are written before the prime check, and
                                // the dashboard broadcast below is sent whether or not the session
                                // is marked expired; the flag passed here is true, while the other
                                // branches pass false.
                                if (!details.isPrime_2) {
                                    M.sessionExpired(this@SessionService, true)
                                }
                                // LocalBroadcastManager delivers this only to receivers registered
                                // in this process for the "UpdateAdminDashboard" action.
                                val localBroadcastManager = LocalBroadcastManager.getInstance(App.instance)
                                val intent = Intent("UpdateAdminDashboard")
                                localBroadcastManager.sendBroadcast(intent)
                            }
                        } else {
                            // A success value other than "1" logs out, yet the version check below
                            // still runs.
                            Toast.makeText(this@SessionService, "Session expired, Please login again.", Toast.LENGTH_SHORT).show()
                            M.logout(this@SessionService)
                        }
                        // This runs after either branch above, so an update prompt can be raised
                        // even when the login failed.
                        if (loginEmployeeResponse.version != null) {
                            if (!loginEmployeeResponse.version!!.isVersionMatch) {
                                EventBus.getInstance().checkUpdateObserver.onNext(loginEmployeeResponse.version!!)
                            }
                        }
                    } else {
                        // Retrofit gives a null body for non-2xx responses; here that only toasts
                        // and, unlike a failed success flag, does not log out.
                        Toast.makeText(this@SessionService, "Session expired, Please login again.", Toast.LENGTH_SHORT).show()
                    }

                }

                // Network or parsing failures leave the stored session as it is and show nothing.
                override fun onFailure(call: Call<LoginEmployee>, t: Throwable) {

                }
            })
        } else if (SessionPrefs.getInstance().isEmployee) {
            // The employee login additionally sends the stored SIM and IMEI numbers.
            val call = APIService.getEmployeeApi().loginApi(SessionPrefs.getInstance().username, SessionPrefs.getInstance().password, PreferenceUtils.getInstance().regID, SessionPrefs.getInstance().getSimNumber(), SessionPrefs.getInstance().getImeiNumber(), "android")
            call.enqueue(object : retrofit2.Callback<Login> {
                override fun onResponse(call: Call<Login>, response: Response<Login>) {
                    val loginResponse = response.body()
                    if (loginResponse != null) {
                        if (loginResponse.success.equals("1", true)) {
                            val details = loginResponse.details
                            if (details != null) {
                                // The prime check comes first here, so a non-prime account leaves
                                // every stored pref unchanged.
                                if (details.isPrime_2) {
                                    SessionPrefs.getInstance().employeeName = details.name
                                    SessionPrefs.getInstance().setCustomEmp(details.custom_emp_id)
                                    SessionPrefs.getInstance().employeeDesignation = details.designation
                                    SessionPrefs.getInstance().userId = details.id
                                    SessionPrefs.getInstance().branch = details.branch
                                    SessionPrefs.getInstance().userType = "user"
                                    SessionPrefs.getInstance().adminType = details.adminType
                                    SessionPrefs.getInstance().setRealAdminId(details.admin_id)
                                    SessionPrefs.getInstance().mobile = details.phone
                                    SessionPrefs.getInstance().setLocationHistoryStatus(details.saveLocation)
                                    SessionPrefs.getInstance().setLiveLocationStatus(details.isLiveLocation)
                                    SessionPrefs.getInstance().setAssignShift(details.isAssignLocation)
                                    SessionPrefs.getInstance().setSalesEnable(details.salesEnable)
                                    SessionPrefs.getInstance().setPmsEnable(details.bdPmsEnable)
                                    SessionPrefs.getInstance().setEmployeeCount(details.noOfEmployees)
                                    SessionPrefs.getInstance().setLocationAccuracy(details.accuracy)
                                    SessionPrefs.getInstance().setFaceValidation(details.faceValidation)
                                    SessionPrefs.getInstance().setRoutePlanRequired(details.requiredRoutePlan)
                                    // onlineDelay is stored as apiHitTym without conversion.
                                    SessionPrefs.getInstance().apiHitTym = details.onlineDelay
                                    SessionPrefs.getInstance().setShiftType(details.isBreaking)
                                    SessionPrefs.getInstance().setShiftId(details.shiftId)
                                    SessionPrefs.getInstance().setAccuracyDistance(details.accuracyDistance)
                                    // Comparing with "1" means null or any other value stores
                                    // false, so logout is allowed only on an exact "1".
                                    SessionPrefs.getInstance().setCanLogout(details.can_logout == "1")
                                    // Evaluates to false when admin_info is null, because null is
                                    // never equal to "1".
                                    SessionPrefs.getInstance().appointmentAttendance = details.admin_info?.appointment_attendance == "1"
                                    SessionPrefs.getInstance().setGpsRequired(details.admin_info?.is_gps_required)

                                    SessionPrefs.getInstance().setHiddenModules(details.hiddenModules)
                                    SessionPrefs.getInstance().setWorkingLat(details.lat)
                                    SessionPrefs.getInstance().setWorkingLon(details.lon)
                                    // Both flags follow the same rule: "1" gives true, anything
                                    // else or null gives false.
                                    SessionPrefs.getInstance().setWorkingRadius(details.isRadius == "1")
                                    SessionPrefs.getInstance().setLocationAssigned(details.isLocationAssigned == "1")
                                    SessionPrefs.getInstance().setCanLogout(details.can_logout == "1")
                                    SessionPrefs.getInstance().setHiddenModules(details.hiddenModules)

                                    SessionPrefs.getInstance().setAttendanceRestrictTime(details.admin_info?.restrict_attendance_time)
                                    SessionPrefs.getInstance().setAttendanceRestrictCheckoutTime(details.admin_info?.restrict_checkout_time)

                                    SessionPrefs.getInstance().setPermissionReading(details.requiredMeterReading)


                                    // The list is cleared before refilling, so a response without
                                    // subAdmins leaves it empty rather than holding the previous
                                    // entries.
                                    App.instance.subAdmins.clear()
                                    if (details.shiftDetails != null) {
                                        // The cache file is rewritten only when shiftDetails is
                                        // present; a null leaves the earlier "shift_list.json" in
                                        // place.
                                        CacheManagerNew.save(this@SessionService, details.shiftDetails, "shift_list.json")
                                    }
                                    if (details.subAdmins != null) {
                                        App.instance.subAdmins.addAll(details.subAdmins!!)
                                    }

                                    val localBroadcastManager = LocalBroadcastManager.getInstance(App.instance)
                                    // Receivers listening for "UpdateDashboard" in this process
                                    // reload after the prefs above are written.
                                    val intent = Intent("UpdateDashboard")
                                    localBroadcastManager.sendBroadcast(intent)
                                } else {
                                    // A non-prime employee is marked expired with false and gets
                                    // no broadcast.
                                    M.sessionExpired(this@SessionService, false)
                                }
                            } else {
                                // A success of "1" with null details is treated as an expired
                                // session.
                                Toast.makeText(this@SessionService, "Session expired, Please login again.", Toast.LENGTH_SHORT).show()
                                M.logout(this@SessionService)
                            }
                        } else {
                            Toast.makeText(this@SessionService, "Session expired, Please login again.", Toast.LENGTH_SHORT).show()
                            M.logout(this@SessionService)
                        }
                        if (loginResponse.version != null) {
                            if (!loginResponse.version!!.isVersionMatch) {
                                EventBus.getInstance().checkUpdateObserver.onNext(loginResponse.version!!)
                            }
                        }
                    } else {
                        // As in the admin branch, a null body toasts without logging out.
                        Toast.makeText(this@SessionService, "Session expired, Please login again.", Toast.LENGTH_SHORT).show()
                    }

                }

                // Failures are silent; the GPS report below still runs.
                override fun onFailure(call: Call<Login>, t: Throwable) {

                }
            })

            //Update GPS
            var gps_enabled = false
            // The provider check runs right after the login is enqueued, whatever that login
            // returns.
            var network_enabled = false

            // The result is "1" when either provider is enabled and "0" when both are off or no
            // LocationManager is returned; for example GPS off and network on gives "1".
            val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            if (lm != null) {
                gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)

                network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

                if (!gps_enabled && !network_enabled) {
                    updateGpsStatus("0")
                } else {
                    updateGpsStatus("1")
                }
            } else {
                updateGpsStatus("0")
            }
        } else if (SessionPrefs.getInstance().isSubAdmin) {
            // Unlike the other two branches, this callback returns early when the body or success
            // flag fails.
            APIService.getEmployeeApi().loginSubAdmin(SessionPrefs.getInstance().username, SessionPrefs.getInstance().password,
                    PreferenceUtils.getInstance().regID, "android")
                    .enqueue(object : Callback<LoginSubAdmin> {
                        override fun onFailure(call: Call<LoginSubAdmin>, t: Throwable) {

                        }

                        override fun onResponse(call: Call<LoginSubAdmin>, response: Response<LoginSubAdmin>) {
                            val loginSubAdmin = response.body()
                            // A null body, or a success value that is null or other than "1", logs
                            // out and skips the version check.
                            if (loginSubAdmin == null || !"1".equals(loginSubAdmin.success, ignoreCase = true)) {
                                Toast.makeText(this@SessionService, "Session expired, Please login again.", Toast.LENGTH_SHORT).show()
                                M.logout(this@SessionService)
                                // Returning here also skips the version check at the end of the
                                // callback.
                                return
                            }
                            val subAdminDetails = loginSubAdmin.details
                            // Null details log out, but the version check below still runs.
                            if (subAdminDetails == null) {
                                Toast.makeText(this@SessionService, "Session expired, Please login again.", Toast.LENGTH_SHORT).show()
                                M.logout(this@SessionService)
                            } else if (subAdminDetails.isPrime_2) {

                                SessionPrefs.getInstance().adminType = subAdminDetails.adminType
                                SessionPrefs.getInstance().setCustomEmp(subAdminDetails.custom_emp_id)
                                SessionPrefs.getInstance().setRealAdminId(subAdminDetails.admin_id)
                                // The userType values written are "employee", "user" and this
                                // literal, one per branch, so readers of userType must match them
                                // exactly.
                                SessionPrefs.getInstance().userType = "sub_empoyees"
                                SessionPrefs.getInstance().userId = subAdminDetails.id
                                // Each permission flag is copied from details as it is, with no
                                // conversion.
                                SessionPrefs.getInstance().setPermissionHistory(subAdminDetails.isHistory)
                                SessionPrefs.getInstance().setPermissionTaDa(subAdminDetails.isTaDa)
                                SessionPrefs.getInstance().setPermissionNotice(subAdminDetails.isNotice)
                                SessionPrefs.getInstance().setPermissionConsolidateReport(subAdminDetails.isConsolidate)
                                SessionPrefs.getInstance().setPermissionRoutePlan(subAdminDetails.isRoutePlan)
                                SessionPrefs.getInstance().setPermissionTaskTarget(subAdminDetails.isTaskTarget)
                                SessionPrefs.getInstance().setPermissionLeave(subAdminDetails.isLeave)
                                SessionPrefs.getInstance().setPermissionService(subAdminDetails.is_service)
                                SessionPrefs.getInstance().setPermissionShift(subAdminDetails.isShift)
                                SessionPrefs.getInstance().setPermissionAssignLocation(subAdminDetails.isAssignLocation)


                                SessionPrefs.getInstance().employeeName = subAdminDetails.name
                                SessionPrefs.getInstance().mobile = subAdminDetails.phone
                                SessionPrefs.getInstance().setLocationHistoryStatus(subAdminDetails.saveLocation)
                                SessionPrefs.getInstance().setLiveLocationStatus(subAdminDetails.isLiveLocation)
                                SessionPrefs.getInstance().setAssignShift(subAdminDetails.isAssignLocation)
                                SessionPrefs.getInstance().setSalesEnable(subAdminDetails.salesEnable)
                                SessionPrefs.getInstance().setPmsEnable(subAdminDetails.bdPmsEnable)
                                SessionPrefs.getInstance().setEmployeeCount(subAdminDetails.noOfEmployees)
                                SessionPrefs.getInstance().setLocationAccuracy(subAdminDetails.accuracy)
                                // employeeCount is converted with a safe call, so a null count
                                // stores null instead of the text "null".
                                SessionPrefs.getInstance().setCurrentEmployeeCount(subAdminDetails.employeeCount?.toString())
                                SessionPrefs.getInstance().employeeDesignation = subAdminDetails.designation
                                SessionPrefs.getInstance().setAccuracyDistance(subAdminDetails.accuracyDistance)

                                // This branch sends no dashboard broadcast and no GPS report.
                                SessionPrefs.getInstance().setHiddenModules(subAdminDetails.hiddenModules)
                            } else {
                                // A non-prime sub-admin is marked expired with false and its prefs
                                // stay unchanged.
                                M.sessionExpired(this@SessionService, false)
                            }
                            // This is reached for null details, a prime account and a non-prime
                            // account alike; only the early return above skips it.
                            if (loginSubAdmin.version != null && !loginSubAdmin.version!!.isVersionMatch) {
                                EventBus.getInstance().checkUpdateObserver.onNext(loginSubAdmin.version!!)
                            }

                        }
                    })
        }
    }

    /**
     * Sends the current userId with the status; that id is whatever SessionPrefs held at call
     * time, because the login enqueued just before may not have updated it yet. subscribeOn(io)
     * runs the request off the main thread, the result is observed on the main thread, success is
     * ignored and errors are only logged with TAG.
     */
    private fun updateGpsStatus(status: String) {
        APIService.getEmployeeApi().updateGPSStatus(SessionPrefs.getInstance().userId, status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ }) { throwable -> L.e(TAG, "updateGpsStatus ", throwable) }
    }

}
