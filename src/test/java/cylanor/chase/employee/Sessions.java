/*
 * Signs users in by filling and submitting the app's real login screens, then returns the intent
 * of the screen the login opened, read from Robolectric's record of started activities. Every
 * login goes through the app's own screens, so later screens find the session as the app itself
 * stored it. Beside the logins there are view searches for views without ids and a way to tap a
 * row of the admin drawer.
 */
package cylanor.chase.employee;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.EditText;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import cylanor.chase.employee.admin.vm.LoginVM;
import cylanor.chase.employee.databinding.ActivityAdminLoginBinding;
import cylanor.chase.employee.fragments.DrawerFragment;
import java.util.function.Predicate;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Logs in through the app's own login screens, as a user does; answers the screen the login opened. */
final class Sessions {
    /**
     * Only static helpers; never instantiated.
     */
    private Sessions() {
    }

    /** The employee login (activities.LoginActivity): username, password, Login. */
    static Intent loginEmployee(Seed.Account employee) {
        // Built without an intent, as the launcher would open it.
        Activity login = Robolectric.buildActivity(cylanor.chase.employee.activities.LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText(employee.email);
        ((EditText) login.findViewById(R.id.password)).setText(employee.password);
        // The click sends the login request; nextActivity then waits for the screen it opens, so
        // the caller gets that screen's intent.
        login.findViewById(R.id.loginClick).performClick();
        return nextActivity();
    }

    /** The admin login (admin.LoginActivity), as admin or sub-admin. */
    static Intent loginAdmin(Seed.Account admin, boolean subAdmin) {
        submitAdminLogin(admin, subAdmin);
        return nextActivity();
    }

    /** The admin login screen, its form filled in and sent; answers the screen (for what it then shows). */
    static Activity submitAdminLogin(Seed.Account admin, boolean subAdmin) {
        Activity login = Robolectric.buildActivity(cylanor.chase.employee.admin.LoginActivity.class).setup().get();
        // The binding is looked up from a view inside the admin login's bound layout, to reach its
        // LoginVM.
        ActivityAdminLoginBinding binding = DataBindingUtil.findBinding(login.findViewById(R.id.innerContainer));
        // The sub-admin choice is clicked before the fields are set, so the toggle runs before the
        // entered values exist and cannot clear them.
        if (subAdmin) login.findViewById(R.id.subAdmin).performClick();
        LoginVM vm = binding.getLogin();
        vm.getUserName().set(admin.email);
        vm.getUserPassword().set(admin.password);
        // Called directly on the view model to send the form, not through a view click.
        vm.onSelectRadioButton();
        return login;
    }

    /** The manager login: the employee login screen as LoginActivity.manager opens it. */
    static Intent loginManager(Seed.Account manager) {
        // What the user choice's manager button does (shown only in the build that has managers).
        Activity select = Robolectric.buildActivity(cylanor.chase.employee.activities.SelectUserActivity.class).setup().get();
        // Companion.manager starts the employee login in its manager form; that intent is taken
        // from the started-activity queue and used to build the login screen.
        cylanor.chase.employee.activities.LoginActivity.Companion.manager(select);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity login = Robolectric.buildActivity(cylanor.chase.employee.activities.LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText(manager.email);
        ((EditText) login.findViewById(R.id.password)).setText(manager.password);
        login.findViewById(R.id.loginClick).performClick();
        return nextActivity();
    }

    /** Waits for the next screen that the app starts. */
    static Intent nextActivity() {
        Intent[] seen = new Intent[1];
        // The assignment inside the condition keeps the intent just taken; the wait ends at the
        // first started activity of any type.
        JobTest.waitFor(() -> (seen[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return seen[0];
    }

    /** The first view under root (root included) that the test accepts, for views that have no id. */
    static View find(View root, Predicate<View> test) {
        // Searches depth first, a parent before its children and children in index order; returns
        // null when nothing matches.
        if (test.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view under root that shows this text. */
    static View withText(View root, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text also matches
        // the plain string.
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** Taps the admin dashboard's drawer row with this id (DrawerFragment's ids: 12 FAQs, 13 Logout, 14 Settings, ...). */
    static void drawerItem(Activity dashboard, int id) {
        ListView list = null;
        // If several DrawerFragments exist the last one found wins; with none, list stays null and
        // the loop below fails with a NullPointerException.
        for (Fragment f : ((FragmentActivity) dashboard).getSupportFragmentManager().getFragments()) {
            if (f instanceof DrawerFragment) list = (ListView) f.requireView();
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItemId(i) == id) {
                // Clicks through performItemClick with a newly made row view, the position and the
                // id, the values a tap on that row reports.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, id);
                return;
            }
        }
        // No row in the adapter has this id.
        throw new AssertionError("no drawer row " + id);
    }
}
