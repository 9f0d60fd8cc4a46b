/*
 * Robolectric tests of the background parts that report an employee's location and device state to
 * the test backend. employeeAtHome signs a fresh employee in at home with location granted and
 * sets the static accounts that later steps read, so each test calls it first. Fixes are fed
 * through the PlayServices shadow: while the device has a network they become employee_locations
 * rows, and while offline they are kept in the LocationRepository store that storedFixes reads.
 * fire runs a receiver by firing the alarm the app scheduled for it, so a receiver can only run
 * once the app has set its alarm.
 */
package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;
import com.google.gson.JsonObject;
import cylanor.chase.employee.location.ForegroundLocationService;
import cylanor.chase.employee.logs.LogWriter;
import cylanor.chase.employee.receivers.PingAlarmReceiver;
import cylanor.chase.employee.receivers.UploadLocationReceiver;
import cylanor.chase.employee.room.entity.LocationEntity;
import cylanor.chase.employee.room.repository.LocationRepository;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

/** Location tracking and the device's reports (jobs 13, 60, 61, 64, 85): what the background parts send. */
@Config(shadows = {PlayServices.Fused.class, PlayServices.Places.class, PlayServices.Maps.class})
public class TrackingTest extends RecordsJobTest {

    // The Robolectric application, whose shadow is used to grant permissions, inspect started and
    // stopped services and send broadcasts.
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    // Set by employeeAtHome and overwritten on each call; read by later steps of the same test.
    private static Seed.Account admin;

    private static Seed.Account employee;

    /** An employee of a paid admin (who keeps live location on), signed in with location allowed: the home. */
    private static Activity employeeAtHome() {
        admin = Seed.admin("Asha", "asha@example.com", true);
        employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        // Both fine and coarse location are granted before home opens, so home can start tracking.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return employeeHome(employee);
    }

    /** Forgets the services started so far. */
    private static void drainStarted() {
        // Each call takes one started service off the shadow's queue; emptying it means a later
        // started check sees only services started after this point.
        while (shadowOf(app()).getNextStartedService() != null) {
            // started before the test's step
        }
    }

    private static ServiceController<ForegroundLocationService> tracking() {
        // Builds the tracking service from the intent that started returns for it and runs its
        // onCreate.
        return Robolectric.buildService(ForegroundLocationService.class, started(ForegroundLocationService.class)).create();
    }

    /** The alarm the app set for this receiver goes off. */
    private static void fire(Class<?> receiver) {
        ShadowAlarmManager alarms = shadowOf(app().getSystemService(AlarmManager.class));
        // Alarms are matched by the class name in their PendingIntent's saved intent; only the
        // first match fires, and a receiver with no alarm fails the test.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (receiver.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                alarms.fireAlarm(alarm);
                return;
            }
        }
        throw new AssertionError("no alarm for " + receiver.getSimpleName());
    }

    private static JsonObject employeeRow() {
        // The first employees row, whose gps_status and mobile_status the tests watch.
        return backend.rows("employees").get(0);
    }

    @Test
    public void homeStartsTrackingAndEachFixReachesTheServer() {
        employeeAtHome();
        tracking();

        // With the network up, one fix must give exactly one row, holding the employee's id, the
        // latitude as the string "30.7415" and the shadow's fixed address.
        PlayServices.moveTo(30.7415, 76.7681);
        waitFor(() -> backend.rows("employee_locations").size() == 1);
        JsonObject point = backend.rows("employee_locations").get(0);
        assertEquals(employee.id, s(point, "employee_id"));
        assertEquals("30.7415", s(point, "lat"));
        assertEquals(PlayServices.ADDRESS, s(point, "location"));
    }

    private static List<?> storedFixes() {
        // Blocks on the io scheduler until the stored fixes have been read.
        return LocationRepository.Companion.getInstance().getLocations().subscribeOn(Schedulers.io()).blockingGet();
    }

    private static ConnectivityManager connectivity() {
        return app().getSystemService(ConnectivityManager.class);
    }

    /** The tracking employee's device goes offline and stores a fix; gives the network to come back to. */
    private static NetworkInfo fixTakenOffline() {
        employeeAtHome();
        tracking();
        // The network is kept so the caller can bring it back; with no active network the service
        // stores the fix instead of sending it.
        NetworkInfo network = connectivity().getActiveNetworkInfo();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        PlayServices.moveTo(30.7415, 76.7681);
        waitFor(() -> storedFixes().size() == 1);
        return network;
    }

    @Test
    public void fixesTakenOfflineAreUploadedByTheAlarm() {
        ConnectivityManager connectivity = connectivity();
        NetworkInfo network = fixTakenOffline();
        // Nothing may reach the server while the device is offline.
        assertTrue(backend.rows("employee_locations").isEmpty());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Once the network is back, the upload alarm must send the stored fix and then empty the
        // store.
        fire(UploadLocationReceiver.class);
        waitFor(() -> backend.rows("employee_locations").size() == 1);
        assertEquals("30.7415", s(backend.rows("employee_locations").get(0), "lat"));
        waitFor(() -> storedFixes().isEmpty());
    }

    @Test
    public void aFixStoredWhileTheUploadIsInFlightIsKept() {
        ConnectivityManager connectivity = connectivity();
        NetworkInfo network = fixTakenOffline();

        // The log file count is taken first; a change in it is the sign that the upload has
        // started.
        String logs = LogWriter.INSTANCE.getFileCount();
        synchronized (backend) { // the server holds the upload until the next fix is stored
            shadowOf(connectivity).setActiveNetworkInfo(network);
            fire(UploadLocationReceiver.class);
            waitFor(() -> !logs.equals(LogWriter.INSTANCE.getFileCount()));
            // While the upload is held, the device goes offline again so that the next fix (30.75)
            // is stored beside the first.
            shadowOf(connectivity).setActiveNetworkInfo(null);
            PlayServices.moveTo(30.7500, 76.7800);
            waitFor(() -> storedFixes().size() == 2);
            shadowOf(connectivity).setActiveNetworkInfo(network);
        }
        // After the lock is released the upload finishes; only the uploaded fix may be deleted,
        // leaving the one stored during the upload.
        waitFor(() -> storedFixes().size() < 2);
        List<?> left = storedFixes();
        assertEquals(1, left.size());
        // Compared as a double within 1e-9.
        assertEquals(30.75, ((LocationEntity) left.get(0)).getLat(), 1e-9);
    }

    @Test
    public void gpsSwitchedOffAndOnReachesTheServer() {
        employeeAtHome();
        drainStarted();
        LocationManager locations = app().getSystemService(LocationManager.class);
        // With both providers off, the broadcast must report gps_status "0" and stop the tracking
        // service.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        app().sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        waitFor(() -> "0".equals(s(employeeRow(), "gps_status")));
        assertEquals(ForegroundLocationService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());

        // Turning only GPS back on is enough to report "1" and start tracking again.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        app().sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        waitFor(() -> "1".equals(s(employeeRow(), "gps_status")));
        started(ForegroundLocationService.class);
    }

    @Test
    public void trackingComesBackWhenTheAppIsSwipedAway() {
        employeeAtHome();
        ServiceController<ForegroundLocationService> service = tracking();
        // A null intent is passed for the removed task; idling the main looper runs any posted
        // work before the restart is checked.
        service.get().onTaskRemoved(null);
        shadowOf(Looper.getMainLooper()).idle();
        started(ForegroundLocationService.class);
    }

    @Test
    public void helpScreenUploadsTheLocationLog() {
        Activity home = employeeAtHome();
        // Writes one log entry so the log screen has a file to show and upload; the callback
        // result is ignored.
        LogWriter.INSTANCE.saveToFile(new JsonObject(), path -> kotlin.Unit.INSTANCE);
        Activity help = tile(home, R.string.tile_help);
        row(help.findViewById(R.id.recyclerView), 0).performClick();
        Activity log = next();
        // The description shows the log size followed by "(1 Files)".
        assertEquals(LogWriter.INSTANCE.getSize() + " (1 Files)", ((TextView) log.findViewById(R.id.desc)).getText().toString());

        log.findViewById(R.id.btnUpload).performClick();
        waitFor(() -> "Log uploaded".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(backend.rows("attachments").isEmpty());
        // The uploaded log is stored as an attachment owned by "location_logs".
        assertEquals("location_logs", s(backend.rows("attachments").get(0), "owner"));
    }

    @Test
    public void adminSeesWhichEmployeesAreOfflineAndPingsThem() {
        employeeAtHome();
        // The first ping must set Mohan's mobile_status to "1"; Sita is seeded next but never
        // signs in, so she never reports.
        fire(PingAlarmReceiver.class);
        waitFor(() -> "1".equals(s(employeeRow(), "mobile_status")));
        Seed.employee(admin, "Sita", "sita@example.com", "9000000004", "secret3");
        // The providers broadcast makes Mohan report gps_status "1" before the admin's offline
        // list is read.
        app().sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        waitFor(() -> "1".equals(s(employeeRow(), "gps_status")));
        Activity dashboard = adminDashboard(admin);

        // This drawer item opens the offline list, which must show Sita but not Mohan.
        Sessions.drawerItem(dashboard, 32);
        Activity offline = next();
        waitFor(() -> shows(offline, "Sita"));
        assertFalse(shows(offline, "Mohan"));

        // A second ping must turn Mohan's mobile_status from the "1" the first ping set back to
        // "0".
        fire(PingAlarmReceiver.class);
        waitFor(() -> "0".equals(s(employeeRow(), "mobile_status")));
    }
}
