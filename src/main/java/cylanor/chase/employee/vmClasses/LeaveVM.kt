/*
 * Backs a leave screen in three modes chosen at construction. With no LeaveModel it shows a blank
 * form for a new leave. An employee opening a leave with the update action gets an editable form
 * filled from that leave. Everyone else gets a read-only view with approve and reject dialogs.
 * Observable fields hold raw values for the API next to formatted copies for display, and the
 * pickers fill both and recompute the day count. Submission goes through a confirmation dialog
 * that calls leaveAdd or leaveUpdate, and both of these post to the addLeave endpoint.
 */
package cylanor.chase.employee.vmClasses

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.google.android.material.snackbar.Snackbar
import com.fenvezo.core.utils.LPLUtils
import com.fenvezo.core.utils.NetworkUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.joda.time.Duration
import org.joda.time.format.DateTimeFormat
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.AttachmentListAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.BaseResponse
import cylanor.chase.employee.models.LeaveModel
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils
import cylanor.chase.employee.widgets.MyDatePicker
import cylanor.chase.employee.widgets.MyTimePicker
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import cylanor.chase.employee.App

/**
 * The view, dialog and finish paths cast context to Activity, and the pickers cast it to
 * AppCompatActivity. The spinner may be null, in which case the leave-type check never blocks
 * submission.
 */
class LeaveVM(internal var context: Context, private val root: View?, var leaveModel: LeaveModel?, private val spinner: Spinner?, action: String?) : BaseObservable() {

    /**
     * dateFrom, dateTo, timeFrom and timeTo hold the raw picker strings that are sent to the
     * server. dateFrom and dateTo must be in yyyy-MM-dd form for calculateDays. The matching
     * *Formatted fields hold display text built by M.
     */
    private val dateFrom: ObservableField<String> = ObservableField()
    /**
     * Holds the status set after a successful approve or reject. It starts as an empty string.
     */
    var mStatus: String? = ""
    val dateFromFormatted: ObservableField<String> = ObservableField()
    private val dateTo: ObservableField<String>
    val dateToFormatted: ObservableField<String>
    private val timeFrom: ObservableField<String>
    val timeFromFormatted: ObservableField<String>
    private val timeTo: ObservableField<String>
    val timeToFormatted: ObservableField<String>

    /**
     * This is set only from onItemSelected and is sent as the leave type.
     */
    private val typeOfLeave: ObservableField<String>
    val reason: ObservableField<String>
    val reasonRejection: ObservableField<String>
    /**
     * True in read-only mode, except for approved and waiting leaves, and false for a new leave.
     */
    val reasonRejectionVis: ObservableField<Boolean>
    val officialWork: ObservableField<String>
    /**
     * Display text such as "4 Days", produced by calculateDays.
     */
    val totalDays: ObservableField<String>
    val enable: ObservableField<Boolean>
    val btnText: ObservableField<String>
    private val btnDisable: ObservableField<Boolean>
    val linearDisable: ObservableField<Boolean>
    /**
     * Set to true only for an approved leave in read-only mode.
     */
    private val timeInActive: ObservableField<Boolean>
    val textOfSpinner: ObservableField<String>
    /**
     * True in read-only mode and false for a new leave. textOfSpinner holds the type text in both
     * read-only and edit modes.
     */
    val visOfSpnTV: ObservableField<Boolean>
    val showLeaveTiming: ObservableField<Boolean>
    /**
     * Set to true only for a waiting leave in read-only mode.
     */
    private val btnSelected : ObservableField<Boolean>

    private val disposable = CompositeDisposable()

    /**
     * The ids are joined with commas for the request, so an empty list sends an empty string.
     */
    val attachmentIds= ArrayList<String>()
    /**
     * Gates dialogOpen, leaveAdd and leaveUpdate. It is true for a new leave or an employee
     * update, and false in read-only mode.
     */
    private var clickable:Boolean = false
     /**
      * Attachments for the list, built from the leave's existing attachments.
      */
     val attachments = ObservableArrayList<AttachmentListAdapter.ResumeModel>()

    init {
        enable = ObservableField(false)

        dateTo = ObservableField()
        dateToFormatted = ObservableField()
        timeFrom = ObservableField()
        timeFromFormatted = ObservableField()
        timeTo = ObservableField()
        timeToFormatted = ObservableField()
        typeOfLeave = ObservableField()
        reason = ObservableField()
        officialWork = ObservableField("")
        totalDays = ObservableField("")
        btnText = ObservableField()
        btnDisable = ObservableField(false)
        linearDisable = ObservableField(false)
        timeInActive = ObservableField(false)
        textOfSpinner = ObservableField()
        visOfSpnTV = ObservableField(false)
        reasonRejection = ObservableField()
        reasonRejectionVis = ObservableField(false)
        showLeaveTiming = ObservableField(false)
        btnSelected = ObservableField(false)

        // enable starts false and is switched on here. setDataToView turns it off again for
        // read-only mode.
        enable.set(true)
        // The leave-type request starts before action is stored below. Its result arrives through
        // the main-thread scheduler after the io-thread request, and by then the assignment has
        // run.
        getLeaveTypes()
        // The action is stored before the leave model is examined, because setdataToUpdate reads
        // the stored value.
        Companion.action = action
        if (leaveModel != null) {
            if (SessionPrefs.getInstance().isEmployee) {
                // Only employees can reach edit mode, and only with this exact action string.
                // Admins and sub-admins always get the read-only view.
                if ("cylanor.my.employee.tracker.activities.LeaveActivity.updateLeave".equals(action, ignoreCase = true)) {
                    clickable = true
                    setdataToUpdate()
                }
                else{
                    setDataToView(context as Activity, leaveModel)
                }
            }
            else{
                setDataToView(context as Activity, leaveModel)
            }

        }
        else {
            // A new leave has no rejection reason and no spinner-text overlay, and its form
            // accepts submission.
            visOfSpnTV.set(false)
            reasonRejectionVis.set(false)
            btnDisable.set(true)
            clickable = true
        }

    }

    /**
     * Fills the read-only view. Status "1" shows as approved, "2" as rejected and "0" as waiting,
     * and any other status leaves btnText unset. For a waiting leave, linearDisable is set true
     * for admins and for sub-admins with leave permission, and false for employees. In any other
     * case it keeps its value.
     */
    private fun setDataToView(context: Activity, leaveModel: LeaveModel?) {

        visOfSpnTV.set(true)
        context.title = "Check Leave"
        reasonRejectionVis.set(true)
        clickable = false



        if ("1".equals(leaveModel?.status, ignoreCase = true)) {
            btnText.set("Leave Approved")
            timeInActive.set(true)
            reasonRejectionVis.set(false)
        }
        else if ("2".equals(leaveModel?.status, ignoreCase = true)) {
            btnText.set("Leave Rejected")
            btnDisable.set(false)
        }
        else if ("0".equals(leaveModel?.status, ignoreCase = true)) {
            btnText.set("Waiting for Approval")
            btnSelected.set(true)
            reasonRejectionVis.set(false)
            if (SessionPrefs.getInstance().isAdmin())
                linearDisable.set(true)
            else if (SessionPrefs.getInstance().isEmployee) {
                linearDisable.set(false)
            } else if (SessionPrefs.getInstance().isSubAdmin) {
                if (SessionPrefs.getInstance().hasPermissionLeave())
                    linearDisable.set(true)
            }
        }


        enable.set(false)
        textOfSpinner.set(leaveModel?.type_of_leave)
        // Short Leave and Half Day Leave, matched without case, are the only types that show the
        // time fields. The same test appears in setdataToUpdate and onItemSelected.
        if ("Short Leave".equals(leaveModel?.type_of_leave, true)) {
            showLeaveTiming.set(true)
        } else if ("Half Day Leave".equals(leaveModel?.type_of_leave, ignoreCase = true)) {
            showLeaveTiming.set(true)
        } else {
            showLeaveTiming.set(false)
        }

        // Times are copied only when the formatted text is present, so a leave without times keeps
        // these fields empty.
        if (!TextUtils.isEmpty(leaveModel?.formattedTimeFrom)) {
            timeFrom.set(leaveModel?.timeFrom)
            timeFromFormatted.set(leaveModel?.formattedTimeFrom)
        }
        if (!TextUtils.isEmpty(leaveModel?.formattedTimeTo)) {
            timeTo.set(leaveModel?.timeTo)
            timeToFormatted.set(leaveModel?.formattedTimeTo)
        }
        // reasonRejection takes the model's reason field, and leave_reason goes to reason.
        reasonRejection.set(leaveModel?.reason)
        dateFrom.set(leaveModel?.date_from)
        dateFromFormatted.set(leaveModel?.formattedDateFrom)
        dateTo.set(leaveModel?.date_to)
        dateToFormatted.set(leaveModel?.formattedDateTo)
        reason.set(leaveModel?.leave_reason)
        // An empty official_work shows a placeholder text in read-only mode.
        if (TextUtils.isEmpty(leaveModel?.official_work))
            officialWork.set("No Official Work")
        else officialWork.set(leaveModel?.official_work)
        // The day count is computed from the raw dates just set.
        calculateDays()

        // Each model attachment becomes a ResumeModel built from its id and attachment value.
        if (leaveModel!= null) {
            if(leaveModel.attachments!=null) {
                for (attachment in leaveModel.attachments){
                    attachments.add(AttachmentListAdapter.ResumeModel(attachment.id,attachment.attachment))
                }
            }
        }

    }

    /**
     * Fills the editable form from leaveModel with the same fields as setDataToView. It leaves
     * status, button text and enable untouched and skips calculateDays, so totalDays stays empty
     * until a date is picked.
     */
    private fun setdataToUpdate() {
        textOfSpinner.set(leaveModel?.type_of_leave)
        if ("Short Leave".equals(leaveModel?.type_of_leave, true)) {
            showLeaveTiming.set(true)
        } else if ("Half Day Leave".equals(leaveModel?.type_of_leave, true)) {
            showLeaveTiming.set(true)
        } else {
            showLeaveTiming.set(false)
        }
        if (!TextUtils.isEmpty(leaveModel?.formattedTimeFrom)) {
            timeFrom.set(leaveModel?.timeFrom)
            timeFromFormatted.set(leaveModel?.formattedTimeFrom)
        }
        if (!TextUtils.isEmpty(leaveModel?.formattedTimeTo)) {
            timeTo.set(leaveModel?.timeTo)
            timeToFormatted.set(leaveModel?.formattedTimeTo)
        }
        reasonRejection.set(leaveModel?.reason)
        dateFrom.set(leaveModel?.date_from)
        dateFromFormatted.set(leaveModel?.formattedDateFrom)
        dateTo.set(leaveModel?.date_to)
        dateToFormatted.set(leaveModel?.formattedDateTo)
        reason.set(leaveModel?.leave_reason)
        // An empty official_work becomes an empty string here instead of the read-only
        // placeholder, so the placeholder is not sent back on update.
        if (TextUtils.isEmpty(leaveModel?.official_work)) {
            if ("cylanor.my.employee.tracker.activities.LeaveActivity.updateLeave".equals(action, ignoreCase = true)) {
                officialWork.set("")
            } else {
                officialWork.set("No Official Work")
            }
        } else officialWork.set(leaveModel?.official_work)

        if (leaveModel!= null) {
            if(leaveModel!!.attachments!= null) {
                for (attachment in leaveModel!!.attachments!!){
                    attachments.add(AttachmentListAdapter.ResumeModel(attachment.id,attachment.attachment))
                }
            }
        }
    }

    /**
     * Fetches the leave types into a plain ArrayAdapter on the spinner. In edit mode it then
     * selects the leave's current type by text through LPLUtils. A null response or list shows a
     * toast, and errors are logged and shown as a toast.
     */
    private fun getLeaveTypes() {
        disposable.add(APIService.employeeApi
                .getLeaveTypes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ leaveTypeResponse ->
                    if (leaveTypeResponse?.leaveTypes != null) {
                        val adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, leaveTypeResponse.leaveTypes)
                        spinner?.adapter = adapter
                        if (leaveModel != null && "cylanor.my.employee.tracker.activities.LeaveActivity.updateLeave".equals(action, ignoreCase = true)) {
                            LPLUtils.setSpinnerText(spinner, leaveModel?.type_of_leave)
                        }
                    } else {
                        Toast.makeText(context, "Unable to get Leave Types.", Toast.LENGTH_SHORT).show()
                    }
                }, { throwable ->
                    Log.e(TAG, "getLeaveTypes: ", throwable)
                    if (throwable is IOException) {
                        Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show()
                    } else Toast.makeText(context, throwable.localizedMessage, Toast.LENGTH_SHORT).show()
                })
        )
    }

    /**
     * Bound to the spinner's selection. It stores the chosen type for submission and shows the
     * time fields for the two timed leave types.
     */
    fun onItemSelected(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
        val selectedLeaveType = adapterView.selectedItem as String
        if ("Short Leave".equals(selectedLeaveType, ignoreCase = true)) {
            showLeaveTiming.set(true)
        } else if ("Half Day Leave".equals(selectedLeaveType, ignoreCase = true)) {
            showLeaveTiming.set(true)
        } else {
            showLeaveTiming.set(false)
        }
        typeOfLeave.set(selectedLeaveType)
    }


    /**
     * Stores the picked date raw in dateFrom, derives the display text from it and recomputes the
     * day count. openDatePickerTo does the same for dateTo.
     */
    fun openDatePickerFrom() {
        val myDatePicker = MyDatePicker()
        myDatePicker.datePickerResultListener = object : MyDatePicker.DatePickerResultListener() {
            public override fun onDateSelect(date: String) {
                super.onDateSelect(date)
                dateFrom.set(date)
                dateFromFormatted.set(M.getFormattedDate(dateFrom.get()))
                calculateDays()
            }
        }
        myDatePicker.dateLimited = true
        // The picker is shown as a fragment under the tag DATE_PICKER, which both date pickers
        // share.
        myDatePicker.show((context as AppCompatActivity).supportFragmentManager, "DATE_PICKER")
    }

    fun openDatePickerTo() {
        val myDatePicker = MyDatePicker()
        myDatePicker.datePickerResultListener = object : MyDatePicker.DatePickerResultListener() {
            public override fun onDateSelect(date: String) {
                super.onDateSelect(date)
                dateTo.set(date)
                dateToFormatted.set(M.getFormattedDate(dateTo.get()))
                calculateDays()
            }
        }
        myDatePicker.dateLimited = true
        myDatePicker.show((context as AppCompatActivity).supportFragmentManager, "DATE_PICKER")
    }

    /**
     * Both ends are counted. Duration gives the whole standard days between the two parsed
     * midnights, and 1 is added. For example, dates three days apart give standardDays 3 and the
     * text "4 Days", and equal dates give "1 Days". Nothing changes while either date is empty.
     */
    private fun calculateDays() {
        if (!TextUtils.isEmpty(dateFrom.get()) && !TextUtils.isEmpty(dateTo.get())) {
            val startDate = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(dateFrom.get())
            val endDate = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(dateTo.get())
            val duration = Duration(startDate, endDate)
            totalDays.set("${duration.standardDays + 1} Days")
        }
    }

    /**
     * Sets timeFrom and its display text. Times do not affect the day count.
     */
    fun openTimePickerFrom() {
        val myTimePicker = MyTimePicker()
        myTimePicker.timePickerResultListener = object : MyTimePicker.TimePickerResultListener() {
            public override fun onTimeSelect(time: String) {
                super.onTimeSelect(time)
                timeFrom.set(time)
                timeFromFormatted.set(M.getFormattedTime(timeFrom.get()))
            }
        }
        myTimePicker.show((context as AppCompatActivity).supportFragmentManager, "TIME_PICKER")
    }

    fun openTimePickerTo() {
        val myTimePicker = MyTimePicker()
        myTimePicker.timePickerResultListener = object : MyTimePicker.TimePickerResultListener() {
            public override fun onTimeSelect(time: String) {
                super.onTimeSelect(time)
                timeTo.set(time)
                timeToFormatted.set(M.getFormattedTime(timeTo.get()))
            }
        }
        myTimePicker.show((context as AppCompatActivity).supportFragmentManager, "TIME_PICKER")
    }

    /**
     * Validates the form and then shows a confirmation dialog. The checks run in order (from date,
     * to date, leave type, then reason) and stop at the first failure. Spinner position 0 counts
     * as no leave type chosen. The reason message needs root, or nothing is shown.
     */
    fun dialogOpen() {
        if (!clickable)
            return
        if (TextUtils.isEmpty(dateFrom.get())) {
            Toast.makeText(context, "Select Date From", Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(dateTo.get())) {
            Toast.makeText(context, "Select Date To", Toast.LENGTH_SHORT).show()
            return
        }
        if (spinner?.selectedItemPosition == 0) {
            Toast.makeText(context, "Select Leave Type", Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(reason.get())) {
            if(root != null){
                Snackbar.make(root , "Enter Leave Reason" , Snackbar.LENGTH_LONG).show()
            }
            return
        }
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.poopup_confirm_leave)
        val lp = dialog.window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        val ivClose = dialog.findViewById<ImageView>(R.id.iv_close)
        val confirmAttendanceReports = dialog.findViewById<CheckBox>(R.id.confirmAttendanceReports)
        val cancel = dialog.findViewById<Button>(2131297056)
        val confirm = dialog.findViewById<Button>(R.id.confirm)
        val pbDialogConLeave = dialog.findViewById<ProgressBar>(R.id.progressBar2)
        // Confirm stays disabled until the checkbox is ticked, and unticking disables it again
        // with a toast.
        confirm.isEnabled = false
        ivClose.setOnClickListener { dialog.dismiss() }
        cancel.setOnClickListener { dialog.dismiss() }
        confirmAttendanceReports.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                confirm.isEnabled = true
            } else {
                Toast.makeText(context, "Confirm Leave details", Toast.LENGTH_SHORT).show()
                confirm.isEnabled = false
            }
        }
        // Disabling on click stops a second tap from sending a duplicate request. The stored
        // action decides between update and add.
        confirm.setOnClickListener {
            confirm.isEnabled = false
            if ("cylanor.my.employee.tracker.activities.LeaveActivity.updateLeave".equals(action, ignoreCase = true))
                leaveUpdate(pbDialogConLeave)
            else leaveAdd(pbDialogConLeave)
        }
        dialog.show()
    }

    /**
     * Repeats the checks from dialogOpen on the current values. It then posts a new leave with an
     * empty string where leaveUpdate passes the leave id.
     */
    private fun leaveAdd(pbDialogConLeave: ProgressBar) {

        if (!clickable)
            return
        if (TextUtils.isEmpty(dateFrom.get())) {
            Toast.makeText(context, "Select Date From", Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(dateTo.get())) {
            Toast.makeText(context, "Select Date To", Toast.LENGTH_SHORT).show()
            return
        }
        if (spinner?.selectedItemPosition == 0) {
            Toast.makeText(context, "Select Leave Type", Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(reason.get())) {
            if(root != null){
                Snackbar.make(root , "Enter Leave Reason" , Snackbar.LENGTH_LONG).show()
            }
            return
        }
        // When no connection is reported, nothing is sent and the progress bar stays hidden.
        if(NetworkUtils.isConnectionAvailable(context,true)) {
            val call = APIService.employeeApi.addLeave(SessionPrefs.getInstance().getUserId(), "", dateFrom.get(), dateTo.get(), typeOfLeave.get(), "", officialWork.get(), reason.get(), timeFrom.get(), timeTo.get(),attachmentIds.joinToString(",") )
            pbDialogConLeave.visibility = View.VISIBLE
            call.enqueue(object : Callback<BaseResponse> {
                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    pbDialogConLeave.visibility = View.GONE
                    val body = response.body()
                    try {
                        // errorBody is null for a 2xx response, and reading it can throw, hence
                        // the catch. A null body reaches no branch below, so such responses are
                        // only logged.
                        Log.d(TAG, "onResponse: " + response.errorBody()?.string())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    if (body != null) {
                        // Success closes the screen. Failure keeps the dialog open and shows the
                        // server message.
                        if ("1".equals(body.success, ignoreCase = true))
                            (context as Activity).finish()
                        else {
                            pbDialogConLeave.visibility = View.GONE
                            if(root != null){
                                Snackbar.make(root , "" + body.message , Snackbar.LENGTH_LONG).show()
                            }
                        }
                    }

                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    pbDialogConLeave.visibility = View.GONE
                    if (t is IOException) {
                        if (root != null) {
                            SnackBarUtils.show(root, R.string.no_internet)
                        }
                    } else {
                        if (root != null) {
                            SnackBarUtils.show(root, t.localizedMessage)
                        }
                    }
                }
            })
        }
    }

    /**
     * Follows the same flow as leaveAdd but passes the leave's id to addLeave, so the same
     * endpoint receives the existing leave's id.
     */
    private fun leaveUpdate(pbDialogConLeave: ProgressBar) {
        if (!clickable)
            return

        if (TextUtils.isEmpty(dateFrom.get())) {
            Toast.makeText(context, "Select Date From", Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(dateTo.get())) {
            Toast.makeText(context, "Select Date To", Toast.LENGTH_SHORT).show()
            return
        }
        if (spinner?.selectedItemPosition == 0) {
            Toast.makeText(context, "Select Leave Type", Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(reason.get())) {
            if(root != null){
                Snackbar.make(root , "Enter Leave Reason" , Snackbar.LENGTH_LONG).show()
            }
            return
        }
        if(NetworkUtils.isConnectionAvailable(context,true)) {
            val call = APIService.employeeApi.addLeave(SessionPrefs.getInstance().getUserId(), leaveModel?.id, dateFrom.get(), dateTo.get(), typeOfLeave.get(), "", officialWork.get(), reason.get(), timeFrom.get(), timeTo.get(),attachmentIds.joinToString(","))
            pbDialogConLeave.visibility = View.VISIBLE
            call.enqueue(object : Callback<BaseResponse> {
                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    pbDialogConLeave.visibility = View.GONE
                    val body = response.body()
                    try {
                        Log.d(TAG, "onResponse: " + response.errorBody()?.string())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    if (body != null) {
                        if ("1".equals(body.success, ignoreCase = true)) {
                            (context as Activity).finish()
                            if(root != null){
                                Snackbar.make(root , "" + body.message , Snackbar.LENGTH_LONG).show()
                            }
                        }
                        else {
                            pbDialogConLeave.visibility = View.GONE

                            if(root != null){
                                Snackbar.make(root , "" + body.message , Snackbar.LENGTH_LONG).show()
                            }
                        }
                    }

                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    pbDialogConLeave.visibility = View.GONE
                    if (t is IOException) {
                        if (root != null) {
                            SnackBarUtils.show(root, R.string.no_internet)
                        }
                    } else {
                        if (root != null) {
                            SnackBarUtils.show(root, t.localizedMessage)
                        }
                    }
                }
            })
        }
    }

    /**
     * Opens a reason dialog, where submit refuses an empty reason and then sends status "2" with
     * it. On success the local model status and mStatus become "2", the activity's back action
     * runs and a toast confirms. A null body shows nothing.
     */
    fun onRejectClick() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_reason)
        val lp = dialog.window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        val iv_close = dialog.findViewById<ImageView>(R.id.iv_close)
        val reject_reason = dialog.findViewById<EditText>(R.id.pp_leave_reject)
        val submit = dialog.findViewById<Button>(R.id.submit)
        val cancel: Button = dialog.findViewById<Button>(R.id.cancel)
        iv_close.setOnClickListener { dialog.dismiss() }
        cancel.setOnClickListener { dialog.dismiss() }
        submit.setOnClickListener {
            if (TextUtils.isEmpty(reject_reason.text.toString())) {
                Toast.makeText(context, "Enter Reason", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val call = APIService.employeeApi.updateLeaveStatus(leaveModel?.id, "2", reject_reason.text.toString())
            call.enqueue(object : Callback<BaseResponse> {
                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    val body = response.body()
                    if (body != null) {
                        if ("1".equals(body.success, ignoreCase = true)) {
                            leaveModel?.status = "2"
                            mStatus = leaveModel?.status
                            (context as Activity).onBackPressed()
                            Toast.makeText(context, "Leave Rejected.", Toast.LENGTH_SHORT).show()
                        } else Toast.makeText(context, "" + body.message, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    if (t is IOException) {
                        if(root != null){
                            Snackbar.make(root , R.string.no_internet , Snackbar.LENGTH_SHORT).show()
                        }
                    } else {
                        if(root != null){
                            Snackbar.make(root , "" + t.localizedMessage , Snackbar.LENGTH_SHORT).show()
                        }
                    }
                }
            })
        }
        dialog.show()
    }

    /**
     * The approval counterpart of onRejectClick. It sends status "1" with an empty reason and, on
     * success, sets the model status and mStatus to "1" before going back.
     */
    fun onLeaveAcceptClick() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_acceptance)
        val lp = dialog.window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        val ivClose = dialog.findViewById<ImageView>(R.id.iv_close)
        val acceptText = dialog.findViewById<TextView>(R.id.accept_text)
        acceptText.text = context.getString(R.string.approve_leave_authority)
        val confirm = dialog.findViewById<Button>(R.id.submit)
        ivClose.setOnClickListener { dialog.dismiss() }
        confirm.setOnClickListener {
            val call = APIService.employeeApi.updateLeaveStatus(leaveModel?.id, "1", "")
            call.enqueue(object : Callback<BaseResponse> {
                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    val body = response.body()
                    if (body != null) {
                        if ("1".equals(body.success, ignoreCase = true)) {
                            leaveModel?.status = "1"
                            mStatus = leaveModel?.status
                            (context as Activity).onBackPressed()
                            Toast.makeText(context, "Leave Approved.", Toast.LENGTH_SHORT).show()
                        } else Toast.makeText(context, "" + body.message, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    if (t is IOException) {
                        if(root != null){
                        Snackbar.make(root , R.string.no_internet , Snackbar.LENGTH_SHORT).show()
                        }
                    } else {
                        if(root != null){
                        Snackbar.make(root , "" + t.localizedMessage , Snackbar.LENGTH_SHORT).show()
                        }
                    }
                }
            })
        }
        dialog.show()
    }

    /**
     * Disposes the leave-type request so its callback no longer reaches the spinner or context
     * after the screen is gone.
     */
    fun onDestroy() {
        disposable.clear()
    }

    companion object {

        private val TAG = "LeaveVM"
        /**
         * Shared by every instance and by the button_states adapter. Each LeaveVM construction
         * overwrites it.
         */
        internal var action: String? = null
    }


}

/**
 * Maps the bound flag to the view's activated state.
 */
@BindingAdapter("app:active_leave")
fun setLeaveActive(view: View, active: Boolean) {
    view.isActivated = active
}

@BindingAdapter("app:setEmoji")
fun setEmojiLeave(textView: TextView, status: String?) {
    // Only status "1" adds the approved drawable. Other statuses clear it, so a recycled view
    // does not keep the icon.
    if ("1".equals(status, ignoreCase = true)) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.approved, 0)
    } else {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }
}

/**
 * Maps the bound flag to the view's selected state.
 */
@BindingAdapter("app:make_selected")
fun setAllowanceSelected(view: View, active: Boolean) {
    view.isSelected = active
}

/**
 * Styles a button from a leave status. Padding is read first and written back after each
 * background change, because setting a background drawable can replace the view's padding with the
 * drawable's own. Status "0" gives grey with black text, "1" gives green with white text, and "2"
 * gives grey with the primary color.
 */
@BindingAdapter("app:button_states")
fun setButtonStates(button: Button, status: String?) {
    val paddingBottom = button.paddingBottom
    val paddingLeft = button.paddingLeft
    val paddingRight = button.paddingRight
    val paddingTop = button.paddingTop
    // An empty status, or the update action in the shared LeaveVM.action, skips the status colors
    // and uses the default gradient.
    if (!TextUtils.isEmpty(status) && !"cylanor.my.employee.tracker.activities.LeaveActivity.updateLeave".equals(LeaveVM.action, ignoreCase = true)) {
        when (status) {
            "0" -> {
                button.setBackgroundResource(R.drawable.btn_gradient_grey)
                button.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                button.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.black))
                return
            }
            "1" -> {
                button.setBackgroundResource(R.drawable.btn_gradient_green)
                button.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                button.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.white))
                return
            }
            "2" -> {
                button.setBackgroundResource(R.drawable.btn_gradient_grey)
                button.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                button.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.colorPrimary))
                return
            }
        }
        // Reached only for a non-empty status other than "0", "1" and "2".
        button.setBackgroundResource(R.drawable.btn_gradient)
        button.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        button.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.white))
    } else {
        button.setBackgroundResource(R.drawable.btn_gradient)
        button.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.white))
    }
}
