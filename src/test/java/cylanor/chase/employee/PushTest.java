/*
 * Drives the app's FCM service with data messages and checks which screen each resulting
 * notification opens, once with an employee logged in and once with an admin. push builds the
 * message bundle, delivers it straight to a freshly created service, and reads back the content
 * intent of the newest notification. screen then starts that intent as a tap would and names the
 * activity. Notifications are cancelled after each read, so every push is judged on its own.
 */
package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.firebase.messaging.RemoteMessage;
import cylanor.chase.employee.fcm.FCMMessageService;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 86: each push type opens its screen, for the role that receives it. */
public class PushTest extends RecordsJobTest {


    /** Delivers a data message as FCM hands it to the service; answers the intent of the notification it posted. */
    static Intent push(String... data) {
        // data holds alternating keys and values, each put in the bundle as a string.
        Bundle bundle = new Bundle();
        bundle.putString("from", "1234567890");
        // The nanosecond clock keeps each message id distinct.
        bundle.putString("google.message_id", "0:" + System.nanoTime());
        for (int i = 0; i < data.length; i += 2) bundle.putString(data[i], data[i + 1]);
        // A new service is built and created for every push, and onMessageReceived runs directly
        // on the test thread.
        Robolectric.buildService(FCMMessageService.class).create().get().onMessageReceived(new RemoteMessage(bundle));
        Application app = RuntimeEnvironment.getApplication();
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // null when the service posted nothing, as for a status push or a push meant for the other
        // role.
        if (shown.isEmpty()) return null;
        // The last notification in the list is taken as the one just posted, and getSavedIntent
        // gives the intent its PendingIntent was made from. Cancelling all notifications
        // afterwards keeps it from being read again by the next push.
        Intent intent = shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent();
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        return intent;
    }

    /** The screen that the push's notification opens, opened as a tap opens it; null when nothing was shown. */
    private static String screen(String... data) {
        // The intent is started through a parcel, as RecordsJobTest.start does, and waitFor gets a
        // condition that already holds. The answer is only the short class name, for example
        // .activities.TaskListActivity.
        Intent intent = push(data);
        if (intent == null) return null;
        start(intent);
        waitFor(() -> true);
        return intent.getComponent().getShortClassName();
    }

    @Test
    public void anEmployeesPushesOpenTheirScreens() {
        // An employee account under an admin is seeded, and the employee's own login opens the
        // employee's home.
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        employeeHome(employee);

        // The push names the admin's user_id, yet the intent carries the logged-in employee's id,
        // as the next assertion checks.
        Intent routes = push("type", "update_route_status", "body", "Your route plan is approved", "user_id", admin.id);
        assertEquals(".activities.RoutePlanListActivity", routes.getComponent().getShortClassName());
        assertEquals(employee.id, routes.getStringExtra("user_id"));
        assertEquals(".admin.NoticeBoardActivity", screen("type", "add_notice_board", "body", "New notice"));
        Intent fence = push("type", "assign_geofencing", "body", "Geofence assigned", "user_id", admin.id);
        assertEquals(".activities.AddGeofencingActivity", fence.getComponent().getShortClassName());
        // Here the employee id travels under userId rather than user_id.
        assertEquals(employee.id, fence.getStringExtra("userId"));
        assertEquals(".mychat.activity.ChatWithActivity", screen("type", "message", "body", "Hello"));
        assertEquals(".activities.GetLeavesActivity", screen("type", "update_leave_status", "body", "Leave approved"));
        assertEquals(".activities.TaskListActivity", screen("type", "task", "body", "New task"));
        assertEquals(".activities.AllowanceMainActivity", screen("type", "update_allowance_status", "body", "Allowance approved"));
        assertEquals(".activities.AllowanceMainActivity", screen("type", "appointment", "body", "New appointment", "user_id", admin.id));
        assertEquals(".activities.ServiceListActivity", screen("type", "services", "body", "New service call", "user_id", employee.id));
        assertEquals(".activities.EmpDashboardActivity", screen("type", "resignation", "body", "Resignation accepted"));
        assertEquals(".activities.EmpDashboardActivity", screen("type", "termination", "body", "Terminated"));
        assertEquals(".admin.SupportChatActivity", screen("type", "support_message", "body", "We replied"));
        // A status push refreshes the session in the background and shows nothing.
        Application app = RuntimeEnvironment.getApplication();
        // Started services are cleared first, so the next started service is the one the status
        // push asked for.
        shadowOf(app).clearStartedServices();
        assertEquals(null, push("type", "status", "body", "Status changed"));
        assertEquals(".services.SessionService", shadowOf(app).getNextStartedService().getComponent().getShortClassName());
        // An admin's push does not reach an employee's screen.
        assertEquals(null, screen("type", "route_plan", "body", "New route plan"));
    }

    @Test
    public void anAdminsPushesOpenTheirScreens() {
        // Here the admin's session is active, and the user_id sent with a push comes through
        // unchanged in the intent.
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        adminDashboard(admin);

        Intent routes = push("type", "route_plan", "body", "Mohan added a route plan", "user_id", employee.id);
        assertEquals(".activities.RoutePlanListActivity", routes.getComponent().getShortClassName());
        assertEquals(employee.id, routes.getStringExtra("user_id"));
        // The geofencing push also carries user_name, and the opened screen gets it as an extra.
        Intent fence = push("type", "geofencing", "body", "Mohan left his area", "user_id", employee.id, "user_name", "Mohan");
        assertEquals(".activities.CurrentLocationActivity", fence.getComponent().getShortClassName());
        assertEquals("Mohan", fence.getStringExtra("user_name"));
        assertEquals(".admin.SupportChatActivity", screen("type", "support_message", "body", "We replied"));
        assertEquals(".activities.OfflineEmployeesActivity", screen("type", "mobile_status", "body", "Mohan is offline"));
        assertEquals(".activities.AllowanceMainActivity", screen("type", "add_allowance", "body", "New claim", "user_id", employee.id));
        assertEquals(".activities.GetLeavesActivity", screen("type", "add_leave", "title", "Leave", "body", "Mohan applied", "user_id", employee.id));
        assertEquals(".activities.QuotationListActivity", screen("type", "quotation", "body", "New enquiry", "user_id", employee.id));
        assertEquals(".activities.ServiceListActivity", screen("type", "services", "body", "Service updated", "user_id", employee.id));
        assertEquals(".admin.ResignationListActivity", screen("type", "resignation", "body", "Mohan resigned"));
        assertEquals(".mychat.activity.ChatWithActivity", screen("type", "message", "body", "Hello", "user_id", employee.id));
        // A route status push, which the employee's screens take, shows the admin nothing.
        assertEquals(null, screen("type", "update_route_status", "body", "Approved"));
    }
}
