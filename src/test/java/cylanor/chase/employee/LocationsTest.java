/*
 * Tests the admin's working-location screen under Robolectric. The fused-location and places APIs
 * are shadowed by the PlayServices classes, so PlayServices.moveTo can move the device. The first
 * test follows a location from the add dialog into its backend row, then through the employee
 * picker's result back into the list, and on to the map intent. The second test edits and then
 * deletes a seeded location. Saves and list refreshes finish after the click that starts them, so
 * each step waits on the backend or the list before the next.
 */
package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import cylanor.chase.employee.admin.LocationsActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Job 62: the admin adds a working location, assigns employees to it and views them on a map. */
@Config(shadows = {PlayServices.Fused.class, PlayServices.Places.class})
public class LocationsTest extends RecordsJobTest {

    @Test
    public void adminAddsALocationAssignsAnEmployeeAndViewsIt() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        // Location permissions are granted before the screen opens, so reading the position needs
        // no prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // Starts the screen from the admin's home activity; next() then returns the
        // LocationsActivity it started.
        LocationsActivity.Companion.start(start(Sessions.loginAdmin(admin, false)));
        LocationsActivity locations = next();

        locations.findViewById(R.id.btnAdd).performClick();
        // The add dialog can appear after the click returns, so the test waits for it before
        // dialog() reads it.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        Dialog add = dialog();
        // The admin tags where he stands; the dialog follows the GPS while it is open.
        add.findViewById(R.id.tagLocation).performClick();
        // This fix fills the address field with the shadow's ADDRESS, which shows that the open
        // dialog took the update.
        PlayServices.moveTo(30.7415, 76.7681);
        assertEquals(PlayServices.ADDRESS, ((EditText) add.findViewById(R.id.locationAddress)).getText().toString());
        ((EditText) add.findViewById(R.id.locationName)).setText("Head office");
        ((CheckBox) add.findViewById(R.id.enableGeofence)).setChecked(true);
        ((EditText) add.findViewById(R.id.radius)).setText("200");
        // Geofencing on with radius 200 is stored as is_radius "1" and radius "200". The fix from
        // moveTo is stored as the string "30.7415".
        add.findViewById(R.id.add).performClick();
        waitFor(() -> backend.rows("locations").size() == 1);
        JsonObject stored = backend.rows("locations").get(0);
        assertEquals(admin.id, stored.get("admin_id").getAsString());
        assertEquals("1", stored.get("is_radius").getAsString());
        assertEquals("200", stored.get("radius").getAsString());
        assertEquals("30.7415", stored.get("lat").getAsString());
        // A later fix, with the dialog gone, changes nothing.
        PlayServices.moveTo(30.7500, 76.7700);

        RecyclerView list = locations.findViewById(R.id.recyclerView);
        // Row 0 is the only location; the test waits until the reloaded list shows its name.
        waitFor(() -> "Head office".contentEquals(((TextView) row(list, 0).findViewById(R.id.locationName)).getText()));
        // The row's add button starts the employee picker for a result. The test starts that
        // intent itself, picks the first employee and presses done. It then hands the picker's
        // result code and intent back to LocationsActivity, as the system would.
        row(list, 0).findViewById(R.id.btnAdd).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(locations).getNextStartedActivityForResult();
        Activity picker = start(pick.intent);
        row(picker.findViewById(R.id.recyclerView), 0).performClick();
        shadowOf(picker).clickMenuItem(R.id.action_done);
        shadowOf(locations).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // With one employee picked, user_ids holds just that employee's id.
        waitFor(() -> backend.rows("locations").get(0).has("user_ids"));
        assertEquals(employee.id, backend.rows("locations").get(0).get("user_ids").getAsString());

        // The row's counter reads 1 once the assignment shows in the list. View then starts the
        // map screen with the assigned ids in the employees extra.
        waitFor(() -> "1".contentEquals(((TextView) row(list, 0).findViewById(R.id.counter)).getText()));
        row(list, 0).findViewById(R.id.btnView).performClick();
        Intent map = Sessions.nextActivity();
        assertEquals(".admin.ViewWorkingActivity", map.getComponent().getShortClassName());
        assertEquals(employee.id, map.getStringExtra("employees"));
    }

    @Test
    public void adminRenamesAndDeletesALocation() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        // Seeded with geofencing off and an empty radius, so the test can check that a name-only
        // edit leaves the other fields as they were.
        Seed.post("add_locations", "location_id", "", "admin_id", admin.id, "location_name", "Head office", "location", "Sector 17",
                "lat", "30.7410", "lon", "76.7820", "is_radius", "0", "radius", "");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationsActivity.Companion.start(adminDashboard(admin));
        LocationsActivity locations = next();
        RecyclerView list = locations.findViewById(R.id.recyclerView);
        row(list, 0).findViewById(R.id.options).performClick();
        menuItem("Edit");
        Dialog edit = dialog();
        // The edit dialog is prefilled from the row, so its name field starts as "Head office".
        assertEquals("Head office", ((EditText) edit.findViewById(R.id.locationName)).getText().toString());
        ((EditText) edit.findViewById(R.id.locationName)).setText("Main office");
        edit.findViewById(R.id.add).performClick();
        waitFor(() -> "Main office".contentEquals(((TextView) row(list, 0).findViewById(R.id.locationName)).getText()));
        // Still one row with the address unchanged: the edit updated the location in place.
        assertEquals(1, backend.rows("locations").size());
        assertEquals("Sector 17", backend.rows("locations").get(0).get("location").getAsString());

        row(list, 0).findViewById(R.id.options).performClick();
        menuItem("Delete");
        // Delete asks for confirmation first; afterwards the locations table is empty.
        dialog().findViewById(R.id.delete).performClick();
        waitFor(() -> backend.rows("locations").isEmpty());
    }
}
