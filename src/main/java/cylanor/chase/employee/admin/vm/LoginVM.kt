/*
 * Backs a login screen that signs in either an admin (stored as user type "employee") or a sub
 * admin, chosen with a radio group, and also offers a forgot-password popup. The screen reads
 * observable fields for the typed credentials, the title and the register link. Radio toggles go
 * to onCheckedChanged and the login button goes to onSelectRadioButton. onCheckedChanged writes
 * SessionPrefs.instance.userType, and both login methods then pass that value to
 * PreferenceUtils.checkUser, so the selection decides which kind of duplicate session is checked.
 * A successful login copies the server's details into SessionPrefs and PreferenceUtils, starts the
 * next screen and finishes the Activity held as context.
 */
package cylanor.chase.employee.admin.vm

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField

import com.google.android.material.snackbar.Snackbar
import com.fenvezo.core.utils.LPLUtils
import com.fenvezo.core.utils.NetworkUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import cylanor.chase.employee.R
import cylanor.chase.employee.admin.AdminDashboardActivity
import cylanor.chase.employee.admin.AdminRegisterActivity
import cylanor.chase.employee.admin.SubscriptionActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.admin.LoginEmployee
import cylanor.chase.employee.models.subadmin.LoginSubAdmin
import cylanor.chase.employee.utils.DialogUtils
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.PreferenceUtils
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils
import cylanor.chase.employee.utils.color
import cylanor.chase.employee.utils.getBool
import cylanor.chase.employee.utils.hide

/**
 * context must be an Activity, because forgot() and every successful login cast it. view is the
 * anchor for Snackbar messages; when it is null, those validation and error messages are skipped.
 * When radiogroup is null, onSelectRadioButton does nothing.
 */
class LoginVM(
    private val context: Context,
    private val view: View?,
    private val radiogroup: RadioGroup?,
    subAdmin: RadioButton
) : BaseObservable() {
    /**
     * Holds the typed username. Until the field is set it holds null, and the login checks treat
     * null like empty because TextUtils.isEmpty returns true for both.
     */
    val userName = ObservableField<String>()

    val userPassword = ObservableField<String>()
    /**
     * Starts as the admin title. It then follows the radio selection, or stays on the sub admin
     * text in sub-admin-only builds.
     */
    val loginTypeTitle = ObservableField(context.resources.getString(R.string.admin_login))
    /**
     * False on white-label builds, and onCheckedChanged never changes it there. On other builds it
     * is true only while the admin option is checked.
     */
    val registerVisible = ObservableField(!context.getBool(R.bool.is_white_label))

    /**
     * Collects the forgot-password subscriptions; forgot() is the only method that adds to it.
     */
    private val disposable = CompositeDisposable()

    init {
        // Sub-admin-only builds preselect sub admin and hide the login type choice
        if (context.getBool(R.bool.is_only_sub_admin)) {
            loginTypeTitle.set("SUB ADMIN LOGIN")
            registerVisible.set(false)
            subAdmin.isChecked = true
            // Hiding changes only visibility, so the check set just above still decides which
            // login onSelectRadioButton runs.
            radiogroup?.hide()
        }
    }

    /**
     * The admin button is matched by id, and every other button is treated as sub admin. Switching
     * to sub admin, for example: admin fires with false, so register is hidden; subAdmin fires
     * with true, so register stays hidden and the title and userType change. Title and userType
     * change only on a checked call, so the unchecked call never undoes them.
     */
    fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.id == R.id.admin) {
            if (!context.getBool(R.bool.is_white_label)) {
                registerVisible.set(isChecked)
            }
            if (isChecked) {
                loginTypeTitle.set(context.resources.getString(R.string.admin_login))
                // userType is saved here, before any login, because checkUser reads it to look for
                // an existing session of this type.
                SessionPrefs.instance.userType = "employee"
            }
        } else {
            if (!context.getBool(R.bool.is_white_label)) {
                registerVisible.set(!isChecked)
            }
            if (isChecked) {
                loginTypeTitle.set("SUB ADMIN LOGIN")
                SessionPrefs.instance.userType = "sub_empoyees"
            }
        }
    }

    fun register() {
        AdminRegisterActivity.start(context)
    }

    /**
     * Shows a popup that asks for an email and sends a reset request. The popup closes only
     * through close, cancel or a success reply.
     */
    fun forgot() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_forgot_password)
        dialog.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        M.getPopupWidth(context as Activity, dialog)
        // Back presses and outside taps cannot dismiss the popup, so its buttons and a success
        // reply are the only ways out.
        dialog.setCancelable(false)
        dialog.show()
        val cancel = dialog.findViewById<Button>(R.id.negative)
        val close = dialog.findViewById<ImageView>(R.id.close)
        val send = dialog.findViewById<Button>(R.id.positive)
        val forgotPassword = dialog.findViewById<EditText>(R.id.forgotPassword)
        close.setOnClickListener { dialog.dismiss() }
        cancel.setOnClickListener { dialog.dismiss() }
        send.setOnClickListener {
            // Only an empty field is rejected here. The text is trimmed when it is sent, and any
            // other checking is left to the server's reply.
            if (forgotPassword.length() > 0) {
                // When no connection is reported, no request is made and the popup stays open.
                if (NetworkUtils.isConnectionAvailable(context, true)) {
                    // The request runs on the io scheduler and its result arrives on the main
                    // thread, where the popup's views are updated.
                    disposable.add(APIService.employeeApi.forgotPassword(forgotPassword.text.toString().trim())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({ t ->
                            if ((t != null)) {
                                // success is compared as text, ignoring case. Any value other than
                                // "1" puts the server message on the field and keeps the popup
                                // open.
                                if ("1".equals(t.success, true)) {
                                    showForgotSuccess(t.message)
                                    dialog.dismiss()
                                } else {
                                    forgotPassword.error = t.message
                                }
                            } else {
                                forgotPassword.error = context.getString(R.string.unexpected_error)
                            }
                        }) { t ->
                            forgotPassword.error = t.localizedMessage
                            // Every error puts its message on the field and also shows a toast. An
                            // IOException, such as a failed connection, gets the fixed no-internet
                            // text instead of its own message.
                            Log.e(TAG, "forgot: ", t)
                            if (t is IOException) {
                                Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(context, t.localizedMessage, Toast.LENGTH_SHORT).show()
                            }
                        })
                }
            } else {
                forgotPassword.error = "Please enter email id"
            }
        }
    }

    /**
     * Confirms that the reset request was accepted. Only onPositive dismisses the dialog;
     * onNegative is empty.
     */
    private fun showForgotSuccess(message: String?) {
        DialogUtils.showGenericDialog(context, object : DialogUtils.OnHandleDialog {
            override fun onPositive(dialog: Dialog) {
                dialog.dismiss()
            }

            override fun onNegative(dialog: Dialog) {

            }

        }, "Thanks", message, false, "OK", "Cancel")
    }

    /**
     * The checked radio id picks the login flow. If no button is checked, the group is null or the
     * id matches neither button, nothing happens.
     */
    fun onSelectRadioButton() {
        when (radiogroup?.checkedRadioButtonId) {
            R.id.admin -> employeeLogin()
            R.id.subAdmin -> subAdminLogin()
        }
    }

    /**
     * The checks run in order and stop at the first one that fails: empty username, empty
     * password, a session already stored for this username and the current userType, then
     * connectivity. Only when all of them pass is the request enqueued, with the stored
     * registration id and "android".
     */
    private fun subAdminLogin() {
        if (TextUtils.isEmpty(userName.get())) {
            view?.let { SnackBarUtils.show(it, "Enter Username") }
        } else if (TextUtils.isEmpty(userPassword.get())) {
            view?.run {
                Snackbar.make(this, "Enter Password", Snackbar.LENGTH_LONG).show()
            }
        } else if (PreferenceUtils.instance.checkUser(userName.get(), SessionPrefs.instance.userType)) {
            // The action opens the account switcher instead of logging the same user in a second
            // time.
            view?.run {
                Snackbar.make(this, "User already logged-in.", Snackbar.LENGTH_LONG).setAction(
                    "Switch Account"
                ) { DialogUtils.showSwitcher(this@LoginVM.context) }.setActionTextColor(this@LoginVM.context.color(R.color.orange)).show()
            }
        } else if (NetworkUtils.isConnectionAvailable(context, true)) {
            // Both callbacks hide this progress dialog first, so no outcome leaves it on screen.
            val progressDialog = LPLUtils.showProgress(context)
            APIService.employeeApi.loginSubAdmin(userName.get(), userPassword.get(), PreferenceUtils.instance.regID, "android")
                .enqueue(object : Callback<LoginSubAdmin> {
                    override fun onResponse(call: Call<LoginSubAdmin>, response: Response<LoginSubAdmin>) {
                        LPLUtils.hideProgress(progressDialog)
                        // For a Retrofit response that is not 2xx, body() is null, so HTTP errors
                        // end up in the "Unexpected error occurred" branch below.
                        val body: LoginSubAdmin? = response.body()
                        if (body != null) {
                            if ("1".equals(body.success, true)) {
                                // When details is null, the elvis shows body.message. Otherwise
                                // this block runs with the details fields in scope, so emp_id,
                                // name and the other bare names below belong to details.
                                body.details?.run {
                                    // A sub admin without isPrime_2 only gets a message. Unlike an
                                    // admin, a sub admin is never sent to the subscription screen.
                                    if (isPrime_2) {
                                        SessionPrefs.instance.username = userName.get()
                                        SessionPrefs.instance.userType = "sub_empoyees"
                                        // The name and type are saved under currentIndex, which is
                                        // read after this switchAccount call.
                                        PreferenceUtils.instance.switchAccount(
                                            PreferenceUtils.instance.currentIndex,
                                            true, true,
                                            userName.get()
                                        )
                                        PreferenceUtils.instance.saveUserName(SessionPrefs.instance.username, PreferenceUtils.instance.currentIndex)
                                        PreferenceUtils.instance.saveUserStype(SessionPrefs.instance.userType, PreferenceUtils.instance.currentIndex)
                                        SessionPrefs.instance.setCustomEmp(emp_id)
                                        SessionPrefs.instance.customEmpId = emp_id
                                        // The password stored here is the one the user typed, not
                                        // a value from the server.
                                        SessionPrefs.instance.password = userPassword.get()
                                        SessionPrefs.instance.adminType = adminType
                                        // For a sub admin, the real admin id is admin_id and
                                        // userId is the sub admin's own id. The admin path uses
                                        // details.id for both.
                                        SessionPrefs.instance.setRealAdminId(admin_id)
                                        SessionPrefs.instance.userId = id
                                        // Module permission flags are copied one by one. Only the
                                        // sub admin path sets them here.
                                        SessionPrefs.instance.setPermissionHistory(isHistory)
                                        SessionPrefs.instance.setPermissionTaDa(isTaDa)
                                        SessionPrefs.instance.setPermissionNotice(isNotice)
                                        SessionPrefs.instance.setPermissionConsolidateReport(isConsolidate)
                                        SessionPrefs.instance.setPermissionRoutePlan(isRoutePlan)
                                        SessionPrefs.instance.setPermissionTaskTarget(isTaskTarget)
                                        SessionPrefs.instance.setPermissionLeave(isLeave)
                                        SessionPrefs.instance.setPermissionService(is_service)
                                        SessionPrefs.instance.setPermissionShift(isShift)
                                        SessionPrefs.instance.setPermissionAssignLocation(isAssignLocation)
                                        SessionPrefs.instance.employeeName = name
                                        SessionPrefs.instance.mobile = phone
                                        SessionPrefs.instance.setLocationHistoryStatus(saveLocation)
                                        SessionPrefs.instance.setAssignShift(isAssignLocation)
                                        SessionPrefs.instance.setLiveLocationStatus(isLiveLocation)
                                        SessionPrefs.instance.setSalesEnable(salesEnable)
                                        SessionPrefs.instance.setPmsEnable(bdPmsEnable)
                                        SessionPrefs.instance.setEmployeeCount(noOfEmployees)
                                        SessionPrefs.instance.setLocationAccuracy(accuracy)
                                        // employeeCount is converted to text and stays null when
                                        // the server leaves it out.
                                        SessionPrefs.instance.currentEmployeeCount = employeeCount?.toString()
                                        SessionPrefs.instance.employeeDesignation = designation
                                        SessionPrefs.instance.accuracyDistance = accuracyDistance
                                        SessionPrefs.instance.setHiddenModules(hiddenModules)




                                        // The next screen is started before the login Activity
                                        // finishes, so going back does not return to the login
                                        // screen.
                                        AdminDashboardActivity.start(context)
                                        (context as Activity).finish()

                                    } else {
                                        view?.let { SnackBarUtils.show(it, "Subscription expired. Please contact your Admin.") }
                                    }
                                } ?: view?.let { SnackBarUtils.show(it, body.message) }


                            } else {
                                view?.let { SnackBarUtils.show(it, body.message) }
                            }
                        } else {
                            view?.let { SnackBarUtils.show(it, "Unexpected error occurred") }
                        }
                    }

                    // Transport failures land here. An IOException shows the fixed no-internet
                    // text; any other failure shows its localized message, and concatenating it
                    // with "" turns a null message into the text "null".
                    override fun onFailure(call: Call<LoginSubAdmin>, t: Throwable) {
                        LPLUtils.hideProgress(progressDialog)
                        if (t is IOException) {
                            view?.run {
                                Snackbar.make(this, R.string.no_internet, Snackbar.LENGTH_SHORT).show()
                            }
                        } else {
                            view?.run { Snackbar.make(this, "" + t.localizedMessage, Snackbar.LENGTH_SHORT).show() }
                        }
                    }
                })
        }
    }

    /**
     * Runs the same check order as subAdminLogin. After a success that has details, isPrime_2 only
     * decides which screen comes next, because the session is saved either way.
     */
    private fun employeeLogin() {
        if (TextUtils.isEmpty(userName.get())) {
            view?.run {
                Snackbar.make(this, "Enter Username", Snackbar.LENGTH_LONG).show()
            }
        } else if (TextUtils.isEmpty(userPassword.get())) {
            view?.run {
                Snackbar.make(this, "Enter Password", Snackbar.LENGTH_LONG).show()
            }
        }
        else if (PreferenceUtils.instance.checkUser(userName.get(), SessionPrefs.instance.userType)) {
            view?.run {
                Snackbar.make(this, "User already logged-in.", Snackbar.LENGTH_LONG).setAction(
                    "Switch Account"
                ) { DialogUtils.showSwitcher(this@LoginVM.context) }.setActionTextColor(this@LoginVM.context.color(R.color.orange)).show()
            }
        } else if (NetworkUtils.isConnectionAvailable(context, true)) {
            val progressDialog = LPLUtils.showProgress(context)
            APIService.employeeApi.loginEmployee(userName.get(), userPassword.get(), PreferenceUtils.instance.regID, "android")
                .enqueue(object : Callback<LoginEmployee> {
                    override fun onResponse(call: Call<LoginEmployee>, response: Response<LoginEmployee>) {
                        LPLUtils.hideProgress(progressDialog)
                        val body: LoginEmployee? = response.body()
                        if (body != null) {
                            if ("1".equals(body.success, true)) {
                                // A success reply without details only shows the server message.
                                if (body.details != null) {
                                    SessionPrefs.instance.username = userName.get()
                                    SessionPrefs.instance.userType = "employee"
                                    PreferenceUtils.instance.switchAccount(
                                        PreferenceUtils.instance.currentIndex,
                                        true, true,
                                        userName.get()
                                    )
                                    PreferenceUtils.instance.saveUserName(SessionPrefs.instance.username, PreferenceUtils.instance.currentIndex)
                                    PreferenceUtils.instance.saveUserStype(SessionPrefs.instance.userType, PreferenceUtils.instance.currentIndex)
                                    SessionPrefs.instance.setCustomEmp(body.details.emp_id)
                                    SessionPrefs.instance.customEmpId = body.details.emp_id
                                    SessionPrefs.instance.password = userPassword.get()
                                    // For an admin, details.id fills the admin id, the user id and
                                    // the real admin id. emp_id fills the custom employee id and
                                    // the custom user id.
                                    SessionPrefs.instance.setAdminId(body.details.id)
                                    SessionPrefs.instance.userId = body.details.id
                                    SessionPrefs.instance.customUserId = body.details.emp_id
                                    SessionPrefs.instance.setRealAdminId(body.details.id)
                                    SessionPrefs.instance.adminType = body.details.adminType

                                    SessionPrefs.instance.employeeName = body.details.name
                                    SessionPrefs.instance.mobile = body.details.phone
                                    SessionPrefs.instance.email = body.details.email
                                    SessionPrefs.instance.setLocationHistoryStatus(body.details.saveLocation)
                                    SessionPrefs.instance.setLiveLocationStatus(body.details.isLiveLocation)
                                    SessionPrefs.instance.setAssignShift(body.details.isAssignLocation)
                                    SessionPrefs.instance.setSalesEnable(body.details.salesEnable)
                                    SessionPrefs.instance.setPmsEnable(body.details.bdPmsEnable)
                                    SessionPrefs.instance.setEmployeeCount(body.details.noOfEmployees)
                                    SessionPrefs.instance.setLocationAccuracy(body.details.accuracy)
                                    SessionPrefs.instance.setSuperAdmin(body.details.superAdmin)
                                    SessionPrefs.instance.currentEmployeeCount = body.details.employees_count
                                    SessionPrefs.instance.subAdminCount = body.details.sub_admin_count
                                    SessionPrefs.instance.accuracyDistance = body.details.accuracyDistance
                                    SessionPrefs.instance.setHiddenModules(body.details.hiddenModules)
                                    SessionPrefs.instance.attendanceRestrictTime = body.details.restrict_attendance_time
                                    // restrict_checkout_time comes from the nested admin_info and
                                    // is null when that object is missing.
                                    SessionPrefs.instance.attendanceRestrictCheckoutTime = body.details.admin_info?.restrict_checkout_time



                                    // Both branches finish the login Activity. isPrime_2 picks the
                                    // dashboard; without it the user goes to the subscription
                                    // screen.
                                    if (body.details.isPrime_2) {
                                        AdminDashboardActivity.start(context)
                                        (context as Activity).finish()
                                    } else {
                                        SubscriptionActivity.start(context)
                                        (context as Activity).finish()
                                    }

                                } else {
                                    view?.let {
                                        Snackbar.make(it, body.message, Snackbar.LENGTH_LONG).show()
                                    }
                                }
                            } else {
                                view?.let {
                                    Snackbar.make(it, body.message, Snackbar.LENGTH_LONG).show()
                                }
                            }
                        } else {
                            // body() is null for replies that are not 2xx as well as for empty
                            // ones, and this path shows a toast instead of a Snackbar on view.
                            Toast.makeText(context, "Unexpected Error Occurred", Toast.LENGTH_SHORT).show()
                        }
                    }

                    // An IOException shows the no-internet text; other failures show their
                    // localized message through SnackBarUtils.
                    override fun onFailure(call: Call<LoginEmployee>, t: Throwable) {
                        LPLUtils.hideProgress(progressDialog)
                        if (t is IOException) {
                            view?.let { SnackBarUtils.show(it, R.string.no_internet) }
                        } else {
                            view?.let { SnackBarUtils.show(it, t.localizedMessage) }
                        }
                    }
                })
        }
    }


    companion object {
        /**
         * The log tag used when forgot() records a failed request.
         */
        private const val TAG = "LoginVM"
    }


}
