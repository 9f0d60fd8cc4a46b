/*
 * Exercises the route-plan screens as both roles against the test backend, checking the stored
 * route_plan rows after each UI action. Plans are either created through the add form, which reads
 * two date pickers, three text fields and an area radio button, or seeded with Seed.post on the
 * route_plan endpoint. The admin reaches an employee's list through employeeAsAdmin and the
 * employee through his home tile. The tests rely on the plan_status codes the backend stores: "0"
 * for a new plan, "1" once approved and "2" once rejected.
 */
package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import cylanor.chase.employee.activities.RoutePlanListActivity;
import java.util.List;
import org.junit.Test;

/** Job 57: route plans — the employee lists and creates them, the admin approves or rejects. */
public class RoutesTest extends RecordsJobTest {


    /**
     * Sets the date button with the given id to today's date, so that start and end fall on one
     * day.
     */
    private static void pickToday(Activity screen, int button) {
        java.time.LocalDate today = java.time.LocalDate.now();
        pickDate(screen.findViewById(button), today.getYear(), today.getMonthValue(), today.getDayOfMonth());
    }

    @Test
    public void employeeProposesARoutePlanAndTheAdminApprovesIt() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        // The home's Route plans tile, then the list's add button.
        RoutePlanListActivity list = tile(employeeHome(employee), R.string.tile_route_plans);
        list.findViewById(R.id.add_route_plan).performClick();
        Activity add = next();
        pickToday(add, R.id.startDate);
        pickToday(add, R.id.endDate);
        ((EditText) add.findViewById(R.id.planType)).setText("Client visits");
        ((EditText) add.findViewById(R.id.location)).setText("Sector 22 market");
        ((EditText) add.findViewById(R.id.message)).setText("Three shops");
        // The Local radio button decides the stored route_area, asserted as "Local" below; the
        // outStation button gives "Outstation".
        add.findViewById(R.id.local).performClick();
        add.findViewById(R.id.assign).performClick();
        // The form closes itself once the plan is saved, so waiting on isFinishing also waits for
        // the backend write.
        waitFor(add::isFinishing);

        List<JsonObject> plans = backend.rows("route_plan");
        assertEquals(1, plans.size());
        // user_ids holds the single assigned employee id as a plain string.
        assertEquals(employee.id, plans.get(0).get("user_ids").getAsString());
        assertEquals("Local", plans.get(0).get("route_area").getAsString());
        // A plan the employee proposes starts pending, with status "0".
        assertEquals("0", plans.get(0).get("plan_status").getAsString());

        // The admin opens the employee's route plans and approves the pending one.
        RoutePlanListActivity adminList = tile(employeeAsAdmin(admin), R.string.tile_route_plans);
        RecyclerView rows = adminList.findViewById(R.id.recycler_view);
        assertEquals("Sector 22 market", ((TextView) row(rows, 0).findViewById(R.id.location)).getText().toString());
        // Clicking the row itself, not its options button, opens the plan's view screen with its
        // approve and reject buttons.
        row(rows, 0).performClick();
        Activity view = next();
        ((Button) view.findViewById(R.id.approve)).performClick();
        // Polls the backend until the approval lands, since the click only starts the request. The
        // on-screen status is checked after that, because it changes only once the answer arrives.
        waitFor(() -> "1".equals(backend.rows("route_plan").get(0).get("plan_status").getAsString()));
        waitFor(() -> view.getString(R.string.approved).contentEquals(((TextView) view.findViewById(R.id.status)).getText()));
        // action_user_id records who acted on the plan, here the admin's id.
        assertEquals(admin.id, backend.rows("route_plan").get(0).get("action_user_id").getAsString());
    }

    @Test
    public void theAdminPlansARouteThatTheEmployeeSees() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        RoutePlanListActivity adminList = tile(employeeAsAdmin(admin), R.string.tile_route_plans);
        adminList.findViewById(R.id.add_route_plan).performClick();
        Activity add = next();
        pickToday(add, R.id.startDate);
        pickToday(add, R.id.endDate);
        ((EditText) add.findViewById(R.id.planType)).setText("Stockist visits");
        ((EditText) add.findViewById(R.id.location)).setText("Ludhiana");
        add.findViewById(R.id.outStation).performClick();
        add.findViewById(R.id.assign).performClick();
        waitFor(add::isFinishing);
        JsonObject plan = backend.rows("route_plan").get(0);
        // A plan the admin makes is stored with user_type "admin", and user_ids names the employee
        // it is assigned to.
        assertEquals("admin", plan.get("user_type").getAsString());
        assertEquals(employee.id, plan.get("user_ids").getAsString());
        assertEquals("Outstation", plan.get("route_area").getAsString());

        // The employee sees it among his plans, without the edit menu of his own.
        RoutePlanListActivity list = tile(employeeHome(employee), R.string.tile_route_plans);
        android.view.View row = row(list.findViewById(R.id.recycler_view), 0);
        assertEquals("Ludhiana", ((TextView) row.findViewById(R.id.location)).getText().toString());
        // The options button is hidden on this row because the plan is the admin's; in the edit
        // test, the employee's own plan does show that menu.
        assertEquals(android.view.View.GONE, row.findViewById(R.id.options).getVisibility());
    }

    @Test
    public void theAdminDeletesHisPlan() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        // Two plans with future dates and distinct locations, so that after deleting the first row
        // the remaining row can be told apart.
        for (String place : new String[]{"Mall road", "Sector 9"}) {
            Seed.post("route_plan", "admin_id", admin.id, "route_plan", "Visits", "route_id", "", "message", "", "location", place,
                    "user_type", "admin", "user_ids", employee.id, "start_date", "2030-01-01", "end_date", "2030-01-02",
                    "super_admin", admin.id, "route_area", "Local");
        }
        RoutePlanListActivity list = tile(employeeAsAdmin(admin), R.string.tile_route_plans);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Which plan sits first depends on the list's order, so the test records the location
        // shown before deleting rather than assuming one.
        String deleted = ((TextView) row(rows, 0).findViewById(R.id.location)).getText().toString();
        row(rows, 0).findViewById(R.id.options).performClick();
        menuItem("Delete");
        // Delete in the menu only opens a confirm dialog; its delete button sends the request.
        dialog().findViewById(R.id.delete).performClick();
        // The list reloads without the deleted plan.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, backend.rows("route_plan").size());
        // The surviving row must show the other location, for example Sector 9 if Mall road was
        // first.
        assertEquals(false, deleted.equals(((TextView) row(rows, 0).findViewById(R.id.location)).getText().toString()));
    }

    @Test
    public void anEmployeeEditsHisPendingPlan() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        // Seeded with admin_id set to the employee and user_type "employees", so the plan is his
        // own and his list offers the Edit menu.
        Seed.post("route_plan", "admin_id", employee.id, "route_plan", "Visits", "route_id", "", "message", "", "location", "Mall road",
                "user_type", "employees", "user_ids", employee.id, "start_date", "2030-01-01", "end_date", "2030-01-02",
                "super_admin", admin.id, "route_area", "Local");
        RoutePlanListActivity list = tile(employeeHome(employee), R.string.tile_route_plans);
        row(list.findViewById(R.id.recycler_view), 0).findViewById(R.id.options).performClick();
        menuItem("Edit");
        Activity edit = next();
        // The edit form opens already filled from the stored plan.
        assertEquals("Mall road", ((EditText) edit.findViewById(R.id.location)).getText().toString());
        ((EditText) edit.findViewById(R.id.location)).setText("Sector 35");
        edit.findViewById(R.id.assign).performClick();
        waitFor(edit::isFinishing);
        List<JsonObject> plans = backend.rows("route_plan");
        assertEquals(1, plans.size());
        assertEquals("Sector 35", plans.get(0).get("location").getAsString());
        // Only the location changes and the start date keeps its seeded value, so the edit updates
        // the one row instead of adding a second.
        assertEquals("2030-01-01", plans.get(0).get("start_date").getAsString());
    }

    @Test
    public void rejectingAPlanSendsTheReason() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        Seed.post("route_plan", "admin_id", admin.id, "route_plan", "Visits", "route_id", "", "message", "", "location", "Mall road",
                "user_type", "employees", "user_ids", employee.id, "start_date", "2030-01-01", "end_date", "2030-01-02",
                "super_admin", admin.id, "route_area", "Outstation");
        RoutePlanListActivity adminList = tile(employeeAsAdmin(admin), R.string.tile_route_plans);
        row(adminList.findViewById(R.id.recycler_view), 0).performClick();
        Activity view = next();
        // The view screen reflects the stored route_area: "Outstation" checks the outStation radio
        // button.
        assertTrue(((android.widget.RadioButton) view.findViewById(R.id.outStation)).isChecked());
        view.findViewById(R.id.reject).performClick();
        Dialog reason = dialog();
        ((EditText) reason.findViewById(R.id.edtReason)).setText("Too far");
        reason.findViewById(R.id.btnReject).performClick();
        // Rejecting stores status "2" together with the text typed in the reason dialog.
        waitFor(() -> "2".equals(backend.rows("route_plan").get(0).get("plan_status").getAsString()));
        assertEquals("Too far", backend.rows("route_plan").get(0).get("reason").getAsString());
    }
}
