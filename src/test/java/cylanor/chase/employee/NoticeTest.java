/*
 * Tests the notice board from both sides under Robolectric. Notices are seeded through the
 * backend, each with its audience in assigned_user. They are then read through the employee's home
 * tile or through the admin's NoticeBoardActivity. Assertions cover list rows and the
 * notice_board, notice_views, notice_interest and attachments rows. seed() must run first in every
 * test, because it fills the admin and employee fields the other helpers read. The board helpers
 * return the list view, so a test can count items as well as click rows, and every screen a click
 * opens is taken with next().
 */
package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import cylanor.chase.employee.admin.AddNoticeAcitivity;
import cylanor.chase.employee.admin.NoticeBoardActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** Jobs 70, 71 and 72: the notice board, posting and answering a notice, and who viewed it. */
public class NoticeTest extends RecordsJobTest {

    private Seed.Account admin;
    private Seed.Account employee;

    private void seed() {
        admin = Seed.admin("Asha", "asha@example.com", true);
        employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
    }

    /**
     * Every seeded notice is an image-type notice from the admin with user_type employee. Only the
     * title, the notice_type and the assigned_user audience vary, and the description is the title
     * plus " details".
     */
    private void notice(String title, String type, String to) {
        Seed.post("add_notice_board", "user_id", admin.id, "notice_id", "", "title", title, "description", title + " details",
                "is_urgent", "0", "type", "image", "notice_type", type, "user_type", "employee", "user_name", "Asha", "assigned_user", to);
    }

    /** The employee's board: the home's Notice Board tile. */
    private static RecyclerView board(Seed.Account employee) {
        // The explicit type argument makes the generic tile return an Activity, so findViewById
        // can be called on the result.
        return RecordsJobTest.<Activity>tile(employeeHome(employee), R.string.tile_notices).findViewById(R.id.recyclerview);
    }

    /** The admin's board: the Notice board card's View button on the dashboard. */
    private static RecyclerView adminBoard(Seed.Account admin) {
        NoticeBoardActivity.Companion.start(adminDashboard(admin));
        return RecordsJobTest.<Activity>next().findViewById(R.id.recyclerview);
    }

    @Test
    public void employeesBoardListsTheNoticesSentToEmployees() {
        seed();
        // Three audiences are seeded: employees, manager and all. The employee's board must keep
        // the first and the third.
        notice("Town hall", "meeting", "employees");
        notice("Managers' review", "meeting", "manager");
        notice("Holiday on Friday", "general notice", "all");
        RecyclerView list = board(employee);
        // The board lists Holiday on Friday before Town hall, the reverse of the order they were
        // posted in.
        assertEquals("Holiday on Friday", ((TextView) row(list, 0).findViewById(R.id.notice_title)).getText().toString());
        assertEquals("Town hall", ((TextView) row(list, 1).findViewById(R.id.notice_title)).getText().toString());
        // The always-true wait only lets queued loading run before the count is read. A count of 2
        // confirms the managers' notice was left out.
        waitFor(() -> true);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void aBoardWithNothingForTheEmployeeSaysSo() {
        seed();
        notice("Managers' review", "meeting", "manager");
        Activity board = tile(employeeHome(employee), R.string.tile_notices);
        // With only a manager notice seeded, the empty view becomes visible and the adapter holds
        // no items.
        waitFor(() -> board.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) board.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void adminPostsAMeetingThatAnEmployeeViewsAndJoins() {
        seed();
        AddNoticeAcitivity.Companion.start(adminDashboard(admin));
        Activity form = next();
        View root = form.findViewById(android.R.id.content);
        // Fields are found by type in layout order: the first EditText is the title and the second
        // the description.
        java.util.List<EditText> fields = views(root, EditText.class);
        fields.get(0).setText("Town hall");
        fields.get(1).setText("All hands at noon");
        ((AppCompatSpinner) form.findViewById(R.id.spinnerAssignTo)).setSelection(1);
        views(root, RadioButton.class, "Meeting").get(0).performClick();
        views(root, Button.class, "Add Notice").get(0).performClick();
        waitFor(form::isFinishing);
        JsonObject posted = backend.rows("notice_board").get(0);
        assertEquals("meeting", posted.get("notice_type").getAsString());
        assertEquals("employees", posted.get("assigned_user").getAsString());
        assertEquals(admin.id, posted.get("user_id").getAsString());

        // Opening the notice as the employee records one notice_views row for him. Tapping
        // Interested then stores a notice_interest row with status "1".
        row(board(employee), 0).performClick();
        Activity notice = next();
        waitFor(() -> backend.rows("notice_views").size() == 1);
        assertEquals(employee.id, backend.rows("notice_views").get(0).get("user_id").getAsString());
        views(notice.findViewById(android.R.id.content), Button.class, "Interested").get(0).performClick();
        waitFor(() -> backend.rows("notice_interest").size() == 1);
        assertEquals("1", backend.rows("notice_interest").get(0).get("status").getAsString());
    }

    /** Job 95: a notice's photo is deleted from its preview by the admin editing the notice, not by an employee viewing it. */
    @Test
    public void adminEditingANoticeDeletesItsPhotoFromThePreview() {
        seed();
        notice("Town hall", "meeting", "employees");
        // The attachments row is tied to the notice through owner and owner_id, so it appears in
        // the notice's attachment list.
        String noticeId = backend.rows("notice_board").get(0).get("id").getAsString();
        Seed.post("insert", "table", "attachments", "owner", "notice_board", "owner_id", noticeId, "attachment", "hall.jpg");

        row(board(employee), 0).performClick();
        Activity seen = next();
        // When an employee taps the photo, the preview opens with its delete button gone.
        row(seen.findViewById(R.id.attachment_list), 0).findViewById(R.id.image_view).performClick();
        assertEquals(View.GONE, next().findViewById(R.id.delete).getVisibility());

        // The admin reaches the same notice through his own board and then its edit menu item.
        row(adminBoard(admin), 0).performClick();
        Activity view = next();
        shadowOf(view).clickMenuItem(R.id.action_edit);
        Activity form = next();
        RecyclerView photos = form.findViewById(R.id.attachment_list);
        row(photos, 0).findViewById(R.id.image_view).performClick();
        // The edit form starts the preview for a result. The test starts it itself, deletes and
        // confirms, and later returns the preview's result to the form.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        Activity preview = start(asked.intent);
        preview.findViewById(R.id.delete).performClick();
        dialog().findViewById(R.id.positive).performClick();
        waitFor(preview::isFinishing);
        assertEquals(0, backend.rows("attachments").size());
        // The form's photo list drops to zero items only after the preview's result is delivered
        // back to it.
        shadowOf(form).receiveResult(asked.intent, shadowOf(preview).getResultCode(),
                shadowOf(preview).getResultIntent());
        assertEquals(0, photos.getAdapter().getItemCount());
    }

    @Test
    public void adminSeesWhoViewedANotice() {
        seed();
        notice("Town hall", "meeting", "employees");
        String noticeId = backend.rows("notice_board").get(0).get("id").getAsString();
        // One view and one interested answer are seeded directly, so each counter below should
        // read 1.
        Seed.post("notice_view", "user_id", employee.id, "notice_id", noticeId);
        Seed.post("notice_intrest", "notice_id", noticeId, "employee_id", employee.id, "status", "1");
        RecyclerView board = adminBoard(admin);
        View card = row(board, 0);
        // The card's views counter shows the single seeded view, and tapping it opens the list of
        // viewers.
        assertEquals("1", ((TextView) card.findViewById(R.id.views)).getText().toString());
        card.findViewById(R.id.views).performClick();
        Activity viewers = next();
        ListView list = viewers.findViewById(R.id.listView);
        // The viewer list's adapter is set only after loading, so the wait checks for null before
        // counting.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("Mohan", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.name)).getText().toString());

        // The notice shows its interested and not-interested counts (the row above the answer buttons).
        row(board, 0).performClick();
        Activity notice = next();
        // The interested count is reached through the layout. The Interested button's parent is
        // the answer row. The sibling just before that row in their common parent holds the
        // counts, and its first child is the interested count.
        ViewGroup answers = (ViewGroup) views(notice.findViewById(android.R.id.content), Button.class, "Interested").get(0).getParent();
        ViewGroup column = (ViewGroup) answers.getParent();
        TextView interested = (TextView) ((ViewGroup) column.getChildAt(column.indexOfChild(answers) - 1)).getChildAt(0);
        waitFor(() -> "1".contentEquals(interested.getText()));
        interested.performClick();
        Activity keen = next();
        assertEquals("Interested Employees", keen.getTitle().toString());
        ListView keenList = keen.findViewById(R.id.listView);
        waitFor(() -> keenList.getAdapter() != null && keenList.getAdapter().getCount() == 1);
        assertEquals("Mohan", ((TextView) keenList.getAdapter().getView(0, null, keenList).findViewById(R.id.name)).getText().toString());
    }
}
