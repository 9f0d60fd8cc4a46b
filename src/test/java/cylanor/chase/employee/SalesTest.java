/*
 * Covers the employee's sales screens: the daily sales report and its customer OTP, the day's
 * sales visits with check-in and check-out, and medical sales against seeded hospitals. Each test
 * starts from a fresh admin and employee made in the @Before method, with the device placed at
 * fixed coordinates that later appear in the stored rows. Screens are reached through the
 * employee's home tiles or a companion starter and driven by clicks and typed text. Results are
 * checked both on screen and through backend.rows for the tables the app writes.
 */
package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.google.gson.JsonObject;
import cylanor.chase.employee.activities.MedicalSalesListActivity;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 34, 35 and 36: the daily sales report and its OTP, the sales tracker, and the BD/PMS medical sales. */
public class SalesTest extends FieldJobTest {
    private Seed.Account admin;
    private Seed.Account employee;

    @Before
    public void employeeOfASalesAdmin() {
        admin = Seed.admin("Asha", "asha@example.com", true);
        employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        // Fixes the device location; the longitude 72.8777 comes back as checkout_longitude in the
        // check-in and check-out test.
        Device.at(19.0760, 72.8777);
    }

    /**
     * Opens the daily sales report list from the employee's home tile.
     */
    private Activity dsrList() {
        return tile(employeeHome(employee), R.string.tile_dsr);
    }

    /** Job 34: a sales report needs the mobile number; the shopkeeper becomes a customer, and the report is listed. */
    @Test
    public void salesReportOfAShopIsAddedAndListed() {
        Activity list = dsrList();
        list.findViewById(R.id.drFAB).performClick();
        Activity form = next();
        ((TextView) form.findViewById(R.id.shopkeeperName)).setText("Ramesh Kumar");
        field(form, "shop_name", "Ramesh Kirana");
        // Submitting with only a name and a shop fails the form's check for a mobile number, which
        // shows as a toast, and nothing is saved.
        form.findViewById(R.id.submit).performClick();
        assertEquals(form.getString(R.string.jf_enter_mobile_no), ShadowToast.getTextOfLatestToast());
        field(form, "mobile_no", "9833333333");
        form.findViewById(R.id.submit).performClick();
        waitFor(form::isFinishing);

        JsonObject report = backend.rows("daily_sales_report").get(0);
        // Saving the report also creates a customer row from the shopkeeper's name.
        JsonObject customer = backend.rows("ichhapurti_customers").get(0);
        assertEquals(employee.id, s(report, "employee_id"));
        assertEquals("Ramesh Kumar", s(report, "shopkeeper_name"));
        assertEquals("Ramesh Kumar", s(customer, "name"));
        // The report's dsr_id holds that customer's id, which links the two rows.
        assertEquals(s(customer, "id"), s(report, "dsr_id"));
        // Returning to the list reloads it, so the new report's shop name shows in its first row.
        backTo(list);
        assertEquals(1, views(row(list.findViewById(R.id.drRV), 0), TextView.class, "Ramesh Kirana").size());
    }

    /** Job 34: the shopkeeper confirms the report with the mailed OTP; a wrong one is refused. */
    @Test
    public void shopkeeperConfirmsTheReportWithTheMailedOtp() {
        Seed.post("add_daily_sales_report", "id", "", "employee_id", employee.id, "admin_id", admin.id, "shopkeeper_name", "Ramesh Kumar",
                "shop_name", "Ramesh Kirana", "mobile_no", "9833333333", "email_id", "ramesh@shop.example.com");
        row(dsrList().findViewById(R.id.drRV), 0).performClick();
        Activity report = next();
        // The report is seeded without a verified OTP, so the OTP section is shown.
        assertEquals(View.VISIBLE, report.findViewById(R.id.layoutOtp).getVisibility());
        report.findViewById(R.id.sendOtp).performClick();
        waitFor(() -> backend.lastMail("ramesh@shop.example.com") != null);
        // The mailed body carries the code after "OTP: "; the digits are captured to be typed back
        // later.
        Matcher m = Pattern.compile("OTP: (\\d+)").matcher(backend.lastMail("ramesh@shop.example.com"));
        assertTrue(m.find());
        String otp = m.group(1);
        TextView status = report.findViewById(R.id.otpStatus);

        ((TextView) report.findViewById(R.id.otp)).setText(String.format("%04d", (Integer.parseInt(otp) + 1) % 10000));
        report.findViewById(R.id.verifyOtp).performClick();
        waitFor(() -> "Wrong OTP".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(report.getString(R.string.jf_otp_not_verified), status.getText().toString());

        ((TextView) report.findViewById(R.id.otp)).setText(otp);
        report.findViewById(R.id.verifyOtp).performClick();
        waitFor(() -> report.getString(R.string.jf_otp_verified).equals(status.getText().toString()));
        // Verifying also writes otp_verified "1" on the stored report.
        assertEquals("1", s(backend.rows("daily_sales_report").get(0), "otp_verified"));
    }

    /** Job 35: a sales employee's visits of the day are sales: one is logged with its check-in, listed and opened. */
    @Test
    public void salesVisitIsLoggedAndOpenedFromTodaysSales() {
        Activity list = tile(employeeHome(employee), R.string.tile_daily_status);
        list.findViewById(R.id.fab).performClick();
        Activity form = next();
        ((TextView) form.findViewById(R.id.companyName)).setText("Acme Traders");
        ((TextView) form.findViewById(R.id.mobile)).setText("9844444444");
        // Checking in fills the location and reveals the meeting-in section, which the test waits
        // for before submitting.
        form.findViewById(R.id.meeting_i).performClick();
        waitFor(() -> form.findViewById(R.id.view_meeting_in).getVisibility() == View.VISIBLE);
        form.findViewById(R.id.submit).performClick();
        waitFor(form::isFinishing);

        JsonObject sale = backend.rows("sales").get(0);
        assertEquals(employee.id, s(sale, "user_id"));
        assertEquals("Acme Traders", s(sale, "company_name"));
        // The stored check-in address is the one the location service reports,
        // PlayServices.ADDRESS.
        assertEquals(PlayServices.ADDRESS, s(sale, "status_checkin_address"));
        backTo(list);
        row(list.findViewById(R.id.salesListRV), 0).performClick();
        Activity view = next();
        assertEquals("Acme Traders", ((TextView) view.findViewById(R.id.companyName)).getText().toString());
    }

    /** A sales visit of the day is checked in and out from its row, where the device is. */
    @Test
    public void salesVisitIsCheckedInAndOutFromItsRow() {
        // Seeds a visit with no check-in, so both buttons on its row have work to do.
        Seed.post("create_tracker_sales", "sale_id", "", "user_id", employee.id, "company_name", "Acme Traders");
        Activity list = tile(employeeHome(employee), R.string.tile_daily_status);
        View visit = row(list.findViewById(R.id.salesListRV), 0);
        visit.findViewById(R.id.meetingIn).performClick();
        // Each button only starts a request, so the test polls until the matching time field is no
        // longer empty.
        waitFor(() -> !s(backend.rows("sales").get(0), "checkin_time").isEmpty());
        visit.findViewById(R.id.meetingOut).performClick();
        waitFor(() -> !s(backend.rows("sales").get(0), "checkout_time").isEmpty());
        assertEquals(PlayServices.ADDRESS, s(backend.rows("sales").get(0), "checkin_address"));
        assertEquals("72.8777", s(backend.rows("sales").get(0), "checkout_longitude"));
    }

    /** Job 36: a medical sale of a picked hospital is added to the day and opened. */
    @Test
    public void medicalSaleIsAddedToTheDayAndOpened() {
        Seed.post("insert", "table", "hospitals", "admin_id", admin.id, "name", "Apollo Clinic", "model", "X-Ray 500",
                "serial_no", "SN-9", "city", "Pune");
        // Starts the list for this employee's id with null as the third argument. The list first
        // shows its empty text because no sale exists yet.
        MedicalSalesListActivity.Companion.startForAdmin(employeeHome(employee), employee.id, null);
        Activity list = next();
        waitFor(() -> list.findViewById(R.id.emptyText).getVisibility() == View.VISIBLE);
        list.findViewById(R.id.addMedicalSale).performClick();
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        add.findViewById(R.id.pickHospital).performClick();
        // Picking a hospital opens a second dialog over the add form; the test waits until that
        // dialog is the latest before choosing from its list.
        waitFor(() -> ShadowDialog.getLatestDialog() != add);
        choose(((AlertDialog) dialog()).getListView(), "Apollo Clinic");
        ((TextView) add.findViewById(R.id.formLayout).findViewWithTag("status_type")).setText("Installation");
        add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !add.isShowing());

        JsonObject sale = backend.rows("bd_pms").get(0);
        assertEquals(employee.id, s(sale, "user_id"));
        assertEquals("Apollo Clinic", s(sale, "hospital"));
        // The serial number comes from the picked hospital row and is never typed.
        assertEquals("SN-9", s(sale, "s_no"));
        row(list.findViewById(R.id.medicalSalesRV), 0).performClick();
        // Opening the row shows a message dialog whose text includes the status type entered.
        waitFor(() -> {
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            return message != null && message.getText().toString().contains("status type: Installation");
        });
    }
}
