/*
 * Runs a chat screen: it shows one conversation in a RecyclerView, sends text or file messages,
 * and reloads the conversation by polling. Every request derives sender, receiver and sender type
 * from the session role. Admins and sub-admins address the given employeeModel or userId, or their
 * own id when both are absent. Employees address the comma-joined sub-admin ids, or realAdminId
 * when there are none. A successful send calls getConversation, which replaces the adapter list
 * and scrolls to the end when a send set toBottom or the last row was already visible. onDestroy
 * stops the polling and clears the shared CompositeDisposable.
 */
package cylanor.chase.employee.mychat.vm

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.fenvezo.core.utils.LPLUtils
import com.vanniktech.emoji.EmojiEditText
import com.vanniktech.emoji.EmojiPopup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.net.ConnectException
import okhttp3.MultipartBody
import cylanor.chase.employee.App
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.BaseResponse
import cylanor.chase.employee.models.GetConversation
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.mychat.adpaters.ChatAdapter
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs

/**
 * employeeModel and userId pick the chat partner for admin and sub-admin roles; when both are null
 * those roles use the sender's own id as receiver.
 */
class ChatActivityVM(
    private val context: Context,
    private val recyclerView: RecyclerView,
    private val root: View,
    private val editText: EmojiEditText,
    private val employeeModel: EmployeeModel?,
    val userId: String?
) :
    BaseObservable() {
    var picture: ArrayList<Uri> = ArrayList()
    /**
     * Pending message text; sendMessage reads it into the request and then sets it to null.
     */
    val message = ObservableField<String>()
    /**
     * Visibility value for a loading indicator; getConversation makes it VISIBLE only while
     * firstTime is set and hides it on any result or error.
     */
    val progress = ObservableField<Int>(View.GONE)
    private val adapter: ChatAdapter = ChatAdapter(context)
    /**
     * Set by each send so the next successful load scrolls to the newest message even if the user
     * scrolled up; every successful load resets it to false.
     */
    private var toBottom = true
    /**
     * Keeps the loading indicator from appearing on every poll; only a successful load clears it,
     * so after an error the next load shows it again.
     */
    private var firstTime = true
    /**
     * Popup built on the root view and bound to editText; selectEmoji toggles it.
     */
    private val emojiPopup: EmojiPopup =
        EmojiPopup.Builder.fromRootView(root).build(editText)
    private val disposable: CompositeDisposable = CompositeDisposable()
    /**
     * Kept so onDestroy can remove the self-reposting poll runnable.
     */
    private var pollHandler: Handler? = null

    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // Poll the conversation every 3 seconds
        val looper = if (Looper.myLooper() == null) Looper.getMainLooper() else Looper.myLooper()
        val handler = Handler(looper!!)
        pollHandler = handler
        // The runnable re-posts itself after each call, so the first polled fetch comes 3 s after
        // construction. Each tick starts a new request without waiting for the previous one, so
        // slow responses can overlap.
        handler.postDelayed(object : Runnable {
            override fun run() {
                getConversation()
                handler.postDelayed(this, 3000)
            }
        }, 3000)
    }

    /**
     * True when the last completely visible position reaches the last index. For example, with 10
     * items, position 9 gives true and 8 gives false. An empty adapter gives false.
     */
    private fun isLastVisible(): Boolean {
        val lm = recyclerView.layoutManager as LinearLayoutManager
        val pos = lm.findLastCompletelyVisibleItemPosition()
        val numItems = recyclerView.adapter?.itemCount ?: 0
        return numItems > 0 && pos >= numItems - 1
    }

    fun selectEmoji() {
        emojiPopup.toggle()
    }

    /**
     * Fetches at once rather than waiting up to 3 s for the next poll tick.
     */
    fun onResume() {
        getConversation()
    }

    fun sendMessage() {
        // isEmpty covers both a null and an empty message.
        if (TextUtils.isEmpty(message.get())) {
            Toast.makeText(context, "Enter your message.", Toast.LENGTH_SHORT).show()
            return
        }

        var receiver: String? = ""
        val sender = SessionPrefs.getInstance().userId!!
        var senderType: String? = ""
        // The first matching role flag wins; if none matches, receiver and senderType stay "".
        if (SessionPrefs.getInstance().isAdmin) {
            // For example, employeeModel with id "42" gives "42". A null employeeModel with userId
            // "7" gives "7". Both null gives the sender's own id.
            receiver = if (employeeModel == null && userId == null) {
                if (!TextUtils.isEmpty(sender)) sender else ""
            } else {
                employeeModel?.id ?: userId
            }
            senderType = SessionPrefs.getInstance().userType
        } else if (SessionPrefs.getInstance().isSubAdmin) {
            receiver = if (employeeModel == null && userId == null) {
                if (!TextUtils.isEmpty(sender)) sender else ""
            } else {
                employeeModel?.id ?: userId
            }
            // Sub-admins send this fixed type string, not the session userType.
            senderType = "sub_employees"
        } else if (SessionPrefs.getInstance().isEmployee) {
            // For example, sub-admins with ids 3 and 5 give receiver "3,5".
            receiver = if (App.getInstance().subAdmins.isNotEmpty()) {
                App.getInstance().subAdmins.map { it.id }.joinToString(",")
            } else {
                SessionPrefs.getInstance().realAdminId
            }

            senderType = SessionPrefs.getInstance().userType
        }
        val response = APIService.getEmployeeApi()
            .sendMessage(sender, receiver, message.get(), senderType)
        // The input is cleared as soon as the request is built, before the server replies,
        // whatever the outcome.
        message.set(null)
        // Makes the reload after this send scroll to the new message.
        toBottom = true
        disposable.add(
            response.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t: BaseResponse? ->
                    if (t != null) {
                        // Success is an exact match on "1" here, while getConversation compares it
                        // ignoring case.
                        if ("1" == t.success) {
                            this.getConversation()
                        } else {
                            Toast.makeText(context, t.message, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(
                            context,
                            "Unknown error occurred",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }) { t: Throwable ->
                    Log.e(TAG, "onFailure: ", t)
                    // A ConnectException shows the fixed no-internet string. Other errors show
                    // their message; "" + turns a null message into the text "null".
                    if (t is ConnectException) {
                        Snackbar.make(root, R.string.no_internet, Snackbar.LENGTH_SHORT).show()
                    } else {
                        Snackbar.make(
                            root,
                            "" + t.localizedMessage,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }
        )
    }

    /**
     * Each path becomes one part under the field name "attachment[]". The receiver rules match
     * sendMessage, written with explicit null checks. A progress dialog covers the upload and is
     * hidden in both callbacks.
     */
    fun sendAttachment(attachments: ArrayList<String>) {
        val parts: MutableList<MultipartBody.Part> =
            ArrayList()
        for (path in attachments) {
            parts.add(M.createPart("attachment[]", path))
        }
        val sender = SessionPrefs.getInstance().userId!!
        var receiver: String? = null
        var senderType: String? = ""
        if (SessionPrefs.getInstance().isAdmin) {
            if (employeeModel == null && userId == null) {
                receiver = if (!TextUtils.isEmpty(sender)) sender else ""
            } else {
                // Prefers employeeModel.id and falls back to userId when that id is null, the same
                // order as ?: in sendMessage.
                if (employeeModel != null) {
                    receiver = employeeModel.id
                }
                if (receiver == null) {
                    receiver = userId
                }
            }
            senderType = SessionPrefs.getInstance().userType
        } else if (SessionPrefs.getInstance().isSubAdmin) {
            if (employeeModel == null && userId == null) {
                receiver = if (!TextUtils.isEmpty(sender)) sender else ""
            } else {
                if (employeeModel != null) {
                    receiver = employeeModel.id
                }
                if (receiver == null) {
                    receiver = userId
                }
            }
            senderType = "sub_employees"
        } else if (SessionPrefs.getInstance().isEmployee) {
            receiver = if (App.getInstance().subAdmins.isNotEmpty()) {
                App.getInstance().subAdmins.map { it.id }.joinToString(",")
            } else {
                SessionPrefs.getInstance().realAdminId
            }

            senderType = SessionPrefs.getInstance().userType
        } else {
            receiver = ""
        }
        val dialog = LPLUtils.showProgress(context)
        // The parts sent, in order, are: sender, receiver, an empty text, senderType and the fixed
        // string "file", followed by the attachment parts.
        val call = APIService.getEmployeeApi().sendMediaMessage(
            M.createPartFromString(sender),
            M.createPartFromString(receiver),
            M.createPartFromString(""),
            M.createPartFromString(senderType),
            M.createPartFromString("file"),
            parts
        )
        toBottom = true
        disposable.add(
            call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: BaseResponse? ->
                    LPLUtils.hideProgress(dialog)
                    if (response != null) {
                        if ("1" == response.success) {
                            getConversation()
                        } else {
                            Toast.makeText(context, response.message, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(context, "Unknown error occurred", Toast.LENGTH_SHORT).show()
                    }
                }) { t ->
                    LPLUtils.hideProgress(dialog)
                    Log.e(TAG, "onFailure: ", t)
                    if (t is ConnectException) {
                        Snackbar.make(root, R.string.no_internet, Snackbar.LENGTH_SHORT).show()
                    } else {
                        Snackbar.make(
                            root,
                            "" + t.localizedMessage,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }
        )
    }


    /**
     * Called by the poll, by onResume and after each successful send. Unlike the send methods, it
     * does not assert that userId is non-null.
     */
    private fun getConversation() {
        var receiver: String? = ""
        val sender = SessionPrefs.getInstance().userId
        var senderType: String? = ""
        if (SessionPrefs.getInstance().isAdmin) {
            receiver = if (employeeModel == null && userId == null) {
                if (!TextUtils.isEmpty(sender)) sender else ""
            } else {
                employeeModel?.id ?: userId
            }
            senderType = SessionPrefs.getInstance().userType
        } else if (SessionPrefs.getInstance().isSubAdmin) {
            receiver = if (employeeModel == null && userId == null) {
                if (!TextUtils.isEmpty(sender)) sender else ""
            } else {
                employeeModel?.id ?: userId
            }
            senderType = "sub_employees"
        } else if (SessionPrefs.getInstance().isEmployee) {
            receiver = if (App.getInstance().subAdmins.isNotEmpty()) {
                App.getInstance().subAdmins.map { it.id }.joinToString(",")
            } else {
                SessionPrefs.getInstance().realAdminId
            }
            senderType = SessionPrefs.getInstance().userType
        }
        if (firstTime) {
            progress.set(View.VISIBLE)
        }
        val response = APIService.getEmployeeApi()
            .getConversation(sender, receiver, senderType)
        disposable.add(
            response.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t: GetConversation? ->
                    progress.set(View.GONE)
                    firstTime = false
                    // A failed flag, a null body or a null list all fall to the else branch, which
                    // empties the visible conversation.
                    if (t != null && "1".equals(t.success, true) && t.conversation_list != null) {
                        adapter.submitList(t.conversation_list)
                        // scrollToPosition(itemCount - 1) targets the last message. For example,
                        // 12 items scroll to index 11.
                        if (toBottom || isLastVisible()) {
                            recyclerView.scrollToPosition(adapter.itemCount - 1)
                        }
                    } else {
                        adapter.submitList(ArrayList())
                    }
                    // Reset after every successful response, whichever branch ran, so only the
                    // load right after a send forces the scroll.
                    toBottom = false
                }) { t: Throwable ->
                    progress.set(View.GONE)
                    // The error path leaves the adapter list and firstTime unchanged.
                    if (t is ConnectException) {
                        Snackbar.make(root, R.string.no_internet, Snackbar.LENGTH_SHORT).show()
                    } else {
                        Snackbar.make(
                            root,
                            "" + t.localizedMessage,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }
        )
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending post on the handler, which ends the
     * poll. clear() disposes in-flight requests so their callbacks no longer touch the views.
     */
    fun onDestroy() {
        pollHandler?.removeCallbacksAndMessages(null)
        disposable.clear()
    }

    companion object {
        private const val TAG = "ChatActivityVM"
    }
}
