package cylanor.chase.employee;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import backend.Backend;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
