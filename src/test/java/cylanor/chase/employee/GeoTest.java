/*
 * Tests the geofence feature across the admin's and the employee's devices, with location, places,
 * maps and geofencing replaced by Play Services shadows. The first flow has the admin pick a place
 * and radius and checks the stored fence. It then logs in as the employee, opens the assignment
 * push, moves the device out of the fence and runs the transition service by hand, checking the
 * stored exit event and the notification. The other tests open seeded fences from the employee's
 * home and from the admin's view of the employee, and open an employee's last location from an
 * alert push.
 */
package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonObject;
import cylanor.chase.employee.services.GeofenceTransitionsIntentService;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Jobs 58, 59 and 85: a geofence assigned to an employee, its alerts, and where the employee is. */
@Config(shadows = {PlayServices.Fused.class, PlayServices.Places.class, PlayServices.Maps.class, PlayServices.Connection.class,
        PlayServices.FusedApi.class, PlayServices.Fences.class, PlayServices.FenceClient.class})
public class GeoTest extends RecordsJobTest {

    @Test
    public void theAdminPicksAPlaceAndTheEmployeesDeviceReportsLeavingIt() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        // The place is registered so the picker's search finds it. The device starts a few tens of
        // metres away (0.0002° of latitude, 0.0004° of longitude), inside the later 300 m fence.
        PlayServices.Places.name("Sector 17 Plaza", 30.7333, 76.7794);
        Device.at(30.7335, 76.7790);

        // The admin picks the place by its name in the place search and saves a 300 m fence.
        Activity screen = tile(employeeAsAdmin(admin), R.string.tile_geofence);
        // The screen's startup work is finished first, so the test acts on the screen's settled
        // state.
        settle();
        // The field opens the picker from a touch-up event, which performClick would not send, so
        // a raw ACTION_UP is dispatched.
        screen.findViewById(R.id.selectLocation).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        Activity picker = start(pick.intent);
        // The search text goes into the picker's first EditText.
        views(picker.getWindow().getDecorView(), EditText.class).get(0).setText("Sector 17 Plaza");
        Ui.press(picker.getWindow().getDecorView(), "Search");
        // After the result is delivered, the field shows the address the shadow resolves rather
        // than the place name.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(PlayServices.ADDRESS, ((TextView) screen.findViewById(R.id.selectLocation)).getText().toString());
        ((TextView) screen.findViewById(R.id.kms)).setText("300");
        screen.findViewById(R.id.saveEdit).performClick();
        // Saving is asynchronous. The row count confirms it reached the backend before only()
        // checks there is exactly one row.
        waitFor(() -> backend.rows("geofencing").size() == 1);
        JsonObject fence = only("geofencing");
        // One joined string checks owner, radius and position together. The fence takes the picked
        // place's coordinates, not the device's.
        assertEquals(employee.id + " 300 30.7333 76.7794", s(fence, "user_id") + " " + s(fence, "radius") + " " + s(fence, "lat") + " " + s(fence, "lon"));

        // His own phone (none of the admin's fences) registers the fence that the push opens; he walks out of it.
        PlayServices.Fences.reset();
        Sessions.loginEmployee(employee);
        Activity his = start(PushTest.push("type", "assign_geofencing", "body", "Geofence assigned", "user_id", admin.id));
        // The pushed screen must show the fence's radius before the device moves.
        waitFor(() -> "300".contentEquals(((TextView) his.findViewById(R.id.kms)).getText()));
        // Services started so far are cleared, so started() below finds the one that the exit
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        // This point is about 0.0267° of latitude and 0.0206° of longitude from the centre,
        // roughly 3 km away and far outside 300 m.
        PlayServices.moveTo(30.7600, 76.8000);
        Intent exit = started(GeofenceTransitionsIntentService.class);
        // The exit service is built from the captured intent, and its command is run by hand so
        // the transition is handled.
        Robolectric.buildIntentService(GeofenceTransitionsIntentService.class, exit).create().startCommand(0, 1);
        waitFor(() -> backend.rows("geofence_events").size() == 1);
        // The event row must carry the employee's id and status 0 for this exit.
        assertEquals(employee.id + " 0", s(only("geofence_events"), "user_id") + " " + s(only("geofence_events"), "status"));
        NotificationManager nm = (NotificationManager) his.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first notification's text must be the app's exit string.
        assertEquals(his.getString(R.string.geofence_exited), shadowOf(nm).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void theEmployeesHomeOpensHisAssignedGeofence() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        // The fence is seeded with the backend's own call, so it exists before the home loads.
        Seed.post("assign_geofencing", "admin_id", admin.id, "user_id", employee.id, "radius", "250", "lat", "30.7333", "lon", "76.7794");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);

        // The home finds the employee's fence and shows its tile, which opens it (as the assign_geofencing push does).
        Activity home = employeeHome(employee);
        // The tile appears only after the fence loads. Each poll therefore renders the grid
        // adapter's views and searches them for the label.
        android.widget.AdapterView<?> grid = home.findViewById(R.id.gridView);
        waitFor(() -> {
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                if (!views(grid.getAdapter().getView(i, null, grid), TextView.class, home.getString(R.string.tile_geofence)).isEmpty()) return true;
            }
            return false;
        });
        Activity screen = tile(home, R.string.tile_geofence);
        // A stored fence opens with its seeded radius and with saveEdit labelled edit.
        waitFor(() -> "250".contentEquals(((TextView) screen.findViewById(R.id.kms)).getText()));
        assertEquals(screen.getString(R.string.edit), ((TextView) screen.findViewById(R.id.saveEdit)).getText().toString());
    }

    @Test
    public void theAdminOpensAnEmployeesGeofenceFromTheEmployeesDashboard() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        Seed.post("assign_geofencing", "admin_id", admin.id, "user_id", employee.id, "radius", "250", "lat", "30.7333", "lon", "76.7794");
        Activity screen = tile(employeeAsAdmin(admin), R.string.tile_geofence);
        TextView radius = screen.findViewById(R.id.kms);
        waitFor(() -> "250".contentEquals(radius.getText()));
        assertEquals("Mohan's Geofencing", ((TextView) screen.findViewById(R.id.maintitle)).getText().toString());
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.selectLocation).getVisibility());
        // Edit unlocks the fence for a new place and radius.
        screen.findViewById(R.id.saveEdit).performClick();
        assertEquals(screen.getString(R.string.save), ((TextView) screen.findViewById(R.id.saveEdit)).getText().toString());
        assertEquals(true, radius.isEnabled());
    }

    @Test
    public void theAdminSeesWhereTheEmployeeIsAfterAnAlert() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        // Two live locations are seeded. The later one is what the screen must show as the last
        // location, and together they give a distance for today.
        Seed.post("save_live_location", "user_id", employee.id, "lat", "30.7300", "lon", "76.7700", "location", "Sector 17, Chandigarh");
        Seed.post("save_live_location", "user_id", employee.id, "lat", "30.7400", "lon", "76.7800", "location", "Sector 22, Chandigarh");
        Sessions.loginAdmin(admin, false);

        // The geofencing alert push opens the admin's view of the employee named in the push.
        Activity screen = start(PushTest.push("type", "geofencing", "body", "Mohan left his area", "user_id", employee.id, "user_name", "Mohan"));
        assertEquals("Mohan", screen.getTitle().toString());
        TextView last = screen.findViewById(R.id.lastLocationText);
        waitFor(() -> "Sector 22, Chandigarh".contentEquals(last.getText()));
        // Any text other than a dash counts as a computed distance.
        assertEquals(false, "-".contentEquals(((TextView) screen.findViewById(R.id.distanceToday)).getText()));
    }
}
