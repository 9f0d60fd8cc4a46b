/*
 * Lists service calls a page at a time. onCreate works out whose calls to fetch from the launch
 * intent and the session role, then asks ServicesViewModel for them and observes its paged list
 * and network state. Each new PagedList replaces the old one, and a weak callback on it copies the
 * loaded, non-null rows into ServiceAdapter through refresh whenever pages change. Scrolling to
 * the bottom asks for the next page with loadAround. Every resume after the first invalidates the
 * view model, so the list reloads.
 */
package cylanor.chase.employee.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.activity_service_list.*
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.ServiceAdapter
import cylanor.chase.employee.models.ServiceModel
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.repository.Status
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.viewmodels.ServicesViewModel

/**
 * Service calls, paged through ServicesViewModel: an employee's open calls, one employee's calls
 * of a day from the history, or all calls of an admin or sub-admin (or of the employee the admin
 * chose). Rows open ServiceTeamActivity through ServiceAdapter.
 */
class ServiceListActivity : BaseActivity() {
    private lateinit var viewModel: ServicesViewModel
    private lateinit var adapter: ServiceAdapter
    /**
     * The list being observed now. The scroll listener and refresh read it, and it stays null
     * until the view model first emits.
     */
    private var pagedList: PagedList<ServiceModel>? = null
    /**
     * Any change to the paged list rebuilds the whole adapter list. The callback is kept in a
     * field so the same instance can be removed from an old list and added weakly to the new one.
     */
    private val pageCallback = object : PagedList.Callback() {
        override fun onChanged(position: Int, count: Int) = refresh()
        override fun onInserted(position: Int, count: Int) = refresh()
        override fun onRemoved(position: Int, count: Int) = refresh()
    }

    companion object {
        /**
         * Marks a launch from the history. The same value also reaches ServiceAdapter and the view
         * model as the action.
         */
        const val ACTION_FROM_HISTORY = "cylanor.my.employee.tracker.activities.ServiceTeamActivity.fromHistoryService"

        /** Screen type that ServiceTeamActivity gives a service call, as opposed to a customer. */
        const val TYPE_SERVICE = "service"

        /**
         * A null model lists the signed-in account's own calls. A model lists the calls of the
         * employee whose id it carries.
         */
        fun startFromHome(context: Context, model: EmployeeModel?) {
            val intent = Intent(context, ServiceListActivity::class.java)
            intent.putExtra("model", model)
            context.startActivity(intent)
        }

        /**
         * created is passed to the view model as the date filter, and id names the employee whose
         * calls are shown.
         */
        fun startToViewFromHistory(context: Context, created: String?, id: String?) {
            val intent = Intent(context, ServiceListActivity::class.java)
            intent.action = ACTION_FROM_HISTORY
            intent.putExtra("created", created)
            intent.putExtra("user_id", id)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_list)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val fromHistory = ACTION_FROM_HISTORY == intent.action
        val model: EmployeeModel? = intent.getParcelableExtra("model")
        val prefs = SessionPrefs.instance
        // A missing or empty employee name falls back to the plain list title.
        title = if (model?.name.isNullOrEmpty()) getString(R.string.service_list_title)
            else getString(R.string.service_list_of, model?.name)

        // Default owner: a sub-admin lists its admin's calls and sends its own id as subAdminId.
        // For example, a sub-admin with userId 12 and adminId 3 sends userId 3 and subAdminId 12.
        // Every other role sends its own id and an empty subAdminId.
        var userId: String? = if (prefs.isSubAdmin) prefs.adminId else prefs.userId
        var subAdminId = if (prefs.isSubAdmin) prefs.userId ?: "" else ""
        // A history launch or a chosen employee overrides that default and clears subAdminId, so
        // only the given user's calls are requested.
        if (fromHistory) {
            userId = intent.getStringExtra("user_id")
            subAdminId = ""
        } else if (model != null) {
            userId = model.id
            subAdminId = ""
        }
        if (prefs.isEmployee) {
            // The list answers the service notifications the employee got.
            prefs.setServiceNotificationCount(0)
        }

        adapter = ServiceAdapter(this, intent.action)
        serviceRV.layoutManager = LinearLayoutManager(this)
        serviceRV.adapter = adapter
        serviceRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Reaching the end asks the paged list for its next page.
                val list = pagedList ?: return
                // canScrollVertically(1) turns false at the bottom, and loadAround on the last
                // index asks for the page after it. An empty list is skipped, since index -1 would
                // be invalid.
                if (list.size > 0 && !recyclerView.canScrollVertically(1)) list.loadAround(list.size - 1)
            }
        })

        // Adding is offered only on the account's own list, and only to admins and to sub-admins
        // with the service permission.
        val canAdd = !fromHistory && model == null &&
                (prefs.isAdmin || (prefs.isSubAdmin && prefs.hasPermissionService()))
        serviceAdd.visibility = if (canAdd) View.VISIBLE else View.GONE
        serviceAdd.setOnClickListener { ServiceTeamActivity.start(this) }

        viewModel = ViewModelProvider(this).get(ServicesViewModel::class.java)
        // The date filter is sent only for history launches. Other launches pass null.
        viewModel.getServicesList(userId, TYPE_SERVICE, subAdminId, if (fromHistory) intent.getStringExtra("created") else null,
            intent.action, null)
        viewModel.serviceModel?.observe(this, Observer { list ->
            pagedList?.removeWeakCallback(pageCallback)
            pagedList = list
            list.addWeakCallback(null, pageCallback)
            refresh()
        })
        viewModel.netwtorkState?.observe(this, Observer { state ->
            serviceProgress.visibility = if (state.status == Status.RUNNING) View.VISIBLE else View.GONE
            // A failure replaces the empty-state text only while nothing is shown. Without a
            // message in the state it shows the no-record string.
            if (state.status == Status.FAILED && adapter.itemCount == 0) {
                serviceEmpty.text = state.msg ?: getString(R.string.service_no_record)
                serviceEmpty.visibility = View.VISIBLE
            }
        })
    }

    private fun refresh() {
        // filterNotNull drops the placeholders of pages not yet loaded. The adapter gets a new
        // ArrayList rather than the paged list itself.
        adapter.updateList(ArrayList(pagedList?.filterNotNull() ?: emptyList()))
        // The empty text stays hidden while the progress bar shows, so it does not flash up during
        // a load.
        serviceEmpty.visibility = if (adapter.itemCount == 0 && serviceProgress.visibility != View.VISIBLE) View.VISIBLE else View.GONE
    }

    /**
     * Stays false until the first onResume, which follows the load started in onCreate.
     */
    private var resumed = false

    override fun onResume() {
        super.onResume()
        // Coming back from a service form reloads the list; the first resume follows the first load.
        if (resumed) viewModel.invalidate()
        resumed = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
