/*
 * Collects a date range and task lines and sends them as one task call for one or more employees.
 * The employee is either passed in and fixed, or picked in SelectableEmployeeActivity and returned
 * to onActivityResult. The intent action decides between the admin-list insert and the normal task
 * post; submit validates, builds the task JSON and makes exactly one call, with the submit button
 * disabled until it answers.
 */
package cylanor.chase.employee.admin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.json.JSONArray
import org.json.JSONObject
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.BaseActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.databinding.ActivityAddTaskBinding
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.widgets.MyDatePicker

/**
 * An admin or sub-admin assigns a task: a date range and one task item per line of the details.
 * With an employee passed in (an employee's task list) the task goes to that employee; otherwise
 * employees are picked. From the admin's own task list ("adminAddtask") the task goes into the
 * admin's own list (insert), to the picked employees or, with none picked, to the admin himself.
 */
class AddTaskActivity : BaseActivity() {

    private lateinit var binding: ActivityAddTaskBinding
    /**
     * A passed, non-empty id fixes the employee; picked employees are then ignored.
     */
    private var userId: String? = null
    /**
     * Compared with ACTION_ADMIN_ADD_TASK in submit to choose the insert call.
     */
    private var action: String? = null
    private val selected = ArrayList<EmployeeModel>()
    private val disposable = CompositeDisposable()

    companion object {
        private const val TAG = "AddTaskActivity"
        const val ACTION_ADMIN_ADD_TASK = "adminAddtask"

        fun start(context: Context, userId: String?, action: String?, name: String?) {
            val intent = Intent(context, AddTaskActivity::class.java)
            intent.action = action
            intent.putExtra("userId", userId)
            intent.putExtra("name", name)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = intent.getStringExtra("userId")
        action = intent.action
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_task)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.add_task_title)

        // Shows the name extra, or the id when no name was passed; in this case the field opens no
        // picker.
        if (!TextUtils.isEmpty(userId)) {
            binding.employeeName.setText(intent.getStringExtra("name") ?: userId)
        } else {
            binding.employeeName.setOnClickListener {
                SelectableEmployeeActivity.start(this, null, null, getString(R.string.add_task_select_employees), selected)
            }
        }
        binding.fromDate.setOnClickListener { pickDate(binding.fromDate) }
        binding.toDate.setOnClickListener { pickDate(binding.toDate) }
        binding.submit.setOnClickListener { submit() }
    }

    /** The picked date (yyyy-MM-dd) is kept in the view's tag; the text shows it formatted. */
    private fun pickDate(view: EditText) {
        val picker = MyDatePicker()
        picker.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
            override fun onDateSelect(date: String) {
                super.onDateSelect(date)
                view.tag = date
                view.setText(M.getFormattedDate(date))
            }
        })
        picker.setDateLimited(true)
        picker.show(supportFragmentManager, "DATE_PICKER")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SelectableEmployeeActivity.ADD_EMPLOYEE && resultCode == Activity.RESULT_OK) {
            // A result without the list returns early and keeps the earlier picks; otherwise the
            // new picks replace the old ones.
            val list = data?.getParcelableArrayListExtra<EmployeeModel>("data") ?: return
            selected.clear()
            selected.addAll(list)
            binding.employeeName.setText(selected.joinToString(", ") { it.name ?: "" })
        }
    }

    private fun submit() {
        // A fixed employee wins; otherwise the picked ids are comma-joined with null ids dropped.
        val employeeIds = if (!TextUtils.isEmpty(userId)) userId!! else selected.mapNotNull { it.id }.joinToString(",")
        val fromDate = binding.fromDate.tag?.toString() ?: ""
        val toDate = binding.toDate.tag?.toString() ?: ""
        // Each non-blank line of the details becomes one object: "Visit shop\n\n Call " gives
        // [{"task_details":"Visit shop"},{"task_details":"Call"}], and only blank text leaves the
        // array empty.
        val tasks = JSONArray()
        binding.taskDetails.text.toString().lines().map { it.trim() }.filter { it.isNotEmpty() }
            .forEach { tasks.put(JSONObject().put("task_details", it)) }
        // In the admin-list mode no employee is required.
        val unassigned = ACTION_ADMIN_ADD_TASK == action

        when {
            // The checks run in this order and only the first failure is shown; the date check
            // compares the tag strings character by character.
            employeeIds.isEmpty() && !unassigned -> toast(R.string.add_task_no_employee)
            fromDate.isEmpty() || toDate.isEmpty() -> toast(R.string.add_task_no_dates)
            toDate < fromDate -> toast(R.string.add_task_bad_dates)
            tasks.length() == 0 -> toast(R.string.add_task_no_details)
            else -> {
                val prefs = SessionPrefs.getInstance()
                // Only a sub-admin sends his own id; an admin sends an empty string.
                val subAdminId = if (prefs.isSubAdmin) prefs.userId ?: "" else ""
                // The insert call falls back to the signed-in user's id when nobody was picked; in
                // both calls the task array goes as its JSON text.
                val call = if (unassigned) APIService.getEmployeeApi().insertAdminUnassignedTask(
                    if (employeeIds.isEmpty()) prefs.userId ?: "" else employeeIds, "dsr_software_task",
                    prefs.adminId, fromDate, toDate, tasks.toString(), M.getUserType(), subAdminId)
                else APIService.getEmployeeApi().postTask(prefs.adminId, employeeIds, fromDate, toDate,
                    tasks.toString(), M.getUserType(), subAdminId)
                binding.progressBar.visibility = View.VISIBLE
                // Disabled until the response or the error callback turns it back on, so one tap
                // sends one task.
                binding.submit.isEnabled = false
                disposable.add(call.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        binding.progressBar.visibility = View.GONE
                        binding.submit.isEnabled = true
                        Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                        // Only success closes the screen; a failure leaves the typed form in
                        // place.
                        if ("1" == it.success) {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }, {
                        binding.progressBar.visibility = View.GONE
                        binding.submit.isEnabled = true
                        Log.e(TAG, "submit: ", it)
                        if (it is IOException) toast(R.string.no_internet)
                        else Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
                    }))
            }
        }
    }

    private fun toast(message: Int) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.clear()
    }
}
