/*
 * Tests holidays from both sides: the admin lists, edits and adds holidays, by name, date and
 * branch or as a picture, and the employee opens them from a home tile. Holidays are seeded
 * through the backend's own calls, and the backend's tables are read back to check what the form
 * sent. The list and form are reached through their companion starters and next(), so each test
 * follows the app's navigation order.
 */
package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import cylanor.chase.employee.activities.PreviewActivity;
import cylanor.chase.employee.admin.ApplyHoliday;
import cylanor.chase.employee.admin.HolidaysList;
import java.io.IOException;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 24-26: the admin's holiday list, adding a holiday, and the employee's view of the holidays. */
public class HolidayTest extends RecordsJobTest {
    private Seed.Account admin;
    private Seed.Account employee;

    @Before
    public void accounts() {
        admin = Seed.admin("Asha", "asha@example.com", true);
        employee = Seed.employee(admin, "Mohan Lal", "mohan@example.com", "9000000002", "secret1");
    }

    private String seedHoliday(String name, String date) {
        Seed.post("add_holidays", "name", name, "type", "branch", "branch_id", "", "admin_id", admin.id, "date", date,
                "admin_type", "admin", "id", "");
        // The newest row is the last one, so this returns the id the backend gave the holiday just
        // posted.
        return backend.rows("holidays").get(backend.rows("holidays").size() - 1).get("id").getAsString();
    }

    private Activity holidayForm() {
        ApplyHoliday.Companion.addHoliday(adminDashboard(admin));
        return next();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Jobs 24 and 25: the admin's list, and a holiday changed from its row menu. */
    @Test
    public void adminRenamesHolidayFromTheList() {
        seedHoliday("Republic Day", "2030-01-26");
        HolidaysList.Companion.start(adminDashboard(admin));
        Activity list = next();
        View row = row(list.findViewById(R.id.holidayRV), 0);
        assertEquals("Republic Day", text(row, R.id.nameOfHoliday));
        assertEquals("2030-01-26", text(row, R.id.dateOfHoliday));
        // The row's options button opens a menu whose Edit item opens the form already filled.
        row.findViewById(R.id.optionsOfNormalHoliday).performClick();
        menuItem("Edit");
        Activity form = next();
        EditText name = form.findViewById(R.id.nameOfHolday);
        assertEquals("Republic Day", name.getText().toString());
        name.setText("Republic Day (observed)");
        form.findViewById(R.id.addHoliday).performClick();
        waitFor(form::isFinishing);

        // There is still only one row, so the edit updated the holiday instead of adding one, and
        // the date is unchanged.
        assertEquals(1, backend.rows("holidays").size());
        assertEquals("Republic Day (observed)", backend.rows("holidays").get(0).get("name").getAsString());
        assertEquals("2030-01-26", backend.rows("holidays").get(0).get("date").getAsString());
    }

    /** Job 25: a named holiday for one branch. */
    @Test
    public void adminAddsHolidayForBranch() {
        Seed.post("add_branch", "admin_id", admin.id, "branch", "North Zone");
        Activity form = holidayForm();
        ((EditText) form.findViewById(R.id.nameOfHolday)).setText("Founders Day");
        // Month 5 comes back stored as 2030-05-01, so pickDate takes a month counted from one.
        pickDate(form.findViewById(R.id.normalHolidayDate), 2030, 5, 1);
        // The branch list loads in the background. The tap is repeated whenever no dialog is
        // showing, until one stays up.
        waitFor(() -> {
            if (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()) {
                form.findViewById(R.id.selectBranch).performClick();
            }
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // The dialog's first ListView holds the branches. Choosing the seeded one makes its id the
        // holiday's branch_id.
        choose(views(dialog().getWindow().getDecorView(), ListView.class).get(0), "North Zone");
        form.findViewById(R.id.addHoliday).performClick();
        waitFor(form::isFinishing);

        JsonObject holiday = backend.rows("holidays").get(0);
        assertEquals("Founders Day", holiday.get("name").getAsString());
        assertEquals("2030-05-01", holiday.get("date").getAsString());
        assertEquals(backend.rows("branches").get(0).get("id").getAsString(), holiday.get("branch_id").getAsString());
    }

    /** Job 25: a holiday posted as a picture, which the list then shows as an image row. */
    @Test
    public void adminPostsHolidayPicture() throws IOException {
        Activity form = holidayForm();
        // Switching the form to picture mode brings up the attachment widget, whose add button
        // opens the photo picker.
        form.findViewById(R.id.uploadImageHoliday).performClick();
        form.findViewById(R.id.btnAdd).performClick();
        answerPhotoPicker(form);
        RecyclerView attachments = form.findViewById(R.id.attachmentList);
        waitFor(() -> attachments.getAdapter().getItemCount() == 1);
        form.findViewById(R.id.addHoliday).performClick();
        waitFor(form::isFinishing);

        HolidaysList.Companion.start(form);
        Activity list = next();
        View row = row(list.findViewById(R.id.holidayRV), 0);
        // A picture holiday shows its image layout and hides the name layout.
        assertEquals(View.VISIBLE, row.findViewById(R.id.holidayImageLayout).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.nameOfHolidayLayout).getVisibility());
    }

    /** Job 26: the employee's holiday tile; opening a holiday picture records the view. */
    @Test
    public void employeeViewsHolidaysAndOpensPicture() {
        // The holiday is seeded with an empty name and date and then given an image attachment, so
        // its row is a picture row.
        String holidayId = Seed.post("insert", "table", "holidays", "name", "", "type", "branch", "branch_id", "",
                "admin_id", admin.id, "date", "", "admin_type", "admin").get("id").getAsString();
        // The attachment's URL lies under the backend's base URL.
        Seed.post("insert", "table", "attachments", "owner", "holidays", "owner_id", holidayId, "type", "attachment",
                "attachment", backend.baseUrl() + "files/holiday.jpg");
        Activity list = tile(employeeHome(employee), R.string.tile_holidays);
        View row = row(list.findViewById(R.id.holidayRV), 0);
        // The employee's row hides the options menu.
        assertEquals(View.GONE, row.findViewById(R.id.optionsOfUploadImageHoliday).getVisibility());
        row.performClick();
        // Tapping the row opens the image preview, and the backend then records one view by this
        // employee.
        assertEquals(PreviewActivity.class.getName(), Sessions.nextActivity().getComponent().getClassName());
        waitFor(() -> backend.rows("holiday_views").size() == 1);
        assertEquals(employee.id, backend.rows("holiday_views").get(0).get("user_id").getAsString());
    }
}
