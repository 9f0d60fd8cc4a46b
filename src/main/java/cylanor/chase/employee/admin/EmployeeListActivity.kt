/*
 * Shows a paged, searchable employee list, either for the signed-in user or, when a sub-admin id
 * is passed, for that sub-admin. EmployeeSpinnerViewModel owns the paging. onCreate asks it for
 * the first list, then follows its employeeModel LiveData into EmployeeListAdapter and its
 * networkState into the adapter, progress bar, refresh spinner and empty view. Refresh, deletion,
 * returning to the screen and search all go back through the view model (invalidate,
 * searchEmployee), so the same observers keep feeding the adapter. The empty view depends on two
 * inputs, the last failure and the adapter's row count, and showEmpty runs again whenever either
 * changes.
 */
package cylanor.chase.employee.admin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.BaseActivity
import cylanor.chase.employee.admin.vm.EmployeeListActivityVM
import cylanor.chase.employee.callback.DeleteEmployee
import cylanor.chase.employee.databinding.ActivityEmployeeListBinding
import cylanor.chase.employee.repository.Status
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.viewmodels.EmployeeSpinnerViewModel
import cylanor.chase.employee.widgets.MaterialSearchView

/**
 * The admin's (or sub-admin's) paged employee list. Opened from an admin's view of a sub-admin's
 * dashboard, it lists that sub-admin's employees.
 */
class EmployeeListActivity : BaseActivity(), DeleteEmployee, MaterialSearchView.OnQueryTextListener {

    private lateinit var binding: ActivityEmployeeListBinding
    private var listVM: EmployeeListActivityVM? = null
    private var employeeSpinnerViewModel: EmployeeSpinnerViewModel? = null
    private var adapter: EmployeeListAdapter? = null
    /**
     * The intent's action, passed on to the list view model and the adapter.
     */
    private var action: String? = null
    /**
     * Null or empty means the list is the signed-in user's own.
     */
    private var subAdminId: String? = null
    /**
     * The latest search text; a delayed search runs only if it still equals this.
     */
    private var lastQuery: String? = null
    /**
     * True while the last network state was FAILED; together with zero rows it shows the empty
     * view.
     */
    private var failed = false
    /**
     * Holds the employee-count subscription and the delayed searches; cleared in onDestroy.
     */
    private val disposable = CompositeDisposable()

    companion object {
        private const val TAG = "EmployeeListActivity"

        /**
         * action is the dashboard's action (AdminDashboardActivity.ACTION_SUBADMIN when the admin
         * looks at a sub-admin's dashboard) and is handed on to the employee rows.
         */
        fun start(context: Context, action: String?, subAdminId: String?) {
            val intent = Intent(context, EmployeeListActivity::class.java)
            intent.action = action
            intent.putExtra("subAdminId", subAdminId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        action = intent.action
        subAdminId = intent.getStringExtra("subAdminId")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_employee_list)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.db_employees)

        listVM = EmployeeListActivityVM(this, binding.mainContent, binding.recyclerview, binding.fab, action)
        binding.listvm = listVM

        // The list counts every employee added; the limit beside it is the plan's.
        disposable.add(EventBus.getInstance().observeEmployeesCount
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { listVM?.totalEmployeeCount?.set(it) })

        // Obtained through ViewModelProvider scoped to this activity, so the view model and its
        // loaded pages outlive a configuration change.
        employeeSpinnerViewModel = ViewModelProvider(this).get(EmployeeSpinnerViewModel::class.java)
        // A sub-admin's list, as the admin sees it, is asked for under the sub-admin's id.
        if (TextUtils.isEmpty(subAdminId)) {
            employeeSpinnerViewModel?.getEmployeesList("", M.getUserType(), SessionPrefs.getInstance().userId)
        } else {
            employeeSpinnerViewModel?.getEmployeesList("", AdminDashboardActivity.ACTION_SUBADMIN, subAdminId)
        }
        // The lambda is the adapter's retry action, which asks the view model to retry the failed
        // load.
        adapter = EmployeeListAdapter(this, action) { _, _ -> employeeSpinnerViewModel?.retry() }
        listVM?.employeeListAdapter = adapter
        binding.recyclerview.adapter = adapter

        // Each new PagedList, after an invalidate or a search, replaces the adapter's list.
        employeeSpinnerViewModel?.employeeModel?.observe(this, Observer {
            adapter?.submitList(it)
        })
        employeeSpinnerViewModel?.networkState?.observe(this, Observer { networkState ->
            Log.d(TAG, "Network State Change $networkState")
            adapter?.setNetworkStateFn(networkState)
            binding.refreshEmployeesList.isRefreshing = false
            // The progress bar only covers a load with no rows yet; a RUNNING state while rows are
            // shown, such as the next page loading, keeps it hidden.
            binding.pbEmpList.visibility = if (networkState.status == Status.RUNNING && adapter?.itemCount == 0) View.VISIBLE else View.GONE
            // The first page failing (the server answers "No record found" for none) leaves the
            // list empty.
            failed = networkState.status == Status.FAILED
            // Runs on every state so the empty view also clears when a later load starts or
            // succeeds.
            showEmpty()
        })
        // The rows of the last list may still be on screen when the failure arrives.
        adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = showEmpty()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = showEmpty()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = showEmpty()
        })

        // Invalidating makes the view model load again from the first page; the networkState
        // observer then stops the spinner.
        binding.refreshEmployeesList.setOnRefreshListener { employeeSpinnerViewModel?.invalidate() }
        binding.searchHolder.addQueryTextListener(this)
    }

    private fun showEmpty() {
        binding.empty.visibility = if (failed && adapter?.itemCount == 0) View.VISIBLE else View.GONE
    }

    /**
     * onRestart is not called on the first start, so the list requested in onCreate is not loaded
     * twice.
     */
    override fun onRestart() {
        super.onRestart()
        // Back from adding or editing an employee
        employeeSpinnerViewModel?.invalidate()
    }

    /**
     * Called through DeleteEmployee after an employee is deleted, so the reloaded list drops the
     * row.
     */
    override fun onDelete() {
        employeeSpinnerViewModel?.invalidate()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search_export, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_search -> binding.searchHolder.showSearch()
            R.id.action_export -> listVM?.export()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Back closes an open search bar first and leaves the screen only when the bar is hidden.
        if (binding.searchHolder.isVisible) binding.searchHolder.hideSearch() else super.onBackPressed()
    }

    /**
     * A submitted query searches at once, without the typing delay.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        employeeSpinnerViewModel?.searchEmployee(query)
        return true
    }

    /**
     * Searches once the text has stayed the same for 600 ms.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        // Example: typing "a" then "ab" within 600 ms leaves lastQuery as "ab", so the delayed "a"
        // is skipped and only "ab" is searched.
        lastQuery = newText
        disposable.add(
            Observable.just(newText).delay(600, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it == lastQuery) employeeSpinnerViewModel?.searchEmployee(it)
                }
        )
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.clear()
    }
}
