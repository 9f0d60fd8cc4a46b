package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import com.google.android.gms.location.Geofence;
import com.google.gson.JsonObject;
import cylanor.chase.employee.services.GeofenceTransitionsIntentService;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Jobs 58 and 59: a geofence assigned to an employee, its alerts, and where the employee is. */
public class GeoTest extends RecordsJobTest {

    @Test
    public void anAssignedGeofenceReachesTheEmployeeAndItsCrossingAlertsTheAdmin() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        Seed.post("assign_geofencing", "admin_id", admin.id, "user_id", employee.id, "radius", "250", "lat", "30.7333", "lon", "76.7794");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);

        // The home finds the employee's fence and shows its tile, which opens it (as the assign_geofencing push does).
        Activity home = employeeHome(employee);
        android.widget.AdapterView<?> grid = home.findViewById(R.id.gridView);
        waitFor(() -> {
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                if (!views(grid.getAdapter().getView(i, null, grid), TextView.class, home.getString(R.string.tile_geofence)).isEmpty()) return true;
            }
            return false;
        });
        Activity screen = tile(home, R.string.tile_geofence);
        waitFor(() -> "250".contentEquals(((TextView) screen.findViewById(R.id.kms)).getText()));
        assertEquals(screen.getString(R.string.edit), ((TextView) screen.findViewById(R.id.saveEdit)).getText().toString());

        // Play services reports the crossing to the service the fence names.
        Intent enter = new Intent(RuntimeEnvironment.getApplication(), GeofenceTransitionsIntentService.class)
                .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER);
        Robolectric.buildIntentService(GeofenceTransitionsIntentService.class, enter).create().startCommand(0, 1);
        waitFor(() -> backend.rows("geofence_events").size() == 1);
        JsonObject event = backend.rows("geofence_events").get(0);
        assertEquals(employee.id, event.get("user_id").getAsString());
        assertEquals("1", event.get("status").getAsString());
        NotificationManager nm = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(nm).getAllNotifications().size() == 1);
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
        Seed.post("save_live_location", "user_id", employee.id, "lat", "30.7300", "lon", "76.7700", "location", "Sector 17, Chandigarh");
        Seed.post("save_live_location", "user_id", employee.id, "lat", "30.7400", "lon", "76.7800", "location", "Sector 22, Chandigarh");
        Sessions.loginAdmin(admin, false);

        Activity screen = start(PushTest.push("type", "geofencing", "body", "Mohan left his area", "user_id", employee.id, "user_name", "Mohan"));
        assertEquals("Mohan", screen.getTitle().toString());
        TextView last = screen.findViewById(R.id.lastLocationText);
        waitFor(() -> "Sector 22, Chandigarh".contentEquals(last.getText()));
        assertEquals(false, "-".contentEquals(((TextView) screen.findViewById(R.id.distanceToday)).getText()));
    }
}
