/*
 * Lists one user's route plans from the employee API in a swipe-to-refresh list. getRoutePlans
 * runs on each resume, on pull-to-refresh and on every route-delete event from EventBus. The user
 * id from the "user_id" extra goes both to the adapter and to each request. A successful reply
 * feeds the adapter, a rejected or empty one raises a snackbar, and a failed request shows a
 * toast.
 */
package cylanor.chase.employee.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.floatingactionbutton.FloatingActionButton

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.RoutePlanAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.SnackBarUtils

class RoutePlanListActivity : AppCompatActivity() {
    /**
     * Holds the event-bus subscription and every fetch, so onDestroy can dispose of them all at
     * once.
     */
    private val disposable = CompositeDisposable()
    private var userId: String? = null
    private var adapter: RoutePlanAdapter? = null
    private var root: ViewGroup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = intent.getStringExtra("user_id")
        setContentView(R.layout.activity_route_plan_list)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        root = findViewById(R.id.root_layout)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        val addRoutePlan = findViewById<FloatingActionButton>(R.id.add_route_plan)
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        adapter = RoutePlanAdapter(this, userId)
        recyclerView.adapter = adapter
        // Reload the list whenever a route plan gets deleted
        disposable.add(EventBus.getInstance().routeDeleteObserver
                .subscribe({ getRoutePlans() }
                ) { e -> Log.e(TAG, "onCreate: ", e) })
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { getRoutePlans() }
    }

    override fun onResume() {
        super.onResume()
        getRoutePlans()
    }

    private fun getRoutePlans() {
        // The spinner is switched off in both the success and the error callback, so it also shows
        // for fetches started by resume or by delete events, not only by a swipe.
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
        // Although subscribeOn is written after observeOn, it still moves the request onto the IO
        // scheduler, while results come back on the main thread where the views are touched.
        disposable.add(APIService.getEmployeeApi().getRoutePlans(userId, "employees")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                    if (response != null) {
                        // Only a success value of "1", in any case, with non-null data updates the
                        // list; for example, success "0" shows the server's message instead.
                        if ("1".equals(response.success, ignoreCase = true) && response.data != null) {
                            if (adapter != null) adapter!!.updateList(response.data)
                        } else {
                            if (root != null)
                                SnackBarUtils.show(root!!, response.message)
                        }
                    } else {
                        if (root != null)
                            SnackBarUtils.show(root!!, R.string.unexpected_error)
                    }
                }) { e ->
                    findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                    // An IOException, such as no network, gets a fixed no-internet message; other
                    // errors show their own localized message.
                    Log.e(TAG, "getRoutePlans: ", e)
                    if (e is IOException) {
                        Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this, e.localizedMessage, Toast.LENGTH_SHORT).show()
                    }
                })
    }

    fun addRoute(view: View) {
        AddRoutePlanActivity.start(this, userId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate acts as back, and the super result is still returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops callbacks from reaching the views and the adapter after the activity is
        // gone.
        disposable.clear()
        if (adapter != null) adapter!!.onDestroy()
    }

    companion object {
        private const val TAG = "RoutePlanListActivity"

        /**
         * Puts the user id under the same key that onCreate reads back.
         */
        fun start(context: Context, userId: String?) {
            val starter = Intent(context, RoutePlanListActivity::class.java)
            starter.putExtra("user_id", userId)
            context.startActivity(starter)
        }
    }
}
