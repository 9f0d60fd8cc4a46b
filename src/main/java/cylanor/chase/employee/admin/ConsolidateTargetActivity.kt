/*
 * Shows an admin's overall target progress as a pie chart of pending versus completed, with three
 * count labels beside it. Opening with the "dashboard" action hides the date controls and loads
 * today's figures at once. Otherwise the user picks start and end dates and taps view, which
 * checks both are set before loading. The date pickers write the shared start and end fields, and
 * getData reads them for the request. Each request runs on the IO scheduler, delivers on the main
 * thread and is held in a CompositeDisposable that onDestroy clears.
 */
package cylanor.chase.employee.admin

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.fenvezo.core.utils.LPLUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlinx.android.synthetic.main.activity_consolidate_target.*
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.snackBar
import cylanor.chase.employee.widgets.MyDatePicker
import androidx.appcompat.app.AppCompatActivity

class ConsolidateTargetActivity : AppCompatActivity() {
	companion object {
		fun start(context: Context?) {
			if (context == null) return
			val intent = Intent(context, ConsolidateTargetActivity::class.java)
			context?.startActivity(intent)
		}

		/**
		 * The "dashboard" action is the only thing onCreate checks to choose the auto-loading path
		 * with hidden date controls.
		 */
		fun startFromDashboard(context: Context?) {
			if (context == null) return
			val intent = Intent(context, ConsolidateTargetActivity::class.java)
			intent.action = "dashboard"
			context?.startActivity(intent)
		}
	}

	private val TAG= "ConsolidateTargetActivi"
	private val disposable = CompositeDisposable()
	/**
	 * start and end stay null until a picker sets them or the dashboard path fills them in, and
	 * isValid rejects null or empty values.
	 */
	var start: String? = null
	var end: String? = null
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val action = intent?.action
		setContentView(R.layout.activity_consolidate_target)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		// In dashboard mode start and end both take today's date, so getData runs without isValid.
		if (action == "dashboard") {
			divider.hide()
			startEndViewExportLinear.hide()
			// set today's date
			start=M.todayDate()
			end=M.todayDate()
			getData()
		}

		view.setOnClickListener {
			if (isValid()) {
				getData()
			}
		}

		startDate.setOnClickListener {
			val picker = MyDatePicker()
			picker.setDatePickerResultListener(object :
				MyDatePicker.DatePickerResultListener() {
				override fun onDateSelect(date: String) {
					super.onDateSelect(date)
					startDate.text = date
					start = date
				}
			})
			picker.show(supportFragmentManager, "DATE_PICKER")
		}
		endDate.setOnClickListener {
			val picker = MyDatePicker()
			picker.setDatePickerResultListener(object :
				MyDatePicker.DatePickerResultListener() {
				override fun onDateSelect(date: String) {
					super.onDateSelect(date)
					endDate.text = date
					end = date
				}
			})
			picker.show(supportFragmentManager, "DATE_PICKER")
		}
	}

	/**
	 * A progress dialog is shown first and hidden in both the success and the error callback. A
	 * missing overall_target or today_completed_target counts as 0, and pending is total minus
	 * completed: total 10 and completed 4 give pending 6. If the response data is null, the chart
	 * and labels keep their previous content.
	 */
	private fun getData() {
		val pd = LPLUtils.showProgress(this)
		disposable.add(
			APIService.getEmployeeApi().getOverallTargets(
				SessionPrefs.getInstance().adminId, M.getUserType(),
				start, end
			).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe({
					LPLUtils.hideProgress(pd)
					if (it.data != null) {
						val total = if (it.data!!.overall_target != null) it.data!!.overall_target!! else 0
						val completed =
							if (it.data!!.today_completed_target != null) it.data!!.today_completed_target!! else 0
						val pending = total - completed
						displayChart(completed, pending)
						findViewById<TextView>(R.id.completed).text = completed.toString()
						findViewById<TextView>(R.id.pending).text = pending.toString()
						findViewById<TextView>(R.id.total).text = total.toString()
					}
				}, {
					LPLUtils.hideProgress(pd)
					Log.e(TAG, "getData: ",it )
					// An IOException shows the no_internet string; any other error shows its own
					// localized message.
					if (it is IOException) Toast.makeText(
						this@ConsolidateTargetActivity, R.string.no_internet, Toast.LENGTH_SHORT
					).show() else Toast.makeText(
						this@ConsolidateTargetActivity, it.localizedMessage, Toast.LENGTH_SHORT
					).show()
				})
		)
	}

	/**
	 * Entries and colors are added in the same order, so red goes with Pending and green with
	 * Completed. Reordering one list without the other swaps the colors. With percent values and
	 * PercentFormatter, each slice shows its share of the sum: pending 6 and completed 4 appear as
	 * 60% and 40%.
	 */
	private fun displayChart(completed: Int, pending: Int) {
		pieChart.setUsePercentValues(true)
		pieChart.setRotationEnabled(false)
		val dataEntryList = ArrayList<PieEntry>()
		val colors = ArrayList<Int>()
		dataEntryList.add(PieEntry(pending.toFloat(), "Pending"))
		dataEntryList.add(PieEntry(completed.toFloat(), "Completed"))
		val pieDataSet = PieDataSet(dataEntryList, "")
		colors.add(ContextCompat.getColor(this, R.color.red))
		colors.add(ContextCompat.getColor(this, R.color.btn_green))
		pieChart.description.text = "Consolidate Target Report"
		pieChart.description.textSize = 11f
		pieChart.description.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
		pieDataSet.colors = colors
		val data = PieData(pieDataSet)
		data.setValueFormatter(PercentFormatter(pieChart))
		data.setValueTextColor(Color.WHITE)
		data.setValueTextSize(16f)
		pieChart.data = data
		pieChart.setEntryLabelColor(Color.BLACK)
		pieChart.setEntryLabelTextSize(10f)
		pieChart.animateY(1400, Easing.EaseInOutQuad)
		// Clears any slice left highlighted from an earlier load before the redraw.
		pieChart.highlightValue(null)
		pieChart.invalidate()
	}

	private fun isValid(): Boolean {
		if (TextUtils.isEmpty(start)) {
			rootLayout.snackBar("Select Start Date!")
			return false
		}
		if (TextUtils.isEmpty(end)) {
			rootLayout.snackBar("Select End Date!")
			return false
		}
		return true
	}

	/**
	 * Clearing the disposable stops a pending request, so its callbacks cannot touch views after
	 * the activity is destroyed.
	 */
	override fun onDestroy() {
		disposable.clear()
		super.onDestroy()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// The home arrow enabled in onCreate acts as back, and the item still passes on to the
		// superclass.
		if (item.itemId == android.R.id.home) onBackPressed()
		return super.onOptionsItemSelected(item)
	}
}
