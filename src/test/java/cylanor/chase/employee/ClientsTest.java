/*
 * Tests of an employee's record screens: clients, leads, quotation enquiries, liaison visits and
 * complaints. Each test seeds rows through Seed.post and opens a tile from the employee home. It
 * then waits until the list shows the expected text, acts through menus, row buttons and forms,
 * and checks the rows on the backend with only(). The enquiry test switches to the admin's session
 * halfway through to approve what the employee sent.
 */
package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.JsonObject;
import cylanor.chase.employee.activities.QuotationListActivity;
import java.time.LocalDate;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Jobs 41-44 and 49: an employee's clients, leads, enquiries and liaison visits, and the complaint form. */
// A tall screen, so that a list shows all of its few rows.
@Config(qualifiers = "h2000dp")
public class ClientsTest extends RecordsJobTest {
    /**
     * Recreated before every test by accounts(), so each test starts with one paid admin and one
     * employee under that admin.
     */
    private Seed.Account admin;
    private Seed.Account employee;

    @Before
    public void accounts() {
        admin = Seed.admin("Asha", "asha@example.com", true);
        employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
    }

    /**
     * The cast means the id must name an EditText in the activity's layout.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Builds the arguments for the generic "insert" action. Six fixed strings come first: the
     * leads table, then this test's employee and admin ids. The caller's key/value pairs follow.
     * For example, lead("lead_id", "L-1") posts ten strings: "table", "leads", "employee_id", the
     * employee id, "admin_id", the admin id, "lead_id", "L-1". Callers must pass fields in pairs.
     */
    private void lead(String... fields) {
        String[] all = new String[fields.length + 6];
        System.arraycopy(new String[]{"table", "leads", "employee_id", employee.id, "admin_id", admin.id}, 0, all, 0, 6);
        System.arraycopy(fields, 0, all, 6, fields.length);
        Seed.post("insert", all);
    }

    /** Job 41. */
    @Test
    public void employeeSeesClientsAndExportsThem() {
        // next_date is set to today, so the appointment appears in the clients list without any
        // date filter.
        Seed.post("create_tracker_appointment_new", "user_id", employee.id, "company_name", "Acme Tools",
                "concerned_person", "Ravi", "phone", "9800000001", "next_date", LocalDate.now().toString());
        Activity clients = tile(employeeHome(employee), R.string.tile_clients);
        waitFor(() -> shows(clients, "Acme Tools"));
        // The export menu item runs until the screen shows "Download Complete".
        shadowOf(clients).clickMenuItem(R.id.action_export);
        waitFor(() -> shows(clients, "Download Complete"));
    }

    /** Job 41: the date range (ChooseDateFragment) narrows the list to the visits in it; reset shows all again. */
    @Test
    public void clientDatesNarrowTheList() {
        Seed.post("create_tracker_appointment_new", "user_id", employee.id, "company_name", "Acme Tools",
                "concerned_person", "Ravi", "phone", "9800000001", "next_date", LocalDate.now().toString());
        Activity clients = tile(employeeHome(employee), R.string.tile_clients);
        waitFor(() -> shows(clients, "Acme Tools"));
        shadowOf(clients).clickMenuItem(R.id.dateSelect);
        waitFor(() -> true);
        Dialog range = dialog();
        // Months are 1-based here: (2020, 1, 1) shows as "Jan 01, 2020" in the subtitle checked
        // below.
        pickDate(range.findViewById(R.id.date_start), 2020, 1, 1);
        pickDate(range.findViewById(R.id.date_end), 2020, 1, 31);
        range.findViewById(R.id.btn_ok).performClick();
        assertEquals("Jan 01, 2020 - Jan 31, 2020", ((AppCompatActivity) clients).getSupportActionBar().getSubtitle().toString());
        // The January 2020 range cannot include today's appointment, so its row must disappear.
        waitFor(() -> !shows(clients, "Acme Tools"));

        shadowOf(clients).clickMenuItem(R.id.dateSelect);
        waitFor(() -> true);
        // Reset, from the same range dialog, removes the range, and the row returns.
        dialog().findViewById(R.id.reset).performClick();
        waitFor(() -> shows(clients, "Acme Tools"));
    }

    /** Job 42: a lead's row menu reassigns it to a colleague. */
    @Test
    public void employeeReassignsALead() {
        // The colleague belongs to the same admin, so the reassign dialog lists him as "Kiran".
        Seed.Account colleague = Seed.employee(admin, "Kiran", "kiran@example.com", "9000000003", "secret2");
        lead("lead_id", "L-7", "bp_name", "Sunrise Traders", "bp_number", "9811111111", "call_date", LocalDate.now().toString());
        Activity leads = tile(employeeHome(employee), R.string.tile_leads);
        row(leads.findViewById(R.id.drRV), 0).findViewById(R.id.options).performClick();
        menuItem("Reassign");
        Ui.tapInDialog("Kiran");
        // Reassignment rewrites employee_id on the lead row itself. No second row is created, as
        // only() expects a single lead.
        waitFor(() -> colleague.id.equals(only("leads").get("employee_id").getAsString()));
    }

    /** Job 42: the employee marks a lead visited; the status chart counts it. */
    @Test
    public void employeeMarksALeadVisitedAndTheChartCountsIt() {
        lead("lead_id", "L-8", "bp_name", "Moon Agencies", "bp_number", "9822222222", "call_date", LocalDate.now().toString());
        Activity leads = tile(employeeHome(employee), R.string.tile_leads);
        // The row's updateStatus button opens the lead's status form as a new activity.
        row(leads.findViewById(R.id.drRV), 0).findViewById(R.id.updateStatus).performClick();
        Activity lead = next();
        ((RadioButton) lead.findViewById(R.id.leadVisited)).setChecked(true);
        type(lead, R.id.leadRemark, "Met the owner");
        lead.findViewById(R.id.leadSubmit).performClick();
        waitFor(lead::isFinishing);
        // The visited radio is stored on the lead as the status "visited".
        assertEquals("visited", only("leads").get("status").getAsString());

        shadowOf(leads).clickMenuItem(R.id.action_status);
        Activity chart = next();
        waitFor(() -> "1".equals(((TextView) chart.findViewById(R.id.visitedLeads)).getText().toString()));
        // With one lead in the table and that lead visited, the chart shows 1 visited out of 1
        // total.
        assertEquals("1", ((TextView) chart.findViewById(R.id.totalLeads)).getText().toString());
    }

    /** Job 42: the filter menu shows only the leads of the chosen visit status. */
    @Test
    public void leadFilterShowsTheLeadsOfThatStatus() {
        // L-1 is seeded as visited. L-2 has no status and must show under the pending filter.
        lead("lead_id", "L-1", "bp_name", "Sunrise Traders", "status", "visited");
        lead("lead_id", "L-2", "bp_name", "Moon Agencies");
        Activity leads = tile(employeeHome(employee), R.string.tile_leads);
        waitFor(() -> shows(leads, "Sunrise Traders") && shows(leads, "Moon Agencies"));
        shadowOf(leads).clickMenuItem(R.id.visited);
        // Each filter hides the other lead, so the check waits for one name to appear and the
        // other to vanish.
        waitFor(() -> shows(leads, "Sunrise Traders") && !shows(leads, "Moon Agencies"));
        shadowOf(leads).clickMenuItem(R.id.pending);
        waitFor(() -> !shows(leads, "Sunrise Traders") && shows(leads, "Moon Agencies"));
    }

    /** Job 43: the employee's enquiry reaches the admin, whose push opens it for approval. */
    @Test
    public void employeeAsksForAQuotationAndTheAdminApprovesIt() {
        Activity home = employeeHome(employee);
        // The quotations tile's FAB opens the enquiry form.
        tile(home, R.string.tile_quotations).findViewById(R.id.addMeetingFAB).performClick();
        Activity form = next();
        type(form, R.id.companyName, "Delta Mills");
        type(form, R.id.concernedPerson, "Suresh");
        type(form, R.id.mobile, "9833333333");
        type(form, R.id.quotationRequired, "20 spindles");
        form.findViewById(R.id.submit).performClick();
        waitFor(form::isFinishing);
        // A new enquiry is stored with status "0". Approval below changes it to "1".
        assertEquals("0", only("quotation").get("status").getAsString());
        Activity list = tile(home, R.string.tile_quotations);
        waitFor(() -> shows(list, "Delta Mills"));

        // The admin's notification of the enquiry (FCMMessageService, type quotation).
        Sessions.loginAdmin(admin, false);
        // Builds the Intent the enquiry notification opens, with action "enquiry" and the
        // employee's id as the extra.
        Activity inbox = start(new Intent(RuntimeEnvironment.getApplication(), QuotationListActivity.class)
                .setAction("enquiry").putExtra("id", employee.id));
        waitFor(() -> shows(inbox, "Delta Mills"));
        Ui.tap(inbox.getWindow().getDecorView(), "Delta Mills");
        Activity quotation = next();
        quotation.findViewById(R.id.approve).performClick();
        waitFor(quotation::isFinishing);
        assertEquals("1", only("quotation").get("status").getAsString());
    }

    /** Job 44. */
    @Test
    public void employeeRecordsACalledLiaisonVisit() {
        // Seeds one liaison visit type so the typeOfVisit spinner has an item. The form waits
        // until the spinner has a selection.
        Seed.post("insert", "table", "visit_types", "type", "liaison", "name", "Licence renewal");
        Activity home = employeeHome(employee);
        tile(home, R.string.tile_liaison).findViewById(R.id.fab).performClick();
        Activity form = next();
        type(form, R.id.companyName, "City Council");
        type(form, R.id.concernedPerson, "Mr Rao");
        type(form, R.id.mobile, "9844444444");
        ((RadioButton) form.findViewById(R.id.calling)).setChecked(true);
        waitFor(() -> ((Spinner) form.findViewById(R.id.typeOfVisit)).getSelectedItem() != null);
        form.findViewById(R.id.submit1).performClick();
        waitFor(form::isFinishing);
        JsonObject visit = only("liaison");
        // The calling radio is stored as company_visit "Calling", and the spinner's only type is
        // stored as visit_type.
        assertEquals("Calling", visit.get("company_visit").getAsString());
        assertEquals("Licence renewal", visit.get("visit_type").getAsString());
        Activity list = tile(home, R.string.tile_liaison);
        waitFor(() -> shows(list, "City Council"));
    }

    /** Job 49. */
    @Test
    public void complaintFormSwitchesToBusinessFields() {
        // The complaints tile opens the form itself. It starts with the individual's fields, such
        // as first name, visible.
        Activity form = tile(employeeHome(employee), R.string.tile_complaints);
        assertEquals(View.VISIBLE, form.findViewById(R.id.firstNameComplaintStatusL).getVisibility());
        ((RadioButton) form.findViewById(R.id.business)).setChecked(true);
        // Choosing business hides the first-name field and shows the company website field.
        assertEquals(View.GONE, form.findViewById(R.id.firstNameComplaintStatusL).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.companyWebsiteComplaintStatusL).getVisibility());
    }
}
