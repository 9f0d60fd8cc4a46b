/*
 * Tests today's visits screen: adding a quick visit that needs its own check-in, checking a listed
 * visit out from its row, and the leftover starter that leads to the same screen. Every test uses
 * an employee of an admin whose sales_enable is "0", with the device placed at a fixed position.
 * quickVisit is shared with DailyReportTest, where a report starts from the same dialog.
 */
package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import cylanor.chase.employee.activities.DailyStatusActivity;
import cylanor.chase.employee.activities.DailyStatusCMCActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 31 and 97: today's visits, the quick visit with its check-in, and the check-out from the list. */
public class DailyStatusTest extends FieldJobTest {
    private Seed.Account admin;
    private Seed.Account employee;

    @Before
    public void employeeOfANonSalesAdmin() {
        admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.post("update", "table", "admin", "id", admin.id, "sales_enable", "0");
        employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        Device.at(28.6315, 77.2167);
    }

    /**
     * Package-private and static so DailyReportTest can open the same dialog; it returns the
     * dialog with only the company filled, leaving check-in and saving to the caller.
     */
    static Dialog quickVisit(Activity screen, String company) {
        screen.findViewById(R.id.fab).performClick();
        // The latest dialog is the one the fab just opened; if the fab showed no dialog, this
        // would be an earlier one or null.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.act_company_name)).setText(company);
        return dialog;
    }

    /** Job 31: a quick visit needs its check-in, and is saved with the place of the check-in. */
    @Test
    public void quickVisitIsSavedWithTheCheckInPlace() {
        // Attendance is marked for the day beforehand, so the "Please Check in." toast that
        // follows refers to the visit's own check-in, not to attendance.
        Seed.post("mark_attendence", "user_id", employee.id, "checkin_location", "Karol Bagh", "checkin_latitude", "28.6315", "checkin_longitude", "77.2167");
        Activity home = employeeHome(employee);
        Activity screen = tile(home, R.string.tile_daily_status);
        Dialog dialog = quickVisit(screen, "Acme Traders");
        dialog.findViewById(R.id.saveInfo).performClick();
        // Saving before the meeting check-in is refused with a toast.
        assertEquals("Please Check in.", ShadowToast.getTextOfLatestToast());

        dialog.findViewById(R.id.btn_meeting_i).performClick();
        waitFor(() -> dialog.findViewById(R.id.btn_meeting_i).isActivated());
        dialog.findViewById(R.id.saveInfo).performClick();
        // A saved visit closes the dialog, so the wait ends only once saving has gone through.
        waitFor(() -> !dialog.isShowing());

        List<JsonObject> rows = backend.rows("appointments");
        assertEquals(1, rows.size());
        assertEquals("Acme Traders", s(rows.get(0), "company_name"));
        assertEquals(employee.id, s(rows.get(0), "user_id"));
        assertEquals(PlayServices.ADDRESS, s(rows.get(0), "status_checkin_address"));
        // Only the presence of a check-in time is checked, because its value depends on when the
        // test runs.
        assertFalse(s(rows.get(0), "status_checkin_time").isEmpty());

        // The screen lists the visit, and the day in History counts it as a check-in.
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // The list reloads asynchronously after saving, so the test waits for the one new row.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, views(row(list, 0), TextView.class, "Acme Traders").size());
        Activity history = tile(home, R.string.tile_history);
        // History's first row counts the quick visit's check-in, so its count reads "1".
        assertEquals("1", ((TextView) row(history.findViewById(R.id.recyclerview), 0).findViewById(R.id.checkinCount)).getText().toString());
    }

    /** Job 31: a visit of the day is listed, and checked out from its row where the device is. */
    @Test
    public void visitOfTodayIsListedAndCheckedOut() {
        // The visit is seeded as checked in at Karol Bagh with no check-out.
        Seed.post("create_tracker_appointment_new", "user_id", employee.id, "company_name", "Bharat Stores",
                "status", "Interested", "status_checkin_time", "10:15:00", "status_checkin_address", "Karol Bagh");
        Activity screen = tile(employeeHome(employee), R.string.tile_daily_status);
        View visit = row(screen.findViewById(R.id.recyclerview), 0);
        assertEquals(1, views(visit, TextView.class, "Bharat Stores").size());
        // Check-out is the "Check out" text inside the row's check-in/check-out layout.
        views(visit.findViewById(R.id.checkinCheckoutLayout), TextView.class, "Check out").get(0).performClick();
        waitFor(() -> !s(backend.rows("daily_status").get(0), "status_checkout_time").isEmpty());
        JsonObject status = backend.rows("daily_status").get(0);
        // The check-out stores where the device is now, PlayServices' address and the latitude set
        // in setup, not the seeded check-in address.
        assertEquals(PlayServices.ADDRESS, s(status, "status_checkout_address"));
        assertEquals("28.6315", s(status, "status_checkout_latitude"));
    }

    /** Job 97: the leftover daily-status starter opens today's visits, where the employee adds one. */
    @Test
    public void leftoverStarterOpensTheVisitsToAddOne() {
        DailyStatusCMCActivity.Companion.start(employeeHome(employee));
        Activity screen = next();
        // The starter opens DailyStatusActivity rather than a screen of its own.
        assertTrue(screen instanceof DailyStatusActivity);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fab).getVisibility());
        assertTrue(quickVisit(screen, "Acme Traders").isShowing());
    }
}
