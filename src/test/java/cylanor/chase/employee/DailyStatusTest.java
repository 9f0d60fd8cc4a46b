package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import cylanor.chase.employee.activities.DailyStatusActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 31: today's visits, the quick visit with its check-in, and the check-out from the list. */
public class DailyStatusTest extends JobTest {
    static final int DAILY_STATUS_TILE = 2;
    private Seed.Account employee;

    @Before
    public void employeeOfANonSalesAdmin() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.post("update", "table", "admin", "id", admin.id, "sales_enable", "0");
        employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        Device.at(28.6315, 77.2167, "Connaught Place, New Delhi");
    }

    static Dialog quickVisit(DailyStatusActivity screen, String company) {
        screen.findViewById(R.id.fab).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.act_company_name)).setText(company);
        return dialog;
    }

    static String s(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }

    @Test
    public void quickVisitIsSavedWithTheCheckInPlace() {
        Screens.tile(Screens.home(employee), DAILY_STATUS_TILE);
        DailyStatusActivity screen = Screens.next(DailyStatusActivity.class);
        Dialog dialog = quickVisit(screen, "Acme Traders");
        dialog.findViewById(R.id.saveInfo).performClick();
        assertEquals("Please Check in.", ShadowToast.getTextOfLatestToast());

        dialog.findViewById(R.id.btn_meeting_i).performClick();
        waitFor(() -> dialog.findViewById(R.id.viewMeetingIn).getVisibility() == View.VISIBLE);
        dialog.findViewById(R.id.saveInfo).performClick();
        waitFor(() -> !dialog.isShowing());

        List<JsonObject> rows = backend.rows("appointments");
        assertEquals(1, rows.size());
        assertEquals("Acme Traders", s(rows.get(0), "company_name"));
        assertEquals(employee.id, s(rows.get(0), "user_id"));
        assertEquals("Connaught Place, New Delhi", s(rows.get(0), "status_checkin_address"));
        assertFalse(s(rows.get(0), "status_checkin_time").isEmpty());
    }

    @Test
    public void visitOfTodayIsListedAndCheckedOut() {
        Seed.post("create_tracker_appointment_new", "user_id", employee.id, "company_name", "Bharat Stores",
                "status", "Interested", "status_checkin_time", "10:15:00", "status_checkin_address", "Karol Bagh");
        Screens.tile(Screens.home(employee), DAILY_STATUS_TILE);
        DailyStatusActivity screen = Screens.next(DailyStatusActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        waitFor(() -> list.getChildCount() == 1);

        Screens.labelled(list.getChildAt(0).findViewById(R.id.checkinCheckoutLayout), "Check out").performClick();
        waitFor(() -> !s(backend.rows("daily_status").get(0), "status_checkout_time").isEmpty());
        JsonObject status = backend.rows("daily_status").get(0);
        assertEquals("Connaught Place, New Delhi", s(status, "status_checkout_address"));
        assertEquals("28.6315", s(status, "status_checkout_latitude"));
    }
}
