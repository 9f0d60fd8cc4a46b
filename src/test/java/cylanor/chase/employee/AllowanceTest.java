/*
 * Exercises the allowance feature from both sides: the admin's list of an employee's claims and
 * its export, the employee filing and editing a claim, a claim the server refuses, the admin
 * accepting or disputing a claim, and the advance payment dates. A fresh admin and employee are
 * seeded before every test. seedAllowance posts one pending claim straight to the backend, so the
 * admin-side tests start with a row to open. Assertions read the backend's allowance table by the
 * column names the app sends.
 */
package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonObject;
import cylanor.chase.employee.activities.IcrotoneAllowance;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 27-30: the allowance list and its export, claiming an allowance, the admin's decision, advance payment. */
public class AllowanceTest extends RecordsJobTest {
    /**
     * Both accounts are reassigned before each test, so no test sees another's accounts.
     */
    private Seed.Account admin;
    private Seed.Account employee;

    @Before
    public void accounts() {
        admin = Seed.admin("Asha", "asha@example.com", true);
        employee = Seed.employee(admin, "Mohan Lal", "mohan@example.com", "9000000002", "secret1");
    }

    /**
     * One pending claim: a single 40 km bus leg, a travel amount of 300 and a gift of 100. The
     * admin's list shows it as waiting.
     */
    private void seedAllowance() {
        Seed.post("add_allowance", "user_id", employee.id, "allowance_id", "", "date_from", "2030-02-01", "date_to", "2030-02-02",
                "Mode_transportation", "Bus", "killometers", "40", "total_km", "40", "source", "Mohali", "destination", "Kharar",
                "travel_amount", "300", "gift_amount", "100", "work_status", "Client visits");
    }

    /** The employee's pending allowance as the admin opens it from the employee's allowance list. */
    private Activity pendingAllowanceAsAdmin() {
        // Seeding comes first, so the list opened next already has the claim as its first row.
        seedAllowance();
        Activity list = tile(employeeAsAdmin(admin), R.string.tile_allowances);
        row(list.findViewById(R.id.recyclerview), 0).findViewById(R.id.allowanceClick).performClick();
        // Returns the claim screen the row click started, for the caller to accept or dispute.
        return next();
    }

    /**
     * The TextView cast also covers EditText fields, since EditText extends TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Job 27. */
    @Test
    public void adminListsEmployeeAllowancesAndExports() {
        seedAllowance();
        Activity list = tile(employeeAsAdmin(admin), R.string.tile_allowances);
        View row = row(list.findViewById(R.id.recyclerview), 0);
        assertEquals("Bus", ((TextView) row.findViewById(R.id.transportation)).getText().toString());
        // A newly seeded claim shows the waiting status, before any decision.
        assertEquals(list.getString(R.string.waiting), ((TextView) row.findViewById(R.id.status)).getText().toString());
        shadowOf(list).clickMenuItem(R.id.action_export);
        // The export's completion is seen only through the text it puts on screen.
        waitFor(() -> shows(list, "Download Complete"));
    }

    /** Job 28: one travel leg and a gift, from the employee's allowance list. */
    @Test
    public void employeeClaimsAllowance() {
        Activity list = tile(employeeHome(employee), R.string.tile_allowances);
        list.findViewById(R.id.fab).performClick();
        Activity form = next();
        // The add button opens the IcrotoneAllowance form specifically.
        assertEquals(IcrotoneAllowance.class, form.getClass());
        // The month passed to pickDate shows up unchanged in the stored date_from, so the helper
        // counts months from one.
        pickDate(form.findViewById(R.id.fromDate), 2024, 5, 6);
        pickDate(form.findViewById(R.id.toDate), 2024, 5, 7);
        ((EditText) form.findViewById(R.id.workStatus)).setText("Met three dealers");

        // Travel legs are added one at a time through a dialog.
        form.findViewById(R.id.addMoreOfTravel).performClick();
        Dialog leg = dialog();
        pickDate(leg.findViewById(R.id.from), 2024, 5, 6);
        pickDate(leg.findViewById(R.id.to), 2024, 5, 6);
        ((EditText) leg.findViewById(R.id.source)).setText("Mohali");
        ((EditText) leg.findViewById(R.id.destination)).setText("Kharar");
        ((EditText) leg.findViewById(R.id.total_km)).setText("40");
        leg.findViewById(R.id.singleSide).performClick();
        choose(leg.findViewById(R.id.modeOfTransportation), "Bus");
        ((CheckBox) leg.findViewById(R.id.checkInr)).setChecked(true);
        ((EditText) leg.findViewById(R.id.inr)).setText("300");
        leg.findViewById(R.id.submit).performClick();
        // A complete leg closes its dialog on submit.
        assertFalse(leg.isShowing());
        ((EditText) form.findViewById(R.id.amountGift)).setText("100");
        assertEquals("40", text(form, R.id.kmOfTravel));
        // The grand total is the single leg's travel amount of 300 plus the gift of 100, which
        // gives 400. The 40 km above also comes from that one leg.
        assertEquals("400", text(form, R.id.grandTotal));

        form.findViewById(R.id.submit).performClick();
        // Submitting first asks for confirmation, and the confirm checkbox is ticked before
        // confirm is pressed.
        Dialog confirm = dialog();
        ((CheckBox) confirm.findViewById(R.id.confirm_checkbox)).setChecked(true);
        confirm.findViewById(R.id.confirm).performClick();
        waitFor(form::isFinishing);

        JsonObject claim = backend.rows("allowance").get(0);
        assertEquals(employee.id, claim.get("user_id").getAsString());
        assertEquals("2024-05-06", claim.get("date_from").getAsString());
        assertEquals("Mohali", claim.get("source").getAsString());
        assertEquals("Bus", claim.get("Mode_transportation").getAsString());
        assertEquals("300", claim.get("travel_amount").getAsString());
        assertEquals("100", claim.get("gift_amount").getAsString());
        assertEquals("Met three dealers", claim.get("work_status").getAsString());
        // The list shows the total the form showed.
        FieldJobTest.backTo(list);
        // The list is reloaded after returning to it, so the wait polls. The row shows the same
        // total as a decimal, "400.0". contentEquals is used because getText returns a
        // CharSequence.
        waitFor(() -> "400.0".contentEquals(((TextView) row(list.findViewById(R.id.recyclerview), 0).findViewById(R.id.requestedAmount)).getText()));
    }

    /** Job 28: the employee edits a pending claim from the list's row menu; the same claim is updated. */
    @Test
    public void employeeEditsPendingClaim() {
        seedAllowance();
        Activity list = tile(employeeHome(employee), R.string.tile_allowances);
        // Pending claims offer edit through the row's options menu.
        row(list.findViewById(R.id.recyclerview), 0).findViewById(R.id.optionsClick).performClick();
        menuItem("Edit");
        Activity form = next();
        EditText status = form.findViewById(R.id.workStatus);
        assertEquals("Client visits", status.getText().toString());
        // The form opens prefilled from the seeded claim, including its 40 km.
        assertEquals("40", text(form, R.id.kmOfTravel));
        status.setText("Client visits and a demo");
        form.findViewById(R.id.submit).performClick();
        Dialog confirm = dialog();
        ((CheckBox) confirm.findViewById(R.id.confirm_checkbox)).setChecked(true);
        confirm.findViewById(R.id.confirm).performClick();
        waitFor(form::isFinishing);

        // There is still one row, so the edit updated the claim rather than adding one.
        assertEquals(1, backend.rows("allowance").size());
        JsonObject claim = backend.rows("allowance").get(0);
        assertEquals("Client visits and a demo", claim.get("work_status").getAsString());
        assertEquals("Mohali", claim.get("source").getAsString());
        assertEquals("Bus", claim.get("Mode_transportation").getAsString());
        // Fields the employee did not touch are sent back as they were loaded.
        assertEquals("100", claim.get("gift_amount").getAsString());
    }

    /** Job 28: the server refuses the claim (the admin removed the employee meanwhile); the form stays open with its message. */
    @Test
    public void refusedClaimKeepsFormOpen() {
        Activity list = tile(employeeHome(employee), R.string.tile_allowances);
        list.findViewById(R.id.fab).performClick();
        Activity form = next();
        ((EditText) form.findViewById(R.id.workStatus)).setText("Met three dealers");
        // The employee is deleted on the server after the form opened, so the submit that follows
        // is refused.
        Seed.post("delete_user", "user_id", employee.id);
        form.findViewById(R.id.submit).performClick();
        Dialog confirm = dialog();
        ((CheckBox) confirm.findViewById(R.id.confirm_checkbox)).setChecked(true);
        confirm.findViewById(R.id.confirm).performClick();
        // The toast shows the server's refusal message.
        waitFor(() -> "No such user".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse("the refused claim closed the form", form.isFinishing());
        assertEquals("Met three dealers", text(form, R.id.workStatus));
    }

    /** Job 29: the admin accepts. */
    @Test
    public void adminAcceptsAllowance() {
        Activity claim = pendingAllowanceAsAdmin();
        claim.findViewById(R.id.accept).performClick();
        // Accepting asks for confirmation, and its ok button sends the decision.
        dialog().findViewById(R.id.ok).performClick();
        waitFor(claim::isFinishing);
        // An accepted claim is stored with status "1".
        assertEquals("1", backend.rows("allowance").get(0).get("status").getAsString());
    }

    /** Job 29: the admin disputes part of the amount (DisputeDialog); the amount is required. */
    @Test
    public void adminDisputesAllowance() {
        Activity claim = pendingAllowanceAsAdmin();
        claim.findViewById(R.id.dispute).performClick();
        // The dispute dialog appears asynchronously, so the test waits for it before using it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dispute = dialog();
        dispute.findViewById(R.id.save).performClick();
        // Saving with no amount leaves the dialog open, which shows the amount is required.
        assertTrue(dispute.isShowing());
        ((EditText) dispute.findViewById(R.id.disputeAmount)).setText("120");
        ((EditText) dispute.findViewById(R.id.disputeRemarks)).setText("Bus fare is 180");
        dispute.findViewById(R.id.save).performClick();
        waitFor(claim::isFinishing);
        JsonObject row = backend.rows("allowance").get(0);
        assertEquals("120", row.get("dispute_amount").getAsString());
        assertEquals("Bus fare is 180", row.get("dispute_remarks").getAsString());
    }

    /** Job 30. */
    @Test
    public void employeeFillsAdvancePaymentDates() {
        Activity form = tile(employeeHome(employee), R.string.tile_advance_payment);
        pickDate(form.findViewById(R.id.startDate), 2030, 6, 1);
        pickDate(form.findViewById(R.id.endDate), 2030, 6, 30);
        // Picked dates are shown as year, month and day, with a single-digit month and day padded
        // to two digits.
        assertEquals("2030-06-01", text(form, R.id.startDate));
        assertEquals("2030-06-30", text(form, R.id.endDate));
    }
}
