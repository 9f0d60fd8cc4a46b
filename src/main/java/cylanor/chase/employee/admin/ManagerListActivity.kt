/*
 * Lists the admin's managers and reloads them on every resume, on pull-to-refresh and whenever the
 * event bus emits on allowanceDeleteObserver. Each load calls getManagers with the session's
 * adminId on the io scheduler and hands the result to ManagerListAdp on the main thread. All
 * subscriptions share one CompositeDisposable, which is cleared on destroy.
 */
package cylanor.chase.employee.admin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlinx.android.synthetic.main.activity_manager_list.*
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.BaseActivity
import cylanor.chase.employee.adpaters.ManagerListAdp
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.SessionPrefs

/**
 * The admin's managers; a row opens the manager, its menu edits or deletes it, the fab adds one.
 */
class ManagerListActivity : BaseActivity() {

    private var adp: ManagerListAdp? = null
    private val disposable = CompositeDisposable()

    companion object {
        private const val TAG = "ManagerListActivity"

        fun start(context: Context) {
            context.startActivity(Intent(context, ManagerListActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manager_list)
        title = getString(R.string.as_managers)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        managerRV.layoutManager = LinearLayoutManager(this)
        adp = ManagerListAdp(this, ArrayList())
        managerRV.adapter = adp
        addManagerFab.setOnClickListener { AddManagerActivity.add(this) }
        managerRefresh.setOnRefreshListener { getManagers() }
        // ManagerListAdp announces a delete on this subject
        disposable.add(EventBus.getInstance().allowanceDeleteObserver
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { getManagers() })
    }

    override fun onResume() {
        super.onResume()
        // This also runs right after onCreate, so it is the first load too. It repeats each time
        // the screen returns to the foreground.
        getManagers()
    }

    private fun getManagers() {
        // The spinner turns on here and turns off in both the success branch and the error branch.
        managerRefresh.isRefreshing = true
        disposable.add(APIService.getEmployeeApi().getManagers(SessionPrefs.getInstance().adminId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                managerRefresh.isRefreshing = false
                // Only a success value equal to 1, ignoring case, counts. Any other value, or null
                // data, gives an empty list, so a failed answer clears the rows and shows
                // managerEmpty.
                val list = if ("1".equals(it?.success, true)) it?.data ?: ArrayList() else ArrayList()
                adp?.updateList(list)
                managerEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            }, {
                managerRefresh.isRefreshing = false
                Log.e(TAG, "getManagers", it)
                // An IOException, such as a lost connection, gets the fixed no-internet text
                // instead of the exception's own message.
                if (it is IOException) {
                    Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            }))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes pending requests and the bus subscription, so none of their callbacks reach the
        // destroyed views.
        disposable.clear()
    }
}
