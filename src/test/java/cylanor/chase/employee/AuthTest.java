/*
 * Robolectric tests of the login flow for every role. Each test checks where the login leads. For
 * admins, sub-admins and managers the test reads the target class of the Intent that Sessions
 * returns. For employees the test goes through the real login form and checks toasts, the queue of
 * started activities and SessionPrefs. The forgotten-password and registration tests read the new
 * password from the last mail the inherited backend recorded for the address, then log in with it
 * to show the password works. Every test seeds its own accounts through Seed and uses waitFor for
 * the steps that finish later.
 */
package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import cylanor.chase.employee.activities.EmpDashboardActivity;
import cylanor.chase.employee.admin.AdminDashboardActivity;
import cylanor.chase.employee.admin.AdminRegisterActivity;
import cylanor.chase.employee.admin.SubscriptionActivity;
import cylanor.chase.employee.admin.vm.AdminRegisterVM;
import cylanor.chase.employee.databinding.ActivityAdminRegisterBinding;
import cylanor.chase.employee.manager.ManagerDBActivity;
import cylanor.chase.employee.utils.SessionPrefs;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3 to 6: logins of every role, a forgotten password, an admin's account request; the subscription check in front of them. */
public class AuthTest extends JobTest {
    /** The employee login screen with the form filled in and Login pressed. */
    private static void employeeLogin(String username, String password) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the fields are filled.
        Activity login = Robolectric.buildActivity(cylanor.chase.employee.activities.LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText(username);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        // The click only starts the login. Callers check the outcome with waitFor, because the
        // refusal toast can appear after this method returns.
        login.findViewById(R.id.loginClick).performClick();
    }

    /**
     * Returns the non-space token after the first "Password: " or "password: " in the last mail to
     * the address, or null when there is no mail or no match. String.valueOf turns a missing mail
     * into the text "null", so the pattern misses instead of throwing. For example, "Your
     * password: a1b2 thanks" yields "a1b2".
     */
    private static String mailedPassword(String email) {
        Matcher m = Pattern.compile("[Pp]assword: (\\S+)").matcher(String.valueOf(backend.lastMail(email)));
        return m.find() ? m.group(1) : null;
    }

    @Test
    public void paidAdminLogsInToTheDashboard() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        // The second argument of loginAdmin is false for a company admin and true for a sub-admin,
        // as the sub-admin test shows. The paid flag on Seed.admin alone separates this test from
        // the next one.
        assertEquals(AdminDashboardActivity.class.getName(), Sessions.loginAdmin(admin, false).getComponent().getClassName());
    }

    @Test
    public void unpaidAdminIsSentToTheSubscription() {
        Seed.Account admin = Seed.admin("Ravi", "ravi@example.com", false);
        assertEquals(SubscriptionActivity.class.getName(), Sessions.loginAdmin(admin, false).getComponent().getClassName());
    }

    @Test
    public void subAdminLogsInToTheDashboard() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        // The sub-admin is created under the admin through the "add_sub_empoyee" action, spelled
        // as it stands.
        Seed.Account sub = Seed.staff("add_sub_empoyee", admin, "Nisha", "nisha@example.com", "secret3");
        // A sub-admin lands on the same dashboard as an admin. The difference shows only in
        // SessionPrefs, which marks the session as sub-admin and stores the sub-admin's own id as
        // the user.
        assertEquals(AdminDashboardActivity.class.getName(), Sessions.loginAdmin(sub, true).getComponent().getClassName());
        assertTrue(SessionPrefs.Companion.getInstance().isSubAdmin());
        assertEquals(sub.id, SessionPrefs.Companion.getInstance().getUserId());
    }

    @Test
    public void employeeLogsInToTheHome() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        assertEquals(EmpDashboardActivity.class.getName(), Sessions.loginEmployee(employee).getComponent().getClassName());
        assertEquals(employee.id, SessionPrefs.Companion.getInstance().getUserId());
        // The session keeps the employee as the user and the owning admin as the real admin id.
        assertEquals(admin.id, SessionPrefs.Companion.getInstance().getRealAdminId());
    }

    @Test
    public void refusedEmployeeLoginsShowTheServersMessage() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        employeeLogin(employee.email, "wrong");
        // The wrong password is refused with the server's own text as a toast. waitFor polls until
        // the latest toast matches.
        waitFor(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()));

        // Marks the employee Inactive on the backend, so the correct password is now refused for a
        // different reason.
        Seed.post("update_tracker_user", "user_id", employee.id, "working_status", "Inactive");
        employeeLogin(employee.email, employee.password);
        waitFor(() -> "Your account is not active. Please contact your admin.".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refusal started an activity, so the login screen stays in front.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void employeeOfAnUnpaidAdminIsKeptOut() {
        Seed.Account admin = Seed.admin("Ravi", "ravi@example.com", false);
        Seed.Account employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        employeeLogin(employee.email, employee.password);
        waitFor(() -> "Subscription expired. Please contact your Admin.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The credentials are valid but the admin is unpaid. Besides the toast, no session may be
        // left behind.
        assertFalse(SessionPrefs.Companion.getInstance().sessionExists());
    }

    @Test
    public void managerLogsInToTheManagerHome() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account manager = Seed.staff("add_manager", admin, "Kiran", "kiran@example.com", "secret2");
        Intent home = Sessions.loginManager(manager);
        assertEquals(ManagerDBActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(SessionPrefs.Companion.getInstance().isManager());
        assertEquals(manager.id, SessionPrefs.Companion.getInstance().getUserId());
        // The manager home is built from the Intent the login returned, so that Intent must carry
        // the manager's name into the title.
        Activity managerHome = Robolectric.buildActivity(ManagerDBActivity.class, home).setup().get();
        assertEquals("Kiran", ((TextView) managerHome.findViewById(R.id.managerTitle)).getText().toString());
    }

    @Test
    public void aForgottenPasswordIsReplacedByAMailedOne() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        // The admin login screen, not the employee one. Sessions.withText finds the link by its
        // visible text.
        Activity login = Robolectric.buildActivity(cylanor.chase.employee.admin.LoginActivity.class).setup().get();
        Sessions.withText(login.getWindow().getDecorView(), login.getString(R.string.db_forgot_password)).performClick();
        Dialog forgot = ShadowDialog.getLatestDialog();
        ((EditText) forgot.findViewById(R.id.forgotPassword)).setText(admin.email);
        forgot.findViewById(R.id.positive).performClick();
        // Waits until a different dialog is the latest, which happens once the reset request has
        // answered. Then it checks that the forgot dialog has closed.
        waitFor(() -> ShadowDialog.getLatestDialog() != forgot);
        assertFalse(forgot.isShowing());
        String password = mailedPassword(admin.email);
        assertFalse(admin.password.equals(password));

        // Same id and email as the seeded admin, but with the mailed password. A successful login
        // shows that the reset took effect.
        Seed.Account renewed = new Seed.Account(admin.id, admin.email, password);
        assertEquals(AdminDashboardActivity.class.getName(), Sessions.loginAdmin(renewed, false).getComponent().getClassName());
    }

    @Test
    public void anAdminRequestsAnAccountAndTheMailedPasswordLogsIn() {
        Activity login = Robolectric.buildActivity(cylanor.chase.employee.admin.LoginActivity.class).setup().get();
        Sessions.withText(login.getWindow().getDecorView(), login.getString(R.string.db_register)).performClick();
        // Sessions.nextActivity gives the Intent that the register click started, so the screen is
        // built as the app opened it.
        Activity register = Robolectric.buildActivity(AdminRegisterActivity.class, Sessions.nextActivity()).setup().get();
        // Any view of the layout leads to its binding; the fab is used here.
        ActivityAdminRegisterBinding binding = DataBindingUtil.findBinding(register.findViewById(R.id.fab));
        AdminRegisterVM vm = binding.getVm();
        // The form is filled through the ViewModel's observable fields, not by typing into views.
        vm.getName().set("Tara Traders");
        vm.getEmail().set("tara@example.com");
        vm.getPhone().set("9000000009");
        vm.getAddress().set("Sector 17, Chandigarh"); // what the address picker fills in
        ((CheckBox) Sessions.find(binding.getRoot(), v -> v instanceof CheckBox)).setChecked(true);
        Sessions.withText(binding.getRoot(), register.getString(R.string.db_register)).performClick();
        // Both conditions are needed: the password is read from the mail, and the dialog's OK
        // button finishes the register screen.
        waitFor(() -> backend.lastMail("tara@example.com") != null && ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertTrue(register.isFinishing());

        // A new account has no plan yet: the subscription check sends its admin to the subscription screen.
        Seed.Account admin = new Seed.Account(backend.rows("admin").get(0).get("id").getAsString(), "tara@example.com",
                mailedPassword("tara@example.com"));
        // This test seeds no admin beforehand, so the first admin row is the one just registered,
        // and its admin_type is "Company".
        assertEquals("Company", backend.rows("admin").get(0).get("admin_type").getAsString());
        assertEquals(SubscriptionActivity.class.getName(), Sessions.loginAdmin(admin, false).getComponent().getClassName());
    }
}
