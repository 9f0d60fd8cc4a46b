package cylanor.chase.employee;

import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The phone's Google Play services as the tests stand in for them (Robolectric has none): the fused
 * location provider answers from the Android LocationManager (fixes are fed with
 * {@link #moveTo}), the geocoder names a fix, and a map fragment hands its screen a map that draws
 * nothing. Use with {@code @Config(shadows = {PlayServices.Fused.class, PlayServices.Places.class, PlayServices.Maps.class})}.
 */
public final class PlayServices {
    static final String ADDRESS = "Plot 7, Sector 17, Chandigarh";

    private PlayServices() {
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** A new fix of the GPS, as the device reports it to every listener. */
    static void moveTo(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager()).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A value of each interface type that answers every call with nothing, as a remote map would. */
    @SuppressWarnings("unchecked")
    private static <T> T nothing(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> r = method.getReturnType();
            if (r.isInterface()) return nothing(r);
            if (r == boolean.class) return false;
            if (r == float.class) return 0f;
            if (r == double.class) return 0d;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            if (method.getName().equals("toString")) return type.getSimpleName();
            return null;
        });
    }

    /** The fused location provider, fed by LocationManager's GPS provider. */
    @Implements(FusedLocationProviderClient.class)
    public static class Fused {
        private static final Map<Object, LocationListener> listeners = new HashMap<>();

        @Implementation
        protected Task<Location> getLastLocation() {
            return Tasks.forResult(locationManager().getLastKnownLocation(LocationManager.GPS_PROVIDER));
        }

        @Implementation
        protected Task<Location> getCurrentLocation(int priority, com.google.android.gms.tasks.CancellationToken token) {
            return getLastLocation();
        }

        @Implementation
        protected Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            listen(callback, location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location))),
                    looper == null ? Looper.getMainLooper() : looper);
            return Tasks.forResult(null);
        }

        @Implementation
        protected Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent intent) {
            Context context = RuntimeEnvironment.getApplication();
            listen(intent, location -> {
                try {
                    intent.send(context, 0, new Intent().putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT",
                            LocationResult.create(Collections.singletonList(location))));
                } catch (PendingIntent.CanceledException e) {
                    throw new IllegalStateException(e);
                }
            }, Looper.getMainLooper());
            return Tasks.forResult(null);
        }

        @Implementation
        protected Task<Void> removeLocationUpdates(LocationCallback callback) {
            return forget(callback);
        }

        @Implementation
        protected Task<Void> removeLocationUpdates(PendingIntent intent) {
            return forget(intent);
        }

        private static void listen(Object key, LocationListener listener, Looper looper) {
            forget(key);
            listeners.put(key, listener);
            locationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0f, listener, looper);
        }

        private static Task<Void> forget(Object key) {
            LocationListener old = key == null ? null : listeners.remove(key);
            if (old != null) locationManager().removeUpdates(old);
            return Tasks.forResult(null);
        }

        @Resetter
        public static void reset() {
            listeners.clear();
        }
    }

    /** The geocoder: every fix lies at {@link #ADDRESS}. */
    @Implements(Geocoder.class)
    public static class Places {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, ADDRESS);
            address.setLatitude(lat);
            address.setLongitude(lon);
            return Collections.singletonList(address);
        }
    }

    /** The map fragment: its map is ready at once, and draws nothing. */
    @Implements(SupportMapFragment.class)
    public static class Maps {
        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            CameraUpdateFactory.zza(nothing(ICameraUpdateFactoryDelegate.class));
            GoogleMap map = new GoogleMap(nothing(IGoogleMapDelegate.class));
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
        }
    }
}
