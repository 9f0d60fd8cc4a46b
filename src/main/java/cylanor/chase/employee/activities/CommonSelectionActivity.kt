/*
 * Reads the type and parent id extras and passes them, with the column that links a row to its
 * parent, to the view model's geList. The view model's paged list and network state feed the
 * adapter. The adapter's retry callback calls viewModel.retry. Every change in the search box goes
 * to searchEmployee, so the list refilters as the user types.
 */
package cylanor.chase.employee.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.activity_common_selection.*
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.CommonSelectionAdapter
import cylanor.chase.employee.utils.Constants
import cylanor.chase.employee.utils.MyTextWatcher
import cylanor.chase.employee.viewmodels.CommonSelectionViewModel

/**
 * Searchable, paged list of countries, states, districts or villages (get_list_by_table). Tapping
 * a row returns it as the SelectionModel extra "data" to the caller's onActivityResult, request
 * code REQUEST_CODE.
 */
class CommonSelectionActivity : BaseActivity() {

    companion object {
        /**
         * Callers match this code in onActivityResult to pick out the selected row.
         */
        const val REQUEST_CODE = 3
        private const val EXTRA_TYPE = "type"
        private const val EXTRA_PARENT_ID = "parentId"

        /**
         * type is Constants.COUNTRY, STATE, DISTRICT or VILLAGE; parentId is the id of the country,
         * state or district whose rows are listed (null lists all rows of the type).
         */
        fun start(activity: Activity, type: String, parentId: String?) {
            val intent = Intent(activity, CommonSelectionActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            intent.putExtra(EXTRA_PARENT_ID, parentId)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    private lateinit var viewModel: CommonSelectionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_selection)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val type = intent.getStringExtra(EXTRA_TYPE)
        // Only the first character is raised, so "village" gives "Select Village". A missing type
        // leaves just "Select ".
        title = "Select " + type?.replaceFirstChar { it.uppercase() }.orEmpty()

        viewModel = ViewModelProvider(this).get(CommonSelectionViewModel::class.java)
        val adapter = CommonSelectionAdapter { _, _ -> viewModel.retry() }
        selectionList.layoutManager = LinearLayoutManager(this)
        selectionList.adapter = adapter

        // For a country, parentColumn gives "", and there is no parent to filter by.
        viewModel.geList(null, type, parentColumn(type), intent.getStringExtra(EXTRA_PARENT_ID))
        // The LiveData are read after geList. The safe calls skip observing when the view model
        // holds none.
        viewModel.employeeModel?.observe(this, Observer { adapter.submitList(it) })
        viewModel.networkState?.observe(this, Observer { adapter.setNetworkStateFn(it) })

        searchText.addTextChangedListener(object : MyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, including clearing the box, which passes "".
                viewModel.searchEmployee(s?.toString())
            }
        })
    }

    /** The column of a row of type that holds its parent's id; countries have none. */
    private fun parentColumn(type: String?): String {
        // Example: a state row links to its country through country_id, so a STATE list filters on
        // country_id equal to parentId.
        return when (type) {
            Constants.STATE -> "country_id"
            Constants.DISTRICT -> "state_id"
            Constants.VILLAGE -> "district_id"
            else -> ""
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow behaves like back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
