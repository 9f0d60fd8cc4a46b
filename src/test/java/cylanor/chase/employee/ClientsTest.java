package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import com.google.gson.JsonObject;
import cylanor.chase.employee.activities.AddLeadActivity;
import cylanor.chase.employee.activities.ClientListActivity;
import cylanor.chase.employee.activities.ComplaintStatusActivity;
import cylanor.chase.employee.activities.LaisionOfficierActivity;
import cylanor.chase.employee.activities.LeadsActivity;
import cylanor.chase.employee.activities.LiaisonListActivity;
import cylanor.chase.employee.activities.QuotationFormActivity;
import cylanor.chase.employee.activities.QuotationListActivity;
import cylanor.chase.employee.admin.LeadStatusActivity;
import java.time.LocalDate;
import java.util.List;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 41-44 and 49: an employee's clients, leads, enquiries and liaison visits, and the complaint form. */
// A tall screen, so that a list shows all of its few rows.
@Config(qualifiers = "h2000dp")
public class ClientsTest extends JobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Seed.Account admin;

    private Seed.Account employee() {
        admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        Sessions.loginEmployee(employee);
        return employee;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static JsonObject only(String table) {
        List<JsonObject> rows = backend.rows(table);
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    @Test
    public void employeeSeesClientsAndExportsThem() {
        Seed.Account employee = employee();
        Seed.post("create_tracker_appointment_new", "user_id", employee.id, "company_name", "Acme Tools",
                "concerned_person", "Ravi", "phone", "9800000001", "next_date", LocalDate.now().toString());
        ClientListActivity.Companion.start(Ui.host(), employee.id);
        ClientListActivity clients = Ui.started(ClientListActivity.class);
        waitFor(() -> Ui.shows(clients, "Acme Tools"));

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(clients).clickMenuItem(R.id.action_export);
        waitFor(() -> Ui.shows(clients, "Download Complete"));
    }

    @Test
    public void employeeReassignsALeadAndUpdatesAnother() {
        Seed.Account employee = employee();
        Seed.Account colleague = Seed.employee(admin, "Kiran", "kiran@example.com", "9000000003", "secret2");
        Seed.post("insert", "table", "leads", "employee_id", employee.id, "admin_id", admin.id, "lead_id", "L-7",
                "bp_name", "Sunrise Traders", "bp_number", "9811111111", "call_date", LocalDate.now().toString());
        LeadsActivity.Companion.start(Ui.host(), null);
        LeadsActivity leads = Ui.started(LeadsActivity.class);
        waitFor(() -> Ui.shows(leads, "Sunrise Traders"));

        View row = ((androidx.recyclerview.widget.RecyclerView) leads.findViewById(R.id.drRV)).getChildAt(0);
        row.findViewById(R.id.options).performClick();
        Ui.tap(Ui.popup(), "Reassign");
        Ui.tap(Ui.dialog(), "Kiran");
        waitFor(() -> colleague.id.equals(only("leads").get("employee_id").getAsString()));
    }

    @Test
    public void employeeMarksALeadVisitedAndTheChartCountsIt() {
        Seed.Account employee = employee();
        Seed.post("insert", "table", "leads", "employee_id", employee.id, "admin_id", admin.id, "lead_id", "L-8",
                "bp_name", "Moon Agencies", "bp_number", "9822222222", "call_date", LocalDate.now().toString());
        LeadsActivity.Companion.start(Ui.host(), null);
        LeadsActivity leads = Ui.started(LeadsActivity.class);
        waitFor(() -> Ui.shows(leads, "Moon Agencies"));
        View row = ((androidx.recyclerview.widget.RecyclerView) leads.findViewById(R.id.drRV)).getChildAt(0);
        row.findViewById(R.id.updateStatus).performClick();
        AddLeadActivity lead = Ui.started(AddLeadActivity.class);
        ((RadioButton) lead.findViewById(R.id.leadVisited)).setChecked(true);
        type(lead, R.id.leadRemark, "Met the owner");
        lead.findViewById(R.id.leadSubmit).performClick();
        waitFor(lead::isFinishing);
        assertEquals("visited", only("leads").get("status").getAsString());

        shadowOf(leads).clickMenuItem(R.id.action_status);
        LeadStatusActivity chart = Ui.started(LeadStatusActivity.class);
        waitFor(() -> "1".equals(((android.widget.TextView) chart.findViewById(R.id.visitedLeads)).getText().toString()));
        assertEquals("1", ((android.widget.TextView) chart.findViewById(R.id.totalLeads)).getText().toString());
    }

    @Test
    public void leadFilterShowsTheLeadsOfThatStatus() {
        Seed.Account employee = employee();
        Seed.post("insert", "table", "leads", "employee_id", employee.id, "lead_id", "L-1", "bp_name", "Sunrise Traders", "status", "visited");
        Seed.post("insert", "table", "leads", "employee_id", employee.id, "lead_id", "L-2", "bp_name", "Moon Agencies");
        LeadsActivity.Companion.start(Ui.host(), null);
        LeadsActivity leads = Ui.started(LeadsActivity.class);
        waitFor(() -> Ui.shows(leads, "Sunrise Traders") && Ui.shows(leads, "Moon Agencies"));
        shadowOf(leads).clickMenuItem(R.id.visited);
        waitFor(() -> Ui.shows(leads, "Sunrise Traders") && !Ui.shows(leads, "Moon Agencies"));
        shadowOf(leads).clickMenuItem(R.id.pending);
        waitFor(() -> !Ui.shows(leads, "Sunrise Traders") && Ui.shows(leads, "Moon Agencies"));
    }

    @Test
    public void employeeAsksForAQuotationAndTheAdminApprovesIt() {
        Seed.Account employee = employee();
        QuotationListActivity.Companion.startFromHome(Ui.host(), null);
        ActivityController<QuotationListActivity> list = Ui.launch(QuotationListActivity.class);
        list.get().findViewById(R.id.addMeetingFAB).performClick();
        QuotationFormActivity form = Ui.started(QuotationFormActivity.class);
        type(form, R.id.companyName, "Delta Mills");
        type(form, R.id.concernedPerson, "Suresh");
        type(form, R.id.mobile, "9833333333");
        type(form, R.id.quotationRequired, "20 spindles");
        form.findViewById(R.id.submit).performClick();
        waitFor(form::isFinishing);
        assertEquals("0", only("quotation").get("status").getAsString());
        list.pause().resume();
        waitFor(() -> Ui.shows(list.get(), "Delta Mills"));

        // The admin's notification of the enquiry opens the employee's list (FCMMessageService, type quotation).
        Sessions.loginAdmin(admin, false);
        Intent push = new Intent(app, QuotationListActivity.class).setAction("enquiry").putExtra("id", employee.id);
        QuotationListActivity inbox = Robolectric.buildActivity(QuotationListActivity.class, push).setup().get();
        waitFor(() -> Ui.shows(inbox, "Delta Mills"));
        Ui.tap(inbox.getWindow().getDecorView(), "Delta Mills");
        QuotationFormActivity quotation = Ui.started(QuotationFormActivity.class);
        quotation.findViewById(R.id.approve).performClick();
        waitFor(quotation::isFinishing);
        assertEquals("1", only("quotation").get("status").getAsString());
    }

    @Test
    public void employeeRecordsACalledLiaisonVisit() {
        employee();
        Seed.post("insert", "table", "visit_types", "type", "liaison", "name", "Licence renewal");
        LiaisonListActivity.Companion.startFromHome(Ui.host(), null);
        ActivityController<LiaisonListActivity> list = Ui.launch(LiaisonListActivity.class);
        list.get().findViewById(R.id.fab).performClick();
        LaisionOfficierActivity form = Ui.started(LaisionOfficierActivity.class);
        type(form, R.id.companyName, "City Council");
        type(form, R.id.concernedPerson, "Mr Rao");
        type(form, R.id.mobile, "9844444444");
        ((RadioButton) form.findViewById(R.id.calling)).setChecked(true);
        waitFor(() -> ((android.widget.Spinner) form.findViewById(R.id.typeOfVisit)).getSelectedItem() != null);
        form.findViewById(R.id.submit1).performClick();
        waitFor(form::isFinishing);
        JsonObject visit = only("liaison");
        assertEquals("Calling", visit.get("company_visit").getAsString());
        assertEquals("Licence renewal", visit.get("visit_type").getAsString());
        list.pause().resume();
        waitFor(() -> Ui.shows(list.get(), "City Council"));
    }

    @Test
    public void complaintFormSwitchesToBusinessFields() {
        ComplaintStatusActivity.Companion.start(Ui.host());
        ComplaintStatusActivity form = Ui.started(ComplaintStatusActivity.class);
        assertEquals(View.VISIBLE, form.findViewById(R.id.firstNameComplaintStatusL).getVisibility());
        ((RadioButton) form.findViewById(R.id.business)).setChecked(true);
        assertEquals(View.GONE, form.findViewById(R.id.firstNameComplaintStatusL).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.companyWebsiteComplaintStatusL).getVisibility());
    }
}
