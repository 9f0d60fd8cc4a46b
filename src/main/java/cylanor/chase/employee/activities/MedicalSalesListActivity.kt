/*
 * Lists one user's medical sales for one day and lets an employee add a sale or an admin export
 * the day. getSales loads the list into sales, and SalesRows draws it. A tapped row calls
 * showDetail, which fetches the record and shows it in a dialog. The add form picks a hospital and
 * then a doctor through lookup, fills the form's tagged fields with setField, and sends them
 * through addSale, which closes the form and reloads the list on success. Every request goes into
 * disposable, which onDestroy clears, and every failure goes to showError.
 */
package cylanor.chase.employee.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.fenvezo.core.tasks.Response
import com.fenvezo.core.utils.LPLUtils
import com.google.android.material.button.MaterialButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlinx.android.synthetic.main.activity_medical_sales_list.*
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.Hospital
import cylanor.chase.employee.models.MedicalSaleModel
import cylanor.chase.employee.tasks.DownloadTask
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils
import cylanor.chase.employee.utils.toast
import cylanor.chase.employee.widgets.AttachmentWidget

/**
 * BD/PMS medical sales of one employee on one day. A row opens its detail; the employee adds a
 * sale (hospital, model, serial no., doctor, status, delivery dates) for today; the admin exports
 * the day's sales of all employees.
 */
class MedicalSalesListActivity : BaseActivity() {

    companion object {
        private const val TAG = "MedicalSalesList"

        /**
         * Either extra may be null. onCreate then falls back to the session's user and to
         * M.todayDate(), so an admin can open the current day for the signed-in user.
         */
        fun startForAdmin(context: Context, userId: String?, date: String?) {
            val intent = Intent(context, MedicalSalesListActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("date", date)
            context.startActivity(intent)
        }
    }

    /**
     * Holds every request this screen starts, so onDestroy can drop them all at once.
     */
    private val disposable = CompositeDisposable()
    /**
     * The rows SalesRows draws. getSales refills it in place, so the adapter keeps pointing at the
     * same list.
     */
    private val sales = ArrayList<MedicalSaleModel>()
    private var userId: String? = null
    /**
     * Only the day part of the date extra, so the comparison with M.todayDate() and the export
     * both get the same form.
     */
    private var date = ""
    /**
     * The attachment widget of the add form most recently opened, kept so onActivityResult can
     * pass picked files to it. It stays null until the form is first opened.
     */
    private var addWidget: AttachmentWidget? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_medical_sales_list)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.jf_medical_sales)
        userId = intent.getStringExtra("userId") ?: SessionPrefs.getInstance().userId
        // substringBefore(' ') keeps only the text before the first space, so a date sent with a
        // time after it is cut to the day. A value with no space is kept whole.
        date = intent.getStringExtra("date")?.substringBefore(' ') ?: M.todayDate()
        // The adapter is set before the first load, so notifyDataSetChanged in getSales has
        // something to refresh.
        medicalSalesRV.adapter = SalesRows()
        // An employee adds a sale to today's list only
        if (SessionPrefs.getInstance().isEmployee && date == M.todayDate()) {
            addMedicalSale.setOnClickListener { showAddForm() }
        } else {
            // Admins, sub-admins and anyone looking at a past day get no add button.
            addMedicalSale.visibility = View.GONE
        }
        getSales()
    }

    /**
     * The progress dialog is hidden in the success, error and complete callbacks, so it closes
     * whichever way the request ends.
     */
    private fun getSales() {
        val dialog = LPLUtils.showProgress(this)
        disposable.add(APIService.getEmployeeApi().getMedicalSaleList(userId ?: "", date)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                LPLUtils.hideProgress(dialog)
                // Clearing first means a reload replaces the rows instead of appending to them. A
                // reply that is not a success leaves the list empty.
                sales.clear()
                // success is compared as the string "1". Any other value, or null data, adds
                // nothing.
                if ("1" == res?.success) res.data?.let { sales.addAll(it) }
                medicalSalesRV.adapter?.notifyDataSetChanged()
                // The empty text shows only when no sale was loaded.
                emptyText.visibility = if (sales.isEmpty()) View.VISIBLE else View.GONE
            }, {
                LPLUtils.hideProgress(dialog)
                showError(it)
            }, { LPLUtils.hideProgress(dialog) }))
    }

    /**
     * A row without an id opens nothing. The detail arrives as a raw JSON object, not as a model.
     */
    private fun showDetail(id: String?) {
        if (id == null) return
        val dialog = LPLUtils.showProgress(this)
        disposable.add(APIService.getEmployeeApi().getMedicalSaleDetail(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                LPLUtils.hideProgress(dialog)
                val data = res.getAsJsonObject("data")
                // A reply without a data object shows its message instead of a dialog.
                if (data == null) {
                    toast(res.get("message")?.asString)
                    return@subscribe
                }
                // Every plain value of the record, then the number of its attachments
                val text = data.entrySet().filter { it.value.isJsonPrimitive && !TextUtils.isEmpty(it.value.asString) }
                    .joinToString("\n") { "${it.key.replace('_', ' ')}: ${it.value.asString}" } +
                    "\n" + getString(R.string.jf_attachments_count, data.getAsJsonArray("attachments")?.size() ?: 0)
                // For example, a data key doctor_name with the value "X" becomes the line "doctor
                // name: X". Keys holding empty strings, objects or arrays are left out, and a
                // missing attachments array counts as 0.
                AlertDialog.Builder(this).setTitle(R.string.jf_medical_sale).setMessage(text).setPositiveButton(android.R.string.ok, null).show()
            }, {
                LPLUtils.hideProgress(dialog)
                showError(it)
            }, { LPLUtils.hideProgress(dialog) }))
    }

    /**
     * A new form and an empty paths list are built on each open. hospital is local to this form,
     * so the doctor button always uses the hospital picked in the same form.
     */
    private fun showAddForm() {
        val view = LayoutInflater.from(this).inflate(R.layout.popup_add_medical_sale, null)
        val form = view.findViewById<View>(R.id.formLayout)
        val paths = ArrayList<String>()
        val widget = view.findViewById<AttachmentWidget>(R.id.attachmentWidget)
        // Each image the widget adds is appended to paths, and addSale uploads all of them.
        widget.setOnAddImage { paths.add(it) }
        addWidget = widget
        var hospital: Hospital? = null
        view.findViewById<MaterialButton>(R.id.pickHospital).setOnClickListener {
            // Picking a hospital overwrites the hospital, model, s_no and city fields, even ones
            // already typed.
            lookup(APIService.getEmployeeApi().getAllexHospitals(SessionPrefs.getInstance().realAdminId, "")) { list ->
                FormFields.pickOne(this, getString(R.string.jf_pick_hospital), list) {
                    hospital = it
                    setField(form, "hospital", it.name)
                    setField(form, "model", it.model)
                    setField(form, "s_no", it.serialNo)
                    setField(form, "city", it.city)
                }
            }
        }
        view.findViewById<MaterialButton>(R.id.pickDoctor).setOnClickListener {
            // The doctor list is fetched per hospital, so a hospital must be picked first.
            // Otherwise the user only gets a toast.
            val id = hospital?.id
            if (id == null) {
                toast(getString(R.string.jf_pick_hospital))
                return@setOnClickListener
            }
            lookup(APIService.getEmployeeApi().getAllexDoctors(id)) { list ->
                FormFields.pickOne(this, getString(R.string.jf_pick_doctor), list) {
                    setField(form, "doctor_name", it.name)
                    setField(form, "mobile_no", it.phone)
                }
            }
        }
        // The positive button gets no listener here. Its own listener is set in the show listener
        // below, because getButton returns null before the dialog is shown.
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.jf_add_medical_sale)
            .setView(view)
            .setPositiveButton(R.string.db_submit, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        dialog.setOnShowListener {
            // Replacing the button's click listener stops the default dismiss, so a form that
            // fails the check stays open with its values.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // Only hospital and status_type are required. Every other field may go out empty.
                if (TextUtils.isEmpty(FormFields.value(form, "hospital")) || TextUtils.isEmpty(FormFields.value(form, "status_type"))) {
                    toast(getString(R.string.jf_enter_hospital_and_status))
                } else {
                    // onDone dismisses the dialog, and addSale calls it only when the sale is
                    // saved.
                    addSale(form, paths) { dialog.dismiss() }
                }
            }
        }
        dialog.show()
    }

    /**
     * Fields are found by their view tag. A missing tag or a view that is not a TextView is
     * skipped without error.
     */
    private fun setField(form: View, key: String, value: String?) {
        (form.findViewWithTag<View>(key) as? TextView)?.text = value
    }

    /**
     * Shared by the hospital and doctor pickers. It shows no progress, and a null or empty list
     * gives a toast instead of calling onList.
     */
    private fun lookup(request: io.reactivex.Observable<cylanor.chase.employee.models.HospitalResponse>, onList: (List<Hospital>) -> Unit) {
        disposable.add(request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                val list = res?.data ?: listOf()
                if (list.isEmpty()) toast(getString(R.string.jf_no_record_found)) else onList(list)
            }, { showError(it) }))
    }

    /**
     * p reads a form field by its tag and turns it into a part. The parts are passed in the order
     * the API call takes them, and each path becomes one "attachment[]" file part.
     */
    private fun addSale(form: View, paths: List<String>, onDone: () -> Unit) {
        val p = { key: String -> M.createPartFromString(FormFields.value(form, key)) }
        val dialog = LPLUtils.showProgress(this)
        // The sale is sent under the session's user id, not the userId being viewed. The add
        // button only appears for an employee.
        disposable.add(APIService.getEmployeeApi().addMedicalSale(M.createPartFromString(""), M.createPartFromString(SessionPrefs.getInstance().userId),
            p("status_type"), p("hospital"), p("model"), p("s_no"), p("remarks"), p("status"), p("doctor_name"), p("mobile_no"),
            p("city"), p("delivery_date_1"), p("delivery_date_2"), paths.map { M.createPart("attachment[]", it) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                LPLUtils.hideProgress(dialog)
                toast(res?.message)
                // The server message is shown either way. Only a success closes the form and
                // reloads the list, so a failed send can be retried with the same values.
                if ("1" == res?.success) {
                    onDone()
                    getSales()
                }
            }, {
                LPLUtils.hideProgress(dialog)
                showError(it)
            }, { LPLUtils.hideProgress(dialog) }))
    }

    private fun export() {
        val dialog = LPLUtils.showProgress(this)
        // date is passed as both bounds of the range, so the export covers this one day for the
        // admin's users.
        disposable.add(APIService.getEmployeeApi().exportCompleteMedicalSales(SessionPrefs.getInstance().realAdminId, date, date, M.getUserType())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                LPLUtils.hideProgress(dialog)
                // A success hands the returned file to DownloadTask, which reports back through
                // downloadListener.
                if ("1" == res?.getSuccess()) DownloadTask(downloadListener, this, DownloadTask.DownloadType.EXCEL_REPORTS).execute(res.getFile())
                else toast(res?.getMessage())
            }, {
                LPLUtils.hideProgress(dialog)
                showError(it)
            }, { LPLUtils.hideProgress(dialog) }))
    }

    /**
     * After a download it shows a snackbar and then shares the first file. An empty result only
     * shows the snackbar.
     */
    private val downloadListener = object : Response.Listener<ArrayList<Uri>> {
        override fun onResponse(response: ArrayList<Uri>) {
            SnackBarUtils.show(rootLayout, R.string.jf_download_complete)
            if (response.isNotEmpty()) M.shareFile(this@MedicalSalesListActivity, response[0])
        }

        override fun onErrorResponse(error: Exception) {
            showError(error)
        }
    }

    /**
     * Every failure is logged. An IOException shows the no-connection text, and any other error
     * shows its own message.
     */
    private fun showError(e: Throwable) {
        Log.e(TAG, "request failed", e)
        if (e is IOException) SnackBarUtils.show(rootLayout, R.string.no_internet) else SnackBarUtils.show(rootLayout, e.localizedMessage)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Only admins and sub-admins get the export item. Returning true still shows the menu for
        // everyone else, just without that item.
        if (SessionPrefs.getInstance().isAdmin || SessionPrefs.getInstance().isSubAdmin) menu.add(0, R.id.jf_export, 0, R.string.jf_export)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.jf_export -> export()
        }
        // Every item is reported as handled, including ones not matched above.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on, tagged "medical_sale". Before any add form has been opened,
        // addWidget is null and nothing happens.
        addWidget?.onActivityResult(requestCode, resultCode, data, "medical_sale")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing drops requests still running, so no callback reaches views after the screen is
        // gone.
        disposable.clear()
    }

    /** One sale a row: the hospital and doctor, then the status and the day. */
    private inner class SalesRows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The row layout already has both text views, so the holder keeps no fields and looks them
         * up in onBindViewHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)) {}

        override fun getItemCount() = sales.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val sale = sales[position]
            // Null parts are dropped before joining. Hospital "H" with doctor "D" shows "H - D",
            // and with no doctor it shows just "H".
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = listOfNotNull(sale.hospital, sale.doctorName).joinToString(" - ")
            holder.itemView.findViewById<TextView>(android.R.id.text2).text = listOfNotNull(sale.statusType, sale.status, M.getFormattedDate(sale.created)).joinToString(" | ")
            // The position is read when the row is tapped, not when it is bound, so it names the
            // row's current place in sales.
            holder.itemView.setOnClickListener { showDetail(sales[holder.bindingAdapterPosition].id) }
        }
    }
}
