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
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

/**
 * The phone's Google Play services as the tests stand in for them (Robolectric has none): the fused
 * location provider answers from the Android LocationManager (fixes are fed with
 * {@link #moveTo}), the geocoder names a fix and locates the places a test names, and a map fragment hands its screen a map
 * that draws nothing (its markers keep their place). A GoogleApiClient connects; through it the fused location API answers
 * as the provider does, and the geofencing API keeps the device's fences and sends their PendingIntent when a fix enters or
 * leaves one. Use with {@code @Config(shadows = {PlayServices.Fused.class, PlayServices.Places.class, PlayServices.Maps.class})},
 * and for the GoogleApiClient's APIs also {@code PlayServices.Connection.class, PlayServices.FusedApi.class,
 * PlayServices.Fences.class, PlayServices.FenceClient.class}.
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

    /**
     * A value of each interface type that answers every call with nothing, as a remote map would, but for the place (LatLng)
     * of the options it was made from (a marker's position, a circle's centre).
     */
    @SuppressWarnings("unchecked")
    private static <T> T nothing(Class<T> type, Object[] made) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> r = method.getReturnType();
            if (r.isInterface()) return nothing(r, args);
            if (r == LatLng.class) return from(made, r);
            if (r == boolean.class) return false;
            if (r == float.class) return 0f;
            if (r == double.class) return 0d;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            if (method.getName().equals("toString")) return type.getSimpleName();
            return null;
        });
    }

    /** What the first of the arguments that has a getter of this type answers, or null. */
    private static Object from(Object[] made, Class<?> type) throws ReflectiveOperationException {
        for (Object o : made == null ? new Object[0] : made) {
            if (o == null) continue;
            for (Method m : o.getClass().getMethods()) {
                if (m.getParameterCount() == 0 && m.getReturnType() == type) return m.invoke(o);
            }
        }
        return null;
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

    /** The geocoder: every fix lies at {@link #ADDRESS}; a name is located when the test has named the place. */
    @Implements(Geocoder.class)
    public static class Places {
        private static final Map<String, LatLng> named = new HashMap<>();

        /** A place the geocoder finds by its name. */
        static void name(String name, double lat, double lon) {
            named.put(name, new LatLng(lat, lon));
        }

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

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            LatLng at = named.get(name);
            if (at == null) return Collections.emptyList();
            Address address = new Address(Locale.getDefault());
            address.setFeatureName(name);
            address.setLatitude(at.latitude);
            address.setLongitude(at.longitude);
            return Collections.singletonList(address);
        }

        @Resetter
        public static void reset() {
            named.clear();
        }
    }

    /** The map fragment: its map is ready at once, and draws nothing. */
    @Implements(SupportMapFragment.class)
    public static class Maps {
        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            CameraUpdateFactory.zza(nothing(ICameraUpdateFactoryDelegate.class, null));
            BitmapDescriptorFactory.zza(nothing(com.google.android.gms.internal.maps.zzi.class, null));
            GoogleMap map = new GoogleMap(nothing(IGoogleMapDelegate.class, null));
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
        }
    }

    /** A client that is connected as an API is called through it, as Play services require. */
    private static void connected(GoogleApiClient client) {
        if (!client.isConnected()) throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    /** The GoogleApiClient builder: its client connects, and tells the connection callbacks given here. */
    @Implements(GoogleApiClient.Builder.class)
    public static class Connection {
        @RealObject
        private GoogleApiClient.Builder real;
        private final List<GoogleApiClient.ConnectionCallbacks> callbacks = new ArrayList<>();

        @Implementation
        protected GoogleApiClient.Builder addConnectionCallbacks(GoogleApiClient.ConnectionCallbacks callback) {
            callbacks.add(callback);
            return real;
        }

        /** The connection does not fail, so the listener is never told. */
        @Implementation
        protected GoogleApiClient.Builder addOnConnectionFailedListener(GoogleApiClient.OnConnectionFailedListener listener) {
            return real;
        }

        @Implementation
        protected GoogleApiClient build() {
            return new Client(callbacks);
        }
    }

    /**
     * A client of Play services: connect() connects it on the main looper, ahead of the answers queued there (the phone's
     * Play services answer before a server does), and then calls onConnected.
     */
    private static final class Client extends GoogleApiClient {
        private final List<ConnectionCallbacks> callbacks;
        private boolean connecting;
        private boolean connected;

        Client(List<ConnectionCallbacks> callbacks) {
            this.callbacks = callbacks;
        }

        @Override
        public void connect() {
            connecting = true;
            new Handler(Looper.getMainLooper()).postAtFrontOfQueue(() -> {
                if (!connecting) return;
                connecting = false;
                connected = true;
                for (ConnectionCallbacks callback : callbacks) callback.onConnected(null);
            });
        }

        @Override
        public void disconnect() {
            connecting = false;
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public boolean isConnecting() {
            return connecting;
        }

        // The rest of GoogleApiClient, which the app does not call.
        @Override public ConnectionResult blockingConnect() { throw new UnsupportedOperationException(); }
        @Override public ConnectionResult blockingConnect(long time, TimeUnit unit) { throw new UnsupportedOperationException(); }
        @Override public ConnectionResult getConnectionResult(Api<?> api) { throw new UnsupportedOperationException(); }
        @Override public PendingResult<Status> clearDefaultAccountAndReconnect() { throw new UnsupportedOperationException(); }
        @Override public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { throw new UnsupportedOperationException(); }
        @Override public void reconnect() { throw new UnsupportedOperationException(); }
        @Override public void registerConnectionCallbacks(ConnectionCallbacks callback) { throw new UnsupportedOperationException(); }
        @Override public void registerConnectionFailedListener(OnConnectionFailedListener listener) { throw new UnsupportedOperationException(); }
        @Override public void stopAutoManage(FragmentActivity activity) { throw new UnsupportedOperationException(); }
        @Override public void unregisterConnectionCallbacks(ConnectionCallbacks callback) { throw new UnsupportedOperationException(); }
        @Override public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) { throw new UnsupportedOperationException(); }
        @Override public boolean hasConnectedApi(Api<?> api) { throw new UnsupportedOperationException(); }
        @Override public boolean isConnectionCallbacksRegistered(ConnectionCallbacks callback) { throw new UnsupportedOperationException(); }
        @Override public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener listener) { throw new UnsupportedOperationException(); }
    }

    /** LocationServices.FusedLocationApi (through a GoogleApiClient), answering as the fused provider does. */
    @Implements(className = "com.google.android.gms.internal.location.zzz")
    public static class FusedApi {
        @Implementation
        protected Location getLastLocation(GoogleApiClient client) {
            connected(client);
            return locationManager().getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }

        @Implementation
        protected PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                com.google.android.gms.location.LocationListener listener) {
            connected(client);
            Fused.listen(listener, listener::onLocationChanged, Looper.getMainLooper());
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }
    }

    /**
     * LocationServices.GeofencingApi (through a GoogleApiClient): the device keeps the fences added (a fence of the same
     * request id takes the place of the earlier one), and sends a fence's PendingIntent, with the extras that
     * GeofencingEvent.fromIntent reads, when a fix first places the device as the request's initial trigger asks, and
     * then when a fix enters or leaves it.
     */
    @Implements(className = "com.google.android.gms.internal.location.zzaf")
    public static class Fences {
        private static final Map<String, Fence> fences = new LinkedHashMap<>();

        @Implementation
        protected PendingResult<Status> addGeofences(GoogleApiClient client, GeofencingRequest request, PendingIntent intent) {
            connected(client);
            for (Geofence geofence : request.getGeofences()) {
                fences.put(geofence.getRequestId(), new Fence(geofence, intent, request.getInitialTrigger()));
            }
            Fused.listen(Fences.class, Fences::check, Looper.getMainLooper());
            Location here = locationManager().getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (here != null) check(here);
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        private static void check(Location at) {
            for (Fence fence : new ArrayList<>(fences.values())) {
                float[] distance = new float[1];
                Location.distanceBetween(fence.lat, fence.lon, at.getLatitude(), at.getLongitude(), distance);
                boolean inside = distance[0] <= fence.radius;
                int transition = inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
                // the initial trigger's flags are the transitions' own
                boolean crossed = fence.inside == null ? (fence.initialTrigger & transition) != 0
                        : fence.inside != inside && (fence.transitions & transition) != 0;
                fence.inside = inside;
                if (crossed) fence.send(transition, at);
            }
        }

        @Resetter
        public static void reset() {
            fences.clear();
        }
    }

    /** GeofencingClient: removing the fences of a PendingIntent. */
    @Implements(GeofencingClient.class)
    public static class FenceClient {
        @Implementation
        protected Task<Void> removeGeofences(PendingIntent intent) {
            Fences.fences.values().removeIf(fence -> fence.intent.equals(intent));
            return Tasks.forResult(null);
        }
    }

    /** A fence on the device: its circle and transitions (read from Play services' own Geofence), and whether the device is in it. */
    private static final class Fence {
        final Geofence geofence;
        final PendingIntent intent;
        final int initialTrigger;
        final double lat;
        final double lon;
        final float radius;
        final int transitions;
        Boolean inside;

        Fence(Geofence geofence, PendingIntent intent, int initialTrigger) {
            this.geofence = geofence;
            this.intent = intent;
            this.initialTrigger = initialTrigger;
            // com.google.android.gms.internal.location.zzbe of play-services-location 18.0.0
            lat = (double) field(geofence, "zzd");
            lon = (double) field(geofence, "zze");
            radius = (float) field(geofence, "zzf");
            transitions = (int) field(geofence, "zzg");
        }

        private static Object field(Object owner, String name) {
            try {
                Field field = owner.getClass().getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        void send(int transition, Location at) {
            Parcel parcel = Parcel.obtain();
            ((Parcelable) geofence).writeToParcel(parcel, 0);
            ArrayList<byte[]> list = new ArrayList<>(Collections.singletonList(parcel.marshall()));
            parcel.recycle();
            try {
                intent.send(RuntimeEnvironment.getApplication(), 0, new Intent()
                        .putExtra("com.google.android.location.intent.extra.transition", transition)
                        .putExtra("com.google.android.location.intent.extra.geofence_list", list)
                        .putExtra("com.google.android.location.intent.extra.triggering_location", at));
            } catch (PendingIntent.CanceledException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
