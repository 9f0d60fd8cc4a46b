/*
 * Shows the admin's CNC customers in a pull-to-refresh list, and the floating button opens the
 * add-customer form. Every load goes through getCustomers. onResume triggers it, which covers both
 * the first load and the reload after returning from the form, and so does a swipe. Its RxJava
 * call runs on the IO scheduler and delivers on the main thread. Each subscription goes into one
 * CompositeDisposable, which onDestroy clears.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.BaseActivity
import cylanor.chase.employee.adpaters.CustomerCncAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.utils.SessionPrefs

/**
 * The admin's CNC customers (drawer "Add Customer"). A row opens the customer, its name deletes
 * it (CustomerCncAdapter), and the add button opens the customer form.
 */
class CustomerListCncActivity : BaseActivity() {

    private lateinit var adapter: CustomerCncAdapter
    /**
     * Holds every getCustomers subscription so onDestroy can dispose pending calls before their
     * callbacks touch the destroyed views.
     */
    private val disposable = CompositeDisposable()

    companion object {
        private const val TAG = "CustomerListCncActivity"

        fun start(context: Context) {
            context.startActivity(Intent(context, CustomerListCncActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_list)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.customer_cnc_title)
        // Starts with no rows; getCustomers replaces them through setData once the server answers.
        adapter = CustomerCncAdapter(this, ArrayList())
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { getCustomers() }
        // Set visible here, so the add button shows whatever the layout's default is.
        findViewById<FloatingActionButton>(R.id.fab).visibility = View.VISIBLE
        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener { AddCustomerActivity.start(this) }
    }

    override fun onResume() {
        super.onResume()
        // Reloads after a customer was added.
        getCustomers()
    }

    private fun getCustomers() {
        val refresh = findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        // The spinner is turned on by hand because getCustomers also runs from onResume, not only
        // from a swipe; both result branches turn it off.
        refresh.isRefreshing = true
        disposable.add(APIService.getEmployeeApi().getCustomersCnc(SessionPrefs.getInstance().adminId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                refresh.isRefreshing = false
                // Kotlin sees cncList as non-null, hence the suppressed warning; a null list in
                // the response is still treated as empty, so setData and the empty view always get
                // a list.
                @Suppress("SENSELESS_COMPARISON")
                val list = if (it.cncList == null) ArrayList() else it.cncList
                adapter.setData(list)
                findViewById<TextView>(R.id.empty).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            }, {
                refresh.isRefreshing = false
                Log.e(TAG, "getCustomers: ", it)
                // An IOException gets the generic no-internet message; any other error shows its
                // own localized message.
                if (it is IOException) Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                else Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
            }))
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
        disposable.clear()
    }
}
