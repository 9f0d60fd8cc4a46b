/*
 * Lists the admin's branches and lets the admin add or edit one through a dialog. A view model is
 * loaded with the admin id from SessionPrefs, and its paged branch list and network state are
 * observed to feed the adapter and the progress and empty-state views. Tapping the add button
 * clears `model`, while tapping a list item sets it; either way the same dialog opens. Its done
 * button sends `addBranch`, and a reply with success "1" makes the list reload through `onResume`.
 */
package cylanor.chase.employee.admin

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.fenvezo.core.utils.LPLUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.Branch
import cylanor.chase.employee.repository.Status
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.show
import cylanor.chase.employee.viewmodels.BranchViewModel

class BranchListActivity : AppCompatActivity() {

    /**
     * Branch being edited; null means the dialog creates a new branch. Its id goes to the server,
     * and an empty id is sent when it is null.
     */
    var model : Branch? = null

    /**
     * Created anew on every call to brachListPagination, then attached to the RecyclerView.
     */
    var adp: BranchAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_branch_list)

        // After each layout pass, noBranches is shown only when there are no items: 3 items hide
        // it, while 0 items or a null state show it.
        findViewById<RecyclerView>(R.id.branchRV).layoutManager = object:LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false){
            override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
                super.onLayoutChildren(recycler, state)
                if ((state?.itemCount ?: 0) > 0)
                    findViewById<TextView>(R.id.noBranches).visibility = View.GONE
                else
                    findViewById<TextView>(R.id.noBranches).visibility = View.VISIBLE
                Log.d(TAG,state?.itemCount.toString())
            }
        }
        findViewById<RecyclerView>(R.id.branchRV).setHasFixedSize(true)

        brachListPagination()

        findViewById<SwipeRefreshLayout>(R.id.refreshBranches).isRefreshing = false

        // Clearing model makes the dialog open blank and the request send an empty id.
        findViewById<MaterialButton>(R.id.addBranch).setOnClickListener {
            model = null
            addBranch()
        }

        setTitle("Add/View Branches")

        // Pull-to-refresh is disabled right below
        findViewById<SwipeRefreshLayout>(R.id.refreshBranches).setOnRefreshListener {

        }
        findViewById<SwipeRefreshLayout>(R.id.refreshBranches).setEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Gets the activity-scoped BranchViewModel, asks it to load this admin's branches and builds
     * an adapter with two callbacks: an item click opens the edit dialog, and the retry callback
     * calls factory.retry. Runs from both onCreate and onResume.
     */
    private fun brachListPagination() {
        val factory = ViewModelProvider(this).get(BranchViewModel::class.java)
        factory.getBranchList(SessionPrefs.getInstance().adminId)
        adp = BranchAdapter(this,{ branch ->
            model = branch
            addBranch()
        }) { _, position ->
            Log.d(TAG,"Position " + position.toString())
            factory.retry()
        }

        // Each new list goes to the adapter through submitList; if the branch LiveData is null, no
        // observer is attached.
        factory.branch?.observe(this, Observer {
            Log.d(TAG, "onCreate() called with: pagedList = [${it.size}]")
            adp?.submitList(it)
        })
        // The adapter gets every state so it can draw its own row state. RUNNING shows the spinner
        // with "Please Wait...", COMPLETED and SUCCESS hide the spinner and the empty view, and
        // FAILED hides the spinner and changes the text while leaving the empty view shown.
        factory.networkState?.observe(this, Observer {
            adp?.setNetworkStateFn(it)
            if (it.getStatus() == Status.RUNNING)
            {
                findViewById<ProgressBar>(R.id.pbBranches).show()
                findViewById<TextView>(R.id.noDataText).text = "Please Wait..."
            }
            else if(it.getStatus() == Status.COMPLETED)
            {
                findViewById<ProgressBar>(R.id.pbBranches).hide()
                findViewById<View>(R.id.empty).hide()
            }
            else if(it.getStatus() == Status.SUCCESS)
            {
                findViewById<ProgressBar>(R.id.pbBranches).hide()
                findViewById<View>(R.id.empty).hide()
            }
            else if(it.getStatus() == Status.FAILED)
            {
                findViewById<ProgressBar>(R.id.pbBranches).hide()
                findViewById<TextView>(R.id.noDataText).text = "No Record Found."
            }
            else
                findViewById<ProgressBar>(R.id.pbBranches).hide()
            Log.d(TAG, "Network State Change $it")
        })
        findViewById<RecyclerView>(R.id.branchRV).adapter = adp
    }

    /**
     * Builds a full-width untitled dialog holding the branch-name field and the can-logout
     * checkbox, and fills them from model when one is set.
     */
    private fun addBranch() {

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_branch)
        dialog.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        val branch = dialog.findViewById<TextInputEditText>(R.id.branchName)
        val can = dialog.findViewById<CheckBox>(R.id.canLogout)

        dialog.findViewById<ImageView>(R.id.close).setOnClickListener {
            dialog.dismiss()
        }

        dialog.findViewById<MaterialButton>(R.id.cancel).setOnClickListener { dialog.dismiss() }
        // An empty name only shows a toast and keeps the dialog open. Otherwise the request starts
        // and the dialog closes at once, without waiting for the reply.
        dialog.findViewById<MaterialButton>(R.id.done).setOnClickListener {
            if (TextUtils.isEmpty(branch.text.toString())) {
                Toast.makeText(this, "Fill Branch Name", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            apiCallOfAddBranch(branch,can)
            dialog.dismiss()
        }

        if (model != null){

            dialog.findViewById<TextInputEditText>(R.id.branchName).setText(model?.branch)
            // Only the exact string "1" checks the box; any other value, or null, leaves it
            // unchecked.
            dialog.findViewById<CheckBox>(R.id.canLogout).isChecked = model?.can_logout == "1"
        }

        dialog.show()
    }

    /**
     * One request serves both adding and editing, and the id taken from model tells them apart.
     * The empty-name check is repeated here.
     */
    private fun apiCallOfAddBranch(branch: TextInputEditText, can: CheckBox) {

        if (TextUtils.isEmpty(branch.text.toString())) {
            Toast.makeText(this, "Fill Branch", Toast.LENGTH_SHORT).show()
            return
        }
        val id = if (model != null) model!!.id else ""
        // The checkbox is sent as "1" or "0".
        val isChecked = if (can.isChecked)"1" else "0"
        val dialog = LPLUtils.showProgress(this)
        // The network call runs on the IO scheduler, and both callbacks run on the main thread, so
        // they can show toasts and touch views.
        APIService.getEmployeeApi().addBranch(SessionPrefs.getInstance().adminId, branch.text.toString(),isChecked,id)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe({
               LPLUtils.hideProgress(dialog)
                // The success flag is compared to "1" ignoring case. On success, onResume runs
                // brachListPagination again so the list reloads with the change.
                if ("1".equals(it.success, true)) {
                    Toast.makeText(this,it.message, Toast.LENGTH_SHORT).show()
                    onResume()
                } else {
                    Toast.makeText(this,it.message + "Unknown error occurred", Toast.LENGTH_SHORT).show()
                }
            }, {
                LPLUtils.hideProgress(dialog)
                Log.e(TAG, it.localizedMessage, it)
                // Network failures show the no_internet string; any other error shows its own
                // message.
                if (it is IOException) {
                    Toast.makeText(this,R.string.no_internet, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this,it.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * The list reloads every time the activity comes to the foreground, including the first time
     * just after onCreate.
     */
    override fun onResume() {
        super.onResume()
        brachListPagination()
    }


    companion object{

        /**
         * Opens this screen from any Context.
         */
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx,BranchListActivity::class.java))
        }

        private const val TAG = "BranchList"
    }

    /**
     * The Up arrow acts as Back, and every item is reported as handled because this always returns
     * true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home){
            onBackPressed()
        }

        return true
    }
}
