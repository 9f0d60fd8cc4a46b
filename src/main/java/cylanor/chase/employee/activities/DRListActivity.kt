/*
 * Shows the daily status entries for one date and reloads them from the employee API each time the
 * screen resumes. The launchers put a date, an optional employee model and, for admin use, a
 * target user id into the intent. onCreate reads these and attaches an empty DRAdapter, which
 * getDailyStatusList then fills from the server response. Admin launches hide the add button, and
 * other launches use it to open DRActivity.
 */
package cylanor.chase.employee.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.fenvezo.core.utils.LPLUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_d_r_list.*
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.DRAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils

class DRListActivity : AppCompatActivity() {

    companion object {

        const val TAG = "DRActivity"
        const val ACTION_ADMIN = "admin"
        const val ACTION_UPDATE = "update"
        const val ACTION_VIEW = "view"

        fun start(context: Context, date:String?,model: EmployeeModel?) {
            val starter = Intent(context, DRListActivity::class.java)
            starter.putExtra("model", model)
            starter.putExtra("date", date)
            context.startActivity(starter)
        }
        /**
         * Admin launch: the action hides the add button, and userId chooses whose entries load
         * unless the session user type is user.
         */
        fun startAdmin(context: Context,date:String?,userId : String?) {
            val starter = Intent(context, DRListActivity::class.java)
            starter.putExtra("date", date)
            starter.putExtra("userId", userId)
            starter.action = ACTION_ADMIN
            context.startActivity(starter)
        }
    }

    private var model: EmployeeModel? = null
    private var action:String? = null
    private var adp: DRAdapter?=null
     private var sendDateToApi: String? = null
    private var date: String? = null
    private var userId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_d_r_list)

        model = intent.getParcelableExtra("model")
        date = intent.getStringExtra("date")
        userId = intent.getStringExtra("userId")
        action = intent?.action
        sendDateToApi = date ?: SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.setHasFixedSize(true)
        // The adapter starts empty and is given the launch action; rows arrive only once
        // getDailyStatusList runs in onResume.
        adp = DRAdapter(this,ArrayList(),action)
        recyclerview.adapter = adp
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "Daily Status List"

        fab.setOnClickListener {
            DRActivity.start(this)
        }
        // Launches through start carry no action, so the button is shown for them.
        if(ACTION_ADMIN == action){
            fab.hide()
        }else{
            fab.show()
        }

    }
    private fun getDailyStatusList(){
        // Sessions whose type is user, in any letter case, load their own entries; other types use
        // the intent userId, which is null after start.
        val id = if("user".equals(SessionPrefs.getInstance().userType,true)){
            SessionPrefs.getInstance().userId
        }else{
            userId
        }
        val dialog = LPLUtils.showProgress(this)
        // A null date is sent as an empty string. The request runs on the io scheduler and its
        // result is handled on the main thread, where the progress dialog is hidden before either
        // outcome.
        APIService.getEmployeeApi().getPharmaDailyStatusList(id,date?:"")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({appointment->
                    LPLUtils.hideProgress(dialog)
                    if(appointment!= null){
                        // Only success equal to 1, ignoring case, updates the list; a null list
                        // empties the adapter instead of keeping old rows.
                        if("1".equals(appointment.success,true)){
                            val list = appointment.appointmentList
                            if(list!= null){
                                adp?.updateList(list)
                            }else{
                                adp?.updateList(ArrayList())
                            }
                        }else{
                            Snackbar.make(fab, "${appointment.message}", Snackbar.LENGTH_LONG).show()
                        }
                    }else{
                        Snackbar.make(fab, "Unknown error occurred", Snackbar.LENGTH_LONG).show()
                    }
                },{e->
                    Log.e(TAG, e.localizedMessage, e)
                    LPLUtils.hideProgress(dialog)
                    // IOException is taken as no connection; other errors show their own message.
                    if (e is IOException) {
                        SnackBarUtils.show(fab, R.string.no_internet)
                    } else {
                        SnackBarUtils.show(fab, e.localizedMessage)
                    }
                })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return true
    }


    /**
     * Loading here also refreshes the list on returning from DRActivity, not only on first
     * display.
     */
    override fun onResume() {
        super.onResume()
        getDailyStatusList()
    }
}
