package cylanor.chase.employee;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.ContentProvider;
import android.content.SharedPreferences;
import cylanor.chase.employee.utils.PreferenceUtils;
import cylanor.chase.employee.utils.SessionPrefs;
import androidx.core.content.FileProvider;
import java.lang.reflect.Field;
import java.util.Map;
import org.robolectric.Robolectric;

/**
 * The app as the Android host starts it: the manifest's content providers (Firebase's and Facebook's
 * initialisers) are created before Application.onCreate, which Robolectric does not do by itself; Retrofit
 * sees the Android host it runs on; and each test finds the app's preferences empty, as after an install.
 */
public class TestApp extends App {
    @Override
    @SuppressWarnings("unchecked")
    public void onCreate() {
        // Retrofit delivers enqueued callbacks on the main thread only where the VM names itself Dalvik, as Android's does
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers != null) {
                for (ProviderInfo provider : info.providers) {
                    Class<? extends ContentProvider> type = (Class<? extends ContentProvider>) Class.forName(provider.name);
                    Robolectric.buildContentProvider(type).create(provider);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        // Each test starts as a fresh install: the app's preference singletons, and the file provider's roots, outlive
        // Robolectric's reset of the storage
        SessionPrefs.Companion.destroyInstance();
        PreferenceUtils prefs = PreferenceUtils.Companion.getInstance();
        try {
            for (String name : new String[]{"sharedPreferences", "sharedPreferencesFCM", "sharedPreferencesSupportChat"}) {
                Field field = PreferenceUtils.class.getDeclaredField(name);
                field.setAccessible(true);
                ((SharedPreferences) field.get(prefs)).edit().clear().commit();
            }
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
