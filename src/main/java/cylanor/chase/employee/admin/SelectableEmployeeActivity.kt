/*
 * Shows a list of employees, either read-only or for picking, and returns the picks to the calling
 * activity. The companion start packs the list, title, pre-selected items, location id and action
 * into an intent and launches it for a result, and onCreate reads them back. When the action
 * equals "view" in any letter case, the passed list feeds a plain adapter and no done menu
 * appears. Otherwise the view model loads pages into a selectable adapter, and Done returns its
 * selection as "data". Typed search text re-queries after a 600 ms delay and submitted text
 * re-queries at once; onDestroy cancels pending delayed searches.
 */
package cylanor.chase.employee.admin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_selectable_employee.*
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.SelectableEmployeeAdapter
import cylanor.chase.employee.adpaters.SelectedEmployeeAdapter
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.viewmodels.EmployeeSpinnerViewModel
import cylanor.chase.employee.widgets.MaterialSearchView

class SelectableEmployeeActivity : AppCompatActivity(), MaterialSearchView.OnQueryTextListener {

    /**
     * Employees from the "data" extra, shown only in view mode; null when the caller passed none.
     */
    private var list: ArrayList<EmployeeModel>? = null
    private var action: String? = null
    private var locationId: String? = null
    /**
     * Pre-selected employees from the "selected" extra, given to the paging adapter on each list
     * emission.
     */
    private var selected: ArrayList<EmployeeModel>? = null
    private var adapter: SelectableEmployeeAdapter? = null
    private var selectedAdapter: SelectedEmployeeAdapter = SelectedEmployeeAdapter()
    private var employeeSpinnerViewModel: EmployeeSpinnerViewModel? = null

    /**
     * Holds the delayed search subscriptions from onQueryTextChange so that onDestroy can drop any
     * still pending.
     */
    val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The action picks the mode: "view" is read-only, and any other value, null included, is
        // selection mode.
        action = intent.action
        val title = intent.getStringExtra("title")
        locationId = intent.getStringExtra("locationId")
        list = intent.getParcelableArrayListExtra<EmployeeModel>("data")
        selected = intent.getParcelableArrayListExtra<EmployeeModel>("selected")
        setContentView(R.layout.activity_selectable_employee)
        // Pull-to-refresh starts disabled, and only selection mode attaches a listener to it.
        refreshLayout.isEnabled = false
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Uses a fixed title for SHOW_EMPLOYEESS and the "title" extra otherwise; start always
        // sets that extra.
        if (SHOW_EMPLOYEESS == action)
            setTitle("Assigned Employees")
        else
            setTitle(title)
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        recyclerView.setHasFixedSize(true)
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Select-all drives the paging adapter, which is null in view mode, but the checkbox row
        // is hidden in that mode.
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            adapter?.setSelectAll(isChecked)
            if (isChecked) checkBox.text = getString(R.string.select_none)
            else checkBox.text = getString(R.string.select_all)
        }
        if ("view".equals(action, ignoreCase = true)) {
            // A null list shows the empty view and submits an empty list instead.
            list?.let {
                empty?.visibility = View.GONE
                selectedAdapter.submitList(list)
            } ?: apply {
                empty?.visibility = View.VISIBLE
                selectedAdapter.submitList(java.util.ArrayList<EmployeeModel>())
            }
            recyclerView?.adapter = selectedAdapter
            checkboxLayout?.visibility = View.GONE
            refreshLayout.isEnabled = false
        } else {
            checkboxLayout?.visibility = View.VISIBLE
            refreshLayout.setOnRefreshListener {
                getEmployees()
            }
            getEmployees()
            // Creates the view model. The search callbacks call it through a safe call, so they do
            // nothing in view mode, where it stays null.
            employeeListPagination()
        }
        searchHolder.addQueryTextListener(this)
    }

    private fun getEmployees() {
    }


    private fun employeeListPagination() {

        employeeSpinnerViewModel = ViewModelProvider(this).get(EmployeeSpinnerViewModel::class.java)
        // The first load uses an empty query, and onQueryTextSubmit repeats this call with the
        // typed query.
        employeeSpinnerViewModel?.getEmployeesList("", M.getUserType(), SessionPrefs.getInstance().userId)
        adapter = SelectableEmployeeAdapter(
            action
        ) { _, position ->
            Log.d(TAG, "Position $position")
            employeeSpinnerViewModel?.retry()
        }

        employeeSpinnerViewModel?.employeeModel?.observe(this, Observer {
            Log.d(TAG, "onCreate() called with: pagedList = [" + it.size + "]")
            adapter?.submitList(it)
            // With a preselection, the adapter's selection is set to that list on every emission;
            // with none, the adapter's current selection is cleared.
            selected?.apply {
                adapter?.selected = this
            } ?: adapter?.selected?.clear()

        })

        // Every network state change is forwarded to the adapter.
        employeeSpinnerViewModel?.networkState?.observe(this, Observer { networkState ->
            adapter?.setNetworkStateFn(networkState)
            Log.d(TAG, "Network State Change $networkState")

        })
        recyclerView?.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_done -> {
                // The result carries the adapter's selection under "data" and returns the location
                // id received at launch unchanged.
                val bundle = Intent()
                bundle.putExtra("data", adapter?.selected)
                bundle.putExtra("locationId", locationId)
                setResult(Activity.RESULT_OK, bundle)
                finish()

            }
            R.id.action_search -> {
                searchHolder.showSearch()
                return true
            }
        }
        return super.onOptionsItemSelected(item)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The done menu is inflated only outside view mode, so action_done never runs while
        // adapter is null.
        if (!"view".equals(action, ignoreCase = true)) menuInflater.inflate(R.menu.menu_done, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onBackPressed() {
        // Back first closes an open search, and only the next press leaves the screen.
        if (searchHolder != null && searchHolder!!.isVisible) searchHolder?.hideSearch() else super.onBackPressed()
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        Log.d(TAG, query)
        employeeSpinnerViewModel?.getEmployeesList(query, M.getUserType(), SessionPrefs.getInstance().userId)
        return true
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // Each change schedules its own search 600 ms later on the main thread, using the text
        // from that change; earlier scheduled searches are not cancelled.
        Log.d(TAG, newText)
        // Search after a short delay on the main thread
        disposable.add(
            Observable.just(true).delay(600, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    employeeSpinnerViewModel?.searchEmployee(newText)
                }
        )
        return true
    }

    companion object {
        /**
         * Request code that start passes to startActivityForResult.
         */
        const val ADD_EMPLOYEE = 307

        private const val TAG = "SelectableEmployeeActiv"

        val SHOW_EMPLOYEESS = "show_employees_assigned to_branch"


        /**
         * Launches the screen for a result from the given activity; locationId defaults to null.
         */
        fun start(
            context: Activity,
            list: ArrayList<EmployeeModel>?,
            action: String?,
            title: String,
            selected: ArrayList<EmployeeModel>?,
            locationId: String? = null
        ) {
            val intent = Intent(context, SelectableEmployeeActivity::class.java)
            intent.putExtra("data", list)
            intent.putExtra("title", title)
            intent.putExtra("selected", selected)
            intent.putExtra("locationId", locationId)
            intent.action = action
            context.startActivityForResult(intent, ADD_EMPLOYEE)

        }
    }

}
