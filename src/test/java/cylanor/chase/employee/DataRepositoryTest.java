/*
 * Tests DataRepository, the source behind the dashboards' employee list, which serves the answer
 * cached on disk first and then the network's, saving the network answer as the new cache. All
 * three calls within the one test share the cache file, so each call sees what the previous one
 * stored. When the network fails, only the cached list arrives and no error reaches the assertion.
 */
package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import com.google.gson.reflect.TypeToken;
import cylanor.chase.employee.datasource.DataRepository;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The dashboards' employee list: cached answer first, then the fresh one, which replaces the cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataRepositoryTest {

    private List<List<String>> collect(Observable<List<String>> api) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The same file name in every call is what lets a later call read the cache the earlier
        // one wrote.
        DataRepository<List<String>> repository = new DataRepository<>(app,
                new TypeToken<List<String>>() {}.getType(), api, "employee_list.json");
        List<List<String>> seen = new ArrayList<>();
        // Errors are swallowed so the failing call still returns what arrived before the error.
        repository.getData().subscribe(seen::add, e -> { });
        // Fifty rounds of idling the main looper and sleeping 20 ms, about one second, give the
        // background reads and writes time to deliver.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            TimeUnit.MILLISECONDS.sleep(20);
        }
        return seen;
    }

    @Test
    public void cachedListComesFirstThenFreshOne() throws Exception {
        // No cache exists yet, so only the fresh list arrives.
        assertEquals(Arrays.asList(Arrays.asList("Asha")), collect(Observable.just(Arrays.asList("Asha"))));
        // The cache from the first call arrives first, then the fresh list that replaces it.
        assertEquals(Arrays.asList(Arrays.asList("Asha"), Arrays.asList("Asha", "Ravi")),
                collect(Observable.just(Arrays.asList("Asha", "Ravi"))));
        // The network fails, so the list cached by the second call is all that arrives.
        assertEquals(Arrays.asList(Arrays.asList("Asha", "Ravi")),
                collect(Observable.<List<String>>error(new java.io.IOException("offline"))));
    }
}
