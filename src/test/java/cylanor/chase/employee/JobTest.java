/*
 * Base class for the job tests. It runs the app under Robolectric against a local backend and,
 * before each test, puts the app's process-wide state back to what a new process would have. JUnit
 * runs startBackend once per class, but the static field keeps one server for the whole run, and
 * each test empties that server with reset. settle and waitFor drive the main looper while real
 * threads answer network calls, and every test ends with settle so that no call from one test
 * lands in the next.
 */
package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.recyclerview.widget.AsyncDifferConfig;
import backend.Backend;
import com.google.gson.JsonObject;
import cylanor.chase.employee.api.APIService;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;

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
        // @BeforeClass runs once per subclass, so the null check keeps a single server and base
        // URL for the whole run.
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
     * The app's process-wide objects as a new process has them: Robolectric gives each test a new application but
     * keeps the statics, whose preferences and databases would belong to an earlier test.
     */
    @Before
    public void freshProcess() throws ReflectiveOperationException {
        // SessionPrefs is dropped outright. PreferenceUtils keeps its instance, but that
        // instance's fields are overwritten with those of a newly built one.
        cylanor.chase.employee.utils.SessionPrefs.Companion.destroyInstance();
        Object prefs = cylanor.chase.employee.utils.PreferenceUtils.Companion.getInstance();
        Constructor<?> create = prefs.getClass().getDeclaredConstructor();
        create.setAccessible(true);
        Object fresh = create.newInstance();
        for (Field field : prefs.getClass().getDeclaredFields()) {
            // Static fields are shared and skipped, so only per-instance state is copied over.
            if (Modifier.isStatic(field.getModifiers())) continue;
            field.setAccessible(true);
            field.set(prefs, field.get(fresh));
        }
        // Each entry is a class path under the app package followed by a static field name, split
        // at the last dot. Setting the field to null makes the next access build it again.
        for (String singleton : new String[]{"MALocal.AppDataBase.INSTANCE", "room.database.ChaseAppDatabase.instance",
                "room.repository.LocationRepository.instance", "room.repository.EmployeeRepository.instance"}) {
            int dot = singleton.lastIndexOf('.');
            // For example, room.repository.LocationRepository.instance splits into the class
            // cylanor.chase.employee.room.repository.LocationRepository and the field instance.
            Field field = Class.forName("cylanor.chase.employee." + singleton.substring(0, dot)).getDeclaredField(singleton.substring(dot + 1));
            field.setAccessible(true);
            field.set(null, null);
        }
        // The chat screen marks itself open while it is resumed
        Field chatOpen = cylanor.chase.employee.mychat.activity.ChatWithActivity.ChatOpen.class.getDeclaredField("open");
        chatOpen.setAccessible(true);
        // No screen is resumed when a test starts, so the flag begins false.
        chatOpen.set(null, false);
        // LocalBroadcastManager keeps the receivers of an earlier test's screens, which would answer this test's broadcasts
        Field broadcasts = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        // With mInstance null, the next getInstance builds a manager that has no receivers.
        broadcasts.set(null, null);
        // FileProvider keeps the folders it resolved, which were an earlier test's
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** The one row of a table that reached the backend. */
    protected static JsonObject only(String table) {
        List<JsonObject> rows = backend.rows(table);
        // Fails the test when the table holds no rows or several.
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    /** A field of a row that reached the backend, "" when absent. */
    protected static String s(JsonObject row, String key) {
        // A JSON null is treated like a missing key, so both give "".
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }

    /** A test ends once the app's work in flight is done, so that none reaches the next test's (reset) server or screens. */
    @After
    public void settleCalls() {
        settle();
    }

    /**
     * Runs the main looper until the app's work in flight is done: its calls answered, its background tasks (AsyncTask,
     * the paged lists' loads and diffs) run, and what they handed to the main thread handled.
     */
    protected static void settle() {
        // The API interface is a Retrofit proxy. The handler's synthetic this$0 field is the
        // Retrofit instance, whose OkHttp client has the dispatcher that counts calls in flight.
        Object handler = Proxy.getInvocationHandler(APIService.INSTANCE.getEmployeeApi());
        Dispatcher calls = ((OkHttpClient) ((Retrofit) field(handler, handler.getClass(), "this$0")).callFactory()).dispatcher();
        Object io = field(field(ArchTaskExecutor.getInstance(), ArchTaskExecutor.class, "mDefaultTaskExecutor"),
                DefaultTaskExecutor.class, "mDiskIO");
        boolean[] before = {false};
        waitFor(() -> {
            // The differ's static executor is null until a differ first creates it, and idle
            // treats null as idle.
            boolean idle = calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0 && idle(AsyncTask.THREAD_POOL_EXECUTOR)
                    && idle(io) && idle(field(null, AsyncDifferConfig.Builder.class, "sDiffExecutor"));
            // Idle must be seen on two polls in a row, because finished work can post something
            // that starts a new call. For example: idle, then busy, then idle, then idle ends the
            // wait on the fourth poll.
            boolean twice = idle && before[0];
            before[0] = idle;
            return twice;
        });
        // A last pass runs whatever the finished work posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean idle(Object pool) {
        // A pool is idle when no thread is running a task and none is waiting in its queue.
        return pool == null || ((ThreadPoolExecutor) pool).getActiveCount() == 0 && ((ThreadPoolExecutor) pool).getQueue().isEmpty();
    }

    private static Object field(Object owner, Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test at once instead of yielding null.
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper, its clock moving on, until the condition holds; network calls run on real threads.
     */
    protected static void waitFor(BooleanSupplier condition) {
        // The ten-second deadline uses wall time, because the network threads run in real time.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Each round moves the looper's clock 100 ms forward, so delayed main-thread messages
            // come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // A short real sleep gives the network threads time to answer between rounds.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
