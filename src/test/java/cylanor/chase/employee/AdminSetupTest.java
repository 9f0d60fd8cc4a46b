/*
 * Drives the admin's setup screens through Robolectric, one test per flow: sub-admins, branches,
 * products, shifts, resignations, managers and stockists. Each test seeds accounts and rows
 * through Seed, opens a screen from a dashboard card or a companion starter, then fills and clicks
 * the real views. It then waits until the backend's table reflects the action before asserting on
 * the stored columns. Robolectric does not launch activities started for a result, so the tests
 * wire that by hand: they take the started intent, start the picker themselves, and pass the
 * picker's result intent back to the caller through its shadow. Tests share only the backend and
 * helpers inherited from RecordsJobTest.
 */
package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import cylanor.chase.employee.activities.ViewResignationActivity;
import cylanor.chase.employee.admin.AddManagerActivity;
import cylanor.chase.employee.admin.AddSSActivity;
import cylanor.chase.employee.admin.AddShiftActivity;
import cylanor.chase.employee.admin.BranchListActivity;
import cylanor.chase.employee.admin.ManagerListActivity;
import cylanor.chase.employee.admin.ProductListActivity;
import cylanor.chase.employee.admin.ResignationListActivity;
import cylanor.chase.employee.admin.SelectableEmployeeActivity;
import cylanor.chase.employee.admin.ShiftsActivity;
import cylanor.chase.employee.models.ChemistPojo;
import cylanor.chase.employee.subadmin.activities.AddSubAdminActivity;
import cylanor.chase.employee.subadmin.activities.SubAdminListActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs 76 to 82: what the admin sets up from the dashboard's cards. */
public class AdminSetupTest extends RecordsJobTest {
    /**
     * Reads a field by reflection on the object's own runtime class. getDeclaredField does not
     * search superclasses, so a field declared in a parent class fails here. Any
     * ReflectiveOperationException, such as a missing field or refused access, becomes an
     * AssertionError, so the test fails without a throws clause.
     */
    private static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            // Needed because the field may be private, and get would otherwise throw
            // IllegalAccessException.
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Sets an EditText found by id. If the id is absent, findViewById returns null and the call
     * throws a NullPointerException. If the view is not an EditText, the cast throws. Either way
     * the test fails at this step.
     */
    private static void text(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

    /**
     * Every test starts from the same kind of admin account, so stored admin_id columns can be
     * compared with this account's id.
     */
    private static Seed.Account admin() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        return admin;
    }

    @Test
    public void adminAddsASubAdminForPickedEmployees() {
        Seed.Account admin = admin();
        Seed.Account mohan = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        Seed.employee(admin, "Gita", "gita@example.com", "9000000003", "secret2");
        // The add button of dashboard card 4 opens the sub-admin form directly as the next
        // activity.
        AddSubAdminActivity form = Ui.card(Ui.dashboard(admin), 4, R.id.addBtn);
        View root = form.getWindow().getDecorView();
        Ui.type(root, "Name", "Ravi");
        Ui.type(root, "Email", "ravi@example.com");
        Ui.type(root, "Address", "Sector 22");
        Ui.type(root, "Mobile number", "9100000001");
        Ui.type(root, "Designation", "Supervisor");
        // Password and confirmation are typed identically.
        Ui.type(root, "Password", "secret3");
        Ui.type(root, "Confirm password", "secret3");
        // This starts the employee picker for a result. Under Robolectric nothing runs it, so the
        // started intent is fetched and the picker is launched by the test.
        form.findViewById(R.id.assigns).performClick();
        Intent pick = Ui.started(SelectableEmployeeActivity.class);
        SelectableEmployeeActivity picker = start(pick);
        RecyclerView employees = picker.findViewById(R.id.recyclerView);
        // Two employees were seeded, so the picker must show two rows before any is searched.
        Ui.rows(employees, 2);
        // Row order is not relied on. Each of the two rows is searched for the name, and only the
        // matching row is clicked, so exactly one employee ends up selected.
        for (int i = 0; i < 2; i++) if (Ui.find(row(employees, i), "Mohan") != null) row(employees, i).performClick();
        // The done action ends the picker and leaves its result intent on the shadow.
        shadowOf(picker).clickMenuItem(R.id.action_done);
        // The same request intent is paired with the picker's result, so the form handles it as
        // the answer to its own request.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        form.findViewById(R.id.signup).performClick();

        // The form finishes only after a successful save, so waiting on isFinishing also waits for
        // the backend write.
        waitFor(form::isFinishing);
        JsonObject ravi = only("sub_admin");
        assertEquals("ravi@example.com", s(ravi, "email"));
        // With a single employee picked, employee_ids equals that one id exactly.
        assertEquals(mohan.id, s(ravi, "employee_ids"));
    }

    @Test
    public void subAdminListEditsAndDeletes() {
        Seed.Account admin = admin();
        Seed.Account mohan = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        // The sub-admin is seeded already looking after one employee, so the edit form has a
        // selection to load.
        Seed.subAdmin(admin, "Ravi", "ravi@example.com", "secret3", mohan.id);
        SubAdminListActivity list = Ui.card(Ui.dashboard(admin), 4, R.id.viewBtn);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The options button opens the row's popup menu, and menuItem chooses the entry by its
        // title.
        row(rows, 0).findViewById(R.id.options).performClick();
        menuItem("Edit");
        AddSubAdminActivity form = next();
        // The form loads the employees the sub-admin looks after, which it sends back on saving.
        waitFor(() -> !((List<?>) field(field(form, "addSubAdminVM"), "selected")).isEmpty());
        Ui.type(form.getWindow().getDecorView(), "Designation", "Zonal head");
        form.findViewById(R.id.signup).performClick();
        // The list is read again on each poll, because the update lands asynchronously.
        waitFor(() -> s(only("sub_admin"), "designation").equals("Zonal head"));
        // Only the designation was typed, yet the stored password is unchanged, so an edit without
        // retyping the password keeps the old one.
        assertEquals("secret3", s(only("sub_admin"), "password"));

        // The list activity stays alive under the closed form, so its RecyclerView is reused for
        // the delete.
        row(rows, 0).findViewById(R.id.options).performClick();
        menuItem("Delete");
        Ui.press(dialog().getWindow().getDecorView(), "Delete");
        // Waiting on the adapter proves the row left the screen. The next assertion checks the
        // backend separately.
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertTrue(backend.rows("sub_admin").isEmpty());
    }

    @Test
    public void branchesAreAddedShowTheirEmployeesAndAreDeleted() {
        Seed.Account admin = admin();
        Seed.Account mohan = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        Activity dashboard = Ui.dashboard(admin);
        // The view button of card 5 opens the branch list.
        BranchListActivity branches = Ui.card(dashboard, 5, R.id.viewBtn);
        branches.findViewById(R.id.addBranch).performClick();
        View popup = dialog().getWindow().getDecorView();
        text(popup, R.id.branchName, "North");
        // Ticking canLogout is what makes the stored can_logout column read "1".
        popup.findViewById(R.id.canLogout).performClick();
        popup.findViewById(R.id.done).performClick();
        waitFor(() -> backend.rows("branches").size() == 1);
        assertEquals("1", s(only("branches"), "can_logout"));

        // The employee is moved into the branch through the backend directly. The open list does
        // not see this change, so the card is opened again to get a fresh list.
        Seed.post("update_tracker_user", "user_id", mohan.id, "branch", "North");
        BranchListActivity again = Ui.card(dashboard, 5, R.id.viewBtn);
        RecyclerView rows = again.findViewById(R.id.branchRV);
        Ui.rows(rows, 1);
        // The counter shows how many employees belong to the branch: one after the move above.
        assertEquals("1", ((TextView) row(rows, 0).findViewById(R.id.counter)).getText().toString());
        // The branch's view button opens the employee picker screen, listing that branch's
        // employees.
        row(rows, 0).findViewById(R.id.btnView).performClick();
        SelectableEmployeeActivity assigned = next();
        assertTrue(shows(assigned, "Mohan"));

        // Branch rows keep edit and delete in one popup behind this button.
        row(rows, 0).findViewById(R.id.editAndDelete).performClick();
        menuItem("Delete");
        waitFor(() -> backend.rows("branches").isEmpty());
    }

    @Test
    public void addingABranchAfterAnEditAddsANewOne() {
        Seed.Account admin = admin();
        // The branch is seeded through the backend so the list opens with one row to edit.
        Seed.post("add_branch", "admin_id", admin.id, "branch", "North", "can_logout", "0", "branch_id", "");
        Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        BranchListActivity branches = Ui.card(Ui.dashboard(admin), 5, R.id.viewBtn);
        RecyclerView rows = branches.findViewById(R.id.branchRV);
        row(rows, 0).findViewById(R.id.editAndDelete).performClick();
        menuItem("Edit");
        View popup = dialog().getWindow().getDecorView();
        text(popup, R.id.branchName, "North Zone");
        popup.findViewById(R.id.done).performClick();
        // The edit renames the existing row, so the table still holds exactly one branch.
        waitFor(() -> s(only("branches"), "branch").equals("North Zone"));

        branches.findViewById(R.id.addBranch).performClick();
        popup = dialog().getWindow().getDecorView();
        // The add popup must open empty after an edit. The final wait for two rows shows that the
        // second save added a branch rather than overwriting the edited one.
        assertEquals("", ((EditText) popup.findViewById(R.id.branchName)).getText().toString());
        text(popup, R.id.branchName, "South");
        popup.findViewById(R.id.done).performClick();
        waitFor(() -> backend.rows("branches").size() == 2);
    }

    @Test
    public void productsAreAddedEditedAndDeleted() {
        Seed.Account admin = admin();
        // Products are entered on the list screen itself, through fields above the list, so no
        // separate form is opened.
        ProductListActivity products = Ui.card(Ui.dashboard(admin), 7, R.id.viewBtn);
        text(products.getWindow().getDecorView(), R.id.productName, "Tonic");
        text(products.getWindow().getDecorView(), R.id.price, "120");
        products.findViewById(R.id.btnAdd).performClick();
        RecyclerView rows = products.findViewById(R.id.recyclerView);
        // Both the row and its edit button must be bound, because the next steps click that
        // button.
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && row(rows, 0).findViewById(R.id.edit) != null);
        // Prices are stored as strings, so "120" is compared as text.
        assertEquals("120", s(only("target_products"), "price"));
        assertEquals(admin.id, s(only("target_products"), "admin_id"));

        row(rows, 0).findViewById(R.id.edit).performClick();
        View popup = dialog().getWindow().getDecorView();
        text(popup, R.id.productPriceEd, "150");
        // The popup's positive button saves the new price, and the stored value becomes "150".
        popup.findViewById(R.id.positive).performClick();
        waitFor(() -> s(only("target_products"), "price").equals("150"));

        row(rows, 0).findViewById(R.id.delete).performClick();
        Ui.press(dialog().getWindow().getDecorView(), "Delete");
        waitFor(() -> backend.rows("target_products").isEmpty() && rows.getAdapter().getItemCount() == 0);
    }

    @Test
    public void shiftsAreAddedAndEdited() {
        Seed.Account admin = admin();
        Activity dashboard = Ui.dashboard(admin);
        // Shift screens are opened through their companion starters, not through a dashboard card.
        AddShiftActivity.Companion.start(dashboard);
        AddShiftActivity form = next();
        text(form.getWindow().getDecorView(), R.id.shiftName, "Morning");
        form.findViewById(R.id.startTime).performClick();
        // Picking 9 and 0 is stored as "09:00:00". The hour is padded to two digits, and seconds
        // are added as 00.
        Ui.pickTime(9, 0);
        form.findViewById(R.id.endTime).performClick();
        // The picker uses 24-hour values, so 18 and 30 are stored as "18:30:00".
        Ui.pickTime(18, 30);
        form.findViewById(R.id.btnAdd).performClick();
        waitFor(form::isFinishing);
        JsonObject shift = only("emp_shifts");
        assertEquals("09:00:00", s(shift, "start_time"));
        assertEquals("18:30:00", s(shift, "end_time"));
        assertEquals(admin.id, s(shift, "admin_id"));

        ShiftsActivity.Companion.start(dashboard);
        ShiftsActivity shifts = next();
        RecyclerView rows = shifts.findViewById(R.id.recyclerView);
        row(rows, 0).findViewById(R.id.options).performClick();
        menuItem("Edit");
        // Edit reopens the same form, prefilled from the chosen shift.
        AddShiftActivity edit = next();
        text(edit.getWindow().getDecorView(), R.id.shiftName, "Early");
        edit.findViewById(R.id.btnAdd).performClick();
        waitFor(() -> s(only("emp_shifts"), "shift_name").equals("Early"));
        // Only the name was changed, yet the start time is still "09:00:00", so the prefilled
        // times are sent back unchanged.
        assertEquals("09:00:00", s(only("emp_shifts"), "start_time"));
    }

    @Test
    public void adminApprovesAResignation() {
        Seed.Account admin = admin();
        Seed.Account mohan = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        // The resignation is seeded through the backend as if the employee had filed it.
        Seed.post("resignation_form", "employee_id", mohan.id, "reason", "Moving city", "releaving_date", "2030-01-31",
                "official_duties_adjusted", "1");
        // Card 10's view button opens the list of resignations waiting for the admin.
        ResignationListActivity list = Ui.card(Ui.dashboard(admin), 10, R.id.viewBtn);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        row(rows, 0).findViewById(R.id.btnView).performClick();
        ViewResignationActivity view = next();
        assertEquals("Moving city", ((TextView) view.findViewById(R.id.reason)).getText().toString());
        view.findViewById(R.id.btnApprove).performClick();
        // Approval goes through a confirmation dialog, and only its Yes button sends it.
        Ui.press(dialog().getWindow().getDecorView(), "Yes");
        // The stored status becomes "1" after the approval.
        waitFor(() -> "1".equals(s(only("resignation"), "status")));
        waitFor(() -> view.getString(R.string.approved).equals(((TextView) view.findViewById(R.id.status)).getText().toString()));
        // Once decided, the approve and reject controls are hidden, so a resignation cannot be
        // decided twice from this screen.
        assertEquals(View.GONE, view.findViewById(R.id.actionLayout).getVisibility());
    }

    @Test
    public void managersAreAddedListedAndDeleted() {
        Seed.Account admin = admin();
        Activity dashboard = Ui.dashboard(admin);
        // The add starter opens the manager form as the next activity.
        AddManagerActivity.Companion.add(dashboard);
        AddManagerActivity form = next();
        View root = form.getWindow().getDecorView();
        text(root, R.id.managerName, "Meena");
        text(root, R.id.managerPhone, "9200000001");
        text(root, R.id.managerEmail, "meena@example.com");
        text(root, R.id.managerAddress, "Sector 35");
        text(root, R.id.managerPassword, "secret5");
        form.findViewById(R.id.saveManager).performClick();
        waitFor(form::isFinishing);
        // The manager is stored under the admin who created it.
        assertEquals(admin.id, s(only("manager"), "admin_id"));

        ManagerListActivity.Companion.start(dashboard);
        ManagerListActivity list = next();
        RecyclerView rows = list.findViewById(R.id.managerRV);
        // The list must show one row before its options are used.
        Ui.rows(rows, 1);
        assertTrue(shows(list, "Meena"));
        row(rows, 0).findViewById(R.id.optionsManager).performClick();
        menuItem("Delete");
        Ui.press(dialog().getWindow().getDecorView(), "Delete");
        waitFor(() -> backend.rows("manager").isEmpty() && rows.getAdapter().getItemCount() == 0);
        // The empty view is waited for separately, because its visibility may change after the
        // adapter has emptied.
        waitFor(() -> list.findViewById(R.id.managerEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, list.findViewById(R.id.managerEmpty).getVisibility());
    }

    @Test
    public void stockistsAreAddedAndDeleted() {
        Seed.Account admin = admin();
        // One activity both adds stockists and lists them, so the new row appears on the same
        // screen.
        AddSSActivity.Companion.start(Ui.dashboard(admin));
        AddSSActivity stockists = next();
        text(stockists.getWindow().getDecorView(), R.id.ssName, "Sharma Traders");
        text(stockists.getWindow().getDecorView(), R.id.ssPhone, "9300000001");
        stockists.findViewById(R.id.saveSS).performClick();
        RecyclerView rows = stockists.findViewById(R.id.ssRV);
        Ui.rows(rows, 1);
        // The stockist is stored under the admin who created it.
        assertEquals(admin.id, s(only("super_stockist"), "admin_id"));
        assertTrue(shows(stockists, "Sharma Traders"));

        // Stockist rows keep edit and delete in one popup behind this button.
        row(rows, 0).findViewById(R.id.editAndDelete).performClick();
        menuItem("Delete");
        Ui.press(dialog().getWindow().getDecorView(), "Delete");
        waitFor(() -> backend.rows("super_stockist").isEmpty() && rows.getAdapter().getItemCount() == 0);
    }

    @Test
    public void employeePicksStockists() {
        Seed.Account admin = admin();
        Seed.Account mohan = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        // Two stockists exist under the employee's admin, so the picker has a choice.
        Seed.post("add_super_stockist", "id", "", "name", "Sharma Traders", "phone", "9300000001", "admin_id", admin.id);
        Seed.post("add_super_stockist", "id", "", "name", "Gupta Agencies", "phone", "9300000002", "admin_id", admin.id);
        Sessions.loginEmployee(mohan);
        // A plain activity acts as the caller, so the picker's start can be captured from its
        // shadow.
        Activity attendance = Robolectric.buildActivity(Activity.class).setup().get();
        // The picker starts with an empty list passed in.
        AddSSActivity.Companion.selectStockist(attendance, new ArrayList<>(), true);
        // The picker was started for a result, so its intent is taken from the caller's shadow and
        // launched by the test.
        Intent pick = shadowOf(attendance).getNextStartedActivityForResult().intent;
        AddSSActivity picker = start(pick);
        RecyclerView rows = picker.findViewById(R.id.ssRV);
        Ui.rows(rows, 2);
        // The stockist is tapped by its visible name, so row order does not matter.
        Ui.tap(picker.getWindow().getDecorView(), "Gupta Agencies");
        shadowOf(picker).clickMenuItem(R.id.action_done);
        // The done action closes the picker at once.
        assertTrue(picker.isFinishing());
        // The result carries the choices as a parcelable list of ChemistPojo under "data". It
        // holds only the tapped stockist.
        ArrayList<ChemistPojo> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("data");
        assertEquals(1, picked.size());
        assertEquals("Gupta Agencies", picked.get(0).getChemistName());
    }
}
