/*
 * Loads the attendance history for one person into a RecyclerView each time the screen resumes.
 * For an employee session the id sent is the logged-in user's own. Otherwise it is the id of the
 * EmployeeModel passed in, which is also handed to the adapter. The request runs on an io thread,
 * its result or error is handled on the main thread, and onDestroy disposes pending requests.
 */
package cylanor.chase.employee.vmClasses

import android.content.Context
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.HistoryAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils

class HistoryVM(context: Context, private val recyclerview: RecyclerView, private val view: View?, internal var model: EmployeeModel?) : BaseObservable() {
    internal var context: Context
    internal var appointment: ObservableField<String>
    internal var idModel: String? = null
    /**
     * Every history request is collected here so that onDestroy can dispose them together.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()
    private val historyAdapter: HistoryAdapter
    val progressVisible: ObservableField<Boolean> = ObservableField(false)

    init {
        appointment = ObservableField()
        this.context = context
        // The layout manager and adapter are attached once. Later loads only submit new lists to
        // the same adapter.
        recyclerview.layoutManager = LinearLayoutManager(this.context)
        recyclerview.setHasFixedSize(true)
        historyAdapter = HistoryAdapter(this.context)
        recyclerview.adapter = historyAdapter
    }

    /**
     * The history is fetched again on every resume, so returning to the screen shows fresh data.
     */
    fun onResume() {
        getHistory()
    }

    private fun getHistory() {

        var id: String? = null
        if (SessionPrefs.getInstance().isEmployee) {
            id = SessionPrefs.getInstance().userId
        } else {
            // With a null model the id stays null and is still sent.
            id = model?.id
            historyAdapter.setId(id)
        }
        disposable.add(APIService.getEmployeeApi().historyApi(id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe({ history ->
                    progressVisible.set(false)
                    if (history != null) {
                        if ("1".equals(history.success, ignoreCase = true)) {
                            val listHistory = history.history
                            // A missing list is replaced with an empty one, so the adapter drops
                            // the rows from a previous load.
                            if (listHistory != null) {
                                historyAdapter.submitList(listHistory)
                            } else {
                                historyAdapter.submitList(ArrayList())
                            }
                        } else {
                            // Messages need a non-null view. Without one, errors are not shown at
                            // all.
                            if (view != null) {
                                Snackbar.make(view, "" + history.message, Snackbar.LENGTH_LONG).show()
                            }
                        }
                    } else {
                        if (view != null) {
                            Snackbar.make(view, "Unknown Error Occurred", Snackbar.LENGTH_LONG).show()
                        }
                    }
                }) { throwable ->
                    if (throwable is IOException) {
                        if (this@HistoryVM.view != null) {
                            SnackBarUtils.show(this@HistoryVM.view, R.string.no_internet)
                        }
                    } else {
                        if (this@HistoryVM.view != null) {
                            SnackBarUtils.show(this@HistoryVM.view, throwable.localizedMessage)
                        }
                    }
                    progressVisible.set(false)
                })
    }

    fun onDestroy() {
        // clear() disposes the pending request so its callbacks stop reaching the view, and it
        // leaves the container usable for later adds.
        disposable.clear()
    }

    companion object {
        private val TAG = "HistoryVM"
    }
}
