/*
 * Shows a user's daily sales reports, either the current report or the history for a given date.
 * onCreate reads the userId and date extras, attaches an initially empty adapter and shows the add
 * button only for employees viewing the current report. Each onResume refetches the reports in the
 * background and replaces the adapter's list on success, or shows a toast otherwise. The pending
 * request is held in a CompositeDisposable that is cleared in onDestroy. start and startHistory
 * build the launching intents; startHistory also adds the date and ACTION_HISTORY.
 */
package cylanor.chase.employee.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvezo.core.utils.LPLUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlinx.android.synthetic.main.activity_get_d_s_r.*
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.DRAdp
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs

class GetDSRActivity : AppCompatActivity() {
    private var userId: String? = null
    private var date: String? = null
    val disposable = CompositeDisposable()
    var adp: DRAdp? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = intent.getStringExtra("userId")
        date = intent.getStringExtra("date")

        setContentView(R.layout.activity_get_d_s_r)
        drRV.layoutManager = LinearLayoutManager(this)
        drRV.setHasFixedSize(true)
        // The adapter receives ACTION_HISTORY when launched through startHistory, and null when
        // launched through start.
        adp = DRAdp(this, arrayListOf(), intent.action)
        drRV.adapter = adp
        drFAB.setOnClickListener { DSRActivity.addReport(this) }

        // Adding a report is offered only to employees and only when no date was passed, so
        // history views stay read-only.
        if (SessionPrefs.getInstance().isEmployee && TextUtils.isEmpty(date))
            drFAB.show()
        else drFAB.hide()



        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "Daily Sales List"

    }


    private fun getDailySales() {
        val dialog = LPLUtils.showProgress(this@GetDSRActivity)

        // With no userId extra, the logged-in user's id is used; after this fallback, later
        // resumes keep that id.
        if (userId == null) {
            userId = SessionPrefs.getInstance().userId
        }

        // a given date means a past report is being viewed
        val action = if (TextUtils.isEmpty(date)) "single" else "history"
        // The request runs on the IO scheduler, and results come back on the main thread because
        // both callbacks show toasts and update the adapter.
        disposable.add(APIService.getEmployeeApi().getDailySalesReport(userId, M.getUserType(), date, action)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe({
                    LPLUtils.hideProgress(dialog)
                    if (it != null) {
                        // The list is replaced only when success is "1" and data is non-empty; an
                        // empty result leaves the previous list on screen and shows the server
                        // message.
                        if ("1" == it.success && it.data != null && it.data!!.isNotEmpty() == true)
                            adp?.updateList(it.data)
                        else Toast.makeText(this@GetDSRActivity, it.message, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this@GetDSRActivity, "Unexpected error occurred", Toast.LENGTH_SHORT).show()
                    }

                }, {
                    LPLUtils.hideProgress(dialog)
                    Log.e(TAG, "getDailySales: ${it.localizedMessage}", it)
                    // An IOException is a network failure, so it is reported with the no-internet
                    // string rather than the raw message.
                    if (it is IOException)
                        Toast.makeText(this@GetDSRActivity, R.string.no_internet, Toast.LENGTH_SHORT).show()
                    else
                        Toast.makeText(this@GetDSRActivity, it.localizedMessage, Toast.LENGTH_SHORT).show()
                })
        )

    }

    override fun onResume() {
        super.onResume()
        // Fetching here, not in onCreate, refreshes the list every time the activity returns to
        // the foreground.
        getDailySales()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes any in-flight request, so its callbacks cannot touch the destroyed
        // activity.
        disposable.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val ACTION_HISTORY = "cylanor.chase.employee.activities.GetDSRActivity.ACTION_HISTORY"
        const val TAG = "GetDRActivity"
        fun start(context: Context, userId: String?) {
            val intent = Intent(context, GetDSRActivity::class.java)
            intent.putExtra("userId", userId)
            context.startActivity(intent)
        }

        fun startHistory(context: Context, userId: String?, date: String?) {
            val intent = Intent(context, GetDSRActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("date", date)
            intent.action = ACTION_HISTORY
            context.startActivity(intent)
        }
    }
}
