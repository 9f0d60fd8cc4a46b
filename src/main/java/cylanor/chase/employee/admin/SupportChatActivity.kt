/*
 * Shows a support chat thread and keeps it current by polling the server every 3000 ms. onCreate
 * reads optional email, name and mobile extras, builds the list and emoji popup, and posts a
 * self-repeating runnable that calls getConversation; onStop removes it and onRestart posts it
 * again. sendMessage posts the typed text and, on success, fetches the conversation at once; it
 * shares toBottom and firstTime with getConversation to decide scrolling and the spinner. A
 * session whose userId is "1" sends as "admin" and uses the email extra to pick the thread; every
 * other user sends as "customer" with the stored support chat email.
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
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.vanniktech.emoji.EmojiPopup
import java.io.IOException
import kotlinx.android.synthetic.main.activity_support_chat.*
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

class SupportChatActivity : AppCompatActivity() {
    private lateinit var adapter: SupportChatAdapter
    /**
     * Starts true so the first load scrolls to the end; sendMessage sets it again and every
     * conversation response clears it.
     */
    private var toBottom = true
    /**
     * Cleared only in the success callback, so a failed first poll leaves the spinner appearing on
     * the next poll too.
     */
    private var firstTime = true
    private var email: String? = null
    private var mobile: String? = null
    private var name: String? = null
    private lateinit var emojiPopup: EmojiPopup

    // Refresh the conversation every 3 seconds
    private val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    /**
     * Re-posts itself after each run, so one post in onCreate starts a cycle that lasts until
     * removeCallbacks is called.
     */
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            getConversation()
            handler.postDelayed(this, 3000)
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SupportChatActivity::class.java))
        }

        /**
         * The extra keys must match the ones onCreate reads; a "userId 1" session uses the email
         * to choose which customer's thread to load and send to.
         */
        fun startFromSuperAdmin(context: Context, email: String?, name: String?, mobile: String?) {
            context.startActivity(Intent(context, SupportChatActivity::class.java).apply {
                putExtra("email", email)
                putExtra("name", name)
                putExtra("mobile", mobile)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        name = intent?.getStringExtra("name")
        email = intent?.getStringExtra("email")
        mobile = intent?.getStringExtra("mobile")
        setContentView(R.layout.activity_support_chat)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        NotificationUtils.clearAll(this)
        // Applied from the list downward, so tapping the conversation or its rows hides the
        // keyboard.
        setupUI(findViewById(R.id.recyclerView))

        emojiPopup = EmojiPopup.Builder.fromRootView(root).build(messageBox)

        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = SupportChatAdapter(this)
        recyclerView.adapter = adapter

        handler.postDelayed(runnable, 3000)

        emoji.setOnClickListener {
            emojiPopup.toggle()
        }

        if (SessionPrefs.getInstance().sessionExists() && SessionPrefs.getInstance().userId == "1") {
            // For example, name "Ann" with mobile "555" gives "Ann (555)"; with an empty mobile it
            // gives just "Ann".
            title = if (TextUtils.isEmpty(mobile)) name.toString() else "$name ($mobile)"

            supportActionBar?.subtitle = email
        } else {
            title = "Chat with ChaseApp Team"
        }

        btnSend.setOnClickListener {
            sendMessage()
        }
    }

    /**
     * True when the last fully visible row is the final item; for example, with 10 items a
     * position of 9 is true and 8 is false. With an empty list the position is -1 and the count
     * minus one is -1, so it is also true.
     */
    private fun isLastVisible(): Boolean {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val pos = layoutManager.findLastCompletelyVisibleItemPosition()
        val numItems = recyclerView.adapter?.itemCount ?: 0
        return pos >= numItems - 1
    }

    private fun setupUI(view: View) {
        // Skipping EditText keeps a tap on the message box from closing the keyboard it just
        // opened.
        if (view !is EditText) {
            view.setOnTouchListener { v, _ ->
                v.performClick()
                hideSoftKeyboard()
                // Returning false leaves the touch unconsumed, so scrolling and clicks on the view
                // still work.
                false
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                setupUI(innerView)
            }
        }
    }

    private fun sendMessage() {
        // Only a completely empty box is rejected; the text is trimmed when the request is built.
        if (messageBox.length() <= 0) {
            Toast.makeText(this, "Enter your message.", Toast.LENGTH_SHORT).show()
            return
        }
        var messageType: String
        var customerEmail: String

        if (SessionPrefs.getInstance().sessionExists() && SessionPrefs.getInstance().userId == "1") {
            messageType = "admin"
            customerEmail = email ?: ""
        } else {
            messageType = "customer"
            customerEmail = PreferenceUtils.getInstance().supportChatEmail ?: ""
        }

        // The request captures the text here, before the next line clears the box.
        val call = APIService.employeeApi.sendSupportMessage(customerEmail,
                messageBox.text.toString().trim(), messageType)
        messageBox.setText(null)
        // Makes the refresh after a successful send scroll to the new message.
        toBottom = true

        call.enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                val resp = response.body()
                // The success field is compared to "1" ignoring case; a missing body or a null
                // success field shows the error toast.
                if (resp != null && "1".equals(resp.success, true)) {
                    getConversation()
                } else
                    Toast.makeText(this@SupportChatActivity, "Unknown error occurred", Toast.LENGTH_SHORT).show()
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                Log.e("SupportChatActivity", "onFailure: ", t)
                when (t) {
                    is IOException -> {
                        Snackbar.make(root, R.string.no_internet, Snackbar.LENGTH_SHORT).show()
                    }
                    else -> {
                        Snackbar.make(root, "${t.localizedMessage}", Snackbar.LENGTH_SHORT).show()
                    }
                }
            }
        })
    }

    private fun getConversation() {
        // Uses the same role check as sendMessage, so both calls address the same thread.
        val customerEmail = if (SessionPrefs.getInstance().sessionExists() && SessionPrefs.getInstance().userId == "1") {
            email
        } else {
            PreferenceUtils.getInstance().supportChatEmail
        }
        if (firstTime)
            progressBar.visibility = View.VISIBLE
        APIService.employeeApi.getSupportConversation(customerEmail).enqueue(object : Callback<SupportChatResponse> {
            override fun onResponse(call: Call<SupportChatResponse>, response: Response<SupportChatResponse>) {
                progressBar.visibility = View.GONE
                firstTime = false
                val resp = response.body()
                if (resp != null && "1".equals(resp.success, true) && resp.chatModel != null) {
                    // Read before the list changes: afterwards the count already includes the new
                    // messages while the layout still shows the old last row.
                    val wasAtEnd = isLastVisible()
                    adapter.updateList(resp.chatModel)
                    // Jump to the newest message only after a local send set toBottom, or when
                    // the list end was in view before this refresh, so a reader scrolled back
                    // through history is not pulled down on every three-second refresh.
                    if (toBottom || wasAtEnd) if (adapter.itemCount != null) recyclerView?.scrollToPosition(adapter.itemCount - 1)
                } else {
                    // A non-success reply or a missing chatModel empties the displayed list rather
                    // than keeping the old messages.
                    adapter.updateList(ArrayList())
                }
                // Cleared after every response, successful or not, so a send forces at most one
                // jump to the bottom.
                toBottom = false
            }

            override fun onFailure(call: Call<SupportChatResponse>, t: Throwable) {
                progressBar.visibility = View.GONE
                when (t) {
                    is IOException -> {
                        Snackbar.make(root, R.string.no_internet, Snackbar.LENGTH_SHORT).show()
                    }
                    else -> {
                        Snackbar.make(root, "${t.localizedMessage}", Snackbar.LENGTH_SHORT).show()
                    }
                }
            }
        })
    }

    private fun hideSoftKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }

    override fun onRestart() {
        super.onRestart()
        // Removing first keeps a runnable that is still queued from running alongside the new one
        // and doubling the polling rate.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 3000)
    }

    override fun onStop() {
        // Stops polling while the screen is not visible; onRestart starts it again.
        handler.removeCallbacks(runnable)
        super.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow acts like the back button, and the super call still runs
            // afterwards.
            android.R.id.home -> onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }
}
