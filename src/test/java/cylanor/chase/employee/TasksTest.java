package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.JsonObject;
import cylanor.chase.employee.activities.TargetAllotedActivity;
import cylanor.chase.employee.activities.TargetInfoActivity;
import cylanor.chase.employee.activities.TaskInfoActivity;
import cylanor.chase.employee.activities.TaskListActivity;
import cylanor.chase.employee.activities.ValueTargetActivity;
import cylanor.chase.employee.admin.AddTargetActivity;
import cylanor.chase.employee.admin.AddTaskActivity;
import cylanor.chase.employee.admin.ConsolidateTargetActivity;
import cylanor.chase.employee.api.APIService;
import cylanor.chase.employee.models.admin.EmployeeModel;
import java.time.LocalDate;
import java.util.List;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 50-56: task and target lists, assigning, opening and reporting tasks and targets. */
// A tall screen, so that a list shows all of its few rows.
@Config(qualifiers = "h2000dp")
public class TasksTest extends JobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LocalDate today = LocalDate.now();
    private Seed.Account admin;
    private Seed.Account employee;

    private void accounts() {
        admin = Seed.admin("Asha", "asha@example.com", true);
        employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
    }

    private String task(String... details) {
        StringBuilder json = new StringBuilder("[");
        for (String d : details) json.append(json.length() > 1 ? "," : "").append("{\"task_details\":\"").append(d).append("\"}");
        Seed.post("post_task", "admin_id", admin.id, "employee_id", employee.id, "from_date", today.toString(),
                "to_date", today.plusDays(3).toString(), "task_details", json.append("]").toString(), "type", "admin", "sub_admin_id", "");
        return backend.rows("dsr_software_task").get(0).get("id").getAsString();
    }

    private String product(String name) {
        Seed.post("add_products", "admin_id", admin.id, "name", name, "price", "100");
        return backend.rows("target_products").get(0).get("id").getAsString();
    }

    private String target(String... fields) {
        String[] all = new String[fields.length + 8];
        System.arraycopy(new String[]{"admin_id", admin.id, "employee_id", employee.id, "from_date", today.toString(),
                "to_date", today.plusDays(5).toString()}, 0, all, 0, 8);
        System.arraycopy(fields, 0, all, 8, fields.length);
        Seed.post("post_target", all);
        List<JsonObject> rows = backend.rows("employee_targets");
        return rows.get(rows.size() - 1).get("id").getAsString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static JsonObject only(String table) {
        List<JsonObject> rows = backend.rows(table);
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    /** The view of the list's page (tasks 0, targets 1, value targets 2), shown as a user swipes to it. */
    private static View page(TaskListActivity list, int index) {
        ((ViewPager) list.findViewById(R.id.viewPager)).setCurrentItem(index);
        waitFor(() -> true);
        Fragment f = list.getSupportFragmentManager().getFragments().get(index);
        return f.requireView();
    }

    private static void tapFirstRow(View page) {
        RecyclerView rows = page.findViewById(R.id.comingList);
        waitFor(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
    }

    /** The employee as the admin's employee list hands it to the admin's screens. */
    private EmployeeModel employeeModel() {
        return APIService.INSTANCE.getEmployeeApi().employeeListApi(admin.id, "admin", "", null, null).blockingFirst().getEmployeeModel().get(0);
    }

    @Test
    public void employeeSeesTasksTargetsAndValueTargetsInTabs() {
        accounts();
        task("Visit Delta Mills");
        target("product_id", product("Bearing 6204"), "quantity", "50", "target_type", "product");
        target("amount", "5000", "target_type", "overall");
        Sessions.loginEmployee(employee);
        TaskListActivity.Companion.start(Ui.host(), null, null);
        TaskListActivity list = Ui.started(TaskListActivity.class);

        tapFirstRow(page(list, 0));
        Ui.started(TaskInfoActivity.class);
        tapFirstRow(page(list, 1));
        Ui.started(TargetInfoActivity.class);
        tapFirstRow(page(list, 2));
        Ui.started(ValueTargetActivity.class);
    }

    @Test
    public void adminAssignsATaskToTheEmployee() {
        accounts();
        Sessions.loginAdmin(admin, false);
        TaskListActivity.Companion.start(Ui.host(), employee.id, "Mohan");
        TaskListActivity list = Ui.started(TaskListActivity.class);
        page(list, 0).findViewById(R.id.fab).performClick();
        AddTaskActivity form = Ui.started(AddTaskActivity.class);
        form.findViewById(R.id.fromDate).performClick();
        Ui.pickDate(today);
        form.findViewById(R.id.toDate).performClick();
        Ui.pickDate(today.plusDays(2));
        type(form, R.id.taskDetails, "Visit Delta Mills\nCollect the order");
        form.findViewById(R.id.submit).performClick();
        waitFor(form::isFinishing);
        assertEquals(employee.id, only("dsr_software_task").get("employee_id").getAsString());
        assertEquals(2, backend.rows("task_details").size());
    }

    @Test
    public void adminKeepsATaskInHisOwnList() {
        accounts();
        Sessions.loginAdmin(admin, false);
        TaskListActivity.Companion.adminAddtask(Ui.host(), null, null);
        TaskListActivity list = Ui.started(TaskListActivity.class);
        page(list, 0).findViewById(R.id.fab).performClick();
        AddTaskActivity form = Ui.started(AddTaskActivity.class);
        form.findViewById(R.id.fromDate).performClick();
        Ui.pickDate(today.plusDays(2));
        form.findViewById(R.id.toDate).performClick();
        Ui.pickDate(today);
        type(form, R.id.taskDetails, "Renew the trade licence");
        form.findViewById(R.id.submit).performClick();
        assertEquals(form.getString(R.string.add_task_bad_dates), ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.toDate).performClick();
        Ui.pickDate(today.plusDays(4));
        form.findViewById(R.id.submit).performClick();
        waitFor(form::isFinishing);
        assertEquals(admin.id, only("dsr_software_task").get("employee_id").getAsString());
        page(list, 0);
        list.getSupportFragmentManager().getFragments().get(0).onResume();
        tapFirstRow(page(list, 0));
        Ui.started(TaskInfoActivity.class);
    }

    @Test
    public void adminAssignsAProductTarget() {
        accounts();
        product("Bearing 6204");
        Sessions.loginAdmin(admin, false);
        TaskListActivity.Companion.start(Ui.host(), employee.id, "Mohan");
        TaskListActivity list = Ui.started(TaskListActivity.class);
        page(list, 1).findViewById(R.id.fab).performClick();
        AddTargetActivity form = Ui.started(AddTargetActivity.class);
        waitFor(() -> ((Spinner) form.findViewById(R.id.productSpinner)).getCount() == 1);
        type(form, R.id.quantity, "50");
        form.findViewById(R.id.addProduct).performClick();
        assertEquals("Bearing 6204 x 50", ((TextView) form.findViewById(R.id.products)).getText().toString());
        form.findViewById(R.id.fromDate).performClick();
        Ui.pickDate(today);
        form.findViewById(R.id.toDate).performClick();
        Ui.pickDate(today.plusDays(30));
        form.findViewById(R.id.submit).performClick();
        waitFor(form::isFinishing);
        JsonObject target = only("employee_targets");
        assertEquals(employee.id, target.get("employee_id").getAsString());
        assertEquals("50", target.get("quantity").getAsString());
        assertEquals("product", target.get("target_type").getAsString());
    }

    @Test
    public void employeeCompletesATaskLine() {
        accounts();
        String id = task("Visit Delta Mills", "Collect the order");
        Sessions.loginEmployee(employee);
        TaskInfoActivity.Companion.start(Ui.host(), id, false, employee.id);
        TaskInfoActivity info = Ui.started(TaskInfoActivity.class);
        RecyclerView lines = info.findViewById(R.id.taskDetailList);
        waitFor(() -> lines.getChildCount() == 2);
        lines.getChildAt(0).findViewById(R.id.done).performClick();
        Ui.dialog().findViewById(R.id.buttonPositive).performClick();
        waitFor(() -> "1 Completed, 1 Pending".equals(((TextView) info.findViewById(R.id.taskCounts)).getText().toString()));
        assertEquals("1", backend.rows("task_details").get(0).get("status").getAsString());
        assertEquals(1, backend.rows("task_seen").size());
    }

    @Test
    public void adminRatesADoneLineAndDeletesTheTask() {
        accounts();
        String id = task("Visit Delta Mills");
        Seed.post("update_task_status", "task_id", backend.rows("task_details").get(0).get("id").getAsString(), "status", "1", "reason", "");
        Sessions.loginAdmin(admin, false);
        TaskInfoActivity.Companion.start(Ui.host(), id, false, employee.id);
        TaskInfoActivity info = Ui.started(TaskInfoActivity.class);
        RecyclerView lines = info.findViewById(R.id.taskDetailList);
        waitFor(() -> lines.getChildCount() == 1);
        lines.getChildAt(0).findViewById(R.id.status).performClick();
        View sheet = Ui.dialog();
        ((RatingBar) sheet.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) sheet.findViewById(R.id.remarksRating)).setText("Well done");
        Ui.tap(sheet, info.getString(android.R.string.ok));
        waitFor(() -> "4.0".equals(backend.rows("task_details").get(0).get("rating").getAsString()));
        assertEquals("Well done", backend.rows("task_details").get(0).get("rating_remarks").getAsString());

        shadowOf(info).clickMenuItem(R.id.action_delete);
        Ui.dialog().findViewById(R.id.buttonPositive).performClick();
        waitFor(info::isFinishing);
        assertTrue(backend.rows("dsr_software_task").isEmpty());
    }

    @Test
    public void employeeOpensAProductTarget() {
        accounts();
        String id = target("product_id", product("Bearing 6204"), "quantity", "50", "target_type", "product");
        Sessions.loginEmployee(employee);
        TargetInfoActivity.Companion.start(Ui.host(), id, false);
        TargetInfoActivity info = Ui.started(TargetInfoActivity.class);
        waitFor(() -> "Bearing 6204".equals(((TextView) info.findViewById(R.id.product)).getText().toString()));
        assertEquals("50", ((TextView) info.findViewById(R.id.quantity)).getText().toString());
        waitFor(() -> info.findViewById(R.id.productLayout).getVisibility() == View.VISIBLE);
        waitFor(() -> backend.rows("task_seen").size() == 1);
    }

    @Test
    public void adminEditsAndDeletesAValueTarget() {
        accounts();
        String id = target("amount", "5000", "target_type", "overall");
        Sessions.loginAdmin(admin, false);
        ValueTargetActivity.Companion.start(Ui.host(), id, false);
        ValueTargetActivity info = Ui.started(ValueTargetActivity.class);
        waitFor(() -> "5000".equals(((TextView) info.findViewById(R.id.assignedTarget)).getText().toString()));

        shadowOf(info).clickMenuItem(R.id.action_edit);
        AddTargetActivity form = Ui.started(AddTargetActivity.class);
        waitFor(() -> "5000".equals(((EditText) form.findViewById(R.id.amount)).getText().toString()));
        type(form, R.id.amount, "8000");
        form.findViewById(R.id.submit).performClick();
        waitFor(form::isFinishing);
        assertEquals("8000", only("employee_targets").get("amount").getAsString());

        shadowOf(info).clickMenuItem(R.id.action_delete);
        Ui.dialog().findViewById(R.id.buttonPositive).performClick();
        waitFor(info::isFinishing);
        assertTrue(backend.rows("employee_targets").isEmpty());
    }

    @Test
    public void adminSetsTheOlderTargetAndTheEmployeeSeesIt() {
        accounts();
        Sessions.loginAdmin(admin, false);
        TargetAllotedActivity.Companion.start(Ui.host(), employeeModel());
        TargetAllotedActivity set = Ui.started(TargetAllotedActivity.class);
        View root = set.findViewById(android.R.id.content);
        root.findViewWithTag("binding_1").performClick();
        ((EditText) root.findViewWithTag("binding_3")).setText("40");
        root.findViewWithTag("binding_4").performClick();
        ((RadioButton) Ui.dialog().findViewById(R.id.radioButton2)).setChecked(true);
        set.findViewById(R.id.savetarget).performClick();
        waitFor(set::isFinishing);
        JsonObject target = only("targets");
        assertEquals("40", target.get("target").getAsString());
        assertEquals("3 Months", target.get("duration").getAsString());

        Sessions.loginEmployee(employee);
        TargetAllotedActivity.Companion.start(Ui.host(), null);
        TargetAllotedActivity own = Ui.started(TargetAllotedActivity.class);
        waitFor(() -> Ui.shows(own, "3 Months"));
        assertEquals("40", ((EditText) own.findViewById(android.R.id.content).findViewWithTag("binding_3")).getText().toString());
    }

    @Test
    public void adminSeesTheConsolidatedTargets() {
        accounts();
        String product = product("Bearing 6204");
        target("product_id", product, "quantity", "50", "target_type", "product");
        Seed.post("create_tracker_sales", "user_id", employee.id, "company_name", "Delta Mills", "product_id", product, "quantity", "20");
        Sessions.loginAdmin(admin, false);
        ConsolidateTargetActivity.Companion.start(Ui.host());
        ConsolidateTargetActivity report = Ui.started(ConsolidateTargetActivity.class);
        report.findViewById(R.id.startDate).performClick();
        Ui.pickDate(today);
        report.findViewById(R.id.endDate).performClick();
        Ui.pickDate(today.plusDays(5));
        report.findViewById(R.id.view).performClick();
        waitFor(() -> "50".equals(((TextView) report.findViewById(R.id.total)).getText().toString()));
        assertEquals("20", ((TextView) report.findViewById(R.id.completed)).getText().toString());
        assertEquals("30", ((TextView) report.findViewById(R.id.pending)).getText().toString());
    }
}
