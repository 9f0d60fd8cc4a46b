/*
 * Shows a scrollable holiday list fetched from the employee API. onCreate wires the RecyclerView
 * to an adapter that starts empty and receives the launching intent's action. Each onResume
 * fetches again, so the list is reloaded whenever the screen returns to the foreground. The
 * request runs on an IO thread and its result is delivered on the main thread, where it either
 * replaces the adapter's data or is reported in a toast.
 */
package cylanor.chase.employee.admin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlinx.android.synthetic.main.activity_holidays_list.*
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.utils.SessionPrefs

class HolidaysList : AppCompatActivity() {
    var adp: HolidayListAdapter? = null
    var action: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_holidays_list)
        action = intent.action
        holidayRV.layoutManager = LinearLayoutManager(this)
        holidayRV.setHasFixedSize(true)
        // The adapter gets the intent action, which is ACTION_EMPLOYEE from startForEmployee or
        // null from start, so it sees which entry point opened the screen.
        adp = HolidayListAdapter(ArrayList(), action)
        holidayRV.adapter = adp
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "Holiday List"
    }

    private fun apiCallToGetHolidayList() {
        // Admins query with their own userId. Every other role, employee or not, queries with
        // adminId, so staff see their admin's holidays.
        val userId: String? =
            if (SessionPrefs.instance!!.isAdmin())
                SessionPrefs.instance!!.userId
            else if (SessionPrefs.instance!!.isEmployee())
                SessionPrefs.instance!!.adminId
            else SessionPrefs.instance!!.adminId

        APIService.getEmployeeApi().getHolidaysList(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (it != null) {
                        // A reply counts only when success is the string "1" and the list is
                        // non-empty. An empty list falls through to the toast showing the server's
                        // message.
                        if (it.success == "1" &&
                            it.holidayModel != null &&
                            !it.holidayModel.isEmpty()
                        ) {
                            adp?.setData(it.holidayModel)
                        } else {
                            Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this, "Unexpected error occurred", Toast.LENGTH_SHORT).show()
                    }
                },
                {
                    Log.e(TAG, it.localizedMessage, it)
                    // An IOException points to a connection failure, so it gets the fixed
                    // no-internet text instead of the raw message.
                    if (it is IOException) {
                        Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
                    }
                }
            )
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than in onCreate repeats the request on every return to the screen.
        apiCallToGetHolidayList()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val TAG = "HolidaysList"
        const val ACTION_EMPLOYEE = "ACTION_EMPLOYEE"
        fun start(context: Context) {
            context.startActivity(Intent(context, HolidaysList::class.java))
        }

        fun startForEmployee(context: Context) {
            context.startActivity(Intent(context, HolidaysList::class.java).apply {
                action = ACTION_EMPLOYEE
            })
        }
    }
}
