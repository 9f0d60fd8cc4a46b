/*
 * Shows one form for adding, updating or viewing a route plan, chosen by the intent action that
 * the companion helpers set ("view", "update" or none). onCreate reads the parcelled model, user
 * id and list position, wires the date pickers and buttons, then setData fills the fields from the
 * model, while handleView locks them and draws the status badge and the approve/reject controls by
 * session role. Picked dates land in start and end, and employees chosen in
 * SelectableEmployeeActivity come back through onActivityResult into selected and selectedIds.
 * assignRoute sends all of this to setRoutePlan, and respond posts an approval or rejection and
 * redraws the view on success. Both network calls share one CompositeDisposable that onDestroy
 * clears, and leaving the screen returns position and status as the result.
 */
package cylanor.chase.employee.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.fenvezo.core.utils.LPLUtils
import com.fenvezo.core.utils.NetworkUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import cylanor.chase.employee.R
import cylanor.chase.employee.admin.SelectableEmployeeActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.RouteListResponse.RouteListModel
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.utils.L
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils
import cylanor.chase.employee.widgets.MyDatePicker

class AddRoutePlanActivity : BaseActivity() {

    /**
     * Holds the subscriptions from respond and assignRoute so onDestroy can drop them together,
     * which keeps late callbacks from touching the views of a finished activity.
     */
    private val disposable = CompositeDisposable()
    /**
     * Raw date strings from the picker, or from the model in setData. The buttons display
     * M.getFormattedDate of them, but these raw values are what assignRoute validates and sends.
     */
    var start: String? = null
    var end: String? = null

    /**
     * When this is non-empty, onCreate hides the add-employee button. It also seeds selectedIds.
     */
    private var userId: String? = null
    /**
     * Comma-joined employee ids sent as userIds for admin and sub-admin users. It starts as the
     * intent's userId and is replaced whenever onActivityResult receives a list.
     */
    private var selectedIds: String? = null
    /**
     * Stays "" for a new plan, so setRoutePlan receives an empty id. View and update mode set it
     * to the model's id, and respond targets that id.
     */
    private var routeId = ""
    private var model: RouteListModel? = null
    /**
     * List position from the caller, echoed back in onBackPressed. It is -1 when the intent has no
     * such extra.
     */
    private var position = -1
    /**
     * Status returned to the caller. It stays "" unless handleView ran, so only view mode reports
     * a real plan status.
     */
    private var mStatus: String? = ""
    /**
     * Currently chosen employees. They are handed to SelectableEmployeeActivity as the
     * preselection and refilled from its result.
     */
    private val selected = ArrayList<EmployeeModel>()
    private var action: String? = null

    /**
     * The order matters here: setContentView must run before any findViewById, the mode branch
     * must set routeId and disable inputs before setData fills them, and the visibility check at
     * the end overrides whatever setData and handleView decided for the add-employee button.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = intent.getParcelableExtra("model")
        userId = intent.getStringExtra("userId")
        selectedIds = userId
        position = intent.getIntExtra("position", -1)
        action = intent.action
        setContentView(R.layout.activity_add_route_plan)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Only the start picker calls setDateLimited(true); the end picker does not. Nothing
        // compares end against start, so an end date before the start date is accepted.
        findViewById<MaterialButton>(R.id.startDate)?.setOnClickListener {
            val date = MyDatePicker()
            date.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
                override fun onDateSelect(date: String) {
                    super.onDateSelect(date)
                    findViewById<MaterialButton>(R.id.startDate)?.text = M.getFormattedDate(date)
                    start = date
                }
            })
            date.setDateLimited(true)
            date.show(supportFragmentManager, "DATE_PICKER")
        }

        findViewById<MaterialButton>(R.id.endDate)?.setOnClickListener {
            val date = MyDatePicker()
            date.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
                override fun onDateSelect(date: String) {
                    super.onDateSelect(date)
                    findViewById<MaterialButton>(R.id.endDate)?.text = M.getFormattedDate(date)
                    end = date
                }
            })
            date.show(supportFragmentManager, "DATE_PICKER")
        }

        findViewById<MaterialButton>(R.id.cancel)?.setOnClickListener {
            cancel(it)
        }

        // Connectivity is checked here and again inside assignRoute, but the second check only
        // runs after the date and location validation has passed.
        findViewById<MaterialButton>(R.id.assign)?.setOnClickListener {
            if (NetworkUtils.isConnectionAvailable(this, true)) {
                assignRoute(it)
            }
        }

        // The action is matched case-insensitively. If the action is "view" or "update" but the
        // model is null, the let block is skipped, so routeId stays "" and no title is set.
        if ("view".equals(action, true)) {
            model?.let {
                // The !! throws if a model arrives without an id.
                routeId = it.id!!
                handleView()
                title = getString(R.string.route_plan_detail)
            }
        } else if ("update".equals(action, true)) {
            model?.let {
                routeId = it.id!!
                findViewById<MaterialButton>(R.id.assign)?.text = getString(R.string.update)
                title = "Update Route Plan"
            }
        } else {
            title = "Add Route Plan"
        }

        // setData runs in every mode, including add mode, where a null model only wires the
        // add-employee button.
        setData()

        // This is the final say on the button's visibility. For example, an admin opening any plan
        // with no userId extra sees the button even if setData hid it because the plan's user_type
        // was not "admin".
        if (SessionPrefs.getInstance().isEmployee || !TextUtils.isEmpty(userId)) {
            findViewById<MaterialButton>(R.id.addEmployee)?.visibility = View.GONE
        } else {
            findViewById<MaterialButton>(R.id.addEmployee)?.visibility = View.VISIBLE
        }

    }

    /**
     * Copies the model into the form and the dates into start and end, so that an update can be
     * submitted without re-picking dates.
     */
    private fun setData() {
        if (model != null) {
            start = model?.start_date
            end = model?.end_date

            findViewById<MaterialButton>(R.id.startDate)?.text = M.getFormattedDate(start)
            findViewById<MaterialButton>(R.id.endDate)?.text = M.getFormattedDate(end)
            findViewById<TextInputEditText>(R.id.location)?.setText(model?.location)

            // An empty message is displayed as "-". Because assignRoute sends the field text, an
            // update submits "-" unless the user edits it.
            if (TextUtils.isEmpty(model?.message)) {
                findViewById<TextInputEditText>(R.id.message)?.setText("-")
            } else {
                findViewById<TextInputEditText>(R.id.message)?.setText(model?.message)
            }

            // The reason row is shown only for plan_status "2", and it reads model!!.reason
            // directly.
            if ("2".equals(model?.plan_status, true)) {  // Rejected

                findViewById<TextView>(R.id.routeRejectionheading).visibility = View.VISIBLE
                findViewById<TextInputEditText>(R.id.routeRejectionReason).visibility = View.VISIBLE
                findViewById<TextInputEditText>(R.id.routeRejectionReason).setText(model!!.reason)
            } else {
                findViewById<TextView>(R.id.routeRejectionheading).visibility = View.GONE
                findViewById<TextInputEditText>(R.id.routeRejectionReason).visibility = View.GONE
            }

            // Matching is exact and case-sensitive. Any other route_area leaves both radios
            // unchecked, and assignRoute then sends null for the area. assignRoute sends the
            // checked button's label text.
            if (model?.route_area == "Local") {
                findViewById<RadioButton>(R.id.local).isChecked = true
            } else if (model?.route_area == "Outstation") {
                findViewById<RadioButton>(R.id.outStation).isChecked = true
            }

            findViewById<TextInputEditText>(R.id.planType)?.setText(model?.route_plan)

            if ("admin".equals(model?.user_type, true)) {
                findViewById<MaterialButton>(R.id.addEmployee)?.visibility = View.VISIBLE
            } else {
                findViewById<MaterialButton>(R.id.addEmployee)?.visibility = View.GONE
            }

            // Handle add / view employee button
            selected.clear()
            model!!.users?.let { selected.addAll(it) }
            findViewById<MaterialButton>(R.id.addEmployee)?.setOnClickListener {
                SelectableEmployeeActivity.start(
                    this@AddRoutePlanActivity, model?.users as? ArrayList<EmployeeModel>, action,
                    "Add Employees", selected
                )
            }
        } else {
            // With no model there is no existing list to offer, so null is passed, together with
            // whatever selected currently holds from earlier picks.
            findViewById<MaterialButton>(R.id.addEmployee)?.setOnClickListener {
                SelectableEmployeeActivity.start(
                    this@AddRoutePlanActivity, null, action,
                    "Added Employees", selected
                )
            }
        }
    }

    /**
     * Runs from onCreate and again from respond after a successful status change. Each run resets
     * enabled states, visibility and click listeners, so repeating it is harmless. On a rerun,
     * onCreate's later visibility override does not apply.
     */
    private fun handleView() {
        findViewById<MaterialButton>(R.id.startDate)?.isEnabled = false
        findViewById<MaterialButton>(R.id.endDate)?.isEnabled = false
        findViewById<TextInputEditText>(R.id.location)?.isEnabled = false
        findViewById<TextInputEditText>(R.id.message)?.isEnabled = false
        findViewById<TextInputEditText>(R.id.planType)?.isEnabled = false
        findViewById<RadioButton>(R.id.local)?.isEnabled = false
        findViewById<RadioButton>(R.id.outStation)?.isEnabled = false

        // The button becomes a viewer only when the model has at least one user. On the first
        // call, onCreate overrides this visibility afterwards; after respond it stands.
        if (model?.users == null || model?.users?.isEmpty() == true) {
            findViewById<MaterialButton>(R.id.addEmployee)?.visibility = View.GONE
        } else {
            findViewById<MaterialButton>(R.id.addEmployee)?.visibility = View.VISIBLE
        }

        findViewById<MaterialButton>(R.id.addEmployee)?.text = getString(R.string.view_employees)


        // The employee action layout is always hidden in view mode.
        findViewById<LinearLayout>(R.id.employeeActionLayout).visibility = View.GONE
        // Role gate for the approve/reject row: employees never get it, sub-admins need the
        // route-plan permission, and any other role gets it. The status branch below can still
        // hide it.
        if (SessionPrefs.getInstance().isEmployee) {
            findViewById<LinearLayout>(R.id.adminActionLayout).visibility = View.GONE
        } else {
            if (SessionPrefs.getInstance().isSubAdmin) {
                if (SessionPrefs.getInstance().hasPermissionRoutePlan()) {
                    findViewById<LinearLayout>(R.id.adminActionLayout).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.adminActionLayout).visibility = View.GONE
                }
            } else {
                findViewById<LinearLayout>(R.id.adminActionLayout).visibility = View.VISIBLE
            }
        }
        findViewById<AppCompatButton>(R.id.approve).setOnClickListener {
            if (NetworkUtils.isConnectionAvailable(this, true)) respond("1")
        }

        // The reason text is sent exactly as typed, so an empty reason still submits a rejection.
        findViewById<AppCompatButton>(R.id.reject).setOnClickListener {
            if (NetworkUtils.isConnectionAvailable(this, true)) {

                val dialog = Dialog(this)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.popup_reason)
                dialog.window?.attributes?.width = LinearLayout.LayoutParams.MATCH_PARENT
                val close = dialog.findViewById<ImageView>(R.id.imgCancel)
                val reason = dialog.findViewById<EditText>(R.id.edtReason)
                val rejectBtn = dialog.findViewById<Button>(R.id.btnReject)
                val cancel = dialog.findViewById<Button>(R.id.btnCancel)
                close.setOnClickListener {
                    dialog.dismiss()
                }
                cancel.setOnClickListener {
                    dialog.dismiss()
                }
                rejectBtn.setOnClickListener {
                    respond("2", reason.text.toString())
                    dialog.dismiss()
                }
                dialog.show()

            }
        }

        // Keeps the reported status in step with the model, so after respond updates plan_status,
        // going back returns the new value.
        mStatus = model?.plan_status
        findViewById<MaterialButton>(R.id.status).visibility = View.VISIBLE
        // The padding is read before the background is swapped, because setting a background
        // drawable can replace the view's padding with the drawable's own. Each branch then
        // restores these values.
        val paddingBottom = findViewById<MaterialButton>(R.id.status).paddingBottom
        val paddingLeft = findViewById<MaterialButton>(R.id.status).paddingLeft
        val paddingRight = findViewById<MaterialButton>(R.id.status).paddingRight
        val paddingTop = findViewById<MaterialButton>(R.id.status).paddingTop

        // Any value other than "1" or "2", including null, is treated as pending. The pending
        // branch can only show the admin row for admins and never hides it, so the role decision
        // above otherwise stands.
        when (model?.plan_status) {
            "1" -> { //Approved
                findViewById<LinearLayout>(R.id.adminActionLayout).visibility = View.GONE
                findViewById<MaterialButton>(R.id.status).text = getString(R.string.approved)
                findViewById<MaterialButton>(R.id.status).setBackgroundResource(R.drawable.btn_gradient_green)
                findViewById<MaterialButton>(R.id.status).setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    paddingBottom
                )
                findViewById<MaterialButton>(R.id.status).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
            }
            "2" -> { // Rejected
                findViewById<LinearLayout>(R.id.adminActionLayout).visibility = View.GONE
                findViewById<MaterialButton>(R.id.status).text = getString(R.string.rejected)
                findViewById<MaterialButton>(R.id.status).setBackgroundResource(R.drawable.btn_gradient_grey)
                findViewById<MaterialButton>(R.id.status).setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    paddingBottom
                )
                findViewById<MaterialButton>(R.id.status).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
            }
            else -> {  //Pending
                findViewById<MaterialButton>(R.id.status).text =
                    getString(R.string.waitingforapproval)
                findViewById<MaterialButton>(R.id.status).setBackgroundResource(R.drawable.btn_gradient_grey)
                findViewById<MaterialButton>(R.id.status).setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    paddingBottom
                )
                findViewById<MaterialButton>(R.id.status).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.black
                    )
                )
                if (SessionPrefs.getInstance().isAdmin) findViewById<LinearLayout>(R.id.adminActionLayout).visibility =
                    View.VISIBLE
            }
        }

    }

    /**
     * Posts the status for routeId with the session user id and M.getUserType(), running the call
     * on an io thread and handling the result on the main thread. reason defaults to "" for
     * approvals.
     */
    private fun respond(status: String, reason: String = "") {
        val context = this
        val dialog = LPLUtils.showProgress(context)
        disposable.add(
            APIService.getEmployeeApi()
                .updateRoutePlanStatus(
                    routeId, status, reason, SessionPrefs.getInstance().userId,
                    M.getUserType()
                )
                .observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        LPLUtils.hideProgress(dialog)
                        if (it != null) {
                            // Success is compared exactly here, while assignRoute accepts "1"
                            // case-insensitively. Only on success is the local model updated and
                            // the view redrawn; the server message is shown in either case.
                            if ("1" == it.success) {
                                model?.plan_status = status
                                handleView()
                            }
                            SnackBarUtils.show(findViewById(R.id.root), it.message)
                        } else {
                            SnackBarUtils.show(findViewById(R.id.root), "An unexpected error.")
                        }
                    },
                    {
                        LPLUtils.hideProgress(dialog)
                        L.e(TAG, "respond: ", it)
                        // An IOException is reported as no connection. Any other error shows its
                        // localized message, which may be null.
                        if (it is IOException) {
                            SnackBarUtils.show(findViewById(R.id.root), R.string.no_internet)
                        } else {
                            SnackBarUtils.show(findViewById(R.id.root), it.localizedMessage)
                        }
                    }
                )
        )

    }

    /**
     * Validation order: both dates must be set, then the location. The plan type and message are
     * not checked. isFor and userIds depend on the role: employees send their own session id,
     * while admins and sub-admins send selectedIds, which can be null or empty if nobody was
     * picked.
     */
    private fun assignRoute(view: View) {
        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            if (TextUtils.isEmpty(findViewById<TextInputEditText>(R.id.location)?.text)) {
                SnackBarUtils.show(view, "Please enter route location.")
                return
            }

            var isFor: String
            var userIds: String?

            if (SessionPrefs.getInstance().isEmployee) {
                isFor = "employees"
                userIds = SessionPrefs.getInstance().userId
            } else if (SessionPrefs.getInstance().isAdmin) {
                isFor = "admin"
                userIds = selectedIds
            } else {
                isFor = "sub_admin"
                userIds = selectedIds
            }

            if (NetworkUtils.isConnectionAvailable(this, true)) {
                // The button is disabled to block double submission. It is re-enabled on every
                // failure path and left disabled on success, because the activity finishes then.
                findViewById<MaterialButton>(R.id.assign).isEnabled = false
                val dialog = LPLUtils.showProgress(this)

                // RadioGroup reports -1 when nothing is checked, so the > 0 test turns an
                // unchecked group into a null area.
                val checkedId = findViewById<RadioGroup>(R.id.route_area)?.checkedRadioButtonId
                val radioText: String?
                if (checkedId!! > 0) {
                    val button = findViewById<RadioButton>(checkedId)
                    radioText = button.text.toString()
                } else {
                    radioText = null
                }

                // adminId is passed in both the first and the tenth argument positions. routeId is
                // "" when adding and the model id when updating, and the same call serves both
                // cases.
                disposable.add(
                    APIService.getEmployeeApi()
                        .setRoutePlan(
                            SessionPrefs.getInstance().adminId,
                            findViewById<TextInputEditText>(R.id.planType)?.text.toString(), routeId,
                            findViewById<TextInputEditText>(R.id.message)?.text.toString(),
                            findViewById<TextInputEditText>(R.id.location)?.text.toString(),
                            isFor, userIds, start, end, SessionPrefs.getInstance().adminId,
                            radioText
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            LPLUtils.hideProgress(dialog)
                            if (it != null) {
                                // On success the screen closes through finish() directly, not
                                // through onBackPressed, so no result intent is set on this path.
                                if ("1".equals(it.success, true)) {
                                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                                    finish()
                                } else {
                                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                                    findViewById<MaterialButton>(R.id.assign).isEnabled = true
                                }
                            } else {
                                LPLUtils.hideProgress(dialog)
                                findViewById<MaterialButton>(R.id.assign).isEnabled = true
                                Toast.makeText(
                                    this,
                                    R.string.unexpected_error,
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                        },
                            {
                                LPLUtils.hideProgress(dialog)
                                findViewById<MaterialButton>(R.id.assign).isEnabled = true
                                Log.e(TAG, "assignRoute: ", it)
                                if (it is IOException) {
                                    SnackBarUtils.show(findViewById(R.id.root), R.string.no_internet)
                                } else {
                                    SnackBarUtils.show(findViewById(R.id.root), it.localizedMessage)
                                }
                            })
                )
            }
        } else {
            SnackBarUtils.show(view, "Please select date.")
        }
    }

    /**
     * onBackPressed already finishes the activity. super is still called, and its return value is
     * passed on.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The view argument is unused; cancelling behaves exactly like back.
     */
    private fun cancel(view: View) {
        onBackPressed()
    }

    /**
     * Does not call super. It always sets RESULT_OK with position and mStatus before finishing,
     * but a result reaches only a caller that started this activity for a result.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("position", position)
        intent.putExtra("status", mStatus)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Disposes in-flight requests, so their callbacks never run against destroyed views.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable.clear()
    }

    /**
     * Only request code 307 with RESULT_OK is handled. A null list leaves the selection untouched,
     * while an empty list clears it and makes selectedIds "". For example, employees with ids "12"
     * and "15" give selectedIds "12,15".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 307 && resultCode == RESULT_OK) {
            val list = data?.getParcelableArrayListExtra<EmployeeModel>("data")
            if (list != null) {
                selected.clear()
                selected.addAll(list)
                val ids = ArrayList<String?>()
                selected.forEach { ids.add(it.id) }
                selectedIds = TextUtils.join(",", ids)
            }

        }
    }

    /**
     * None of these helpers pass a position, so screens opened through them report position -1.
     */
    companion object {
        private const val TAG = "AddRoutePlanActivity"

        /**
         * Add mode: no action and no model. A non-null userId hides the add-employee button.
         */
        fun start(context: Context, userId: String?) {
            val intent = Intent(context, AddRoutePlanActivity::class.java)
            intent.putExtra("userId", userId)
            context.startActivity(intent)
        }

        /**
         * View mode: the read-only form with status and, by role, approve/reject controls.
         */
        fun startView(context: Context, model: RouteListModel) {
            val intent = Intent(context, AddRoutePlanActivity::class.java)
            intent.putExtra("model", model)
            intent.action = "view"
            context.startActivity(intent)
        }

        /**
         * Update mode: the editable form prefilled from the model, with the assign button
         * relabelled.
         */
        fun startUpdate(context: Context, model: RouteListModel) {
            val intent = Intent(context, AddRoutePlanActivity::class.java)
            intent.putExtra("model", model)
            intent.action = "update"
            context.startActivity(intent)
        }
    }
}
