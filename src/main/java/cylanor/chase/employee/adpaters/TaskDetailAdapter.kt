/*
 * Shows a task's detail lines as swipeable rows, numbered from 1, each with a status label, where
 * swiping or tapping reveals role-dependent actions (edit, delete, copy for non-employees; done
 * and not-done for employees). onBindViewHolder sets each row's status look and whether it may be
 * dragged open. The click handlers, wired once per holder in its init block, open DialogSheet
 * popups that either change arrayList in memory and redraw, or call APIService through RxJava. All
 * requests share one CompositeDisposable, which onDestroy clears. Status changes are not written
 * back into the list; success is announced through EventBus instead.
 */
package cylanor.chase.employee.adpaters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.fenvezo.core.adapters.CoreAdapter
import com.fenvezo.core.utils.LPLUtils
import com.marcoscg.dialogsheet.DialogSheet
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.Locale
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.TaskInfoActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.TaskResponse
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.SessionPrefs

/**
 * isHistory changes who may reveal a row's actions: in history mode only an admin can open a row
 * by tapping, and an employee's rows with an unknown status are locked.
 */
class TaskDetailAdapter(context: Context, private val isHistory: Boolean, val employeeId: String?) :
    CoreAdapter<TaskResponse.TaskData.TaskModel.TaskDetailModel, TaskDetailAdapter.TaskDetailViewHolder>(context) {


    /**
     * Tracks the open or closed state of each SwipeRevealLayout by key, so only one row can be
     * open at once.
     */
    private val helper: ViewBinderHelper
    /**
     * Collects every request made by the adapter and its holders, so one clear in onDestroy can
     * cancel any that are still running.
     */
    private val disposable: CompositeDisposable

    init {
        disposable = CompositeDisposable()
        helper = ViewBinderHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskDetailViewHolder {
        val view = layoutInflater.inflate(R.layout.adapter_item_task_detail, parent, false)
        return TaskDetailViewHolder(view)
    }

    /**
     * Binding chooses among three cases from the status string: "1" done, "0" pending, or anything
     * else, including null.
     */
    override fun onBindViewHolder(holder: TaskDetailViewHolder, position: Int) {
        // The key is the position rather than the item id, so after a delete shifts the rows, a
        // key now belongs to whichever item sits at that position.
        helper.bind(holder.swipeLayout, position.toString())
        helper.setOpenOnlyOne(true)
        // Closes the row on every bind so that a recycled view never shows actions left open from
        // the item it showed before.
        holder.swipeLayout.close(true)
        holder.title.text = arrayList[position].task
        // A done line is locked against dragging and loses its arrow, so no action can be reached
        // by swiping.
        if ("1".equals(arrayList[position].status, ignoreCase = true)) {
            holder.status.setText(R.string.task_done)
            holder.status.setTextColor(ContextCompat.getColor(context, R.color.btn_green))
            holder.status.visibility = View.VISIBLE
            holder.arrow.visibility = View.GONE
            holder.swipeLayout.setLockDrag(true)
        } else if ("0".equals(arrayList[position].status, ignoreCase = true)) {
            holder.status.setText(R.string.task_pending)
            holder.status.setTextColor(ContextCompat.getColor(context, R.color.red))
            holder.status.visibility = View.VISIBLE
            holder.arrow.visibility = View.VISIBLE
            holder.swipeLayout.setLockDrag(false)
        } else {
            // For any other status the label is hidden but still filled with the pending text and
            // colour, so a recycled view keeps no old values if it later turns visible.
            holder.status.visibility = View.INVISIBLE
            holder.status.setText(R.string.task_pending)
            holder.status.setTextColor(ContextCompat.getColor(context, R.color.red))
            // An employee looking at history gets a locked row; every other role or mode can still
            // swipe it open.
            if (isHistory && SessionPrefs.instance.isEmployee) {
                holder.swipeLayout.setLockDrag(true)
                holder.arrow.visibility = View.GONE
            } else {
                holder.swipeLayout.setLockDrag(false)
                holder.arrow.visibility = View.VISIBLE
            }
        }
        // The serial comes from the position, not from the data; position 0 shows "1." and
        // position 4 shows "5.".
        holder.serial.text = String.format(Locale.getDefault(), "%d.", position + 1)
    }

    /**
     * The owning screen needs to call this when it is torn down, so that no callback later runs
     * against a context that is gone.
     */
    fun onDestroy() {
        disposable.clear()
    }

    /**
     * The result of the delete call is ignored and failures are only logged; the caller has
     * already removed the row locally, so the list does not wait for the server.
     */
    private fun deleteTaskApi(taskId: String?) {
        disposable.add(APIService.employeeApi.delete(taskId, "task_details")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
            },
                { e ->
                    Log.e(TAG, "deleteTaskApi: ", e)
                }))
    }

    /**
     * Views are looked up once per holder, and every listener reads its item through
     * adapterPosition at click time, so a click always acts on the row's current item.
     */
    inner class TaskDetailViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var serial: TextView = itemView.findViewById<View>(R.id.serial) as TextView
        var title: TextView = itemView.findViewById<View>(R.id.title) as TextView
        var status: TextView = itemView.findViewById<View>(R.id.status) as TextView
        var edit: TextView = itemView.findViewById<View>(R.id.edit) as TextView
        var delete: TextView = itemView.findViewById<View>(R.id.delete) as TextView
        private var copy: TextView = itemView.findViewById<View>(R.id.copy) as TextView
        var done: TextView = itemView.findViewById<View>(R.id.done) as TextView
        private var notDone: TextView = itemView.findViewById<View>(R.id.not_done) as TextView
        var swipeLayout: SwipeRevealLayout = itemView.findViewById(R.id.swipe_layout)
        var main: ViewGroup = itemView.findViewById(R.id.main)
        var arrow: ImageView = itemView.findViewById(R.id.arrow)

        init {

            // A tap on a closed row opens it only in history mode for an admin, or outside history
            // mode for a line whose status is not "1"; a tap on an open row always closes it.
            main.setOnClickListener {
                if (swipeLayout.isClosed) {
                    if (isHistory) {
                        if (SessionPrefs.instance.isAdmin) {
                            swipeLayout.open(true)
                        }
                    } else if (!"1".equals(arrayList[adapterPosition].status, ignoreCase = true)) {
                        swipeLayout.open(true)
                    }
                } else {
                    swipeLayout.close(true)
                }
            }
            // Action visibility depends on the role and the host activity at the moment the holder
            // is created, not at bind time, so every holder built under one role keeps that role's
            // buttons.
            if (SessionPrefs.instance.isEmployee) {
                done.visibility = View.VISIBLE
                notDone.visibility = View.VISIBLE
                edit.visibility = View.GONE
                delete.visibility = View.GONE
                copy.visibility = View.GONE
            } else {
                done.visibility = View.GONE
                notDone.visibility = View.GONE
                // Inside TaskInfoActivity a non-employee sees only copy; other screens also show
                // edit and delete.
                if (context is TaskInfoActivity) {
                    edit.visibility = View.GONE
                    delete.visibility = View.GONE
                    copy.visibility = View.VISIBLE
                } else {
                    edit.visibility = View.VISIBLE
                    delete.visibility = View.VISIBLE
                    copy.visibility = View.VISIBLE
                }
            }
            // Editing changes the task text in the in-memory item and redraws the list; no request
            // is sent from here.
            edit.setOnClickListener {
                val sheetLayout = View.inflate(context, R.layout.sheet_edit_task, null)
                val dialogSheet = DialogSheet(context)
                dialogSheet.setView(sheetLayout)
                val buttonNegative = sheetLayout.findViewById<AppCompatButton>(R.id.buttonNegative)
                val buttonPositive = sheetLayout.findViewById<AppCompatButton>(R.id.buttonPositive)
                val layout = sheetLayout.findViewById<TextInputLayout>(R.id.task_layout)
                val editText = sheetLayout.findViewById<EditText>(R.id.task)
                buttonNegative.setOnClickListener { dialogSheet.dismiss() }
                editText.setText(arrayList[adapterPosition].task)
                buttonPositive.setOnClickListener {
                    // An empty field keeps the sheet open and shows an error on the input layout;
                    // any non-empty text, even spaces, is saved.
                    if (editText.length() > 0) {
                        arrayList[adapterPosition].task = editText.text.toString()
                        notifyDataSetChanged()
                        dialogSheet.dismiss()
                    } else {
                        layout.error = "Please Enter Task Detail"
                    }
                }
                dialogSheet.setTitle("Edit Task Detail")
                        .setCancelable(false)
                        .show()
            }
            // Deleting sends the request and then removes the item at once, without waiting for
            // the server.
            delete.setOnClickListener {
                val sheetLayout = View.inflate(context, R.layout.sheet_delete, null)
                val dialogSheet = DialogSheet(context)
                dialogSheet.setView(sheetLayout)
                val buttonNegative = sheetLayout.findViewById<AppCompatButton>(R.id.buttonNegative)
                val buttonPositive = sheetLayout.findViewById<AppCompatButton>(R.id.buttonPositive)
                buttonNegative.setOnClickListener { dialogSheet.dismiss() }
                buttonPositive.setOnClickListener {
                    // The id has to be read before removeAt, because the removal shifts the later
                    // items down by one.
                    deleteTaskApi(arrayList[adapterPosition].id)
                    arrayList.removeAt(adapterPosition)
                    notifyDataSetChanged()
                    dialogSheet.dismiss()
                }
                dialogSheet.setTitle("Warning!")
                        .setCancelable(false)
                        .show()
            }
            // Copies the task text as a plain-text clip labelled "Task", then closes the row.
            copy.setOnClickListener {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Task", arrayList[adapterPosition].task)
                clipboard.setPrimaryClip(clip)
                swipeLayout.close(true)
                Toast.makeText(context, "Task copied to clipboard.", Toast.LENGTH_SHORT).show()
            }
            // Both buttons go through the same reason sheet, which receives the status code "1" or
            // "0" to send.
            done.setOnClickListener { openReasonPopup("1") }
            notDone.setOnClickListener { openReasonPopup("0") }
            status.setOnClickListener {
                // A done line opens the rating sheet: the admin rates it with remarks, the employee
                // sees a rating once one is given. Otherwise the popup opens only when a reason
                // exists, so tapping a status with no reason does nothing.
                if ("1" == arrayList[adapterPosition].status &&
                        (!SessionPrefs.instance.isEmployee || !TextUtils.isEmpty(arrayList[adapterPosition].rating))) {
                    openDonePopup(arrayList[adapterPosition].reason)
                } else if (!TextUtils.isEmpty(arrayList[adapterPosition].reason)) {
                    openStatusPopup(arrayList[adapterPosition].reason, arrayList[adapterPosition].status)
                }
            }
        }

        /**
         * Read-only sheet showing a stored reason; the title depends on whether the status is "1".
         */
        private fun openStatusPopup(reason: String?, status: String?) {
            val ratePopup = DialogSheet(context)
            ratePopup.setTitle(if ("1" == status) "Feedback of Task" else "Task Not Done Reason")
                    .setMessage(reason)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok) { ratePopup.dismiss() }
                    .setButtonsColorRes(R.color.colorPrimary)
                    .show()
        }

        /**
         * The local rating starts at 0 and changes only through the bar's listener, so it holds
         * the latest value shown by the bar when OK is pressed.
         */
        private fun openDonePopup(reason: String?) {
            val ratePopup = DialogSheet(context)
            val sheet = ratePopup.setView(R.layout.remarks_rate)
            var rating = 0f

            val ratingBar = sheet.inflatedView.findViewById<View>(R.id.ratingBar) as RatingBar
            ratingBar.onRatingBarChangeListener =
                RatingBar.OnRatingBarChangeListener { _, mRating, _ ->
                    rating = mRating
                }
            val mRemarks = sheet
                    .inflatedView.findViewById<View>(R.id.remarksRating) as TextInputEditText
            // An employee sees the rating and remarks but cannot change them; the bar becomes an
            // indicator and the remarks field is disabled.
            if (SessionPrefs.instance.isEmployee) {
                ratingBar.setIsIndicator(true)
                mRemarks.isEnabled = false
            }
            if (!TextUtils.isEmpty(arrayList[adapterPosition].rating_remarks)) {
                mRemarks.setText(arrayList[adapterPosition].rating_remarks)
            }
            // A stored rating such as "3.5" is turned into the float 3.5 for the bar; if the
            // rating is null the bar is set to 0.
            if (!TextUtils.isEmpty(arrayList[adapterPosition].rating)
                    || arrayList[adapterPosition].rating == "0") {
                ratingBar.rating = arrayList[adapterPosition].rating?.toFloat() ?: 0.0F
            }
            ratePopup.setTitle("Feedback of Task")
                    .setPositiveButton(android.R.string.ok) {
                        // For a non-employee, a rating of 0 means no star was chosen, so a toast
                        // asks for one and the sheet stays open.
                        if (!SessionPrefs.instance.isEmployee) {
                            if (rating == 0f) {
                                Toast.makeText(context, "Give Rating.", Toast.LENGTH_SHORT).show()
                            } else {
                                updateTask(rating, mRemarks, ratePopup)
                            }
                        } else {
                            ratePopup.dismiss()
                        }
                    }
                    .setButtonsColorRes(R.color.colorPrimary)
                    .show()
        }

        /**
         * The progress dialog is shown before the request and hidden first in both callbacks, so
         * it never outlives the call.
         */
        private fun updateTask(rating: Float, mRemarks: TextInputEditText, ratePopup: DialogSheet) {
            val progressDialog = LPLUtils.showProgress(context)
            disposable.add(APIService.employeeApi
                    .update("task_details",
                            arrayList[adapterPosition]?.id,
                            mRemarks.text.toString(),
                            rating.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ taskResponse ->
                        LPLUtils.hideProgress(progressDialog)
                        // Only a success of "1" closes the rating sheet; any other answer shows
                        // the server message and leaves the sheet open so the rating can be sent
                        // again.
                        if (taskResponse != null) {
                            if ("1".equals(taskResponse.success, ignoreCase = true)) {
                                Toast.makeText(context, taskResponse.message, Toast.LENGTH_SHORT).show()
                                ratePopup.dismiss()
                            } else {
                                Toast.makeText(context, taskResponse.message, Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(context, "An error occurred.", Toast.LENGTH_SHORT).show()
                        }
                    }, { e ->
                        LPLUtils.hideProgress(progressDialog)
                        Log.e(TAG, "update rating of task: ", e)
                        // An IOException is taken to mean there is no connection and gets the
                        // no-internet message; other errors show their own localized message.
                        if (e is IOException) {
                            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(context, e.localizedMessage, Toast.LENGTH_SHORT).show()
                        }
                    }))
        }

        /**
         * One layout serves both outcomes; the hint, the title and whether the text is required
         * all depend on the status passed in.
         */
        private fun openReasonPopup(status: String) {
            val sheetLayout = View.inflate(context, R.layout.sheet_not_done_reason, null)
            val dialogSheet = DialogSheet(context)
            dialogSheet.setView(sheetLayout)
            val buttonNegative = sheetLayout.findViewById<AppCompatButton>(R.id.buttonNegative)
            val buttonPositive = sheetLayout.findViewById<AppCompatButton>(R.id.buttonPositive)
            val layout = sheetLayout.findViewById<TextInputLayout>(R.id.task_layout)
            val editText = sheetLayout.findViewById<EditText>(R.id.task)
            buttonNegative.setOnClickListener { dialogSheet.dismiss() }
            // Text is trimmed of leading and trailing characters up to and including space before
            // it is sent, and the sheet closes as soon as the request starts.
            buttonPositive.setOnClickListener {
                // Remarks are optional when marking done; a reason is required otherwise
                if (status == "1") {
                    publishStatus(arrayList[adapterPosition].id, status, editText.text.toString().trim { it <= ' ' })
                    dialogSheet.dismiss()
                } else {
                    if (editText.length() > 0) {
                        publishStatus(arrayList[adapterPosition].id, status, editText.text.toString().trim { it <= ' ' })
                        dialogSheet.dismiss()
                    } else {
                        layout.error = "Please Enter reason"
                    }
                }
            }
            // The sheet is shown only after the hint is set, so it never appears with the wrong
            // label.
            if ("1" == status) {
                layout.hint = "Remarks(if any)"
                dialogSheet.setTitle("Feedback of Task")
                        .setCancelable(false)
                        .show()
            } else {
                layout.hint = "Reason"
                dialogSheet.setTitle("Task Not Done Reason")
                        .setCancelable(false)
                        .show()
            }
        }

        /**
         * No progress dialog is shown here; the only feedback is the toast when the call finishes.
         */
        private fun publishStatus(taskId: String?, status: String, reason: String) {
            // The position of subscribeOn in the chain does not matter, so the call still runs on
            // the io scheduler while observeOn delivers the result on the main thread.
            disposable.add(APIService.employeeApi.updateTaskStatus(taskId, status, reason)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ taskResponse ->
                        if (taskResponse != null) {
                            // Success for either status triggers the EventBus update, which is how
                            // other code learns that it needs to reload; the row keeps its old
                            // status until then.
                            if ("1".equals(taskResponse.success, ignoreCase = true)) {
                                if ("1".equals(status, ignoreCase = true)) {
                                    Toast.makeText(context, "Task completed successfully.", Toast.LENGTH_SHORT).show()
                                    EventBus.instance.setTaskStatusUpdateObservable()
                                } else {
                                    Toast.makeText(context, "Task status updated.", Toast.LENGTH_SHORT).show()
                                    EventBus.instance.setTaskStatusUpdateObservable()
                                }
                            } else {
                                // A response that is not "1" shows the server's message, and
                                // nothing is posted to EventBus.
                                Toast.makeText(context, taskResponse.message, Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(context, "An error occurred.", Toast.LENGTH_SHORT).show()
                        }
                    }, { e ->
                        Log.e(TAG, "publishStatus: ", e)
                        if (e is IOException) {
                            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(context, e.localizedMessage, Toast.LENGTH_SHORT).show()
                        }
                    }))
        }

    }


    companion object {
        /**
         * Tag used by both error logs in this adapter.
         */
        private const val TAG = "TaskDetailAdapter"
    }
}
