/*
 * Shows a paged list of leads, either the signed-in user's own or those of a user id passed in the
 * launching intent, and lets the user filter, search, call or reassign them. onCreate asks
 * LeadViewModel for leads, connects its paged list and network state to the RecyclerView adapter,
 * and loads the colleague list used by the reassign dialog. Filter menu items and search text both
 * update the shared filter and query fields, then call search(), which forwards them to the view
 * model after 600 ms. Reassigning takes two steps: the adapter's reassign callback stores
 * selectedLeadId and opens the dialog, and the colleague picked there triggers reassignTask. Every
 * Rx subscription goes into one CompositeDisposable, which is cleared in onDestroy.
 */
package cylanor.chase.employee.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvezo.core.utils.LPLUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.mirozo.searchdialog.SearchDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_leads.*
import cylanor.chase.employee.R
import cylanor.chase.employee.adapters.LeadsAdapter
import cylanor.chase.employee.admin.LeadStatusActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.repository.Status
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.makeCall
import cylanor.chase.employee.utils.show
import cylanor.chase.employee.viewmodels.LeadViewModel
import cylanor.chase.employee.widgets.MaterialSearchView

class LeadsActivity : AppCompatActivity(), MaterialSearchView.OnQueryTextListener {
    private var adp: LeadsAdapter? = null
    private lateinit var noticeViewModel: LeadViewModel
    /**
     * Latest search text. It stays null until the search view reports text, and search() reads it
     * when the delay ends.
     */
    private var query: String? = null
    private lateinit var rxPermissions: RxPermissions
    /**
     * Read from the "userId" extra. When it is null or empty, getData falls back to the session
     * user.
     */
    private var userId: String? = null
    /**
     * Position of the chosen filter inside the filter submenu. It starts at 0, which is the
     * position the "all" item sets.
     */
    private var menuIndex: Int = 0
    /**
     * Kept from onCreateOptionsMenu so that action_filter can re-check the remembered submenu
     * item.
     */
    private var menu: Menu? = null
    /**
     * Stays null until a filter menu item is chosen. The "all" item sets it to an empty string.
     */
    private var filter: String? = null
    /**
     * Built only after the employee list loads successfully. Until then, a reassign tap calls
     * showDialog on null and nothing opens.
     */
    private var employeeSpinner: SearchDialog<EmployeeModel>? = null
    /**
     * Set by the adapter's reassign callback before the dialog opens, and read by reassignTask
     * when a colleague is picked.
     */
    private var selectedLeadId: String? = null
    private val disposable: CompositeDisposable = CompositeDisposable()

    companion object {
        const val TAG = "GetDRActivity"
        // Puts userId under the same "userId" key that onCreate reads back. A null value leads to
        // the session user's own leads.
        fun start(context: Context, userId: String?) {
            val starter = Intent(context, LeadsActivity::class.java)
            starter.putExtra("userId", userId)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before getData runs further down, because getData depends on it.
        userId = intent.getStringExtra("userId")
        setContentView(R.layout.activity_leads)

        setSupportActionBar(toolbar)
        rxPermissions = RxPermissions(this)

        drRV.layoutManager = LinearLayoutManager(this)
        drRV.setHasFixedSize(true)

        noticeViewModel = ViewModelProvider(this).get(LeadViewModel::class.java)
        searchHolder.addQueryTextListener(this)
        // getLeads is requested before the nticeList and networkState observers below are
        // attached.
        getData()

        // On retry, the adapter asks the view model to retry the failed load. On reassign, it
        // remembers the lead id so reassignTask can send it once a colleague is chosen.
        adp = LeadsAdapter(onRetryClick = { _, i ->
            Log.d(TAG, "Position $i")
            noticeViewModel.retry()
        }, onVisit = { _, lead_id ->

        }, onNotVisit = { _, lead_id ->

        }, onReassign = {
            selectedLeadId = it
            employeeSpinner?.showDialog()
        }, onCall = {
            disposable.add(rxPermissions
                    .request(Manifest.permission.CALL_PHONE)
                    .subscribe({ granted ->
                        makeCall(this, it)
                    }, {

                    }))
        })
        // Each paged list the view model emits replaces the adapter's contents.
        noticeViewModel.nticeList?.observe(this, Observer { pagedList ->
            Log.d("NoticeBoardActivity", "onCreate() called with: pagedList = [${pagedList.size}]")
            adp?.submitList(pagedList)
        })

        // Each network state goes to the adapter and also drives the progress bar and the
        // empty-state text.
        noticeViewModel.networkState?.observe(this, Observer { state ->
            adp?.setNetworkStateFn(state)
            when (state.status) {
                Status.RUNNING -> {
                    findViewById<ProgressBar>(R.id.pbNotices).show()
                    findViewById<TextView>(R.id.noDataText).text = "Please Wait..."

                }
                // SUCCESS and COMPLETED hide the empty view. FAILED leaves it visible and changes
                // its text to "No Record Found."
                Status.SUCCESS -> {
                    findViewById<ProgressBar>(R.id.pbNotices).hide()
                    findViewById<View>(R.id.empty).hide()

                }
                Status.FAILED -> {
                    findViewById<ProgressBar>(R.id.pbNotices).hide()
                    findViewById<TextView>(R.id.noDataText).text = "No Record Found."

                }
                Status.COMPLETED -> {
                    findViewById<ProgressBar>(R.id.pbNotices).hide()
                    findViewById<View>(R.id.empty).hide()
                }
                else -> findViewById<ProgressBar>(R.id.pbNotices).hide()
            }
            Log.d(TAG, "Network State Change " + state)
        })

        // Attached after the observers are set up. The observers reach the adapter only through
        // adp?.
        drRV.adapter = adp

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "Leads"

        getEmployeeList()
    }

    /**
     * Picks whose leads to load. Launched with userId "42", it sends id "42" with userType
     * "employees". Launched without one, it sends the session user id with M.getUserType(). The
     * type is always an empty string.
     */
    private fun getData() {
        val id: String?
        val userType: String?
        if (TextUtils.isEmpty(userId)) {
            id = SessionPrefs.instance.userId
            userType = M.getUserType()
        } else {
            id = userId
            userType = "employees"
        }
        noticeViewModel.getLeads(type = "", userId = id, userType = userType)
    }

    override fun onResume() {
        super.onResume()
        // Invalidates the list on every resume, including the first, so leads reload after
        // returning from screens such as LeadStatusActivity.
        noticeViewModel.invalidate()
    }

    /**
     * Asks for the employee list under the session admin id with role "admin". Only a success
     * value of "1", compared case-insensitively, together with a non-null employeeModel leads to
     * the reassign dialog.
     */
    private fun getEmployeeList() {
        disposable.add(APIService.getEmployeeApi()
                .employeeListApi(SessionPrefs.instance.adminId, "admin", "", null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != null) {
                        if ("1".equals(it.success, ignoreCase = true)) {
                            if (it.employeeModel != null) {
                                // everyone except the signed-in user
                                val list = it.employeeModel!!.filter {
                                    it.id != SessionPrefs.instance.userId
                                }
                                // Picking a colleague passes that colleague's id to reassignTask.
                                // The list is copied into a new ArrayList for the dialog.
                                employeeSpinner = SearchDialog(
                                        this@LeadsActivity,
                                        ArrayList(list),
                                        "Select Colleague",
                                        info = {
                                            reassignTask(it.id)
                                        })
                            } else {
                                Log.d(TAG, "employeeModel is null")
                            }
                        } else {
                            Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                        }
                    } else {
                        SnackBarUtils.show(root, "Unexpected error occurred")
                    }
                }) {
                    // An IOException is shown as the no-internet message. Any other error shows
                    // its localized message.
                    if (it is IOException) {
                        SnackBarUtils.show(root, R.string.no_internet)
                    } else {
                        SnackBarUtils.show(root, it.localizedMessage)
                    }
                })
    }

    /**
     * Sends selectedLeadId, the chosen employee id and a fixed task type string. The progress
     * dialog is hidden on both the success and error paths before any message appears.
     */
    fun reassignTask(employeeId: String?) {
        val dialog = LPLUtils.showProgress(this)
        disposable.add(APIService.getEmployeeApi()
                .reassignTask(
                        selectedLeadId,
                        employeeId,
                        "dsr_software_task"
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    LPLUtils.hideProgress(dialog)

                    if (it != null) {
                        if (it.success.equals("1", ignoreCase = true)) {
                            Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                            // After a successful reassignment, the list is invalidated so the
                            // reassigned lead shows its new state.
                            noticeViewModel.invalidate()
                        } else {
                            Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this, "An error occurred.", Toast.LENGTH_SHORT).show()
                    }
                }) {
                    LPLUtils.hideProgress(dialog)
                    Log.e(TAG, "update rating of task: ", it)
                    if (it is IOException) {
                        Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes pending API calls and delayed searches, so their callbacks do not run against a
        // destroyed activity.
        disposable.clear()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_leads_list, menu)
        this.menu = menu
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_filter -> {
                if (menuIndex != -1) {
                    // Re-checks the item at menuIndex in the submenu of the third top-level menu
                    // item, so the last chosen filter appears checked when the submenu opens.
                    menu?.getItem(2)?.subMenu?.getItem(menuIndex)?.isChecked = true
                }
                return true
            }

            // Each filter item stores its submenu position and filter string, then searches with
            // the current query. For example, Visited sets index 2 and the filter "visited".
            R.id.all -> {
                menuIndex = 0
                filter = ""
                search()
                return true
            }

            R.id.pending -> {
                menuIndex = 1
                filter = "pending"
                search()
                return true
            }

            R.id.visited -> {
                menuIndex = 2
                filter = "visited"
                search()
                return true
            }

            R.id.not_visited -> {
                menuIndex = 3
                filter = "not_visited"
                search()
                return true
            }
            // Unlike the filter items, search and status fall through to
            // super.onOptionsItemSelected after acting.
            R.id.action_search -> {
                searchHolder.showSearch()
            }

            R.id.action_status -> {
                LeadStatusActivity.start(this, userId)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // While the search view is open, Back only closes it. A second press leaves the activity.
        if (searchHolder != null && searchHolder.isVisible) {
            searchHolder?.hideSearch()
        } else {
            super.onBackPressed()
        }

    }

    /**
     * Submitting and typing both store the text and schedule a search.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        this.query = query
        search()
        return true
    }

    override fun onQueryTextChange(newText: String): Boolean {

        this.query = newText
        search()
        return true
    }

    /**
     * Each call schedules its own 600 ms timer, and earlier timers are not cancelled. Typing "abc"
     * quickly schedules three searches, and each reads query and filter when it fires, so all
     * three use "abc".
     */
    private fun search() {

        // short delay before querying the view model
        disposable.add(Observable.just(true)
                .delay(600, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    noticeViewModel.search(query = query, filter = filter)

                })
    }
}
