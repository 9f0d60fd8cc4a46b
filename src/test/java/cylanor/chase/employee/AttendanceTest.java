package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import cylanor.chase.employee.activities.AttendanceHistoryListActivity;
import cylanor.chase.employee.activities.ExportActivity;
import cylanor.chase.employee.activities.GetAttendanceActivity;
import cylanor.chase.employee.activities.MarkAttendanceActivity;
import cylanor.chase.employee.admin.AttTimeActivity;
import cylanor.chase.employee.admin.EmployeeAttendanceActivity;
import cylanor.chase.employee.databinding.ActivityMarkAttendanceBinding;
import cylanor.chase.employee.pagination.HistoryActivityP;
import cylanor.chase.employee.subadmin.activities.MASubadminActivity;
import cylanor.chase.employee.utils.M;
import cylanor.chase.employee.vmClasses.MarkAttendanceVM;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Attendance (jobs 12 to 20): marking it, offline and for sub-admins, its views, its time window and its exports. */
@Config(shadows = {PlayServices.Fused.class, PlayServices.Places.class, PlayServices.Maps.class})
public class AttendanceTest extends JobTest {
    static final double LAT = 30.7415;
    static final double LON = 76.7681;

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String s(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }

    private static JsonObject only(String table) {
        List<JsonObject> rows = backend.rows(table);
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    /**
     * A paid admin's employee, signed in on a phone at the office that lets the app use its location; settings are
     * (table "admin" or "employees", key, value) as the admin set them.
     */
    private static Seed.Account signedInEmployee(String... settings) {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        for (int i = 0; i < settings.length; i += 3) {
            Seed.post("update", "table", settings[i], "id", settings[i].equals("admin") ? admin.id : employee.id, settings[i + 1], settings[i + 2]);
        }
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        PlayServices.moveTo(LAT, LON);
        Sessions.loginEmployee(employee);
        return employee;
    }

    private static ActivityMarkAttendanceBinding markAttendance() {
        MarkAttendanceActivity screen = Robolectric.buildActivity(MarkAttendanceActivity.class).setup().get();
        ActivityMarkAttendanceBinding binding = DataBindingUtil.findBinding(screen.findViewById(R.id.checkbox));
        MarkAttendanceVM vm = binding.getMapvm();
        waitFor(() -> PlayServices.ADDRESS.equals(vm.getFullAddress().get()));
        return binding;
    }

    /** The camera app the screen opens takes the photo: it writes it where it was asked to, and answers OK. */
    private static void takePhoto(ActivityMarkAttendanceBinding binding) {
        Activity screen = (Activity) binding.getRoot().getContext();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        try (FileOutputStream out = new FileOutputStream(new File(binding.getMapvm().getMCurrentPhotoPath()))) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    private static void installCamera() {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    @Test
    public void employeeChecksInWithSelfieAndLocationThenChecksOut() {
        Seed.Account employee = signedInEmployee("employees", "face_validation", "1");
        installCamera();
        ActivityMarkAttendanceBinding screen = markAttendance();

        screen.checkbox.performClick();
        waitFor(() -> screen.timeInClick.isEnabled());
        screen.timeInClick.performClick();
        takePhoto(screen);
        waitFor(() -> backend.rows("attendance").size() == 1);
        JsonObject day = only("attendance");
        assertEquals(employee.id, s(day, "user_id"));
        assertEquals(PlayServices.ADDRESS, s(day, "checkin_location"));
        assertEquals(String.valueOf(LAT), s(day, "checkin_latitude"));
        assertFalse(s(day, "checkin_image_id").isEmpty());

        waitFor(() -> screen.timeOutClick.isEnabled());
        screen.checkboxTimeOutRegular.performClick();
        screen.timeOutClick.performClick();
        takePhoto(screen);
        waitFor(() -> !s(only("attendance"), "checkout_time").isEmpty());
        assertEquals(PlayServices.ADDRESS, s(only("attendance"), "checkout_location"));
        assertFalse(s(only("attendance"), "checkout_image_id").isEmpty());
    }
    @Test
    public void checkInBeforeTheAdminsWindowOpensIsRefused() {
        signedInEmployee("admin", "restrict_attendance_time", "23:59:59");
        ActivityMarkAttendanceBinding screen = markAttendance();

        screen.checkbox.performClick();
        waitFor(() -> screen.timeInClick.isEnabled());
        screen.timeInClick.performClick();
        assertEquals("You can't mark your attendance before 11:59 PM", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(backend.rows("attendance").isEmpty());
    }

    /** A check-in the employee made earlier today, as the app sends it. */
    private static void checkedIn(Seed.Account employee) {
        Seed.post("mark_attendence", "user_id", employee.id, "checkin_location", PlayServices.ADDRESS,
                "checkin_latitude", String.valueOf(LAT), "checkin_longitude", String.valueOf(LON));
    }

    /** The screen that a starter of the app opens, started from another screen. */
    private static Intent startedBy(java.util.function.Consumer<Activity> starter) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(caller);
        return shadowOf(caller).getNextStartedActivity();
    }

    private static List<LocalAttendance> storedOnThePhone() {
        return new MARep((App) app()).getAttendanceList().subscribeOn(Schedulers.io()).blockingGet();
    }

    @Test
    public void attendanceMarkedOfflineIsSentWhenTheConnectionIsBack() {
        signedInEmployee();
        ActivityMarkAttendanceBinding screen = markAttendance();
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);

        screen.checkbox.performClick();
        waitFor(() -> screen.timeInClick.isEnabled());
        screen.timeInClick.performClick();
        waitFor(() -> storedOnThePhone().size() == 1);
        assertTrue(backend.rows("attendance").isEmpty());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> backend.rows("attendance").size() == 1);
        assertEquals(PlayServices.ADDRESS, s(only("attendance"), "checkin_location"));
        waitFor(() -> storedOnThePhone().isEmpty());
    }

    @Test
    public void oneDayShowsWhereTheEmployeeCheckedInAndTheWayThere() {
        Seed.Account employee = signedInEmployee();
        checkedIn(employee);
        Activity day = Robolectric.buildActivity(GetAttendanceActivity.class,
                startedBy(caller -> GetAttendanceActivity.Companion.start(caller, M.INSTANCE.todayDate()))).setup().get();
        waitFor(() -> OnScreen.withText(day, PlayServices.ADDRESS) != null);

        PlayServices.moveTo(30.7, 76.7);
        OnScreen.withText(day, PlayServices.ADDRESS).performClick();
        Intent map = Sessions.nextActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("http://maps.google.com/maps?saddr=30.7,76.7&daddr=" + LAT + "," + LON, map.getDataString());
    }

    @Test
    public void historyListsTheDaysAndOpensOne() {
        Seed.Account employee = signedInEmployee();
        checkedIn(employee);
        Activity history = Robolectric.buildActivity(HistoryActivityP.class,
                startedBy(caller -> HistoryActivityP.Companion.start(caller, null))).setup().get();
        RecyclerView days = history.findViewById(R.id.recyclerview);
        waitFor(() -> OnScreen.rowWith(days, R.id.attendance) != null);

        OnScreen.rowWith(days, R.id.attendance).findViewById(R.id.attendance).performClick();
        Intent day = Sessions.nextActivity();
        assertEquals(GetAttendanceActivity.class.getName(), day.getComponent().getClassName());
        assertTrue(day.getStringExtra("date").startsWith(M.INSTANCE.todayDate()));
    }

    @Test
    public void adminListsAnEmployeesAttendanceDaysAndOpensOne() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        checkedIn(employee);
        Sessions.loginAdmin(admin, false);
        Activity list = Robolectric.buildActivity(AttendanceHistoryListActivity.class,
                startedBy(caller -> AttendanceHistoryListActivity.Companion.start(caller, employee.id))).setup().get();
        RecyclerView days = list.findViewById(R.id.recyclerView);
        waitFor(() -> OnScreen.rowWith(days, R.id.btnView) != null);

        View row = OnScreen.rowWith(days, R.id.btnView);
        assertEquals(M.INSTANCE.getFormattedDate(M.INSTANCE.todayDate()), ((TextView) row.findViewById(R.id.date)).getText().toString());
        row.findViewById(R.id.btnView).performClick();
        Intent day = Sessions.nextActivity();
        assertEquals(GetAttendanceActivity.class.getName(), day.getComponent().getClassName());
        assertEquals(employee.id, day.getStringExtra("id"));
    }

    @Test
    public void adminSeesAnEmployeesAttendanceForToday() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        checkedIn(employee);
        Seed.post("checkout", "attendence_id", s(only("attendance"), "id"), "checkout_location", "Gate 2, Sector 17",
                "checkout_latitude", "30.7420", "checkout_longitude", "76.7690");
        Sessions.loginAdmin(admin, false);
        Activity today = Robolectric.buildActivity(EmployeeAttendanceActivity.class,
                startedBy(caller -> EmployeeAttendanceActivity.Companion.start(caller, employee.id))).setup().get();

        waitFor(() -> OnScreen.texts(today).contains(PlayServices.ADDRESS));
        assertTrue(OnScreen.texts(today).contains("Gate 2, Sector 17"));
        assertTrue(OnScreen.texts(today).contains(M.INSTANCE.getFormattedTime(s(only("attendance"), "checkin_time").substring(11))));
        today.findViewById(R.id.btnHistory).performClick();
        Intent history = Sessions.nextActivity();
        assertEquals(AttendanceHistoryListActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(employee.id, history.getStringExtra("userId"));
    }

    @Test
    public void subAdminChecksInAndLaterOut() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.post("add_sub_empoyee", "admin_id", admin.id, "name", "Ravi", "email", "ravi@example.com", "phone", "9000000003",
                "password", "secret2");
        Seed.Account subAdmin = new Seed.Account(s(only("sub_admin"), "id"), "ravi@example.com", "secret2");
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PlayServices.moveTo(LAT, LON);
        Sessions.loginAdmin(subAdmin, true);

        Activity screen = Robolectric.buildActivity(MASubadminActivity.class).setup().get();
        PlayServices.moveTo(LAT, LON);
        waitFor(() -> OnScreen.texts(screen).contains(PlayServices.ADDRESS));
        screen.findViewById(R.id.confirmLocationCB).performClick();
        screen.findViewById(R.id.timeIn).performClick();
        waitFor(() -> backend.rows("attendance").size() == 1);
        assertEquals(subAdmin.id, s(only("attendance"), "user_id"));
        assertEquals(PlayServices.ADDRESS, s(only("attendance"), "checkin_location"));

        Activity later = Robolectric.buildActivity(MASubadminActivity.class).setup().get();
        waitFor(() -> !later.findViewById(R.id.timeIn).isEnabled());
        PlayServices.moveTo(LAT, LON);
        waitFor(() -> OnScreen.texts(later).contains(PlayServices.ADDRESS));
        later.findViewById(R.id.confirmLocationCB).performClick();
        later.findViewById(R.id.timeOut).performClick();
        waitFor(() -> !s(only("attendance"), "checkout_time").isEmpty());
        assertEquals(PlayServices.ADDRESS, s(only("attendance"), "checkout_location"));
    }

    @Test
    public void adminSetsTheCheckInAndCheckOutWindow() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Sessions.loginAdmin(admin, false);
        Activity window = Robolectric.buildActivity(AttTimeActivity.class,
                startedBy(caller -> AttTimeActivity.Companion.start(caller))).setup().get();

        pickTime(window.findViewById(R.id.checkIn), 9, 30);
        waitFor(() -> "09:30:00".equals(s(only("admin"), "restrict_attendance_time")));
        pickTime(window.findViewById(R.id.checkOut), 18, 15);
        waitFor(() -> "18:15:00".equals(s(only("admin"), "restrict_checkout_time")));
        assertTrue(OnScreen.texts(window).contains(M.INSTANCE.getFormattedTime("09:30:00")));
        assertTrue(OnScreen.texts(window).contains(M.INSTANCE.getFormattedTime("18:15:00")));
    }

    private static void pickTime(View widget, int hour, int minute) {
        widget.findViewById(R.id.btnSet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void exportOfAnEmployeesAttendanceIsDownloaded() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        checkedIn(employee);
        Sessions.loginAdmin(admin, false);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity export = Robolectric.buildActivity(ExportActivity.class,
                startedBy(caller -> ExportActivity.Companion.start(caller, employee.id))).setup().get();
        LocalDate today = LocalDate.now();

        export.findViewById(R.id.start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OnScreen.pickDate(today.getYear(), today.getMonthValue(), 1);
        export.findViewById(R.id.end).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OnScreen.pickDate(today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        export.findViewById(R.id.export_attendance).performClick();
        File reports = new File(app().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "ChaseApp/Excel Reports");
        waitFor(() -> reports.list() != null && reports.list().length == 1);
        waitFor(() -> read(reports.listFiles()[0]).contains(PlayServices.ADDRESS));
    }

    private static String read(File file) {
        try {
            return new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
