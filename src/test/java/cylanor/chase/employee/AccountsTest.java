/*
 * Drives the login, account-switcher, logout and password-change screens under Robolectric. Each
 * test checks which screen an action starts, what SessionPrefs and PreferenceUtils then hold, and
 * what the backend's admin table records. Accounts are seeded through Seed. A screen started by
 * another is not created automatically, so each test takes the intent from Sessions.nextActivity
 * and opens that screen itself. The helpers build on each other: twoAccounts stores two sessions,
 * firstAccountSignedOut signs the first of them out, and two tests start from that state. waitFor
 * polls wherever an answer arrives asynchronously.
 */
package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import cylanor.chase.employee.activities.EmpDashboardActivity;
import cylanor.chase.employee.activities.SelectUserActivity;
import cylanor.chase.employee.admin.AdminDashboardActivity;
import cylanor.chase.employee.admin.ChangePasswordActivity;
import cylanor.chase.employee.models.SessionModel;
import cylanor.chase.employee.utils.PreferenceUtils;
import cylanor.chase.employee.utils.SessionPrefs;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 7, 8 and 84: stored accounts (a second login, the switcher, adding an account), logging out, changing the password. */
public class AccountsTest extends JobTest {
    private static Activity open(Class<? extends Activity> type, Intent intent) {
        // setup() runs the activity through create, start and resume, so its views and listeners
        // exist before the test clicks them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The employee login as a user reaches it: the user choice, Employee, past the location notice. */
    private static Activity employeeLoginScreen() {
        SelectUserActivity select = Robolectric.buildActivity(SelectUserActivity.class).setup().get();
        select.findViewById(R.id.employee).performClick();
        // The notice does not appear synchronously with the click, so it is looked up only after
        // polling.
        waitFor(() -> select.getSupportFragmentManager().findFragmentByTag("BackgroundLocationNoticeDialog") != null);
        DialogFragment notice = (DialogFragment) select.getSupportFragmentManager().findFragmentByTag("BackgroundLocationNoticeDialog");
        // Cancel leaves the notice, and the intent it then starts is opened as LoginActivity.
        notice.requireDialog().findViewById(R.id.cancel).performClick();
        return open(cylanor.chase.employee.activities.LoginActivity.class, Sessions.nextActivity());
    }

    private static Intent employeeLogin(Activity login, Seed.Account employee) {
        ((EditText) login.findViewById(R.id.username)).setText(employee.email);
        ((EditText) login.findViewById(R.id.password)).setText(employee.password);
        login.findViewById(R.id.loginClick).performClick();
        // Returns the intent of whatever screen the login starts, so callers can assert where it
        // led.
        return Sessions.nextActivity();
    }

    /** The accounts the open switcher lists, as "username type". */
    private static List<String> listed(Dialog switcher) {
        RecyclerView rv = switcher.findViewById(R.id.switchAccountRV);
        List<String> out = new ArrayList<>();
        // Reads the adapter's list rather than drawn rows, so the dialog needs no layout. A stored
        // employee reads as its email followed by "user".
        for (SessionModel m : ((cylanor.chase.employee.adpaters.SwictAccountAdapter) rv.getAdapter()).getList()) {
            out.add(m.getUsername() + " " + m.getUserType());
        }
        return out;
    }

    @Test
    public void aSecondLoginOfTheSameEmployeeOffersTheSwitcher() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        // The first login must reach the employee dashboard, so that a session is stored before
        // the second attempt.
        assertEquals(EmpDashboardActivity.class.getName(), employeeLogin(employeeLoginScreen(), employee).getComponent().getClassName());

        Activity again = employeeLoginScreen();
        ((EditText) again.findViewById(R.id.username)).setText(employee.email);
        ((EditText) again.findViewById(R.id.password)).setText(employee.password);
        again.findViewById(R.id.loginClick).performClick();
        // The login's answer arrives later, so the test polls for the Switch Account button before
        // asserting the already-logged-in message.
        waitFor(() -> Sessions.withText(again.getWindow().getDecorView(), "Switch Account") != null);
        assertNotNull(Sessions.withText(again.getWindow().getDecorView(), "User already logged-in."));
        Sessions.withText(again.getWindow().getDecorView(), "Switch Account").performClick();
        // Only the one stored employee session is listed.
        assertEquals(List.of("mohan@example.com user"), listed(ShadowDialog.getLatestDialog()));
    }

    /** The admin signs in, then adds the sub-admin's account from the drawer's switcher; the sub-admin's home. */
    private static Activity twoAccounts(Seed.Account admin, Seed.Account sub) {
        Activity home = open(AdminDashboardActivity.class, Sessions.loginAdmin(admin, false));
        // Add account: the app starts again on an empty slot, where the sub-admin logs in.
        home.findViewById(R.id.switchAccount).performClick();
        // The three checks below pin this down: the home is finishing, the next screen is
        // SplashActivity, and sessionExists is false. The first account still stays stored for the
        // switcher.
        ShadowDialog.getLatestDialog().findViewById(R.id.addAccount).performClick();
        assertTrue(home.isFinishing());
        assertEquals(SplashActivity.class.getName(), Sessions.nextActivity().getComponent().getClassName());
        assertFalse(SessionPrefs.Companion.getInstance().sessionExists());
        return open(AdminDashboardActivity.class, Sessions.loginAdmin(sub, true));
    }

    /** Taps a row of the open switcher; the app starts again in that account. */
    private static void switchTo(int row) {
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.switchAccountRV);
        // The dialog's list is never laid out in the test, so it is measured and laid out by hand
        // to create the row views. A 1000 by 1000 pixel area leaves room for the rows.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        // getChildAt counts laid-out rows. These match adapter positions here only because the
        // short list fits without scrolling.
        rv.getChildAt(row).performClick();
        assertEquals(SplashActivity.class.getName(), Sessions.nextActivity().getComponent().getClassName());
    }

    @Test
    public void anAddedAccountIsStoredBesideTheFirstAndTheSwitcherGoesBack() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account sub = Seed.staff("add_sub_empoyee", admin, "Nisha", "nisha@example.com", "secret3");
        Activity subHome = twoAccounts(admin, sub);

        // Both accounts are listed; the admin's row switches back to the admin's session.
        subHome.findViewById(R.id.switchAccount).performClick();
        // Rows keep the order in which the sessions were stored, first account first, each with
        // the user type string saved for it.
        assertEquals(List.of("asha@example.com employee", "nisha@example.com sub_empoyees"), listed(ShadowDialog.getLatestDialog()));
        switchTo(0);
        assertTrue(SessionPrefs.Companion.getInstance().isAdmin());
        // Switching back must restore the admin as the current user, as both checks require.
        assertEquals(admin.id, SessionPrefs.Companion.getInstance().getUserId());
    }

    /** Two stored accounts; the first (the admin) signs out by changing his password. Answers him with the new password. */
    private static Seed.Account firstAccountSignedOut(Seed.Account admin, Seed.Account sub) {
        twoAccounts(admin, sub).findViewById(R.id.switchAccount).performClick();
        switchTo(0);
        // switchTo only checks the restart, so the admin's home is opened here directly with a
        // plain intent.
        Activity home = open(AdminDashboardActivity.class, new Intent(RuntimeEnvironment.getApplication(), AdminDashboardActivity.class));
        // Drawer entry 14 starts ChangePasswordActivity, the screen opened next.
        Sessions.drawerItem(home, 14);
        Activity settings = open(ChangePasswordActivity.class, Sessions.nextActivity());
        ((EditText) settings.findViewById(R.id.oldPassword)).setText(admin.password);
        ((EditText) settings.findViewById(R.id.newPassword)).setText("newpass1");
        ((EditText) settings.findViewById(R.id.confirmPassword)).setText("newpass1");
        Sessions.withText(settings.getWindow().getDecorView(), settings.getString(R.string.la_change_password)).performClick();
        // A successful change signs out to the user-type choice screen.
        assertEquals(SelectUserActivity.class.getName(), Sessions.nextActivity().getComponent().getClassName());
        // Keeps the same id and email with the new password, so later logins of this account
        // succeed.
        return new Seed.Account(admin.id, admin.email, "newpass1");
    }

    @Test
    public void afterTheFirstAccountSignsOutTheSwitcherOpensTheOther() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account sub = Seed.staff("add_sub_empoyee", admin, "Nisha", "nisha@example.com", "secret3");
        // The first account's sign-out removes its stored session, which the single-row list below
        // confirms.
        firstAccountSignedOut(admin, sub);

        // The sub-admin's login finds her stored and offers the switcher, whose only row is hers.
        Activity login = Sessions.submitAdminLogin(sub, true);
        waitFor(() -> Sessions.withText(login.getWindow().getDecorView(), "Switch Account") != null);
        Sessions.withText(login.getWindow().getDecorView(), "Switch Account").performClick();
        assertEquals(List.of("nisha@example.com sub_empoyees"), listed(ShadowDialog.getLatestDialog()));
        switchTo(0);
        // Choosing that row makes the second account current again.
        assertEquals(sub.id, SessionPrefs.Companion.getInstance().getUserId());
    }

    @Test
    public void aLoginAfterTheFirstAccountSignsOutRefillsItsSlotAndKeepsTheOther() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account sub = Seed.staff("add_sub_empoyee", admin, "Nisha", "nisha@example.com", "secret3");
        // Logging the first account in again, with its new password, makes it current once more.
        Activity home = open(AdminDashboardActivity.class, Sessions.loginAdmin(firstAccountSignedOut(admin, sub), false));
        assertEquals(admin.id, SessionPrefs.Companion.getInstance().getUserId());

        home.findViewById(R.id.switchAccount).performClick();
        // The refilled slot is listed first again and the second account is still there, so row 1
        // switches to it.
        assertEquals(List.of("asha@example.com employee", "nisha@example.com sub_empoyees"), listed(ShadowDialog.getLatestDialog()));
        switchTo(1);
        assertEquals(sub.id, SessionPrefs.Companion.getInstance().getUserId());
    }

    @Test
    public void logoutClearsTheSessionAndTellsTheServer() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Activity home = open(AdminDashboardActivity.class, Sessions.loginAdmin(admin, false));
        // Drawer entry 13 asks for confirmation, and the dialog's positive button logs out.
        Sessions.drawerItem(home, 13);
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();

        assertEquals(SelectUserActivity.class.getName(), Sessions.nextActivity().getComponent().getClassName());
        assertFalse(SessionPrefs.Companion.getInstance().sessionExists());
        // The logout empties the stored session list as well as the current session.
        assertTrue(PreferenceUtils.Companion.getInstance().getSessionItems().isEmpty());
        // The server learns of the logout asynchronously, so the test polls until the admin row's
        // login_status reads 0.
        waitFor(() -> "0".equals(backend.rows("admin").get(0).get("login_status").getAsString()));
    }

    @Test
    public void aChangedPasswordReplacesTheOldOneAndSignsOut() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Activity home = open(AdminDashboardActivity.class, Sessions.loginAdmin(admin, false));
        Sessions.drawerItem(home, 14);
        Activity settings = open(ChangePasswordActivity.class, Sessions.nextActivity());

        ((EditText) settings.findViewById(R.id.oldPassword)).setText("not-it");
        ((EditText) settings.findViewById(R.id.newPassword)).setText("newpass1");
        ((EditText) settings.findViewById(R.id.confirmPassword)).setText("newpass1");
        // A wrong current password must keep the session and only raise the toast. The other two
        // fields stay filled for the retry.
        Sessions.withText(settings.getWindow().getDecorView(), settings.getString(R.string.la_change_password)).performClick();
        waitFor(() -> "Current password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(SessionPrefs.Companion.getInstance().sessionExists());

        ((EditText) settings.findViewById(R.id.oldPassword)).setText(admin.password);
        // Only the old password is corrected, and this time the change goes through and signs out.
        Sessions.withText(settings.getWindow().getDecorView(), settings.getString(R.string.la_change_password)).performClick();
        assertEquals(SelectUserActivity.class.getName(), Sessions.nextActivity().getComponent().getClassName());
        // The backend's admin row now holds the new password.
        assertEquals("newpass1", backend.rows("admin").get(0).get("password").getAsString());
        assertFalse(SessionPrefs.Companion.getInstance().sessionExists());
    }
}
