/*
 * Drives the leave screens end to end under Robolectric. Each test seeds accounts and, where it
 * needs one, a pending leave through the backend. It then clicks through activities and dialogs
 * and checks both the UI and the rows the backend stored. The @Before method runs before every
 * test and fills the admin and employee fields that seedLeave and pendingLeaveAsAdmin read.
 * Screens are reached as a user reaches them: a home tile, a list row, a row menu or a push
 * intent. Each activity a click starts is then picked up with next(), in order.
 */
package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;
import cylanor.chase.employee.activities.GetLeavesActivity;
import java.io.IOException;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 21-23: an employee applies for a leave, the admin decides on it, the leave list and its export. */
public class LeaveTest extends RecordsJobTest {
    /**
     * Recreated before every test by accounts(); pendingLeaveAsAdmin logs in with it and the
     * export test reaches the employee through it.
     */
    private Seed.Account admin;
    private Seed.Account employee;

    @Before
    public void accounts() {
        admin = Seed.admin("Asha", "asha@example.com", true);
        // The employee is created under the admin just made, and its id is the user_id of every
        // leave that seedLeave posts.
        employee = Seed.employee(admin, "Mohan Lal", "mohan@example.com", "9000000002", "secret1");
    }

    /**
     * Posts one three-day Medical Leave with an empty leave_id. The tests that use it expect
     * exactly one leaves row with status "0", so it is stored as a new, pending leave.
     */
    private void seedLeave() {
        Seed.post("add_leave", "user_id", employee.id, "leave_id", "", "date_from", "2030-01-10", "date_to", "2030-01-12",
                "type_of_leave", "Medical Leave", "reason", "", "official_work", "Ravi", "leave_reason", "Fever", "attachment_id", "");
    }

    /**
     * Finds the submit button by elimination. The date pickers are MaterialButtons, which also
     * extend AppCompatButton, so the first AppCompatButton that is not a MaterialButton is taken.
     * If there is none, it throws AssertionError and the test fails.
     */
    private static Button submitButton(Activity form) {
        for (AppCompatButton b : views(form.findViewById(android.R.id.content), AppCompatButton.class)) {
            if (!(b instanceof MaterialButton)) return b;
        }
        throw new AssertionError("no submit button");
    }

    /** The admin's view of the employee's pending leave, opened as the "leave added" push opens the list. */
    private Activity pendingLeaveAsAdmin() {
        // The leave is seeded before login so that the list opened by the push already holds it.
        // The intent carries the notification_leave action and the employee id, as the push would.
        seedLeave();
        Sessions.loginAdmin(admin, false);
        Intent push = new Intent(RuntimeEnvironment.getApplication(), GetLeavesActivity.class)
                .setAction("notification_leave").putExtra("id", employee.id);
        Activity list = start(push);
        // The first row's card opens the leave detail, and next() returns that detail activity.
        row(list.findViewById(R.id.recyclerview), 0).findViewById(R.id.cardClickCV).performClick();
        return next();
    }

    /** Job 21. */
    @Test
    public void employeeAppliesForLeaveWithAttachment() throws IOException {
        Activity leaves = tile(employeeHome(employee), R.string.tile_leaves);
        leaves.findViewById(R.id.fab).performClick();
        Activity form = next();
        choose(form.findViewById(R.id.spinner), "Casual Leave");
        // The first two MaterialButtons in layout order are the from and to dates. Months here are
        // 1-based, as the stored "2030-03-04" shows. So 4 to 6 March counted inclusively gives the
        // "3 Days" checked below.
        List<MaterialButton> dates = views(form.findViewById(android.R.id.content), MaterialButton.class);
        pickDate(dates.get(0), 2030, 3, 4);
        pickDate(dates.get(1), 2030, 3, 6);
        assertTrue(shows(form, "3 Days"));
        // The second TextInputEditText is the reason field; its text is stored as leave_reason.
        views(form.findViewById(android.R.id.content), TextInputEditText.class).get(1).setText("Family function");
        // The attachment card opens the photo picker. The test waits for the upload toast so the
        // attachment row exists before the form is submitted.
        form.findViewById(R.id.btnCard).performClick();
        answerPhotoPicker(form);
        waitFor(() -> ShadowToast.showedToast("File uploaded"));

        // The test ticks the confirmation dialog's checkbox before confirming. It then waits for
        // the form to finish as the sign that the save completed.
        submitButton(form).performClick();
        Dialog confirm = dialog();
        ((CheckBox) confirm.findViewById(R.id.confirmAttendanceReports)).setChecked(true);
        confirm.findViewById(R.id.confirm).performClick();
        waitFor(form::isFinishing);

        JsonObject leave = backend.rows("leaves").get(0);
        assertEquals("Casual Leave", leave.get("type_of_leave").getAsString());
        assertEquals("2030-03-04", leave.get("date_from").getAsString());
        assertEquals("Family function", leave.get("leave_reason").getAsString());
        // Links the leave to the uploaded file: its attachment_id must equal the id of the single
        // attachments row.
        assertEquals(backend.rows("attachments").get(0).get("id").getAsString(), leave.get("attachment_id").getAsString());
    }

    /** Job 21: the employee edits a pending leave from the list's row menu; the same leave is updated. */
    @Test
    public void employeeEditsPendingLeave() {
        seedLeave();
        Activity leaves = tile(employeeHome(employee), R.string.tile_leaves);
        // The row's options menu offers Edit, which opens the same form in update mode, as the
        // title check shows.
        row(leaves.findViewById(R.id.recyclerview), 0).findViewById(R.id.options).performClick();
        menuItem("Edit");
        Activity form = next();
        assertEquals("Update Leave", form.getTitle().toString());
        views(form.findViewById(android.R.id.content), TextInputEditText.class).get(1).setText("Fever and cough");
        // Waits for the stored leave to load, seen as the spinner leaving its first entry. Only
        // then is the submitted type the seeded Medical Leave.
        waitFor(() -> ((Spinner) form.findViewById(R.id.spinner)).getSelectedItemPosition() > 0);
        submitButton(form).performClick();
        Dialog confirm = dialog();
        ((CheckBox) confirm.findViewById(R.id.confirmAttendanceReports)).setChecked(true);
        confirm.findViewById(R.id.confirm).performClick();
        waitFor(form::isFinishing);

        // Still one row: the edit updated the seeded leave in place, keeping its type and its
        // pending status "0".
        assertEquals(1, backend.rows("leaves").size());
        JsonObject leave = backend.rows("leaves").get(0);
        assertEquals("Fever and cough", leave.get("leave_reason").getAsString());
        assertEquals("Medical Leave", leave.get("type_of_leave").getAsString());
        assertEquals("0", leave.get("status").getAsString());
    }

    /** Job 22. */
    @Test
    public void adminApprovesPendingLeave() {
        Activity leave = pendingLeaveAsAdmin();
        // Accept opens a dialog whose submit button confirms; the stored status then becomes "1".
        leave.findViewById(R.id.accept).performClick();
        dialog().findViewById(R.id.submit).performClick();
        waitFor(leave::isFinishing);
        assertEquals("1", backend.rows("leaves").get(0).get("status").getAsString());
        assertTrue(ShadowToast.showedToast("Leave Approved."));
    }

    /** Job 22: a rejection needs a reason, and the employee then sees that reason on the leave. */
    @Test
    public void rejectionNeedsReasonThatEmployeeSees() {
        Activity leave = pendingLeaveAsAdmin();
        leave.findViewById(R.id.reject).performClick();
        Dialog reason = dialog();
        // Submitting with an empty reason only shows a toast and leaves the dialog open, so the
        // reason can be typed and submitted again.
        reason.findViewById(R.id.submit).performClick();
        assertTrue(ShadowToast.showedToast("Enter Reason"));
        ((EditText) reason.findViewById(R.id.pp_leave_reject)).setText("Quarter-end audit");
        reason.findViewById(R.id.submit).performClick();
        waitFor(leave::isFinishing);

        // Back on the employee's side, the list row shows the rejected label and the leave detail
        // shows the admin's reason.
        Activity leaves = tile(employeeHome(employee), R.string.tile_leaves);
        View item = row(leaves.findViewById(R.id.recyclerview), 0);
        assertEquals(leaves.getString(R.string.rejected), ((TextView) item.findViewById(R.id.statusLeave)).getText().toString());
        item.findViewById(R.id.cardClickCV).performClick();
        Activity view = next();
        assertTrue(shows(view, "Quarter-end audit"));
    }

    /** Job 23: the admin's view of an employee's leaves, and their export. */
    @Test
    public void adminListsEmployeeLeavesAndExports() {
        seedLeave();
        // The list is opened from the admin's view of the employee, not from the employee's own
        // home.
        Activity leaves = tile(employeeAsAdmin(admin), R.string.tile_leaves);
        View item = row(leaves.findViewById(R.id.recyclerview), 0);
        assertEquals("Medical Leave", ((TextView) item.findViewById(R.id.typeOfLeave)).getText().toString());
        // Export is an options-menu item; the test passes once the screen shows the
        // download-complete text.
        shadowOf(leaves).clickMenuItem(R.id.action_export);
        waitFor(() -> shows(leaves, "Download Complete"));
    }
}
