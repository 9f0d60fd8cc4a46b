package cylanor.chase.employee;

import static cylanor.chase.employee.DailyStatusTest.s;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import cylanor.chase.employee.activities.AddBTLActivity;
import cylanor.chase.employee.activities.AddDcrImgActivity;
import cylanor.chase.employee.activities.BPRegistrationFormActivity;
import cylanor.chase.employee.activities.BPRegistrationsActivity;
import cylanor.chase.employee.activities.BTLListActivity;
import cylanor.chase.employee.activities.CommonSelectionActivity;
import cylanor.chase.employee.activities.DCRPrdctImgsActivity;
import cylanor.chase.employee.activities.FeedbackFormActivity;
import cylanor.chase.employee.activities.FeedbackFormListActivity;
import cylanor.chase.employee.activities.PreviewActivity;
import cylanor.chase.employee.admin.AdminDashboardActivity;
import cylanor.chase.employee.utils.MyCustomSpinner;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 37 to 40, 95 and 96: price images and their preview, BTL forms with the place picker, feedback forms, partner registrations. */
public class FormsTest extends JobTest {
    private Seed.Account admin;
    private Seed.Account employee;

    @Before
    public void adminWithAnEmployee() {
        admin = Seed.admin("Asha", "asha@example.com", true);
        employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        Device.at(12.9716, 77.5946, "MG Road, Bengaluru");
    }

    private static void field(Activity screen, String tag, String text) {
        ((TextView) screen.findViewById(R.id.formLayout).findViewWithTag(tag)).setText(text);
    }

    private static List<JsonObject> owned(String owner) {
        return backend.rows("attachments").stream().filter(a -> owner.equals(s(a, "owner"))).collect(Collectors.toList());
    }

    @Test
    public void adminUploadsPriceImagesAndDeletesOneFromItsPreview() {
        Activity dashboard = Robolectric.buildActivity(AdminDashboardActivity.class, Sessions.loginAdmin(admin, false)).setup().get();
        DCRPrdctImgsActivity.Companion.start(dashboard, null);
        ActivityController<DCRPrdctImgsActivity> list =
                Robolectric.buildActivity(DCRPrdctImgsActivity.class, Screens.started(DCRPrdctImgsActivity.class)).setup();
        list.get().findViewById(R.id.productImgsFAB).performClick();
        AddDcrImgActivity add = Screens.next(AddDcrImgActivity.class);
        Screens.attachPhoto(add, add.findViewById(R.id.dcrImages), "price-list-1.jpg");
        Screens.attachPhoto(add, add.findViewById(R.id.dcrImages), "price-list-2.jpg");
        RecyclerView added = add.findViewById(R.id.dcrImages).findViewById(R.id.attachmentList);
        waitFor(() -> added.getAdapter().getItemCount() == 2);
        add.findViewById(R.id.submit).performClick();
        waitFor(add::isFinishing);
        assertEquals(2, owned("dcr_attachments").size());

        list.pause().resume();
        RecyclerView images = list.get().findViewById(R.id.productImgsRV);
        waitFor(() -> images.getChildCount() == 2);
        images.getChildAt(0).performClick();
        Intent open = Screens.started(PreviewActivity.class);
        ActivityController<PreviewActivity> preview = Robolectric.buildActivity(PreviewActivity.class, open).setup();
        preview.get().findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        waitFor(preview.get()::isFinishing);
        assertEquals(1, owned("dcr_attachments").size());
        list.pause().resume();
        waitFor(() -> images.getAdapter().getItemCount() == 1);
    }

    @Test
    public void btlFormWithSelfiePhotoAndStateIsSubmittedAndViewed() {
        Seed.post("insert", "table", "state", "country_id", "101", "name", "Karnataka");
        Device.camera();
        Activity home = Screens.home(employee);
        BTLListActivity.start(home, employee.id);
        ActivityController<BTLListActivity> list = Robolectric.buildActivity(BTLListActivity.class, Screens.started(BTLListActivity.class)).setup();
        list.get().findViewById(R.id.fab).performClick();
        AddBTLActivity form = Screens.next(AddBTLActivity.class);

        form.findViewById(R.id.state).performClick();
        Intent pick = Screens.started(CommonSelectionActivity.class);
        CommonSelectionActivity picker = Robolectric.buildActivity(CommonSelectionActivity.class, pick).setup().get();
        Screens.row(picker.findViewById(R.id.selectionList), "Karnataka").performClick();
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ((TextView) form.findViewById(R.id.bpName)).setText("Kumar Agencies");
        ShadowToast.reset();
        form.findViewById(R.id.btnAddSelfie).performClick();
        Screens.takePhoto(form);
        waitFor(() -> ShadowToast.showedToast("File uploaded"));
        ShadowToast.reset();
        Screens.attachPhoto(form, form.findViewById(R.id.attachmentWidget), "stall.jpg");
        waitFor(() -> ShadowToast.showedToast("File uploaded"));
        form.findViewById(R.id.submit).performClick();
        waitFor(form::isFinishing);

        JsonObject btl = backend.rows("btl_form").get(0);
        assertEquals(employee.id, s(btl, "employee_id"));
        assertEquals("Kumar Agencies", s(btl, "bp_name"));
        assertEquals("MG Road, Bengaluru", s(btl, "checkin_location"));
        assertEquals(s(owned("btl_attachments").get(0), "id"), s(btl, "selfie"));
        assertEquals(s(owned("btl_attachments").get(1), "id"), s(btl, "activity_photos"));
        list.pause().resume();
        Screens.row(list.get().findViewById(R.id.recyclerView), "Kumar Agencies").performClick();
        AddBTLActivity view = Screens.next(AddBTLActivity.class);
        assertEquals("Karnataka", ((MyCustomSpinner) view.findViewById(R.id.state)).getText());
    }

    @Test
    public void feedbackOfACustomerIsSavedWithItsCategory() {
        Seed.post("insert", "table", "industry", "type", "category", "name", "Retailer");
        Activity home = Screens.home(employee);
        FeedbackFormListActivity.Companion.start(home, null);
        ActivityController<FeedbackFormListActivity> list =
                Robolectric.buildActivity(FeedbackFormListActivity.class, Screens.started(FeedbackFormListActivity.class)).setup();
        list.get().findViewById(R.id.feedbackFAB).performClick();
        FeedbackFormActivity form = Screens.next(FeedbackFormActivity.class);
        field(form, "party_name", "Sharma Traders");
        field(form, "phone", "9855555555");
        field(form, "feedback", "Wants faster delivery");
        Spinner category = form.findViewById(R.id.category);
        waitFor(() -> category.getAdapter() != null && category.getAdapter().getCount() == 1);
        form.findViewById(R.id.submit).performClick();
        waitFor(form::isFinishing);

        JsonObject feedback = backend.rows("feedback_form").get(0);
        assertEquals(employee.id, s(feedback, "employee_id"));
        assertEquals("Sharma Traders", s(feedback, "party_name"));
        assertEquals(s(backend.rows("industry").get(0), "id"), s(feedback, "category"));
        list.pause().resume();
        View row = Screens.row(list.get().findViewById(R.id.feedbackRV), "Sharma Traders");
        assertEquals("Retailer", ((TextView) row.findViewById(R.id.category)).getText().toString());
    }

    @Test
    public void partnerIsRegisteredAndListed() {
        Activity home = Screens.home(employee);
        BPRegistrationsActivity.Companion.start(home, employee.id);
        ActivityController<BPRegistrationsActivity> list =
                Robolectric.buildActivity(BPRegistrationsActivity.class, Screens.started(BPRegistrationsActivity.class)).setup();
        list.get().findViewById(R.id.floatingActionButton).performClick();
        BPRegistrationFormActivity form = Screens.next(BPRegistrationFormActivity.class);
        field(form, "bp_name", "Kumar Agencies");
        field(form, "mobile_no", "9866666666");
        form.findViewById(R.id.formTypeGold).performClick();
        form.findViewById(R.id.submit).performClick();
        waitFor(form::isFinishing);

        JsonObject bp = backend.rows("silver_gold_form").get(0);
        assertEquals(employee.id, s(bp, "employee_id"));
        assertEquals("gold", s(bp, "form_type"));
        list.pause().resume();
        Screens.row(list.get().findViewById(R.id.drRV), "Kumar Agencies");
    }
}
