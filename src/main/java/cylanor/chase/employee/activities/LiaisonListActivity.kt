/*
 * Lists liaison appointments for one employee on one day, loaded from the employee API into a
 * LiaisonAdapter. The employee and the day come from the launch intent: an EmployeeModel from the
 * home screen, or a created date and id from history. Without these it falls back to the session
 * user and today. The list is fetched in onCreate and again on every onResume, so it refreshes
 * after returning from the add screen opened by the floating button. The launch action is passed
 * to the adapter, and together with the session role it decides whether that button is shown.
 */
package cylanor.chase.employee.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.fenvezo.core.utils.LPLUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.LiaisonAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.Liaison_list
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.utils.SessionPrefs

class LiaisonListActivity : AppCompatActivity() {
    internal var empId: String? = null
    private val TAG = "SalesListActivity"
    private var recyclerView: RecyclerView? = null
    internal var fab: FloatingActionButton? = null
    internal var liaisonAdapter: LiaisonAdapter? = null
    internal var simpleDateFormat: SimpleDateFormat? = null
    internal var model: EmployeeModel? = null
    internal var action: String? = null
    internal var createdDate: String? = null
    internal var id: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sales_list)
        model = intent.getParcelableExtra("model")
        createdDate = intent.getStringExtra("created")
        empId = intent.getStringExtra("id")
        action = intent.action
        // The id field is still null here on creation, so this copies the model's id whenever a
        // model was passed; getLiaisonList picks its own id and does not read this field.
        if (model != null && id == null)
            id = model!!.id;
        recyclerView = findViewById(R.id.rv_liaison)
        fab = findViewById(R.id.fab)
        // The add button works only for employees outside the history flow; for non-employees and
        // history views it is hidden.
        if (SessionPrefs.getInstance().isEmployee) {
            if (ACTION_FROM_HISTORY.equals(action, ignoreCase = true)) {
                fab?.visibility = View.GONE
            } else {
                fab?.setOnClickListener { LaisionOfficierActivity.start(this@LiaisonListActivity) }
            }
        } else {
            fab?.visibility = View.GONE
        }
        recyclerView?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView?.setHasFixedSize(true)
        liaisonAdapter = LiaisonAdapter(ArrayList<Liaison_list>(), this, action)
        recyclerView?.adapter = liaisonAdapter
        title = "Liaisons List"
        simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        getLiaisonList()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun getLiaisonList() {
        // The date falls back to today in the device locale, formatted year-month-day.
        val date = createdDate ?: simpleDateFormat!!.format(Date())
        // Id precedence is the passed model's id, then the history id extra, then the logged-in
        // user's id; the not-null assertions throw if the chosen source is null.
        val id = if (model != null) model!!.id!! else empId ?: SessionPrefs.getInstance().userId!!
        val progressDialog = LPLUtils.showProgress(this)
        // The request runs on the io scheduler and results are delivered on the main thread, so
        // the adapter and toasts are touched only from the UI thread.
        APIService.getEmployeeApi().getLiaisonAppt(id, date!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    LPLUtils.hideProgress(progressDialog)
                    if (response != null) {
                        // Data is shown only when success is "1" (case-insensitive); a missing
                        // list or any other value clears the adapter and toasts the server
                        // message.
                        if ("1".equals(response.success, ignoreCase = true)) {
                            if (response.liaison_list != null)
                                liaisonAdapter?.setData(response.liaison_list!!)
                            else {
                                liaisonAdapter?.setData(ArrayList())
                                Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show()
                            }

                        } else {
                            liaisonAdapter?.setData(ArrayList<Liaison_list>())
                            Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        LPLUtils.hideProgress(progressDialog)
                        Toast.makeText(this, "Unable to get sales list.", Toast.LENGTH_SHORT).show()
                    }
                }, { throwable ->
                    LPLUtils.hideProgress(progressDialog)
                    Log.e(TAG, "liaisonList: ", throwable)
                    // An IOException is reported as no internet connection; any other error shows
                    // its localized message.
                    if (throwable is IOException)
                        Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                    else
                        Toast.makeText(this, throwable.localizedMessage, Toast.LENGTH_SHORT).show()
                })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home)
            onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the screen comes back to the foreground; on first launch this follows
        // the fetch already made in onCreate.
        getLiaisonList()
    }

    companion object {
        private val ACTION_FROM_HISTORY = "cylanor.my.employee.tracker.activities.ServiceTeamActivity.fromHistoryService"

        /**
         * Exposes the private history action so other classes can compare against it.
         */
        fun getACTION_FROM_HISTORY(): String {
            return ACTION_FROM_HISTORY
        }

        fun start(context: Context) {
            val intent = Intent(context, LiaisonListActivity::class.java)
            context.startActivity(intent)
        }

        fun startFromHome(context: Context, model: EmployeeModel?) {
            val intent = Intent(context, LiaisonListActivity::class.java)
            intent.putExtra("model", model)
            context.startActivity(intent)
        }

        /**
         * Sets the history action, which hides the add button, and passes the date and employee id
         * that getLiaisonList will query.
         */
        fun startFromHistoryToView(context: Context, created: String?, id: String?) {
            val intent = Intent(context, LiaisonListActivity::class.java)
            intent.action = ACTION_FROM_HISTORY
            intent.putExtra("created", created)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }
}
