/*
 * Shows the feedback entries returned by the feedback API for the current session's role in a
 * RecyclerView backed by FeedbackAdp. The list is fetched again on every onResume, and an event
 * bus signal also calls onResume to reload it. The add button is visible only to employee
 * sessions. All subscriptions share one CompositeDisposable, which is cleared in onDestroy.
 */
package cylanor.chase.employee.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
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

import kotlinx.android.synthetic.main.activity_feedback_form_list.*

import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.FeedbackAdp
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.SessionPrefs

class FeedbackFormListActivity : AppCompatActivity() {

    var adp: FeedbackAdp? = null
    /**
     * Holds the event bus subscription and every feedback request, so clearing it in onDestroy
     * stops callbacks from reaching this activity after it is destroyed.
     */
    val disposable = CompositeDisposable()
    var model:EmployeeModel?=null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback_form_list)

         // This is null when the activity is started without the extra; the subadmin branch of
         // getFeedbacks then sends a null id.
         model=(intent?.getParcelableExtra<EmployeeModel>("model"))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        feedbackRV.layoutManager = LinearLayoutManager(this)
        adp = FeedbackAdp(this, ArrayList())
        feedbackRV.adapter = adp

        if(SessionPrefs.getInstance().isEmployee()){
            feedbackFAB.show()
        }else{
            feedbackFAB.hide()
        }

        feedbackFAB.setOnClickListener {
            FeedbackFormActivity.add(this)
        }
        // Reload the list whenever the event bus signals a change
        disposable.add(EventBus.getInstance().allowanceDeleteObserver.subscribe({ refresh ->
            onResume()
        }, {
            // Bus errors are only logged, and after an error the subscription receives no further
            // refresh signals.
            Log.e(TAG, "FeedbackActivity: ", it)
        }))
        title = "Feedback List"
    }

    override fun onResume() {
        super.onResume()
        // This runs on first display and on every return, so each resume sends a new request and
        // opens a new progress dialog.
        getFeedbacks()
    }

    private fun getFeedbacks() {
        // Pair of user id and role sent to the feedback API
        val id=when {
            // Admin is checked first, so a session that reports both admin and employee is sent as
            // "admin".
            SessionPrefs.getInstance().isAdmin() -> {
                SessionPrefs.getInstance().userId to "admin"
            }
            SessionPrefs.getInstance().isEmployee() -> {
                SessionPrefs.getInstance().userId to "employee"
            }
            else -> {
                model?.id to "subadmin"
            }
        }
        val progressDialog = LPLUtils.showProgress(this)
        // The request runs on the io scheduler and results arrive on the main thread, where toasts
        // and adapter updates are allowed.
        disposable.add(APIService.employeeApi.feedback(id.first, id.second).observeOn(
            AndroidSchedulers.mainThread()
        )
            .subscribeOn(Schedulers.io())
            .subscribe({
                LPLUtils.hideProgress(progressDialog)
                // A null response only closes the dialog.
                if (it != null) {
                    if (it.success == "1") {
                        // A null or empty list leaves the adapter's current rows unchanged and
                        // shows the server message instead.
                        if (it.data != null && !it.data!!.isEmpty()) {
                            adp?.setdata(it.data)
                        } else {
                            Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                    }
                }

            }, {
                LPLUtils.hideProgress(progressDialog)
                Log.e(TAG, it.localizedMessage ?: it.toString(), it)
                // Network failures show the generic no-internet text, and any other error shows
                // its own message.
                if (it is IOException) {
                    Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            }))
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }

        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        const val TAG = "FeedbackFormListAct"

        /**
         * The model may be null, because getFeedbacks reads it only for sessions that are neither
         * admin nor employee.
         */
        fun start(context: Context,model: EmployeeModel?) {
            context.startActivity(
                Intent(
                    context,
                    FeedbackFormListActivity::class.java
                ).putExtra("model",model)
            )
        }

    }
}
