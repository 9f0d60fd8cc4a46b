/*
 * Tests the visit report an employee fills in after a quick visit's check-in, the same report
 * opened from today's list, and the pharma doctor-visit form. Each test drives the screens through
 * Robolectric and then reads the rows the backend stored, so every assertion checks what was sent
 * rather than what was shown. Setup seeds one admin, one employee of that admin and one product,
 * and places the device. newReport and pickProduct bring a report to the point where a test picks
 * its status and payment.
 */
package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.time.LocalDate;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 32, 33, 96 and 97: the daily report of a visit with its product picker and its documents, the report viewed from the list, and the pharma report with its date picker. */
public class DailyReportTest extends FieldJobTest {
    private Seed.Account admin;
    private Seed.Account employee;
    private String productId;

    @Before
    public void employeeWithAProduct() {
        admin = Seed.admin("Asha", "asha@example.com", true);
        // The admin's sales_enable is set to "0" before the employee is seeded, the same setup
        // DailyStatusTest uses, because newReport starts from that class's quick visit.
        Seed.post("update", "table", "admin", "id", admin.id, "sales_enable", "0");
        employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        Seed.post("add_products", "admin_id", admin.id, "name", "Water purifier", "price", "200", "product_id", "");
        // Only one product is seeded, so row 0 of target_products is that product; the tests
        // compare the report's product_id against this id.
        productId = backend.rows("target_products").get(0).get("id").getAsString();
        // This grants location, camera and storage and fixes the position, so check-ins succeed
        // and store the address PlayServices reports for this point.
        Device.at(28.6315, 77.2167);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Picks the first product in ProductSpinnerActivity, as the report's product field opens it, and hands the pick back. */
    private static void pickProduct(Activity report) {
        report.findViewById(R.id.customSpn).performClick();
        // peek leaves the started intent queued, and that same intent is later passed to
        // receiveResult so the report can match the result to its request code.
        Intent request = shadowOf(report).peekNextStartedActivityForResult().intent;
        Activity picker = next();
        row(picker.findViewById(R.id.productSpinnerList), 0).performClick();
        picker.findViewById(R.id.productSpinnerDone).performClick();
        // Robolectric does not carry a finished activity's result back on its own, so the picker's
        // code and intent are handed to the report here.
        shadowOf(report).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The report of a quick visit checked in at Acme Traders, its customer's details filled in. */
    private Activity newReport() {
        Activity status = tile(employeeHome(employee), R.string.tile_daily_status);
        Dialog quick = DailyStatusTest.quickVisit(status, "Acme Traders");
        quick.findViewById(R.id.btn_meeting_i).performClick();
        // The check-in completes asynchronously; the button's activated state shows it has
        // registered, and only then is the report requested.
        waitFor(() -> quick.findViewById(R.id.btn_meeting_i).isActivated());
        quick.findViewById(R.id.addInfo).performClick();
        Activity report = next();
        // The report arrives with the company name typed in the quick visit already filled.
        assertEquals("Acme Traders", ((TextView) report.findViewById(R.id.autoCompleteCompanyName)).getText().toString());
        type(report, R.id.autoCompleteConcernedPerson, "Rakesh Gupta");
        type(report, R.id.autoCompleteAddress, "12 Janpath, New Delhi");
        type(report, R.id.autoCompleteMobileNo, "9811111111");
        report.findViewById(R.id.directRadio).performClick();
        return report;
    }

    /** Jobs 32 and 96: the report of a registration, its product picked in the product picker, sends the product's quantity, discount, type and amount. */
    @Test
    public void registrationIsReportedWithTheProductsQuantityDiscountAndAmount() {
        Activity report = newReport();
        report.findViewById(R.id.registrationDone).performClick();
        report.findViewById(R.id.cash).performClick();
        pickProduct(report);
        type(report, R.id.quantity, "3");
        type(report, R.id.discount, "10");
        // The amount is worked out on screen: price 200 × quantity 3 = 600, minus the 10% discount
        // of 60, gives 540.0.
        assertEquals("540.0", ((TextView) report.findViewById(R.id.amount)).getText().toString());
        report.findViewById(R.id.submitAppointment).performClick();
        // Submitting sends the report asynchronously, so the stored rows are read only after the
        // screen has started finishing.
        waitFor(report::isFinishing);

        List<JsonObject> rows = backend.rows("daily_status");
        assertEquals(1, rows.size());
        JsonObject row = rows.get(0);
        assertEquals("Registration Done", s(row, "status"));
        // The check-in address is the one PlayServices reports for the position set in setup.
        assertEquals(PlayServices.ADDRESS, s(row, "status_checkin_address"));
        assertEquals(productId, s(row, "product_id"));
        assertEquals("3", s(row, "quantity"));
        assertEquals("10", s(row, "discount"));
        // The test never picks a discount type, so "Percentage" is what the form sends when no
        // type is chosen.
        assertEquals("Percentage", s(row, "discountType"));
        assertEquals("540.0", s(row, "package_amount"));
        assertEquals("Cash", s(row, "payment_mode"));
    }

    /** A registration paid by cheque: the cheque's photo goes with the cheque only, not with the other documents. */
    @Test
    public void chequePhotoGoesWithTheChequeOnly() throws IOException {
        Activity report = newReport();
        report.findViewById(R.id.registrationDone).performClick();
        report.findViewById(R.id.cheque).performClick();
        pickProduct(report);
        type(report, R.id.quantity, "1");
        // The photo button belongs to the cheque's own attachment widget, so the upload is tied to
        // the cheque field.
        report.findViewById(R.id.chequeAttachmentWidget).findViewById(R.id.btnCard).performClick();
        answerPhotoPicker(report);
        // The upload must finish, as its toast shows, before the report is submitted; otherwise
        // the attachment id could be missing from the row.
        waitFor(() -> ShadowToast.showedToast("File uploaded"));
        report.findViewById(R.id.submitAppointment).performClick();
        waitFor(report::isFinishing);

        assertEquals(1, backend.rows("attachments").size());
        JsonObject row = backend.rows("daily_status").get(0);
        assertEquals("Cheque", s(row, "payment_mode"));
        // The row refers to the uploaded photo by the attachment row's id.
        assertEquals(s(backend.rows("attachments").get(0), "id"), s(row, "cheque_transaction_img"));
        // The two fields are joined and compared with "" so a single assertion proves both are
        // empty.
        assertEquals("", s(row, "license_images") + s(row, "aadhar_attachments"));
    }

    /** Job 32: a report of the day opens from the list to be viewed; no follow-up shows the date placeholder. */
    @Test
    public void reportOfTheDayOpensFromTheListToView() {
        // A saved report is seeded with one product and no follow-up date, to be opened from the
        // list.
        Seed.post("create_tracker_appointment_new", "user_id", employee.id, "company_name", "Bharat Stores",
                "concerned_person", "Sunil", "phone", "9822222222", "status", "Interested", "product_id", productId,
                "quantity", "2", "discount", "0", "status_checkin_time", "10:15:00");
        Activity status = tile(employeeHome(employee), R.string.tile_daily_status);
        row(status.findViewById(R.id.recyclerview), 0).performClick();

        Activity report = next();
        TextView person = report.findViewById(R.id.autoCompleteConcernedPerson);
        // The report fills its fields after a load, so the test waits for the concerned person to
        // appear before reading other fields.
        waitFor(() -> "Sunil".equals(person.getText().toString()));
        assertEquals("Bharat Stores", ((TextView) report.findViewById(R.id.autoCompleteCompanyName)).getText().toString());
        // The product button's label ends in the product count, here "(1)" for the one seeded
        // product.
        assertTrue(((TextView) report.findViewById(R.id.viewProducBtn)).getText().toString().endsWith("(1)"));
        // With no next date stored, the field keeps its select_date placeholder.
        assertEquals(report.getString(R.string.select_date), ((TextView) report.findViewById(R.id.nextDate)).getText().toString());
        report.onBackPressed();
        assertTrue(report.isFinishing());
    }

    /** Job 32: a saved report whose call went as planned opens from the list with its call objective and summary still shown. */
    @Test
    public void reportWithCallDetailsAsPlannedKeepsItsCallNotes() {
        // call_details_as_per_plan "yes" should check the yes radio button when the report is
        // viewed.
        Seed.post("create_tracker_appointment_new", "user_id", employee.id, "company_name", "Bharat Stores",
                "concerned_person", "Sunil", "phone", "9822222222", "status", "Interested", "product_id", productId,
                "quantity", "2", "status_checkin_time", "10:15:00", "call_objective", "Demo of the purifier",
                "call_details_as_per_plan", "yes", "call_summary", "Demo given, asked for a quote");
        Activity status = tile(employeeHome(employee), R.string.tile_daily_status);
        row(status.findViewById(R.id.recyclerview), 0).performClick();

        Activity report = next();
        TextView person = report.findViewById(R.id.autoCompleteConcernedPerson);
        waitFor(() -> "Sunil".equals(person.getText().toString()));
        // The radio button and call fields are not covered by the wait on the person field, so
        // remaining work is allowed to run before they are read.
        settle();
        assertTrue(((RadioButton) report.findViewById(R.id.yes)).isChecked());
        assertEquals("Demo of the purifier", ((TextView) report.findViewById(R.id.objectiveOfCall)).getText().toString());
        assertEquals("Demo given, asked for a quote", ((TextView) report.findViewById(R.id.callSummary)).getText().toString());
    }

    /** Jobs 33 and 97: a doctor visit of the pharma report, its next date picked in the shared date picker, is saved and listed. */
    @Test
    public void doctorVisitOfThePharmaReportIsSavedAndListed() {
        // Seed.post returns the inserted row, and its id ties the doctor and the stored report to
        // this work place.
        String place = Seed.post("insert", "table", "work_place", "admin_id", admin.id, "name", "City Hospital").get("id").getAsString();
        Seed.post("insert", "table", "doctors", "work_place_id", place, "name", "Dr. Mehta");
        Activity list = tile(employeeHome(employee), R.string.tile_dr);
        list.findViewById(R.id.fab).performClick();
        Activity form = next();
        search(form.findViewById(R.id.placeOfWork), "City Hospital");
        search(form.findViewById(R.id.nameOfDr), "Dr. Mehta");
        type(form, R.id.remarks, "Discussed the new syrup");
        // The date is relative to the day the test runs, so the next date is always a future date.
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        // pickDate receives the year, the month as 1 to 12 from getMonthValue, and the day.
        pickDate(form.findViewById(R.id.nextDate), tomorrow.getYear(), tomorrow.getMonthValue(), tomorrow.getDayOfMonth());
        form.findViewById(R.id.submit).performClick();
        waitFor(form::isFinishing);

        JsonObject report = backend.rows("pharma_status").get(0);
        // The test sets no status type, so "Field Work" is the type the form sends when none is
        // chosen.
        assertEquals("Field Work", s(report, "status_type"));
        assertEquals(place, s(report, "work_place_id"));
        assertEquals("Discussed the new syrup", s(report, "remarks"));
        // next_date is stored as yyyy-MM-dd, the format LocalDate.toString produces.
        assertEquals(tomorrow.toString(), s(report, "next_date"));
        backTo(list);
        View visit = row(list.findViewById(R.id.recyclerview), 0);
        // Exactly one text view in the first row shows the work place, so the list shows the new
        // visit once.
        assertEquals(1, views(visit, TextView.class, "City Hospital").size());
    }
}
