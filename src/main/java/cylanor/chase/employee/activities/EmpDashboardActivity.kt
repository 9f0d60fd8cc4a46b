/*
 * Shows a grid of module tiles and opens each module's screen on a tap. It runs in one of two
 * modes, chosen by the intent action: the signed-in employee's own home, or an admin's view of one
 * employee. onCreate reads the mode and the employee model. In admin view it fetches the profile
 * and GPS status, and both redraw the header through showEmployee. In own view it starts
 * background work and location tracking, and listens for broadcasts and event-bus signals that
 * rebuild the tiles. loadTiles alone decides which tiles appear, and onTileClick passes the model
 * on only in admin view. Every Rx subscription shares one CompositeDisposable, which onDestroy
 * clears.
 */
package cylanor.chase.employee.activities

import android.Manifest
import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.fenvezo.core.utils.LPLUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.Calendar
import java.util.Locale
import okhttp3.MultipartBody
import cylanor.chase.employee.BuildConfig
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.DashboardAdapter
import cylanor.chase.employee.adpaters.DashboardAdapter.DashboardModel
import cylanor.chase.employee.admin.DeviceInfoActivity
import cylanor.chase.employee.admin.EmployeeAttendanceActivity
import cylanor.chase.employee.admin.HolidaysList
import cylanor.chase.employee.admin.NoticeBoardActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.databinding.ActivityHomeBinding
import cylanor.chase.employee.location.ForegroundLocationService
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.mychat.activity.ChatListActivity
import cylanor.chase.employee.pagination.HistoryActivityP
import cylanor.chase.employee.receivers.PingAlarmReceiver
import cylanor.chase.employee.services.SessionService
import cylanor.chase.employee.utils.DeviceInfoHelper
import cylanor.chase.employee.utils.DialogUtils
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.ModuleNameConstants
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils

/**
 * The employee's home: a grid of module tiles. Opened through startAdmin it is an admin's (or
 * sub-admin's) view of one employee, whose tiles open that employee's records.
 */
class EmpDashboardActivity : BaseActivity() {

    companion object {
        private const val TAG = "EmpDashboardActivity"
        const val ACTION_ADMIN = "cylanor.chase.employee.activities.EmpDashboardActivity.ACTION_ADMIN"

        // Tile ids; DashboardAdapter blinks 12 (notices) and 24 (chat) and tints 13 green.
        private const val HISTORY = 1
        /**
         * loadTiles hands these ids to DashboardModel, and onTileClick switches on the id the grid
         * reports for a tap, so each value must stay unique.
         */
        private const val DAILY_STATUS = 2
        private const val LEAVES = 3
        private const val HOLIDAYS = 4
        private const val ALLOWANCES = 5
        private const val ADVANCE_PAYMENT = 6
        private const val TASKS = 7
        private const val TARGETS = 8
        private const val ROUTE_PLANS = 9
        private const val CLIENTS = 10
        private const val LEADS = 11
        private const val NOTICES = 12
        private const val ATTENDANCE = 13
        private const val QUOTATIONS = 14
        private const val LIAISON = 15
        private const val SERVICES = 16
        private const val DSR = 17
        private const val DR = 18
        private const val BTL = 19
        private const val FEEDBACK = 20
        private const val BP_REGISTRATIONS = 21
        private const val COMPLAINTS = 22
        private const val GEOFENCE = 23
        private const val CHAT = 24
        private const val HELP = 25
        private const val PANIC = 26
        private const val DEVICE_INFO = 27
        private const val EXPORT = 28
        private const val CONSOLIDATE = 29
        private const val LOCATION_HISTORY = 30
        private const val RESIGNATION = 31
        private const val LOGOUT = 32

        // Clears the task, so the home is the only screen in it.
        fun start(context: Context) {
            val starter = Intent(context, EmpDashboardActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // CLEAR_TASK only takes effect together with NEW_TASK. NEW_TASK also lets a
                // non-Activity context, such as a service or receiver, call start.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            context.startActivity(starter)
        }

        /**
         * An admin's view of one employee, on top of the admin's screens. action is the employee
         * list's own action and is handed on to the screens that take it.
         */
        fun startAdmin(context: Context, model: EmployeeModel?, action: String?) {
            // No flags are set, so the screen goes onto the caller's stack and back returns to the
            // admin's list.
            val starter = Intent(context, EmpDashboardActivity::class.java)
            // The action, not the model extra, is what switches onCreate into the admin view.
            starter.action = ACTION_ADMIN
            // model may be null. In that case the profile and GPS requests return early and the
            // header shows no name.
            starter.putExtra("model", model)
            starter.putExtra("action", action)
            context.startActivity(starter)
        }
    }

    private lateinit var binding: ActivityHomeBinding
    /**
     * Holds every request and subscription of this screen; onDestroy clears it so late replies do
     * not touch a finished screen's views.
     */
    private val disposable = CompositeDisposable()
    /**
     * Fixed once in onCreate from the intent action; loadTiles, onTileClick and the header code
     * all branch on it.
     */
    private var isAdminView = false
    /**
     * The employee in admin view; getEmployeeProfile replaces it with the server's copy, so later
     * tile taps pass the fresher record.
     */
    private var model: EmployeeModel? = null
    /**
     * The employee list's action; when it is not empty, the daily-status tile opens the sub-admin
     * variant.
     */
    private var listAction: String? = null
    /**
     * Null until getGpsStatus succeeds. showEmployee appends it on every redraw, so the header
     * keeps both parts whichever of the profile and GPS replies arrives last.
     */
    private var gpsText: String? = null

    /**
     * Registered in own view for the local "UpdateDashboard" broadcast; any such broadcast
     * rebuilds the tiles, whatever its extras.
     */
    private val updateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            loadTiles()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // M.closeApp lands here on a cleared task; BaseActivity ends the process if it resumes.
        isExit = intent.getBooleanExtra("isExit", false)
        if (isExit) {
            finish()
            return
        }
        // binding is set only past the exit check, and onResume's isExit guard keeps loadTiles
        // from reading it uninitialized.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        // Any other action, including none as start() sends, gives the employee's own home.
        isAdminView = ACTION_ADMIN == intent.action
        model = intent.getParcelableExtra("model")
        listAction = intent.getStringExtra("action")

        // The item id is used rather than the position, because hidden tiles shift positions. This
        // relies on the adapter's getItemId giving the tile's id.
        binding.gridView.setOnItemClickListener { _, _, _, id -> onTileClick(id.toInt()) }

        if (isAdminView) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // Draws the header from the list's copy at once; the two requests below redraw it when
            // they reply.
            showEmployee(model)
            getEmployeeProfile()
            getGpsStatus()
        } else {
            // The stored name shows at once; getUserDetail overwrites it when the server returns a
            // non-empty one.
            binding.userName.text = SessionPrefs.getInstance().employeeName
            binding.userStatus.text = SessionPrefs.getInstance().employeeDesignation
            getUserDetail()
            DeviceInfoHelper.getInstance().upload(this)
            M.addToAutoStart(this)
            SessionService.start(this)
            // Ping the server every five minutes, as the admin's home does
            val pending = PendingIntent.getBroadcast(this, 0, Intent(this, PingAlarmReceiver::class.java), 0)
            (getSystemService(Context.ALARM_SERVICE) as AlarmManager)
                .setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 300000L, pending)
            // Unregistered in onDestroy. A broadcast's only effect is a full tile rebuild, which
            // re-reads the hidden modules and the service count.
            LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, IntentFilter("UpdateDashboard"))
            val bus = EventBus.instance
            // All five bus signals merge into one stream whose only reaction is a tile rebuild.
            // observeOn moves that rebuild to the main thread, because loadTiles sets the grid's
            // adapter.
            disposable.add(bus.notifyToBlinkAfterNotification.mergeWith(bus.notifyToBlinkAfterChatNotification)
                .mergeWith(bus.notifyDashboardToStopBlinking).mergeWith(bus.notifyDashboardToStopBlinkingAfterChatting)
                .mergeWith(bus.newNotificationObserver)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loadTiles() }, { Log.e(TAG, "blink: ", it) }))
            // Runs after the receivers are set up. Tracking and the geofence check start only once
            // the location permission is granted.
            setLocationServices()
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds on every resume, so flags changed on other screens show on return, such as the
        // service count reset when its tile is tapped.
        if (!isExit) loadTiles()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing drops in-flight replies, so their callbacks never write to this screen's views
        // after it is destroyed.
        disposable.clear()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow is enabled only in admin view. It acts as back, so the admin returns to the
        // calling screen instead of a new copy of it.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds the tiles for the modules the admin has not hidden; a new adapter each time, since
     * DashboardAdapter does not clear the blink of a recycled view.
     */
    private fun loadTiles() {
        val sp = SessionPrefs.getInstance()
        // Read once per rebuild. A module in this set removes every tile tagged with it, except
        // chat, which stays but is drawn disabled.
        val hidden = ModuleNameConstants.getHiddenModules()
        val own = !isAdminView
        val tiles = ArrayList<DashboardModel>()
        // shown carries the mode or feature condition, and module the admin's on/off switch. A
        // tile is added only when shown is true and its module, if any, is not hidden. Example:
        // HOLIDAYS in admin view has shown = false, so it is left out even if HOLIDAY is not
        // hidden.
        fun add(id: Int, icon: Int, text: Int, shown: Boolean = true, module: ModuleNameConstants? = null,
                isDisable: Boolean = false, count: Int = 0) {
            if (shown && (module == null || !hidden.contains(module)))
                tiles.add(DashboardModel(id, icon, getString(text), isDisable, count))
        }
        add(ATTENDANCE, R.drawable.markattendance, R.string.tile_attendance, module = ModuleNameConstants.ATTENDANCE)
        add(HISTORY, R.drawable.intro_history, R.string.tile_history, module = ModuleNameConstants.HISTORY)
        add(DAILY_STATUS, R.drawable.daily_status, R.string.tile_daily_status, module = ModuleNameConstants.DAILY_STATUS)
        add(LEAVES, R.drawable.new_leaves, R.string.tile_leaves, module = ModuleNameConstants.LEAVE)
        add(HOLIDAYS, R.drawable.approved, R.string.tile_holidays, own, ModuleNameConstants.HOLIDAY)
        add(ALLOWANCES, R.drawable.new_allowance_1, R.string.tile_allowances, module = ModuleNameConstants.ALLOWANCE)
        // Advance payment shares the ALLOWANCE switch with the allowances tile, and tasks share
        // TARGET with targets, so hiding one module removes both tiles.
        add(ADVANCE_PAYMENT, R.drawable.intro_tada, R.string.tile_advance_payment, own, ModuleNameConstants.ALLOWANCE)
        add(TASKS, R.drawable.tasks, R.string.tile_tasks, module = ModuleNameConstants.TARGET)
        add(TARGETS, R.drawable.target, R.string.tile_targets, module = ModuleNameConstants.TARGET)
        add(ROUTE_PLANS, R.drawable.route, R.string.tile_route_plans, module = ModuleNameConstants.ROUTE_PLAN)
        // Clients sit under DAILY_STATUS, and quotations under ENQUIRY with leads; each disappears
        // together with its module.
        add(CLIENTS, R.drawable.client_list, R.string.tile_clients, module = ModuleNameConstants.DAILY_STATUS)
        add(LEADS, R.drawable.customer, R.string.tile_leads, module = ModuleNameConstants.ENQUIRY)
        add(QUOTATIONS, R.drawable.quotation, R.string.tile_quotations, module = ModuleNameConstants.ENQUIRY)
        // With no module and shown left at its default of true, liaison appears in both views and
        // no switch hides it; the same holds for BP registrations, panic and export.
        add(LIAISON, R.drawable.intro_status, R.string.tile_liaison)
        // The badge is the signed-in user's service count, so admin view shows 0. Tapping the tile
        // in own view resets the count to zero.
        add(SERVICES, R.drawable.service, R.string.tile_services, sp.salesEnable, ModuleNameConstants.SERVICE_LIST,
            count = if (own) sp.getServiceNotificationCount() else 0)
        add(COMPLAINTS, R.drawable.service_subadmin, R.string.tile_complaints, own && sp.salesEnable,
            ModuleNameConstants.CUSTOMER_SERVICE)
        // DSR has no module tag, so only the salesEnable flag controls it.
        add(DSR, R.drawable.new_export, R.string.tile_dsr, sp.salesEnable)
        add(DR, R.drawable.products_48, R.string.tile_dr, sp.pmsEnable, ModuleNameConstants.PHARMA)
        // Shown only when the build's application id equals this one value; module switches do not
        // affect it.
        add(BTL, R.drawable.dashboard_employee_48, R.string.tile_btl, BuildConfig.APPLICATION_ID == "cylanor.my.ichhapurti.tracker")
        // Shown only for the two listed real admin ids; no module switch applies to it.
        add(FEEDBACK, R.drawable.checked_green, R.string.tile_feedback, sp.realAdminId == "7232" || sp.realAdminId == "1")
        add(BP_REGISTRATIONS, R.drawable.btn_employer, R.string.tile_bp_registrations)
        add(NOTICES, R.drawable.dashboard_notice_48, R.string.tile_notices, own, ModuleNameConstants.NOTICE)
        // Chat is passed no module, so hiding CHAT does not remove the tile. It is drawn disabled
        // instead, and onTileClick shows a notice on tap.
        add(CHAT, R.drawable.tracker_notification, R.string.tile_chat, own,
            isDisable = hidden.contains(ModuleNameConstants.CHAT))
        // In own view this reads the flag prepareGeoFencing saves, which is why that method
        // rebuilds the tiles afterwards.
        add(GEOFENCE, R.drawable.ic_map_marker_green, R.string.tile_geofence, isAdminView || sp.isGeoFence == "1")
        add(PANIC, R.drawable.ic_map_marker_red, R.string.tile_panic)
        // Device info and location history exist only in admin view, where model is the opened
        // employee.
        add(DEVICE_INFO, R.drawable.ic_settings, R.string.tile_device_info, isAdminView)
        add(EXPORT, R.drawable.ic_xls, R.string.tile_export)
        add(CONSOLIDATE, R.drawable.ic_pdf, R.string.tile_consolidate, own)
        add(LOCATION_HISTORY, R.drawable.location_update, R.string.tile_location_history, isAdminView,
            ModuleNameConstants.LOCATION_HISTORY)
        add(HELP, R.drawable.faqs, R.string.tile_help, own, ModuleNameConstants.HELP)
        add(RESIGNATION, R.drawable.ic_doc, R.string.tile_resignation, own, ModuleNameConstants.RESIGNATION)
        // Logout is own view only; an admin leaves the view with back or up.
        add(LOGOUT, R.drawable.ic_logout, R.string.tile_logout, own)
        binding.gridView.adapter = DashboardAdapter(this, tiles)
    }

    private fun onTileClick(id: Int) {
        // Own tiles pass no model (the screens then show the signed-in user's records).
        val employee = if (isAdminView) model else null
        // In admin view this is the opened employee's id, or null with no model; otherwise it is
        // the session user's id. Every screen that takes an id gets it from here.
        val userId = if (isAdminView) model?.id else SessionPrefs.getInstance().userId
        when (id) {
            // An admin sees the employee's attendance records, while the employee marks their own.
            ATTENDANCE -> if (isAdminView) EmployeeAttendanceActivity.start(this, userId) else MarkAttendanceActivity.start(this)
            HISTORY -> HistoryActivityP.start(this, employee)
            // The sub-admin variant needs the list's action. With none, an admin falls through to
            // the last branch, since salesEnable is checked only in own view.
            DAILY_STATUS -> if (isAdminView && !TextUtils.isEmpty(listAction))
                DailyStatusActivity.startFromHomeSubAdmin(this, employee, listAction)
            // With sales on, the employee's visits of the day are sales, as the history opens them
            else if (!isAdminView && SessionPrefs.getInstance().salesEnable) SalesListActivity.start(this)
            else DailyStatusActivity.startFromHome(this, employee)
            LEAVES -> GetLeavesActivity.start(this, employee)
            HOLIDAYS -> HolidaysList.startForEmployee(this)
            ALLOWANCES -> AllowanceMainActivity.start(this, employee)
            ADVANCE_PAYMENT -> AdvancePaymentActivity.start(this)
            TASKS -> if (isAdminView) TaskListActivity.start(this, userId, model?.name) else TaskListActivity.start(this)
            TARGETS -> TargetAllotedActivity.start(this, employee)
            ROUTE_PLANS -> RoutePlanListActivity.start(this, userId)
            CLIENTS -> ClientListActivity.start(this, userId)
            // In own view LeadsActivity gets null, not the session id.
            LEADS -> LeadsActivity.start(this, if (isAdminView) userId else null)
            QUOTATIONS -> QuotationListActivity.startFromHome(this, employee)
            LIAISON -> LiaisonListActivity.startFromHome(this, employee)
            SERVICES -> {
                // The count is reset before opening, so the badge is already zero when onResume
                // rebuilds the tiles on return.
                if (!isAdminView) SessionPrefs.getInstance().setServiceNotificationCount(0)
                ServiceListActivity.startFromHome(this, employee)
            }
            COMPLAINTS -> ComplaintStatusActivity.start(this)
            DSR -> GetDSRActivity.start(this, userId)
            // Both branches open today's records; only the admin branch names the employee.
            DR -> if (isAdminView) DRListActivity.startAdmin(this, M.todayDate(), userId)
            else DRListActivity.start(this, M.todayDate(), null)
            BTL -> BTLListActivity.start(this, userId)
            FEEDBACK -> FeedbackFormListActivity.start(this, employee)
            BP_REGISTRATIONS -> BPRegistrationsActivity.start(this, userId)
            NOTICES -> {
                // Cleared before opening, so the flag is already off when the tiles rebuild on
                // return.
                SessionPrefs.getInstance().setNotificationBlink(false)
                NoticeBoardActivity.start(this)
            }
            // Checks the hidden set again instead of the tile's disabled state, because the tile
            // is present in both cases.
            CHAT -> if (ModuleNameConstants.getHiddenModules().contains(ModuleNameConstants.CHAT)) {
                Toast.makeText(this, R.string.home_chat_off, Toast.LENGTH_SHORT).show()
            } else {
                SessionPrefs.getInstance().setNotificationBlinkOfChat(false)
                ChatListActivity.start(this)
            }
            // The name is the opened employee's in admin view and the signed-in user's in own
            // view.
            GEOFENCE -> AddGeofencingActivity.start(this, userId,
                if (isAdminView) model?.name else SessionPrefs.getInstance().employeeName)
            PANIC -> RecentPanicListActivity.start(this, employee)
            DEVICE_INFO -> DeviceInfoActivity.start(this, userId, model?.name)
            EXPORT -> if (isAdminView) ExportActivity.start(this, userId) else ExportActivity.startMyAttendance(this)
            // Own view only, with no employee id, unlike export.
            CONSOLIDATE -> ExportActivity.startConsolidateReport(this)
            LOCATION_HISTORY -> ExportActivity.startLocation(this, userId)
            HELP -> EmployeeHelpActivity.start(this)
            RESIGNATION -> showResignationForm()
            LOGOUT -> logout()
        }
    }

    private fun showEmployee(employee: EmployeeModel?) {
        title = employee?.name
        binding.userName.text = employee?.name
        // Joins only the non-empty parts with a middle dot; for example, designation "Sales" and
        // an empty working_status give just "Sales".
        binding.userStatus.text = listOfNotNull(employee?.designation, employee?.working_status)
            .filter { it.isNotEmpty() }.joinToString(" · ")
        // Appended straight after the status with no separator added here.
        gpsText?.let { binding.userStatus.append(it) }
    }

    /** The signed-in employee's name, as the server has it now. */
    private fun getUserDetail() {
        // Without a stored user id, no request is made.
        val userId = SessionPrefs.getInstance().userId ?: return
        disposable.add(APIService.getEmployeeApi().getUserDetail(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val name = it?.data?.name
                // On a failed reply or an empty name, the current name stays on screen. On success
                // it is also saved, so later launches show it at once.
                if ("1" == it?.success && !TextUtils.isEmpty(name)) {
                    SessionPrefs.getInstance().employeeName = name
                    binding.userName.text = name
                }
            }, { Log.e(TAG, "getUserDetail: ", it) }))
    }

    /** Refreshes the employee an admin opened, since the list's copy may be old. */
    private fun getEmployeeProfile() {
        val id = model?.id ?: return
        disposable.add(APIService.getEmployeeApi().getParticularEmployeeProfile(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // On success model is replaced, so later tile taps pass the server's record. A
                // failure shows an error but keeps the list's copy.
                if ("1" == it?.success && it.data != null) {
                    model = it.data
                    showEmployee(model)
                }
            }, { showError(it) }))
    }

    /** Whether the opened employee's phone reports GPS on, shown under the name. */
    private fun getGpsStatus() {
        val id = model?.id ?: return
        disposable.add(APIService.getEmployeeApi().getGPSStatus(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val details = it?.details
                if ("1" == it?.success && details != null) {
                    // Any gpsStatus other than "1", including null, is shown as off.
                    gpsText = getString(if (details.gpsStatus == "1") R.string.home_gps_on else R.string.home_gps_off)
                    showEmployee(model)
                }
            }, { Log.e(TAG, "getGPSStatus: ", it) }))
    }

    /**
     * Location services for tracking: asks for the location permission, then prepares the
     * geofence and starts the tracking service.
     */
    private fun setLocationServices() {
        EmpDashboardSetLocationServicesAction()
        // RxPermissions emits one combined result, which is true only if both fine and coarse
        // location are granted.
        disposable.add(RxPermissions(this)
            .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .subscribe({ granted ->
                if (granted) {
                    prepareGeoFencing()
                    startLocationService()
                } else {
                    Toast.makeText(this, R.string.home_location_denied, Toast.LENGTH_SHORT).show()
                }
            }, { Log.e(TAG, "setLocationServices: ", it) }))
    }

    /** Marks whether the admin has set a geofence for this employee (MarkAttendanceVM reads it). */
    private fun prepareGeoFencing() {
        EmpDashboardPrepareGeoFencingAction()
        disposable.add(APIService.getEmployeeApi().getGeofencing(SessionPrefs.getInstance().userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                val fence = data?.data?.firstOrNull()
                // Only the first fence is checked, and it counts only with both lat and lon
                // non-empty. For example, success "1" with an empty lat saves "0". A failed
                // request leaves the previous flag as it was.
                val hasFence = "1" == data?.success && !TextUtils.isEmpty(fence?.lat) && !TextUtils.isEmpty(fence?.lon)
                SessionPrefs.getInstance().setGeoFence(if (hasFence) "1" else "0")
                // Rebuilds because the geofence tile's visibility in own view depends on the flag
                // just saved.
                loadTiles()
            }, { Log.e(TAG, "prepareGeoFencing: ", it) }))
    }

    /** Starts background tracking when the admin keeps location history or live location. */
    private fun startLocationService() {
        EmpDashboardStartLocationServiceAction()
        val sp = SessionPrefs.getInstance()
        // If neither admin setting is on, nothing is started, and a service already running is not
        // stopped here.
        if (!(sp.getLocationHistoryStatus() || sp.getLiveLocationStatus())) return
        // Skips the start when the service is already running, so repeated launches of the home do
        // not issue it again.
        if (!M.isMyServiceRunning(this, ForegroundLocationService::class.java)) {
            // From Android 8 a start from the background must go through startForegroundService,
            // and the service then has to call startForeground within a few seconds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(Intent(this, ForegroundLocationService::class.java))
            } else {
                startService(Intent(this, ForegroundLocationService::class.java))
            }
        }
    }

    private fun logout() {
        // When the admin forbids logout, the tile still shows, but a tap only shows a toast.
        if (!SessionPrefs.getInstance().getCanLogout()) {
            Toast.makeText(this, R.string.home_logout_off, Toast.LENGTH_SHORT).show()
            return
        }
        DialogUtils.showGenericDialog(this, object : DialogUtils.OnHandleDialog {
            override fun onPositive(dialog: Dialog) {
                dialog.dismiss()
                M.logout(this@EmpDashboardActivity)
                finish()
            }

            override fun onNegative(dialog: Dialog) {
                dialog.dismiss()
            }
        }, getString(R.string.tile_logout), getString(R.string.home_logout_confirm), true,
            getString(R.string.tile_logout), getString(R.string.home_cancel))
    }

    /** The employee's resignation: relieving date, reason and whether duties are handed over. */
    private fun showResignationForm() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.popup_resignation)
        dialog.setTitle(R.string.tile_resignation)
        val date = dialog.findViewById<EditText>(R.id.relievingDate)
        val reason = dialog.findViewById<EditText>(R.id.resignationReason)
        val duties = dialog.findViewById<CheckBox>(R.id.dutiesAdjusted)
        date.setOnClickListener {
            val c = Calendar.getInstance()
            // DatePicker months count from 0, hence m + 1, so month index 2 and day 5 become
            // "-03-05" after the four-digit year. Locale.US keeps the digits ASCII in every device
            // locale.
            DatePickerDialog(this, { _, y, m, d ->
                date.setText(String.format(Locale.US, "%04d-%02d-%02d", y, m + 1, d))
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show()
        }
        dialog.findViewById<Button>(R.id.submitResignation).setOnClickListener {
            when {
                // The dialog stays open with a field error until a date is picked and the reason
                // has non-space text; the trimmed reason is what gets sent.
                TextUtils.isEmpty(date.text) -> date.error = getString(R.string.home_enter_date)
                TextUtils.isEmpty(reason.text.trim()) -> reason.error = getString(R.string.home_enter_reason)
                else -> submitResignation(dialog, date.text.toString(), reason.text.toString().trim(), duties.isChecked)
            }
        }
        dialog.show()
    }

    private fun submitResignation(dialog: Dialog, date: String, reason: String, dutiesAdjusted: Boolean) {
        val progress = LPLUtils.showProgress(this)
        // All fields go as text parts: the date, the reason, "1" or "0" for duties handed over,
        // the user id, and an empty attachment list.
        disposable.add(APIService.getEmployeeApi().resignationForm(
            M.createPartFromString(date),
            M.createPartFromString(reason),
            M.createPartFromString(if (dutiesAdjusted) "1" else "0"),
            M.createPartFromString(SessionPrefs.getInstance().userId),
            ArrayList<MultipartBody.Part>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                LPLUtils.hideProgress(progress)
                Toast.makeText(this, it?.message, Toast.LENGTH_SHORT).show()
                // The dialog closes only on success "1". Otherwise the server's message shows and
                // the entered values stay for another try.
                if ("1" == it?.success) dialog.dismiss()
            }, {
                // The progress is hidden on both paths, so a failure does not leave it showing.
                LPLUtils.hideProgress(progress)
                showError(it)
            }))
    }

    private fun showError(t: Throwable) {
        Log.e(TAG, "showError: ", t)
        // IOExceptions, such as a lost connection or a socket timeout, show the no-internet text;
        // any other error shows its own message.
        if (t is IOException) SnackBarUtils.show(binding.root, R.string.no_internet)
        else SnackBarUtils.show(binding.root, "" + t.localizedMessage)
    }
}
