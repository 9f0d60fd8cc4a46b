/*
 * Shows the admin's shifts in a list and lets the user add a shift or assign employees to one.
 * onCreate wires the add button, the adapter and pull-to-refresh, and every onResume reloads
 * shifts through getShifts. Each network call runs on the io scheduler, delivers on the main
 * thread and is kept in one CompositeDisposable that the adapter also receives and that onDestroy
 * clears.
 */
package cylanor.chase.employee.admin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import io.codetail.animation.ViewAnimationUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlin.math.hypot
import kotlinx.android.synthetic.main.activity_shifts.*
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils

class ShiftsActivity : AppCompatActivity() {
    companion object {
        private const val TAG = "ShiftsActivity"
        fun start(context: Context) {
            context.startActivity(Intent(context, ShiftsActivity::class.java))
        }
    }

    private var adapter: ShiftAdapter? = null
    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shifts)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        btnAdd.setOnClickListener {
            AddShiftActivity.start(this)
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        // The adapter gets the activity's CompositeDisposable, so any subscription it adds there
        // is cleared along with the activity's own.
        adapter = ShiftAdapter(this, disposable)
        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshListener {
            // Pull-to-refresh calls onResume directly, so a manual refresh takes the same reload
            // path as returning to the screen.
            onResume()
        }
    }
    /**
     * The reveal starts at the view's centre and grows to the farthest corner. For example, left
     * 0, right 200, top 0 and bottom 100 give cx 100, cy 50 and a radius of hypot(100, 50), about
     * 111.8.
     */
    private fun animateToNewPage(view: View) {
        val cx = (view.left + view.right) / 2
        val cy = (view.top + view.bottom) / 2
        val finalRadius =
            hypot(Math.max(cx, view.width - cx).toDouble(), Math.max(cy, view.height - cy).toDouble())
                .toFloat()
        val anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0f, finalRadius)
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.duration = 1500
        anim.start()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 307 is handled. The extras carry the chosen employees
        // under "data" and the target id under "locationId", which is passed on as the shift id.
        if (resultCode == Activity.RESULT_OK && requestCode == 307) {
            val employee = data?.getParcelableArrayListExtra<EmployeeModel>("data")
            val locationId = data?.getStringExtra("locationId")
            if (employee != null) {
                assignEmployeeToShift(employee, locationId)
            }
        }
    }

    private fun assignEmployeeToShift(employees: ArrayList<EmployeeModel>, shiftId: String?) {
        // The ids are sent as one comma-separated string, and a null id becomes an empty entry:
        // ids "4", null and "9" give "4,,9".
        val employeeIds = employees.joinToString(separator = ",") { it.id.orEmpty() }
        disposable.add(
            APIService.getEmployeeApi().assignShifts(employeeIds, shiftId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    Toast.makeText(this, response?.message, Toast.LENGTH_SHORT).show()
                    // After a successful assignment the list is reloaded so that it shows the new
                    // state.
                    onResume()
                }, {
                    Log.e(TAG, "assignEmployeeToShift: ", it)
                    // An IOException is shown as the no-internet message, while any other error
                    // shows its own localized text.
                    if (it is IOException) {
                        Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
                    }
                })
        )
    }
    override fun onResume() {
        super.onResume()
        getShifts()
    }

    override fun onDestroy() {
        // Clearing disposes of pending calls, so their callbacks do not touch views after the
        // activity is gone.
        disposable.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun getShifts() {
        refreshLayout.isRefreshing = true
        // An admin's own user id is used when they are logged in, and any other user falls back to
        // their stored admin id.
        val adminId =
            if (SessionPrefs.getInstance().isAdmin()) SessionPrefs.getInstance().getUserId() else
                SessionPrefs.getInstance().getAdminId()
        disposable.add(
            APIService.getEmployeeApi().getShifts(adminId, null, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    refreshLayout.isRefreshing = false
                    // Success is the string "1". If success comes back with null data, the current
                    // list stays unchanged.
                    if (response.success == "1") {
                        response.data?.let { data ->
                            adapter?.submitList(data)
                        }
                    } else {
                        SnackBarUtils.show(root, response.message)
                    }
                }, {
                    // The spinner is stopped on failure too, otherwise it would keep spinning
                    // after an error.
                    refreshLayout.isRefreshing = false
                    Log.e(TAG, "getShifts: ", it)
                    SnackBarUtils.show(root, "An unexpected error")
                }))
    }
}
