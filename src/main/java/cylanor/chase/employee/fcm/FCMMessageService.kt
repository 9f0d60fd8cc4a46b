/*
 * Receives Firebase Cloud Messaging pushes and turns each data message into an app notification
 * that opens the screen for its kind of event. onNewToken stores each new registration token in
 * preferences. onMessageReceived reads body, user_id, user_name, title and manager_name from the
 * data map, then walks a chain of type checks and stops at the first match. Most branches check
 * the signed-in role in SessionPrefs, build an Intent with extras and an action, wrap it in a
 * PendingIntent and pass it to NotificationUtils.notify. Some branches also update SessionPrefs
 * flags or counters, emit through EventBus, start a service, or skip the notification while a chat
 * screen is open.
 */
package cylanor.chase.employee.fcm

import android.app.PendingIntent
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.Random
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.AddGeofencingActivity
import cylanor.chase.employee.activities.AllowanceMainActivity
import cylanor.chase.employee.activities.CurrentLocationActivity
import cylanor.chase.employee.activities.EmpDashboardActivity
import cylanor.chase.employee.activities.GetLeavesActivity
import cylanor.chase.employee.activities.OfflineEmployeesActivity
import cylanor.chase.employee.activities.QuotationListActivity
import cylanor.chase.employee.activities.RecentPanicListActivity
import cylanor.chase.employee.activities.RoutePlanListActivity
import cylanor.chase.employee.activities.ServiceListActivity
import cylanor.chase.employee.activities.TaskListActivity
import cylanor.chase.employee.admin.NoticeBoardActivity
import cylanor.chase.employee.admin.ResignationListActivity
import cylanor.chase.employee.admin.SupportChatActivity
import cylanor.chase.employee.mychat.activity.ChatWithActivity
import cylanor.chase.employee.services.PanicService
import cylanor.chase.employee.services.SessionService
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.NotificationUtils
import cylanor.chase.employee.utils.PreferenceUtils
import cylanor.chase.employee.utils.SessionPrefs

/**
 * Firebase creates and calls this service. It holds no fields of its own, so nothing carries over
 * between messages except what is written to SessionPrefs, PreferenceUtils and EventBus.
 */
class FCMMessageService : FirebaseMessagingService() {
    companion object {
        /**
         * Log tag built from the class's simple name. In the shown code, only onNewToken logs with
         * it.
         */
        private val TAG = FCMMessageService::class.java.simpleName

    }

    /**
     * Firebase calls this when a registration token is issued or replaced. The new token
     * overwrites regId, so regId holds only the latest token.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d(TAG, "token = $token")
        PreferenceUtils.instance.regId = token

    }

    /**
     * Handles one message on its own. The role flags are read when the message arrives, so a type
     * meant for another role is dropped without a notification. A type that matches no branch does
     * nothing.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        if (remoteMessage.data == null) return

        val data = remoteMessage.data
        println(data)

        val type = data["type"]
        // Missing keys become empty strings, so the extras and notify calls below never get null
        // from these fields. Only type stays nullable, because a message without a type has
        // nothing to route.
        var message: String = data["body"]?:""
        var id: String = data["user_id"]?:""
        val userName: String = data["user_name"]?:""
        val title: String = data["title"]?:""
        val managerName: String = data["manager_name"]?:""

        // Returns before any role check, so a typeless message changes no stored state.
        if (null == type) {
            return
        }
        // The match ignores case, so "Add_Allowance" also takes this branch. The same holds for
        // every type check except mobile_status.
        if ("add_allowance".equals(type, ignoreCase = true)) { // allowance added, shown to non-employee users
            if (!SessionPrefs.instance.isEmployee) {
                // Each message gets a new random int for notify's fourth argument. In the panic
                // branch the same value is also put in the intent as uniqueid.
                val nextInt = Random().nextInt()
                val intent = Intent(this@FCMMessageService, AllowanceMainActivity::class.java)
                intent.putExtra("id", id)
                intent.action = "notification"
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                // PendingIntents are matched by request code plus the intent's component and
                // action, not by extras. With FLAG_UPDATE_CURRENT, an add_allowance message with
                // id 7 arriving after one with id 5 rewrites the one shared PendingIntent, so
                // tapping either notification delivers id 7. Branches that reuse 102 stay separate
                // only while their activity or action differs.
                val pIntent: PendingIntent = PendingIntent.getActivity(this@FCMMessageService, 102, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationUtils.notify(this@FCMMessageService, getString(R.string.app_name), message, nextInt, pIntent)
            }
        } else if ("appointment".equals(type, ignoreCase = true)) {
            // Appointments go to employees and open the same allowance screen. The action
            // "appointment" is what tells that screen this case apart from add_allowance.
            if (SessionPrefs.instance.isEmployee) {
                val nextInt = Random().nextInt()
                val intent = Intent(this@FCMMessageService, AllowanceMainActivity::class.java)
                intent.putExtra("id", id)
                intent.action = "appointment"
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                val pIntent: PendingIntent = PendingIntent.getActivity(this@FCMMessageService, 102, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationUtils.notify(this@FCMMessageService, getString(R.string.app_name), message, nextInt, pIntent)
            }
        } else if ("employee_location".equals(type, ignoreCase = true)) {
            if (SessionPrefs.instance.isEmployee) {
                // Panic alert: start the panic service and show a notification
                val nextInt = Random().nextInt()

                // This branch does two things for one message: it starts PanicService and posts a
                // notification that opens the recent panic list. Both intents carry the action
                // employee_location.
                val intent = Intent(this@FCMMessageService, RecentPanicListActivity::class.java)
                val service = Intent(this@FCMMessageService, PanicService::class.java)
                intent.putExtra("id", id)
                // The opened screen gets the same random number that was passed to notify,
                // together with the sender's id and manager_name.
                intent.putExtra("uniqueid", nextInt)
                intent.putExtra("manager_name", managerName)
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.action ="employee_location";

                service.action ="employee_location";
                // A foreground start, so that newer Android versions accept it while the app is in
                // the background.
                ContextCompat.startForegroundService(this@FCMMessageService, service)

                // The service is started before the notification is posted, so the service is
                // already requested if the user taps at once.
                val pIntent: PendingIntent = PendingIntent.getActivity(this@FCMMessageService, 102, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationUtils.notify(this@FCMMessageService, getString(R.string.app_name), message, nextInt, pIntent)
            }
        } else if ("services".equals(type, ignoreCase = true)) {
            // Both roles get a notification opening the service list with action
            // admin_added_service and request code 998. Only employees also get the badge update
            // below.
            if (SessionPrefs.instance.isEmployee) {
                val nextInt = Random().nextInt()
                val intent = Intent(this@FCMMessageService, ServiceListActivity::class.java)
                intent.putExtra("user_id", id)
                intent.action = "admin_added_service"
                // The stored count is read and then written back plus one, for example 0 becomes
                // 1. After that, true is emitted to newNotificationObserver so its subscribers
                // learn of the change.
                SessionPrefs.instance.setServiceNotificationCount(SessionPrefs.instance.serviceNotificationCount + 1)
                EventBus.instance.newNotificationObserver.onNext(true)
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                val pIntent: PendingIntent = PendingIntent.getActivity(this@FCMMessageService, 998, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                NotificationUtils.notify(this@FCMMessageService, getString(R.string.app_name), message, nextInt, pIntent)
            } else {

                val nextInt = Random().nextInt()
                val intent = Intent(this@FCMMessageService, ServiceListActivity::class.java)
                intent.putExtra("user_id", id)
                intent.action = "admin_added_service"
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                val pIntent: PendingIntent = PendingIntent.getActivity(this@FCMMessageService, 998, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                NotificationUtils.notify(this@FCMMessageService, getString(R.string.app_name), message, nextInt, pIntent)
            }
        } else if ("add_leave".equals(type, ignoreCase = true)) { // leave added, shown to non-employee users
            if (!SessionPrefs.instance.isEmployee) {
                val nextInt = Random().nextInt()
                val intent = Intent(this@FCMMessageService, GetLeavesActivity::class.java)
                intent.putExtra("id", id)
                intent.action = "notification_leave"

                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                val pIntent: PendingIntent = PendingIntent.getActivity(this@FCMMessageService, 102, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                // Only this branch uses the payload title for the notification. If the title key
                // is missing, the title is the empty string. Every other branch uses the app name.
                NotificationUtils.notify(this@FCMMessageService, title, message, nextInt, pIntent)
            }
        } else if ("update_leave_status".equals(type, ignoreCase = true)) {
            if (SessionPrefs.instance.isEmployee) { // leave status update, shown to the employee
                val nextInt = Random().nextInt()
                // No extras or action are set, so the leave screen opens in its default state. Its
                // PendingIntent stays separate from add_leave's because that one has an action.
                val intent = Intent(this@FCMMessageService, GetLeavesActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                val pIntent: PendingIntent = PendingIntent.getActivity(this@FCMMessageService, 102, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationUtils.notify(this@FCMMessageService, getString(R.string.app_name), message, nextInt, pIntent)
            }
        } else if ("update_allowance_status".equals(type, ignoreCase = true)) {
            if (SessionPrefs.instance.isEmployee) { // allowance status update, shown to the employee
                val nextInt = Random().nextInt()
                // Same pattern as the leave status branch: the allowance screen opens without
                // extras or action.
                val intent = Intent(this@FCMMessageService, AllowanceMainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                val pIntent: PendingIntent = PendingIntent.getActivity(this@FCMMessageService, 102, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationUtils.notify(this@FCMMessageService, getString(R.string.app_name), message, nextInt, pIntent)
            }
        } else if ("add_notice_board".equals(type, ignoreCase = true)) {
            if (SessionPrefs.instance.isEmployee) {
                // The blink flag is saved before the EventBus call, so anything reacting to that
                // event can already read the flag as true.
                SessionPrefs.instance.setNotificationBlink(true)
                EventBus.instance.notifyToBlinkAfterNotification()
                val nextInt = Random().nextInt()
                val intent = Intent(this@FCMMessageService, NoticeBoardActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                val pIntent: PendingIntent = PendingIntent.getActivity(this@FCMMessageService, 102, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationUtils.notify(this@FCMMessageService, getString(R.string.app_name), message, nextInt, pIntent)
            }
        } else if ("message".equals(type, ignoreCase = true)) {
            if (SessionPrefs.instance.isEmployee) {

                // For employees, the chat blink flag and event are set even when the chat screen
                // is open and no notification follows.
                SessionPrefs.instance.setNotificationBlinkOfChat(true)
                EventBus.instance.notifyToBlinkAfterChatNotification()

                // For employees, any open chat suppresses the notification, whoever sent the
                // message. In that case an empty string is emitted to messageReceiveObserver
                // instead.
                if (ChatWithActivity.ChatOpen.isChatOpen()) {
                    EventBus.instance.messageReceiveObserver.onNext("")
                } else {
                    val nextInt = Random().nextInt()
                    val intent = Intent(this@FCMMessageService, ChatWithActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    val pIntent: PendingIntent = PendingIntent.getActivity(this@FCMMessageService, 102, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    NotificationUtils.notify(this@FCMMessageService, getString(R.string.app_name), message, nextInt, pIntent)
                }
            } else {
                // Any exception thrown while checking the open chat or building the intent is
                // caught and printed. The message is then dropped without a notification and the
                // service keeps running.
                try {
                    // Non-employees skip the notification only when a chat is open, the sender id
                    // is non-empty and it equals the open chatId, ignoring case. For example, with
                    // chat "12" open, a message from "12" becomes an in-app event, while one from
                    // "15" or with no user_id becomes a notification.
                    if (ChatWithActivity.ChatOpen.isChatOpen() && !TextUtils.isEmpty(id) && id.equals(ChatWithActivity.ChatOpen.chatId, ignoreCase = true)) {
                        EventBus.instance.messageReceiveObserver.onNext("")
                    } else {
                        val nextInt = Random().nextInt()
                        val intent = Intent(this@FCMMessageService, ChatWithActivity::class.java)
                        // Whatever M.getEmployeeFromId returns for the sender id is passed as
                        // employeeModel for the chat screen to open with.
                        intent.putExtra("employeeModel", M.getEmployeeFromId(id))
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                        val pIntent: PendingIntent = PendingIntent.getActivity(this@FCMMessageService, 102, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        NotificationUtils.notify(this@FCMMessageService, getString(R.string.app_name), message, nextInt, pIntent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            //message chat
        }else if ("status".equals(type, ignoreCase = true)) {
                // Status messages post no notification. For employees or sub-admins they call
                // SessionService.start, and other roles ignore them.
                if (SessionPrefs.instance.isEmployee || SessionPrefs.instance.isSubAdmin) {
                    SessionService.start(this@FCMMessageService);
                }
        } else if ("quotation".equals(type, ignoreCase = true)) {
            // Only admins are notified of quotations. The intent carries the payload id and the
            // action "enquiry".
            if (SessionPrefs.instance.isAdmin) {
                val nextInt = Random().nextInt()
                val intent = Intent(this@FCMMessageService, QuotationListActivity::class.java)
                intent.putExtra("id", id)
                intent.action = "enquiry"

                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                val pIntent: PendingIntent = PendingIntent.getActivity(this@FCMMessageService, 102, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationUtils.notify(this@FCMMessageService, getString(R.string.app_name), message, nextInt, pIntent)
            }
        } else if ("assign_geofencing".equals(type, ignoreCase = true)) {
            if (SessionPrefs.instance.isEmployee) {
                // Unlike most branches, this intent gets no FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS,
                // and the random int is created inline.
                val intent = Intent(this@FCMMessageService, AddGeofencingActivity::class.java)
                intent.putExtra("id", id)
                // The screen shows the signed-in employee's own geofence.
                intent.putExtra("userId", SessionPrefs.instance.userId)
                intent.action = "assignGeofencing"
                val pIntent: PendingIntent = PendingIntent.getActivity(this@FCMMessageService, 102, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                NotificationUtils.notify(this@FCMMessageService, getString(R.string.app_name), message, Random().nextInt(), pIntent)
            }
        } else if ("geofencing".equals(type, ignoreCase = true)) {
            // Admins are taken to the current location screen for the user named in the payload.
            // It uses request code 104 and passes both user_id and user_name from the data.
            if (SessionPrefs.instance.isAdmin) {
                val nextInt = Random().nextInt()
                val intent = Intent(this@FCMMessageService, CurrentLocationActivity::class.java)
                intent.putExtra("user_id", id)
                intent.putExtra("user_name", userName)
                intent.action = "geofencing_notification"
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                val pIntent: PendingIntent = PendingIntent.getActivity(this@FCMMessageService, 104, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationUtils.notify(this@FCMMessageService, getString(R.string.app_name), message, nextInt, pIntent)
            }
        }
        else if ("route_plan".equals(type, ignoreCase = true)) {
            // Route plans notify non-employees and pass the payload's user_id. The employee-side
            // status update below passes the session userId instead.
            if (!SessionPrefs.instance.isEmployee) {
                val nextInt = Random().nextInt()
                val intent = Intent(this@FCMMessageService, RoutePlanListActivity::class.java)
                intent.putExtra("user_id", id)
                intent.action = "route_plan"

                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                val pIntent: PendingIntent = PendingIntent.getActivity(this@FCMMessageService, 102, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationUtils.notify(this@FCMMessageService, getString(R.string.app_name), message, nextInt, pIntent)
            }
        } else if ("update_route_status".equals(type, ignoreCase = true)) {
            if (SessionPrefs.instance.isEmployee) {
                val nextInt = Random().nextInt()
                val intent = Intent(this@FCMMessageService, RoutePlanListActivity::class.java)
                intent.action = "route_plan"
                // The signed-in employee's own id is used here, not the payload's user_id.
                intent.putExtra("user_id", SessionPrefs.instance.userId)

                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)

                val pIntent: PendingIntent = PendingIntent.getActivity(this@FCMMessageService, 102, intent, PendingIntent.FLAG_UPDATE_CURRENT)

                NotificationUtils.notify(this@FCMMessageService, getString(R.string.app_name), message, nextInt, pIntent)

            }
        } else if ("support_message".equals(type, ignoreCase = true)) {

            // Super admins get the sender's email and name as extras. These are read straight from
            // data, so they are null when absent, unlike the fields defaulted to empty strings
            // above.
            if (SessionPrefs.instance.isSuperAdmin) {


                val email = data["email"]
                val name = data["name"]

                val nextInt = Random().nextInt()
                val intent = Intent(this@FCMMessageService, SupportChatActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                intent.putExtra("email", email)
                intent.putExtra("name", name)
                val pIntent: PendingIntent = PendingIntent.getActivity(this@FCMMessageService, 102, intent, PendingIntent.FLAG_UPDATE_CURRENT)

                NotificationUtils.notify(this@FCMMessageService, getString(R.string.app_name), message, nextInt, pIntent)
            } else {
                // Other roles open the support chat with no extras. Sharing request code 102 and
                // the same component with the super-admin branch never matters on one device,
                // because a device is signed in as only one role.
                val nextInt = Random().nextInt()
                val intent = Intent(this@FCMMessageService, SupportChatActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)

                val pIntent: PendingIntent = PendingIntent.getActivity(this@FCMMessageService, 102, intent, PendingIntent.FLAG_UPDATE_CURRENT)

                NotificationUtils.notify(this@FCMMessageService, getString(R.string.app_name), message, nextInt, pIntent)

            }
        } else if ("mobile_status" == type) {

            if (!SessionPrefs.instance.isEmployee) {


                val nextInt = Random().nextInt()
                val intent = Intent(this@FCMMessageService, OfflineEmployeesActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)

                val pIntent: PendingIntent = PendingIntent.getActivity(this@FCMMessageService, 102, intent, PendingIntent.FLAG_UPDATE_CURRENT)

                NotificationUtils.notify(this@FCMMessageService, getString(R.string.app_name), message, nextInt, pIntent)
            }

        }else if ("resignation".equals(type, ignoreCase = true)) {
            // Both roles are notified. Employees land on the dashboard with action "resignation",
            // and everyone else lands on the resignation list. Both use request code 104.
            if (SessionPrefs.instance.isEmployee) {


                val nextInt = Random().nextInt()
                val intent = Intent(this@FCMMessageService, EmpDashboardActivity::class.java)
                intent.action = "resignation"
                val pIntent: PendingIntent = PendingIntent.getActivity(this@FCMMessageService, 104, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                NotificationUtils.notify(this@FCMMessageService, getString(R.string.app_name), message, nextInt, pIntent)
            } else {
                val nextInt = Random().nextInt()
                val intent = Intent(this@FCMMessageService, ResignationListActivity::class.java)
                intent.action = "resignation"
                val pIntent: PendingIntent = PendingIntent.getActivity(this@FCMMessageService, 104, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                NotificationUtils.notify(this@FCMMessageService, getString(R.string.app_name), message, nextInt, pIntent)
            }
        }else if ("termination".equals(type, ignoreCase = true)) {
            // Only employees are notified of a termination. They open the dashboard with action
            // "termination", so it differs from the resignation PendingIntent that uses the same
            // request code.
            if (SessionPrefs.instance.isEmployee) {


                val nextInt = Random().nextInt()
                val intent = Intent(this@FCMMessageService, EmpDashboardActivity::class.java)
                intent.action = "termination"
                val pIntent: PendingIntent = PendingIntent.getActivity(this@FCMMessageService, 104, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                NotificationUtils.notify(this@FCMMessageService, getString(R.string.app_name), message, nextInt, pIntent)
            }
        }else if ("task".equals(type, ignoreCase = true)) {
            if (SessionPrefs.instance.isEmployee) {


                val nextInt = Random().nextInt()
                val intent = Intent(this@FCMMessageService, TaskListActivity::class.java)
                intent.action = "task"
                // As in update_route_status, the task list is opened for the session's userId, not
                // the payload's user_id.
                intent.putExtra("user_id", SessionPrefs.instance.userId)
                val pIntent: PendingIntent = PendingIntent.getActivity(this@FCMMessageService, 104, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                NotificationUtils.notify(this@FCMMessageService, getString(R.string.app_name), message, nextInt, pIntent)
            }
        }


    }

    enum class FcmData {
        BADGE
    }
}
