/*
 * Loads one employee's sales for one day from the employee API and lists them in a SalesAdapter.
 * The companion's starters choose the employee, the day and which list to show through intent
 * extras. onCreate turns these into userId, date and list, falling back to the signed-in employee,
 * today and the full list. getSales runs on every onResume, so the rows are fetched again each
 * time the screen returns to the front. All requests share one CompositeDisposable, which
 * onDestroy clears.
 */
package cylanor.chase.employee.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.SalesAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.SalesList
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs

/**
 * The sales of one employee on one day: all of them, those checked in or those not visited.
 * Opened from the history without the add button, or for today's sales with it.
 */
class SalesListActivity : BaseActivity() {

    companion object {
        private const val TAG = "SalesListActivity"
        /** SalesAdapter hides the update button for this action. */
        const val ACTION_FROM_HISTORY = "cylanor.my.employee.tracker.activities.SalesListActivity.fromHistorySales"
        /**
         * These are the values of the "list" extra; both the title and getSales branch on them.
         */
        private const val LIST_ALL = "all"
        private const val LIST_CHECKIN = "checkin"
        private const val LIST_NOT_VISITED = "not_visited"

        /** Today's sales of the signed-in employee, with the add button. */
        fun start(context: Context) {
            // Passes no extras, so onCreate falls back to the session user, today and the full
            // list, and shows the add button to employees.
            context.startActivity(Intent(context, SalesListActivity::class.java))
        }

        fun startToViewFromHistory(context: Context, created: String?, id: String?) {
            context.startActivity(historyIntent(context, created, id, LIST_ALL))
        }

        fun startToViewFromHistoryCheckinList(context: Context, created: String?, id: String?) {
            context.startActivity(historyIntent(context, created, id, LIST_CHECKIN))
        }

        fun startToViewFromHistoryNotCheckinList(context: Context, created: String?, id: String?) {
            context.startActivity(historyIntent(context, created, id, LIST_NOT_VISITED))
        }

        /**
         * All history starters share this action, which hides the add button here and the update
         * button in SalesAdapter.
         */
        private fun historyIntent(context: Context, created: String?, id: String?, list: String): Intent {
            val intent = Intent(context, SalesListActivity::class.java)
            intent.action = ACTION_FROM_HISTORY
            intent.putExtra("created", created)
            intent.putExtra("id", id)
            intent.putExtra("list", list)
            return intent
        }
    }

    private val disposable = CompositeDisposable()
    private var adapter: SalesAdapter? = null
    private var progressBar: ProgressBar? = null
    private var userId: String? = null
    private var date: String? = null
    private var list = LIST_ALL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sales_list)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Without an "id" extra the session user is used; if both are null, getSales sends an
        // empty id.
        userId = intent.getStringExtra("id") ?: SessionPrefs.getInstance().userId
        // The history passes the day as a date-time; only its date is asked for
        date = intent.getStringExtra("created")?.substringBefore(' ') ?: M.todayDate()
        // Any value other than the two named lists falls back to the full-list title and request.
        list = intent.getStringExtra("list") ?: LIST_ALL
        title = getString(when (list) {
            LIST_CHECKIN -> R.string.jf_sales_checked_in
            LIST_NOT_VISITED -> R.string.jf_sales_not_visited
            else -> R.string.jf_sales_list
        })

        progressBar = findViewById(R.id.progressBar)
        // This screen hides the layout's rv_liaison view.
        findViewById<View>(R.id.rv_liaison).visibility = View.GONE
        val recyclerView = findViewById<RecyclerView>(R.id.salesListRV)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter starts empty and getSales fills it through setData. Passing intent.action
        // lets the adapter tell history views apart.
        adapter = SalesAdapter(ArrayList(), this, intent.action)
        recyclerView.adapter = adapter

        val fab = findViewById<FloatingActionButton>(R.id.fab)
        // Only employees who are viewing today's sales get the add button.
        if (SessionPrefs.getInstance().isEmployee && ACTION_FROM_HISTORY != intent.action) {
            fab.setOnClickListener { SalesTrackerActivity.start(this) }
        } else {
            fab.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen comes back to the front, so the list is fetched again after
        // returning from SalesTrackerActivity.
        getSales()
    }

    private fun getSales() {
        val api = APIService.getEmployeeApi()
        // Null ids and dates go out as empty strings instead of failing the request.
        val id = userId ?: ""
        val day = date ?: ""
        // The check-in and not-visited lists are single Calls; they run on the same io thread
        val request: Observable<SalesList> = when (list) {
            // A null body becomes a SalesList built from nulls, because RxJava's fromCallable may
            // not emit null; the subscriber below then still runs.
            LIST_CHECKIN -> Observable.fromCallable { api.getSalesCheckinList(id, day, "").execute().body() ?: SalesList(null, null, null) }
            LIST_NOT_VISITED -> Observable.fromCallable { api.getSalesNotVisitedList(id, day, "").execute().body() ?: SalesList(null, null, null) }
            else -> api.getSalesList(id, day, "")
        }
        // Hidden again in both the success handler and the error handler.
        progressBar?.visibility = View.VISIBLE
        disposable.add(request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                progressBar?.visibility = View.GONE
                // A null sale_list clears the adapter, so a failed load does not keep the previous
                // rows.
                adapter?.setData(ArrayList(res.sale_list ?: listOf()))
                // A response whose success is not "1" still replaces the list above, then shows
                // the server message or a generic error.
                if ("1" != res.success) Toast.makeText(this, res.message ?: getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show()
            }, { e ->
                progressBar?.visibility = View.GONE
                Log.e(TAG, "getSales", e)
                // An IOException gets the no_internet text; any other error shows its own message.
                Toast.makeText(this, if (e is IOException) getString(R.string.no_internet) else e.localizedMessage, Toast.LENGTH_SHORT).show()
            }))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item is reported as handled, not only the up arrow.
        if (item.itemId == android.R.id.home) onBackPressed()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing keeps pending requests from touching views after the activity is destroyed.
        disposable.clear()
    }
}
