/*
 * Loads the signed-in user's service customers into a swipe-to-refresh list and deletes one when
 * the adapter asks. Every load, whether from onResume, a swipe or a completed delete, fetches the
 * whole list again and replaces the adapter's contents. Calls run on the io scheduler, answer on
 * the main thread and are held in one CompositeDisposable cleared in onDestroy.
 */
package cylanor.chase.employee.admin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.BaseActivity
import cylanor.chase.employee.adpaters.CustomerListAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.ServiceModel
import cylanor.chase.employee.utils.SessionPrefs

/**
 * The admin's service customers. A row opens the customer in ServiceTeamActivity; its menu edits
 * it there or deletes it here.
 */
class CustomerListActivity : BaseActivity() {

    private lateinit var adapter: CustomerListAdapter
    private val disposable = CompositeDisposable()

    companion object {
        private const val TAG = "CustomerListActivity"

        fun start(context: Context) {
            context.startActivity(Intent(context, CustomerListActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_list)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.customer_list_title)
        // The adapter's callback is the delete path; opening and editing a customer are left to
        // the adapter.
        adapter = CustomerListAdapter(this) { delete(it) }
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // A swipe simply repeats the full load.
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { getCustomers() }
    }

    override fun onResume() {
        super.onResume()
        // Reloads after a customer was edited in ServiceTeamActivity.
        getCustomers()
    }

    private fun getCustomers() {
        val refresh = findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        // Set at the start of every load and cleared on both the value and the error path.
        refresh.isRefreshing = true
        disposable.add(APIService.getEmployeeApi().getAdminCustomers(SessionPrefs.getInstance().userId ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                refresh.isRefreshing = false
                // Prefers service_list, then data, then an empty list, so either answer shape
                // fills the rows.
                val list = it.service_list ?: it.data ?: listOf()
                adapter.submitList(list)
                findViewById<TextView>(R.id.empty).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            }, {
                refresh.isRefreshing = false
                onError(it)
            }))
    }

    private fun delete(model: ServiceModel) {
        // The customer is deleted by id under the fixed "services" name; the server message is
        // shown either way, and only a success flag of "1" reloads.
        disposable.add(APIService.getEmployeeApi().delete(model.id, "services")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                if ("1" == it.success) getCustomers()
            }, { onError(it) }))
    }

    private fun onError(t: Throwable) {
        Log.e(TAG, "onError: ", t)
        // Network failures get the fixed no-internet text; any other error shows its own message.
        if (t is IOException) Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
        else Toast.makeText(this, t.localizedMessage, Toast.LENGTH_SHORT).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending calls so no callback touches the views after the screen is gone.
        disposable.clear()
    }
}
