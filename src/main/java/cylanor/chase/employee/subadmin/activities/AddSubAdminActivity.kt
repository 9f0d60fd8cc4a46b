/*
 * Builds the add/edit sub-admin screen. It binds AddSubAdminVM to the layout and passes it the
 * sub-admin parcelled under "data", which is null when adding. The chosen employees come either
 * from the server, for an edited sub-admin, or from the result of SelectableEmployeeActivity. Both
 * routes go through setSelected, which hands the VM the list together with its ids joined by
 * commas.
 */
package cylanor.chase.employee.subadmin.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.BaseActivity
import cylanor.chase.employee.admin.SelectableEmployeeActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.databinding.ActivityAddSubAdminBinding
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.models.subadmin.Sub_employee_list
import cylanor.chase.employee.subadmin.vm.AddSubAdminVM

/**
 * Adds a sub-admin, or edits one when started with startEdit. The form and its requests live in
 * AddSubAdminVM; this screen hands it the employees picked in SelectableEmployeeActivity.
 */
class AddSubAdminActivity : BaseActivity() {

    private lateinit var binding: ActivityAddSubAdminBinding
    private lateinit var addSubAdminVM: AddSubAdminVM
    /**
     * Owns the assigned-employees request; it is cleared in onDestroy so a late reply cannot reach
     * the finished screen.
     */
    private val disposable = CompositeDisposable()

    companion object {
        private const val TAG = "AddSubAdminActivity"

        fun start(context: Context) {
            context.startActivity(Intent(context, AddSubAdminActivity::class.java))
        }

        fun startEdit(context: Context, subAdmin: Sub_employee_list) {
            val intent = Intent(context, AddSubAdminActivity::class.java)
            // The sub-admin travels as a Parcelable under "data", the same key that onCreate reads
            // back.
            intent.putExtra("data", subAdmin)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_sub_admin)
        title = getString(R.string.db_add_sub_admin)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Null when the screen is started through start(), which puts it in add mode.
        val subAdmin = intent.getParcelableExtra<Sub_employee_list>("data")
        // The VM must exist before binding.addEmp is set and before loadAssignedEmployees can feed
        // it.
        addSubAdminVM = AddSubAdminVM(this, binding.root, subAdmin, binding.confirmLayoutt, binding.assigns)
        binding.addEmp = addSubAdminVM
        // Only a sub-admin with an id loads its assigned employees; add mode, or an id of null,
        // skips the request.
        subAdmin?.id?.let { loadAssignedEmployees(it) }
    }

    /**
     * An edited sub-admin starts with the employees already assigned to it.
     */
    private fun loadAssignedEmployees(subAdminId: String) {
        disposable.add(APIService.getEmployeeApi().getSubAdminEmployees(subAdminId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null response or list counts as empty, and an empty result leaves the VM's
                // selection untouched.
                val list = ArrayList(it?.employeeModel ?: ArrayList())
                if (list.isNotEmpty()) setSelected(list)
            }, { Log.e(TAG, "getSubAdminEmployees", it) }))
    }

    private fun setSelected(list: ArrayList<EmployeeModel>) {
        // Each employee's id is joined with commas, e.g. ids 4 and 9 give "4,9". A null id becomes
        // an empty entry, so 4, null, 9 gives "4,,9".
        addSubAdminVM.setSelected(list, list.joinToString(",") { it.id ?: "" })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the employee picker counts; a missing extra passes an empty list
        // and an empty id string to the VM.
        if (requestCode == SelectableEmployeeActivity.ADD_EMPLOYEE && resultCode == Activity.RESULT_OK) {
            setSelected(data?.getParcelableArrayListExtra<EmployeeModel>("data") ?: ArrayList())
        }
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
