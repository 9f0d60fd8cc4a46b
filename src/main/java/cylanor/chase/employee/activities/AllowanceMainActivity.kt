/*
 * Shows a paged list of allowance records for one employee and lets admins export that list to a
 * downloaded file. onCreate reads the launch extras, then sets the title and the add button by
 * session role, then wires the view model: its paged list feeds the adapter, and its network state
 * drives the progress bar and status text. Each resume and each allowance-delete event invalidates
 * the view model so the list is fetched again. Export asks for storage permission, calls the
 * export API off the main thread, then hands the returned file to DownloadTask. Every Rx
 * subscription goes into one CompositeDisposable that is cleared in onDestroy.
 */
package cylanor.chase.employee.activities

import android.Manifest.permission
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.fenvezo.core.tasks.Response
import com.fenvezo.core.utils.NetworkUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlinx.android.synthetic.main.activity_allowance_main.*
import cylanor.chase.employee.BuildConfig
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.AllowanceAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.repository.Status
import cylanor.chase.employee.tasks.DownloadTask
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.show
import cylanor.chase.employee.viewmodels.AllowancesMainViewmodel

class AllowanceMainActivity : BaseActivity() {

    /**
     * Created in pagination() with the current employeeModel and a retry callback, so it is null
     * until onCreate has run.
     */
    private var allowanceAdapter: AllowanceAdapter? = null

    private var allowancesMainViewmodel: AllowancesMainViewmodel? = null

    /**
     * Read from the "model" extra and may be null. Several steps check it: the title, the add
     * button for a sub-admin, the admin's employee id, and the export guard.
     */
    internal var employeeModel: EmployeeModel? = null
    /**
     * Compared with "notification" in pagination(); the id extra is used only when the action
     * matches.
     */
    internal var action: String? = null
    internal var id: String? = null

    private var rxPermissions: RxPermissions? = null
    private val disposable = CompositeDisposable()

    companion object {
        private val TAG = "AllowanceMainActivity"
        // The model is stored under "model", the same key onCreate reads back. A null model is
        // allowed and means no particular employee was chosen.
        fun start(context: Context, model: EmployeeModel?) {
            val starter = Intent(context, AllowanceMainActivity::class.java)
            starter.putExtra("model", model)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_allowance_main)
        rxPermissions = RxPermissions(this)

        // The cast is to a nullable type, so a missing extra leaves employeeModel null instead of
        // throwing.
        employeeModel = intent.getParcelableExtra("model") as EmployeeModel?
        action = intent.action
        id = intent.getStringExtra("id")

        condiotns()
        pagination()

        // A delete event calls onResume(), which invalidates the view model, so the list reloads
        // the same way as on returning to the screen.
        disposable.add(EventBus.instance.allowanceDeleteObserver.subscribe({
            onResume()
        }, { t ->
            Log.e(TAG, "AllowancesMainVM: ", t)
        }))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The form is started with the same employeeModel, which may be null.
        fab.setOnClickListener {
            // The allowance form depends on which application id this build has
            if (BuildConfig.APPLICATION_ID == "cylanor.my.ichhapurti.tracker") {
                IchhapurtiAllowance.start(this@AllowanceMainActivity, employeeModel)
            } else {
                IcrotoneAllowance.start(this@AllowanceMainActivity, employeeModel)
            }
        }
    }

    /**
     * Sets the title to the first word of the employee's name, for non-employee roles only. For
     * example, "first second" gives "first". A blank name splits to [""], dropLastWhile empties
     * the list, and get(0) throws. The catch swallows that, so the title is left unchanged.
     */
    private fun condiotns() {
        pbAllowance.visibility = View.GONE

        try {
            if (!SessionPrefs.instance.isEmployee()) {
                employeeModel?.let {
                    title = getString(
                        R.string.employee_allowance,
                        it.name?.split(" ".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.get(0)
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The add button is never shown to an admin. A sub-admin sees it only with no employee
        // passed in, which is their own list. Employees and any other role always see it.
        if (SessionPrefs.instance.isAdmin()) {
            fab.hide()
        } else if (SessionPrefs.instance.isSubAdmin()) {
            if (employeeModel == null)
                fab.show()
            else
                fab.hide()
        } else {
            fab.show()
        }
    }

    private fun pagination() {
        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.setHasFixedSize(true)

        allowancesMainViewmodel = ViewModelProvider(this).get(AllowancesMainViewmodel::class.java)

        // A notification intent wins over the session role, so the id from the intent is used even
        // for an employee. Admin and sub-admin both view the employee passed in, a sub-admin with
        // none views their own, and any other role gets an empty id.
        val empId =
            when {
                "notification".equals(action, ignoreCase = true) -> {
                    id
                }
                SessionPrefs.instance.isEmployee() -> {
                    SessionPrefs.instance.userId
                }
                SessionPrefs.instance.isAdmin() -> {
                    employeeModel?.id
                }
                SessionPrefs.instance.isSubAdmin() -> {
                    employeeModel?.id ?: SessionPrefs.instance.userId
                }
                else -> {
                    ""
                }
            }

        // A null or empty id skips the load and the list stays empty. This happens, for example,
        // to an admin opened without a model, or a notification intent that has no id extra.
        if (!TextUtils.isEmpty(empId)) {
            allowancesMainViewmodel?.getAllowanceList(empId)
        }

        // The item callback ignores the view and only logs the position before retrying. It is
        // meant for retrying a failed page load from the adapter's network-state row.
        allowanceAdapter = AllowanceAdapter(this, employeeModel) { view, position ->
            Log.d(TAG, "Position $position")
            allowancesMainViewmodel?.retry()
        }

        // Each new paged list replaces the adapter's list through submitList, which is also how
        // invalidate() results arrive.
        allowancesMainViewmodel?.allowanceModel?.observe(this, Observer {
            Log.d(TAG, "onCreate() called with: pagedList = [${it.size}]")
            allowanceAdapter?.submitList(it)
        })

        // The adapter gets every state before the views react. Only SUCCESS and COMPLETED hide the
        // empty view. RUNNING and FAILED change only noDataText, and this code does not change its
        // visibility.
        allowancesMainViewmodel?.networkState?.observe(this, Observer { networkState ->
            allowanceAdapter?.setNetworkStateFn(networkState)
            when (networkState.status) {
                Status.RUNNING -> {
                    pbAllowance.show()
                    noDataText.text = "Please Wait..."
                }
                Status.SUCCESS -> {
                    pbAllowance.hide()
                    empty.hide()
                }
                Status.COMPLETED -> {
                    pbAllowance.hide()
                    empty.hide()
                }
                Status.FAILED -> {
                    pbAllowance.hide()
                    noDataText.text = "No Record Found."
                }
                else -> {
                    pbAllowance.hide()
                }
            }
            Log.d(TAG, "Network State Change $networkState")
        })

        // The adapter is attached last, after both observers are registered, and stays the same
        // object for the life of the activity.
        recyclerview.adapter = allowanceAdapter
    }

    /**
     * This runs after onCreate too, so the first resume invalidates the data just requested. It
     * also refreshes the list when the user returns from the allowance form.
     */
    override fun onResume() {
        super.onResume()
        allowancesMainViewmodel?.invalidate()
    }

    /**
     * Returns true for every item, so any item the user picks is treated as handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.action_export) {
            // Export needs a specific employee's id, so with no model the item does nothing.
            if (employeeModel == null) return true
            // The disposable returned for the permission request is added at the end of this
            // chain. The export call inside it is added separately.
            rxPermissions?.request(permission.WRITE_EXTERNAL_STORAGE)?.subscribe {
                if (it) {
                    if (NetworkUtils.isConnectionAvailable(this, true)) {
                        // The export request runs on the IO scheduler and its result arrives on
                        // the main thread, where the toasts and DownloadTask are started.
                        disposable.add(
                            APIService.employeeApi.exportAllowance(employeeModel?.id)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ resp ->
                                    resp?.let {
                                        // Only a success value of "1" (any letter case) counts as
                                        // success. Any other value shows the server's message.
                                        if ("1".equals(it.success, ignoreCase = true)) {
                                            // DownloadTask gets the returned file reference with
                                            // the TADA type. Its listener reports either the
                                            // downloaded Uris or an exception.
                                            DownloadTask(object : Response.Listener<ArrayList<Uri>> {
                                                override fun onResponse(response: ArrayList<Uri>) {
                                                    val snack = Snackbar.make(
                                                        root,
                                                        "Download Complete",
                                                        Snackbar.LENGTH_INDEFINITE
                                                    )
                                                    // Share sends only the first Uri. An empty result
                                                    // shows the snackbar, but Share then does nothing.
                                                    snack.setAction("Share") {
                                                        if (response.isNotEmpty()) {
                                                            M.shareFile(
                                                                this@AllowanceMainActivity,
                                                                response[0]
                                                            )
                                                        }
                                                    }.show()
                                                }

                                                override fun onErrorResponse(error: java.lang.Exception) {
                                                    Log.e(
                                                        TAG,
                                                        "downloadFile",
                                                        error
                                                    )
                                                    // The snackbar stays until dismissed, because
                                                    // LENGTH_INDEFINITE is used, and it shows the
                                                    // exception's localized message.
                                                    val snack = Snackbar.make(
                                                        root,
                                                        "Download Failed due to ${error.localizedMessage}",
                                                        Snackbar.LENGTH_INDEFINITE
                                                    )
                                                    snack.show()
                                                }
                                            }, this, DownloadTask.DownloadType.TADA).execute(it.file)
                                        } else {
                                            Toast.makeText(
                                                this,
                                                it.message,
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    } ?: Toast.makeText(
                                        this,
                                        "Unable to export.",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }, { t ->
                                    Log.e(TAG, "onOptionsItemSelected: ", t)
                                    // An IOException is reported as no internet. Other errors show
                                    // their own localized message.
                                    if (t is IOException) {
                                        Toast.makeText(
                                            this,
                                            R.string.no_internet,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    } else {
                                        Toast.makeText(
                                            this,
                                            t.localizedMessage,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }

                                })
                        )

                    }
                } else {
                    // On denial the export is not attempted. The user only sees this toast.
                    Toast.makeText(this, "Write external storage permission denied.", Toast.LENGTH_SHORT).show()
                }
            }?.let {
                disposable.add(it)
            }
        }
        return true
    }

    /**
     * Only an admin gets the export menu, so action_export is reached only in that role.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (SessionPrefs.instance.isAdmin()) {
            menuInflater.inflate(R.menu.menu_export, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Clearing disposes the permission, export and event-bus subscriptions, so their callbacks no
     * longer run against the destroyed activity's views.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable.clear()
    }
}
