package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import cylanor.chase.employee.activities.ServiceListActivity;
import cylanor.chase.employee.activities.ServiceTeamActivity;
import cylanor.chase.employee.admin.AddCustomerActivity;
import cylanor.chase.employee.admin.CustomerListActivity;
import cylanor.chase.employee.admin.CustomerListCncActivity;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 45-48: service calls, the service lists, and the admin's service and CNC customers. */
// A tall screen, so that a list shows all of its few rows.
@Config(qualifiers = "h2000dp")
public class ServiceTest extends JobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Seed.Account admin;
    private Seed.Account employee;

    private void accounts() {
        admin = Seed.admin("Asha", "asha@example.com", true);
        employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static JsonObject only(String table) {
        List<JsonObject> rows = backend.rows(table);
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    /** A call the admin assigned to the employee, by phone, with the customer's email (so with an OTP). */
    private String assignedCall() {
        JsonObject answer = Seed.post("create_tracker_service", "company_name", "Delta Mills", "concerned_person", "Suresh",
                "phone", "9833333333", "email", "owner@delta.example", "company_visit", "Calling", "user_id", employee.id,
                "admin_id", admin.id, "is_otp", "1", "screen_type", "service", "visit_type", "Installation");
        return answer.get("id").getAsString();
    }

    @Test
    public void adminAssignsACallAndTheEmployeeAcceptsIt() {
        accounts();
        Seed.post("insert", "table", "visit_types", "type", "service", "name", "Installation");
        Sessions.loginAdmin(admin, false);
        ServiceListActivity.Companion.startFromHome(Ui.host(), null);
        ActivityController<ServiceListActivity> list = Ui.launch(ServiceListActivity.class);
        list.get().findViewById(R.id.serviceAdd).performClick();
        ServiceTeamActivity form = Ui.started(ServiceTeamActivity.class);
        type(form, R.id.companyName, "Delta Mills");
        type(form, R.id.concernedPersonName, "Suresh");
        type(form, R.id.mobileNumber, "9833333333");
        ((RadioButton) form.findViewById(R.id.calling)).setChecked(true);
        form.findViewById(R.id.assigns).performClick();
        Ui.tap(Ui.dialog(), "Mohan");
        waitFor(() -> ((Spinner) form.findViewById(R.id.typeOfVisit)).getSelectedItem() != null);
        form.findViewById(R.id.submit).performClick();
        waitFor(form::isFinishing);
        JsonObject call = only("services");
        assertEquals(employee.id, call.get("user_id").getAsString());
        assertEquals("Installation", call.get("visit_type").getAsString());
        list.pause().resume();
        waitFor(() -> Ui.shows(list.get(), "Delta Mills") && Ui.shows(list.get(), "Mohan"));

        Sessions.loginEmployee(employee);
        ServiceListActivity.Companion.startFromHome(Ui.host(), null);
        ServiceListActivity own = Ui.started(ServiceListActivity.class);
        waitFor(() -> Ui.shows(own, "Delta Mills"));
        Ui.tap(own.getWindow().getDecorView(), "Delta Mills");
        ServiceTeamActivity view = Ui.started(ServiceTeamActivity.class);
        view.findViewById(R.id.accept).performClick();
        waitFor(view::isFinishing);
        assertEquals("1", only("services").get("service_status").getAsString());
    }

    @Test
    public void employeeClosesACallWithTheCustomersOtp() {
        accounts();
        Seed.post("insert", "table", "industry", "type", "complaint", "name", "Complaint Closed", "admin_id", admin.id);
        String id = assignedCall();
        Seed.post("update_service_status", "service_id", id, "service_status", "1");
        Matcher otp = Pattern.compile("OTP: (\\d+)").matcher(backend.lastMail("owner@delta.example"));
        assertTrue(otp.find());
        Sessions.loginEmployee(employee);
        ServiceListActivity.Companion.startFromHome(Ui.host(), null);
        ServiceListActivity list = Ui.started(ServiceListActivity.class);
        waitFor(() -> Ui.shows(list, "Delta Mills"));
        RecyclerView rows = list.findViewById(R.id.serviceRV);
        rows.getChildAt(0).findViewById(R.id.updateStatus).performClick();
        ServiceTeamActivity form = Ui.started(ServiceTeamActivity.class);
        Spinner status = form.findViewById(R.id.complaintStatus);
        waitFor(() -> status.getCount() > 1);
        status.setSelection(1);

        form.findViewById(R.id.submit).performClick();
        assertEquals("Verify the customer's OTP.", ShadowToast.getTextOfLatestToast());
        type(form, R.id.enterotp, otp.group(1));
        form.findViewById(R.id.verifyOtp).performClick();
        waitFor(() -> form.findViewById(R.id.enterotpLayout).getVisibility() == View.GONE);
        form.findViewById(R.id.submit).performClick();
        waitFor(form::isFinishing);
        JsonObject call = only("services");
        assertEquals("Complaint Closed", call.get("complaint_status").getAsString());
        assertEquals("1", call.get("verify_otp").getAsString());
    }

    @Test
    public void adminAddsAServiceCustomerAndDeletesIt() {
        accounts();
        Sessions.loginAdmin(admin, false);
        ServiceTeamActivity.Companion.addCustomer(Ui.host());
        ServiceTeamActivity form = Ui.started(ServiceTeamActivity.class);
        type(form, R.id.companyName, "Orbit Plastics");
        type(form, R.id.concernedPersonName, "Meena");
        type(form, R.id.mobileNumber, "9855555555");
        form.findViewById(R.id.submit).performClick();
        waitFor(form::isFinishing);
        assertEquals("customer", only("services").get("screen_type").getAsString());

        CustomerListActivity.Companion.start(Ui.host());
        CustomerListActivity customers = Ui.started(CustomerListActivity.class);
        waitFor(() -> Ui.shows(customers, "Orbit Plastics"));
        RecyclerView rows = customers.findViewById(R.id.recyclerView);
        rows.getChildAt(0).findViewById(R.id.options).performClick();
        Ui.tap(Ui.popup(), "Delete");
        Ui.dialog().findViewById(R.id.delete).performClick();
        waitFor(() -> backend.rows("services").isEmpty() && !Ui.shows(customers, "Orbit Plastics"));
    }

    @Test
    public void adminAddsACncCustomerWithItsHeadOffice() {
        accounts();
        Sessions.loginAdmin(admin, false);
        CustomerListCncActivity.Companion.start(Ui.host());
        ActivityController<CustomerListCncActivity> list = Ui.launch(CustomerListCncActivity.class);
        list.get().findViewById(R.id.fab).performClick();
        AddCustomerActivity form = Ui.started(AddCustomerActivity.class);
        type(form, R.id.companyName, "Gear Works");
        form.findViewById(R.id.addHeadOffice).performClick();
        AlertDialog row = (AlertDialog) ShadowDialog.getLatestDialog();
        List<EditText> inputs = Ui.inputs(row.getWindow().getDecorView());
        inputs.get(0).setText("Plot 4, Phase 2");
        inputs.get(1).setText("Anil");
        row.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> Ui.shows(form, "Plot 4"));
        form.findViewById(R.id.submit).performClick();
        waitFor(form::isFinishing);
        JsonObject customer = only("services");
        assertEquals("head_office", customer.get("type").getAsString());
        assertEquals("Anil", customer.get("contact_person_name").getAsString());

        list.pause().resume();
        waitFor(() -> Ui.shows(list.get(), "Gear Works"));
        Ui.tap(list.get().getWindow().getDecorView(), "Plot 4");
        AddCustomerActivity detail = Ui.started(AddCustomerActivity.class);
        waitFor(() -> Ui.shows(detail, "Anil"));
        assertEquals(View.GONE, detail.findViewById(R.id.submit).getVisibility());
    }
}
