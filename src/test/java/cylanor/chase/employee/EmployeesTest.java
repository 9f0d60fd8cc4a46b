/*
 * Tests the admin's employee list (share, call, open, edit, delete, export and search), the form
 * that adds or edits an employee, and the pickers that choose employees for a shift or for an
 * assignment. Tests drive the screens and then read the backend's employees rows through stored,
 * which finds a row by email. The list is reached from the admin dashboard's fourth card, and a
 * picker's result is handed back to its caller with receiveResult.
 */
package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import cylanor.chase.employee.activities.EmpDashboardActivity;
import cylanor.chase.employee.admin.AddEmployeeDetailActivity;
import cylanor.chase.employee.admin.AssignToEmployeeActivity;
import cylanor.chase.employee.admin.EmployeeListActivity;
import cylanor.chase.employee.admin.SelectableEmployeeActivity;
import cylanor.chase.employee.admin.ShiftsActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Jobs 74, 75 and 83: the admin's employee list, the employee form and the employee pickers. */
public class EmployeesTest extends RecordsJobTest {
    /**
     * A linear scan by email that returns null when no row matches.
     */
    private static JsonObject stored(String email) {
        for (JsonObject row : backend.rows("employees")) if (email.equals(row.get("email").getAsString())) return row;
        return null;
    }

    /** The list's row that shows text. */
    private static View row(RecyclerView list, String text) {
        // Rows are built in order and the first one showing the text is returned; a missing row
        // fails the test at once.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View v = row(list, i);
            if (Ui.find(v, text) != null) return v;
        }
        throw new AssertionError("no row shows " + text);
    }

    private static EmployeeListActivity employeeList(Seed.Account admin, int rows) {
        // Card index 3 on the admin dashboard opens the list, and the helper returns only after
        // the expected number of rows has loaded.
        EmployeeListActivity list = Ui.card(Ui.dashboard(admin), 3, R.id.viewBtn);
        Ui.rows(list.findViewById(R.id.recyclerview), rows);
        return list;
    }

    @Test
    public void employeeListCallsSharesOpensEditsDeletesAndExports() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        Seed.employee(admin, "Gita", "gita@example.com", "9000000003", "secret2");
        EmployeeListActivity list = employeeList(admin, 2);
        RecyclerView rows = list.findViewById(R.id.recyclerview);

        row(rows, "Mohan").findViewById(R.id.shareCredentials).performClick();
        // Sharing goes through a chooser, so the message is read from the chooser's EXTRA_INTENT.
        Intent share = Sessions.nextActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The expected text keeps the exact spaces and newline of the shared message.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Email : mohan@example.com \nPassword: secret1"));

        // CALL_PHONE is granted before the call button is tapped, and the dialog that follows must
        // show the employee's number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row(rows, "Mohan").findViewById(R.id.callClick).performClick();
        assertNotNull(Ui.find(dialog().getWindow().getDecorView(), "9000000002"));

        row(rows, "Mohan").performClick();
        Ui.started(EmpDashboardActivity.class);
        row(rows, "Mohan").findViewById(R.id.options).performClick();
        menuItem("Edit");
        Intent edit = Ui.started(AddEmployeeDetailActivity.class);
        // The form is told to edit rather than add through its intent action.
        assertEquals(AddEmployeeDetailActivity.ACTION_EDIT, edit.getAction());

        row(rows, "Gita").findViewById(R.id.options).performClick();
        menuItem("Delete");
        // Delete needs the confirmation dialog's button before anything is removed.
        Ui.press(dialog().getWindow().getDecorView(), "Delete");
        Ui.rows(rows, 1);
        // Only Gita was deleted, so one row remains and it is Mohan's.
        assertEquals(1, backend.rows("employees").size());
        assertNotNull(stored("mohan@example.com"));

        shadowOf(list).clickMenuItem(R.id.action_export);
        // The export ends with "Download Complete" shown on the list's window.
        waitFor(() -> Ui.find(list.getWindow().getDecorView(), "Download Complete") != null);
    }

    @Test
    public void searchWithNoMatchShowsTheEmptyList() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        EmployeeListActivity list = employeeList(admin, 1);
        shadowOf(list).clickMenuItem(R.id.action_search);
        // "Zz" matches no employee, so the list empties and its empty view appears.
        views(list.findViewById(R.id.search_holder), EditText.class).get(0).setText("Zz");
        waitFor(() -> list.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void adminAddsAnEmployeeWithBranchAndShift() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        // An empty branch_id adds a new branch.
        Seed.post("add_branch", "admin_id", admin.id, "branch", "North", "can_logout", "1", "branch_id", "");
        Seed.post("add_shifts", "admin_id", admin.id, "shift_name", "Morning", "start_time", "09:00:00", "end_time", "18:00:00",
                "breaking_shift", "0", "is_grace", "0", "grace_time", "0");
        AddEmployeeDetailActivity form = Ui.card(Ui.dashboard(admin), 3, R.id.addBtn);
        View root = form.getWindow().getDecorView();
        Ui.type(root, "Name", "Kiran");
        Ui.type(root, "Email", "kiran@example.com");
        Ui.type(root, "Address", "Sector 9");
        Ui.type(root, "Mobile number", "9000000004");
        Ui.type(root, "Designation", "Field officer");
        Ui.type(root, "Password", "secret4");
        Ui.type(root, "Confirm password", "secret4");
        // The branch and shift pickers appear only once their data has loaded, so the test waits
        // for both before tapping.
        waitFor(() -> form.findViewById(R.id.selectShift).isShown() && form.findViewById(R.id.selectBranch).isShown());
        form.findViewById(R.id.selectBranch).performClick();
        Ui.tap(dialog().getWindow().getDecorView(), "North");
        form.findViewById(R.id.selectShift).performClick();
        Ui.tap(dialog().getWindow().getDecorView(), "Morning");
        form.findViewById(R.id.signup).performClick();

        waitFor(form::isFinishing);
        JsonObject kiran = stored("kiran@example.com");
        assertEquals("Field officer", kiran.get("designation").getAsString());
        assertEquals("North", kiran.get("branch").getAsString());
        // The new employee's shift_id is the id of the only shift seeded.
        assertEquals(backend.rows("emp_shifts").get(0).get("id").getAsString(), kiran.get("shift_id").getAsString());
    }

    @Test
    public void adminEditsAnEmployeeFromTheList() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        EmployeeListActivity list = employeeList(admin, 1);
        row(list.findViewById(R.id.recyclerview), 0).findViewById(R.id.options).performClick();
        menuItem("Edit");
        AddEmployeeDetailActivity form = next();
        View root = form.getWindow().getDecorView();
        assertEquals("mohan@example.com", ((TextView) form.findViewById(R.id.email)).getText().toString());
        Ui.type(root, "Address", "Sector 9");
        Ui.type(root, "Designation", "Area manager");
        form.findViewById(R.id.signup).performClick();

        waitFor(form::isFinishing);
        assertEquals("Area manager", stored("mohan@example.com").get("designation").getAsString());
        // Editing without retyping the password leaves the stored password unchanged.
        assertEquals("secret1", stored("mohan@example.com").get("password").getAsString());
    }

    @Test
    public void shiftsAssignEmployeesPickedInTheSelectableList() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        Seed.employee(admin, "Gita", "gita@example.com", "9000000003", "secret2");
        Seed.post("add_shifts", "admin_id", admin.id, "shift_name", "Morning", "start_time", "09:00:00", "end_time", "18:00:00",
                "breaking_shift", "0", "is_grace", "0", "grace_time", "0");
        ShiftsActivity.Companion.start(Ui.dashboard(admin));
        ShiftsActivity shifts = next();
        RecyclerView rows = shifts.findViewById(R.id.recyclerView);
        // The add button on the shift's row opens the selectable employee list for that shift.
        row(rows, 0).findViewById(R.id.btnAdd).performClick();
        Intent pick = Ui.started(SelectableEmployeeActivity.class);
        // The picker is started from the intent the shifts screen sent, so it carries whatever
        // that screen passed.
        SelectableEmployeeActivity picker = start(pick);
        RecyclerView employees = picker.findViewById(R.id.recyclerView);
        Ui.rows(employees, 2);
        Ui.tap(row(employees, "Gita"), "Gita");
        shadowOf(picker).clickMenuItem(R.id.action_done);
        assertTrue(picker.isFinishing());
        // The picker's result goes back to the shifts screen with the intent that opened it, which
        // then assigns the chosen employees.
        shadowOf(shifts).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        String shiftId = backend.rows("emp_shifts").get(0).get("id").getAsString();
        // Gita's row may have no shift_id until the assignment is stored, so its presence is
        // checked before its value.
        waitFor(() -> stored("gita@example.com").has("shift_id") && shiftId.equals(stored("gita@example.com").get("shift_id").getAsString()));
        // A missing shift_id and an empty one both count as unassigned; Mohan was not picked.
        assertEquals("", stored("mohan@example.com").get("shift_id") == null ? "" : stored("mohan@example.com").get("shift_id").getAsString());
    }

    @Test
    public void assignPickerReturnsTheTappedEmployee() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account mohan = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        Sessions.loginAdmin(admin, false);
        // A bare activity hosts the picker so its result can be read without a real calling
        // screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AssignToEmployeeActivity.Companion.start(host, null);
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        AssignToEmployeeActivity picker = start(pick);
        RecyclerView rows = picker.findViewById(R.id.recyclerviewOfAssignToEmployeeActivity);
        row(rows, 0).findViewById(R.id.assignEmployee).performClick();
        assertTrue(picker.isFinishing());
        // The picker returns the tapped employee's id in the user_id extra.
        assertEquals(mohan.id, shadowOf(picker).getResultIntent().getStringExtra("user_id"));
    }
}
