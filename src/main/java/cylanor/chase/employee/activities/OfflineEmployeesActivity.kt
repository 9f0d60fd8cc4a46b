/*
 * Shows the employees returned by the getOfflineEmployees request for the user id and user type
 * stored in the session. onCreate attaches one adapter to the RecyclerView and starts the request
 * straight away. A good response fills the adapter; any other outcome shows the empty view and a
 * toast. The request subscription is held in a CompositeDisposable that onDestroy disposes. A
 * progress dialog is shown when the request starts and is hidden in both the success and the error
 * callback.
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
import com.fenvezo.core.utils.LPLUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlinx.android.synthetic.main.activity_offline_employees.*
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.OfflineEmployeesAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.utils.SessionPrefs

class OfflineEmployeesActivity : AppCompatActivity() {
    companion object {
        const val TAG = "OfflineEmployees"
        /**
         * Starts the screen with no extras, because all of its data comes from the request that
         * onCreate starts.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, OfflineEmployeesActivity::class.java))
        }
    }

    /**
     * Created empty together with the activity and the only adapter on the list; the success path
     * passes it the branchModel list through updateData.
     */
    val adp = OfflineEmployeesAdapter(arrayListOf())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offline_employees)

        offlineEmployeesRV.layoutManager = LinearLayoutManager(this)
        offlineEmployeesRV.setHasFixedSize(true)
        offlineEmployeesRV.adapter = adp
        apiCallToGetOffLineEmps()

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "Offline Employees"


    }

    /**
     * Holds the request subscription; it is disposed in onDestroy, so a response after the screen
     * is destroyed does not run its callbacks.
     */
    val disposable = CompositeDisposable()

    override fun onDestroy() {
        // dispose() also makes the container dispose anything added to it later, which is harmless
        // because nothing is added after this point.
        disposable.dispose()
        super.onDestroy()
    }

    private fun apiCallToGetOffLineEmps() {
        // Both callbacks capture this dialog handle, so it is hidden whichever way the request
        // ends.
        val dialog = LPLUtils.showProgress(this)
        // subscribeOn puts the request on the io scheduler wherever it sits in the chain, and
        // observeOn runs both callbacks on the main thread, which the view and Toast calls
        // require.
        disposable.add(
            APIService.employeeApi.getOfflineEmployees(
                SessionPrefs.getInstance().userId,
                SessionPrefs.getInstance().userType
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        LPLUtils.hideProgress(dialog)
                        if (response != null) {
                            // All three checks must pass: success equals "1", branchModel is not
                            // null and it has at least one entry; for example, success "1" with an
                            // empty list falls to the else branch and shows the empty view with
                            // the server's message.
                            if ("1" == response.success && response.branchModel != null && !response.branchModel!!.isEmpty()) {
                                emptyView.visibility = View.GONE
                                Log.i(TAG, " " + response.branchModel)
                                adp.updateData(response.branchModel!!)
                            } else {
                                emptyView.visibility = View.VISIBLE
                                Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            emptyView.visibility = View.VISIBLE
                            Toast.makeText(this, "unxpected error occurred", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                ) { e: Throwable ->
                    emptyView.visibility = View.VISIBLE
                    LPLUtils.hideProgress(dialog)
                    Log.e(TAG, e.localizedMessage, e)
                    // An IOException gets the fixed no_internet text, while any other error shows
                    // its own localized message.
                    if (e is IOException) {
                        Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this, e.localizedMessage, Toast.LENGTH_SHORT).show()
                    }
                }
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true for every item marks them all as handled, so only the home button has any
        // effect and nothing is passed to the superclass.
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return true
    }
}
