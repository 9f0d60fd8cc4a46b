package cylanor.chase.employee;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import backend.Backend;
import cylanor.chase.employee.utils.PreferenceUtils;
import cylanor.chase.employee.utils.SessionPrefs;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Base of the job tests: the app under Robolectric, talking to the backend's replacement, which is started once
 * per run on a free port of 127.0.0.1 (the app reads its base URL once, from the setting chase.api.baseUrl).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public abstract class JobTest {
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        if (backend == null) {
            backend = Backend.start(0);
            System.setProperty("chase.api.baseUrl", backend.baseUrl());
        }
    }

    @Before
    public void resetBackend() {
        backend.reset();
    }

    /**
     * Retrofit hands its callbacks to the main thread only on Android, which it knows by the VM's name; the
     * Robolectric host runs on a desktop VM, so the name is given while Retrofit first looks at it.
     */
    @Before
    public void retrofitCallsBackOnTheMainThread() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new retrofit2.Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** The app's preference singletons outlive a test's Application: bind them to this test's (empty) files. */
    @Before
    public void resetPreferences() throws ReflectiveOperationException {
        SessionPrefs.Companion.destroyInstance();
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtils prefs = PreferenceUtils.Companion.getInstance();
        String[][] files = {{"sharedPreferences", null}, {"sharedPreferencesFCM", "fcm_prefs"},
                {"sharedPreferencesSupportChat", "support_chat_prefs"}};
        for (String[] f : files) {
            Field field = PreferenceUtils.class.getDeclaredField(f[0]);
            field.setAccessible(true);
            field.set(prefs, f[1] == null ? PreferenceManager.getDefaultSharedPreferences(app)
                    : app.getSharedPreferences(f[1], Context.MODE_PRIVATE));
        }
    }

    /**
     * Runs the main looper, its clock moving on, until the condition holds; network calls run on real threads.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
