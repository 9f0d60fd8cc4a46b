/*
 * Loads a single task by the id passed to start and fills the header and the detail list from the
 * response. Loads run from onResume, from pull-to-refresh and from status events on the EventBus,
 * and each one goes through fetchData. A successful load also hands the seen status to seenTask.
 * Every subscription, including the bus subscription and each request, goes into one
 * CompositeDisposable that onDestroy clears. Deleting goes from the menu item to a confirmation
 * sheet and then to deleteTask, which closes the screen on success.
 */
package cylanor.chase.employee.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvezo.core.utils.LPLUtils
import com.marcoscg.dialogsheet.DialogSheet
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.Locale
import kotlinx.android.synthetic.main.activity_task_info.*
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.TaskDetailAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.TaskResponse
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils

/**
 * One task with its detail lines. TaskDetailAdapter does the per-line actions (done or not done
 * with a reason for the employee, the rating with remarks for the admin); this screen loads the
 * task, reloads it when a line's status changes, marks it seen for the employee and lets an admin
 * delete the whole task.
 */
class TaskInfoActivity : BaseActivity() {
    /**
     * Null when the extra is missing; the requests then send an empty string as the id.
     */
    private var taskId: String? = null
    /**
     * Passed to the adapter and also checked before the delete menu is built.
     */
    private var isHistory = false
    private var adapter: TaskDetailAdapter? = null
    private val disposable = CompositeDisposable()

    companion object {
        private const val TAG = "TaskInfoActivity"

        // employeeId is not kept on this screen; onCreate only passes it to TaskDetailAdapter.
        fun start(context: Context, taskId: String?, isHistory: Boolean, employeeId: String?) {
            val intent = Intent(context, TaskInfoActivity::class.java)
            intent.putExtra("task_id", taskId)
            intent.putExtra("is_history", isHistory)
            intent.putExtra("employee_id", employeeId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        taskId = intent.getStringExtra("task_id")
        isHistory = intent.getBooleanExtra("is_history", false)
        setContentView(R.layout.activity_task_info)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.task_info_title)

        adapter = TaskDetailAdapter(this, isHistory, intent.getStringExtra("employee_id"))
        taskDetailList.layoutManager = LinearLayoutManager(this)
        taskDetailList.adapter = adapter
        taskRefresh.setOnRefreshListener { fetchData() }

        // Any status-change event reloads the whole task, observed on the main thread because
        // fetchData updates views.
        disposable.add(EventBus.instance.taskStatusUpdateObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ fetchData() }, { Log.e(TAG, "taskStatusUpdate: ", it) }))
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate as well, so the first load happens here, and the task is fetched
        // again whenever the user returns to this screen.
        fetchData()
    }

    private fun fetchData() {
        // The spinner is turned on before the request, and both the success and the error
        // callbacks turn it off.
        taskRefresh.isRefreshing = true
        disposable.add(APIService.getEmployeeApi().getSingleTask(taskId ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                taskRefresh.isRefreshing = false
                // Success is the text "1", compared without case; a success response with null
                // data still goes to the error snackbar.
                if (response != null && "1".equals(response.success, ignoreCase = true) && response.data != null) {
                    show(response.data)
                    // Runs after every successful load; seenTask itself decides whether a request
                    // is needed.
                    seenTask(response.data.seenStatus)
                } else {
                    SnackBarUtils.show(taskRefresh, response?.message ?: "An error occurred.")
                }
            }) {
                taskRefresh.isRefreshing = false
                Log.e(TAG, "fetchData: ", it)
                showError(it)
            })
    }

    private fun show(task: TaskResponse.TaskData.TaskModel) {
        taskDates.text = String.format(Locale.getDefault(), "%s to %s",
            M.getFormattedDate(task.fromDate), M.getFormattedDate(task.toDate))
        taskDuration.text = task.duration
        taskDuration.visibility = if (task.duration.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Missing counts show as 0, so completed null and pending 3 give "0 Completed, 3 Pending".
        taskCounts.text = String.format(Locale.getDefault(), "%d Completed, %d Pending",
            task.completed ?: 0, task.pending ?: 0)
        // The adapter receives its own ArrayList; null details give an empty list, which clears
        // the rows.
        adapter?.updateList(ArrayList(task.taskDetails ?: emptyList()))
    }

    /** An employee who has not opened the task before marks it seen, once. */
    private fun seenTask(seenStatus: String?) {
        // Only employees send the request, and only while the server reports a seen status other
        // than "1". Nothing is stored locally, so the request repeats on each load until the
        // server returns "1".
        if (!SessionPrefs.instance.isEmployee || seenStatus == "1") return
        // A successful response is ignored and failures are only logged, so the screen does not
        // change either way.
        disposable.add(APIService.getEmployeeApi().seenTask(SessionPrefs.instance.userId, taskId, "task")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { Log.e(TAG, "seenTask: ", it) }))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Delete is offered only outside history mode, and only to an admin or to a sub-admin with
        // the task/target permission. The shared menu's edit item is hidden because
        // onOptionsItemSelected has no case for it.
        if (!isHistory && (SessionPrefs.instance.isAdmin ||
                    (SessionPrefs.instance.isSubAdmin && SessionPrefs.instance.hasPermissionTaskTarget()))) {
            menuInflater.inflate(R.menu.menu_edit_delete_white, menu)
            menu.findItem(R.id.action_edit)?.isVisible = false
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.action_delete -> {
                showDeleteDialog()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showDeleteDialog() {
        val view = View.inflate(this, R.layout.sheet_delete, null)
        val dialogSheet = DialogSheet(this)
        dialogSheet.setView(view)
        // The negative button only closes the sheet; deletion starts only from the positive
        // button, after the sheet is dismissed.
        view.findViewById<AppCompatButton>(R.id.buttonNegative).setOnClickListener { dialogSheet.dismiss() }
        view.findViewById<AppCompatButton>(R.id.buttonPositive).setOnClickListener {
            dialogSheet.dismiss()
            deleteTask()
        }
        dialogSheet.setTitle("Warning!").setCancelable(false).show()
    }

    private fun deleteTask() {
        // The progress dialog is hidden in both the success and the error callbacks.
        val dialog = LPLUtils.showProgress(this)
        disposable.add(APIService.getEmployeeApi().deleteFullTask(taskId ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                LPLUtils.hideProgress(dialog)
                if (response != null && "1".equals(response.success, ignoreCase = true)) {
                    Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show()
                    // The task is gone, so the screen closes. On failure the screen stays open and
                    // shows the server message.
                    finish()
                } else {
                    SnackBarUtils.show(taskRefresh, response?.message ?: "An error occurred.")
                }
            }) {
                LPLUtils.hideProgress(dialog)
                Log.e(TAG, "deleteTask: ", it)
                showError(it)
            })
    }

    private fun showError(throwable: Throwable) {
        // Network failures such as no connection arrive as IOException and get the fixed
        // no-internet text; any other error shows its own message.
        if (throwable is IOException) {
            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, throwable.localizedMessage, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes any pending requests and the bus subscription, so their callbacks
        // cannot reach the destroyed views.
        disposable.clear()
        adapter?.onDestroy()
    }
}
