/*
 * Backs an admin employee list screen through data binding: it holds the observable flags and
 * counts the layout reads, sets up the given RecyclerView when built, and handles the add button,
 * export and search. fabSubCheck compares the session's employee limit with the count that search
 * writes, so the latest search result decides whether adding is allowed. Export runs the API call
 * on an IO thread and handles the result on the main thread. A returned file is passed to a
 * DownloadTask, which reports back through the shared listener. All Rx subscriptions go into one
 * CompositeDisposable kept for the object's life.
 */
package cylanor.chase.employee.admin.vm

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.fenvezo.core.tasks.Response
import com.fenvezo.core.utils.LPLUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import cylanor.chase.employee.R
import cylanor.chase.employee.admin.AddEmployeeDetailActivity
import cylanor.chase.employee.admin.EmployeeListAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.tasks.DownloadTask
import cylanor.chase.employee.utils.DialogUtils
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs

/**
 * Of the nullable views, only recyclerView is used by the code here. It is configured when
 * present, and it must be non-null whenever a snackbar is shown, because every snackbar uses it as
 * its anchor through a non-null assertion.
 */
class EmployeeListActivityVM(private val context: Context, private val view: View?, private val recyclerView: RecyclerView?, private val floating: FloatingActionButton?, private val action: String?) : BaseObservable() {
    companion object {
        private const val TAG = "EmployeeListActivityVM"
    }

    val progressVisible = ObservableField<Boolean>(false)
    private val onFab = ObservableField<Boolean>(true)

    /**
     * The most employees the admin may hold, loaded from the session in init. fabSubCheck treats
     * it as the limit.
     */
    val employeeCount = ObservableField<Int>(0)
    /**
     * The number of entries that matched the latest search. It starts at 0 and only search changes
     * it.
     */
    val totalEmployeeCount = ObservableField<Int>(0)
    private val disposable = CompositeDisposable()
    private val employeeList = ArrayList<EmployeeModel>()
    private var query: String? = ""
    internal var employeeListAdapter: EmployeeListAdapter? = null

    init {
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.setHasFixedSize(true)
        employeeCount.set(SessionPrefs.instance.employeeCount)
        onFab.set(SessionPrefs.instance.isAdmin)
    }

    /**
     * Opens the add screen only while the limit is strictly greater than the current count. With a
     * limit of 5 and 4 matches it opens; with 5 matches it shows the limit dialog instead. A null
     * value on either side counts as 0.
     */
    fun fabSubCheck() {
        val maxCount = (employeeCount.get() ?: 0)
        val current = (totalEmployeeCount.get() ?: 0)

        if (maxCount > current) {
            AddEmployeeDetailActivity.start(context)
        } else {
            // The dialog needs a handler. Only the positive button closes the dialog; the negative
            // callback does nothing.
            val handleDialog = object : DialogUtils.OnHandleDialog {
                override fun onPositive(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onNegative(dialog: Dialog) {

                }
            }
            val message = context.getString(R.string.employee_count_exceed)
            DialogUtils.showGenericDialog(context, handleDialog, "Employee Limit Reached", message, false, "OK", "Cancel")
        }
    }

    /**
     * Receives the DownloadTask result. On success, the indefinite snackbar's Share action shares
     * only the first URI, and it does nothing if the list is empty.
     */
    private val listener = object : Response.Listener<ArrayList<Uri>> {
        override fun onResponse(uris: ArrayList<Uri>) {
            Snackbar.make(recyclerView!!, "Download Complete", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Share") { v -> if (uris.size > 0) M.shareFile(context, uris[0]) }.show()
        }

        override fun onErrorResponse(e: Exception) {
            Log.e(TAG, "downloadFile", e)
            Snackbar.make(recyclerView!!, "Download Failed due to " + e.localizedMessage, Snackbar.LENGTH_INDEFINITE).show()
        }
    }

    fun export() {
        val dialog = LPLUtils.showProgress(context)
        // The API call runs on the IO scheduler and the results come back on the main thread, so
        // the dialog, toasts and snackbars are only touched on the UI thread. Both branches hide
        // the progress dialog before doing anything else.
        disposable.add(APIService.getEmployeeApi().exportEmployees(SessionPrefs.instance.userId, M.getUserType())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    LPLUtils.hideProgress(dialog)
                    if (response != null) {
                        // Success means the field equals "1", compared ignoring case. Any other
                        // value shows the server's own message.
                        if ("1".equals(response.success, ignoreCase = true)) {
                            DownloadTask(listener, context, DownloadTask.DownloadType.CONSOLIDATE_ATTENDANCE).execute(response.file)
                        } else {
                            Toast.makeText(context, response.message, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(context, "Unable to export.", Toast.LENGTH_SHORT).show()
                    }
                }, { throwable ->
                    LPLUtils.hideProgress(dialog)
                    Log.e(TAG, "onFailure: ", throwable)

                    // An IOException is treated as lost connectivity and shown as the no-internet
                    // text. Other errors show their message; prefixing it with an empty string
                    // turns a null message into the text "null" instead of failing.
                    if (throwable is IOException) {
                        Snackbar.make(recyclerView!!, R.string.no_internet, Snackbar.LENGTH_SHORT).show()
                    } else {
                        Snackbar.make(recyclerView!!, "" + throwable.localizedMessage, Snackbar.LENGTH_SHORT).show()

                    }
                }))
    }

    /**
     * The query is kept in the query field. The filter is a case-insensitive prefix match on any
     * listed field. Null fields never match. An empty query matches every entry.
     */
    fun search(query: String) {
        this.query = query

        val searchList = employeeList.filter {
            it.name?.startsWith(query, true) == true ||
                    it.phone?.startsWith(query, true) == true ||
                    it.email?.startsWith(query, true) == true ||
                    it.id?.startsWith(query, true) == true ||
                    it.address?.startsWith(query, true) == true ||
                    it.branch?.startsWith(query, true) == true ||
                    it.designation?.startsWith(query, true) == true
        }

        // Only the count is published and the filtered list is discarded. fabSubCheck reads this
        // count as the current total.
        totalEmployeeCount.set(searchList.size)
    }
}
