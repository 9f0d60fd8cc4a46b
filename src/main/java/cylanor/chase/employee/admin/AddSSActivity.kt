/*
 * Lists a set of super stockists and, depending on the intent action, lets the admin manage them,
 * lets an employee pick some, or only shows a passed list. The action read in onCreate sets the
 * mode once: it decides the title, whether the add form shows, where the rows come from and which
 * menu appears. All server calls run on the io scheduler, report back on the main thread and are
 * held in one CompositeDisposable that onDestroy clears, so no callback reaches the views after
 * the screen is gone.
 */
package cylanor.chase.employee.admin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvezo.core.utils.LPLUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlinx.android.synthetic.main.activity_add_ss.*
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.BaseActivity
import cylanor.chase.employee.adpaters.SSAdp
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.ChemistPojo
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.SessionPrefs

/**
 * Super stockists of the admin. Started from the dashboard, the admin adds, edits and deletes
 * them. selectStockist opens it for an employee either to pick stockists (the picked ones come
 * back to the caller's onActivityResult under REQUEST_SELECT_STOCKIST, as an
 * ArrayList<ChemistPojo> extra "data") or to view a given list.
 */
class AddSSActivity : BaseActivity() {

    private var adp: SSAdp? = null
    /**
     * Null for the admin's own management; otherwise SELECT_STOCKIST or VIEW_STOCKIST, checked in
     * onCreate and in the menu code.
     */
    private var action: String? = null
    /**
     * Empty means the next save adds a new stockist; a stockist id means the next save updates
     * that one.
     */
    private var editId: String = ""
    private val disposable = CompositeDisposable()

    companion object {
        private const val TAG = "AddSSActivity"
        const val SELECT_STOCKIST = "SELECT_STOCKIST"
        const val VIEW_STOCKIST = "VIEW_STOCKIST"
        const val REQUEST_SELECT_STOCKIST = 401

        fun start(context: Context) {
            context.startActivity(Intent(context, AddSSActivity::class.java))
        }

        /**
         * With isSelect the list is the admin's stockists, with the given ones already picked;
         * otherwise the given list is only shown.
         */
        fun selectStockist(context: Activity, list: ArrayList<ChemistPojo>?, isSelect: Boolean) {
            val intent = Intent(context, AddSSActivity::class.java)
            // Always sends a list, so with a null argument the screen starts with nothing picked
            // or nothing to show.
            intent.putExtra("data", list ?: ArrayList<ChemistPojo>())
            if (isSelect) {
                intent.action = SELECT_STOCKIST
                // Only the select mode starts for a result; view mode returns nothing to the
                // caller.
                context.startActivityForResult(intent, REQUEST_SELECT_STOCKIST)
            } else {
                intent.action = VIEW_STOCKIST
                context.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_ss)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        action = intent.action
        val given = intent.getParcelableArrayListExtra<ChemistPojo>("data") ?: ArrayList()

        ssRV.layoutManager = LinearLayoutManager(this)
        // Only the admin's own management (no action) offers edit and delete on the rows.
        adp = SSAdp(this, ArrayList(), if (action == null) null else SELECT_STOCKIST) { model, _ ->
            editId = model.chemistId ?: ""
            // Tapping a row loads it into the form and switches the button to update; editId makes
            // the next save target that stockist until a successful save clears it.
            ssName.setText(model.chemistName)
            ssPhone.setText("")
            saveSS.text = getString(R.string.as_update_stockist)
        }
        ssRV.adapter = adp

        when (action) {
            VIEW_STOCKIST -> {
                title = getString(R.string.stockist)
                ssForm.visibility = View.GONE
                // The passed list is shown as it is; this mode makes no request.
                adp?.updateList(given, true)
                ssEmpty.visibility = if (given.isEmpty()) View.VISIBLE else View.GONE
            }
            SELECT_STOCKIST -> {
                title = getString(R.string.as_select_stockists)
                ssForm.visibility = View.GONE
                // Set before the load, so the incoming picks are already held when the admin's
                // stockists arrive; the done item later returns whatever adp.selected holds then.
                adp?.selected = given
                getStockists()
            }
            else -> {
                title = getString(R.string.stockist)
                // Saving is wired only in this mode; the other modes hide the form.
                saveSS.setOnClickListener { save() }
                // SSAdp announces a delete on this subject
                disposable.add(EventBus.getInstance().leaveDeleteObserver
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { getStockists() })
                // Each delete event refetches the whole list rather than removing one row.
                getStockists()
            }
        }
    }

    private fun getStockists() {
        disposable.add(APIService.getEmployeeApi().getSuperStockist(SessionPrefs.getInstance().adminId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A success flag other than "1" (in any case) or a null data list both give an
                // empty list, so the rows clear and the empty view shows.
                val list = if ("1".equals(it.success, true)) it.data ?: ArrayList() else ArrayList()
                adp?.updateList(list, false)
                ssEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            }, { showError(it) }, {
                // No answer body: nothing stored
                adp?.updateList(ArrayList(), false)
                ssEmpty.visibility = View.VISIBLE
            }))
    }

    private fun save() {
        // A null or blank name stops here with an error on the field; the phone may be empty.
        val name = ssName.text?.toString()?.trim() ?: ""
        if (TextUtils.isEmpty(name)) {
            ssName.error = "Please Enter Name"
            return
        }
        val dialog = LPLUtils.showProgress(this)
        // editId, empty for a new stockist, decides between add and update. The progress dialog is
        // hidden on the value, the error and the completion paths, so it also closes when the call
        // ends without a value.
        disposable.add(APIService.getEmployeeApi()
            .addSuperStockist(editId, name, ssPhone.text?.toString()?.trim() ?: "", SessionPrefs.getInstance().adminId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                LPLUtils.hideProgress(dialog)
                Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                // Only a success resets the form to add mode and reloads; on failure the server
                // message is shown and the typed values stay for another try.
                if ("1".equals(it.success, true)) {
                    editId = ""
                    ssName.setText("")
                    ssPhone.setText("")
                    saveSS.text = getString(R.string.db_add_stockist)
                    getStockists()
                }
            }, {
                LPLUtils.hideProgress(dialog)
                showError(it)
            }, { LPLUtils.hideProgress(dialog) }))
    }

    private fun showError(e: Throwable) {
        Log.e(TAG, "stockists", e)
        // Network failures get the fixed no-internet text; any other error shows its own message.
        if (e is IOException) {
            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, e.localizedMessage, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The done item exists only while picking, and its search entry is hidden.
        if (SELECT_STOCKIST == action) {
            menuInflater.inflate(R.menu.menu_done, menu)
            menu.findItem(R.id.action_search)?.isVisible = false
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.action_done -> {
                // Hands back the current picks, or an empty list if the adapter is absent, under
                // "data".
                setResult(Activity.RESULT_OK, Intent().putExtra("data", adp?.selected ?: ArrayList<ChemistPojo>()))
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.clear()
    }
}
