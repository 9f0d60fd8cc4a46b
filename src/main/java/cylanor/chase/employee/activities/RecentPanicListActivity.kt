/*
 * Shows recent panic entries for one employee, loaded from the employee API each time the activity
 * resumes. onCreate only reads the intent's action and extras and binds an adapter that starts
 * empty and receives the "manager_name" extra. apiCall, run from onResume, picks the id, shows a
 * progress dialog and hands the reply to the adapter. Subscriptions gather in one
 * CompositeDisposable that onDestroy clears.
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
import kotlinx.android.synthetic.main.activity_recent_panic_list.*
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.RecentPanicAdp
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.utils.SessionPrefs

class RecentPanicListActivity : AppCompatActivity() {
    val disposable = CompositeDisposable()
    var model: EmployeeModel? = null
    var action: String? = null
    /**
     * Filled from the "id" extra; when non-empty, it decides the id that apiCall loads.
     */
    var userIdFromNotification: String? = null
    var managerNameFromNotification: String? = null
    var adp: RecentPanicAdp? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recent_panic_list)
        action = intent?.action
        model = intent?.getParcelableExtra("model")
        userIdFromNotification = intent?.getStringExtra("id")
        managerNameFromNotification = intent?.getStringExtra("manager_name")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        recentPanicRV.layoutManager = LinearLayoutManager(this)
        recentPanicRV.setHasFixedSize(true)
        adp = RecentPanicAdp(this, ArrayList(), managerNameFromNotification)
        recentPanicRV.adapter = adp
        title = "Panic List"
    }

    private fun apiCall(): Unit {
        // an id from a notification takes precedence over the logged-in or selected employee
        val empId: String?
        if (!TextUtils.isEmpty(userIdFromNotification)) {
            empId = userIdFromNotification ?: ""
        } else if (SessionPrefs.getInstance().isEmployee) {
            empId = SessionPrefs.getInstance().userId
        } else {
            empId = model?.id
        }
        val pw = LPLUtils.showProgress(this)
        // Work runs on the io scheduler and results arrive on the main thread.
        disposable.add(APIService.getEmployeeApi().recentPanicList(empId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ model ->
                    LPLUtils.hideProgress(pw)
                    if (model != null) {
                        // Unlike the quotation list, success must be exactly "1" with data
                        // present. On any other reply the adapter keeps its previous entries and
                        // only the message is shown.
                        if ("1" == model.success && model.data != null) {
                            adp?.updateList(model.data)
                        } else {
                            Toast.makeText(this@RecentPanicListActivity, model.message, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this@RecentPanicListActivity, null, Toast.LENGTH_SHORT).show()
                    }
                }, { error ->
                    Log.e(TAG, error.localizedMessage ?: error.toString())
                    LPLUtils.hideProgress(pw)
                    // An IOException means no connection and gets the no-internet string; other
                    // errors show their message.
                    if (error is IOException)
                        Toast.makeText(this@RecentPanicListActivity, R.string.no_internet, Toast.LENGTH_SHORT).show()
                    else
                        Toast.makeText(this@RecentPanicListActivity, error.message, Toast.LENGTH_SHORT).show()
                }))
    }


    override fun onResume() {
        super.onResume()
        // onCreate makes no request, so this is also the first load, and returning to the screen
        // reloads it.
        apiCall()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            onBackPressed()
        // Home triggers back navigation, then the superclass result is returned.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Tags the intent with ACTION_NOTIFICATION and the model. No "id" extra is set, so the
         * employee or model branch of apiCall chooses the id.
         */
        fun start(context: Context, model: EmployeeModel?): Unit {
            val intent = Intent(context, RecentPanicListActivity::class.java)
            intent.action = ACTION_NOTIFICATION
            intent.putExtra("model", model)
            context.startActivity(intent)
        }

        private val TAG = "RecentPanicListActivity"
        private val ACTION_NOTIFICATION = "employee_location"
    }
}
