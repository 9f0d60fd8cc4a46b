/*
 * Shows paged history for either a passed employee or the signed-in user. onCreate reads the
 * "model" extra and, for non-employee users, titles the screen with the employee's first name. It
 * then builds the adapter, which requests history from HistoryViewModel and observes its paged
 * list and network state. Network state drives the progress bar and message text and is also
 * forwarded to the adapter, whose retry callback reruns the request. Admins, and sub-admins with
 * history permission, get an export menu.
 */
package cylanor.chase.employee.pagination

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.activity_history.*
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.ExportActivity
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.repository.NetworkState
import cylanor.chase.employee.repository.Status
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.show
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.viewmodels.HistoryViewModel

class HistoryActivityP : AppCompatActivity() {

    internal var model: EmployeeModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history)
        // Hidden at first; the network-state observer shows it while loading.
        pb.visibility = View.GONE
        model = intent.getParcelableExtra("model") as EmployeeModel?


        try {
            if (!SessionPrefs.getInstance()!!.isEmployee() && model != null) {
                // Splits on spaces and drops trailing empty pieces, so for "Ana Ruiz" temp[0] is
                // "Ana". A null name throws here, is caught below and leaves the default title.
                val temp = model!!.name!!.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                title = getString(R.string.employee_history, temp[0])
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }



        val mLayoutManager = LinearLayoutManager(this)
        recyclerview.layoutManager = mLayoutManager
        // Observers and adapter attachment happen inside this call; setId then passes the model's
        // id, which may be null, to the adapter.
        val rvAdapter = historyListPagination()

        rvAdapter.setId(model?.id)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun historyListPagination(): HistoryAdapter {
        val viewModel = ViewModelProvider(this).get(HistoryViewModel::class.java)
        // Falls back to the signed-in user's id when no model was passed or its id is null or
        // empty.
        val id = if (!TextUtils.isEmpty(model?.id)) model?.id else SessionPrefs.getInstance()!!.userId
        viewModel.getHistory(id)
        // The callback ignores its first argument and asks the view model to retry the load.
        val adapter = HistoryAdapter(this) { _, position ->
            Log.d(TAG, "Position $position")
            viewModel.retry()
        }

        viewModel.historyList?.observe(this, Observer { pagedList ->
            Log.d(TAG, "onCreate() called with: pagedList = [" + pagedList.size + "]")
            adapter.submitList(pagedList)
        })

        viewModel.networkState?.observe(this, Observer<NetworkState> { networkState ->
            adapter.setNetworkStateFn(networkState)
            // RUNNING and FAILED change only the message text; SUCCESS and COMPLETED also hide the
            // empty view; any other status only hides the progress bar.
            when (networkState.status) {
                Status.RUNNING -> {
                    pb.show()
                    noDataText.text = "Please Wait..."
                }

                Status.SUCCESS -> {
                    pb.hide()
                    empty.hide()
                }
                Status.FAILED -> {
                    pb.hide()
                    noDataText.text = "No Record Found."
                }

                Status.COMPLETED -> {
                    pb.hide()
                    empty.hide()
                }

                else -> pb.hide()
            }
            Log.d(TAG, "Network State Change $networkState")
        })
        recyclerview.adapter = adapter
        return adapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        if (item.itemId == R.id.action_export) {
            // Employees export their own history; others export the viewed employee, or their own
            // history when no model id is present.
            ExportActivity.start(this, if (SessionPrefs.getInstance()!!.isEmployee() || TextUtils.isEmpty(model?.id)) SessionPrefs.getInstance()!!.userId!! else model!!.id!!)
        }
        // Returns true for every item, consuming even ones it does not handle.
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Both branches inflate the same menu; other roles get no export item, so action_export is
        // only selectable by admins and permitted sub-admins.
        if (SessionPrefs.getInstance().isAdmin()) {
            menuInflater.inflate(R.menu.menu_export, menu)
        } else if (SessionPrefs.getInstance().isSubAdmin() && SessionPrefs.getInstance().hasPermissionHistory()) {
            menuInflater.inflate(R.menu.menu_export, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    companion object {
        private val TAG = "HistoryActivity"

        fun start(context: Context, model: EmployeeModel?) {
            val intent = Intent(context, HistoryActivityP::class.java)
            intent.putExtra("model", model)
            context.startActivity(intent)
        }
    }

}
