/*
 * Drives the sub-admin list screen: it wires the RecyclerView to an adapter and reloads the list
 * from the API. A reload happens on every onResume and after every delete reported through
 * DeleteEmployee. Each load raises progressVisible, reads the user id from SessionPrefs and runs
 * the request on the io scheduler, with results handled on the main thread. A result replaces the
 * adapter data and updates the cached sub-admin count, and an error shows a Snackbar on root. On a
 * failed response, context is cast to Activity, so it must be an activity.
 */
package cylanor.chase.employee.subadmin.vm

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Toast

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.callback.DeleteEmployee
import cylanor.chase.employee.models.subadmin.Sub_employee_list
import cylanor.chase.employee.subadmin.activities.AddSubAdminActivity
import cylanor.chase.employee.subadmin.activities.SubAdminListAdapter
import cylanor.chase.employee.utils.SessionPrefs

class SubAdminListVM(private val context: Context, recyclerview: RecyclerView, private val fab: FloatingActionButton, private val root: View) : BaseObservable(), DeleteEmployee {
    /**
     * This is true from the start of a request until either the success or the error callback
     * runs.
     */
    val progressVisible: ObservableField<Boolean> = ObservableField(false)
    val disposable = CompositeDisposable()
    /**
     * It starts with an empty list and is refilled wholesale through setArrayListData on each
     * load.
     */
    private val adminListAdapter: SubAdminListAdapter

    init {
        recyclerview.layoutManager = LinearLayoutManager(context)
        recyclerview.setHasFixedSize(true)
        // Passing this as the DeleteEmployee lets a row's delete call onDelete here, which reloads
        // the list.
        adminListAdapter = SubAdminListAdapter(context, ArrayList(), this)
        recyclerview.adapter = adminListAdapter
    }

    fun OnFabClick() {
        AddSubAdminActivity.start(context)
    }

    /**
     * Reloading on every resume means changes made on AddSubAdminActivity show up when the user
     * returns.
     */
    fun onResume() {
        getSubAdminList()
    }

    fun onDestroy() {
        disposable.clear()
    }

    /**
     * Earlier requests are not cancelled, so overlapping loads update the adapter in whatever
     * order their responses arrive.
     */
    fun getSubAdminList(query: String? = "") {
        progressVisible.set(true)
        val userId = SessionPrefs.getInstance().userId
        disposable.add(APIService.getEmployeeApi().subAdminList(userId, query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            progressVisible.set(false)
                            if (response != null) {
                                // The check ignores case. Any value other than "1", including
                                // null, takes the failure branch.
                                if ("1".equals(response.success, true)) {
                                    val employeeList = response.sub_employee_list
                                    if (employeeList != null) {
                                        // The count is stored as text, so a list of 3 entries
                                        // saves "3".
                                        SessionPrefs.getInstance().setSubAdminCount(employeeList.size.toString())
                                        // This cast throws if the API model returns a List that is
                                        // not an ArrayList.
                                        adminListAdapter.setArrayListData(employeeList as ArrayList<Sub_employee_list>)
                                    } else {
                                        SessionPrefs.getInstance().setSubAdminCount("0")
                                        adminListAdapter.setArrayListData(ArrayList())
                                    }
                                } else {
                                    // On a failed response, the count is reset, the server message
                                    // is shown and the screen is closed.
                                    SessionPrefs.getInstance().setSubAdminCount("0")
                                    Toast.makeText(context, response.message, Toast.LENGTH_SHORT).show()
                                    adminListAdapter.setArrayListData(ArrayList())
                                    (context as Activity).finish()
                                }
                            } else {
                                SessionPrefs.getInstance().setSubAdminCount("0")
                                Toast.makeText(context, "Unknown error occurred", Toast.LENGTH_SHORT).show()
                                adminListAdapter.setArrayListData(ArrayList())
                            }
                        }
                ) { throwable ->
                    progressVisible.set(false)
                    // Network failures show the fixed no-internet string, and any other error
                    // shows its own message.
                    if (throwable is IOException) {
                        Snackbar.make(root, R.string.no_internet, Snackbar.LENGTH_SHORT).show()
                    } else {
                        Snackbar.make(root, "" + throwable.localizedMessage, Snackbar.LENGTH_SHORT).show()
                    }
                }
        )
    }

    /**
     * A delete reloads through the same path as onResume.
     */
    override fun onDelete() {
        onResume()
    }
}
