/*
 * Drives the session screens through Robolectric against the test backend and checks what they do.
 * Each test seeds accounts with Seed, signs in through Sessions and opens a screen. It then runs
 * the SessionService that the screen started, by hand, because Robolectric only records started
 * services. runSessionService must therefore come after the screen is opened, or there is no
 * service intent to find. Results are read from SessionPrefs, toasts, the next started activity
 * and backend rows, with waitFor covering the asynchronous work.
 */
package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import cylanor.chase.employee.activities.EmpDashboardActivity;
import cylanor.chase.employee.activities.SelectUserActivity;
import cylanor.chase.employee.admin.AdminDashboardActivity;
import cylanor.chase.employee.admin.SubscriptionActivity;
import cylanor.chase.employee.admin.vm.SubscriptionVM;
import cylanor.chase.employee.databinding.ActivitySubscriptionBinding;
import cylanor.chase.employee.services.SessionService;
import cylanor.chase.employee.utils.SessionPrefs;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 9, 10 and 94: the silent session refresh and who it forces out, the subscription screen, the update prompt. */
public class SessionTest extends JobTest {
    /**
     * Takes the activity through setup, so it is created, started and resumed before the test
     * touches its views.
     */
    private static Activity open(Class<? extends Activity> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the SessionService that a screen started, as Android runs a started service. */
    private static void runSessionService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        // Pops started-service intents in order, skipping any without a component or for another
        // service. It stops at a SessionService intent or at null when the queue is empty, and the
        // assertion reports the empty case.
        do {
            intent = shadowOf(app).getNextStartedService();
        } while (intent != null && (intent.getComponent() == null
                || !SessionService.class.getName().equals(intent.getComponent().getClassName())));
        assertNotNull("SessionService not started", intent);
        // Creates the service from the found intent and delivers one start command with flags 0
        // and start id 1; this start command is what runs the service's work in the test.
        Robolectric.buildService(SessionService.class, intent).create().startCommand(0, 1);
    }

    /** The next screen started that is of this type (the dashboards start others beside it). */
    private static Intent started(Class<? extends Activity> type) {
        Application app = RuntimeEnvironment.getApplication();
        // A one-slot array lets the lambda keep the intent it pulled, since a lambda can only
        // capture effectively final locals.
        Intent[] seen = new Intent[1];
        // Each check consumes one started activity, so intents of other types are dropped until
        // one of the wanted class appears.
        waitFor(() -> (seen[0] = shadowOf(app).getNextStartedActivity()) != null && seen[0].getComponent() != null
                && type.getName().equals(seen[0].getComponent().getClassName()));
        return seen[0];
    }

    private static SubscriptionVM subscriptionOf(Activity screen) {
        // The binding is found through the pay view, which sits inside the bound layout, and its
        // view model is returned.
        ActivitySubscriptionBinding binding = DataBindingUtil.findBinding(screen.findViewById(R.id.pay));
        return binding.getVm();
    }

    @Test
    public void theHomeRefreshesTheSessionFromTheServer() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        Intent home = Sessions.loginEmployee(employee);
        // The server record is changed after login, so a refreshed name and designation can only
        // come from the server, not from what login stored.
        Seed.post("update_tracker_user", "user_id", employee.id, "name", "Mohan Lal", "designation", "Area manager");

        open(EmpDashboardActivity.class, home);
        runSessionService();
        waitFor(() -> "Area manager".equals(SessionPrefs.Companion.getInstance().getEmployeeDesignation()));
        assertEquals("Mohan Lal", SessionPrefs.Companion.getInstance().getEmployeeName());
        // The refresh also writes a gps_status field into the employee's backend row; the test
        // waits for that field to appear.
        waitFor(() -> backend.rows("employees").get(0).has("gps_status"));
    }

    @Test
    public void anAccountTheServerNoLongerAcceptsIsSignedOut() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        Intent home = Sessions.loginEmployee(employee);
        // Marking the employee Inactive on the server is what the refresh must treat as a session
        // no longer accepted.
        Seed.post("update_tracker_user", "user_id", employee.id, "working_status", "Inactive");

        open(EmpDashboardActivity.class, home);
        runSessionService();
        // A refused session sends the user to the role choice; the toast text and the cleared
        // SessionPrefs session confirm it.
        started(SelectUserActivity.class);
        assertEquals("Session expired, Please login again.", ShadowToast.getTextOfLatestToast());
        assertFalse(SessionPrefs.Companion.getInstance().sessionExists());
    }

    @Test
    public void anUnpaidAdminIsHeldAtTheSubscription() {
        Seed.Account admin = Seed.admin("Ravi", "ravi@example.com", false);
        // An unpaid admin's login already routes to the subscription screen rather than to the
        // dashboard.
        assertEquals(SubscriptionActivity.class.getName(), Sessions.loginAdmin(admin, false).getComponent().getClassName());

        // The next start opens the dashboard for the stored session; its refresh finds the plan unpaid.
        open(AdminDashboardActivity.class, new Intent(RuntimeEnvironment.getApplication(), AdminDashboardActivity.class));
        runSessionService();
        started(SubscriptionActivity.class);
        assertEquals("Subscription expired.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnpaidAdminSeesNoPlanAndPlayBillingDoesNotPay() {
        Seed.Account admin = Seed.admin("Ravi", "ravi@example.com", false);
        Activity screen = open(SubscriptionActivity.class, Sessions.loginAdmin(admin, false));
        SubscriptionVM vm = subscriptionOf(screen);
        // The view model's subscription label reads No Plan for an unpaid admin, and the pay
        // button is shown.
        waitFor(() -> "No Plan".equals(vm.getSubscription().get()));
        View pay = screen.findViewById(R.id.pay);
        assertEquals(View.VISIBLE, pay.getVisibility());

        pay.performClick();
        // The billing failure text is formatted with an empty argument and cut at its first '(',
        // so only the fixed prefix is matched, whatever detail the failure adds. A resource text
        // without '(' would make substring throw.
        String refused = screen.getString(R.string.subscription_billing_failed, "");
        String prefix = refused.substring(0, refused.indexOf('('));
        waitFor(() -> Sessions.find(screen.getWindow().getDecorView(),
                v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith(prefix)) != null);
        // After the refused payment the button stays enabled, no payment row is written and
        // is_prime stays "0".
        assertTrue(pay.isEnabled());
        assertTrue(backend.rows("payments").isEmpty());
        assertEquals("0", backend.rows("admin").get(0).get("is_prime").getAsString());
    }

    @Test
    public void aPaidAdminSeesThePlanWithoutThePayButton() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Activity home = open(AdminDashboardActivity.class, Sessions.loginAdmin(admin, false));
        // Opens the subscription screen from the dashboard as the app does; nextActivity then
        // takes the intent it started.
        SubscriptionActivity.Companion.start(home);
        Activity screen = open(SubscriptionActivity.class, Sessions.nextActivity());
        SubscriptionVM vm = subscriptionOf(screen);
        waitFor(() -> "Paid plan".equals(vm.getSubscription().get()));
        assertEquals(View.GONE, screen.findViewById(R.id.pay).getVisibility());
        // The member id shown is the admin's own id.
        assertEquals(admin.id, vm.getMemberId().get());
    }

    @Test
    public void aNewerVersionOnTheServerOpensTheUpdatePrompt() {
        // Published before the dashboard opens, so the service's check finds this version on the
        // server and the update prompt is expected.
        backend.publishVersion("44");
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        open(AdminDashboardActivity.class, Sessions.loginAdmin(admin, false));
        runSessionService();
        Activity prompt = open(UpdateAvailableActivity.class, started(UpdateAvailableActivity.class));
        assertEquals("Version 1.6 is available", ((TextView) prompt.findViewById(R.id.versionTitle)).getText().toString());

        // Tapping update must start an ACTION_VIEW intent to the market URI for this build's
        // application id.
        prompt.findViewById(R.id.btnUpdate).performClick();
        Intent store = Sessions.nextActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, store.getDataString());
    }
}
