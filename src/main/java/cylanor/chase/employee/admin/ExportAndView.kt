/*
 * Hosts every consolidated admin report on one screen, chosen through the reports table by the
 * intent action. onCreate builds the report's Rows once: an adapter plus a load call on its view
 * model. reload() runs that call again with the current filters, moves the observers onto the
 * returned LiveData and sends each PagedList to the adapter, either directly for paged adapters or
 * page by page for plain list adapters. The date, status, branch, location and client fields are
 * mutable state that the load and export lambdas read only when they run, so each reload or export
 * uses the values picked last. Export checks the filters and calls the report's endpoint on the IO
 * scheduler, then hands the returned file to DownloadTask and offers it for sharing.
 */
package cylanor.chase.employee.admin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenvezo.core.tasks.Response
import com.fenvezo.core.utils.NetworkUtils
import com.google.android.material.snackbar.Snackbar
import `in`.galaxyofandroid.spinerdialog.OnSpinerItemClick
import `in`.galaxyofandroid.spinerdialog.SpinnerDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlinx.android.synthetic.main.activity_export_and_view.*
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.BaseActivity
import cylanor.chase.employee.adpaters.ExportAndViewAdapter
import cylanor.chase.employee.adpaters.ExportAndViewAdapterAbesnt
import cylanor.chase.employee.adpaters.ExportAndViewAllowancesAdapter
import cylanor.chase.employee.adpaters.ExportAndViewDailySServiceAdapter
import cylanor.chase.employee.adpaters.ExportAndViewLeavesAdapter
import cylanor.chase.employee.adpaters.ExportAndViewQuotationsAdapter
import cylanor.chase.employee.adpaters.ExportAndViewRoutePlanAdapter
import cylanor.chase.employee.adpaters.ExportAndViewTargetsAdapter
import cylanor.chase.employee.adpaters.ExportAndViewTaskAdapter
import cylanor.chase.employee.adpaters.ExportAndViewcDailyStatusAdapter
import cylanor.chase.employee.adpaters.ExportAndViewcLIENTlISTAdapter
import cylanor.chase.employee.adpaters.ExportAndViewcServiceStatusAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.ExportResponse
import cylanor.chase.employee.models.FilterStatusModel
import cylanor.chase.employee.repository.NetworkState
import cylanor.chase.employee.repository.ParentPagingAdapter
import cylanor.chase.employee.repository.Status
import cylanor.chase.employee.tasks.DownloadTask
import cylanor.chase.employee.tasks.DownloadTask.DownloadType
import cylanor.chase.employee.utils.DialogUtils
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.viewmodels.AbsentViewModel
import cylanor.chase.employee.viewmodels.AllowanceConsolidateViewModel
import cylanor.chase.employee.viewmodels.AttendanceViewModel
import cylanor.chase.employee.viewmodels.ClientListViewModel
import cylanor.chase.employee.viewmodels.ConsolidateLeavesViewModel
import cylanor.chase.employee.viewmodels.DailyStatusViewModel
import cylanor.chase.employee.viewmodels.PresentEmployeesViewModel
import cylanor.chase.employee.viewmodels.QuotationViewModel
import cylanor.chase.employee.viewmodels.RoutePlanConsolidateViewModel
import cylanor.chase.employee.viewmodels.ServiceListViewModel
import cylanor.chase.employee.viewmodels.TargetsConsolidateViewModel
import cylanor.chase.employee.viewmodels.TaskConsoldateViewModel
import cylanor.chase.employee.viewmodels.TodayTargetViewModel
import cylanor.chase.employee.viewmodels.TodayTaskViewModel
import cylanor.chase.employee.viewmodels.TodaysRouteViewModel
import cylanor.chase.employee.widgets.MyDatePicker

/**
 * The admin's consolidated reports, one mode per report (the intent action): the rows come from
 * the report's view model through its ExportAndView adapter, filtered by the start and end dates
 * (and the status filter, branch, location or client where the report has one), and the export
 * button asks the server for the report file, downloads it and offers it for sharing.
 * The dashboard's starters open a report for one date, which fills both date fields.
 */
class ExportAndView : BaseActivity() {

    // The filter values; StartDateListener, EndDateListener and BranchSelectListener write them.
    var start: String? = null
    /**
     * start and end both begin as the intent's date, so a dashboard report covers that one day;
     * without a date both stay null until picked.
     */
    var end: String? = null
    /**
     * The picked branch's, location's or client's display name, written by picked.
     */
    var branch: String? = null
    // The picked row's key: the branch or location id, or the client's phone.
    var employeeId: String? = null

    /**
     * Set only by the present and absent starters; it switches owner and ownerType.
     */
    private var subAdminId: String? = null
    /**
     * Assigned first thing in onCreate, before any listener or load can read it.
     */
    private lateinit var report: Report
    /**
     * The current report's adapter; null for export-only reports, which showEmpty counts as zero
     * rows.
     */
    private var adapter: RecyclerView.Adapter<*>? = null
    /**
     * The Rows load call; it stays null for export-only reports, which makes reload do nothing.
     */
    private var load: (() -> Pair<LiveData<out PagedList<*>>?, LiveData<NetworkState>?>)? = null
    /**
     * The LiveData from the last load, kept so the next reload can remove this activity's
     * observers from them.
     */
    private var list: LiveData<out PagedList<*>>? = null
    private var state: LiveData<NetworkState>? = null
    /**
     * The last PagedList given to a plain ListAdapter; pageCallback follows it until the next
     * reload or onDestroy.
     */
    private var pages: PagedList<*>? = null
    /**
     * The status filter sent with daily-status loads; onCreate sets it from the action, and the
     * filter sheet replaces it.
     */
    private var filter = status(all = "1")
    /**
     * Holds the pick-list and export subscriptions; cleared in onDestroy.
     */
    private val disposable = CompositeDisposable()

    /**
     * One report: its title, whether the date filter applies to its rows, its rows (made once per
     * screen; null for a report that is only exported), its export call with the folder the file
     * goes to, and the pick the export needs (branch, location or client).
     */
    private class Report(
        val title: String,
        val dates: Boolean,
        val rows: ((ExportAndView) -> Rows)?,
        val export: ((ExportAndView) -> Observable<ExportResponse>)?,
        val file: DownloadType,
        val pick: String? = null
    )

    /** An adapter and the call that (re)loads its view model with the current filters. */
    private class Rows(val adapter: RecyclerView.Adapter<*>, val load: () -> Pair<LiveData<out PagedList<*>>?, LiveData<NetworkState>?>)

    companion object {
        private const val TAG = "ExportAndView"
        private const val ATTENDANCE = "attendance"
        private const val PRESENT = "present"
        private const val ABSENT = "absent"
        private const val BRANCH_WISE = "branch_wise"
        private const val LOCATION_WISE = "location_wise"
        private const val LEAVES = "leaves"
        private const val ON_LEAVE = "on_leave"
        private const val DAILY_STATUS = "daily_status"
        private const val INTERESTED_REG_DONE = "interested_reg_done"
        // ExportAndViewcDailyStatusAdapter shows the quantity for this action.
        private const val PENDING_ENQUIRY_VALUE = "PendingEnquiryValue"
        private const val SERVICE_REPORT = "service_report"
        private const val SERVICE_STATUS = "service_status"
        private const val ROUTE_PLAN = "route_plan"
        private const val TODAY_ROUTE_PLAN = "today_route_plan"
        private const val QUOTATIONS = "quotations"
        private const val ALLOWANCES = "allowances"
        private const val TARGETS = "targets"
        private const val TODAY_TARGETS = "today_targets"
        private const val TASKS = "tasks"
        private const val TODAY_TASKS = "today_tasks"
        private const val CLIENTS = "clients"
        private const val CLIENT_SERVICES = "client_services"
        private const val BTL = "btl"
        private const val FEEDBACK = "feedback"
        private const val PICK_BRANCH = "branch"
        private const val PICK_LOCATION = "location"
        private const val PICK_CLIENT = "client"

        // A getter, so every lambda fetches the API object at the moment it runs.
        private val api get() = APIService.getEmployeeApi()

        // Keyed by intent action. Each lambda takes the activity, so it reads start, end, the pick
        // and the session at call time. Several keys share one export call and file folder and
        // differ only in their rows, date bar or status filter. The present export goes through
        // owner and ownerType, so from a sub-admin's dashboard it exports that sub-admin's data.
        private val reports: Map<String, Report> = mapOf(
            ATTENDANCE to Report("Attendance", true, { it.attendanceRows() },
                { api.exportConsolidate(it.id, it.start, it.end, M.userType) }, DownloadType.CONSOLIDATE_ATTENDANCE),
            PRESENT to Report("Present Employees", false, { it.presentRows() },
                { api.exportConsolidate(it.owner, it.start, it.end, it.ownerType) }, DownloadType.CONSOLIDATE_ATTENDANCE),
            ABSENT to Report("Absent Employees", false, { it.absentRows() }, null, DownloadType.CONSOLIDATE_ATTENDANCE),
            BRANCH_WISE to Report("Branch Wise Attendance", true, { it.attendanceRows() },
                { api.branchwiseAttendenceExport(it.id, it.s, it.e, M.userType, it.branch.orEmpty()) },
                DownloadType.CONSOLIDATE_BRANCH_WISE_ATTENDANCE, PICK_BRANCH),
            LOCATION_WISE to Report("Location Wise Attendance", true, { it.attendanceRows() },
                { api.locationwiseAttendenceExportExcel(it.s, it.employeeId.orEmpty(), it.e, M.userType, it.id) },
                DownloadType.CONSOLIDATE_ATTENDANCE, PICK_LOCATION),
            LEAVES to Report("Leaves", true, { it.leaveRows("") },
                { api.exportLeaves(it.id, it.s, it.e, M.userType) }, DownloadType.CONSOLIDATE_LEAVES),
            // The pie chart's "On Leave": the approved leaves.
            ON_LEAVE to Report("On Leave", true, { it.leaveRows("1") },
                { api.exportLeaves(it.id, it.s, it.e, M.userType) }, DownloadType.CONSOLIDATE_LEAVES),
            DAILY_STATUS to Report("Daily Status", true, { it.statusRows(false) },
                { api.exportCompleteDailyStatus(it.id, it.s, it.e, M.userType) }, DownloadType.CONSOLIDATE_DAILY_REPORT),
            INTERESTED_REG_DONE to Report("Pending Enquiry", true, { it.statusRows(false) },
                { api.exportCompleteDailyStatus(it.id, it.s, it.e, M.userType) }, DownloadType.CONSOLIDATE_DAILY_REPORT),
            PENDING_ENQUIRY_VALUE to Report("Pending Enquiry Value", true, { it.statusRows(false) },
                { api.exportCompleteDailyStatus(it.id, it.s, it.e, M.userType) }, DownloadType.CONSOLIDATE_DAILY_REPORT),
            SERVICE_REPORT to Report("Services", true, { it.statusRows(true) },
                { api.exportCompleteServices(it.id, it.s, it.e, M.userType) }, DownloadType.SERVICE_TEAM),
            SERVICE_STATUS to Report("Today's Services", false, { it.serviceRows() },
                { api.exportCompleteServices(it.id, it.s, it.e, M.userType) }, DownloadType.SERVICE_TEAM),
            ROUTE_PLAN to Report("Route Plan", true, { it.routeRows() },
                { api.exportRoutePlans(it.id, it.s, it.e, M.userType) }, DownloadType.CONSOLIDATE_ROUTE_PLAN),
            TODAY_ROUTE_PLAN to Report("Today's Route Plan", false, { it.todayRouteRows() },
                { api.exportRoutePlans(it.id, it.s, it.e, M.userType) }, DownloadType.CONSOLIDATE_ROUTE_PLAN),
            QUOTATIONS to Report("Quotations", true, { it.quotationRows() },
                { api.exportQuotationList(it.id, it.s, it.e, M.userType) }, DownloadType.CONSOLIDATE_QUOTATION_FORM),
            ALLOWANCES to Report("Allowances", true, { it.allowanceRows() },
                { api.exportAllowanceList(it.id, it.s, it.e, M.userType) }, DownloadType.CONSOLIDATE_ALLOWANCE),
            TARGETS to Report("Targets", true, { it.targetRows() },
                { api.exportTargetList(it.id, it.s, it.e, M.userType) }, DownloadType.CONSOLIDATE_TARGETS),
            TODAY_TARGETS to Report("Today's Targets", false, { it.todayTargetRows() },
                { api.exportTargetList(it.id, it.s, it.e, M.userType) }, DownloadType.CONSOLIDATE_TARGETS),
            TASKS to Report("Tasks", true, { it.taskRows() },
                { api.exportCompleteTaskList(it.id, it.s, it.e, M.userType) }, DownloadType.CONSOLIDATE_TASK),
            TODAY_TASKS to Report("Today's Tasks", false, { it.todayTaskRows() },
                { api.exportCompleteTaskList(it.id, it.s, it.e, M.userType) }, DownloadType.CONSOLIDATE_TASK),
            CLIENTS to Report("Client List", true, { it.clientRows() },
                { api.exportCompleteClientList(it.id, it.s, it.e, M.userType) }, DownloadType.CONSOLIDATE_CLIENTLIST),
            CLIENT_SERVICES to Report("Services According To Client Name", true, null,
                { api.exportServiceClientList(it.id, it.s, it.employeeId.orEmpty(), it.e, M.userType) },
                DownloadType.SERVICE_TEAM, PICK_CLIENT),
            BTL to Report("BTL Activity", true, null,
                { api.exportBtl(it.id, it.s, it.e, M.userType) }, DownloadType.EXCEL_REPORTS),
            FEEDBACK to Report("Feedback Form", true, null,
                { api.exportFeedbackReport(it.s, it.e, M.userType, it.id) }, DownloadType.FEEDBACK)
        )

        // These starters pass no date, so both date fields start empty and export refuses until
        // dates are picked.
        fun startForAttendance(context: Context) = open(context, ATTENDANCE)
        fun branchWiseAttendance(context: Context) = open(context, BRANCH_WISE)
        fun startExportingAttendanceLocationWise(context: Context) = open(context, LOCATION_WISE)
        fun startCompleteLeave(context: Context) = open(context, LEAVES)
        fun startDailyStatusBasedFilterReport(context: Context) = open(context, DAILY_STATUS)
        fun startDailyServiceReport(context: Context) = open(context, SERVICE_REPORT)
        fun startForRoutePlan(context: Context) = open(context, ROUTE_PLAN)
        fun startForQuotatiions(context: Context) = open(context, QUOTATIONS)
        fun startForAllowances(context: Context) = open(context, ALLOWANCES)
        fun startForTarget(context: Context) = open(context, TARGETS)
        fun startTask(context: Context) = open(context, TASKS)
        fun startForClientList(context: Context) = open(context, CLIENTS)
        fun startForServiceExportAccordingToClientName(context: Context) = open(context, CLIENT_SERVICES)
        fun startForBTLList(context: Context) = open(context, BTL)
        fun exportFeedbackReport(context: Context) = open(context, FEEDBACK)

        // The dashboard's pie chart and slider: one day's report.
        fun onLeave(context: Context, date: String?) = open(context, ON_LEAVE, date)
        // Only the present and absent starters carry a sub-admin id.
        fun startFromAdminDashBoardAttendance(context: Context, date: String?, subAdminId: String?) =
            open(context, PRESENT, date, subAdminId)
        fun startFromAdminDashBoardAttendanceAbsent(context: Context, date: String?, subAdminId: String?) =
            open(context, ABSENT, date, subAdminId)
        fun startFromAdminServiceStatus(context: Context, date: String?) = open(context, SERVICE_STATUS, date)
        fun startFromAdminDailyStatus(context: Context, date: String?) = open(context, DAILY_STATUS, date)
        fun startFromAdminDailyTargets(context: Context, date: String?) = open(context, TODAY_TARGETS, date)
        fun startFromAdminDailyTasks(context: Context, date: String?) = open(context, TODAY_TASKS, date)
        fun startFromAdminDashBoard(context: Context, date: String?) = open(context, ALLOWANCES, date)
        fun startFromAdminDashBoardLeaves(context: Context, date: String?) = open(context, LEAVES, date)
        fun startFromAdminDashBoardRoutePlan(context: Context, date: String?) = open(context, TODAY_ROUTE_PLAN, date)
        fun startFromAdminDailyQuotations(context: Context, date: String?) = open(context, QUOTATIONS, date)
        fun startFromAdminDailyClients(context: Context, date: String?) = open(context, CLIENTS, date)
        fun startFromAdminDailyInterestedAndRegDone(context: Context, date: String?) = open(context, INTERESTED_REG_DONE, date)
        fun startFromAdminDailyPendingEnquiryValue(context: Context, date: String?) = open(context, PENDING_ENQUIRY_VALUE, date)

        // With the defaults the extras are null, so getStringExtra later yields null for start,
        // end and subAdminId.
        private fun open(context: Context, action: String, date: String? = null, subAdminId: String? = null) {
            val intent = Intent(context, ExportAndView::class.java)
                .setAction(action)
                .putExtra("date", date)
                .putExtra("subAdminId", subAdminId)
            // AdminHomeActivity opens a report from the application context.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        // The three named flags fill the first, third and fourth FilterStatusModel arguments, and
        // the rest are fixed at "0" or empty; for example status(interested = "1") gives
        // FilterStatusModel("1", "0", "0", "0", "0", "0", "", "", "").
        private fun status(all: String = "0", interested: String = "0", regDone: String = "0") =
            FilterStatusModel(interested, "0", regDone, all, "0", "0", "", "", "")
    }

    /**
     * Falls back to an empty string when the session holds no user id, so the calls always get a
     * string.
     */
    private val id get() = SessionPrefs.getInstance().userId.orEmpty()
    /**
     * s and e give the export calls empty strings for unset dates; the load calls get start and
     * end as they are.
     */
    private val s get() = start.orEmpty()
    private val e get() = end.orEmpty()
    // Present and absent lists of a sub-admin's dashboard are asked for under the sub-admin.
    private val owner get() = if (subAdminId.isNullOrEmpty()) id else subAdminId!!
    private val ownerType get() = if (subAdminId.isNullOrEmpty()) M.userType else "sub_admin"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_export_and_view)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // An unknown or missing action falls back to the attendance report.
        report = reports[intent.action] ?: reports.getValue(ATTENDANCE)
        title = report.title
        subAdminId = intent.getStringExtra("subAdminId")
        start = intent.getStringExtra("date")
        end = start
        startDate.text = start
        endDate.text = end
        // Reports without the date bar show their single date as the subtitle instead.
        if (!report.dates) supportActionBar?.subtitle = start
        // The two pending-enquiry views start with their own status flags; every other report
        // starts with all = "1".
        filter = when (intent.action) {
            INTERESTED_REG_DONE -> status(interested = "1", regDone = "1")
            PENDING_ENQUIRY_VALUE -> status(interested = "1")
            else -> status(all = "1")
        }

        startEndBar.visibility = if (report.dates) View.VISIBLE else View.GONE
        startDate.setOnClickListener { pickDate(StartDateListener(this)) }
        endDate.setOnClickListener { pickDate(EndDateListener(this)) }
        viewReport.setOnClickListener { reload() }
        // The pick field appears only for reports that need a branch, location or client; export
        // also toasts its hint when nothing is picked.
        productList.visibility = if (report.pick != null) View.VISIBLE else View.GONE
        productList.hint = when (report.pick) {
            PICK_LOCATION -> getString(R.string.eav_select_location)
            PICK_CLIENT -> getString(R.string.eav_select_client)
            else -> getString(R.string.select_branch)
        }
        productList.setOnClickListener { pick() }
        // Only the three daily-status actions show the filter, because statusRows is the only load
        // that sends filter.
        filterReport.visibility =
            if (intent.action in listOf(DAILY_STATUS, INTERESTED_REG_DONE, PENDING_ENQUIRY_VALUE)) View.VISIBLE else View.GONE
        filterReport.setOnClickListener {
            // The sheet's result replaces filter and reloads at once, so the next
            // getAppointmentListz call sends it.
            DialogUtils.showCheckBoxInBottomSheet(this, filter) {
                filter = it
                reload()
            }
        }
        // Hidden when the report has no export call, as for the absent list.
        exportReport.visibility = if (report.export != null) View.VISIBLE else View.GONE
        exportReport.setOnClickListener { export() }

        recyclerView.layoutManager = LinearLayoutManager(this)
        // Creates the report's view model and adapter once per activity instance; every reload
        // reuses them.
        val rows = report.rows?.invoke(this)
        // Export-only reports stop here, with adapter and load left null, so reload does nothing
        // and the hint stays visible.
        if (rows == null) {
            viewReport.visibility = View.GONE
            swipeRefresh.isEnabled = false
            emptyView.setText(R.string.eav_export_hint)
            emptyView.visibility = View.VISIBLE
            return
        }
        adapter = rows.adapter
        load = rows.load
        recyclerView.adapter = rows.adapter
        // Keeps the empty view in step with row changes that arrive after the network state.
        rows.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = showEmpty()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = showEmpty()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = showEmpty()
        })
        swipeRefresh.setOnRefreshListener { reload() }
        // First load, using the intent's date.
        reload()
    }

    // ---- rows of each report ----

    private fun <T : ViewModel> model(c: Class<T>): T = ViewModelProvider(this).get(c)

    /**
     * Shared by the attendance, branch-wise and location-wise reports: the rows load by dates
     * alone, and only the export sends the pick; a row's place opens through openMap.
     */
    private fun attendanceRows(): Rows {
        val vm = model(AttendanceViewModel::class.java)
        return Rows(ExportAndViewAdapter(this, this::openMap, AttendanceRetryListener(vm))) {
            vm.getAttendanceList(start, end)
            vm.attendance to vm.networkState
        }
    }

    /**
     * Loads by owner and ownerType and ignores the dates, which suits a report without the date
     * bar.
     */
    private fun presentRows(): Rows {
        val vm = model(PresentEmployeesViewModel::class.java)
        return Rows(ExportAndViewAdapter(this, PresentEmployeesTextListener, PresentEmployeesRetryListener(vm))) {
            vm.getPresentEmployeesList(owner, ownerType)
            vm.attendenceList to vm.networkState
        }
    }

    private fun absentRows(): Rows {
        val vm = model(AbsentViewModel::class.java)
        return Rows(ExportAndViewAdapterAbesnt(this, AbsentListRetryListener(vm))) {
            vm.getAbsentList(owner, ownerType)
            vm.attendence to vm.network
        }
    }

    /**
     * type goes to the view model: "" for all leaves, "1" for the on-leave view.
     */
    private fun leaveRows(type: String): Rows {
        val vm = model(ConsolidateLeavesViewModel::class.java)
        return Rows(ExportAndViewLeavesAdapter(this) { _, _ -> vm.retry() }) {
            vm.getConsolidateLeaves(start, end, type)
            vm.leaveModelExportList to vm.networkState
        }
    }

    /**
     * true builds the services adapter, which has no retry callback; false builds the daily-status
     * adapter, which gets the action so the three status views can differ. Both load the same view
     * model with the dates and the current status filter.
     */
    private fun statusRows(service: Boolean): Rows {
        val vm = model(DailyStatusViewModel::class.java)
        val adapter = if (service) ExportAndViewDailySServiceAdapter(this)
        else ExportAndViewcDailyStatusAdapter(this, intent.action.orEmpty()) { _, _ -> vm.retry() }
        return Rows(adapter) {
            vm.getAppointmentListz("", start, end, filter)
            vm.appointmentList to vm.networkState
        }
    }

    /**
     * Loads without any filter; the date is only shown as the subtitle.
     */
    private fun serviceRows(): Rows {
        val vm = model(ServiceListViewModel::class.java)
        return Rows(ExportAndViewcServiceStatusAdapter(this, ServiceListRetryListener(vm))) {
            vm.getSeriviceList()
            vm.serviceModel to vm.networkState
        }
    }

    private fun routeRows(): Rows {
        val vm = model(RoutePlanConsolidateViewModel::class.java)
        return Rows(ExportAndViewRoutePlanAdapter(this) { _, _ -> vm.retry() }) {
            vm.routeConsolidateList(start, end)
            vm.routeListModel to vm.networkState
        }
    }

    /**
     * Loads by start alone, which for this report equals end.
     */
    private fun todayRouteRows(): Rows {
        val vm = model(TodaysRouteViewModel::class.java)
        return Rows(ExportAndViewRoutePlanAdapter(this, TodaysRouteRetryListener(vm))) {
            vm.todaysRouteListModel(start, "")
            vm.routeListModel to vm.networkState
        }
    }

    private fun quotationRows(): Rows {
        val vm = model(QuotationViewModel::class.java)
        return Rows(ExportAndViewQuotationsAdapter(this, QuotationRetryListener(vm))) {
            vm.getQuotationList(start, end)
            vm.quotationlist to vm.networkState
        }
    }

    private fun allowanceRows(): Rows {
        val vm = model(AllowanceConsolidateViewModel::class.java)
        return Rows(ExportAndViewAllowancesAdapter(this) { _, _ -> vm.retry() }) {
            vm.getConsolidateList(start, end, "")
            vm.allowanceModel to vm.networkState
        }
    }

    private fun targetRows(): Rows {
        val vm = model(TargetsConsolidateViewModel::class.java)
        return Rows(ExportAndViewTargetsAdapter(this, TargetsConsolidateRetryListener(vm))) {
            vm.getConsolidateList(start, end)
            vm.targetDetail to vm.networkState
        }
    }

    /**
     * Loads without dates; the date is only shown as the subtitle.
     */
    private fun todayTargetRows(): Rows {
        val vm = model(TodayTargetViewModel::class.java)
        return Rows(ExportAndViewTargetsAdapter(this, TodayTargetRetryListener(vm))) {
            vm.todayTargetList()
            vm.todayTargetList to vm.networkState
        }
    }

    private fun taskRows(): Rows {
        val vm = model(TaskConsoldateViewModel::class.java)
        return Rows(ExportAndViewTaskAdapter(this, TaskConsolidateRetryListener(vm))) {
            vm.getConsolidateList(start, end)
            vm.taskDetail to vm.networkState
        }
    }

    private fun todayTaskRows(): Rows {
        val vm = model(TodayTaskViewModel::class.java)
        return Rows(ExportAndViewTaskAdapter(this, TodayTaskRetryListener(vm))) {
            vm.todayTaskList()
            vm.todayTaskList to vm.networkState
        }
    }

    /**
     * The client list is also scoped to the session's user id.
     */
    private fun clientRows(): Rows {
        val vm = model(ClientListViewModel::class.java)
        return Rows(ExportAndViewcLIENTlISTAdapter(this, ClientListRetryListener(vm))) {
            vm.getClientList(id, start, end)
            vm.clientListDetail to vm.networkState
        }
    }

    // ---- loading and showing ----

    /** Asks the report's view model again with the current filters and follows its new list. */
    private fun reload() {
        // Export-only reports have no load call, so reload returns here.
        val load = load ?: return
        // A load can hand back new LiveData; observers left on the old ones would keep pushing a
        // stale list and state into the adapter.
        list?.removeObservers(this)
        state?.removeObservers(this)
        // Detaches the old PagedList so its late page loads no longer reach showPages.
        pages?.removeWeakCallback(pageCallback)
        pages = null
        // Runs the view model's query with the filters as they are now.
        val (newList, newState) = load()
        list = newList
        state = newState
        @Suppress("UNCHECKED_CAST")
        (newList as LiveData<PagedList<Any>>?)?.observe(this, Observer { show(it) })
        newState?.observe(this, Observer { networkState ->
            (adapter as? ParentPagingAdapter<*>)?.setNetworkStateFn(networkState)
            swipeRefresh.isRefreshing = networkState.status == Status.RUNNING
            // A failure puts the server's message in the empty view; otherwise it reads "no
            // record" in case the list ends up empty.
            emptyView.text = if (networkState.status == Status.FAILED) networkState.msg else getString(R.string.eav_no_record)
            showEmpty()
        })
    }

    @Suppress("UNCHECKED_CAST")
    private fun show(pagedList: PagedList<Any>) {
        // Any other adapter type receives nothing.
        when (val a = adapter) {
            is PagedListAdapter<*, *> -> (a as PagedListAdapter<Any, RecyclerView.ViewHolder>).submitList(pagedList)
            // A plain list adapter gets the loaded rows, and each page asks for the next one.
            is ListAdapter<*, *> -> {
                // Kept so pageCallback can follow later page loads and reload or onDestroy can
                // detach it.
                pages = pagedList
                // The PagedList holds this callback only weakly; the activity's own pageCallback
                // field is what keeps it alive.
                pagedList.addWeakCallback(null, pageCallback)
                showPages()
            }
        }
    }

    /**
     * Every change in the followed PagedList submits the loaded rows again.
     */
    private val pageCallback = object : PagedList.Callback() {
        override fun onChanged(position: Int, count: Int) = showPages()
        override fun onInserted(position: Int, count: Int) = showPages()
        override fun onRemoved(position: Int, count: Int) = showPages()
    }

    @Suppress("UNCHECKED_CAST")
    private fun showPages() {
        // Nothing to show before a plain-list report has loaded or right after reload cleared
        // pages.
        val p = pages ?: return
        (adapter as ListAdapter<Any, RecyclerView.ViewHolder>).submitList(p.filterNotNull())
        // filterNotNull drops positions not loaded yet. Example: a first page of 20 submits 20
        // rows and calls loadAround(19); the next page's insertion fires onInserted, which submits
        // again and asks around the new last index, repeating until no more pages come.
        if (p.size > 0) p.loadAround(p.size - 1)
    }

    private fun showEmpty() {
        // While a load runs the empty view stays hidden, so "no record" does not flash before the
        // first page.
        val running = state?.value?.status == Status.RUNNING
        emptyView.visibility = if ((adapter?.itemCount ?: 0) == 0 && !running) View.VISIBLE else View.GONE
    }

    /** The attendance row's check-in or check-out place, "latitude,longitude", on a map. */
    private fun openMap(latLng: String) {
        try {
            // Example: "12.5,77.25" becomes "geo:12.5,77.25"; if no app handles it, the exception
            // is only logged.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latLng")))
        } catch (e: Exception) {
            Log.e(TAG, "openMap: ", e)
        }
    }

    // ---- filters ----

    private fun pickDate(listener: MyDatePicker.DatePickerResultListener) {
        // Each tap makes a new picker, and the listener passed in writes the chosen date.
        val picker = MyDatePicker()
        picker.setDatePickerResultListener(listener)
        picker.show(supportFragmentManager, "DATE_PICKER")
    }

    /** Lists the branches, working locations or service clients and keeps the one picked. */
    private fun pick() {
        when (report.pick) {
            // The rows list is captured so a picked position maps back to the same row.
            PICK_BRANCH -> disposable.add(api.getEmployeesBranches(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val rows = response.branchModel.orEmpty()
                    choose(rows.map { it.branch.orEmpty() }, getString(R.string.select_branch), response.message) {
                        BranchSelectListener(this).invoke(rows[it])
                    }
                }, this::failed))
            // An admin lists locations under their own id; anyone else lists them under their
            // admin's id.
            PICK_LOCATION -> disposable.add(api.getLocations(if (SessionPrefs.getInstance().isAdmin) id else SessionPrefs.getInstance().adminId, "", "1", 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val rows = response.data.orEmpty()
                    choose(rows.map { it.locationName ?: it.location.orEmpty() }, getString(R.string.eav_select_location), response.message) {
                        picked(rows[it].locationName ?: rows[it].location, rows[it].id)
                    }
                }, this::failed))
            // Client rows come from data, or from service_list when data is null.
            PICK_CLIENT -> disposable.add(api.getAdminCustomers(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val rows = response.data ?: response.service_list.orEmpty()
                    // Each client shows as "company (phone)", and the phone becomes the key.
                    choose(rows.map { "${it.company_name.orEmpty()} (${it.phone.orEmpty()})" }, getString(R.string.eav_select_client), response.message) {
                        picked(rows[it].company_name, rows[it].phone)
                    }
                }, this::failed))
        }
    }

    private fun choose(names: List<String>, title: String, message: String?, onPick: (Int) -> Unit) {
        // An empty list shows the server's message, or "no record" when there is none, instead of
        // an empty dialog.
        if (names.isEmpty()) {
            Toast.makeText(this, message ?: getString(R.string.eav_no_record), Toast.LENGTH_SHORT).show()
            return
        }
        val dialog = SpinnerDialog(this, names, title)
        // position indexes names, which the callers mapped in the same order as their rows.
        dialog.bindOnSpinnerListener(OnSpinerItemClick { _, position -> onPick(position) })
        dialog.showSpinnerDialog()
    }

    /**
     * branch keeps the name and employeeId the key: branch-wise exports send the name, while
     * location-wise and client exports send the key.
     */
    private fun picked(name: String?, key: String?) {
        productList.text = name
        branch = name
        employeeId = key
    }

    // ---- export ----

    private fun export() {
        val call = report.export ?: return
        // The checks run in order: dates, then the pick, then connectivity, and each stops with
        // its own message before any call is made.
        if (start.isNullOrEmpty() || end.isNullOrEmpty()) {
            Toast.makeText(this, R.string.eav_select_date, Toast.LENGTH_SHORT).show()
            return
        }
        // Example: a branch-wise export with dates but no branch toasts the pick field's hint.
        if (report.pick != null && employeeId.isNullOrEmpty()) {
            Toast.makeText(this, productList.hint, Toast.LENGTH_SHORT).show()
            return
        }
        // Returns without calling when isConnectionAvailable reports no connection.
        if (!NetworkUtils.isConnectionAvailable(this, true)) return
        disposable.add(call(this)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Success is the string "1"; anything else shows the server's message or a fixed
                // fallback.
                if ("1" == it.success) {
                    // The file is saved under the report's DownloadType and the outcome goes to
                    // downloaded.
                    DownloadTask(downloaded, this, report.file).execute(it.file)
                } else {
                    Toast.makeText(this, it.message ?: "Unable to export.", Toast.LENGTH_SHORT).show()
                }
            }, this::failed))
    }

    /** Offers the downloaded report for sharing, as the other export screens do. */
    private val downloaded = object : Response.Listener<ArrayList<Uri>> {
        override fun onErrorResponse(e: Exception) {
            Log.e(TAG, "download", e)
            // Indefinite, so the reason stays on screen until dismissed.
            Snackbar.make(recyclerView, "Download Failed due to " + e.localizedMessage, Snackbar.LENGTH_INDEFINITE).show()
        }

        override fun onResponse(fileUriList: ArrayList<Uri>) {
            Snackbar.make(recyclerView, "Download Complete", Snackbar.LENGTH_INDEFINITE)
                .setAction("Share") {
                    // Only the first downloaded file is shared, and only if one arrived.
                    if (fileUriList.size > 0) M.shareFile(this@ExportAndView, fileUriList[0])
                }
                .show()
        }
    }

    /**
     * Shared error handler for the pick lists and exports; IOExceptions get the no-internet
     * message.
     */
    private fun failed(t: Throwable) {
        Log.e(TAG, "onFailure: ", t)
        if (t is IOException) {
            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, t.localizedMessage, Toast.LENGTH_SHORT).show()
        }
    }

    // A leave, allowance or route plan opened from a row reports a change: the list loads again.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) reload()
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
        // Detaches the page callback and disposes pending picks and exports before the views go
        // away.
        pages?.removeWeakCallback(pageCallback)
        disposable.clear()
    }
}
