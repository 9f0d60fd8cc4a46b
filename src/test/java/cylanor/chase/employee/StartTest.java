/*
 * Checks where the app's start leads. The splash routes by the stored session and by whether the
 * intro was seen, and the role-choice screen opens the login for each role. splash builds
 * SplashActivity and reads the class of the first activity it starts. splashAfter first marks the
 * user as past the intro, so the route then depends only on the session that the preceding login
 * stored.
 */
package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import cylanor.chase.employee.activities.EmpDashboardActivity;
import cylanor.chase.employee.activities.SelectUserActivity;
import cylanor.chase.employee.admin.AdminDashboardActivity;
import cylanor.chase.employee.manager.ManagerDBActivity;
import cylanor.chase.employee.utils.PreferenceUtils;
import cylanor.chase.employee.utils.SessionPrefs;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1 and 2: the program's start routes by role; without a session the user picks a role and its login. */
public class StartTest extends JobTest {
    /**
     * Short name for Sessions.nextActivity, used after each tap.
     */
    private static Intent next() {
        return Sessions.nextActivity();
    }

    /** Where the launcher's splash leads. */
    private String splash() {
        // Setup alone makes the splash start its next screen; the activity itself is not kept.
        Robolectric.buildActivity(SplashActivity.class).setup();
        return next().getComponent().getClassName();
    }

    /** Where the splash leads a user who signed in before (the intro is behind them). */
    private String splashAfter(Intent login) {
        // The login argument matters only for its side effect: the caller evaluates it first, so
        // the login and its stored session exist before the splash runs.
        PreferenceUtils.Companion.getInstance().setNewUser();
        return splash();
    }

    @Test
    public void aNewUserSeesTheIntroOnceThenTheUserChoice() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent intro = next();
        assertEquals(AppIntroActivity.class.getName(), intro.getComponent().getClassName());
        AppIntroActivity slides = Robolectric.buildActivity(AppIntroActivity.class, intro).setup().get();
        // The Skip button is found by its text, since the lookup is made without an id.
        Sessions.withText(slides.getWindow().getDecorView(), "Skip").performClick();
        assertEquals(SelectUserActivity.class.getName(), next().getComponent().getClassName());
        // A second splash, after the intro was skipped, goes straight to the role choice.
        assertEquals(SelectUserActivity.class.getName(), splash());
    }

    @Test
    public void signedInAdminStartsOnTheDashboard() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        assertEquals(AdminDashboardActivity.class.getName(), splashAfter(Sessions.loginAdmin(admin, false)));
    }

    @Test
    public void signedInEmployeeStartsOnTheHome() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        assertEquals(EmpDashboardActivity.class.getName(), splashAfter(Sessions.loginEmployee(employee)));
    }

    @Test
    public void signedInManagerStartsOnTheManagerHome() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account manager = Seed.staff("add_manager", admin, "Kiran", "kiran@example.com", "secret2");
        assertEquals(ManagerDBActivity.class.getName(), splashAfter(Sessions.loginManager(manager)));
    }

    @Test
    public void eachChoiceOpensItsLogin() {
        SelectUserActivity select = Robolectric.buildActivity(SelectUserActivity.class).setup().get();
        // The manager choice is hidden in this build.
        assertEquals(View.GONE, select.findViewById(R.id.manager).getVisibility());

        select.findViewById(R.id.admin).performClick();
        assertEquals(cylanor.chase.employee.admin.LoginActivity.class.getName(), next().getComponent().getClassName());
        // After the admin choice the stored user type reads "employee"; the employee choice below
        // changes it to "user".
        assertEquals("employee", SessionPrefs.Companion.getInstance().getUserType());

        // The employee is told why the app tracks location in the background, then allows it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        select.findViewById(R.id.employee).performClick();
        // Waits until the dialog is attached under its tag before reading it, because showing a
        // DialogFragment commits asynchronously.
        waitFor(() -> select.getSupportFragmentManager().findFragmentByTag("BackgroundLocationNoticeDialog") != null);
        DialogFragment notice = (DialogFragment) select.getSupportFragmentManager().findFragmentByTag("BackgroundLocationNoticeDialog");
        notice.requireDialog().findViewById(R.id.save).performClick();
        assertEquals(cylanor.chase.employee.activities.LoginActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("user", SessionPrefs.Companion.getInstance().getUserType());
    }
}
