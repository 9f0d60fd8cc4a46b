/*
 * Shows lead counts for one user as four numbers and a pie chart. The user comes from the "userId"
 * extra set by start, falling back to the signed-in session user when that extra is null.
 * fetchData runs on each onResume and on pull-to-refresh, and shows the refresh spinner while its
 * request is pending. The request's subscription is held in a CompositeDisposable that onDestroy
 * clears. A successful reply fills the text fields and passes null-safe counts to displayChart,
 * which converts them to percentages of total before building the chart.
 */
package cylanor.chase.employee.admin

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import cylanor.chase.employee.utils.SnackBarUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlin.jvm.JvmStatic
import kotlinx.android.synthetic.main.activity_lead_status.*
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.LeadCount
import cylanor.chase.employee.utils.SessionPrefs

class LeadStatusActivity : AppCompatActivity() {
    private var userId: String? = null
    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when the activity was opened without the extra, or through start(context,
        // null).
        userId = intent.getStringExtra("userId")
        setContentView(R.layout.activity_lead_status)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        // Pull-to-refresh reuses the same request as onResume.
        refreshLayout.setOnRefreshListener { fetchData() }
    }

    private fun fetchData() {
        refreshLayout.isRefreshing = true
        // subscribeOn still moves the upstream call onto the IO scheduler even though it follows
        // observeOn. The callbacks run on the main thread, and both of them stop the spinner.
        disposable.add(
            APIService.getEmployeeApi().leadStatusCount(userId ?: SessionPrefs.instance!!.userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        refreshLayout.isRefreshing = false
                        if (response != null) {
                            // The success flag is compared case-insensitively to "1". A reply with
                            // missing data is treated like a failure, and its message is shown in
                            // a snackbar.
                            if ("1".equals(response.success, ignoreCase = true) && response.data != null) {
                                val data: LeadCount? = response.data
                                notVisitedLeads.text = data!!.not_visited.toString()
                                visitedLeads.text = data.visited.toString()
                                pendingTarget.text = data.pending.toString()
                                totalLeads.text = data.total.toString()
                                // Null counts become 0 so displayChart can take plain Ints.
                                val v = if (data.visited == null) 0 else data.visited
                                val n = if (data.not_visited == null) 0 else data.not_visited
                                val p = if (data.pending == null) 0 else data.pending
                                val t = if (data.total == null) 0 else data.total
                                displayChart(v, n, p, t)
                            } else {
                                val message = response.message
                                SnackBarUtils.show(refreshLayout, message)
                            }
                        } else {
                            SnackBarUtils.show(refreshLayout, "An error occurred.")
                        }
                    },
                    {
                        refreshLayout.isRefreshing = false
                        Log.e(TAG, "onResume: ", it)
                        if (it is IOException) {
                            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
                        }
                    }
                )
        )
    }

    private fun displayChart(visited: Int, not_visited: Int, pending: Int, total: Int) {
        var pending = pending
        var visited = visited
        var not_visited = not_visited
        // An empty total would divide by zero; the raw counts are charted instead
        if (total != 0) {
            // Integer division truncates: visited 1 of total 3 gives 33. Visited 3, not visited 5
            // and pending 2 of total 10 give 30, 50 and 20.
            pending = pending * 100 / total
            visited = visited * 100 / total
            not_visited = not_visited * 100 / total
        }

        // With percent values on, the chart draws each slice as its share of the three entries'
        // sum. A total larger than visited plus not visited plus pending therefore leaves no empty
        // gap.
        pieChart.setUsePercentValues(true)
        pieChart.setRotationEnabled(false)
        pieChart.setCenterText("Leads Status")
        pieChart.setEntryLabelTextSize(12f)

        val yEntries: MutableList<PieEntry> = ArrayList()
        val colors = ArrayList<Int>()

        yEntries.add(PieEntry(visited.toFloat(), "Visited"))
        yEntries.add(PieEntry(not_visited.toFloat(), "Not Visited"))
        yEntries.add(PieEntry(pending.toFloat(), "Pending"))

        val dataSet = PieDataSet(yEntries, "")
        // Colours are matched to entries by position: green for visited, red for not visited,
        // orange for pending.
        colors.add(ContextCompat.getColor(this, R.color.btn_green))
        colors.add(ContextCompat.getColor(this, R.color.red))
        colors.add(ContextCompat.getColor(this, R.color.orange))

        pieChart.description.text = "Leads Status Chart"
        dataSet.colors = colors
        val data = PieData(dataSet)
        // Because percent values are enabled, this PercentFormatter adds a percent sign to each
        // slice label.
        data.setValueFormatter(PercentFormatter(pieChart))
        data.setValueTextSize(14f)
        data.setValueTextColor(Color.WHITE)
        pieChart.data = data

        pieChart.animateY(1400, Easing.EaseInOutQuad)
        // Passing null clears any slice highlighted by an earlier tap before the redraw.
        pieChart.highlightValue(null)
        pieChart.invalidate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes the pending request so its callbacks do not touch views after the
        // activity is destroyed.
        disposable.clear()
    }

    override fun onResume() {
        super.onResume()
        fetchData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val TAG = "LeadStatusActivity"

        @JvmStatic
        fun start(context: Context, userId: String?) {
            context.startActivity(Intent(context, LeadStatusActivity::class.java).apply {
                this.putExtra("userId", userId)
            })
        }
    }
}
