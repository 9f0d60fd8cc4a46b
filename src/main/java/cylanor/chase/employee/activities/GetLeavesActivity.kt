/*
 * Shows a paged list of leave records for one user and, for admins, exports that user's leaves to
 * a downloadable file. onCreate reads the intent extras and sets the title, then paginationFn
 * picks the user id, wires the GetLeavesViewModel observers to GetLeavesAdapter, and subscribes to
 * leave-delete events. Each delete event and each onResume calls invalidate on the view model to
 * reload the list. The export path runs from a permission request to a network check, an API call,
 * DownloadTask, and finally the listener's snackbar. Every Rx subscription goes into one
 * CompositeDisposable, which is cleared in onDestroy.
 */
package cylanor.chase.employee.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.fenvezo.core.tasks.Response
import com.fenvezo.core.utils.NetworkUtils
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.android.synthetic.main.activity_get_leaves.*

import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.GetLeavesAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.repository.Status
import cylanor.chase.employee.tasks.DownloadTask
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.show
import cylanor.chase.employee.viewmodels.GetLeavesViewModel

class GetLeavesActivity : BaseActivity() {

    private var getLeavesAdapter: GetLeavesAdapter? = null
    private var leavesViewModel: GetLeavesViewModel? = null
    /**
     * Carries the employee whose leaves are shown, from the "data" extra. It stays null when the
     * screen is opened for the signed-in user, and several branches below test for that.
     */
    internal var model: EmployeeModel? = null
    private var action: String? = null
    private var extraId: String? = null
    private var rxPermissions: RxPermissions? = null
    private val disposable = CompositeDisposable()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_get_leaves)
        rxPermissions = RxPermissions(this)
        // With start, "data" holds an EmployeeModel or null. With a "notification_leave" intent,
        // "id" carries the user id instead.
        model = intent.getParcelableExtra("data")
        action = intent.action
        extraId = intent.getStringExtra("id")
        // Any failure while building the title, such as a null name hitting the non-null
        // assertions, is caught and printed, so the default title stays.
        try {
            if (!SessionPrefs.instance!!.isEmployee) {
                model?.let {
                    // Only the first space-separated word is used, so the name "Ann Lee" gives a
                    // title built from "Ann".
                    val name = model!!.name!!.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                    title = getString(R.string.employee_leave, name[0])
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        recyclerview.itemAnimator = DefaultItemAnimator()
        updateFabVisibility()
        //for back button click
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        paginationFn()

        // LeaveActivity.start gets only this context, so the FAB starts it without passing any
        // employee.
        fab!!.setOnClickListener { LeaveActivity.start(this@GetLeavesActivity) }
    }

    /**
     * Admins never get the FAB. Sub-admins get it only when no employee model was passed. All
     * other roles always get it.
     */
    private fun updateFabVisibility() {
        if (SessionPrefs.instance!!.isAdmin) {

            fab.visibility = View.GONE
        } else if (SessionPrefs.instance!!.isSubAdmin) {
            if (model == null) {
                fab.visibility = View.VISIBLE
            } else {
                fab.visibility = View.GONE
            }
        } else {
            fab.visibility = View.VISIBLE
        }
    }

    private fun paginationFn() {
        leavesPB!!.visibility = View.GONE
        recyclerview!!.setHasFixedSize(true)
        val ctx: Context = this
        recyclerview.layoutManager = LinearLayoutManager(ctx)
        // Picks whose leaves to load. A notification intent uses its "id" extra, an employee uses
        // their own session id, and anyone else uses the passed model's id, which may be null.
        val userId: String? = if ("notification_leave".equals(action, ignoreCase = true)) {
            extraId
        } else {
            if (SessionPrefs.instance!!.isEmployee) {
                SessionPrefs.instance!!.userId
            } else {
                model?.id
            }
        }
        leavesViewModel = ViewModelProvider(this).get(GetLeavesViewModel::class.java)
        // When userId is null or empty, no list is requested and the screen stays empty.
        if (!TextUtils.isEmpty(userId)) {
            leavesViewModel?.getLeavesList(userId)
        }
        // The adapter's callback calls retry on the view model whenever the adapter reports a
        // click, whatever the position.
        getLeavesAdapter = GetLeavesAdapter(ctx) { _, position ->
            Log.d(TAG, "Position $position")
            leavesViewModel?.retry()
        }
        if (!TextUtils.isEmpty(userId)) {
            leavesViewModel?.getLeavesList(userId)
        }
        // Each list the view model emits replaces the adapter's contents through submitList.
        leavesViewModel?.leaveModelList?.observe(this) { itemEmployeeLeaveModels ->
            Log.d(TAG, "onCreate() called with: pagedList = [" + itemEmployeeLeaveModels.size + "]")
            getLeavesAdapter?.submitList(itemEmployeeLeaveModels)
        }
        // Each network state goes to the adapter first and then drives the progress bar and the
        // empty-state text. FAILED only changes the text and leaves the empty view's visibility
        // alone.
        leavesViewModel?.networkState?.observe(this) { state ->
            getLeavesAdapter?.setNetworkStateFn(state)
            if (state.status == Status.RUNNING) {
                leavesPB.show()
                noDataText.text = "Please Wait..."
            } else if (state.status == Status.COMPLETED) {
                leavesPB.hide()
                empty.hide()
            } else if (state.status == Status.SUCCESS) {
                leavesPB.hide()
                empty.hide()
            } else if (state.status == Status.FAILED) {
                leavesPB.hide()
                noDataText.text = "No Record Found."
            } else {
                leavesPB.hide()
            }
            Log.d(TAG, "Network State Change $state")
        }
        recyclerview.adapter = getLeavesAdapter
        // Each leave-delete event triggers onResume, whose invalidate call reloads the list.
        // Errors on this stream are only logged.
        disposable.add(
                EventBus.instance!!.leaveDeleteObserver
                        .subscribe({ _ -> onResume() }
                        ) { throwable ->
                            Log.e(
                                    TAG,
                                    "GetLeaveVM: ",
                                    throwable
                            )
                        })
    }

    /**
     * Every item is reported as handled because the method always returns true. Export only does
     * something when an employee model is present.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            //for back button click
            onBackPressed()
        } else if (item.itemId == R.id.action_export) {
            if (model != null) {
                // The export request runs only after the write-storage permission is granted. A
                // denial shows a toast and stops there.
                rxPermissions
                        ?.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        ?.subscribe { aBoolean: Boolean ->
                            if (aBoolean) {
                                if (NetworkUtils.isConnectionAvailable(
                                                this,
                                                true
                                        )
                                ) {

                                    // The export call runs on the io scheduler and delivers its
                                    // result on the main thread, so the toasts and DownloadTask
                                    // start from the UI thread.
                                    disposable.add(
                                            APIService
                                                    .getEmployeeApi()
                                                    .exportLeave(model?.id)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe({ customResponseModel ->
                                                        if (customResponseModel != null) if ("1".equals(
                                                                        customResponseModel.success,
                                                                        ignoreCase = true
                                                                )
                                                        ) {
                                                            // A success value of "1", compared without case,
                                                            // starts downloading the returned file of type
                                                            // LEAVE. Completion or failure is reported through
                                                            // listener.
                                                            DownloadTask(
                                                                    listener,
                                                                    this,
                                                                    DownloadTask.DownloadType.LEAVE
                                                            )
                                                                    .execute(customResponseModel.file)
                                                        } else {
                                                            // A non-null response with any other success value
                                                            // shows the server's message. A null response shows
                                                            // "Unable to export." instead.
                                                            Toast.makeText(
                                                                    this,
                                                                    customResponseModel.message,
                                                                    Toast.LENGTH_SHORT
                                                            ).show()
                                                        }
                                                        else Toast.makeText(
                                                                this,
                                                                "Unable to export.",
                                                                Toast.LENGTH_SHORT
                                                        ).show()
                                                    }, { throwable ->
                                                        Log.e(
                                                                TAG,
                                                                "onOptionsItemSelected: ",
                                                                throwable
                                                        )
                                                        // IOExceptions, such as connection failures, show
                                                        // the no-internet string. Every other error shows
                                                        // its own localized message.
                                                        if (throwable is IOException) {
                                                            Toast.makeText(
                                                                    this,
                                                                    R.string.no_internet,
                                                                    Toast.LENGTH_SHORT
                                                            ).show()
                                                        } else {
                                                            Toast.makeText(
                                                                    this,
                                                                    throwable.localizedMessage,
                                                                    Toast.LENGTH_SHORT
                                                            ).show()
                                                        }
                                                    }))
                                }
                            } else {
                                Toast.makeText(
                                        this,
                                        "Write external storage permission denied.",
                                        Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        ?.let { disposable.add(it) }
            }
        }

        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Only admins get the export menu, so action_export never fires for other roles.
        if (SessionPrefs.instance!!.isAdmin) {
            menuInflater.inflate(R.menu.menu_export, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Receives the outcome of DownloadTask. Both snackbars stay on screen until the user dismisses
     * them.
     */
    private val listener: Response.Listener<ArrayList<Uri>> = object : Response.Listener<ArrayList<Uri>> {
        override fun onResponse(uris: ArrayList<Uri>) {
            Snackbar.make(rootGetLeaves, "Download Complete", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Share") {
                        // Share sends only the first downloaded Uri, and does nothing when the
                        // list is empty.
                        if (uris.size > 0) {
                            M.shareFile(this@GetLeavesActivity, uris[0])
                        }
                    }
                    .show()
        }

        override fun onErrorResponse(e: Exception) {
            Log.e(TAG, "downloadFile", e)
            Snackbar.make(
                    rootGetLeaves,
                    "Download Failed due to " + e.localizedMessage,
                    Snackbar.LENGTH_INDEFINITE
            ).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the list every time the screen resumes, including the direct call made after a
        // leave-delete event.
        leavesViewModel?.invalidate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the export and event-bus subscriptions so their callbacks stop touching this
        // activity's views.
        disposable.clear()
    }

    companion object {
        private const val TAG = "GetLeavesActivity"
        fun start(context: Context, model: EmployeeModel?) {
            val intent = Intent(context, GetLeavesActivity::class.java)
            // The cast picks the Parcelable overload of putExtra. Passing null leaves model null
            // in onCreate, which takes the signed-in user's path.
            intent.putExtra("data", model as Parcelable?)
            context.startActivity(intent)
        }
    }
}
