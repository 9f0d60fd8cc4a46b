/*
 * Exercises the task and target screens from two sides: the employee's own home and the admin's
 * view of that employee. Each test seeds the backend directly through Seed.post helpers (task,
 * product, target). It then opens the list through a home tile, moves the ViewPager to a page,
 * opens or fills a screen, and checks backend rows or shown text. The accounts come from the
 * @Before method. Every date is relative to today, which is read once when the test instance is
 * created.
 */
package cylanor.chase.employee;

import static cylanor.chase.employee.ClientsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.JsonObject;
import cylanor.chase.employee.activities.TaskListActivity;
import java.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Jobs 50-56: task and target lists, assigning, opening and reporting tasks and targets. */
// A tall screen, so that a list shows all of its few rows.
@Config(qualifiers = "h2000dp")
public class TasksTest extends RecordsJobTest {
    /**
     * Read once per test instance, so every date in one test shares the same base, even if the
     * test runs across midnight.
     */
    private final LocalDate today = LocalDate.now();
    private Seed.Account admin;
    private Seed.Account employee;

    /**
     * JUnit runs this before every test, giving each one a new paid admin and one employee under
     * it.
     */
    @Before
    public void accounts() {
        admin = Seed.admin("Asha", "asha@example.com", true);
        employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
    }

    private void task(String... details) {
        // Builds a JSON array with one task_details object per argument; for example ("A","B")
        // gives [{"task_details":"A"},{"task_details":"B"}]. A comma goes in only once the builder
        // holds more than the opening bracket.
        StringBuilder json = new StringBuilder("[");
        for (String d : details) json.append(json.length() > 1 ? "," : "").append("{\"task_details\":\"").append(d).append("\"}");
        // Posts the task as the admin's, for the employee, from today to three days on, with an
        // empty sub-admin id.
        Seed.post("post_task", "admin_id", admin.id, "employee_id", employee.id, "from_date", today.toString(),
                "to_date", today.plusDays(3).toString(), "task_details", json.append("]").toString(), "type", "admin", "sub_admin_id", "");
    }

    private String product(String name) {
        Seed.post("add_products", "admin_id", admin.id, "name", name, "price", "100");
        // Returns the id of the first target_products row, which is the product just added only
        // while it is the first one.
        return backend.rows("target_products").get(0).get("id").getAsString();
    }

    private void target(String... fields) {
        // The eight leading strings come first: the key/value pairs for admin, employee and the
        // range from today to five days on. The caller's pairs follow, so
        // target("amount","5000","target_type","overall") posts an array of 12 entries.
        String[] all = new String[fields.length + 8];
        System.arraycopy(new String[]{"admin_id", admin.id, "employee_id", employee.id, "from_date", today.toString(),
                "to_date", today.plusDays(5).toString()}, 0, all, 0, 8);
        System.arraycopy(fields, 0, all, 8, fields.length);
        Seed.post("post_target", all);
    }

    private static void pick(View button, LocalDate date) {
        // Passes the year, the month as 1 to 12 from getMonthValue, and the day of month.
        pickDate(button, date.getYear(), date.getMonthValue(), date.getDayOfMonth());
    }

    /** The view of the list's page (tasks 0, targets 1, value targets 2), shown as a user swipes to it. */
    private static View page(Activity list, int index) {
        ViewPager pager = list.findViewById(R.id.viewPager);
        // Moves the pager to the page as a swipe would; the page fragment must exist before its
        // view can be read.
        pager.setCurrentItem(index);
        waitFor(() -> true);
        // FragmentPagerAdapter tags each page fragment "android:switcher:" + pager id + ":" +
        // position, so the page is found by that tag; requireView throws if the page has no view
        // yet.
        return ((FragmentActivity) list).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + index).requireView();
    }

    /** Taps the first row of a list page; answers the screen it opens. */
    private static Activity openFirstRow(View page) {
        // Taps row 0 of the page's comingList and waits for the screen it starts.
        row(page.findViewById(R.id.comingList), 0).performClick();
        return next();
    }

    /** Jobs 50, 53 and 54: the employee's tabs list a task, a product target and a value target, each opening its screen. */
    @Test
    public void employeeSeesTasksTargetsAndValueTargetsInTabs() {
        task("Visit Delta Mills");
        target("product_id", product("Bearing 6204"), "quantity", "50", "target_type", "product");
        target("amount", "5000", "target_type", "overall");
        Activity list = tile(employeeHome(employee), R.string.tile_tasks);

        Activity task = openFirstRow(page(list, 0));
        assertEquals("TaskInfoActivity", task.getClass().getSimpleName());
        Activity target = openFirstRow(page(list, 1));
        waitFor(() -> "Bearing 6204".equals(((TextView) target.findViewById(R.id.product)).getText().toString()));
        assertEquals("50", ((TextView) target.findViewById(R.id.quantity)).getText().toString());
        // seen twice: the task, then the target
        waitFor(() -> backend.rows("task_seen").size() == 2);
        Activity value = openFirstRow(page(list, 2));
        waitFor(() -> "5000".equals(((TextView) value.findViewById(R.id.assignedTarget)).getText().toString()));
    }

    /** Job 51: from the admin's view of the employee, the task tab's button assigns a task of two lines. */
    @Test
    public void adminAssignsATaskToTheEmployee() {
        Activity list = tile(employeeAsAdmin(admin), R.string.tile_tasks);
        // The task page's fab opens the add-task form.
        page(list, 0).findViewById(R.id.fab).performClick();
        Activity form = next();
        pick(form.findViewById(R.id.fromDate), today);
        pick(form.findViewById(R.id.toDate), today.plusDays(2));
        // Two lines in the details field; the backend ends with two task_details rows, one per
        // line.
        type(form, R.id.taskDetails, "Visit Delta Mills\nCollect the order");
        form.findViewById(R.id.submit).performClick();
        // The form finishing is the sign that the save went through.
        waitFor(form::isFinishing);
        assertEquals(employee.id, only("dsr_software_task").get("employee_id").getAsString());
        assertEquals(2, backend.rows("task_details").size());
    }

    /** Jobs 50 and 51: the admin's own task list (dashboard card); a to date before the from date is refused. */
    @Test
    public void adminKeepsATaskInHisOwnList() {
        Activity dashboard = adminDashboard(admin);
        // Opens the admin's own task list from the dashboard, with null for both further
        // arguments.
        TaskListActivity.Companion.adminAddtask(dashboard, null, null);
        page(next(), 0).findViewById(R.id.fab).performClick();
        Activity form = next();
        pick(form.findViewById(R.id.fromDate), today.plusDays(2));
        // A to date before the from date: submitting must show the bad-dates toast and leave the
        // form open.
        pick(form.findViewById(R.id.toDate), today);
        type(form, R.id.taskDetails, "Renew the trade licence");
        form.findViewById(R.id.submit).performClick();
        assertEquals(form.getString(R.string.add_task_bad_dates), ShadowToast.getTextOfLatestToast());
        // Moving the to date past the from date lets the same form save.
        pick(form.findViewById(R.id.toDate), today.plusDays(4));
        form.findViewById(R.id.submit).performClick();
        waitFor(form::isFinishing);
        // The task is the admin's own, so the row's employee_id is the admin's id.
        assertEquals(admin.id, only("dsr_software_task").get("employee_id").getAsString());
        TaskListActivity.Companion.adminAddtask(dashboard, null, null);
        assertEquals("TaskInfoActivity", openFirstRow(page(next(), 0)).getClass().getSimpleName());
    }

    /** Job 52. */
    @Test
    public void adminAssignsAProductTarget() {
        product("Bearing 6204");
        Activity list = tile(employeeAsAdmin(admin), R.string.tile_tasks);
        page(list, 1).findViewById(R.id.fab).performClick();
        Activity form = next();
        // Waits until the spinner has loaded the one seeded product.
        waitFor(() -> ((Spinner) form.findViewById(R.id.productSpinner)).getCount() == 1);
        type(form, R.id.quantity, "50");
        form.findViewById(R.id.addProduct).performClick();
        // Adding the product with a quantity lists it as name x quantity.
        assertEquals("Bearing 6204 x 50", ((TextView) form.findViewById(R.id.products)).getText().toString());
        pick(form.findViewById(R.id.fromDate), today);
        pick(form.findViewById(R.id.toDate), today.plusDays(30));
        form.findViewById(R.id.submit).performClick();
        waitFor(form::isFinishing);
        JsonObject target = only("employee_targets");
        assertEquals(employee.id, target.get("employee_id").getAsString());
        assertEquals("50", target.get("quantity").getAsString());
        // The saved target carries the employee, the quantity 50 and the product type.
        assertEquals("product", target.get("target_type").getAsString());
    }

    /** Job 53: the employee marks one line of a task done. */
    @Test
    public void employeeCompletesATaskLine() {
        task("Visit Delta Mills", "Collect the order");
        Activity info = openFirstRow(page(tile(employeeHome(employee), R.string.tile_tasks), 0));
        RecyclerView lines = info.findViewById(R.id.taskDetailList);
        row(lines, 1);
        // Marks the first line done and confirms in the dialog that follows.
        row(lines, 0).findViewById(R.id.done).performClick();
        dialog().findViewById(R.id.buttonPositive).performClick();
        // With two lines and one done, the counts read 1 Completed, 1 Pending. Only the first
        // task_details row gets status 1, and opening the task recorded one seen row.
        waitFor(() -> "1 Completed, 1 Pending".equals(((TextView) info.findViewById(R.id.taskCounts)).getText().toString()));
        assertEquals("1", backend.rows("task_details").get(0).get("status").getAsString());
        assertEquals(1, backend.rows("task_seen").size());
    }

    /** Job 53: the admin rates a done line with remarks, then deletes the task. */
    @Test
    public void adminRatesADoneLineAndDeletesTheTask() {
        task("Visit Delta Mills");
        // Marks the line done on the server first, so the admin's screen shows it ready for
        // rating.
        Seed.post("update_task_status", "task_id", backend.rows("task_details").get(0).get("id").getAsString(), "status", "1", "reason", "");
        Activity info = openFirstRow(page(tile(employeeAsAdmin(admin), R.string.tile_tasks), 0));
        // Tapping the row's status opens the rating sheet.
        row(info.findViewById(R.id.taskDetailList), 0).findViewById(R.id.status).performClick();
        View sheet = dialog().getWindow().getDecorView();
        ((RatingBar) sheet.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) sheet.findViewById(R.id.remarksRating)).setText("Well done");
        // The sheet's confirm button is tapped by the platform OK text.
        Ui.tap(sheet, info.getString(android.R.string.ok));
        // A rating of 4 is stored as "4.0".
        waitFor(() -> "4.0".equals(backend.rows("task_details").get(0).get("rating").getAsString()));
        assertEquals("Well done", backend.rows("task_details").get(0).get("rating_remarks").getAsString());

        // Deleting from the menu and confirming finishes the screen and removes the task row.
        shadowOf(info).clickMenuItem(R.id.action_delete);
        dialog().findViewById(R.id.buttonPositive).performClick();
        waitFor(info::isFinishing);
        assertTrue(backend.rows("dsr_software_task").isEmpty());
    }

    /** Jobs 52 and 54: the admin opens a value target, edits its amount, then deletes it. */
    @Test
    public void adminEditsAndDeletesAValueTarget() {
        target("amount", "5000", "target_type", "overall");
        Activity info = openFirstRow(page(tile(employeeAsAdmin(admin), R.string.tile_tasks), 2));
        waitFor(() -> "5000".equals(((TextView) info.findViewById(R.id.assignedTarget)).getText().toString()));

        // The edit form opens filled in; the test waits for both the amount and the employee name
        // before changing the amount.
        shadowOf(info).clickMenuItem(R.id.action_edit);
        Activity form = next();
        waitFor(() -> "5000".equals(((EditText) form.findViewById(R.id.amount)).getText().toString()));
        waitFor(() -> "Mohan".equals(((EditText) form.findViewById(R.id.employeeName)).getText().toString()));
        type(form, R.id.amount, "8000");
        form.findViewById(R.id.submit).performClick();
        waitFor(form::isFinishing);
        assertEquals("8000", only("employee_targets").get("amount").getAsString());

        shadowOf(info).clickMenuItem(R.id.action_delete);
        dialog().findViewById(R.id.buttonPositive).performClick();
        waitFor(info::isFinishing);
        assertTrue(backend.rows("employee_targets").isEmpty());
    }

    /** Job 55: the admin sets the older single-number target from the employee's tile; the employee sees it. */
    @Test
    public void adminSetsTheOlderTargetAndTheEmployeeSeesIt() {
        Activity set = tile(employeeAsAdmin(admin), R.string.tile_targets);
        View root = set.findViewById(android.R.id.content);
        // This screen's views are reached by type and order: the first ImageView is tapped and the
        // first EditText takes the number.
        views(root, ImageView.class).get(0).performClick();
        views(root, EditText.class).get(0).setText("40");
        // The duration field is the TextView whose hint is the select-duration text; tapping it
        // opens the choice dialog.
        for (TextView v : views(root, TextView.class)) {
            if (set.getString(R.string.db_select_duration).contentEquals(String.valueOf(v.getHint()))) v.performClick();
        }
        ((RadioButton) dialog().findViewById(R.id.radioButton2)).setChecked(true);
        set.findViewById(R.id.savetarget).performClick();
        waitFor(set::isFinishing);
        JsonObject target = only("targets");
        assertEquals("40", target.get("target").getAsString());
        assertEquals("3 Months", target.get("duration").getAsString());

        Activity own = tile(employeeHome(employee), R.string.tile_targets);
        // The employee's own targets tile must show the same duration and number.
        waitFor(() -> shows(own, "3 Months"));
        assertEquals("40", views(own.findViewById(android.R.id.content), EditText.class).get(0).getText().toString());
    }

    /** Job 56: the drawer's consolidated report sums the targets and the sales against them. */
    @Test
    public void adminSeesTheConsolidatedTargets() {
        String product = product("Bearing 6204");
        target("product_id", product, "quantity", "50", "target_type", "product");
        // A sale of 20 against the target of 50, so the report should show total 50, completed 20
        // and pending 30, that is 50 minus 20.
        Seed.post("create_tracker_sales", "user_id", employee.id, "company_name", "Delta Mills", "product_id", product, "quantity", "20");
        Activity dashboard = adminDashboard(admin);
        // Taps drawer row 21, which opens the report screen.
        Sessions.drawerItem(dashboard, 21);
        Activity report = next();
        // The report range covers the target's dates, today to five days on.
        pick(report.findViewById(R.id.startDate), today);
        pick(report.findViewById(R.id.endDate), today.plusDays(5));
        report.findViewById(R.id.view).performClick();
        waitFor(() -> "50".equals(((TextView) report.findViewById(R.id.total)).getText().toString()));
        assertEquals("20", ((TextView) report.findViewById(R.id.completed)).getText().toString());
        assertEquals("30", ((TextView) report.findViewById(R.id.pending)).getText().toString());
    }
}
