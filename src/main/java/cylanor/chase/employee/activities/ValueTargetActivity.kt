/*
 * Shows one overall value target. On each resume, pull-to-refresh or task-status event it fetches
 * the target through APIService, fills the date and amount fields and draws a pending versus
 * completed pie chart. Every network and event subscription goes into one CompositeDisposable,
 * which is cleared in onDestroy. After a successful fetch, an employee viewing a target not yet
 * marked seen triggers a seen report. Admins viewing a non-history target get edit and delete menu
 * items, and delete asks for confirmation in a dialog sheet before calling the API and leaving the
 * screen.
 */
package cylanor.chase.employee.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.fenvezo.core.utils.LPLUtils
import cylanor.chase.employee.utils.SnackBarUtils
import com.marcoscg.dialogsheet.DialogSheet
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlinx.android.synthetic.main.activity_value_target.*
import cylanor.chase.employee.R
import cylanor.chase.employee.admin.AddTargetActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs

class ValueTargetActivity : AppCompatActivity() {

    companion object {

        /**
         * Puts the task id and history flag under the same keys onCreate reads; onCreate reads the
         * flag with a default of false.
         */
        fun start(context: Context, taskId: String?, isHistory: Boolean?) {
            val intent = Intent(context, ValueTargetActivity::class.java)
            intent.putExtra("task_id", taskId)
            intent.putExtra("is_history", isHistory)
            context.startActivity(intent)
        }
    }

    /**
     * May stay null if the caller passed none; it is sent as is to every API call below.
     */
    private var taskId: String? = null
    private var isHistory: Boolean = false
    /**
     * Holds every subscription this screen starts, so one clear in onDestroy stops all of them.
     */
    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        taskId = intent.getStringExtra("task_id")
        isHistory = intent.getBooleanExtra("is_history", false)

        setContentView(R.layout.activity_value_target)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Any task status update reruns the fetch through onResume; an error is only logged, and
        // it ends this subscription.
        disposable.add(
            EventBus.instance
                .taskStatusUpdateObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({

                    onResume()

                }, {

                    Log.e("ValueTargetActivity", "onCreate: ", it)

                })

        )

        // Pull-to-refresh reruns the same fetch.
        refreshLayout.setOnRefreshListener {
            onResume()
        }
    }

    /**
     * Turns raw counts into whole percentages, so 200 total, 50 completed and 150 pending gives 75
     * Pending and 25 Completed; a zero total gives 0 for both slices.
     */
    private fun displayChart(totalTarget: Int, targetCompleted: Int, targetPending: Int) {

        // Integer division truncates: a total of 3 with 1 completed and 2 pending gives 33 and 66,
        // which need not sum to 100.
        val pendingTarget: Int = if (totalTarget != 0) targetPending * 100 / totalTarget else 0
        val completedTarget: Int = if (totalTarget != 0) targetCompleted * 100 / totalTarget else 0

        pieChart.setUsePercentValues(true)
        pieChart.setRotationEnabled(false)
        pieChart.setCenterText("Target (Value)")

        val yVal = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()

        // Entry order must match the colour order below: red for Pending, green for Completed.
        yVal.add(PieEntry(pendingTarget.toFloat(), "Pending"))
        yVal.add(PieEntry(completedTarget.toFloat(), "Completed"))

        val dataSet = PieDataSet(yVal, "")
        colors.add(ContextCompat.getColor(this, R.color.red))
        colors.add(ContextCompat.getColor(this, R.color.btn_green))
        pieChart.description.text = "Overall Target Chart"
        dataSet.colors = colors

        val data = PieData(dataSet)
        // PercentFormatter with the chart appends a percent sign to slice labels because percent
        // values are on.
        data.setValueFormatter(PercentFormatter(pieChart))
        pieChart.data = data

        pieChart.animateY(1400, Easing.EaseInOutQuad)
        // Clears any slice highlight left over from the previous draw before the chart is redrawn.
        pieChart.highlightValue(null)
        pieChart.invalidate()
    }

    /**
     * Fetches every time the screen comes back to the foreground, so changes saved on the edit
     * screen show on return.
     */
    override fun onResume() {
        super.onResume()
        fetchData()
    }

    private fun fetchData() {

        // The spinner stays on until one of the two callbacks turns it off.
        refreshLayout.isRefreshing = true

        disposable.add(
            APIService
                .employeeApi
                .getSingleTarget(taskId, "overall")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    refreshLayout.isRefreshing = false

                    if (it != null) {
                        // success is matched against "1" ignoring case; a success without data
                        // falls through to the message snackbar.
                        if ("1".equals(it.success, true) && it.data != null) {

                            startDate.text = M.getFormattedDate(it.data!!.fromDate)
                            endDate.text = M.getFormattedDate(it.data!!.toDate)
                            duration.text = it.data!!.duration

                            assignedTarget.text = it.data!!.amount
                            completedTarget.text = it.data!!.completed.toString()
                            pendingTarget.text = it.data!!.pending.toString()

                            // amount arrives as text, so a null or non-numeric amount becomes 0
                            // and both chart slices become 0; null counts also become 0.
                            displayChart(it.data!!.amount?.toIntOrNull() ?: 0, it.data!!.completed
                                    ?: 0, it.data!!.pending ?: 0)

                            // Runs only after a successful fetch, so an employee's seen report is
                            // based on the status just loaded.
                            seenTask(it.data!!.seenStatus)

                        } else {

                            SnackBarUtils.show(refreshLayout, it.message)
                        }
                    } else {
                        SnackBarUtils.show(refreshLayout, "An error occurred.")
                    }
                },
                    {

                        refreshLayout.isRefreshing = false

                        Log.e("ValueTargetActivity", "onResume: ", it)

                        // Network-level failures show the no-internet string; other errors show
                        // their own message.
                        if (it is IOException) {
                            Toast.makeText(
                                this,
                                R.string.no_internet,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
                        }
                    })

        )
    }

    private fun seenTask(seenStatus: String?) {

        // Only employees report, and a null seenStatus counts as unseen, so the call is made.
        if (SessionPrefs.instance.isEmployee() && "1" != seenStatus) {
            // A successful seen report does nothing further; only failures are surfaced.
            disposable.add(APIService
                .employeeApi
                .seenTask(SessionPrefs.instance.userId, taskId, "target")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({

                }, {

                    Log.e("ValueTargetActivity", "seenTask: ", it)

                    if (it is IOException) {
                        Toast.makeText(
                            this,
                            R.string.no_internet,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
                    }
                }))
        }
    }

    /**
     * Every handled item still falls through to super, and its result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            android.R.id.home -> {
                onBackPressed()
            }

            R.id.action_delete -> {
                showDeleteDialog()
            }

            R.id.action_edit -> {
                // Opens the edit screen for this task with the same "overall" type used by the
                // fetch.
                AddTargetActivity.startEdit(this, taskId, "overall")
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The sheet cannot be cancelled from outside, so only its two buttons act; Positive starts the
     * delete without dismissing the sheet.
     */
    private fun showDeleteDialog() {

        val contentView = View.inflate(this, R.layout.sheet_delete, null)
        val sheet = DialogSheet(this)
        sheet.setView(contentView)

        val buttonNegative = contentView.findViewById<AppCompatButton>(R.id.buttonNegative)
        val buttonPositive = contentView.findViewById<AppCompatButton>(R.id.buttonPositive)

        buttonNegative.setOnClickListener {
            sheet.dismiss()
        }

        buttonPositive.setOnClickListener {
            deleteTask()
        }

        sheet
            .setTitle("Warning!")
            .setCancelable(false)
            .show()
    }

    private fun deleteTask() {

        // A progress dialog covers the screen until either callback hides it.
        val dialog = LPLUtils.showProgress(this)

        disposable.add(APIService
            .employeeApi
            .delete(taskId, "employee_targets")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({

                LPLUtils.hideProgress(dialog)

                if (it != null) {

                    // On success the message is toasted and the screen is left; on failure the
                    // screen stays open with the message in a snackbar.
                    if ("1".equals(it.success, true)) {
                        Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                        onBackPressed()
                    } else {
                        SnackBarUtils.show(refreshLayout, it.message)
                    }
                } else {
                    SnackBarUtils.show(refreshLayout, "An error occurred.")
                }
            }, {

                LPLUtils.hideProgress(dialog)

                Log.e("ValueTargetActivity", "deleteTask: ", it)

                if (it is IOException) {
                    Toast.makeText(
                        this,
                        R.string.no_internet,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            }))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Edit and delete appear only for admins, and never in history mode.
        if (!isHistory && SessionPrefs.instance.isAdmin()) {
            menuInflater.inflate(R.menu.menu_edit_delete_white, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes pending calls so no callback touches views after the screen is gone.
        disposable.clear()
    }
}
