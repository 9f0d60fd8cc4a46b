/*
 * Tests the employee's home grid, including tiles hidden by the admin's hidden_modules and a tile
 * that only shows a toast. It also tests an admin's view of one employee's home, which has no
 * logout tile and opens that employee's device info. Location is granted before each test so no
 * permission prompt opens where a test expects the next screen.
 */
package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.TextView;
import cylanor.chase.employee.activities.MarkAttendanceActivity;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 11: the employee's home and an admin's view of one employee; job 65: that employee's device. */
public class EmployeeHomeTest extends RecordsJobTest {

    /** The user allowed location before, so the home asks nothing that would be taken for the next screen. */
    @Before
    public void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The position of the home's tile with this label, or -1. */
    private static int tileAt(Activity home, int label) {
        // Each tile view is built from the adapter with no recycled view and searched for the
        // label's text; the first match wins, and -1 means no tile shows it.
        GridView grid = home.findViewById(R.id.gridView);
        Adapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (!views(adapter.getView(i, null, grid), TextView.class, home.getString(label)).isEmpty()) return i;
        }
        return -1;
    }

    @Test
    public void homeShowsTheModulesTheAdminLeftOnAndOpensThem() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        // "leaves,chat" hides leaves from the grid, while chat keeps its tile but answers a tap
        // with the home_chat_off toast.
        Seed.post("update", "table", "admin", "id", admin.id, "hidden_modules", "leaves,chat");
        Activity home = employeeHome(Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1"));

        assertEquals(-1, tileAt(home, R.string.tile_leaves));
        GridView grid = home.findViewById(R.id.gridView);
        int chat = tileAt(home, R.string.tile_chat);
        // The click goes through the grid with a null view, as a tap on that position would, using
        // the adapter's id for it.
        grid.performItemClick(null, chat, grid.getAdapter().getItemId(chat));
        assertEquals(home.getString(R.string.home_chat_off), ShadowToast.getTextOfLatestToast());
        assertTrue(tile(home, R.string.tile_attendance) instanceof MarkAttendanceActivity);
    }

    @Test
    public void adminOpensAnEmployeesHomeAndSeesTheirDevice() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        // The employee's own home is opened once before the admin's view, whose device info then
        // shows this test device's model and granted location permission.
        employeeHome(Seed.employee(admin, "Mohan Lal", "mohan@example.com", "9000000002", "secret1"));
        Activity home = employeeAsAdmin(admin);
        // The admin's view is titled with the employee's full name.
        assertEquals("Mohan Lal", home.getTitle().toString());
        assertEquals(-1, tileAt(home, R.string.tile_logout));

        Activity info = tile(home, R.string.tile_device_info);
        // The device info title uses only the first word of "Mohan Lal".
        assertEquals("Mohan's DeviceInfo", info.getTitle().toString());
        waitFor(() -> shows(info, android.os.Build.MODEL));
        assertTrue(shows(info, "ACCESS_FINE_LOCATION"));
        assertTrue(shows(info, "Granted"));
    }
}
