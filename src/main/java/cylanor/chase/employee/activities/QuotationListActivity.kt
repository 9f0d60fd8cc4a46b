/*
 * Shows the quotation list for one employee id, fetched from the employee API, and lets some roles
 * open the quotation form. onCreate reads the optional "model" extra, sets the title, sets up the
 * floating button by session role and binds an empty adapter before loading. onResume loads again,
 * so on first launch two requests are made and the later reply replaces the list. getQuotationList
 * picks the id, shows a progress dialog and replaces the adapter data with the reply. Every
 * request is held in one CompositeDisposable that onDestroy clears.
 */
package cylanor.chase.employee.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.fenvezo.core.utils.LPLUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.QuotationAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.utils.SessionPrefs

class QuotationListActivity : AppCompatActivity() {
    private var recyclerView: RecyclerView? = null
    internal var quotationAdapter: QuotationAdapter? = null
    internal var fab: FloatingActionButton? = null
    internal var simpleDateFormat: SimpleDateFormat? = null
    internal var progressBar: ProgressBar? = null
    /**
     * Employee passed by startFromHome. When set, it supplies the id to load, may rename the title
     * and hides the button for sub-admins.
     */
    internal var model: EmployeeModel? = null
    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sales_list)
        model = intent.getParcelableExtra("model")
        progressBar = findViewById(R.id.progressBar)

        title = "Enquiry List"
        try {
            // Only non-employees viewing a passed model get a personal title, built from the first
            // space-separated word of the name, so "first last" gives "first". A null name makes
            // the !! throw, which the catch absorbs, leaving "Enquiry List".
            if (!SessionPrefs.getInstance().isEmployee) {
                model?.let { md ->
                    // title uses the first word of the employee's name
                    title = getString(R.string.enquiry_text, md.name?.split(" ".toRegex())?.dropLastWhile { it.isEmpty() }!!.toTypedArray()[0])
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        recyclerView = findViewById(R.id.salesListRV)
        fab = findViewById(R.id.addMeetingFAB)

        // Roles are checked in this order: an admin never gets the button, and a sub-admin gets it
        // only when no model was passed. An employee gets only a click listener, so the button's
        // visibility stays as the layout sets it.
        if (SessionPrefs.getInstance().isAdmin) {
            fab?.hide()
        } else if (SessionPrefs.getInstance().isSubAdmin) {
            if (model == null) {
                fab?.show()
                fab?.setOnClickListener { _ -> QuotationFormActivity.start(this@QuotationListActivity) }
            } else {
                fab?.hide()
            }
        } else if (SessionPrefs.getInstance().isEmployee) {
            fab?.setOnClickListener { _ -> QuotationFormActivity.start(this@QuotationListActivity) }
        }
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.setHasFixedSize(true)
        // Starts empty; getQuotationList fills it.
        quotationAdapter = QuotationAdapter(ArrayList(), this)
        recyclerView?.adapter = quotationAdapter
        simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        getQuotationList()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<LinearLayout>(R.id.grandTotalLayout).visibility = View.GONE
    }

    fun getQuotationList() {

        // Precedence from lowest to highest: the session user id, then the passed model's id, then
        // the "id" extra when the intent action is "enquiry" in any case. For example, an
        // "ENQUIRY" intent with id 42 loads 42 even if a model is present.
        var id: String? = SessionPrefs.getInstance().userId
        if (model != null)
            id = model!!.id
        if ("enquiry".equals(intent.action, ignoreCase = true)) {
            id = intent.getStringExtra("id")
        }
        simpleDateFormat?.format(Date())

        val progressDialog = LPLUtils.showProgress(this)
        // The request runs on the io scheduler and its callbacks on the main thread, so they can
        // touch views directly.
        disposable.add(APIService.getEmployeeApi().getQuoationAppt(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ baseModel ->
                    LPLUtils.hideProgress(progressDialog)
                    if (baseModel != null) {
                        // Success is "1" compared ignoring case. A missing list and a failed reply
                        // both empty the adapter and show the server message.
                        if ("1".equals(baseModel.success, ignoreCase = true)) {
                            val sales = baseModel.quotation_list
                            if (sales != null) {
                                quotationAdapter?.setData(sales)
                            } else {
                                quotationAdapter?.setData(ArrayList())
                                Toast.makeText(this@QuotationListActivity, baseModel.message, Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            quotationAdapter?.setData(ArrayList())
                            Toast.makeText(this@QuotationListActivity, baseModel.message, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        LPLUtils.hideProgress(progressDialog)
                        Toast.makeText(this@QuotationListActivity, "Unable to get quotation list.", Toast.LENGTH_SHORT).show()
                    }

                }, { throwable ->
                    LPLUtils.hideProgress(progressDialog)
                    Log.e(TAG, "quotationList: ", throwable)
                    // An IOException is shown as a no-internet message; other errors show their
                    // localized message.
                    if (throwable is IOException) {
                        Toast.makeText(this@QuotationListActivity, R.string.no_internet, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this@QuotationListActivity, throwable.localizedMessage, Toast.LENGTH_SHORT).show()
                    }
                }))
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Every item is reported as handled, not only Home.
        return true
    }

    override fun onResume() {
        super.onResume()
        getQuotationList()
    }

    companion object {
        private val TAG = "SalesListActivity"
        fun start(context: Context) {
            val intent = Intent(context, QuotationListActivity::class.java)
            context.startActivity(intent)
        }

        fun startFromHome(context: Context, model: EmployeeModel?) {
            val intent = Intent(context, QuotationListActivity::class.java)
            intent.putExtra("model", model)
            context.startActivity(intent)
        }
    }
}
