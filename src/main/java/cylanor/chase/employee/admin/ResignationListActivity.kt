/*
 * Shows a paged list of resignations in a RecyclerView, backed by ResignationViewModel. onCreate
 * sets up the list and calls resignationListPagination, which gets the view model, starts the
 * first load and creates the adapter. It also wires LiveData observers that push each page list
 * and network state into the adapter. Pull-to-refresh and every onResume call invalidate to reload
 * the data.
 */
package cylanor.chase.employee.admin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.activity_resignation_list.*
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.ResignationListAdapter
import cylanor.chase.employee.viewmodels.ResignationViewModel

class ResignationListActivity : AppCompatActivity() {
    private var resignationViewModel: ResignationViewModel? = null
    private var adapter: ResignationListAdapter? = null
    private val disposable = CompositeDisposable()


    companion object {
        private const val TAG = "ResignationListActivity"

        // Lets callers open this screen without building the Intent themselves.
        fun start(context: Context) {
            context.startActivity(Intent(context, ResignationListActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resignation_list)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        recyclerView.layoutManager = LinearLayoutManager(this)

        // Runs before the refresh listener is set, so the view model already exists when a
        // pull-to-refresh arrives.
        resignationListPagination()
        refreshLayout.setOnRefreshListener {
            resignationViewModel?.invalidate()
        }
    }


    private fun resignationListPagination() {

        recyclerView.setHasFixedSize(true)

        resignationViewModel = ViewModelProvider(this).get(ResignationViewModel::class.java)

        // The spinner is turned off only by the resignationModel observer, once a list has been
        // delivered.
        refreshLayout.isRefreshing = true
        resignationViewModel?.resignationList()

        // The click callback ignores the item, only logs the position, and asks the view model to
        // retry the load.
        adapter = ResignationListAdapter( context = this) {_, position ->
            Log.d(TAG, "Position $position")
            resignationViewModel?.retry()
        }

        resignationViewModel?.resignationModel?.observe(this, Observer {
            Log.d(TAG, "onCreate() called with: pagedList = [${it.size}]")
            adapter?.submitList(it)
            refreshLayout.isRefreshing = false
        })

        resignationViewModel?.networkState?.observe(this, Observer {
            Log.d(TAG, "Network State Change $it")
            adapter?.setNetworkStateFn(it)
        })

        recyclerView.adapter = adapter

    }


    override fun onResume() {
        super.onResume()
        // onResume also runs right after onCreate, so the first load is followed by an invalidate
        // straight away.
        resignationViewModel?.invalidate()
    }

    override fun onDestroy() {
        disposable.clear()
        super.onDestroy()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
