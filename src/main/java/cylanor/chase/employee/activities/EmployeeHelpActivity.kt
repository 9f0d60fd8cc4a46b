/*
 * Shows help entries in a RecyclerView with dividers, backed by EmployeeHelpAdapter. The entries
 * come from getList, which builds one Location Logs row whose description is read from LogWriter
 * at call time. The list is rebuilt and pushed to the adapter on each onResume and on each
 * swipe-to-refresh, so the log figures stay current after returning from another screen. The
 * action bar up arrow behaves like back.
 */
package cylanor.chase.employee.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cylanor.chase.employee.R
import cylanor.chase.employee.logs.LogWriter

class EmployeeHelpActivity : AppCompatActivity() {
    /**
     * Set in onCreate, which the lifecycle always runs before onResume reads it.
     */
    private lateinit var adapter: EmployeeHelpAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_employee_help)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        adapter = EmployeeHelpAdapter(this)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        // The refresh rebuilds the list synchronously, so the spinner can be cleared right after
        // the update.
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            adapter.updateList(
                getList()
            )
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
        }
    }

    /**
     * Runs after onCreate and on every return to this screen, so the log figures are refreshed
     * each time.
     */
    override fun onResume() {
        super.onResume()
        adapter.updateList(getList())
    }

    /**
     * Builds a new list on each call rather than changing the adapter's old one.
     */
    private fun getList(): ArrayList<EmployeeHelpModel> {
        val list: ArrayList<EmployeeHelpModel> = ArrayList()
        // The description puts the size first and the file count in parentheses: if getSize()
        // gives S and getFileCount() gives 3, it reads "S (3)".
        list.add(
            EmployeeHelpModel(
                1,
                "Location Logs",
                """${LogWriter.getSize()} (${LogWriter.getFileCount()})"""
            )
        )

        return list
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is the up button enabled in onCreate.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Super still runs for every item, including home, and its result is returned.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val TAG: String = "EmployeeHelpActivity"
        fun start(context: Context?) {
            // A null context makes start a no-op.
            if (context == null) return
            val intent: Intent = Intent(
                context,
                EmployeeHelpActivity::class.java
            )
            context?.startActivity(intent)
        }
    }
}
