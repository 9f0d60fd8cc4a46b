/*
 * Drives the admin's report screens under Robolectric against the test backend, which Seed fills
 * before each screen opens. Two tests seed one employee with a check-in and a leave for today, log
 * the admin in, then start ExportAndView through its companion starters and read the rows of its
 * RecyclerView. The third opens the export grid and checks which action each tile's ExportAndView
 * intent carries.
 */
package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import cylanor.chase.employee.admin.ExportAndView;
import cylanor.chase.employee.admin.ExportReportsActivity;
import java.time.LocalDate;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 91 and 92: the admin's report viewer and exporter, and the export grid. */
public class ReportsTest extends RecordsJobTest {
    /**
     * ISO date string (yyyy-MM-dd) of the day the class loads. It is sent as both ends of the
     * seeded leave, so the leave falls on the day the reports ask for.
     */
    private static final String TODAY = LocalDate.now().toString();

    /**
     * Adds an employee under the given admin with exactly one attendance check-in and one one-day
     * leave, so each day's report below expects a single row.
     */
    private static Seed.Account mohanOf(Seed.Account admin) {
        Seed.Account mohan = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        Seed.post("mark_attendence", "user_id", mohan.id, "checkin_latitude", "30.7", "checkin_longitude", "76.7", "checkin_location", "Sector 17");
        Seed.post("add_leave", "user_id", mohan.id, "date_from", TODAY, "date_to", TODAY, "type_of_leave", "Casual Leave", "reason", "Fever");
        return mohan;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void attendanceReportListsTheDaysAttendanceAndExportsTheServersFile() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        mohanOf(admin);
        Sessions.loginAdmin(admin, false);
        ExportAndView.Companion.startForAttendance(app());
        ExportAndView report = next();
        LocalDate d = LocalDate.now();
        // Both date pickers are set to today, matching the seeded check-in, before the view button
        // is clicked.
        pickDate(report.findViewById(R.id.startDate), d.getYear(), d.getMonthValue(), d.getDayOfMonth());
        pickDate(report.findViewById(R.id.endDate), d.getYear(), d.getMonthValue(), d.getDayOfMonth());
        report.findViewById(R.id.viewReport).performClick();
        RecyclerView rows = report.findViewById(R.id.recyclerView);
        Ui.rows(rows, 1);
        assertTrue(Ui.find(row(rows, 0), "Sector 17") != null);
        String checkIn = ((android.widget.TextView) row(rows, 0).findViewById(R.id.checkinTime)).getText().toString();
        // The check-in cell uses a 12-hour clock with an AM/PM suffix, for example 9:05 AM or
        // 10:30 PM; a 24-hour value such as 21:30 fails the match.
        assertTrue(checkIn, checkIn.matches("\\d{1,2}:\\d{2} [AP]M"));

        report.findViewById(R.id.exportReport).performClick();
        waitFor(() -> shows(report, "Download Complete"));
    }

    @Test
    public void leavesOfTheDayOpenFromTheDashboardSlider() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        mohanOf(admin);
        Sessions.loginAdmin(admin, false);
        ExportAndView.Companion.startFromAdminDashBoardLeaves(app(), TODAY);
        ExportAndView report = next();
        // The dashboard starter is given the day itself, so no dates are picked and no view click
        // is needed before the list fills.
        RecyclerView rows = report.findViewById(R.id.recyclerView);
        Ui.rows(rows, 1);
        assertTrue(Ui.find(row(rows, 0), "Mohan") != null);
        assertTrue(Ui.find(row(rows, 0), "Casual Leave") != null);
        assertEquals(View.GONE, report.findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void exportGridOpensTheReportOfEachTile() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        // Nothing in the app starts this grid; its own starter opens it.
        ExportReportsActivity.Companion.start(Ui.dashboard(admin));
        ExportReportsActivity grid = next();
        Ui.tap(grid.findViewById(R.id.gridView), "Export Leaves");
        // Each tile starts ExportAndView with its own action string, read back here from the last
        // started intent.
        assertEquals("leaves", Ui.started(ExportAndView.class).getAction());
        Ui.tap(grid.findViewById(R.id.gridView), "Branch wise attendance");
        assertEquals("branch_wise", Ui.started(ExportAndView.class).getAction());
    }
}
