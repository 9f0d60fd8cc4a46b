/*
 * Shows a user's attendance history as a paged list. onCreate reads the optional userId extra and
 * builds the RecyclerView, then attendancePagination asks HistoryViewModel for that history,
 * passes each paged list to AttendanceHistoryAdapter and maps network states onto the progress bar
 * and status text. The adapter's retry callback and onResume's invalidate call both go back to
 * that same view model.
 */
package cylanor.chase.employee.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.synthetic.main.activity_attendance_history_list.*

import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.AttendanceHistoryAdapter
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.show
import cylanor.chase.employee.viewmodels.HistoryViewModel

class AttendanceHistoryListActivity : AppCompatActivity() {
    /**
     * Raw extra from the launching intent; it may be null or empty, in which case the session
     * user's id is used instead.
     */
    private var userId: String? = null
    private val disposable = CompositeDisposable()
    private var adapter: AttendanceHistoryAdapter? = null
    var historyViewModel: HistoryViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = intent?.getStringExtra("userId")
        setContentView(R.layout.activity_attendance_history_list)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val context: Context = this
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // The observers are registered during onCreate, so LiveData first delivers values once the
        // activity is started, by which time recyclerView.adapter has been set at the end of
        // attendancePagination.
        attendancePagination()
        // Pull-to-refresh is switched off, and the listener only stops the spinner, so this layout
        // never triggers a reload.
        refreshLayout.isEnabled = false
        refreshLayout.setOnRefreshListener { refreshLayout.isRefreshing = false }
    }

    private fun attendancePagination() {
        // The view model is scoped to this activity, so the same instance is returned after a
        // configuration change.
        historyViewModel = ViewModelProvider(this).get(HistoryViewModel::class.java)
        // Fall back to the logged-in user when no user id was passed in
        val userId = if (TextUtils.isEmpty(this.userId)) SessionPrefs.getInstance().userId else this.userId
        historyViewModel?.getHistory(userId)
        // The callback ignores its first argument, logs the position and asks the view model to
        // retry.
        adapter = AttendanceHistoryAdapter(userId) { _, i ->
            Log.d(TAG, "Position $i")
            historyViewModel?.retry()
        }
        historyViewModel?.historyList?.observe(this, { pagedList ->
            Log.d(TAG, "onCreate() called with: pagedList = [" + pagedList.size + "]")
            adapter?.submitList(pagedList)
        })
        historyViewModel?.networkState?.observe(this, { networkState ->
            adapter?.setNetworkStateFn(networkState)
            // FAILED only changes the text, the empty view is hidden only for COMPLETED and
            // SUCCESS, and any other status just hides the spinner.
            when (networkState.status) {
                cylanor.chase.employee.repository.Status.RUNNING -> {
                    pbAtt.show()
                    noDataText.text = "Please Wait..."
                }
                cylanor.chase.employee.repository.Status.FAILED -> {
                    pbAtt.hide()
                    noDataText.text = "No Record Found."
                }
                cylanor.chase.employee.repository.Status.COMPLETED -> {
                    pbAtt.hide()
                    empty.hide()
                }
                cylanor.chase.employee.repository.Status.SUCCESS -> {
                    pbAtt.hide()
                    empty.hide()
                }
                else -> {
                    pbAtt.hide()
                }
            }
            Log.d(TAG, "Network State Change $networkState")
        })
        recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one right after onCreate.
        historyViewModel?.invalidate()
        refreshLayout.isRefreshing = false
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

    companion object {
        const val TAG = "AttendanceHistory"
        /**
         * A null userId is stored as it is and is later replaced by the session user id.
         */
        fun start(context: Context, userId: String?) {
            val intent = Intent(context, AttendanceHistoryListActivity::class.java)
            intent.putExtra("userId", userId)
            context.startActivity(intent)
        }
    }
}
