/*
 * Backs a list screen of one day's visit records. It attaches a RecyclerView to either a sales
 * adapter or a plain appointment adapter, picked once from the session's salesEnable flag, and
 * fills it from one of four employee API calls. The host must call onResume to load data. Which
 * call runs depends on the action string given at construction, and the same method runs again
 * each time the check-in event bus emits. Each Retrofit callback hides the spinner, pushes the
 * returned or an empty list into the adapter, and reports errors in a Snackbar anchored on fab.
 */
package cylanor.chase.employee.vmClasses

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar

import io.reactivex.disposables.CompositeDisposable

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import cylanor.chase.employee.R
import cylanor.chase.employee.activities.DailyReportActivity
import cylanor.chase.employee.adpaters.TodaysAppointmentAdapter
import cylanor.chase.employee.adpaters.TodaysSaleAppointmentAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.AppointmentList
import cylanor.chase.employee.models.SaleListSub
import cylanor.chase.employee.models.TodayAppointment
import cylanor.chase.employee.models.TodaySalesAppointment
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils

/**
 * Silences the unchecked-cast warnings raised where each response's appointmentList is cast to a
 * typed ArrayList.
 */
@Suppress("UNCHECKED_CAST")
class TodayAppntmntVM(
    private val context: Context,
    recyclerView: RecyclerView,
    private val action: String?,
    date: String?,
    private val id: String?,
    private val fab: View
) : BaseObservable() {

    /**
     * Bound to the fab's visibility. It starts false and is forced false for history dates and
     * sub-admins. Only onFabClickSub sets it true.
     */
    val fabVisible = ObservableField(false)
    /**
     * Spinner flag, set true once during init and set false in every response and failure
     * callback. onResume and getDatePickerAppointments never set it back to true, so later reloads
     * run without the spinner.
     */
    val progressVisible = ObservableField(false)

    /**
     * Shared with whichever adapter is built, so the clear in onDestroy also covers anything the
     * adapter adds to it.
     */
    private val disposable = CompositeDisposable()

    private var adapter: TodaysAppointmentAdapter? = null
    private var salesAdapter: TodaysSaleAppointmentAdapter? = null
    /**
     * Day sent with every request. It shadows the constructor parameter of the same name and is
     * filled from that parameter or from today's date in init.
     */
    private var date: String? = null
    /**
     * Range end used only by the two appointment-list calls. It stays null until
     * getDatePickerAppointments sets it.
     */
    private var endDate: String? = null

    /**
     * True when the caller supplied a date. onResume then sets the Activity title for the chosen
     * action.
     */
    private var isHistory: Boolean = false

    init {

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)

        // The adapter type is fixed here, so exactly one of adapter and salesAdapter is non-null
        // for this object's lifetime, and every later setArrayList call through the other one does
        // nothing.
        if (SessionPrefs.instance.salesEnable) {
            // Receives the raw constructor date, which may be null, not the today-filled field set
            // below.
            salesAdapter = TodaysSaleAppointmentAdapter(
                context, ArrayList(),
                action, date, disposable
            )
            recyclerView.adapter = salesAdapter
        } else {
            // An employee session lists its own records through userId; any other session uses the
            // id passed in.
            adapter = TodaysAppointmentAdapter(
                context, ArrayList(),
                action, date,
                if (SessionPrefs.instance.isEmployee) SessionPrefs.instance.userId else this.id,
                disposable
            )
            recyclerView.adapter = adapter
        }

        // Formats the fallback date as year-month-day with zero padding, using the device locale.
        val ft = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // A supplied date marks this as a history view. The fab is hidden, and the field takes the
        // caller's string unformatted.
        if (date != null) {
            this.date = date
            fabVisible.set(false)
            isHistory = true
        } else {
            this.date = ft.format(Date())
            isHistory = false
        }

        // Sub-admins never see the fab, even for today's list.
        if (SessionPrefs.instance.isSubAdmin) {
            fabVisible.set(false)
        }

        progressVisible.set(true)

        // Each check-in event reloads the current list through onResume. A stream error is only
        // logged, and the subscription ends with it.
        disposable.add(EventBus.instance.checkInObservable
            .subscribe({ onResume() }) { throwable ->
                Log.e(TAG, "TodayAppntmntVM: ", throwable)
            })
    }

    /**
     * Opens DailyReportActivity from the held context.
     */
    private fun onFabClick() {
        if (SessionPrefs.instance.adminId == "1") {
            DailyReportActivity.start(context)
        } else {
            DailyReportActivity.start(context)
        }
    }

    /**
     * Case trace: a non-sub-admin shows the fab and opens the report. A sub-admin who is not an
     * admin also opens it. A session that is both sub-admin and admin does nothing.
     */
    fun onFabClickSub() {
        if (!SessionPrefs.instance.isSubAdmin) {
            fabVisible.set(true)
            onFabClick()
        } else if (!SessionPrefs.instance.isAdmin) {
            onFabClick()
            fabVisible.set(true)
        }
    }

    /**
     * Must be called when the screen is torn down, or the event-bus subscription keeps reloading
     * against a dead context.
     */
    fun onDestroy() {
        disposable.clear()
    }

    /**
     * Matches action case-insensitively against the four constants and the literal
     * "DailyStatusActivity". A null or unmatched action loads nothing and leaves the spinner
     * showing.
     */
    fun onResume() {

        if (ACTION_STATUS.equals(action, ignoreCase = true)
            || "DailyStatusActivity".equals(action, ignoreCase = true)
        ) {
            getDailyStatus()
            // The title changes only for history views, and context must then be an Activity or
            // the cast throws.
            if (isHistory) {
                (context as Activity).title = "Regular Visits"
            }
        } else if (ACTION_APPOINTMENT.equals(action, ignoreCase = true)) {
            getAppointments()
            if (isHistory) {
                (context as Activity).title = "Regular Visits"
            }
        } else if (ACTION_CHECKIN.equals(action, ignoreCase = true)) {
            getAppointmentsCheckIn()
            if (isHistory) {
                (context as Activity).title = "Appointment Check IN"
            }
        } else if (ACTION_NOT_VISITED.equals(action, ignoreCase = true)) {
            getNotVisited()
            if (isHistory) {
                (context as Activity).title = "Not Visited"
            }
        }

    }

    /**
     * Stores a start and end day and reloads through getAppointments, whatever action this object
     * was built with.
     */
    fun getDatePickerAppointments(date: String, endDate: String) {
        this.date = date
        this.endDate = endDate
        getAppointments()
    }

    private fun getAppointments() {

        // Picks the requester id by isEmployee, matching the rule used for the adapter in init.
        val id = if (SessionPrefs.instance.isEmployee) {
            SessionPrefs.instance.userId
        } else {
            this.id
        }
        // The sales endpoint pairs with salesAdapter, and the plain endpoint with adapter. Both
        // send the same id, date and endDate.
        if (SessionPrefs.instance.salesEnable) {
            APIService.getEmployeeApi().appointmentSalesListApi(id, date, endDate)
                .enqueue(object : Callback<TodaySalesAppointment> {
                    override fun onResponse(
                        call: Call<TodaySalesAppointment>,
                        response: Response<TodaySalesAppointment>
                    ) {

                        progressVisible.set(false)

                        // Retrofit returns a null body for non-2xx responses or when the converter
                        // yields nothing. That case falls to the generic error below.
                        val verifyOtp = response.body()
                        if (verifyOtp != null) {
                            // Only a success of "1" counts as data. Any other value empties the
                            // list and shows the server's message.
                            if (verifyOtp.success.equals("1", ignoreCase = true)) {
                                if (verifyOtp.appointmentList != null) {
                                    salesAdapter?.setArrayList(verifyOtp.appointmentList as ArrayList<SaleListSub>)
                                } else {
                                    salesAdapter?.setArrayList(ArrayList())
                                }
                            } else {
                                progressVisible.set(false)
                                salesAdapter?.setArrayList(ArrayList())
                                Snackbar.make(fab, "" + verifyOtp.message, Snackbar.LENGTH_LONG)
                                    .show()
                            }
                        } else {
                            progressVisible.set(false)
                            salesAdapter?.setArrayList(ArrayList())
                            Snackbar.make(fab, "Unknown error occurred", Snackbar.LENGTH_LONG)
                                .show()
                        }
                    }

                    // Runs when the request never completes. IOException covers network problems
                    // and shows the localized no-internet string. Other errors show their own
                    // message.
                    override fun onFailure(call: Call<TodaySalesAppointment>, t: Throwable) {

                        if (t is IOException) {
                            SnackBarUtils.show(fab, R.string.no_internet)
                        } else {
                            SnackBarUtils.show(fab, t.localizedMessage)
                        }

                        progressVisible.set(false)
                    }
                })
        } else {
            APIService.getEmployeeApi().appointmentListApi(id, date, endDate)
                .enqueue(object : Callback<TodayAppointment> {
                    override fun onResponse(
                        call: Call<TodayAppointment>,
                        response: Response<TodayAppointment>
                    ) {

                        progressVisible.set(false)

                        val verifyOtp = response.body()
                        if (verifyOtp != null) {
                            if (verifyOtp.success.equals("1", ignoreCase = true)) {
                                if (verifyOtp.appointmentList != null) {
                                    adapter?.setArrayList(verifyOtp.appointmentList as ArrayList<AppointmentList>)
                                } else {
                                    adapter?.setArrayList(ArrayList())
                                }
                            } else {
                                progressVisible.set(false)
                                adapter?.setArrayList(ArrayList())
                                Snackbar.make(fab, "" + verifyOtp.message, Snackbar.LENGTH_LONG)
                                    .show()
                            }
                        } else {
                            progressVisible.set(false)
                            adapter?.setArrayList(ArrayList())
                            Snackbar.make(fab, "Unknown error occurred", Snackbar.LENGTH_LONG)
                                .show()
                        }
                    }

                    override fun onFailure(call: Call<TodayAppointment>, t: Throwable) {

                        if (t is IOException) {
                            SnackBarUtils.show(fab, R.string.no_internet)
                        } else {
                            SnackBarUtils.show(fab, t.localizedMessage)
                        }

                        progressVisible.set(false)
                    }
                })
        }
    }

    /**
     * Loads check-ins for the single day in date. It fills only the plain adapter, and on a server
     * error it keeps the current list instead of emptying it.
     */
    private fun getAppointmentsCheckIn() {

        val id = if (SessionPrefs.instance.isEmployee) {
            SessionPrefs.instance.userId
        } else {
            this.id
        }
        // No endDate is sent, so a range set by the date picker does not narrow this list.
        APIService.getEmployeeApi().getCheckinList(id, date)
            .enqueue(object : Callback<TodayAppointment> {
                override fun onResponse(
                    call: Call<TodayAppointment>,
                    response: Response<TodayAppointment>
                ) {

                    progressVisible.set(false)

                    val verifyOtp = response.body()
                    if (verifyOtp != null) {
                        if (verifyOtp.success.equals("1", ignoreCase = true)) {
                            if (verifyOtp.appointmentList != null) {
                                adapter?.setArrayList(verifyOtp.appointmentList as ArrayList<AppointmentList>)
                            } else {
                                adapter?.setArrayList(ArrayList())
                            }
                        } else {
                            progressVisible.set(false)
                            Snackbar.make(fab, "" + verifyOtp.message, Snackbar.LENGTH_LONG)
                                .show()
                        }
                    } else {
                        progressVisible.set(false)
                        Snackbar.make(fab, "Unknown error occurred", Snackbar.LENGTH_LONG)
                            .show()
                    }
                }

                override fun onFailure(call: Call<TodayAppointment>, t: Throwable) {

                    if (t is IOException) {

                        // This path uses Snackbar directly rather than SnackBarUtils, so the
                        // no-internet notice shows only briefly.
                        Snackbar.make(fab, R.string.no_internet, Snackbar.LENGTH_SHORT).show()
                    } else {
                        Snackbar.make(fab, "" + t.localizedMessage, Snackbar.LENGTH_LONG).show()
                    }

                    progressVisible.set(false)
                }
            })
    }

    /**
     * Picks the requester id by a case-insensitive userType of "user", not by isEmployee as the
     * appointment calls do.
     */
    private fun getDailyStatus() {

        val id = if ("user".equals(SessionPrefs.instance.userType, ignoreCase = true)) {
            SessionPrefs.instance.userId

        } else {
            this.id
        }
        APIService.getEmployeeApi().dailyStatusListApi(id, date)
            .enqueue(object : Callback<TodayAppointment> {
                override fun onResponse(
                    call: Call<TodayAppointment>,
                    response: Response<TodayAppointment>
                ) {

                    progressVisible.set(false)

                    val verifyOtp = response.body()
                    if (verifyOtp != null) {
                        // On a non-success reply, the previous list stays on screen and only the
                        // message is shown.
                        if (verifyOtp.success.equals("1", ignoreCase = true)) {
                            if (verifyOtp.appointmentList != null) {
                                adapter?.setArrayList(verifyOtp.appointmentList as ArrayList<AppointmentList>)
                            } else {
                                adapter?.setArrayList(ArrayList())
                            }
                        } else {
                            Snackbar.make(fab, "" + verifyOtp.message, Snackbar.LENGTH_LONG)
                                .show()
                        }
                    } else {
                        progressVisible.set(false)
                        Snackbar.make(fab, "Unknown error occurred", Snackbar.LENGTH_LONG)
                            .show()
                    }
                }

                override fun onFailure(call: Call<TodayAppointment>, t: Throwable) {

                    if (t is IOException) {
                        SnackBarUtils.show(fab, R.string.no_internet)
                    } else {
                        SnackBarUtils.show(fab, t.localizedMessage)
                    }

                    progressVisible.set(false)
                }
            })
    }

    /**
     * Fetches records for date that were not visited. It uses the same userType rule for the id as
     * getDailyStatus.
     */
    private fun getNotVisited() {

        val id = if ("user".equals(SessionPrefs.instance.userType, ignoreCase = true)) {
            SessionPrefs.instance.userId

        } else {
            this.id
        }
        APIService.getEmployeeApi().getNotVisitedList(id, date)
            .enqueue(object : Callback<TodayAppointment> {
                override fun onResponse(
                    call: Call<TodayAppointment>,
                    response: Response<TodayAppointment>
                ) {

                    progressVisible.set(false)

                    val verifyOtp = response.body()
                    if (verifyOtp != null) {
                        if (verifyOtp.success.equals("1", ignoreCase = true)) {
                            val appointmentList = verifyOtp.appointmentList
                            // The nullable cast lets a missing list pass as null, which the elvis
                            // operator then turns into an empty list. This is one expression for
                            // the two-branch check used in the other handlers.
                            adapter?.setArrayList(appointmentList as ArrayList<AppointmentList>? ?: ArrayList())
                        } else {
                            Snackbar.make(fab, "" + verifyOtp.message, Snackbar.LENGTH_LONG)
                                .show()
                        }
                    } else {
                        progressVisible.set(false)
                        Snackbar.make(fab, "Unknown error occurred", Snackbar.LENGTH_LONG)
                            .show()
                    }
                }

                override fun onFailure(call: Call<TodayAppointment>, t: Throwable) {

                    if (t is IOException) {

                        Snackbar.make(fab, R.string.no_internet, Snackbar.LENGTH_SHORT).show()
                    } else {
                        Snackbar.make(fab, "" + t.localizedMessage, Snackbar.LENGTH_LONG).show()
                    }

                    progressVisible.set(false)
                }
            })
    }

    companion object {

        private const val TAG = "TodayAppntmntVM"

        /**
         * Full action values the host passes as action. onResume compares them ignoring case, so
         * the exact text must match apart from letter case.
         */
        const val ACTION_STATUS =
            "cylanor.my.employee.tracker.vmClasses.TodayAppntmntVM.ACTION_STATUS"

        const val ACTION_NOT_VISITED =
            "cylanor.my.employee.tracker.vmClasses.TodayAppntmntVM.ACTION_NOT_VISITED"

        const val ACTION_APPOINTMENT =
            "cylanor.my.employee.tracker.vmClasses.TodayAppntmntVM.ACTION_APPOINTMENT"

        const val ACTION_CHECKIN =
            "cylanor.my.employee.tracker.vmClasses.TodayAppntmntVM.ACTION_CHECKIN"
    }
}
