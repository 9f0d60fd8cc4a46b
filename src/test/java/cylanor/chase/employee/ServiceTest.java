/*
 * Robolectric tests that drive the service-call screens end to end and check the rows the test
 * backend keeps in its "services" table. Each test gets a fresh admin and, under that admin, an
 * employee from the @Before method. Calls and lookup rows are seeded with Seed.post, and the
 * screens are then opened from the admin dashboard or the employee home. Each click that opens a
 * screen is followed by next() to take the new activity, so the steps must run in the order the
 * screens open.
 */
package cylanor.chase.employee;

import static cylanor.chase.employee.ClientsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import androidx.appcompat.app.AlertDialog;
import com.google.gson.JsonObject;
import cylanor.chase.employee.activities.ServiceListActivity;
import cylanor.chase.employee.activities.ServiceTeamActivity;
import cylanor.chase.employee.admin.CustomerListActivity;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 45-48: service calls, the service lists, and the admin's service and CNC customers. */
// A tall screen, so that a list shows all of its few rows.
@Config(qualifiers = "h2000dp")
public class ServiceTest extends RecordsJobTest {
    /**
     * Recreated before every test; the employee is created under this account, so it must be
     * seeded first.
     */
    private Seed.Account admin;
    private Seed.Account employee;

    /**
     * Runs before each test, so no test sees calls or accounts that another test left behind.
     */
    @Before
    public void accounts() {
        admin = Seed.admin("Asha", "asha@example.com", true);
        employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
    }

    /** A call the admin assigned to the employee, by phone, with the customer's email (so with an OTP) and a tagged place. */
    private String assignedCall() {
        // Seeds the call straight through the server action instead of the form; with is_otp "1"
        // and a customer email, the backend mails an OTP that the closing test reads back, and the
        // tagged latitude is checked after that test's update.
        JsonObject answer = Seed.post("create_tracker_service", "company_name", "Delta Mills", "concerned_person", "Suresh",
                "phone", "9833333333", "email", "owner@delta.example", "company_visit", "Calling", "user_id", employee.id,
                "admin_id", admin.id, "is_otp", "1", "screen_type", "service", "visit_type", "Installation",
                "address2_latitude", "30.7410", "address2_longitude", "76.7820");
        // The server's answer carries the new call's id, which later status updates need.
        return answer.get("id").getAsString();
    }

    /** Jobs 45 and 46: the admin's service list adds a call for the employee, who accepts it from his own list. */
    @Test
    public void adminAssignsACallAndTheEmployeeAcceptsIt() {
        // Without a visit type, the form's typeOfVisit spinner has no item and the wait below
        // never ends; the stored call is then expected to carry "Installation".
        Seed.post("insert", "table", "visit_types", "type", "service", "name", "Installation");
        Activity dashboard = adminDashboard(admin);
        ServiceListActivity.Companion.startFromHome(dashboard, null);
        ((Activity) next()).findViewById(R.id.serviceAdd).performClick();
        Activity form = next();
        type(form, R.id.company_name, "Delta Mills");
        type(form, R.id.concernedPersonName, "Suresh");
        type(form, R.id.mobileNumber, "9833333333");
        ((RadioButton) form.findViewById(R.id.calling)).setChecked(true);
        // The assign button opens a picker of the admin's employees; tapping "Mohan" is what sets
        // the call's user_id checked below.
        form.findViewById(R.id.assigns).performClick();
        Ui.tapInDialog("Mohan");
        // The spinner fills after the form opens, so submit waits for it to hold a selected visit
        // type.
        waitFor(() -> ((Spinner) form.findViewById(R.id.typeOfVisit)).getSelectedItem() != null);
        form.findViewById(R.id.submit).performClick();
        // The form finishing is the sign that the save went through.
        waitFor(form::isFinishing);
        JsonObject call = only("services");
        assertEquals(employee.id, call.get("user_id").getAsString());
        assertEquals("Installation", call.get("visit_type").getAsString());
        // The list is reopened after the form closes and must show both the company and the
        // assigned employee's name.
        ServiceListActivity.Companion.startFromHome(dashboard, null);
        Activity list = next();
        waitFor(() -> Ui.find(list.getWindow().getDecorView(), "Delta Mills") != null
                && Ui.find(list.getWindow().getDecorView(), "Mohan") != null);

        // The same call must appear in the employee's own services list, reached from his home
        // tile.
        Activity own = tile(employeeHome(employee), R.string.tile_services);
        waitFor(() -> Ui.find(own.getWindow().getDecorView(), "Delta Mills") != null);
        Ui.tap(own.getWindow().getDecorView(), "Delta Mills");
        Activity view = next();
        // Accepting is expected to store service_status "1".
        view.findViewById(R.id.accept).performClick();
        waitFor(view::isFinishing);
        assertEquals("1", only("services").get("service_status").getAsString());
    }

    /** Job 45: closing a call needs the OTP mailed to the customer. */
    @Test
    public void employeeClosesACallWithTheCustomersOtp() {
        // This complaint-type row is what the status spinner offers as "Complaint Closed"; the
        // test picks index 1 and expects that name to be stored.
        Seed.post("insert", "table", "industry", "type", "complaint", "name", "Complaint Closed", "admin_id", admin.id);
        String id = assignedCall();
        // Puts the call in the accepted state ("1", the value accepting stores), in which the row
        // offers the updateStatus button.
        Seed.post("update_service_status", "service_id", id, "service_status", "1");
        // The OTP is taken from the last mail to the customer: the digits after "OTP: ".
        Matcher otp = Pattern.compile("OTP: (\\d+)").matcher(backend.lastMail("owner@delta.example"));
        assertTrue(otp.find());
        Activity list = tile(employeeHome(employee), R.string.tile_services);
        row(list.findViewById(R.id.serviceRV), 0).findViewById(R.id.updateStatus).performClick();
        Activity form = next();
        Spinner status = form.findViewById(R.id.complaintStatus);
        waitFor(() -> status.getCount() > 1);
        status.setSelection(1);

        // The first submit, made before any OTP is verified, must be refused with this toast.
        form.findViewById(R.id.submit).performClick();
        assertEquals("Verify the customer's OTP.", ShadowToast.getTextOfLatestToast());
        type(form, R.id.enterotp, otp.group(1));
        form.findViewById(R.id.verifyOtp).performClick();
        // A verified OTP hides the OTP input layout; only after that may the second submit close
        // the call.
        waitFor(() -> form.findViewById(R.id.enterotpLayout).getVisibility() == View.GONE);
        form.findViewById(R.id.submit).performClick();
        waitFor(form::isFinishing);
        JsonObject call = only("services");
        assertEquals("Complaint Closed", call.get("complaint_status").getAsString());
        assertEquals("1", call.get("verify_otp").getAsString());
        // Updating the status must keep the address2 latitude that was seeded with the call.
        assertEquals("the tagged place was lost", "30.7410", call.get("address2_latitude").getAsString());
    }

    /** Jobs 45 and 47: the admin adds a service customer, then deletes it from the customer list. */
    @Test
    public void adminAddsAServiceCustomerAndDeletesIt() {
        Activity dashboard = adminDashboard(admin);
        // A service customer shares the "services" table with calls; screen_type "customer" is
        // what sets it apart.
        ServiceTeamActivity.Companion.addCustomer(dashboard);
        Activity form = next();
        type(form, R.id.company_name, "Orbit Plastics");
        type(form, R.id.concernedPersonName, "Meena");
        type(form, R.id.mobileNumber, "9855555555");
        form.findViewById(R.id.submit).performClick();
        waitFor(form::isFinishing);
        assertEquals("customer", only("services").get("screen_type").getAsString());

        CustomerListActivity.Companion.start(dashboard);
        Activity customers = next();
        // Deletion goes through row 0's options menu, its Delete item, then the confirm dialog's
        // delete button.
        row(customers.findViewById(R.id.recyclerView), 0).findViewById(R.id.options).performClick();
        menuItem("Delete");
        dialog().findViewById(R.id.delete).performClick();
        // Both the backend row and the list entry must disappear.
        waitFor(() -> backend.rows("services").isEmpty() && !shows(customers, "Orbit Plastics"));
    }

    /** Job 48: the drawer's Add Customer list; a CNC customer with its head office, then opened to view. */
    @Test
    public void adminAddsACncCustomerWithItsHeadOffice() {
        Activity dashboard = adminDashboard(admin);
        // This drawer item opens the Add Customer list; its fab opens the new-customer form.
        Sessions.drawerItem(dashboard, 31);
        ((Activity) next()).findViewById(R.id.fab).performClick();
        Activity form = next();
        type(form, R.id.companyName, "Gear Works");
        form.findViewById(R.id.addHeadOffice).performClick();
        // The head office dialog's inputs are taken in view order: the first is the address, the
        // second the contact person.
        AlertDialog row = (AlertDialog) dialog();
        List<EditText> inputs = views(row.getWindow().getDecorView(), EditText.class);
        inputs.get(0).setText("Plot 4, Phase 2");
        inputs.get(1).setText("Anil");
        // The positive button adds the head office to the form, where its address must then show.
        row.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> Ui.find(form.getWindow().getDecorView(), "Plot 4") != null);
        form.findViewById(R.id.submit).performClick();
        waitFor(form::isFinishing);
        JsonObject customer = only("services");
        // The customer is stored as a head_office row carrying the dialog's contact person.
        assertEquals("head_office", customer.get("type").getAsString());
        assertEquals("Anil", customer.get("contact_person_name").getAsString());

        Sessions.drawerItem(dashboard, 31);
        Activity list = next();
        waitFor(() -> Ui.find(list.getWindow().getDecorView(), "Plot 4") != null);
        // Cancelling the company name's delete popup leaves nothing (no spinner) over the list.
        Ui.tap(list.getWindow().getDecorView(), "Gear Works");
        // Cancel is pressed on the delete popup that tapping the company name brings up.
        dialog().findViewById(R.id.cancel).performClick();
        // No dialog shown so far may still be showing.
        assertTrue("a dialog still shows", ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        Ui.tap(list.getWindow().getDecorView(), "Plot 4");
        Activity detail = next();
        waitFor(() -> Ui.find(detail.getWindow().getDecorView(), "Anil") != null);
        // A customer opened from the list is for viewing only, so its submit button is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.submit).getVisibility());
    }
}
