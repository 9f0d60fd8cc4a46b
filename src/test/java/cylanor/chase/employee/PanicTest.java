/*
 * Robolectric tests of the manager's panic. Each seeds an admin, an employee last seen in Sector
 * 17 and a manager, then logs the manager in at a GPS fix about 110 m away. The first raises the
 * panic from the manager's home and stops it through the alerted employee's screens, with the
 * panic_locations status going from 1 to 0. The second checks that three screen broadcasts 20
 * minutes apart start no PanicService. The third lets quick broadcasts start PanicService, runs it
 * until it stops itself, then delivers the alarm push and stops the service from the employee's
 * panic list.
 */
package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cylanor.chase.employee.manager.ManagerDBActivity;
import cylanor.chase.employee.services.PanicService;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Jobs 63, 87 and 88: a manager's panic alert — raised, received by the employees near him, and stopped. */
public class PanicTest extends RecordsJobTest {
    /**
     * Set by seed() at the start of each test; the tests read their ids and names.
     */
    private Seed.Account admin;
    private Seed.Account employee;
    private Seed.Account manager;

    /** An admin with an employee last seen in Sector 17, and a manager of the admin. */
    private void seed() {
        admin = Seed.admin("Asha", "asha@example.com", true);
        employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        // The employee's stored position lies 0.0005° south and 0.001° west of the manager's fix
        // in loginManager, about 110 m at latitude 30.74.
        Seed.post("save_live_location", "user_id", employee.id, "lat", "30.7410", "lon", "76.7820", "location", "Sector 17");
        manager = Seed.staff("add_manager", admin, "Kiran", "kiran@example.com", "secret3");
    }

    /** The manager logs in, at a place of Sector 17 that his device knows; answers the home the login opens. */
    private ManagerDBActivity loginManager() {
        Application app = RuntimeEnvironment.getApplication();
        ManagerDBActivity home = start(Sessions.loginManager(manager));
        // Granted on the application, so PanicService passes its location check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Enabled, so getProviders(true), which PanicService.lastLocation asks, lists GPS.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.7415);
        here.setLongitude(76.7830);
        // Stamped with the current time, so it is the newest cached fix and lastLocation picks it.
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
        return home;
    }

    @Test
    public void managerSendsAPanicFromHisHomeAndStopsItForAnAlertedEmployee() {
        seed();
        ManagerDBActivity home = loginManager();
        assertEquals("Kiran", ((TextView) home.findViewById(R.id.managerTitle)).getText().toString());
        home.findViewById(R.id.btnPanic).performClick();
        // Confirms in the dialog that the panic button opens.
        dialog().findViewById(R.id.positive).performClick();
        ListView alerted = home.findViewById(R.id.alertedList);
        // Waits for the list to fill rather than reading it at once; exactly one employee is
        // expected.
        waitFor(() -> alerted.getCount() == 1);
        // Each alerted row reads as the employee's name, a middle dot, then the phone number.
        assertEquals("Mohan · 9000000002", alerted.getItemAtPosition(0));
        // A status of "1" in the first panic_locations row marks the panic as raised.
        assertEquals("1", backend.rows("panic_locations").get(0).get("status").getAsString());

        // Job 88: the employee's panic list, then the stop screen.
        alerted.performItemClick(alerted.getAdapter().getView(0, null, alerted), 0, 0);
        Activity panics = next();
        row(panics.findViewById(R.id.recentPanicRV), 0).findViewById(R.id.viewManager).performClick();
        Activity stop = next();
        assertEquals("Kiran", ((TextView) stop.findViewById(R.id.panicManagerName)).getText().toString());
        stop.findViewById(R.id.stopPanicBtn).performClick();
        waitFor(stop::isFinishing);
        // After the stop button, the same row's status reads "0".
        assertEquals("0", backend.rows("panic_locations").get(0).get("status").getAsString());
    }

    /** The manager's home reads the clock that the test's looper moves on. */
    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = "cylanor.chase.employee.manager")
    public void powerButtonPressesFarApartRaiseNoPanic() {
        seed();
        loginManager();
        Application app = RuntimeEnvironment.getApplication();
        // Clears the services that the login started, so only a press-started PanicService would
        // count.
        shadowOf(app).clearStartedServices();
        for (String action : new String[]{Intent.ACTION_SCREEN_OFF, Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF}) {
            app.sendBroadcast(new Intent(action));
            // Moves the looper 20 minutes between broadcasts, which puts the presses far apart.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(20));
        }
        // started fails with an AssertionError when PanicService was not started, and that failure
        // is what this test expects.
        assertThrows(AssertionError.class, () -> started(PanicService.class));
    }

    @Test
    public void powerButtonPanicAlertsTheEmployeeWhoStopsIt() {
        seed();
        loginManager();
        // Three presses of the power button turn the screen off and on.
        Application app = RuntimeEnvironment.getApplication();
        for (String action : new String[]{Intent.ACTION_SCREEN_OFF, Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF}) {
            app.sendBroadcast(new Intent(action));
            // Lets each broadcast be handled before the next, without the 20-minute gaps of the
            // test above.
            waitFor(() -> true);
        }
        Intent raise = started(PanicService.class);
        org.robolectric.android.controller.ServiceController<PanicService> raising =
                Robolectric.buildService(PanicService.class, raise).create().startCommand(0, 1);
        // startForeground at the top of onStartCommand leaves this notification.
        assertNotNull("not in the foreground", shadowOf(raising.get()).getLastForegroundNotification());
        // Waits for the server's row and for stopSelf(1); the raise stops the service itself
        // because no alarm plays.
        waitFor(() -> backend.rows("panic_locations").size() == 1 && shadowOf(raising.get()).isStoppedBySelf());
        raising.destroy(); // the system ends the service that stopped itself, and its notification goes

        // The employee's device gets the push: the alarm sounds and the notification opens the panic list.
        Sessions.loginEmployee(employee);
        // Drops the earlier starts, so started() below sees only the push's start.
        shadowOf(app).clearStartedServices();
        Intent list = PushTest.push("type", "employee_location", "body", "Kiran needs help", "user_id", employee.id, "manager_name", "Kiran");
        // The employee_location action makes onStartCommand play the alarm instead of raising.
        assertEquals("employee_location", started(PanicService.class).getAction());
        Activity panics = start(list);
        RecyclerView rows = panics.findViewById(R.id.recentPanicRV);
        assertEquals("Kiran", ((TextView) row(rows, 0).findViewById(R.id.managerName)).getText().toString());
        row(rows, 0).findViewById(R.id.viewManager).performClick();
        // Opening the manager from the panic list stops PanicService.
        assertEquals(PanicService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(".manager.StopPanicActivity", Sessions.nextActivity().getComponent().getShortClassName());
    }
}
