/*
 * Tests of the chat screens, driven from the UI. Each test checks the rows written to the
 * backend's chat and support_chat tables and the message rows the RecyclerViews show. Employee
 * tests open the chat tile from the employee home or from a push, and step between screens with
 * next(). The support tests cover two sides: a visitor without an account who starts a chat from
 * the admin login, and the desk admin who answers that visitor.
 */
package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs 66, 67 and 68: chat with the admin side, and the vendor's support chat with its desk. */
public class ChatTest extends RecordsJobTest {


    @Test
    public void employeeGoesFromTheInboxThroughContactsToAConversation() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        Activity inbox = tile(employeeHome(employee), R.string.tile_chat);
        // A fresh employee has no conversations, so the inbox first shows its empty state. The fab
        // then leads to the contacts list.
        waitFor(() -> inbox.findViewById(R.id.noConversation).getVisibility() == View.VISIBLE);
        inbox.findViewById(R.id.fab).performClick();
        Activity contacts = next();
        View contact = row(contacts.findViewById(R.id.rv_list), 0);
        // The first contact row must show the name "Mohan" before it is clicked. waitFor covers
        // the list filling in after the screen opens.
        waitFor(() -> "Mohan".contentEquals(((TextView) contact.findViewById(R.id.name)).getText()));
        contact.performClick();
        Activity chat = next();
        ((EditText) chat.findViewById(R.id.editText)).setText("Reached the client");
        // imageView3 is this layout's send button. One click must produce exactly one chat row.
        chat.findViewById(R.id.imageView3).performClick();
        waitFor(() -> backend.rows("chat").size() == 1);
        JsonObject sent = backend.rows("chat").get(0);
        assertEquals(employee.id, sent.get("sender_id").getAsString());
        // The message goes from the employee to the admin he belongs to.
        assertEquals(admin.id, sent.get("receiver_id").getAsString());
        row(chat.findViewById(R.id.recycler_view), 0);
    }

    @Test
    public void theInboxListsTheAdminsMessageAndOpensTheConversation() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        // Seeds a message from the admin, with sender_type admin, before the inbox opens, so the
        // inbox has exactly one conversation.
        Seed.post("send_message_new", "sender_id", admin.id, "receiver_id", employee.id, "message", "Visit the Sector 9 client", "sender_type", "admin");
        Activity inbox = tile(employeeHome(employee), R.string.tile_chat);
        View last = row(inbox.findViewById(R.id.recyclerview), 0);
        // The inbox row shows the sender's name and the text of the latest message.
        assertEquals("Asha", ((TextView) last.findViewById(R.id.name)).getText().toString());
        assertEquals("Visit the Sector 9 client", ((TextView) last.findViewById(R.id.latestMsg)).getText().toString());
        last.performClick();
        Activity chat = next();
        View message = row(chat.findViewById(R.id.recycler_view), 0);
        assertEquals("Visit the Sector 9 client", ((TextView) message.findViewById(R.id.body)).getText().toString());
    }

    @Test
    public void anEmployeeSendsAPhotoInTheConversation() throws java.io.IOException {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        employeeHome(employee);
        // The conversation opens from a push payload of type message built by PushTest.push, not
        // through the inbox. The earlier employeeHome call is what leaves the employee's session
        // in place.
        Activity chat = start(PushTest.push("type", "message", "body", "Hello"));
        org.robolectric.Shadows.shadowOf(chat).clickMenuItem(R.id.action_attach);
        choose(((androidx.appcompat.app.AlertDialog) dialog()).getListView(), chat.getString(R.string.chat_photo));
        // answerPhotoPicker supplies the picker's result, so the photo is sent without a real
        // gallery.
        answerPhotoPicker(chat);
        waitFor(() -> backend.rows("chat").size() == 1);
        JsonObject sent = backend.rows("chat").get(0);
        assertEquals(admin.id, sent.get("receiver_id").getAsString());
        // A photo is stored with msg_type "file" and goes to the employee's admin. Its row then
        // shows the image view.
        assertEquals("file", sent.get("msg_type").getAsString());
        View photo = row(chat.findViewById(R.id.recycler_view), 0).findViewById(R.id.image);
        assertEquals(View.VISIBLE, photo.getVisibility());
    }

    @Test
    public void visitorStartsASupportChatFromTheAdminLogin() {
        Activity login = Robolectric.buildActivity(cylanor.chase.employee.admin.LoginActivity.class).setup().get();
        login.findViewById(R.id.fab).performClick();
        Dialog sheet = dialog();
        ((EditText) sheet.findViewById(R.id.name)).setText("Ravi");
        ((EditText) sheet.findViewById(R.id.mobile)).setText("9000000009");
        ((EditText) sheet.findViewById(R.id.email)).setText("ravi@example.com");
        sheet.findViewById(R.id.buttonPositive).performClick();
        Activity chat = next();
        // The sheet's details are stored as a support_customers row before any message is sent.
        assertEquals("ravi@example.com", backend.rows("support_customers").get(0).get("email_id").getAsString());
        ((EditText) chat.findViewById(R.id.messageBox)).setText("How do I add employees?");
        chat.findViewById(R.id.btnSend).performClick();
        waitFor(() -> backend.rows("support_chat").size() == 1);
        RecyclerView messages = chat.findViewById(R.id.recyclerView);
        assertEquals("How do I add employees?", ((TextView) row(messages, 0).findViewById(R.id.body)).getText().toString());

        // A returning visitor goes straight back to his conversation.
        login.findViewById(R.id.fab).performClick();
        // The second fab press leads straight to the chat with no sheet in between. Its first row
        // is the message sent above.
        Activity again = next();
        assertEquals("How do I add employees?", ((TextView) row(again.findViewById(R.id.recyclerView), 0).findViewById(R.id.body)).getText().toString());
    }

    @Test
    public void supportDeskAnswersAVisitor() {
        // Seeds the visitor and his first message directly on the backend, with an empty token.
        Seed.post("add_support_customer", "email_id", "ravi@example.com", "mobile", "9000000009", "name", "Ravi", "token", "", "device_type", "android");
        Seed.post("send_customer_message", "email_id", "ravi@example.com", "message", "How do I add employees?", "sender_type", "customer");
        Seed.Account desk = Seed.admin("Chase support", "desk@example.com", false);
        // The desk is an ordinary unpaid admin until the backend marks its id as the support desk.
        backend.makeSupportDesk(desk.id);
        // The home screen is started from the Intent that the desk's login returns.
        Activity home = start(Sessions.loginAdmin(new Seed.Account("1", desk.email, desk.password), false));
        ((RecyclerView) home.findViewById(R.id.dymanicADRV)).scrollToPosition(3);
        waitFor(() -> home.findViewById(R.id.supportChat) != null);
        home.findViewById(R.id.supportChat).performClick();
        Activity desks = next();
        View visitor = row(desks.findViewById(R.id.recyclerView), 0);
        assertEquals("Ravi", ((TextView) visitor.findViewById(R.id.name)).getText().toString());
        visitor.performClick();
        Activity chat = next();
        // The conversation title joins the visitor's name and mobile number.
        assertEquals("Ravi (9000000009)", chat.getTitle().toString());
        ((EditText) chat.findViewById(R.id.messageBox)).setText("Open the Employees card");
        chat.findViewById(R.id.btnSend).performClick();
        waitFor(() -> backend.rows("support_chat").size() == 2);
        // The desk's reply is the second support_chat row, and it is stored with sender_type
        // "admin".
        assertEquals("admin", backend.rows("support_chat").get(1).get("sender_type").getAsString());
    }
}
