package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the program's start routes by role. */
public class StartTest extends JobTest {
    private Intent next() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] seen = new Intent[1];
        waitFor(() -> (seen[0] = shadowOf(app).getNextStartedActivity()) != null);
        return seen[0];
    }

    @Test
    public void newUserSeesTheIntroFirst() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent intro = next();
        assertEquals(AppIntroActivity.class.getName(), intro.getComponent().getClassName());
    }
}
