/*
 * Drives a data-bound form that either registers a new employee or edits an existing one,
 * depending on whether an EmployeeModel is passed in. The init block loads departments, sets up
 * three horizontal attachment lists for identity documents, and either copies the model into
 * observable fields and views or switches the form into add mode. For non-employee sessions it
 * also loads branches and shifts into pick-lists. Upload callbacks (idsOfPanPassportAdhaar,
 * uploadProiflePic) store server ids that a later submit sends. checkModel picks registration or
 * edit, both validate the fields in the same order and then enqueue one API call.
 */
package cylanor.chase.employee.admin.vm

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.fenvezo.core.utils.LPLUtils
import com.fenvezo.core.utils.NetworkUtils
import `in`.galaxyofandroid.spinerdialog.SpinnerDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import cylanor.chase.employee.GlideApp
import cylanor.chase.employee.R
import cylanor.chase.employee.admin.ShiftModel
import cylanor.chase.employee.adpaters.AttachmentListAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.Allowance.Attachment
import cylanor.chase.employee.models.Branch
import cylanor.chase.employee.models.StatusList
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.tasks.DownloadTask
import cylanor.chase.employee.utils.Constants
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.PreferenceUtils
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.show

/**
 * The context is cast to Activity both in the spinnerDialog initializer and in init, so
 * construction fails with a ClassCastException unless an Activity is passed. The views are written
 * to directly, while the ObservableFields feed two-way data binding. The three RecyclerViews and
 * action are used only during init to build the attachment adapters.
 */
class AddEmployeeDetailVM(
    internal val context: Context,
    internal val view: View?,
    val employeeModel: EmployeeModel?,
    private val confirmLayout: TextInputLayout?,
    private val joiningDate: EditText,
    private val workingStatus: TextView,
    private val from: EditText,
    private val to: EditText,
    private val terminationReason: EditText,
    private val fromLayout: TextInputLayout,
    private val toLayout: TextInputLayout,
    private val terminationReasonLayout: TextInputLayout,
    adhaarRV: RecyclerView,
    panRV: RecyclerView,
    passportRV: RecyclerView,
    action: String?
) : BaseObservable() {
    val employeeName = ObservableField<String>()
    val employeeID = ObservableField<String>()
    val employeeEmail = ObservableField<String>()
    val employeeAddress = ObservableField<String>()
    val employeeMobile = ObservableField<String>()
    val employeeDesignation = ObservableField<String>()
    val employeeSalary = ObservableField<String>()
    val employeeCasualLeaves = ObservableField<String>()
    val employeeMedicalLeaves = ObservableField<String>()
    val employeePassword = ObservableField<String>()
    val employeeConfirmPassword = ObservableField<String>()
    val adhaarCard = ObservableField<String>()
    val panCard = ObservableField<String>()
    val passportId = ObservableField<String>()
    /**
     * Starts as placeholder text; a branch picked from spinnerDialog1 overwrites it, and submit
     * sends whatever this holds.
     */
    val branch = ObservableField<String?>("Select Branch")
    /**
     * Starts as placeholder text until a shift is picked or the edited model supplies a shift
     * name.
     */
    val shift = ObservableField<String?>("Select Shift")
    private val branchId = ObservableField<String>()
    /**
     * Holds the id of the shift shown in shift, set from the model or from the shift picker and
     * sent as shiftId on submit.
     */
    val shiftId = ObservableField<String>()
    /**
     * Mirrors SessionPrefs.customEmpIdEnabled, written once at the end of init.
     */
    val iscustomEmpIdEnabled = ObservableField<Boolean?>(false)
    val isSimEnabled = ObservableField<Boolean?>(false)
    val isIMEIEnabled = ObservableField<Boolean?>(false)
    val isFaceEnabled = ObservableField<Boolean?>(false)
    val isLeaveCarryForwardEnabled = ObservableField<Boolean?>(false)
    /**
     * Gates the three password checks in onRegister and editEmployee. It is true in add mode for
     * non-employee sessions, false in edit mode until the password switch turns it on.
     */
    val isUpdatePassword = ObservableField<Boolean?>(false)
    /**
     * True only when an EmployeeModel was supplied, that is, in edit mode.
     */
    val isUpdateEmployee = ObservableField<Boolean?>(false)
    val imei = ObservableField<String>()
    val simNumber = ObservableField<String>()
    val isRouteEnabled = ObservableField<Boolean?>(false)
    val isSelfieEnabled = ObservableField<Boolean?>(false)
    /**
     * Set true only when getShifts returns success with at least one shift; any failure or empty
     * list sets it false.
     */
    val isShiftVisible = ObservableField<Boolean?>(false)
    /**
     * Set true only when getBranches returns success with at least one branch.
     */
    val isBranchVisible = ObservableField<Boolean?>(false)
    /**
     * Offers four fixed statuses whose strings must match the when branches in handleWorkingStatus
     * exactly, because the match there is case-sensitive.
     */
    private val spinnerDialog: SpinnerDialog<String> =
        SpinnerDialog(context as Activity, arrayListOf("Working", "Suspended", "Resigned", "Terminated"), "Working Status")
    /**
     * Stays null until getBranches succeeds with a non-empty list, so openBranchDialog does
     * nothing before then or for employee sessions.
     */
    private var spinnerDialog1: SpinnerDialog<Branch>? = null
    /**
     * Stays null until getShifts succeeds with data, so openShiftDialog does nothing until then.
     */
    private var spinnerDialogShift: SpinnerDialog<ShiftModel>? = null
    internal var docPaths = ArrayList<Uri>()
    internal var photoList = ArrayList<Attachment>()
    /**
     * Server id of a successfully uploaded profile picture. onRegister sends "" when this is null,
     * while editEmployee sends null.
     */
    private var uploadedProfilePicID: String? = null
    private var typeOfAttachment: String? = null
    /**
     * Ids of uploaded documents recorded by idsOfPanPassportAdhaar. Both submit paths send "" for
     * any id still null.
     */
    private var idOfAdhaar: String? = null
    private var idOfPan: String? = null
    private var idOfPassport: String? = null
    /**
     * Attachment locations read by onViewClick for the preview dialog. They are filled from the
     * model in edit mode and replaced by idsOfPanPassportAdhaar after a new upload.
     */
    private var pathOfPanAttachment = ObservableField<String>()
    private var pathOfPassportAttachment = ObservableField<String>()
    private var pathOfAdhaarAttachment = ObservableField<String>()
    /**
     * Show or hide the document file-name views. Edit mode sets them from the attachment checks in
     * init, and a new upload sets the matching one to true.
     */
    val adhaarTVVisiblity = ObservableField<Boolean>(false)
    val panTVVisiblity = ObservableField<Boolean>(false)
    val passportTVVisiblity = ObservableField<Boolean>(false)

    /**
     * Starts as an empty list, so a submit before getDepartments succeeds resolves no department
     * id.
     */
    val departments = ObservableField<List<StatusList>>(ArrayList())
    /**
     * Holds a department name, not an id. Submit maps it to an id by the first entry whose name
     * matches, so duplicate names resolve to the earliest one.
     */
    val department = ObservableField<String?>()
    val level1 = ObservableField<String?>()
    val level2 = ObservableField<String?>()

    val isReadingEnabled = ObservableField<Boolean?>(false)

    private var adhaarAdapter: AttachmentListAdapter? = null
    private var panAdapter: AttachmentListAdapter? = null
    private var passportAdapter: AttachmentListAdapter? = null


    /**
     * Switch binding that keeps isReadingEnabled in step with the meter-reading toggle; the value
     * is sent as "1" or "0".
     */
    fun onReadingCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        isReadingEnabled.set(isChecked)

    }

    /**
     * Reuses the generic help layout but overwrites its title and content. The dialog cannot be
     * cancelled, so only the OK button closes it, and window!! throws if the dialog has no window.
     */
    fun help_reading(view: View) {
        val dialog = Dialog(context)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_help_sim)

        val window = dialog.window
        window!!.attributes.width = WindowManager.LayoutParams.MATCH_PARENT

        val ok = dialog.findViewById<Button>(R.id.btn_ok)
        val content = dialog.findViewById<TextView>(R.id.content)
        val title = dialog.findViewById<TextView>(R.id.title)
        title.text = "Enable meter reading in attendance:"
        content.text = "Enable meter reading while marking attendance"
        ok.setOnClickListener { dialog.dismiss() }
        dialog.setCancelable(false)

        dialog.show()
    }

    /**
     * Departments are requested first, but the request is asynchronous, so the department
     * preselection happens later in its callback. The adapters must exist before the edit-mode
     * branch below, because that branch adds existing attachments to them.
     */
    init {
        getDepartments()


        // Each document list scrolls horizontally and gets its own adapter. The adapters are typed
        // for employee-document downloads.
        adhaarRV.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adhaarAdapter = AttachmentListAdapter(context, action, null, DownloadTask.DownloadType.EMPLOYEE_DOCS)
        adhaarRV.adapter = adhaarAdapter

        panRV.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        panAdapter = AttachmentListAdapter(context, action, null, DownloadTask.DownloadType.EMPLOYEE_DOCS)
        panRV.adapter = panAdapter

        passportRV.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        passportAdapter = AttachmentListAdapter(context, action, null, DownloadTask.DownloadType.EMPLOYEE_DOCS)
        passportRV.adapter = passportAdapter

        // Edit mode: copy every model field into the form.
        if (employeeModel != null) {
            (context as Activity).title = "Update Employee Details"
            // Password change is off by default when editing, so the password checks are skipped
            // unless the user turns the switch on.
            isUpdatePassword.set(false)
            isUpdateEmployee.set(true)
            employeeName.set(employeeModel.name)
            employeeID.set(employeeModel.customEmpId)

            level1.set(employeeModel.reporting_man_level_1)
            level2.set(employeeModel.reporting_man_level_2)

            employeeEmail.set(employeeModel.email)
            employeeAddress.set(employeeModel.address)
            employeeMobile.set(employeeModel.phone)
            employeeDesignation.set(employeeModel.designation)
            employeeSalary.set(employeeModel.salary)
            employeeCasualLeaves.set(employeeModel.casual_leave)
            employeeMedicalLeaves.set(employeeModel.medical_leave)
            adhaarCard.set(employeeModel.adhar)
            panCard.set(employeeModel.pan)
            pathOfAdhaarAttachment.set(employeeModel.adhar_attachment)
            pathOfPanAttachment.set(employeeModel.pan_attachment)
            pathOfPassportAttachment.set(employeeModel.passport_attachment)
            passportId.set(employeeModel.passport)
            // The raw server date is kept in the view's tag and a formatted copy in its text.
            // Submit reads the tag, so the tag must be cleared together with the text for a null
            // date.
            if (M.isDateNull(employeeModel.dateOfJoining)) {
                joiningDate.tag = null
                joiningDate.setText(null)
            } else {
                joiningDate.tag = employeeModel.dateOfJoining
                joiningDate.setText(M.getFormattedDate(employeeModel.dateOfJoining))
            }
            branch.set(employeeModel.branch)
            shift.set(employeeModel.shift_name)
            shiftId.set(employeeModel.shift_id)
            // Each server flag becomes true only for "1", compared ignoring case. Any other value,
            // including null, leaves the switch off.
            isFaceEnabled.set("1".equals(employeeModel.faceValidation, true))
            isLeaveCarryForwardEnabled.set("1".equals(employeeModel.carry_forward_leaves, true))
            isReadingEnabled.set("1".equals(employeeModel.requiredMeterReading, true))
            imei.set(employeeModel.iemiNumber)
            simNumber.set(employeeModel.simNumber)
            isRouteEnabled.set("1".equals(employeeModel.requiredRoutePlan, true))
            isSelfieEnabled.set("1".equals(employeeModel.selfie_validation, true))
            // An empty status leaves the view's existing text unchanged instead of blanking it.
            if (!TextUtils.isEmpty(employeeModel.working_status)) {
                workingStatus.text = employeeModel.working_status
            }
            // From and to dates follow the same tag-plus-formatted-text scheme as the joining
            // date, set only when the server value is not empty.
            if (!TextUtils.isEmpty(employeeModel.start_date)) {
                from.tag = employeeModel.start_date
                from.setText(M.getFormattedDate(employeeModel.start_date))
            }
            if (!TextUtils.isEmpty(employeeModel.end_date)) {
                to.tag = employeeModel.end_date
                to.setText(M.getFormattedDate(employeeModel.end_date))
            }
            terminationReason.setText(employeeModel.terminate_reason)
            // Shows the status view, then lets handleWorkingStatus decide which date and reason
            // fields appear. A null or unknown status hides all three.
            workingStatus.show()
            handleWorkingStatus(employeeModel.working_status)

            // An existing attachment is listed only when its id is non-empty and not "0" and its
            // path is non-empty. For example, an id of "0" with a valid path keeps the file-name
            // view hidden and adds nothing to the list.
            if (!TextUtils.isEmpty(employeeModel.adhar_att_id) && employeeModel.adhar_att_id != "0" && !TextUtils.isEmpty(
                    employeeModel.adhar_attachment
                )
            ) {
                adhaarTVVisiblity.set(true)
                adhaarAdapter?.addItem(
                    AttachmentListAdapter.ResumeModel(
                        employeeModel.adhar_att_id,
                        employeeModel.adhar_attachment
                    )
                )
            } else {
                adhaarTVVisiblity.set(false)
            }
            if (!TextUtils.isEmpty(employeeModel.pan_att_id) && employeeModel.pan_att_id != "0" && !TextUtils.isEmpty(
                    employeeModel.pan_attachment
                )
            ) {
                panTVVisiblity.set(true)
                panAdapter?.addItem(
                    AttachmentListAdapter.ResumeModel(
                        employeeModel.pan_att_id,
                        employeeModel.pan_attachment
                    )
                )
            } else {
                panTVVisiblity.set(false)
            }

            if (!TextUtils.isEmpty(employeeModel.passport_att_id) && employeeModel.passport_att_id != "0" && !TextUtils.isEmpty(
                    employeeModel.passport_attachment
                )
            ) {
                passportTVVisiblity.set(true)
                passportAdapter?.addItem(
                    AttachmentListAdapter.ResumeModel(
                        employeeModel.passport_att_id,
                        employeeModel.passport_attachment
                    )
                )
            } else {
                passportTVVisiblity.set(false)
            }

        } else {
            // Add mode: non-employee sessions must set a password for the new account, while
            // employee sessions leave the password checks off.
            if (!SessionPrefs.getInstance().isEmployee) {
                isUpdatePassword.set(true)
            }
            isUpdateEmployee.set(false)
            // A new employee has no status history, so the status picker and the from, to and
            // reason rows are hidden.
            workingStatus.hide()
            (from.parent as ViewGroup).hide()
            (to.parent as ViewGroup).hide()
            (terminationReason.parent as ViewGroup).hide()
        }
        // Picking a status updates the visible text, which editEmployee later sends as
        // workingStatus, and reshapes the dependent fields at once.
        spinnerDialog.bindOnSpinnerListener { it ->
            workingStatus.text = it
            handleWorkingStatus(it)
        }
        workingStatus.setOnClickListener { spinnerDialog.showSpinnerDialog() }
        // Copies the session flag into iscustomEmpIdEnabled, on if the session enables it and off
        // otherwise.
        if (SessionPrefs.getInstance().customEmpIdEnabled) {
            iscustomEmpIdEnabled.set(true)
        } else {
            iscustomEmpIdEnabled.set(false)
        }
        // Branch and shift lists load only for non-employee sessions. For employees the picker
        // dialogs stay null.
        if (!SessionPrefs.getInstance().isEmployee) {

            getBranches()
            getShifts()
        }
    }

    /**
     * Toggles the parent rows of the from, to and reason fields and relabels their hints per
     * status. For example, "Resigned" shows from and reason with the hints "Resignation Date" and
     * "Resignation Reason" and hides to, so the to hint is left as it was. Null or any unlisted
     * string takes the else branch and hides all three.
     */
    private fun handleWorkingStatus(it: String?) {
        when (it) {
            "Working" -> {
                (from.parent as ViewGroup).hide()
                (to.parent as ViewGroup).hide()
                (terminationReason.parent as ViewGroup).hide()
            }
            "Suspended" -> {
                (from.parent as ViewGroup).show()
                (to.parent as ViewGroup).show()
                (terminationReason.parent as ViewGroup).show()
                fromLayout.hint = "Suspended from"
                toLayout.hint = "Suspended till"
                terminationReasonLayout.hint = "Suspension Reason"
            }
            "Resigned" -> {
                (from.parent as ViewGroup).show()
                (to.parent as ViewGroup).hide()
                (terminationReason.parent as ViewGroup).show()
                fromLayout.hint = "Resignation Date"
                terminationReasonLayout.hint = "Resignation Reason"
            }
            "Terminated" -> {
                (from.parent as ViewGroup).show()
                (to.parent as ViewGroup).hide()
                (terminationReason.parent as ViewGroup).show()
                fromLayout.hint = "Termination Date"
                terminationReasonLayout.hint = "Termination Reason"
            }
            else -> {
                (from.parent as ViewGroup).hide()
                (to.parent as ViewGroup).hide()
                (terminationReason.parent as ViewGroup).hide()
            }
        }
    }

    /**
     * Records the server id and path of a document just uploaded for the given type and reveals
     * its file-name view. A type matching none of the three constants only updates
     * typeOfAttachment. The adapter lists are not changed here.
     */
    fun idsOfPanPassportAdhaar(id: String?, type: String?, path: String?) {
        typeOfAttachment = type
        if (type == Constants.ADHAAR) {
            idOfAdhaar = id
            adhaarTVVisiblity.set(true)
            pathOfAdhaarAttachment.set(path)
        } else if (type == Constants.PAN) {
            idOfPan = id
            panTVVisiblity.set(true)
            pathOfPanAttachment.set(path)
        } else if (type == Constants.PASSPORT) {
            idOfPassport = id
            passportTVVisiblity.set(true)
            pathOfPassportAttachment.set(path)
        }
    }



    /**
     * Picks the stored path by the id of the clicked view and loads it into the preview. A click
     * from any other view opens the dialog without loading an image.
     */
    fun onViewClick(view: View) {

        val dialog = Dialog(context)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_show_attachment)
        dialog.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT

        val crossimg = dialog.findViewById<ImageView>(R.id.crossimage)
        val cancelbtn = dialog.findViewById<AppCompatButton>(R.id.cancelAppCompatButton)
        val attachemntImageview = dialog.findViewById<ImageView>(R.id.showAttachmentIV)
        crossimg.setOnClickListener {
            dialog.dismiss()
        }
        cancelbtn.setOnClickListener {
            dialog.dismiss()
        }
        when {
            view.id == R.id.adhaarCardFileName -> GlideApp.with(context).load(pathOfAdhaarAttachment.get())
                .into(attachemntImageview)
            view.id == R.id.panCardFileName -> GlideApp.with(context).load(pathOfPanAttachment.get())
                .into(attachemntImageview)
            view.id == R.id.passportFileName -> GlideApp.with(context).load(pathOfPassportAttachment.get())
                .into(attachemntImageview)
        }
        dialog.show()
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure. When view is null the
     * message is skipped but the method still returns. The !! on the Boolean fields relies on them
     * holding a non-null value, which they do from their false initial values.
     */
    private fun onRegister() {
        if (TextUtils.isEmpty(employeeName.get())) {
            view?.let { SnackBarUtils.show(it, "Please Enter Name") }
            return
        }
        if (TextUtils.isEmpty(employeeEmail.get())) {
            view?.let { SnackBarUtils.show(it, "Please Enter Email") }
            return
        } else if (!M.isEmailValid(employeeEmail.get())) {
            view?.let { SnackBarUtils.show(it, "Please Enter valid email") }
            return
        }
        if (TextUtils.isEmpty(employeeAddress.get())) {
            view?.let { SnackBarUtils.show(it, "Please Enter Address") }
            return
        }
        if (TextUtils.isEmpty(employeeMobile.get())) {
            view?.let { SnackBarUtils.show(it, "Please Enter Mobile") }
            return
        }
        if (TextUtils.isEmpty(employeeDesignation.get())) {
            view?.let { SnackBarUtils.show(it, "Please Enter Employee Designation") }
            return
        }
        if (isSimEnabled.get()!! && TextUtils.isEmpty(simNumber.get())) {
            view?.let { SnackBarUtils.show(it, "Please enter valid sim number") }
            return
        }
        if (isIMEIEnabled.get()!! && TextUtils.isEmpty(imei.get())) {
            view?.let { SnackBarUtils.show(it, "Please enter valid IMEI number") }
            return
        }
        if (isUpdatePassword.get()!! && TextUtils.isEmpty(employeePassword.get())) {
            view?.let { SnackBarUtils.show(it, "Please Enter Password") }
            return
        }
        if (isUpdatePassword.get()!! && TextUtils.isEmpty(employeeConfirmPassword.get())) {
            view?.let { SnackBarUtils.show(it, "Please confirm your Password") }
            return
        }
        // Compares the two password fields with Kotlin structural equality, so two nulls count as
        // matching. The empty checks above already reject that case when isUpdatePassword is on.
        if (isUpdatePassword.get()!! && employeeConfirmPassword.get() != employeePassword.get()) {
            view?.let { SnackBarUtils.show(it, "Password doesn't match") }
            return
        }

        // Nothing is sent and no dialog opens when NetworkUtils reports no connection.
        if (NetworkUtils.isConnectionAvailable(context, true)) {

            // Resolves the department name to its id. It yields null when nothing is chosen, no
            // name matches, or departments have not loaded yet.
            val id = departments.get()?.firstOrNull {
                it.name == department.get()
            }?.id

            // The progress dialog is handed to OnRegisterCallback together with this view model.
            val progressDialog: ProgressDialog = LPLUtils.showProgress(context)
            // Boolean switches are sent as "1" or "0", the joining date as the raw tag value
            // rather than the displayed text, and missing document or picture ids as "". The
            // request uses a fixed empty regID and the device label "android".
            APIService.getEmployeeApi()
                .registerEmployee(
                    name = employeeName.get(),
                    email = employeeEmail.get(),
                    password = employeePassword.get(),
                    mobNum = employeeMobile.get(),
                    regID = "",
                    deviceID = "android",
                    designation = employeeDesignation.get(),
                    sim = simNumber.get(),
                    imei = imei.get(),
                    isImeiOn = if (isIMEIEnabled.get()!!) "1" else "0",
                    isSimOn = if (isSimEnabled.get()!!) "1" else "0",
                    isFaceOn = if (isFaceEnabled.get()!!) "1" else "0",
                    address = employeeAddress.get(),
                    empAdminId = SessionPrefs.getInstance().adminId,
                    salary = employeeSalary.get(),
                    casualLeaves = employeeCasualLeaves.get(),
                    medicalLeaves = employeeMedicalLeaves.get(),
                    isLeaveCarryForOn = if (isLeaveCarryForwardEnabled.get()!!) "1" else "0",
                    isRoutePlanOn = if (isRouteEnabled.get()!!) "1" else "0",
                    customEmpId = employeeID.get(),
                    reqFrom = M.getUserType(),
                    reqForId = SessionPrefs.getInstance().userId,
                    isSelfieOn = if (isSelfieEnabled.get()!!) "1" else "0",
                    branch = branch.get(),
                    dateOfJoining = joiningDate.tag?.toString(),
                    adhaar = adhaarCard.get(),
                    pan = panCard.get(),
                    passport = passportId.get(),
                    idOFAdhaar = idOfAdhaar ?: "",
                    idofPan = idOfPan ?: "",
                    idofPassport = idOfPassport ?: "",
                    shiftId = shiftId.get(),
                    proPicId = uploadedProfilePicID ?: "",
                    reportingManLevel1 = level1.get(),
                    reportingManLevel2 = level2.get(),
                    departmentId = id,
                    isReadingOn = if (isReadingEnabled.get()!!) "1" else "0",
                )
                .enqueue(OnRegisterCallback(progressDialog, this))
        }
    }

    /**
     * Shows the help layout with its own default texts unchanged. This is the only help dialog
     * that sets neither title nor content.
     */
    fun helpSim(view: View) {
        val dialog = Dialog(context)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_help_sim)

        val window = dialog.window
        window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT

        val ok = dialog.findViewById<Button>(R.id.btn_ok)
        ok.setOnClickListener { dialog.dismiss() }
        dialog.setCancelable(false)

        dialog.show()
    }

    /**
     * Same non-cancellable help dialog with the route title and help text resources.
     */
    fun helpRoute(view: View) {
        val dialog = Dialog(context)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_help_sim)

        val window = dialog.window
        window!!.attributes.width = WindowManager.LayoutParams.MATCH_PARENT

        val ok = dialog.findViewById<Button>(R.id.btn_ok)
        val content = dialog.findViewById<TextView>(R.id.content)
        val title = dialog.findViewById<TextView>(R.id.title)
        title.setText(R.string.find_route)
        content.setText(R.string.help_route)
        ok.setOnClickListener { dialog.dismiss() }
        dialog.setCancelable(false)

        dialog.show()
    }

    /**
     * Reuses the route title resource while replacing the content with the appointment-selfie
     * text.
     */
    fun helpRouteSelfieForappointment(view: View) {
        val dialog = Dialog(context)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_help_sim)

        val window = dialog.window
        window!!.attributes.width = WindowManager.LayoutParams.MATCH_PARENT

        val ok = dialog.findViewById<Button>(R.id.btn_ok)
        val content = dialog.findViewById<TextView>(R.id.content)
        val title = dialog.findViewById<TextView>(R.id.title)
        title.setText(R.string.find_route)
        content.text = "Enable selfie at appoitnment checkin"
        ok.setOnClickListener { dialog.dismiss() }
        dialog.setCancelable(false)

        dialog.show()
    }

    /**
     * Uses the safe-call window access, so a missing window only skips the width change instead of
     * throwing.
     */
    fun helpImei(view: View) {
        val dialog = Dialog(context)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_help_sim)

        val window = dialog.window
        window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT

        val ok = dialog.findViewById<Button>(R.id.btn_ok)
        val content = dialog.findViewById<TextView>(R.id.content)
        val title = dialog.findViewById<TextView>(R.id.title)
        title.setText(R.string.find_imei)
        content.setText(R.string.help_imei)
        ok.setOnClickListener { dialog.dismiss() }
        dialog.setCancelable(false)

        dialog.show()
    }

    fun helpFace(view: View) {
        val dialog = Dialog(context)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_help_sim)

        val window = dialog.window
        window!!.attributes.width = WindowManager.LayoutParams.MATCH_PARENT

        val ok = dialog.findViewById<Button>(R.id.btn_ok)
        val content = dialog.findViewById<TextView>(R.id.content)
        val title = dialog.findViewById<TextView>(R.id.title)
        title.setText(R.string.find_face)
        content.setText(R.string.help_face)
        ok.setOnClickListener { dialog.dismiss() }
        dialog.setCancelable(false)

        dialog.show()
    }

    /**
     * Titles the dialog with the carry-forward string but fills the content from the help_sim
     * resource.
     */
    fun helpLeaveCarryForward(view: View) {
        val dialog = Dialog(context)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_help_sim)

        val window = dialog.window
        window!!.attributes.width = WindowManager.LayoutParams.MATCH_PARENT

        val ok = dialog.findViewById<Button>(R.id.btn_ok)
        val content = dialog.findViewById<TextView>(R.id.content)
        val title = dialog.findViewById<TextView>(R.id.title)
        title.text = context.getString(R.string.carry_forward_leaves)
        content.text = context.getString(R.string.help_sim)
        ok.setOnClickListener { dialog.dismiss() }
        dialog.setCancelable(false)

        dialog.show()
    }

    fun onRouteCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        isRouteEnabled.set(isChecked)
    }

    fun onSelfieCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        isSelfieEnabled.set(isChecked)
    }

    /**
     * Bound to the confirm-password field, it compares each edit with the password as it stands at
     * that moment. Changing the first password afterwards does not refresh this error, but submit
     * checks the match again. An empty confirm field gets its own error text.
     */
    fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        try {
            if (TextUtils.isEmpty(charSequence)) {
                confirmLayout?.error = "Enter Password Again"
            } else if (charSequence.toString() == employeePassword.get()) {
                confirmLayout?.error = null
            } else {
                confirmLayout?.error = "Password doesn't Match"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onSimCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        isSimEnabled.set(isChecked)
    }

    fun onIMEICheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        isIMEIEnabled.set(isChecked)
    }

    fun onFaceCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        isFaceEnabled.set(isChecked)
    }

    fun onLeaveCarryForwardCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        isLeaveCarryForwardEnabled.set(isChecked)
    }

    /**
     * Turning this on makes both submit paths require and match a password. Turning it off skips
     * those checks, though editEmployee still sends whatever employeePassword holds.
     */
    fun onPasswordCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        isUpdatePassword.set(isChecked)
    }

    /**
     * Validates exactly like onRegister, then sends the edit. Unlike registration it also sends
     * working status, start and end dates from the view tags, and the reason text.
     */
    private fun editEmployee() {
        if (TextUtils.isEmpty(employeeName.get())) {
            view?.let { SnackBarUtils.show(it, "Please Enter Name") }
            return
        }
        if (TextUtils.isEmpty(employeeEmail.get())) {
            view?.let { SnackBarUtils.show(it, "Please Enter Email") }
            return
        } else if (!M.isEmailValid(employeeEmail.get())) {
            view?.let { SnackBarUtils.show(it, "Please Enter valid email") }
            return
        }
        if (TextUtils.isEmpty(employeeAddress.get())) {
            view?.let { SnackBarUtils.show(it, "Please Enter Address") }
            return
        }
        if (TextUtils.isEmpty(employeeMobile.get())) {
            view?.let { SnackBarUtils.show(it, "Please Enter Mobile") }
            return
        }
        if (TextUtils.isEmpty(employeeDesignation.get())) {
            view?.let { SnackBarUtils.show(it, "Please Enter Employee Designation") }
            return
        }
        if (isSimEnabled.get()!! && TextUtils.isEmpty(simNumber.get())) {
            view?.let { SnackBarUtils.show(it, "Please enter valid sim number") }
            return
        }
        if (isIMEIEnabled.get()!! && TextUtils.isEmpty(imei.get())) {
            view?.let { SnackBarUtils.show(it, "Please enter valid IMEI number") }
            return
        }
        if (isUpdatePassword.get()!! && TextUtils.isEmpty(employeePassword.get())) {
            view?.let { SnackBarUtils.show(it, "Please Enter Password") }
            return
        }
        if (isUpdatePassword.get()!! && TextUtils.isEmpty(employeeConfirmPassword.get())) {
            view?.let { SnackBarUtils.show(it, "Please confirm your Password") }
            return
        }
        if (isUpdatePassword.get()!! && employeeConfirmPassword.get() != employeePassword.get()) {
            view?.let { SnackBarUtils.show(it, "Password doesn't match") }
            return
        }
        if (NetworkUtils.isConnectionAvailable(context, true)) {

            // Same name-to-id department lookup as registration, giving null when there is no
            // match.
            val id = departments.get()?.firstOrNull {
                it.name == department.get()
            }?.id

            val dialog = LPLUtils.showProgress(context)
            // userId falls back to the session user when no model was supplied, which is the case
            // of an employee editing their own details. regID comes from PreferenceUtils instead
            // of the empty string used on registration.
            APIService.getEmployeeApi()
                .editEmployee(
                    userId = employeeModel?.id ?: SessionPrefs.getInstance().userId,
                    name = employeeName.get(),
                    email = employeeEmail.get(),
                    password = employeePassword.get(),
                    mobNum = employeeMobile.get(),
                    regID = PreferenceUtils.getInstance().getRegID(),
                    deviceID = "android",
                    designation = employeeDesignation.get(),
                    sim = simNumber.get(),
                    imei = imei.get(),
                    isImeiOn = if (isIMEIEnabled.get()!!) "1" else "0",
                    isSimOn = if (isSimEnabled.get()!!) "1" else "0",
                    isFaceOn = if (isFaceEnabled.get()!!) "1" else "0",
                    address = employeeAddress.get(),
                    salary = employeeSalary.get(),
                    casualLeaves = employeeCasualLeaves.get(),
                    medicalLeaves = employeeMedicalLeaves.get(),
                    isLeaveCarryForOn = if (isLeaveCarryForwardEnabled.get()!!) "1" else "0",
                    isRoutePlanOn = if (isRouteEnabled.get()!!) "1" else "0",
                    customeEmpId = employeeID.get(),
                    isSelfieOn = if (isSelfieEnabled.get()!!) "1" else "0",
                    branch = branch.get(),
                    dateOfJoining = if (joiningDate.tag == null) null else joiningDate.tag.toString(),
                    workingStatus = workingStatus.text.toString(),
                    startDate = if (from.tag == null) null else from.tag.toString(),
                    endDate = if (to.tag == null) null else to.tag.toString(),
                    terminateReason = terminationReason.text.toString(),
                    adhaar = adhaarCard.get(),
                    pan = panCard.get(),
                    passport = passportId.get(),
                    idOFAdhaar = idOfAdhaar ?: "",
                    idofPan = idOfPan ?: "",
                    idofPassport = idOfPassport ?: "",
                    shiftId = shiftId.get(),
                    proPicId = uploadedProfilePicID,
                    reportingManLevel1 = level1.get(),
                    reportingManLevel2 = level2.get(),
                    departmentId = id,
                    isReadingOn = if (isReadingEnabled.get()!!) "1" else "0",
                )
                .enqueue(EditEmployeeCallback(dialog, this))
        }
    }

    /**
     * Does nothing while spinnerDialog1 is null, that is, before branches load or in employee
     * sessions.
     */
    fun openBranchDialog() {
        spinnerDialog1?.showSpinnerDialog()
    }

    /**
     * Does nothing until getShifts has created the shift picker.
     */
    fun openShiftDialog() {
        spinnerDialogShift?.showSpinnerDialog()
    }

    /**
     * Admin sessions query shifts by their own user id, other sessions by their admin id. The call
     * runs on the io scheduler and results arrive on the main thread. In RxJava the position of
     * subscribeOn in the chain does not change where the upstream work runs.
     */
    private fun getShifts() {

        val id = if (SessionPrefs.getInstance().isAdmin) SessionPrefs.getInstance().userId else SessionPrefs.getInstance().adminId
        APIService.getEmployeeApi()
            .getShifts(id, null, null)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Success is matched exactly as "1" here, while getBranches accepts it ignoring
                // case.
                if (it.success == "1") {
                    if (it.data != null && it.data.isNotEmpty()) {
                        isShiftVisible.set(true)
                        // Replaces any earlier picker on each successful load. Picking a shift
                        // sets both the shown name and shiftId.
                        spinnerDialogShift = SpinnerDialog(context as Activity, it.data, "Select Shift")
                        spinnerDialogShift?.bindOnSpinnerListener { item ->
                            shift.set(item.shiftName)
                            shiftId.set(item.id)
                        }
                    } else {
                        isShiftVisible.set(false)
                    }

                } else {
                    // The server's message is toasted only when success is not "1". An empty list
                    // just hides the shift row.
                    isShiftVisible.set(false)
                    Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                }
            }, {
                // Any error hides the shift row. I/O failures show the no-internet text, other
                // errors their localized message.
                isShiftVisible.set(false)
                Log.e("Shift", "getShifts: ", it)
                if (it is IOException) {
                    Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, it.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            })

    }

    /**
     * Branches are always requested by the session's admin id. An empty list hides the row and
     * also toasts the server message, unlike getShifts.
     */
    fun getBranches() {
        APIService.getEmployeeApi()
            .getBranches(SessionPrefs.getInstance().adminId, null, null)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ it ->
                if ("1".equals(it.success, true)) {
                    if (it.branches != null && it.branches.isNotEmpty()) {
                        isBranchVisible.set(true)
                        // The branch list is cast to ArrayList because SpinnerDialog is built from
                        // one.
                        spinnerDialog1 = SpinnerDialog(
                            context as Activity,
                            it.branches as ArrayList<Branch>,
                            "Select Branch"
                        )
                        // Picking a branch stores its name in branch and its id in branchId. Only
                        // branch is sent on submit.
                        spinnerDialog1?.bindOnSpinnerListener { item ->
                            branch.set(item.branch)
                            branchId.set(item.id)
                        }
                    } else {
                        isBranchVisible.set(false)
                        Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                    }

                } else {
                    isBranchVisible.set(false)
                    Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                }
            }, {
                Log.e("add Employee", it.localizedMessage, it)
                isBranchVisible.set(false)
                if (it is IOException) {
                    Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, it.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Dispatches the save button. With no model in a non-employee session it registers. In every
     * other case it edits, using the model's id if present, otherwise the session user's id.
     */
    fun checkModel() {
        if (employeeModel == null && !SessionPrefs.getInstance().isEmployee) {
            onRegister()
        } else {
            editEmployee()
        }
    }

    /**
     * Uploads the picture as a multipart attachment tagged PROFILE_PIC. The returned id is kept
     * only when success is "1" and the id is non-empty, and it is sent by the next submit, so an
     * upload that finishes after submitting is not included. The progress dialog is hidden on both
     * paths.
     */
    fun uploadProiflePic(attachment: Attachment) {
        val dialog = LPLUtils.showProgress(context)
        APIService.getEmployeeApi()
            .uploadSingleAttachment(
                M.createPart("attachment", attachment.attachment),
                M.createPartFromString(Constants.PROFILE_PIC)
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                LPLUtils.hideProgress(dialog)
                if (it != null) {
                    if (it.success == "1" && !TextUtils.isEmpty(it.id)) {
                        uploadedProfilePicID = it.id
                        Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(context, null, Toast.LENGTH_SHORT).show()
                }

            }, {
                LPLUtils.hideProgress(dialog)
                Log.e("AddEmployeeDetail", it.message, it)
                if (it is IOException) {
                    Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, it.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            })

    }

    /**
     * Requests departments using a fixed parameter name paired with the session's admin id.
     * Failures are only logged, leaving the list empty and the department unresolved on submit.
     */
    private fun getDepartments() {

        APIService.getEmployeeApi().getDepartments(
            "admin_id",
            SessionPrefs.getInstance().adminId,
            "departments"
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // A successful response replaces the whole list before the edited employee's
                // department is looked up in it.
                if (it.success == "1" && it.data != null) {
                    departments.set(it.data)

                    // preselect the department of the employee being edited
                    if (!employeeModel?.department_id.isNullOrEmpty()) {
                        // Sets the name of the department whose id matches the model's
                        // department_id, or null when none matches, which clears any earlier
                        // choice.
                        department.set(
                            departments.get()?.firstOrNull {
                                it.id == employeeModel?.department_id
                            }?.name
                        )
                    }

                }
            }, {
                Log.e("AddEmployeeDetailVM", "getDepartments: ", it)

            })
    }
}
