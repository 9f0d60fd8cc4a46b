/*
 * Screen that offers the consolidated report exports as a grid of tiles. getListAdmin builds the
 * tiles, leaving out those whose module is hidden, and gives each tile a numeric id. A tap turns
 * that id into a call to one of ExportAndView's start methods. The action bar's up arrow goes
 * back, and start opens this screen from any context.
 */
package cylanor.chase.employee.admin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.AdapterView
import android.widget.GridView
import androidx.appcompat.app.AppCompatActivity

import cylanor.chase.employee.R
import cylanor.chase.employee.admin.vm.AdminSelectAdapter
import cylanor.chase.employee.models.AdminSelectModel
import cylanor.chase.employee.utils.ModuleNameConstants
import cylanor.chase.employee.utils.SessionPrefs

class ExportReportsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_export_reports)

        // Shows the up arrow, which onOptionsItemSelected turns into a back press.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val adapter = AdminSelectAdapter(this, getListAdmin())
        val gridView = findViewById<GridView>(R.id.gridView)
        gridView.adapter = adapter
        // The ids in the when below must match the ids given in getListAdmin; an id with no branch
        // does nothing when tapped.
        gridView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            // The item id selects which report to export
            when (id.toInt()) {
                1 -> ExportAndView.startCompleteLeave(this)
                2 -> ExportAndView.startDailyStatusBasedFilterReport(this)
                3 -> ExportAndView.startForAttendance(this)
                4 -> ExportAndView.startForRoutePlan(this)
                5 -> ExportAndView.startForQuotatiions(this)
                6 -> ExportAndView.startForAllowances(this)
                7 -> ExportAndView.startForTarget(this)

                8 -> ExportAndView.startForClientList(this)

                9 -> ExportAndView.startTask(this)

                10 -> ExportAndView.startExportingAttendanceLocationWise(this)
                11 -> ExportAndView.branchWiseAttendance(this)
            }


        }
        // The title is set in code, so it overrides any label the layout or manifest gives this
        // screen.
        title = "Export Consolidated Reports"



    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the up arrow is handled here; every item, the up arrow included, still goes on to
        // the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ExportReportsActivity::class.java))
        }
    }
    /**
     * Tiles are added in a fixed order, so their ids are not sorted: with nothing hidden and the
     * location permission granted, the order is 1, 2, 8, 3, 10, 11, 4, 5, 6, 7, 9.
     */
    private fun getListAdmin(): java.util.ArrayList<AdminSelectModel> {
        val hiddenModules = ModuleNameConstants.getHiddenModules()
        val list: java.util.ArrayList<AdminSelectModel> = ArrayList()

        if (!hiddenModules.contains(ModuleNameConstants.LEAVE)) {
            list.add(AdminSelectModel(1L, R.drawable.new_export, "Export Leaves"))
        }

        // The work status and client list tiles share the DAILY_STATUS switch, so hiding that
        // module removes both ids 2 and 8.
        if (!hiddenModules.contains(ModuleNameConstants.DAILY_STATUS)) {
            list.add(AdminSelectModel(2L, R.drawable.new_export, "Export Work Status"))
            list.add(AdminSelectModel(8L, R.drawable.new_export, "Export Client List"))

        }
        if (!hiddenModules.contains(ModuleNameConstants.ATTENDANCE)) {
            list.add(AdminSelectModel(3L, R.drawable.new_export, "Export Attendance"))
            // The location wise tile (10) also needs the assign location permission, but the
            // branch wise tile (11) is shown whenever attendance is not hidden.
            if (SessionPrefs.getInstance().hasPermissionAssignLocation())
                list.add(AdminSelectModel(10L, R.drawable.new_export, "Location wise attendance"))
            list.add(AdminSelectModel(11L, R.drawable.new_export, "Branch wise attendance"))
        }
        if (!hiddenModules.contains(ModuleNameConstants.ROUTE_PLAN)) {
            list.add(AdminSelectModel(4L, R.drawable.new_export, "Export Route Plan"))
        }
        if (!hiddenModules.contains(ModuleNameConstants.ENQUIRY)) {
            list.add(AdminSelectModel(5L, R.drawable.new_export, "Export Quotations"))
        }
        if (!hiddenModules.contains(ModuleNameConstants.ALLOWANCE)) {
            list.add(AdminSelectModel(6L, R.drawable.new_export, "Export Allowances"))
        }
        // Targets and tasks both depend on the TARGET module, so ids 7 and 9 appear or disappear
        // together.
        if (!hiddenModules.contains(ModuleNameConstants.TARGET)) {
            list.add(AdminSelectModel(7L, R.drawable.new_export, "Export Targets"))
            list.add(AdminSelectModel(9L, R.drawable.new_export, "Export Tasks"))
        }
        return list
    }

}
