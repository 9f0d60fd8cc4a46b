/*
 * Drives the forms screens end to end against the backend replacement. Each test seeds accounts
 * and rows, taps through list, form and picker activities, and then asserts on the rows the
 * backend stored and on what the list shows once the user is back on it. Screens are chained with
 * next(), which yields the screen the previous one started, so calls must follow the app's
 * navigation order. Uploaded files land in the attachments table, and owned() filters them by
 * owner to count a feature's files.
 */
package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import cylanor.chase.employee.activities.BTLListActivity;
import cylanor.chase.employee.activities.DCRPrdctImgsActivity;
import cylanor.chase.employee.activities.FeedbackFormListActivity;
import cylanor.chase.employee.utils.MyCustomSpinner;
import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 37 to 40, 95 and 96: price images and their preview, BTL forms with the place picker, feedback forms, partner registrations. */
public class FormsTest extends FieldJobTest {
    private Seed.Account admin;
    private Seed.Account employee;

    /**
     * JUnit runs this after the superclass's resets, so every test gets a fresh admin, one
     * employee under that admin, and a device position that the field-work screens read.
     */
    @Before
    public void adminWithAnEmployee() {
        admin = Seed.admin("Asha", "asha@example.com", true);
        employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        Device.at(12.9716, 77.5946);
    }

    /**
     * Rows are matched on the owner column exactly. s gives "" for a missing owner, and "" never
     * equals a non-empty owner.
     */
    private static List<JsonObject> owned(String owner) {
        return backend.rows("attachments").stream().filter(a -> owner.equals(s(a, "owner"))).collect(Collectors.toList());
    }

    /** Taps the add button of an attachment widget and picks a photo in the picker it opens. */
    private static void attach(Activity screen, View widget) throws IOException {
        // answerPhotoPicker supplies the result the picker would return to screen. The caller
        // waits for the upload itself.
        widget.findViewById(R.id.btnCard).performClick();
        answerPhotoPicker(screen);
    }

    /** Jobs 37 and 95. */
    @Test
    public void adminUploadsPriceImagesAndDeletesOneFromItsPreview() throws IOException {
        DCRPrdctImgsActivity.Companion.start(adminDashboard(admin), null);
        Activity list = next();
        list.findViewById(R.id.productImgsFAB).performClick();
        Activity add = next();
        // The list is looked up once. Its adapter count grows as each upload finishes, and the
        // waits below poll that count.
        RecyclerView added = add.findViewById(R.id.dcrImages).findViewById(R.id.attachmentList);
        attach(add, add.findViewById(R.id.dcrImages));
        // Waiting for the first upload before starting the second makes the count rise from 0 to 1
        // to 2, so each step checks its own upload.
        waitFor(() -> added.getAdapter().getItemCount() == 1);
        attach(add, add.findViewById(R.id.dcrImages));
        waitFor(() -> added.getAdapter().getItemCount() == 2);
        // Submit comes only after both uploads are listed, so both stored rows can be owned by
        // dcr_attachments.
        add.findViewById(R.id.submit).performClick();
        waitFor(add::isFinishing);
        assertEquals(2, owned("dcr_attachments").size());

        // The RecyclerView is read only after the return, because the list refreshes in onResume.
        backTo(list);
        RecyclerView images = list.findViewById(R.id.productImgsRV);
        waitFor(() -> images.getAdapter().getItemCount() == 2);
        row(images, 0).performClick();
        Activity preview = next();
        preview.findViewById(R.id.delete).performClick();
        // The delete asks for confirmation in a dialog. The positive button goes ahead, and the
        // preview finishing marks the delete as done.
        dialog().findViewById(R.id.positive).performClick();
        waitFor(preview::isFinishing);
        assertEquals(1, owned("dcr_attachments").size());
        backTo(list);
        waitFor(() -> images.getAdapter().getItemCount() == 1);
    }

    /** Jobs 38 and 96. */
    @Test
    public void btlFormWithSelfiePhotoAndStateIsSubmittedAndViewed() throws IOException {
        // The state picker lists this table. One seeded row makes row 0 the one picked, and the
        // view screen later shows its name.
        Seed.post("insert", "table", "state", "country_id", "101", "name", "Karnataka");
        Device.camera();
        BTLListActivity.start(employeeHome(employee), employee.id);
        Activity list = next();
        list.findViewById(R.id.fab).performClick();
        Activity form = next();

        form.findViewById(R.id.state).performClick();
        // The request intent is captured before the picker opens. Robolectric does not hand the
        // picker's result back on its own, so receiveResult delivers it with that same intent.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity picker = next();
        row(picker.findViewById(R.id.selectionList), 0).performClick();
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ((TextView) form.findViewById(R.id.bpName)).setText("Kumar Agencies");
        // Toasts are reset before each upload, so showedToast matches that upload's toast and not
        // the earlier one.
        ShadowToast.reset();
        form.findViewById(R.id.btnAddSelfie).performClick();
        Device.takePhoto(form);
        waitFor(() -> ShadowToast.showedToast("File uploaded"));
        ShadowToast.reset();
        attach(form, form.findViewById(R.id.attachmentWidget));
        waitFor(() -> ShadowToast.showedToast("File uploaded"));
        form.findViewById(R.id.submit).performClick();
        waitFor(form::isFinishing);

        // The selfie is uploaded first and the activity photo second, so attachment rows 0 and 1
        // map to the selfie and activity_photos columns.
        JsonObject btl = backend.rows("btl_form").get(0);
        assertEquals(employee.id, s(btl, "employee_id"));
        assertEquals("Kumar Agencies", s(btl, "bp_name"));
        // The check-in location is the address the shadow resolves for the device's position;
        // nothing is typed for it.
        assertEquals(PlayServices.ADDRESS, s(btl, "checkin_location"));
        assertEquals(s(owned("btl_attachments").get(0), "id"), s(btl, "selfie"));
        assertEquals(s(owned("btl_attachments").get(1), "id"), s(btl, "activity_photos"));
        backTo(list);
        row(list.findViewById(R.id.recyclerView), 0).performClick();
        Activity view = next();
        assertEquals("Karnataka", ((MyCustomSpinner) view.findViewById(R.id.state)).getText());
    }

    /** An edit of a BTL form asks for a new photo and sends only that one; the form keeps its earlier photo as well. */
    @Test
    public void editedBtlFormKeepsItsEarlierPhoto() throws IOException {
        // Two photos are already stored under btl_attachments. Their ids become the seeded form's
        // selfie and activity_photos.
        String selfie = Seed.post("insert", "table", "attachments", "owner", "btl_attachments", "attachment", "selfie.jpg").get("id").getAsString();
        String stall = Seed.post("insert", "table", "attachments", "owner", "btl_attachments", "attachment", "stall.jpg").get("id").getAsString();
        Seed.post("add_btl_form", "id", "", "employee_id", employee.id, "admin_id", admin.id, "bp_name", "Kumar Agencies",
                "selfie", selfie, "activity_photos", stall);
        BTLListActivity.start(employeeHome(employee), employee.id);
        Activity list = next();
        // Edit is reached through the row's options menu, because tapping the row itself opens the
        // view screen.
        row(list.findViewById(R.id.recyclerView), 0).findViewById(R.id.options).performClick();
        menuItem("Edit");
        Activity form = next();
        ((TextView) form.findViewById(R.id.bpName)).setText("Kumar & Sons");
        attach(form, form.findViewById(R.id.attachmentWidget));
        waitFor(() -> ShadowToast.showedToast("File uploaded"));
        form.findViewById(R.id.submit).performClick();
        waitFor(form::isFinishing);

        backTo(list);
        // Waiting for the new name in row 0 ensures the reload is done and the row tapped next is
        // the edited form.
        waitFor(() -> !views(row(list.findViewById(R.id.recyclerView), 0), TextView.class, "Kumar & Sons").isEmpty());
        row(list.findViewById(R.id.recyclerView), 0).performClick();
        Activity view = next();
        RecyclerView photos = view.findViewById(R.id.attachmentWidget).findViewById(R.id.attachmentList);
        // Two photos must be listed after the edit, the one attached now alongside the earlier
        // one.
        waitFor(() -> photos.getAdapter().getItemCount() == 2);
    }

    /** Job 39. */
    @Test
    public void feedbackOfACustomerIsSavedWithItsCategory() {
        // One category row is seeded. The spinner is filled from it, so a count of 1 shows the
        // load has finished.
        Seed.post("insert", "table", "industry", "type", "category", "name", "Retailer");
        FeedbackFormListActivity.Companion.start(employeeHome(employee), null);
        Activity list = next();
        list.findViewById(R.id.feedbackFAB).performClick();
        Activity form = next();
        field(form, "party_name", "Sharma Traders");
        field(form, "phone", "9855555555");
        field(form, "feedback", "Wants faster delivery");
        Spinner category = form.findViewById(R.id.category);
        // Waiting for the adapter means the spinner's only entry is in place when submit reads the
        // form.
        waitFor(() -> category.getAdapter() != null && category.getAdapter().getCount() == 1);
        form.findViewById(R.id.submit).performClick();
        waitFor(form::isFinishing);

        JsonObject feedback = backend.rows("feedback_form").get(0);
        assertEquals(employee.id, s(feedback, "employee_id"));
        assertEquals("Sharma Traders", s(feedback, "party_name"));
        // The form stores the category's id, while the list row shows its name.
        assertEquals(s(backend.rows("industry").get(0), "id"), s(feedback, "category"));
        backTo(list);
        View row = row(list.findViewById(R.id.feedbackRV), 0);
        assertEquals("Retailer", ((TextView) row.findViewById(R.id.category)).getText().toString());
    }

    /** Job 40. */
    @Test
    public void partnerIsRegisteredAndListed() {
        // tile opens the screen behind the home tile with this label and returns that screen.
        Activity list = tile(employeeHome(employee), R.string.tile_bp_registrations);
        list.findViewById(R.id.floatingActionButton).performClick();
        Activity form = next();
        field(form, "bp_name", "Kumar Agencies");
        field(form, "mobile_no", "9866666666");
        // Choosing gold is stored as the lowercase string gold in form_type.
        form.findViewById(R.id.formTypeGold).performClick();
        form.findViewById(R.id.submit).performClick();
        waitFor(form::isFinishing);

        JsonObject bp = backend.rows("silver_gold_form").get(0);
        assertEquals(employee.id, s(bp, "employee_id"));
        assertEquals("gold", s(bp, "form_type"));
        backTo(list);
        // Exactly one TextView in the first row shows the partner name.
        assertEquals(1, views(row(list.findViewById(R.id.drRV), 0), TextView.class, "Kumar Agencies").size());
    }
}
