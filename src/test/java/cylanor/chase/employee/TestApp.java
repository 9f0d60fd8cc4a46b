/*
 * Sets up the test application before the app's own start-up runs. It first makes Retrofit pick
 * its Android platform, then tells Robolectric not to bind the Play services ad-identifier action,
 * and then creates every content provider the manifest lists. Only after all that does it hand
 * over to App.onCreate. The order is required: Retrofit's platform must be fixed before any app
 * code loads Retrofit, and the providers must exist before super.onCreate runs.
 */
package cylanor.chase.employee;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.ContentProvider;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as the Android host starts it: the manifest's content providers (Firebase's and Facebook's
 * initialisers) are created before Application.onCreate, which Robolectric does not do by itself.
 */
public class TestApp extends App {
    @Override
    @SuppressWarnings("unchecked")
    public void onCreate() {
        // Runs first so that Retrofit's Platform class is initialised with the Android answer
        // before anything in App or a provider can load it.
        androidPlatform();
        // A host without Google Play services binds no ad-identifier service; Robolectric would bind every action, and
        // Facebook's install report would then wait for its binder for good, holding one AsyncTask thread per test
        shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        try {
            // GET_PROVIDERS fills info.providers from the manifest. When the manifest declares
            // none, providers is null, which the next check covers.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers != null) {
                for (ProviderInfo provider : info.providers) {
                    // The cast to a ContentProvider class is not checked at run time.
                    // Class.forName fails at once only when the named class cannot be found.
                    Class<? extends ContentProvider> type = (Class<? extends ContentProvider>) Class.forName(provider.name);
                    Robolectric.buildContentProvider(type).create(provider);
                }
            }
        } catch (Exception e) {
            // Any lookup or creation failure stops the application's start, so the test fails at
            // once and does not run without a provider.
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    /**
     * Retrofit chooses its platform by the VM's name once: on Android ("Dalvik") it answers enqueued calls on the main
     * thread, as the app's callbacks expect.
     */
    private static void androidPlatform() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Passing true to Class.forName runs Platform's static initialiser now, while
            // java.vm.name still reads Dalvik.
            Class.forName("retrofit2.Platform", true, TestApp.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            // Runs in finally, so the real VM name comes back even when Retrofit's class cannot be
            // found.
            System.setProperty("java.vm.name", vm);
        }
    }
}
