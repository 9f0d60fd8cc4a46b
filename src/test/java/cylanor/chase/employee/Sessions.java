package cylanor.chase.employee;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import androidx.databinding.DataBindingUtil;
import cylanor.chase.employee.admin.vm.LoginVM;
import cylanor.chase.employee.databinding.ActivityAdminLoginBinding;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Logs in through the app's own login screens, as a user does; answers the screen the login opened. */
final class Sessions {
    private Sessions() {
    }

    /** The employee login (activities.LoginActivity): username, password, Login. */
    static Intent loginEmployee(Seed.Account employee) {
        Activity login = Robolectric.buildActivity(cylanor.chase.employee.activities.LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText(employee.email);
        ((EditText) login.findViewById(R.id.password)).setText(employee.password);
        login.findViewById(R.id.loginClick).performClick();
        return nextActivity();
    }

    /** The admin login (admin.LoginActivity), as admin or sub-admin. */
    static Intent loginAdmin(Seed.Account admin, boolean subAdmin) {
        Activity login = Robolectric.buildActivity(cylanor.chase.employee.admin.LoginActivity.class).setup().get();
        ActivityAdminLoginBinding binding = DataBindingUtil.findBinding(login.findViewById(R.id.innerContainer));
        if (subAdmin) login.findViewById(R.id.subAdmin).performClick();
        LoginVM vm = binding.getLogin();
        vm.getUserName().set(admin.email);
        vm.getUserPassword().set(admin.password);
        vm.onSelectRadioButton();
        return nextActivity();
    }

    /** Waits for the next screen that the app starts. */
    static Intent nextActivity() {
        Intent[] seen = new Intent[1];
        JobTest.waitFor(() -> (seen[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return seen[0];
    }
}
