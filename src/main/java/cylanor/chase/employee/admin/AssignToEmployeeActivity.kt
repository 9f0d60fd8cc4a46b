/*
 * Shows a list of employees fetched from the employee list API so that one can be picked, and
 * returns the choice to the caller. The caller starts this screen for a result and passes the id
 * that is already assigned. AssignToEmployeeAdapter greys out the row with that id. Tapping
 * another row makes the adapter set RESULT_OK with user_id and user_name, and then finish this
 * activity.
 */
package cylanor.chase.employee.admin

import android.app.Activity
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
import kotlinx.android.synthetic.main.activity_assign_to_employee.*
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.viewmodels.EmployeeSpinnerViewModel

class AssignToEmployeeActivity : AppCompatActivity() {

    private var adapter: AssignToEmployeeAdapter? = null

    private var employeeSpinnerViewModel: EmployeeSpinnerViewModel? = null

    /**
     * Read from the "selected" extra in onCreate and handed to the adapter, which compares it with
     * each employee id to disable that row.
     */
    var selected: String? = null

    /**
     * Holds the list request so that onDestroy can dispose it and no late response reaches a
     * destroyed activity.
     */
    val disposable = CompositeDisposable()

    companion object {
        fun start(
            context: Activity,
            selected: String?,
        ) {
            val intent = Intent(context, AssignToEmployeeActivity::class.java)
            intent.putExtra("selected", selected)
            // The caller must handle request code 66 in onActivityResult; the result extras are
            // filled in by the adapter, not here.
            context.startActivityForResult(intent, 66)
        }

        private const val TAG = "AssignEmployeeActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selected = intent?.getStringExtra("selected")
        setContentView(R.layout.activity_assign_to_employee)
        recyclerviewOfAssignToEmployeeActivity.layoutManager = LinearLayoutManager(this)
        recyclerviewOfAssignToEmployeeActivity.setHasFixedSize(true)
        // The adapter starts with an empty list so the screen can draw before the response
        // arrives; getEmployeesList later replaces the list through setData.
        adapter = AssignToEmployeeAdapter(ArrayList(), selected)
        recyclerviewOfAssignToEmployeeActivity.adapter = adapter

        getEmployeesList()

        title = "Assign an employee"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

    }

    /**
     * The request is built with the session user id and user type and runs on the io scheduler.
     * Results arrive on the main thread, because the adapter and toasts may only be touched there.
     */
    private fun getEmployeesList() {

        val dialog = LPLUtils.showProgress(this)
        disposable.add(APIService.INSTANCE.employeeApi
            .employeeListApi(SessionPrefs.instance.userId, M.getUserType(), "", null, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The dialog handle from showProgress is passed back here, so the spinner closes
                // before any list or toast is shown.
                LPLUtils.hideProgress(dialog)
                if (it != null) {
                    if ("1".equals("1", true) && it.employeeModel != null) {
                        // A non-null employee list replaces the adapter data wholesale.
                        adapter?.setData(it.employeeModel!!)
                    } else {
                        adapter?.setData(ArrayList())
                        Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    adapter?.setData(ArrayList())
                    Toast.makeText(this, null, Toast.LENGTH_SHORT).show()
                }
            }, {
                // On failure the list is cleared, so no stale rows stay visible, and the error is
                // both toasted and logged with its stack trace.
                adapter?.setData(ArrayList())
                LPLUtils.hideProgress(dialog)
                Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                Log.d(TAG, it.localizedMessage ?: it.toString(), it)
            }))
    }

    override fun onDestroy() {
        // Disposing before super drops any request still in flight.
        disposable.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // Returns true for every item, so any menu event counts as handled, not only home.
        return true
    }
}
