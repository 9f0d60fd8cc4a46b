/*
 * Builds the side navigation drawer: a header showing the signed-in user's session details,
 * followed by a list of menu rows that open reports, admin screens, settings or logout. The rows
 * come from items(), which filters them by hidden modules, session flags, the admin id and the
 * build's application id. Clicks are routed by the numeric id given to each row in items(), so the
 * numbers in the click handler and in items() must stay in step. The list is built once, when the
 * view is created.
 */
package cylanor.chase.employee.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.util.Locale
import cylanor.chase.employee.BuildConfig
import cylanor.chase.employee.FAQsActivity
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.OfflineEmployeesActivity
import cylanor.chase.employee.admin.ChangePasswordActivity
import cylanor.chase.employee.admin.ConsolidateTargetActivity
import cylanor.chase.employee.admin.CustomerListCncActivity
import cylanor.chase.employee.admin.ExportAndView
import cylanor.chase.employee.adpaters.DrawerAdapter
import cylanor.chase.employee.utils.DialogUtils
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.ModuleNameConstants
import cylanor.chase.employee.utils.PreferenceUtils
import cylanor.chase.employee.utils.SessionPrefs

/**
 * Hosts the drawer list and keeps a reference to its adapter so other code can reach the adapter
 * after the view exists.
 */
class DrawerFragment : Fragment() {
    /**
     * Null until onViewCreated runs; it is assigned once there and not rebuilt when session or
     * module settings change later.
     */
    var adapter: DrawerAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_drawer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header is inflated without a parent because ListView attaches it itself through
        // addHeaderView.
        val headerView = View.inflate(view.context, R.layout.sidebar_header_item, null)
        headerView.findViewById<TextView>(R.id.emailIdDrawer).text = SessionPrefs.instance.email
        headerView.findViewById<TextView>(R.id.userIdDrawer).text = SessionPrefs.instance.userId
        headerView.findViewById<TextView>(R.id.mobileDrawer).text = SessionPrefs.instance.mobile
        // If both isAdmin and isSubAdmin are true, the sub-admin label wins because it is written
        // second; if neither is true, the layout's default title stays.
        if (SessionPrefs.instance.isAdmin)
            headerView.findViewById<TextView>(R.id.userTitle).text = getString(R.string.admin_id_colon)
        if (SessionPrefs.instance.isSubAdmin)
            headerView.findViewById<TextView>(R.id.userTitle).text = getString(R.string.subadmin_id_colon)

        // context!! throws if the fragment is detached when the header is tapped.
        headerView.findViewById<TextView>(R.id.switchAccount).setOnClickListener { DialogUtils.showSwitcher(context!!) }

        // The header is added before the adapter is set, which older ListView versions require.
        view.findViewById<ListView>(R.id.listViewFragmentDrawer).addHeaderView(headerView)
        adapter = DrawerAdapter(context, items())
        // this.view is the view returned by onCreateView, so it is the same list found through the
        // view parameter; the !! throws only if onCreateView returned nothing.
        this.view?.findViewById<ListView>(R.id.listViewFragmentDrawer)!!.adapter = adapter
        view.findViewById<ListView>(R.id.listViewFragmentDrawer).onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                val `object` = id.toInt()
                // The switch is on the row id, not the position, so the header and any rows that
                // items() leaves out do not shift the mapping. For example, when salesEnable is
                // true, the row is created with id 1 and opens the daily service report; otherwise
                // it is created with id 2 and opens the status-based filter report. Section rows
                // use id -1 and have no case, so tapping them does nothing.
                when (`object`) {
                    12 -> FAQsActivity.start(context!!)
                    0 -> ExportAndView.startForAttendance(context!!)
                    1 -> ExportAndView.startDailyServiceReport(context!!)
                    2 -> ExportAndView.startDailyStatusBasedFilterReport(context!!)
                    5 -> ExportAndView.startForQuotatiions(context!!)
                    3 -> ExportAndView.startTask(context!!)
                    4 -> ExportAndView.startForTarget(context!!)
                    6 -> ExportAndView.startForRoutePlan(context!!)
                    7 -> ExportAndView.startForAllowances(context!!)
                    8 -> ExportAndView.startCompleteLeave(context!!)
                    9 -> ExportAndView.startForClientList(context!!)
                    21 -> ConsolidateTargetActivity.start(context!!)
                    11 -> ExportAndView.startForServiceExportAccordingToClientName(context!!)
                    14 -> ChangePasswordActivity.start(context!!)
                    31 -> CustomerListCncActivity.start(context!!)
                    32 -> OfflineEmployeesActivity.start(context!!)
                    10 -> ExportAndView.startExportingAttendanceLocationWise(context!!)
                    34 -> ExportAndView.startForBTLList(context!!)
                    33 -> ExportAndView.exportFeedbackReport(context!!)
                    20 -> ExportAndView.branchWiseAttendance(context!!)
                    // Logout asks for confirmation first. On Yes the dialog is dismissed before
                    // M.logout runs; on No the dialog is only dismissed.
                    13 -> DialogUtils.showGenericDialog(context!!, object : DialogUtils.OnHandleDialog {
                        override fun onPositive(dialog: Dialog) {
                            dialog.dismiss()
                            M.logout(context!!)
                        }

                        override fun onNegative(dialog: Dialog) {
                            dialog.dismiss()
                        }
                    }, "Warning!", "Do you want to logout?", true, "Yes", "No")
                }
            }

    }


    /**
     * Returns the rows in display order: a "Consolidate Reports" section, then an "Others"
     * section. Each row's first argument is the id that the click handler switches on, and -1 with
     * icon 0 marks a section title.
     */
    private fun items(): ArrayList<DrawerAdapter.Model> {
        // The hidden-module set is read once, so every check below uses the same snapshot.
        val hiddenModules = ModuleNameConstants.getHiddenModules()
        val menuItems = ArrayList<DrawerAdapter.Model>()
        menuItems.add(DrawerAdapter.Model(-1, "Consolidate Reports".toUpperCase(Locale.getDefault()), 0))
        if (!hiddenModules.contains(ModuleNameConstants.ATTENDANCE)) {
            menuItems.add(DrawerAdapter.Model(0, "Attendance", R.drawable.markattendance))
        }
        // Exactly one of Services (1) or Daily Status (2) is added, depending on salesEnable.
        if (!hiddenModules.contains(ModuleNameConstants.DAILY_STATUS)) {
            if (SessionPrefs.instance.salesEnable)
                menuItems.add(DrawerAdapter.Model(1, "Services", R.drawable.service_subadmin))
            else
                menuItems.add(DrawerAdapter.Model(2, "Daily Status", R.drawable.daily_status))
        }
        // Hiding TARGET removes Tasks (3) and Targets (4) here, and also Consolidate Target Report
        // (21) further down.
        if (!hiddenModules.contains(ModuleNameConstants.TARGET)) {
            menuItems.add(DrawerAdapter.Model(3, "Tasks", R.drawable.tasks))
            menuItems.add(DrawerAdapter.Model(4, "Targets", R.drawable.target))
        }
        if (!hiddenModules.contains(ModuleNameConstants.ENQUIRY)) {
            menuItems.add(DrawerAdapter.Model(5, "Quotations", R.drawable.quotation))
        }
        if (!hiddenModules.contains(ModuleNameConstants.ROUTE_PLAN)) {
            menuItems.add(DrawerAdapter.Model(6, "Route Plan", R.drawable.route))
        }
        if (!hiddenModules.contains(ModuleNameConstants.ALLOWANCE)) {
            menuItems.add(DrawerAdapter.Model(7, "Allowances", R.drawable.new_allowance_1))
        }
        if (!hiddenModules.contains(ModuleNameConstants.LEAVE)) {
            menuItems.add(DrawerAdapter.Model(8, "Leaves", R.drawable.new_leaves))
        }
        // Client List depends on the DAILY_STATUS module, not on a module of its own.
        if (!hiddenModules.contains(ModuleNameConstants.DAILY_STATUS)) {
            menuItems.add(DrawerAdapter.Model(9, "Client List", R.drawable.client_list))
        }
        if (SessionPrefs.instance.isAssignedShift) {
            menuItems.add(DrawerAdapter.Model(10, "Location Wise Attendance", R.drawable.location_update))
        }
        if (SessionPrefs.instance.salesEnable) {
            menuItems.add(DrawerAdapter.Model(11, "Services According To Client Name", R.drawable.service))
        }
        // Hiding ATTENDANCE removes both Attendance (0) and Branch Wise Attendance (20).
        if (!hiddenModules.contains(ModuleNameConstants.ATTENDANCE)) {
            menuItems.add(DrawerAdapter.Model(20, "Branch Wise Attendance", R.drawable.location_update))
        }

        // Feedback Form appears only when realAdminId equals one of these two exact strings.
        if (SessionPrefs.instance.realAdminId == "7232" || SessionPrefs.instance.realAdminId == "1") {
            menuItems.add(DrawerAdapter.Model(33, "Feedback Form", R.drawable.service))
        }
        // BTL Activity is added only in the build whose application id matches this value.
        if (BuildConfig.APPLICATION_ID == "cylanor.my.ichhapurti.tracker") {
            menuItems.add(DrawerAdapter.Model(34, "BTL Activity", R.drawable.daily_status))
        }
        menuItems.add(DrawerAdapter.Model(-1, "Others".toUpperCase(Locale.getDefault()), 0))
        if (!hiddenModules.contains(ModuleNameConstants.TARGET)) {
            menuItems.add(DrawerAdapter.Model(21, "Consolidate Target Report", R.drawable.target))
        }
        // Add Customer, Offline Employees, FAQs and Settings are always added, whatever modules
        // are hidden.
        menuItems.add(DrawerAdapter.Model(31, "Add Customer", R.drawable.customer))
        menuItems.add(DrawerAdapter.Model(32, "Offline Employees", R.drawable.customer))
        menuItems.add(DrawerAdapter.Model(12, "FAQs", R.drawable.faqs))

        menuItems.add(DrawerAdapter.Model(14, "Settings", R.drawable.ic_settings))
        // Logout (13) is added only when totalPrefIndexes is below 2; otherwise the drawer has no
        // logout row.
        if (PreferenceUtils.instance.totalPrefIndexes < 2) {
            menuItems.add(DrawerAdapter.Model(13, "Logout", R.drawable.ic_logout))
        }
        return menuItems
    }

}
