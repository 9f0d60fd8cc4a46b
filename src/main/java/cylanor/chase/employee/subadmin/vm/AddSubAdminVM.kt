/*
 * Backs a form screen that either creates a new sub-admin or edits an existing one, keeping every
 * input and permission toggle in observable fields that the layout binds to. The constructor picks
 * the mode from whether employee_list is null: edit mode copies its values into the fields and
 * turns password checks off, while add mode requires a password. The init block also starts a
 * branch fetch, and its result builds the branch picker, so openBranchDialog does nothing until
 * that fetch succeeds. Employees must be supplied through setSelected before checkModel runs.
 * checkModel validates the form, then sends addSubAdmin or updateSubAdmin with each toggle encoded
 * as "1" or "0", and finishes the Activity on success.
 */
package cylanor.chase.employee.subadmin.vm

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.fenvezo.core.utils.LPLUtils
import `in`.galaxyofandroid.spinerdialog.SpinnerDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import cylanor.chase.employee.R
import cylanor.chase.employee.admin.SelectableEmployeeActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.Branch
import cylanor.chase.employee.models.BaseResponse
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.models.subadmin.Sub_employee_list
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils

/**
 * context is cast to Activity in several methods, so it must be an Activity. root anchors every
 * Snackbar. confirmLayoutt receives the error text from onTextChanged. assign is the view passed
 * along with R.string.assign_emp when no employees are selected.
 */
class AddSubAdminVM(
    @field:SuppressLint(
        "StaticFieldLeak"
    ) val context: Context, val root: View , private val employee_list: Sub_employee_list?, private val confirmLayoutt: TextInputLayout, private val assign: Button
) : BaseObservable() {
    val employeeName = ObservableField<String>()
    val employeeEmail = ObservableField<String>()
    val employeeAddress = ObservableField<String>()
    val employeeMobile = ObservableField<String>()
    val employeeDesignation = ObservableField<String>()
    val employeeBranch = ObservableField<String>()
    /**
     * Stays null until getBranches succeeds with a non-empty list. Each later success replaces it
     * with a new dialog.
     */
    private var spinnerDialog1: SpinnerDialog<Branch>? = null
    val employeePassword = ObservableField<String>()
    val employeeConfirmPassword = ObservableField<String>()
    /**
     * Permission toggles start false. In edit mode they are overwritten from employee_list, and
     * afterwards only the matching on...Changed handler writes them.
     */
    val isTaDaEnabled = ObservableField(false)
    val isLeaveEnabled = ObservableField(false)
    val isHistoryEnabled = ObservableField(false)
    val isNoticeEnabled = ObservableField(false)
    val isConsolidateEnabled = ObservableField(false)
    val isRouteEnabled = ObservableField(false)
    val isServiceEnabled = ObservableField(false)
    val isTargetEnabled = ObservableField(false)
    val isShiftEnabled = ObservableField(false)
    val isAssignLocationEnabled = ObservableField(false)
    /**
     * Starts true in add mode and false in edit mode, and onPasswordCheckedChanged can flip it. It
     * gates the three password checks in both addSubadmin and editEmployee.
     */
    val isUpdatePassword = ObservableField(false)
    val isUpdateEmployee = ObservableField(false)
    val isServiceEnabledForSubAdmin = ObservableField(false)
    val isAssignLocationEnabledForAdmin = ObservableField(false)
    /**
     * Replaced wholesale by setSelected and handed to SelectableEmployeeActivity as the current
     * selection. Both submit paths refuse to send a request while it is empty.
     */
    private var selected = ArrayList<EmployeeModel>()
    /**
     * Sent unchanged as the assigned-employee argument of both requests. It stays null until
     * setSelected is called.
     */
    private var selectedIds: String? = null
    /**
     * Starts as "Select Branch". The picker listener writes employeeBranch and branchId, not this
     * field.
     */
    val branch = ObservableField("Select Branch")
    /**
     * Only the picker listener sets this, and edit mode does not fill it from employee_list. A
     * request sent without picking a branch therefore passes null here.
     */
    private val branchId = ObservableField<String>()

    init {
        // Mirrors the session's salesEnable flag, true or false, into isServiceEnabledForSubAdmin.
        if (SessionPrefs.getInstance().salesEnable) {
            isServiceEnabledForSubAdmin.set(true)
        } else {
            isServiceEnabledForSubAdmin.set(false)
        }
        isAssignLocationEnabledForAdmin.set(SessionPrefs.getInstance().isAssignedShift)

        // A non-null employee_list means edit mode: the screen is retitled and the record's values
        // prefill the form.
        if (employee_list != null) {
            (context as Activity).setTitle("Update SubAdmin Details")
            isUpdatePassword.set(false)
            isUpdateEmployee.set(true)
            employeeName.set(employee_list.name)
            employeeName.set(employee_list.name)
            employeeEmail.set(employee_list.email)
            employeeMobile.set(employee_list.phone)
            employeeAddress.set(employee_list.address)
            employeeDesignation.set(employee_list.designation)
            employeeBranch.set(employee_list.branch)
            // Each flag is true only when the stored value is exactly "1"; for example "0", "true"
            // or null all give false.
            isTaDaEnabled.set(employee_list.isTaDa == "1")
            isLeaveEnabled.set(employee_list.isLeave == "1")
            isHistoryEnabled.set(employee_list.isHistory == "1")
            isNoticeEnabled.set(employee_list.isNotice == "1")
            isConsolidateEnabled.set(employee_list.isConsolidate == "1")
            isRouteEnabled.set(employee_list.isRoutePlan == "1")
            isServiceEnabled.set(employee_list.is_service == "1")
            isTargetEnabled.set(employee_list.is_task_target == "1")
            isShiftEnabled.set(employee_list.isShift == "1")
            isAssignLocationEnabled.set(employee_list.isAssignLocation == "1")

        } else {
            isUpdatePassword.set(true)
            isUpdateEmployee.set(false)
        }
        // Runs in both modes, so the branch picker is prepared for adding and for editing.
        getBranches()
    }

    /**
     * Matches the TextWatcher onTextChanged signature and checks the confirmation text against
     * employeePassword as it is now. For example, with password "abc", typing "ab" shows "Password
     * Doesn't Match" and "abc" clears the error. Changing the password field later does not re-run
     * this check.
     */
    fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        try {
            if (TextUtils.isEmpty(charSequence)) {
                confirmLayoutt.error = "Enter Password Again"
            } else {
                if (charSequence.toString() == employeePassword.get()) {
                    confirmLayoutt.error = null
                } else {
                    confirmLayoutt.error = "Password Doesn't Match"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    /**
     * Silently does nothing while spinnerDialog1 is null, i.e. before branches have loaded or when
     * the last fetch failed or returned no branches.
     */
    fun openBranchDialog() {
        if (spinnerDialog1 != null)
            spinnerDialog1!!.showSpinnerDialog()
    }
    /**
     * Requests the admin's branches on the io scheduler and handles the result on the main thread,
     * so the Toasts and dialog creation happen on the UI thread. success is compared to "1"
     * ignoring case, and any other value shows the server message.
     */
    fun getBranches() {
        APIService.employeeApi
            .getBranches(SessionPrefs.getInstance().getAdminId(),null,null)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ branchPojo ->
                if ("1".equals(branchPojo.success, ignoreCase = true)) {
                    // A successful response with a null or empty branch list is reported like a
                    // failure, and spinnerDialog1 is left as it was.
                    if (branchPojo.branches == null || branchPojo.branches.isEmpty()) {
                        Toast.makeText(context, branchPojo.message, Toast.LENGTH_SHORT).show()
                    } else {
                        // Builds the picker from the returned list, titled "Select Branch".
                        // openBranchDialog shows this instance.
                        spinnerDialog1 = SpinnerDialog(
                            context as Activity,
                            branchPojo.branches as ArrayList<Branch>,
                            "Select Branch"
                        )
                        if (spinnerDialog1 != null) {
                            // Writes the chosen branch's display name and its id together, so the
                            // shown name and the id sent to the server stay paired.
                            spinnerDialog1!!.bindOnSpinnerListener { item, position ->
                                employeeBranch.set(item!!.branch)
                                branchId.set(item!!.id)

                            }
                        }
                    }
                } else {
                    Toast.makeText(context, branchPojo.message, Toast.LENGTH_SHORT).show()
                }
            }, { throwable ->
                Log.e("add Employee", throwable.localizedMessage, throwable)
                // Network-level failures show the no_internet string, and all other errors show
                // the throwable's own message.
                if (throwable is IOException) {
                    Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, throwable.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            })
    }
    /**
     * Validation stops at the first failing check and shows a single Snackbar for it. Order: name,
     * email, email format, address, mobile, designation, then the three password checks, which run
     * only while isUpdatePassword is true.
     */
    private fun addSubadmin() {
        if (TextUtils.isEmpty(employeeName.get())) {
            SnackBarUtils.show(root, "Please Enter Name")
        } else if (TextUtils.isEmpty(employeeEmail.get())) {
            SnackBarUtils.show(root, "Please Enter Email")
        } else if (!M.isEmailValid(employeeEmail.get())) {
            SnackBarUtils.show(root, "Please Enter valid email")
        } else if (TextUtils.isEmpty(employeeAddress.get())) {
            SnackBarUtils.show(root, "Please Enter Address")
        } else if (TextUtils.isEmpty(employeeMobile.get())) {
            SnackBarUtils.show(root, "Please Enter Mobile")
        } else if (TextUtils.isEmpty(employeeDesignation.get())) {
            SnackBarUtils.show(root, "Please Enter Designation")
        } else if (isUpdatePassword.get()!! && TextUtils.isEmpty(employeePassword.get())) {
            SnackBarUtils.show(root, "Please Enter Password")
        } else if (isUpdatePassword.get()!! && TextUtils.isEmpty(employeeConfirmPassword.get())) {
            SnackBarUtils.show(root, "Please confirm your Password")
        } else if (isUpdatePassword.get()!! && employeeConfirmPassword.get() != employeePassword.get()) {
            SnackBarUtils.show(root, "Password doesn't match")
        } else if (selected != null && selected.size > 0) {
            // The progress dialog is hidden in both onResponse and onFailure, so every finished
            // call removes it.
            val progressDialog = LPLUtils.showProgress(context)
            // Arguments are positional: admin id, then the text fields, an empty string, address,
            // designation and the literal "android". After them come the flags, selectedIds and
            // branchId. Comparing against Boolean.TRUE maps a null toggle to "0".
            APIService.employeeApi.addSubAdmin(SessionPrefs.getInstance().getAdminId(),
                employeeName.get(), employeeEmail.get(), employeeMobile.get(),
                employeePassword.get(), "", employeeAddress.get(), employeeDesignation.get(),
                "android", if (java.lang.Boolean.TRUE == isTaDaEnabled.get()) "1" else "0",
                if (java.lang.Boolean.TRUE == isLeaveEnabled.get()) "1" else "0",
                if (java.lang.Boolean.TRUE == isHistoryEnabled.get()) "1" else "0",
                if (java.lang.Boolean.TRUE == isNoticeEnabled.get()) "1" else "0",
                if (java.lang.Boolean.TRUE == isConsolidateEnabled.get()) "1" else "0",
                if (java.lang.Boolean.TRUE == isRouteEnabled.get()) "1" else "0" ,selectedIds, branchId.get(), if (java.lang.Boolean.TRUE == isServiceEnabled.get()) "1" else "0",
                if (java.lang.Boolean.TRUE == isTargetEnabled.get()) "1" else "0",
                if (java.lang.Boolean.TRUE == isShiftEnabled.get()) "1" else "0",
                if (java.lang.Boolean.TRUE == isAssignLocationEnabled.get()) "1" else "0")
                .enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(
                        call: Call<BaseResponse>, response: Response<BaseResponse>
                    ) {
                        LPLUtils.hideProgress(progressDialog)
                        val baseResponse = response.body()
                        if (baseResponse != null) {
                            // Only a success value of "1", ignoring case, counts as created.
                            // Otherwise the server message is shown.
                            if ("1".equals(baseResponse.success, ignoreCase = true)) {
                                Toast.makeText(
                                    context, "SubAdmin Added successfully.", Toast.LENGTH_SHORT
                                )
                                    .show()
                                (context as Activity).finish()
                                // The sub-admin count is kept as a string and incremented. For
                                // example "3" becomes "4", and "1" is stored when the session has
                                // no sub-admin yet.
                                if (SessionPrefs.getInstance().hasSubAdmin()) {
                                    val count = SessionPrefs.getInstance().getSubAdminCount()
                                    SessionPrefs.getInstance()
                                        .setSubAdminCount((Integer.parseInt(count!!) + 1).toString())
                                } else {
                                    SessionPrefs.getInstance().setSubAdminCount("1")
                                }
                            } else {
                                SnackBarUtils.show(root, baseResponse.message)
                            }
                        } else {
                            // A null body, as Retrofit returns for non-2xx responses, gets the
                            // generic message.
                            SnackBarUtils.show(root, "An error occurred.")
                        }
                    }

                    // Transport failures land here rather than in onResponse, and IOException is
                    // shown as no_internet.
                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        LPLUtils.hideProgress(progressDialog)
                        if (t is IOException) {
                            SnackBarUtils.show(root, R.string.no_internet)
                        } else {
                            SnackBarUtils.show(root, t.localizedMessage)
                        }
                    }
                })
        } else {
            M.showTooltip(context, assign, R.string.assign_emp)
        }
    }


    /**
     * Stores the list reference and its id string as given. This is the only shown method that
     * replaces selected, so the selection made on the employee screen must arrive through it.
     */
    fun setSelected(selected: ArrayList<EmployeeModel>, selectedIds: String?) {
        this.selected = selected
        this.selectedIds = selectedIds
    }

    /**
     * Dispatches on the mode chosen at construction: edit when employee_list was provided, add
     * otherwise.
     */
    fun checkModel() {

            if (employee_list != null) {
                editEmployee()
            } else {
                addSubadmin()
            }


    }

    /**
     * Uses the same validation chain as addSubadmin. The request differs: it goes to
     * updateSubAdmin with the record id first and its own argument order, and success does not
     * touch the sub-admin count.
     */
    private fun editEmployee() {
        if (TextUtils.isEmpty(employeeName.get())) {
            SnackBarUtils.show(root, "Please Enter Name")
        } else if (TextUtils.isEmpty(employeeEmail.get())) {
            SnackBarUtils.show(root, "Please Enter Email")
        } else if (!M.isEmailValid(employeeEmail.get())) {
            SnackBarUtils.show(root, "Please Enter valid email")
        } else if (TextUtils.isEmpty(employeeAddress.get())) {
            SnackBarUtils.show(root, "Please Enter Address")
        } else if (TextUtils.isEmpty(employeeMobile.get())) {
            SnackBarUtils.show(root, "Please Enter Mobile")
        } else if (TextUtils.isEmpty(employeeDesignation.get())) {
            SnackBarUtils.show(root, "Please Enter Designation")
        } else if (isUpdatePassword.get()!! && TextUtils.isEmpty(employeePassword.get())) {
            SnackBarUtils.show(root, "Please Enter Password")
        } else if (isUpdatePassword.get()!! && TextUtils.isEmpty(employeeConfirmPassword.get())) {
            SnackBarUtils.show(root, "Please confirm your Password")
        } else if (isUpdatePassword.get()!! && employeeConfirmPassword.get() != employeePassword.get()) {
            SnackBarUtils.show(root, "Password doesn't match")
        } else if (selected != null && !selected.isEmpty()) {
            val progressDialog = LPLUtils.showProgress(context)
            // employee_list is non-null on this path because checkModel only calls editEmployee in
            // that case.
            APIService.employeeApi
                .updateSubAdmin(
                    employee_list?.id,
                    employeeName.get(),
                    employeeMobile.get(),
                    employeePassword.get(),
                    employeeDesignation.get(),
                    employeeAddress.get(),
                    employeeEmail.get(),
                    if (java.lang.Boolean.TRUE == isTaDaEnabled.get()) "1" else "0",
                    if (java.lang.Boolean.TRUE == isLeaveEnabled.get()) "1" else "0",
                    if (java.lang.Boolean.TRUE == isHistoryEnabled.get()) "1" else "0",
                    if (java.lang.Boolean.TRUE == isNoticeEnabled.get()) "1" else "0",
                    if (java.lang.Boolean.TRUE == isConsolidateEnabled.get()) "1" else "0",
                     if (java.lang.Boolean.TRUE == isRouteEnabled.get()) "1" else "0", selectedIds , branchId.get(), if (java.lang.Boolean.TRUE == isServiceEnabled.get()) "1" else "0",
                    if (java.lang.Boolean.TRUE == isTargetEnabled.get()) "1" else "0",
                    if (java.lang.Boolean.TRUE == isShiftEnabled.get()) "1" else "0",
                    if (java.lang.Boolean.TRUE == isAssignLocationEnabled.get()) "1" else "0")
                .enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(
                        call: Call<BaseResponse>,
                        response: Response<BaseResponse>
                    ) {
                        LPLUtils.hideProgress(progressDialog)
                        val baseResponse = response.body()
                        if (baseResponse != null) {
                            // A success value of "1", ignoring case, shows a Toast and closes the
                            // screen. Any other value leaves the form open with the server
                            // message.
                            if ("1".equals(baseResponse.success, ignoreCase = true)) {
                                Toast.makeText(
                                    context,
                                    "SubAdmin Profile Updated",
                                    Toast.LENGTH_SHORT
                                ).show()
                                (context as Activity).finish()
                            } else {
                                SnackBarUtils.show(root, baseResponse.message)
                            }
                        } else {
                            SnackBarUtils.show(root, "An error occurred.")
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        LPLUtils.hideProgress(progressDialog)
                        if (t is IOException) {
                            Snackbar.make(root, R.string.no_internet, Snackbar.LENGTH_SHORT)
                                .show()
                        } else {
                            // Prefixing "" turns a null localizedMessage into the text "null"
                            // instead of passing null to Snackbar.
                            Snackbar.make(root, "" + t.localizedMessage, Snackbar.LENGTH_SHORT)
                                .show()
                        }
                    }
                })
        } else {
            M.showTooltip(context, assign, R.string.assign_emp)
        }
    }

    /**
     * These handlers match CompoundButton.OnCheckedChangeListener. Each writes isChecked into
     * exactly one toggle field and ignores buttonView.
     */
    fun onTaDaCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        isTaDaEnabled.set(isChecked)
    }
    fun onTargetChanged(buttonView: CompoundButton, isChecked: Boolean) {
        isTargetEnabled.set(isChecked)
    }
    fun onShiftChanged(buttonView: CompoundButton, isChecked: Boolean) {
        isShiftEnabled.set(isChecked)
    }
    fun onAssignLocationChanged(buttonView: CompoundButton, isChecked: Boolean) {
        isAssignLocationEnabled.set(isChecked)
    }
    fun onLeaveCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        isLeaveEnabled.set(isChecked)
    }

    fun onHistoryCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        isHistoryEnabled.set(isChecked)
    }

    fun onNoticeCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        isNoticeEnabled.set(isChecked)
    }

    fun onConsolidateCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        isConsolidateEnabled.set(isChecked)
    }

    fun onRouteCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        isRouteEnabled.set(isChecked)
    }

    fun onServiceCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        isServiceEnabled.set(isChecked)
    }

    /**
     * Turning this on makes both submit paths require and compare the password fields. Turning it
     * off skips those checks.
     */
    fun onPasswordCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        isUpdatePassword.set(isChecked)
    }
    /**
     * Opens the employee selection screen titled "Assign Employees" with the current selection
     * preloaded. The other two arguments are passed as null.
     */
    fun assignEmployee(view: View) {
        val subAdminId = if (employee_list != null) employee_list.id else null
        SelectableEmployeeActivity.start(
            context as Activity,
            null,
            null,
            "Assign Employees",
            selected
        )
    }
     /**
      * Shows a non-cancelable help dialog whose body text is chosen by the id of the tapped help
      * icon. An id missing from the when leaves the layout's default text, and only the OK button
      * closes the dialog.
      */
     fun helpPopup(view: View) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.popup_help_sim)
        val window = dialog.window
        val layoutParams = window?.attributes
        if (layoutParams != null) {
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        }
        val btnOk = dialog.findViewById<Button>(com.fenvezo.core.R.id.btn_ok)
        val content = dialog.findViewById<TextView>(com.chaos.view.R.id.content)
        val title = dialog.findViewById<TextView>(com.facebook.R.id.title)
        // Each help icon id maps to one help string. The sub-admin-specific strings are used for
        // route, services, target, shift and assign location.
        when (view.id) {
            R.id.help_ta_da -> content.setText(R.string.help_ta_da)
            R.id.help_route -> content.setText(R.string.help_route_sub_admin)
            R.id.help_leave -> content.setText(R.string.help_leave)
            R.id.help_history -> content.setText(R.string.help_history)
            R.id.help_notice -> content.setText(R.string.help_notice)
            R.id.help_consolidate -> content.setText(R.string.help_consolidate)
            R.id.help_services -> content.setText(R.string.service_subadmin)
            R.id.help_target -> content.setText(R.string.target_subadmin)
            R.id.help_shift -> content.setText(R.string.shift_subadmin)
            R.id.help_assign_location-> content.setText(R.string.assign_location_subadmin)
        }
        title.setText(R.string.how_to)
        btnOk.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })
        dialog.setCancelable(false)
        dialog.show()
    }


}
