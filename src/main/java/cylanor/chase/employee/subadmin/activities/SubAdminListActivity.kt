/*
 * Shows the sub-admin list held by SubAdminListVM and drives its searches. The search text is kept
 * in lastQuery, so pull-to-refresh, a submitted search and the delayed type-ahead all reload with
 * the current query. An adapter observer toggles the empty view whenever the VM's adapter reports
 * a full data change. Back closes the search box before it leaves the screen.
 */
package cylanor.chase.employee.subadmin.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.BaseActivity
import cylanor.chase.employee.databinding.ActivitySubAdminListBinding
import cylanor.chase.employee.subadmin.vm.SubAdminListVM
import cylanor.chase.employee.widgets.MaterialSearchView

/**
 * The admin's sub-admins: search, add (fab), and per row call, edit, delete and open the
 * sub-admin's dashboard. The list and its requests live in SubAdminListVM.
 */
class SubAdminListActivity : BaseActivity(), MaterialSearchView.OnQueryTextListener {

    private lateinit var binding: ActivitySubAdminListBinding
    private lateinit var subAdminListVM: SubAdminListVM
    /**
     * The current search text; it is null until the user types or submits, and refresh then loads
     * with an empty query.
     */
    private var lastQuery: String? = null
    /**
     * Holds the delayed type-ahead checks; it is cleared in onDestroy so none of them fires after
     * the screen is gone.
     */
    private val disposable = CompositeDisposable()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SubAdminListActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sub_admin_list)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.as_sub_admins)
        subAdminListVM = SubAdminListVM(this, binding.recyclerview, binding.fab, binding.mainContent)
        binding.vm = subAdminListVM
        binding.refreshEmployeesList.setOnRefreshListener { subAdminListVM.getSubAdminList(lastQuery ?: "") }
        binding.searchHolder.addQueryTextListener(this)
        // The observer is registered only if SubAdminListVM has already set an adapter. onChanged
        // fires on notifyDataSetChanged, so the empty view changes only after a full reload, and
        // shows when that reload has zero rows.
        binding.recyclerview.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                binding.empty.visibility = if (binding.recyclerview.adapter?.itemCount == 0) View.VISIBLE else View.GONE
            }
        })
    }

    override fun onResume() {
        super.onResume()
        subAdminListVM.onResume()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search_export, menu)
        // The shared search menu carries an export action, which this screen hides.
        menu.findItem(R.id.action_export)?.isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_search -> binding.searchHolder.showSearch()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Back first closes an open search box; only a second press leaves the screen.
        if (binding.searchHolder.isVisible) binding.searchHolder.hideSearch() else super.onBackPressed()
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // The query is stored first so that pull-to-refresh repeats the submitted search.
        lastQuery = query
        subAdminListVM.getSubAdminList(query)
        return true
    }

    /**
     * Searches once the text has stayed the same for 600 ms.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        // Each keystroke updates lastQuery and schedules its own delayed check. Typing "ab" then
        // "abc" within 600 ms makes the "ab" check find lastQuery equal to "abc" and skip, so only
        // "abc" is searched.
        lastQuery = newText
        disposable.add(
            Observable.just(newText).delay(600, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe { if (it == lastQuery) subAdminListVM.getSubAdminList(it) }
        )
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.clear()
        subAdminListVM.onDestroy()
    }
}
