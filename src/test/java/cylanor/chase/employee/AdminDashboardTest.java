/*
 * Checks the dashboard cards shown to an admin, to a sub-admin, and to an admin viewing a
 * sub-admin's dashboard. Each test seeds accounts and records, reads the cards' texts and the pie
 * chart's data, and taps the cards to see which screen each starts. Ui.item fetches a card by its
 * numeric id and gives null when the dashboard has none, which the tests use to prove a card is
 * hidden. The reads poll because data loads asynchronously.
 */
package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import cylanor.chase.employee.admin.AdminDashboardActivity;
import cylanor.chase.employee.admin.BranchListActivity;
import cylanor.chase.employee.admin.EmployeeListActivity;
import cylanor.chase.employee.admin.ExportAndView;
import cylanor.chase.employee.admin.SubscriptionActivity;
import cylanor.chase.employee.subadmin.activities.MASubadminActivity;
import cylanor.chase.employee.subadmin.activities.SubAdminListActivity;
import java.time.LocalDate;
import java.util.List;
import org.junit.Test;

/** Jobs 73, 89 and 90: the admin's dashboard, the sub-admin's, and the admin looking at a sub-admin's. */
public class AdminDashboardTest extends RecordsJobTest {
    private static AdminDashboardActivity dashboard(Intent intent) {
        return (AdminDashboardActivity) Ui.dashboard(intent);
    }

    private static View item(AdminDashboardActivity a, int id) {
        return Ui.item(a, id);
    }

    private static List<PieEntry> slices(AdminDashboardActivity a) {
        // Card 0 holds the attendance pie. Its data is set only after loading, hence the poll.
        PieChart chart = item(a, 0).findViewById(R.id.pieChart);
        waitFor(() -> chart.getData() != null);
        return chart.getData().getDataSet().getValues();
    }

    /** Taps the top of the pie, where its first slice starts; the screen that opens. */
    private static Intent tapFirstSlice(AdminDashboardActivity a) {
        PieChart chart = item(a, 0).findViewById(R.id.pieChart);
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap. It lands centred horizontally
        // and 15% down from the top, inside the pie above its centre.
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, chart.getWidth() / 2f, chart.getHeight() * 0.15f, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, chart.getWidth() / 2f, chart.getHeight() * 0.15f, 0));
        // Returns the intent of the ExportAndView screen that the tap starts.
        return Ui.started(ExportAndView.class);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void adminDashboardSummarisesTodayAndItsPartsOpenTheirScreens() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account mohan = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        Seed.employee(admin, "Gita", "gita@example.com", "9000000003", "secret2");
        // One employee checks in and the other does not, and the checked-in one also has a leave
        // for today.
        Seed.post("mark_attendence", "user_id", mohan.id, "checkin_latitude", "30.7", "checkin_longitude", "76.7");
        String today = LocalDate.now().toString();
        Seed.post("add_leave", "user_id", mohan.id, "date_from", today, "date_to", today, "type_of_leave", "Casual Leave", "reason", "Fever");
        AdminDashboardActivity a = dashboard(Sessions.loginAdmin(admin, false));

        assertEquals("TODAY'S SUMMARY", text(a.getWindow().getDecorView(), R.id.title));
        List<PieEntry> slices = slices(a);
        // Absent comes first with value 1, the employee who did not check in, and Present follows.
        assertEquals(2, slices.size());
        assertEquals("Absent", slices.get(0).getLabel());
        assertEquals(1f, slices.get(0).getValue(), 0f);
        assertEquals("Present", slices.get(1).getLabel());
        RecyclerView slider = item(a, 1).findViewById(R.id.recyclerViewofTodaysSummary);
        String leaves = null;
        // Rows are scrolled into view one by one until the Leaves row is found. Its count is read
        // and the row is then tapped.
        for (int i = 0; i < slider.getAdapter().getItemCount() && leaves == null; i++) {
            slider.scrollToPosition(i);
            View v = row(slider, i);
            if (text(v, R.id.todaysItemText).equals("Leaves")) {
                leaves = text(v, R.id.todaysItemCount);
                v.findViewById(R.id.todaysItem).performClick();
            }
        }
        assertEquals("1", leaves);
        Intent report = Ui.started(ExportAndView.class);
        // The leave report opens for today, given in the yyyy-MM-dd form that LocalDate prints.
        assertEquals(today, report.getStringExtra("date"));

        // The chart's first slice (Absent, at the top) opens today's absentees.
        assertEquals("absent", tapFirstSlice(a).getAction());

        View employees = item(a, 3);
        // Card 3 counts both employees. Its view button opens the employee list, card 5's add
        // button opens the branch list, and card 4's view button opens the sub-admin list.
        assertEquals("2", text(employees, R.id.dynamicCount));
        employees.findViewById(R.id.viewBtn).performClick();
        Ui.started(EmployeeListActivity.class);
        item(a, 5).findViewById(R.id.addBtn).performClick();
        Ui.started(BranchListActivity.class);
        item(a, 4).findViewById(R.id.viewBtn).performClick();
        Ui.started(SubAdminListActivity.class);

        // On the admin's own dashboard the back button opens the navigation drawer, unlike the
        // last test, where it finishes the screen.
        a.findViewById(R.id.backBtn).performClick();
        View drawer = a.findViewById(R.id.navigationDrawer);
        // The drawer slides in as the screen draws its frames.
        Canvas frame = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        waitFor(() -> {
            a.getWindow().getDecorView().draw(frame);
            return drawer.isShown() && Ui.find(drawer, "Attendance") != null;
        });
        Ui.tap(drawer, "Attendance");
        // The drawer's Attendance entry opens the report screen with the action attendance.
        assertEquals("attendance", Ui.started(ExportAndView.class).getAction());
    }

    @Test
    public void subscriptionCardShowsThePlanAndOpensTheSubscription() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        AdminDashboardActivity a = dashboard(Sessions.loginAdmin(admin, false));
        View card = item(a, 100);
        // Card 100 is the subscription card. Its member id fills in after loading, and the plan
        // runs one year from today.
        waitFor(() -> text(card, R.id.memberId).equals(admin.id));
        assertEquals(LocalDate.now().plusYears(1).toString(), text(card, R.id.validUpto));
        card.performClick();
        Ui.started(SubscriptionActivity.class);
    }

    @Test
    public void subAdminDashboardCountsItsOwnEmployeesAndMarksAttendance() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account mohan = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        Seed.employee(admin, "Gita", "gita@example.com", "9000000003", "secret2");
        // This sub-admin is linked to the first employee alone.
        Seed.Account ravi = Seed.subAdmin(admin, "Ravi", "ravi@example.com", "secret3", mohan.id);
        AdminDashboardActivity a = dashboard(Sessions.loginAdmin(ravi, true));

        // A sub-admin counts only its own employee and sees neither the sub-admin card nor the
        // subscription card.
        assertEquals("1", text(item(a, 3), R.id.dynamicCount));
        assertNull(item(a, 4));
        assertNull(item(a, 100));
        View attendance = item(a, 14);
        // Card 14's button reads as the mark label and opens MASubadminActivity.
        assertEquals(a.getString(R.string.mark), text(attendance, R.id.viewBtn));
        attendance.findViewById(R.id.viewBtn).performClick();
        Ui.started(MASubadminActivity.class);
    }

    @Test
    public void adminOpensASubAdminsDashboardAndGoesBack() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account mohan = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        Seed.employee(admin, "Gita", "gita@example.com", "9000000003", "secret2");
        Seed.Account ravi = Seed.subAdmin(admin, "Ravi", "ravi@example.com", "secret3", mohan.id);
        SubAdminListActivity list = Ui.card(Ui.dashboard(admin), 4, R.id.viewBtn);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The first row's iAmAdmin button opens the dashboard as that sub-admin sees it.
        row(rows, 0).findViewById(R.id.iAmAdmin).performClick();
        AdminDashboardActivity a = dashboard(Ui.started(AdminDashboardActivity.class));

        assertEquals(a.getString(R.string.subadmin_dashboad), text(item(a, 2), R.id.typeOfDbText));
        // A single slice shows, because the sub-admin's one employee has not checked in. Tapping
        // it opens the absentees with the sub-admin's id.
        assertEquals(1, slices(a).size());
        Intent absent = tapFirstSlice(a);
        assertEquals("absent", absent.getAction());
        assertEquals(ravi.id, absent.getStringExtra("subAdminId"));
        assertEquals("1", text(item(a, 3), R.id.dynamicCount));
        assertNull(item(a, 4));
        assertNull(item(a, 100));
        item(a, 3).findViewById(R.id.viewBtn).performClick();
        Intent employees = Ui.started(EmployeeListActivity.class);
        assertEquals(ravi.id, employees.getStringExtra("subAdminId"));
        // Lists opened from this view carry the sub-admin's id and the ACTION_SUBADMIN action.
        assertEquals(AdminDashboardActivity.ACTION_SUBADMIN, employees.getAction());

        a.findViewById(R.id.backBtn).performClick();
        // Here the back button finishes the screen instead of opening a drawer.
        assertTrue(a.isFinishing());
    }
}
