/*
 * Runs a support chat screen that loads a conversation from the API, keeps polling it every three
 * seconds and posts new messages. Both sendMessage and getConversation pick the conversation email
 * the same way: when a session exists with userId "1" they use the email extra passed in by
 * startFromSuperAdmin, and otherwise the stored supportChatEmail. After a successful send,
 * sendMessage sets toBottom and calls getConversation. getConversation uses toBottom and
 * isLastVisible to decide whether to scroll, then clears toBottom. The polling runnable lives on
 * handler until onDestroy removes it.
 */
package cylanor.chase.employee.admin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.vanniktech.emoji.EmojiEditText
import com.vanniktech.emoji.EmojiPopup

import java.io.IOException
import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.SupportChatAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.BaseResponse
import cylanor.chase.employee.models.SupportChatResponse
import cylanor.chase.employee.utils.NotificationUtils
import cylanor.chase.employee.utils.PreferenceUtils
import cylanor.chase.employee.utils.SessionPrefs

class SupportChatActivity_2 : AppCompatActivity() {

    private var name: String? = null
    private var email: String? = null
    private var mobile: String? = null
    /**
     * Starts true so the first loaded list scrolls to its end; sendMessage sets it again, and each
     * getConversation response clears it.
     */
    private var toBottom = true
    /**
     * Stays true until a response reaches getConversation's onResponse; while true, each fetch
     * shows the progress bar.
     */
    private var firstTime = true

    private var emojiPopup: EmojiPopup? = null

    private var adapter: SupportChatAdapter? = null

    /**
     * Falls back to the main looper if the constructing thread has none; the polling runnable runs
     * on whichever looper is picked.
     */
    private val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These extras are only put by startFromSuperAdmin; when opened through start they read
        // null.
        name = intent?.getStringExtra("name")
        email = getIntent()?.getStringExtra("email")
        mobile = getIntent()?.getStringExtra("mobile")

        setContentView(R.layout.activity_support_chat_2)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        NotificationUtils.clearAll(this)
        // Only the RecyclerView subtree gets the keyboard-hiding touch listeners, not the message
        // box or buttons around it.
        setupUI(findViewById(R.id.recyclerView))

        // The popup is anchored to the root layout and types into messageBox; the emoji button
        // toggles it.
        emojiPopup = EmojiPopup.Builder.fromRootView(findViewById(R.id.root))
            .build(findViewById(R.id.messageBox))


        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        adapter = SupportChatAdapter(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        // Poll the conversation every 3 seconds
        // The runnable reposts itself until onDestroy removes it from the handler.
        handler.postDelayed(object :
            java.lang.Runnable {
            override fun run() {
                getConversation()
                // getConversation only enqueues a request, so the next poll is scheduled 3000 ms
                // later whether or not the previous response has arrived.
                handler.postDelayed(this, 3000)
            }
        }, 3000)

        findViewById<ImageView>(R.id.emoji).setOnClickListener {
            emojiPopup?.toggle()
        }

        // With a mobile extra the title is name plus the mobile in brackets, for example name N
        // and mobile M give "N (M)".
        if (SessionPrefs.getInstance().sessionExists() && SessionPrefs.getInstance().userId == "1") {
            title = if (!TextUtils.isEmpty(mobile)) {
                name + " (" + mobile + ")"
            } else {
                name.toString()
            }
            supportActionBar?.subtitle = email
        } else {
            title = "Chat with ExampleApp Team"
        }
        findViewById<ImageView>(R.id.btnSend).setOnClickListener {
            sendMessage()
        }
    }

    /**
     * Item positions run from 0 to itemCount - 1, so this is true when the last item is fully
     * visible; an empty list gives -1 >= -1, which is also true.
     */
    private fun isLastVisible(): Boolean {
        val layoutManager =
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager
        val pos = layoutManager.findLastCompletelyVisibleItemPosition()
        val numItems = findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0
        return pos >= numItems - 1
    }

    private fun setupUI(view: View) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (view !is EditText) {
            // Returning false leaves the touch unconsumed, so scrolling and other touch handling
            // still work after the keyboard is hidden.
            view.setOnTouchListener { v, event ->
                v.performClick()
                hideSoftKeyboard()
                false
            }
        }

        // If a layout container, iterate over children and seed recursion.
        if (view is ViewGroup) {
            (0 until view.childCount).forEach { i ->
                val innerView = view.getChildAt(i)
                // Recursion walks the whole subtree, so every non-EditText descendant gets the
                // listener.
                setupUI(innerView)
            }
        }
    }

    private fun sendMessage() {
        // An empty box only shows a toast and sends nothing.
        if (findViewById<EmojiEditText>(R.id.messageBox).length() <= 0) {
            Toast.makeText(this, "Enter your message.", Toast.LENGTH_SHORT).show()
            return
        }
        val email: String
        val emailTo: String

        // Same branch as getConversation; it also sets emailTo to "admin" or "customer", and a
        // null email is sent as an empty string.
        if (SessionPrefs.getInstance()
                .sessionExists() && SessionPrefs.getInstance().userId == "1"
        ) {
            email = this.email ?: ""
            emailTo = "admin"
        } else {
            email = PreferenceUtils.getInstance().supportChatEmail ?: ""
            emailTo = "customer"
        }

        val call = APIService.getEmployeeApi()
            .sendSupportMessage(email, findViewById<EmojiEditText>(R.id.messageBox).text.toString().trim(), emailTo)
        // The message text was already read into the call, so clearing the box here does not
        // change what is sent.
        findViewById<EmojiEditText>(R.id.messageBox).setText(null)
        toBottom = true
        call.enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                val baseResponse = response.body()
                // success is matched case-insensitively against "1"; a null body or any other
                // value shows the toast and skips the refresh.
                if (baseResponse != null && "1".equals(baseResponse.success, true)) {
                    getConversation()
                } else {
                    Toast.makeText(this@SupportChatActivity_2, "Unknown error occurred", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                Log.e(TAG, "onFailure: ", t)
                // IOException, such as a lost connection, shows the no_internet string; other
                // errors show their message, and "" + turns a null message into "null".
                when (t) {
                    is IOException ->
                        Snackbar.make(findViewById(R.id.root), R.string.no_internet, Snackbar.LENGTH_SHORT)
                            .show()
                    else -> {
                        Snackbar.make(findViewById(R.id.root), "" + t.localizedMessage, Snackbar.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        })
    }

    private fun getConversation() {
        // Same selection as sendMessage, but a null email is passed through unchanged.
        val email: String? =
            if (SessionPrefs.getInstance()
                    .sessionExists() && SessionPrefs.getInstance().userId == "1"
            ) {
                this.email
            } else {
                PreferenceUtils.getInstance().supportChatEmail
            }

        if (firstTime)
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        val call =
            APIService.getEmployeeApi().getSupportConversation(email)
        call.enqueue(object : Callback<SupportChatResponse> {
            override fun onResponse(
                call: Call<SupportChatResponse>,
                response: Response<SupportChatResponse>
            ) {
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                firstTime = false
                val baseResponse = response.body()
                // An unsuccessful response or a null chatModel empties the list rather than
                // keeping old messages.
                if (baseResponse != null && "1".equals(baseResponse.success, true)) {
                    if (baseResponse.chatModel != null) {
                        // Read before the list changes: afterwards the count already includes the
                        // new messages while the layout still shows the old last row.
                        val wasAtEnd = isLastVisible()
                        adapter?.updateList(baseResponse.chatModel)
                        // Leaves the scroll position alone only when nothing was just sent and the
                        // last item was not visible before this refresh; otherwise it jumps to the
                        // last item.
                        if (!toBottom && !wasAtEnd) {
                        } else if (adapter?.itemCount != null) {
                            // With 5 items this scrolls to position 4, the last message.
                            findViewById<RecyclerView>(R.id.recyclerView)?.scrollToPosition(
                                adapter!!.itemCount - 1
                            )
                        }
                    } else {
                        adapter?.updateList(ArrayList())
                    }
                } else {
                    adapter?.updateList(ArrayList())
                }
                // Runs after every onResponse, including unsuccessful ones, so one pending scroll
                // request is used up by the next response.
                toBottom = false
            }

            override fun onFailure(call: Call<SupportChatResponse>, t: Throwable) {
                // Failure leaves toBottom and firstTime unchanged, so a scroll requested by a send
                // still applies on the next successful poll.
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                when (t) {
                    is IOException ->
                        Snackbar.make(findViewById(R.id.root), R.string.no_internet, Snackbar.LENGTH_SHORT)
                            .show()
                    else -> {
                        Snackbar.make(findViewById(R.id.root), "" + t.localizedMessage, Snackbar.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        })
    }

    private fun hideSoftKeyboard() {
        val inputMethodManager: InputMethodManager =
            getSystemService("input_method") as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }

    override fun onDestroy() {
        // Passing null removes every pending callback, which stops polling; the enqueued Retrofit
        // calls are not held here, so they are not cancelled.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val TAG = "SupportChatActivity"

        /**
         * Opens the chat without extras, so name, email and mobile read null in onCreate.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, SupportChatActivity_2::class.java))
        }

        fun startFromSuperAdmin(
            context: Context,
            email: String?,
            name: String?,
            mobile: String?
        ) {
            context.startActivity(Intent(context, SupportChatActivity_2::class.java).apply {
                // These keys match the getStringExtra calls in onCreate.
                putExtra("email", email)
                putExtra("name", name)
                putExtra("mobile", mobile)
            })
        }
    }
}
