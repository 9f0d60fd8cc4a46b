package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import com.google.gson.Gson;
import cylanor.chase.employee.activities.EmpDashboardActivity;
import cylanor.chase.employee.activities.MarkAttendanceActivity;
import cylanor.chase.employee.admin.DeviceInfoActivity;
import cylanor.chase.employee.admin.EmployeeAttendanceActivity;
import cylanor.chase.employee.models.admin.EmployeeModel;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 11: the employee's home and an admin's view of one employee; job 65: that employee's device. */
public class EmployeeHomeTest extends JobTest {

    private static GridView tiles(Activity home) {
        return home.findViewById(R.id.gridView);
    }

    @Test
    public void homeShowsTheModulesTheAdminLeftOnAndOpensThem() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.post("update", "table", "admin", "id", admin.id, "hidden_modules", "leaves,chat");
        Seed.Account employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        Activity home = Robolectric.buildActivity(EmpDashboardActivity.class, Sessions.loginEmployee(employee)).setup().get();

        assertTrue(OnScreen.items(tiles(home)).contains("Attendance"));
        assertFalse(OnScreen.items(tiles(home)).contains("Leaves"));
        OnScreen.tap(tiles(home), "Attendance");
        assertEquals(MarkAttendanceActivity.class.getName(), Sessions.nextActivity().getComponent().getClassName());
        OnScreen.tap(tiles(home), "Chat");
        assertEquals(home.getString(R.string.home_chat_off), ShadowToast.getTextOfLatestToast());
    }

    /** The admin opens an employee from the employee list, as its rows do. */
    private static Activity adminViewOf(Seed.Account admin, String employeeEmail) {
        Sessions.loginAdmin(admin, false);
        EmployeeModel model = null;
        for (com.google.gson.JsonElement row : Seed.post("employees_list", "admin_id", admin.id).getAsJsonArray("employees_list")) {
            if (employeeEmail.equals(row.getAsJsonObject().get("email").getAsString())) model = new Gson().fromJson(row, EmployeeModel.class);
        }
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        EmpDashboardActivity.Companion.startAdmin(list, model, null);
        Intent intent = org.robolectric.Shadows.shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(EmpDashboardActivity.class, intent).setup().get();
    }

    @Test
    public void adminOpensAnEmployeesHomeAndTheirAttendance() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account employee = Seed.employee(admin, "Mohan Lal", "mohan@example.com", "9000000002", "secret1");
        Activity home = adminViewOf(admin, employee.email);

        assertEquals("Mohan Lal", home.getTitle().toString());
        assertFalse(OnScreen.items(tiles(home)).contains("Logout"));
        OnScreen.tap(tiles(home), "Attendance");
        Intent next = Sessions.nextActivity();
        assertEquals(EmployeeAttendanceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(employee.id, next.getStringExtra("userId"));
    }

    @Test
    public void adminSeesTheDeviceTheEmployeeUses() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account employee = Seed.employee(admin, "Mohan Lal", "mohan@example.com", "9000000002", "secret1");
        Robolectric.buildActivity(EmpDashboardActivity.class, Sessions.loginEmployee(employee)).setup();
        Activity home = adminViewOf(admin, employee.email);

        OnScreen.tap(tiles(home), "Device Info");
        Activity info = Robolectric.buildActivity(DeviceInfoActivity.class, Sessions.nextActivity()).setup().get();
        assertEquals("Mohan's DeviceInfo", info.getTitle().toString());
        waitFor(() -> OnScreen.texts(info).contains(android.os.Build.MODEL));
        assertTrue(OnScreen.texts(info).contains("ACCESS_FINE_LOCATION"));
        assertTrue(OnScreen.texts(info).contains("Denied"));
    }
}
