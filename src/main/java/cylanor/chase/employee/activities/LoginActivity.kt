/*
 * Shows a login screen that serves either employees or managers, chosen by the launching intent's
 * action, and sends the entered credentials to the server. The companion helpers set that action.
 * onCreate reads it once into action, builds the LoginVM binding, labels the screen and routes the
 * button to one of two flows. The employee flow uses a Retrofit Callback and, on success, copies
 * the response details into the SessionPrefs and PreferenceUtils singletons before opening the
 * employee dashboard. The manager flow uses an RxJava stream whose subscription is held in
 * disposable. Both flows finish this activity only after a successful login.
 */
package cylanor.chase.employee.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.Snackbar.LENGTH_LONG
import com.fenvezo.core.utils.CacheManagerNew
import com.fenvezo.core.utils.LPLUtils
import com.fenvezo.core.utils.NetworkUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlinx.android.synthetic.main.activity_login.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import cylanor.chase.employee.App
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.databinding.ActivityLoginBinding
import cylanor.chase.employee.manager.ManagerDBActivity
import cylanor.chase.employee.models.Login
import cylanor.chase.employee.utils.DialogUtils
import cylanor.chase.employee.utils.PreferenceUtils
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.color
import cylanor.chase.employee.vmClasses.LoginVM

class LoginActivity : BaseActivity() {
    /**
     * Intent action copied in onCreate; only ACTION_MANAGER selects the manager flow, and any
     * other value, including null, selects the employee flow.
     */
    var action: String? = null

    /**
     * Holds the manager-login subscription so onDestroy can clear it; the employee request is not
     * tracked here because it uses a Retrofit Callback rather than RxJava.
     */
    val disposable = CompositeDisposable()
    private lateinit var loginVM: LoginVM
    /**
     * Both lateinit fields are assigned in onCreate, before the click listener that uses them can
     * fire.
     */
    private lateinit var activityLoginBinding: ActivityLoginBinding

    companion object {
        /**
         * Compared with the intent action in onCreate and in the click listener; only an exact
         * string match switches the screen to manager mode.
         */
        const val ACTION_MANAGER = "manager"
        internal const val TAG = "LoginActivity"

        /**
         * Launches with no action set, so the screen opens in employee mode.
         */
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Sets ACTION_MANAGER on the intent, which onCreate copies into action to select the
         * manager label and flow.
         */
        fun manager(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.action = ACTION_MANAGER
            context.startActivity(intent)
        }
    }

    /**
     * The annotation marks this override as needing API 23; it adds no runtime check of its own.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflates the layout and returns its binding; this must run before the synthetic view
        // references such as loginTypeText and loginClick are touched.
        activityLoginBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_login)

        // If the activity has no intent, action keeps its null default and the screen behaves as
        // the employee login.
        intent?.let {
            action = intent?.action
        }
        // The view model receives the activity, the bound root view and the action, and is then
        // exposed to the layout as its login variable.
        loginVM = LoginVM(this, activityLoginBinding.getRoot(), action)
        activityLoginBinding.login = loginVM

        if (ACTION_MANAGER == action) {
            loginTypeText.text = getString(R.string.manager_login)
        } else {
            loginTypeText.text = getString(R.string.employee_login)
        }
        // The flow is chosen at click time by reading the action field, so both flows share one
        // button.
        loginClick.setOnClickListener {
            if (ACTION_MANAGER == action)
                manangerLogin()
            else
                employeeLogin()
        }

    }


    /**
     * Validates the fields, refuses a username already stored for the current user type, then
     * posts the credentials with device identifiers. Only a success response with details and a
     * true isPrime_2 stores the session and opens the dashboard.
     */
    private fun employeeLogin() {

        // TextUtils.isEmpty only rejects a zero-length string, so a username of a single space
        // passes this check.
        if (TextUtils.isEmpty(username.text.toString())) {
            Toast.makeText(this, "Enter Username", Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(password.text.toString())) {
            Toast.makeText(this, "Enter Password", Toast.LENGTH_SHORT).show()
            return
        }

        // Runs before the progress dialog is created, so this early return has nothing to hide;
        // the snackbar offers the account switcher instead of a second login for the same name.
        if (PreferenceUtils.getInstance()
                .checkUser(username.text.toString(), SessionPrefs.getInstance().userType)
        ) {
            val snackbar =
                Snackbar.make(activityLoginBinding.root, "User already logged-in.", LENGTH_LONG)
                    .setAction("Switch Account") {
                        DialogUtils.showSwitcher(this@LoginActivity)
                    }
            snackbar.setActionTextColor(color(this, R.color.orange))
            snackbar.show()
            return
        }
        // The dialog is shown before the connectivity check, so every branch must hide it: the
        // callbacks do so on response or failure, and the else branch does so at once.
        val progressDialog = LPLUtils.showProgress(this)
        if (NetworkUtils.isConnectionAvailable(this, true)) {
            // enqueue runs the request asynchronously, and Retrofit on Android delivers the
            // callback on the main thread, so the views and toasts below can be used directly.
            APIService.getEmployeeApi()
                .loginApi(
                    username.text.toString(),
                    password.text.toString(),
                    PreferenceUtils.getInstance().regID,
                    SessionPrefs.getInstance().simNumber,
                    SessionPrefs.getInstance().imeiNumber,
                    "android"
                )
                .enqueue(object : Callback<Login> {
                    // Called for any HTTP response, including error statuses; then body() is null,
                    // login?.let skips everything, and only the progress dialog is dismissed.
                    override fun onResponse(call: Call<Login>, response: Response<Login>) {
                        LPLUtils.hideProgress(progressDialog)
                        val login = response.body()
                        login?.let {
                            // Compared case-insensitively, so "1" proceeds while "0" or any other
                            // value shows the server message.
                            if (login.success.equals("1", true)) {
                                val details = login.details
                                if (details != null) {
                                    // When isPrime_2 is false nothing is stored and the expiry
                                    // toast is shown.
                                    if (details.isPrime_2) {
                                        // username and userType are set first because the
                                        // saveUserName and saveUserStype calls below read them
                                        // back from SessionPrefs.
                                        SessionPrefs.getInstance().username =
                                            username.text.toString()
                                        SessionPrefs.getInstance().userType = "user"
                                        // switchAccount and the two save calls all use
                                        // currentIndex, so the name and type land in the same
                                        // account slot.
                                        PreferenceUtils.getInstance().switchAccount(
                                            PreferenceUtils.getInstance().currentIndex, true, true, username.text.toString()
                                        )


                                        PreferenceUtils.getInstance()
                                            .saveUserName(SessionPrefs.getInstance().username, PreferenceUtils.getInstance().currentIndex)
                                        PreferenceUtils.getInstance()
                                            .saveUserStype(SessionPrefs.getInstance().userType, PreferenceUtils.getInstance().currentIndex)

                                        // emp_id is written twice, through setCustomEmp and
                                        // through the customEmpId property.
                                        SessionPrefs.getInstance().setCustomEmp(details.emp_id)
                                        SessionPrefs.getInstance().customEmpId = details.emp_id

                                        SessionPrefs.getInstance().branch = details.branch

                                        SessionPrefs.getInstance().password =
                                            password.text.toString()
                                        SessionPrefs.getInstance().employeeName =
                                            details.name
                                        SessionPrefs.getInstance().employeeDesignation =
                                            details.designation
                                        SessionPrefs.getInstance().userId =
                                            details.id
                                        SessionPrefs.getInstance().adminType =
                                            details.adminType
                                        SessionPrefs.getInstance().mobile =
                                            details.phone
                                        SessionPrefs.getInstance().setRealAdminId(
                                            details.admin_id)

                                        SessionPrefs.getInstance().setLocationHistoryStatus(
                                            details.saveLocation)

                                        SessionPrefs.getInstance().setLiveLocationStatus(
                                            details.isLiveLocation)

                                        SessionPrefs.getInstance().setAssignShift(
                                            details.isAssignLocation)

                                        SessionPrefs.getInstance().setSalesEnable(
                                            details.salesEnable)

                                        SessionPrefs.getInstance().setSelfieCheckinEnable(
                                            details.selfie_validation)
                                        SessionPrefs.getInstance().setPmsEnable(
                                            details.bdPmsEnable)
                                        SessionPrefs.getInstance().setEmployeeCount(
                                            details.noOfEmployees)
                                        SessionPrefs.getInstance().setLocationAccuracy(
                                            details.accuracy)

                                        SessionPrefs.getInstance().setFaceValidation(
                                            details.faceValidation)
                                        SessionPrefs.getInstance().apiHitTym =
                                            details.onlineDelay
                                        SessionPrefs.getInstance().shiftType =
                                            details.isBreaking
                                        SessionPrefs.getInstance().setShiftId(
                                            details.shiftId)
                                        SessionPrefs.getInstance().accuracyDistance =
                                            details.accuracyDistance
                                        // Non-numeric or null radius becomes 0; for example "150"
                                        // gives 150, but "15.5" gives 0 because toIntOrNull
                                        // rejects decimals.
                                        SessionPrefs.getInstance().workingRadius =
                                            details.radius?.toIntOrNull() ?: 0
                                        SessionPrefs.getInstance().setWorkingLat(
                                            details.lat)
                                        SessionPrefs.getInstance().setWorkingLon(
                                            details.lon)
                                        // This setter takes a Boolean flag, separate from the
                                        // numeric workingRadius above; "1" gives true, and null or
                                        // any other string gives false.
                                        SessionPrefs.getInstance().setWorkingRadius(
                                            "1" == details.isRadius)
                                        SessionPrefs.getInstance().isLocationAssigned =
                                            "1" == details.isLocationAssigned
                                        SessionPrefs.getInstance().canLogout =
                                            "1" == details.can_logout
                                        // If admin_info is null the safe call yields null, and "1"
                                        // == null is false.
                                        SessionPrefs.getInstance().appointmentAttendance =
                                            "1" == details.admin_info?.appointment_attendance
                                        SessionPrefs.getInstance().setHiddenModules(
                                            details.hiddenModules)
                                        // Receives null when admin_info is null, since no default
                                        // is applied here.
                                        SessionPrefs.getInstance().setGpsRequired(
                                            details.admin_info?.is_gps_required)
                                        SessionPrefs.getInstance().setRoutePlanRequired(
                                            details.requiredRoutePlan)

                                        SessionPrefs.getInstance().attendanceId =
                                            details.attendace_id
                                        SessionPrefs.getInstance().attendanceRestrictTime =
                                            details.admin_info?.restrict_attendance_time
                                        SessionPrefs.getInstance().attendanceRestrictCheckoutTime =
                                            details.admin_info?.restrict_checkout_time
                                        SessionPrefs.getInstance().setPermissionReading(
                                            details.requiredMeterReading)

                                        // startActivity only schedules the launch, so the shift
                                        // cache and sub-admin list below are still written within
                                        // this callback before the activity finishes.
                                        EmpDashboardActivity.start(this@LoginActivity)

                                        // cache the shift details as json for later screens
                                        details.shiftDetails?.let { data ->
                                            CacheManagerNew.save(this@LoginActivity, data, "shift_list.json")
                                        }

                                        // The list is cleared first so a previous account's
                                        // sub-admins never carry over; a null subAdmins leaves it
                                        // empty.
                                        App.getInstance().subAdmins.clear()
                                        details.subAdmins?.let { App.getInstance().subAdmins.addAll(it) }
                                        // Removes the login screen so back from the dashboard does
                                        // not return here.
                                        finish()

                                    } else {
                                        Toast.makeText(
                                            this@LoginActivity,
                                            "Subscription expired. Please contact your Admin.",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }else{
                                    // Reached when success is "1" but details is null; the server
                                    // message is shown and nothing is stored.
                                    Toast.makeText(
                                        this@LoginActivity,
                                        login.message,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }

                            } else {
                                Toast.makeText(
                                    this@LoginActivity,
                                    login.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }

                    // An IOException, such as a timeout or unreachable host, maps to the
                    // no_internet string; any other throwable shows its own message.
                    override fun onFailure(call: Call<Login>, t: Throwable) {
                        Log.e(TAG, t.localizedMessage ?: t.toString())
                        LPLUtils.hideProgress(progressDialog)
                        if (t is IOException) {
                            Toast.makeText(
                                this@LoginActivity,
                                R.string.no_internet,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(this@LoginActivity, t.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                })
        } else {
            // No request is made, so the dialog shown above is dismissed immediately.
            LPLUtils.hideProgress(progressDialog)
        }
    }


    /**
     * Same field validation as employeeLogin, but with no already-logged-in check and no
     * account-slot bookkeeping; only identity fields are stored before opening the manager
     * dashboard.
     */
    private fun manangerLogin() {

        if (TextUtils.isEmpty(username.text.toString())) {
            Toast.makeText(this, "Enter Username", Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(password.text.toString())) {
            Toast.makeText(this, "Enter Password", Toast.LENGTH_SHORT).show()
            return
        }
        // Shown before the connectivity check, so both the subscriber callbacks and the else
        // branch below must hide it.
        val progressDialog = LPLUtils.showProgress(this)
        if (NetworkUtils.isConnectionAvailable(this, true)) {
            // subscribeOn runs the request on the io scheduler while observeOn delivers results on
            // the main thread, which lets the callbacks touch views; the subscription is added to
            // disposable so onDestroy can stop it.
            disposable.add(
                APIService.getEmployeeApi()
                    .managerLogin(
                        username.text.toString(),
                        password.text.toString(),
                        PreferenceUtils.getInstance().regID,
                        "android"
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())

                    .subscribe({ login ->
                        LPLUtils.hideProgress(progressDialog)
                        login?.let {

                            // Unlike the employee flow, success must equal "1" exactly,
                            // case-sensitively, and details must be present.
                            if ("1" == login.success && login.details != null) {
                                val details = login.details
                                // Stores only identity and admin fields and fixes userType to
                                // "manager"; none of the employee-flow settings are written.
                                SessionPrefs.getInstance().userId =
                                    details.id
                                SessionPrefs.getInstance().username =
                                    username.text.toString()
                                SessionPrefs.getInstance().userType = "manager"
                                SessionPrefs.getInstance().password =
                                    password.text.toString()
                                SessionPrefs.getInstance().employeeName =
                                    details.name
                                SessionPrefs.getInstance().adminType =
                                    details.adminType
                                SessionPrefs.getInstance().mobile =
                                    details.phone
                                SessionPrefs.getInstance().setRealAdminId(
                                    details.admin_id)
                                // Inside this lambda, this still refers to the activity, because
                                // it is a lambda and not an object expression.
                                ManagerDBActivity.start(this)
                                finish()
                            } else {
                                Toast.makeText(
                                    this,
                                    login.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                        } ?: Toast
                            .makeText(
                                this@LoginActivity,
                                null,
                                Toast.LENGTH_SHORT
                            ).show()
                    }, { e ->
                        Log.e(TAG, e.localizedMessage ?: e.toString())
                        // The error path mirrors the employee onFailure: hide the dialog, then
                        // choose the toast by whether the error is an IOException.
                        LPLUtils.hideProgress(progressDialog)
                        if (e is IOException) {
                            Toast.makeText(
                                this@LoginActivity,
                                R.string.no_internet,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(this@LoginActivity, e.message, Toast.LENGTH_SHORT).show()
                        }
                    })
            )
        } else {
            // No request is subscribed, so the dialog shown above is dismissed immediately.
            LPLUtils.hideProgress(progressDialog)
        }
    }


    /**
     * Adds no handling of its own and only delegates to the base implementation.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    }

    /**
     * Clearing disposes the pending manager-login subscription so its callbacks never touch the
     * destroyed activity; clear, unlike dispose, leaves the container reusable.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable.clear()
    }

}
