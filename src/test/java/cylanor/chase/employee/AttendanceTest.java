/*
 * Covers attendance from the employee, sub-admin and admin sides: checking in and out with a photo
 * and location, and the admin's time window refusing an early check-in. It also covers check-ins
 * made offline, which are kept on the phone and sent when the connection returns, plus the history
 * and day screens with their map links, and the export. Location, places and maps come from the
 * PlayServices shadows registered in @Config, and Device fixes the phone's position and camera.
 * Each test seeds an admin and an employee through accounts, with optional settings. It then
 * drives a screen and waits until the backend's attendance table, or the screen, shows the
 * expected location.
 */
package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import cylanor.chase.employee.MALocal.LocalAttendance;
import cylanor.chase.employee.MALocal.MARep;
import cylanor.chase.employee.activities.GetAttendanceActivity;
import cylanor.chase.employee.admin.DynamicAdminDashboardAdp;
import cylanor.chase.employee.databinding.ActivityMarkAttendanceBinding;
import cylanor.chase.employee.models.DynacmicDataModel;
import cylanor.chase.employee.utils.M;
import cylanor.chase.employee.vmClasses.MarkAttendanceVM;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Attendance (jobs 12 to 20): marking it, offline and for sub-admins, its views, its time window and its exports. */
@Config(shadows = {PlayServices.Fused.class, PlayServices.Places.class, PlayServices.Maps.class})
public class AttendanceTest extends RecordsJobTest {
    // The phone is placed at these coordinates. Stored latitudes are compared with String.valueOf
    // of them, so the text must match the double's own string form.
    static final double LAT = 30.7415;
    static final double LON = 76.7681;
    // Screens are waited on until this address appears, which shows the location lookup has
    // finished.
    private static final String ADDRESS = PlayServices.ADDRESS;

    private Seed.Account admin;
    private Seed.Account employee;

    // The Robolectric application, used for system services, broadcasts, the started-activity
    // shadow and the files directory.
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A paid admin with one employee; settings are (table "admin" or "employees", key, value) as the admin set them. */
    private void accounts(String... settings) {
        admin = Seed.admin("Asha", "asha@example.com", true);
        employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        // Settings come in threes. For example, "admin", "restrict_attendance_time", "23:59:59"
        // posts one update to the admin table under the admin's id, with that key set to that
        // value. A trailing incomplete group would throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < settings.length; i += 3) {
            Seed.post("update", "table", settings[i], "id", settings[i].equals("admin") ? admin.id : employee.id, settings[i + 1], settings[i + 2]);
        }
    }

    /** The employee's home, signed in on a phone at the office. */
    private Activity employeeAtHome(String... settings) {
        accounts(settings);
        // The position is set before the home opens, so the attendance screen finds it.
        Device.at(LAT, LON);
        return employeeHome(employee);
    }

    /** The home's Attendance tile, once the screen has found where the phone is. */
    private static ActivityMarkAttendanceBinding markAttendance(Activity home) {
        Activity screen = tile(home, R.string.tile_attendance);
        // The binding can be recovered from any view in its layout, and the checkbox serves as
        // that anchor.
        ActivityMarkAttendanceBinding binding = DataBindingUtil.findBinding(screen.findViewById(R.id.checkbox));
        MarkAttendanceVM vm = binding.getMapvm();
        // The screen is returned only once the view model's address is resolved, so check-in never
        // runs before a location is known.
        waitFor(() -> ADDRESS.equals(vm.getFullAddress().get()));
        return binding;
    }

    @Test
    public void employeeChecksInWithSelfieAndLocationThenChecksOut() {
        // Face validation is switched on for the employee, so each check-in and check-out below
        // takes a photo.
        Activity home = employeeAtHome("employees", "face_validation", "1");
        Device.camera();
        ActivityMarkAttendanceBinding screen = markAttendance(home);
        // Each button names what it does (a check-in meter photo is added from two buttons, a check-out one from one).
        assertEquals(home.getString(R.string.db_check_in), screen.timeInClick.getHint().toString());
        assertEquals(home.getString(R.string.db_check_out), screen.timeOutClick.getHint().toString());
        // Exactly one text view carries the check-out meter reading label.
        assertEquals(1, views(screen.getRoot(), TextView.class, home.getString(R.string.db_add_check_out_meter_reading)).size());

        // The check-in button becomes enabled only after this checkbox, so the test waits for it.
        screen.checkbox.performClick();
        waitFor(() -> screen.timeInClick.isEnabled());
        screen.timeInClick.performClick();
        Device.takePhoto((Activity) screen.getRoot().getContext());
        waitFor(() -> backend.rows("attendance").size() == 1);
        JsonObject day = only("attendance");
        assertEquals(employee.id, s(day, "user_id"));
        assertEquals(ADDRESS, s(day, "checkin_location"));
        assertEquals(String.valueOf(LAT), s(day, "checkin_latitude"));
        // A non-empty image id shows the photo went with the check-in.
        assertFalse(s(day, "checkin_image_id").isEmpty());

        // Check-out is enabled only once the check-in is recorded.
        waitFor(() -> screen.timeOutClick.isEnabled());
        screen.checkboxTimeOutRegular.performClick();
        screen.timeOutClick.performClick();
        Device.takePhoto((Activity) screen.getRoot().getContext());
        waitFor(() -> !s(only("attendance"), "checkout_time").isEmpty());
        assertEquals(ADDRESS, s(only("attendance"), "checkout_location"));
        assertFalse(s(only("attendance"), "checkout_image_id").isEmpty());
    }

    @Test
    public void checkInBeforeTheAdminsWindowOpensIsRefused() {
        // The window is set to open at 23:59:59, so a check-in at any earlier time is refused.
        ActivityMarkAttendanceBinding screen = markAttendance(employeeAtHome("admin", "restrict_attendance_time", "23:59:59"));

        screen.checkbox.performClick();
        waitFor(() -> screen.timeInClick.isEnabled());
        screen.timeInClick.performClick();
        // The toast shows the 24-hour setting in 12-hour form.
        assertEquals("You can't mark your attendance before 11:59 PM", ShadowToast.getTextOfLatestToast());
        // One second of main-looper time lets any delayed send run before the test asserts that
        // nothing was stored.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(backend.rows("attendance").isEmpty());
    }

    private static List<LocalAttendance> storedOnThePhone() {
        // subscribeOn moves the local query to the io scheduler, and blockingGet waits there for
        // the stored list.
        return new MARep((App) app()).getAttendanceList().subscribeOn(Schedulers.io()).blockingGet();
    }

    @Test
    public void attendanceMarkedOfflineIsSentWhenTheConnectionIsBack() {
        ActivityMarkAttendanceBinding screen = markAttendance(employeeAtHome());
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        // The current network is kept so it can be restored later.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes the app see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        screen.checkbox.performClick();
        waitFor(() -> screen.timeInClick.isEnabled());
        screen.timeInClick.performClick();
        waitFor(() -> storedOnThePhone().size() == 1);
        // The check-in is kept on the phone only, and nothing reaches the backend.
        assertTrue(backend.rows("attendance").isEmpty());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The connectivity broadcast is what starts the queued send.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> backend.rows("attendance").size() == 1);
        assertEquals(ADDRESS, s(only("attendance"), "checkin_location"));
        // Once sent, the queued check-in is removed from the phone.
        waitFor(() -> storedOnThePhone().isEmpty());
    }

    /** A check-in the employee made earlier today, as the app sends it. */
    private void checkedIn() {
        // Posted straight to the backend, so tests have a check-in without driving the screen.
        Seed.post("mark_attendence", "user_id", employee.id, "checkin_location", ADDRESS,
                "checkin_latitude", String.valueOf(LAT), "checkin_longitude", String.valueOf(LON));
    }

    @Test
    public void historyOpensADayThatShowsWhereTheEmployeeCheckedInAndTheWayThere() {
        Activity home = employeeAtHome();
        checkedIn();
        Activity history = tile(home, R.string.tile_history);
        // A history row's attendance view opens that day's screen.
        row(history.findViewById(R.id.recyclerview), 0).findViewById(R.id.attendance).performClick();
        Activity day = next();
        assertTrue(day instanceof GetAttendanceActivity);
        waitFor(() -> shows(day, ADDRESS));

        // The current position becomes the start point of the map link.
        PlayServices.moveTo(30.7, 76.7);
        Sessions.withText(day.getWindow().getDecorView(), ADDRESS).performClick();
        Intent map = Sessions.nextActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map intent goes from the current position to the check-in coordinates.
        assertEquals("http://maps.google.com/maps?saddr=30.7,76.7&daddr=" + LAT + "," + LON, map.getDataString());
    }

    @Test
    public void adminSeesAnEmployeesAttendanceTodayAndTheirDays() {
        accounts();
        checkedIn();
        // The check-out is tied to the check-in through the stored row's id.
        Seed.post("checkout", "attendence_id", s(only("attendance"), "id"), "checkout_location", "Gate 2, Sector 17",
                "checkout_latitude", "30.7420", "checkout_longitude", "76.7690");
        Activity today = tile(employeeAsAdmin(admin), R.string.tile_attendance);

        waitFor(() -> shows(today, ADDRESS));
        assertTrue(shows(today, "Gate 2, Sector 17"));
        // Characters from index 11 onward are the time part: a ten-character date and a space come
        // first.
        assertTrue(shows(today, M.INSTANCE.getFormattedTime(s(only("attendance"), "checkin_time").substring(11))));
        today.findViewById(R.id.btnHistory).performClick();
        Activity days = next();
        View row = row(days.findViewById(R.id.recyclerView), 0);
        // The only day listed is today, shown in the app's date format.
        assertEquals(M.INSTANCE.getFormattedDate(M.INSTANCE.todayDate()), ((TextView) row.findViewById(R.id.date)).getText().toString());
        row.findViewById(R.id.btnView).performClick();
        Activity day = next();
        waitFor(() -> shows(day, "Gate 2, Sector 17"));
    }

    /** Job 14: the user opens the map to where the employee checked out, comes back, and the day's screen starts no map again. */
    @Test
    public void backFromTheCheckOutMapTheDayDoesNotReopenIt() {
        Activity home = employeeAtHome();
        checkedIn();
        Seed.post("checkout", "attendence_id", s(only("attendance"), "id"), "checkout_location", "Gate 2, Sector 17",
                "checkout_latitude", "30.7420", "checkout_longitude", "76.7690");
        Activity history = tile(home, R.string.tile_history);
        row(history.findViewById(R.id.recyclerview), 0).findViewById(R.id.attendance).performClick();
        Activity day = next();
        waitFor(() -> shows(day, "Gate 2, Sector 17"));

        PlayServices.moveTo(30.7, 76.7);
        Sessions.withText(day.getWindow().getDecorView(), "Gate 2, Sector 17").performClick();
        assertEquals("http://maps.google.com/maps?saddr=30.7,76.7&daddr=30.7420,76.7690", Sessions.nextActivity().getDataString());
        // After returning from the map, settling lets pending work run. The assertion that follows
        // shows no second map was started.
        FieldJobTest.backTo(day);
        settle();
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void subAdminChecksInThenOutOnTheSameScreen() {
        accounts();
        // A sub-admin is created and then assigned the employee.
        Seed.Account subAdmin = Seed.staff("add_sub_empoyee", admin, "Ravi", "ravi@example.com", "secret2");
        Seed.post("update", "table", "sub_admin", "id", subAdmin.id, "employee_ids", employee.id);
        Device.at(LAT, LON);
        Activity dashboard = Ui.dashboard(Sessions.loginAdmin(subAdmin, true));

        // Card 14 opens the sub-admin's own attendance screen.
        Activity screen = Ui.card(dashboard, 14, R.id.viewBtn);
        // The position is moved after the screen opens, so the screen receives a location update
        // to resolve.
        PlayServices.moveTo(LAT, LON);
        waitFor(() -> shows(screen, ADDRESS));
        screen.findViewById(R.id.confirmLocationCB).performClick();
        screen.findViewById(R.id.timeIn).performClick();
        waitFor(() -> backend.rows("attendance").size() == 1);
        // The row belongs to the sub-admin, not to the employee they look after.
        assertEquals(subAdmin.id, s(only("attendance"), "user_id"));
        assertEquals(ADDRESS, s(only("attendance"), "checkin_location"));

        // The check-in button turns off after the check-in, and check-out happens on the same
        // screen.
        waitFor(() -> !screen.findViewById(R.id.timeIn).isEnabled());
        screen.findViewById(R.id.timeOut).performClick();
        waitFor(() -> !s(only("attendance"), "checkout_time").isEmpty());
        assertEquals(ADDRESS, s(only("attendance"), "checkout_location"));
    }

    @Test
    public void adminSetsTheCheckInAndCheckOutWindow() {
        accounts();
        // Card 19's add button opens the check-in and check-out window settings.
        Activity window = Ui.card(Ui.dashboard(admin), 19, R.id.addBtn);

        pickTime(window.findViewById(R.id.checkIn), 9, 30);
        // Each pick is saved at once as a zero-padded 24-hour time, so 9 and 30 becomes
        // "09:30:00".
        waitFor(() -> "09:30:00".equals(s(only("admin"), "restrict_attendance_time")));
        pickTime(window.findViewById(R.id.checkOut), 18, 15);
        waitFor(() -> "18:15:00".equals(s(only("admin"), "restrict_checkout_time")));
        assertTrue(shows(window, M.INSTANCE.getFormattedTime("09:30:00")));
        assertTrue(shows(window, M.INSTANCE.getFormattedTime("18:15:00")));
    }

    // Each window widget has its own set button. Idling the looper lets the picked time be handled
    // before the caller checks the backend.
    private static void pickTime(View widget, int hour, int minute) {
        widget.findViewById(R.id.btnSet).performClick();
        Ui.pickTime(hour, minute);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void exportOfAnEmployeesAttendanceIsDownloaded() {
        accounts();
        checkedIn();
        Activity export = tile(employeeAsAdmin(admin), R.string.tile_export);
        // The range runs from the first of the current month to today, so today's check-in falls
        // inside it.
        LocalDate today = LocalDate.now();

        pickDate(export.findViewById(R.id.start), today.getYear(), today.getMonthValue(), 1);
        pickDate(export.findViewById(R.id.end), today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        export.findViewById(R.id.export_attendance).performClick();
        // Exports are looked for in the app's external Documents directory, under this subfolder.
        File reports = new File(app().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "ChaseApp/Excel Reports");
        // Exactly one report file must appear before its contents are read.
        waitFor(() -> reports.list() != null && reports.list().length == 1);
        waitFor(() -> read(reports.listFiles()[0]).contains(ADDRESS));
    }

    private static String read(File file) {
        try {
            // Reads the whole file as UTF-8 text. An IOException becomes an AssertionError.
            return new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
