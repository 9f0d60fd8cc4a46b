/*
 * Checks the FAQ screen reached from the admin dashboard's drawer, from expanding an answer to
 * sending a help request that the backend stores. It also checks that the bot screen starts. The
 * FAQ screen is built from the intent that the drawer started, so the admin's session is in place
 * when it opens.
 */
package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.google.gson.JsonObject;
import cylanor.chase.employee.activities.Bot;
import cylanor.chase.employee.admin.AdminDashboardActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Jobs 93 and 69: the FAQs with their help request, and the bot screen. */
public class HelpTest extends JobTest {
    @Test
    public void faqsAnswerAQuestionAndSendAHelpRequest() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Activity home = Robolectric.buildActivity(AdminDashboardActivity.class, Sessions.loginAdmin(admin, false)).setup().get();
        // The drawer entry at this position starts the screen that is built next from its intent.
        Sessions.drawerItem(home, 12);
        Activity faqs = Robolectric.buildActivity(FAQsActivity.class, Sessions.nextActivity()).setup().get();

        LinearLayout list = faqs.findViewById(R.id.faqList);
        // Each question is followed by its answer, which stays hidden until the question is
        // tapped.
        assertEquals(View.GONE, list.getChildAt(1).getVisibility());
        list.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, list.getChildAt(1).getVisibility());

        // The name is prefilled from the logged-in admin. The mobile number stored below also
        // comes from the account, not from typing.
        assertEquals("Asha", ((EditText) faqs.findViewById(R.id.helpName)).getText().toString());
        ((EditText) faqs.findViewById(R.id.helpMessage)).setText("How do I add a branch?");
        faqs.findViewById(R.id.btnSendHelp).performClick();
        waitFor(() -> "We will contact you soon".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject request = backend.rows("help_requests").get(0);
        assertEquals("Asha", request.get("name").getAsString());
        assertEquals("9000000001", request.get("mobile").getAsString());
        assertEquals("How do I add a branch?", request.get("message").getAsString());
        // A successful send empties the message box.
        assertEquals("", ((EditText) faqs.findViewById(R.id.helpMessage)).getText().toString());
    }

    @Test
    public void theBotScreenOpens() {
        Activity bot = Robolectric.buildActivity(Bot.class).setup().get();
        assertNotNull(Sessions.withText(bot.getWindow().getDecorView(), bot.getString(R.string.la_assistant)));
    }
}
