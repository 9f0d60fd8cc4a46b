/*
 * Shows the list of support chat users and reloads it on every resume and on each
 * swipe-to-refresh. getConversations turns on the refresh spinner and fetches the users on an I/O
 * thread. The reply is handled on the main thread, where the spinner is turned off and the list, a
 * server message or an error notice is shown. Every request is held in one CompositeDisposable,
 * which is cleared when the activity is destroyed.
 */
package cylanor.chase.employee.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.SupportChatUsersAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.utils.L
import cylanor.chase.employee.utils.SnackBarUtils

class SupportChatUsersActivity : AppCompatActivity() {

    /**
     * Set in onCreate, so it is null only before that runs; the callbacks reach it through a safe
     * call.
     */
    private var adapter: SupportChatUsersAdapter? = null
    private val disposable = CompositeDisposable()

    companion object {
        private  const val TAG = "SupportChatUsersActivity"
        // Opens this screen with an intent that carries no extras.
        fun start(context: Context) {
            val intent = Intent(context, SupportChatUsersActivity::class.java);
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_support_chat_users)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        adapter = SupportChatUsersAdapter(this)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            getConversations()
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching here, and not only in onCreate, refreshes the list each time the user returns
        // to the screen.
        getConversations()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes pending requests, so their callbacks do not run against destroyed
        // views.
        disposable.clear()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up arrow acts like the back button, and the event still falls through to super
            // for the return value.
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun getConversations() {
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
        disposable.add(
            APIService.employeeApi.getSupportUsers(null)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe({
                    // Both the success and the error paths turn the spinner off first, so it does
                    // not stay on after a reply.
                    findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                    if (it != null) {
                        // The server marks success with "1", compared ignoring case. Any other
                        // value shows the server's own message in a snackbar.
                        if ("1".equals(it.success, true)) {
                            adapter?.updateList(it.data)
                        } else {
                            SnackBarUtils.show(findViewById(R.id.refreshLayout), it.message)
                        }
                    } else {
                        // A null body gets a generic error snackbar.
                        SnackBarUtils.show(
                            findViewById(R.id.refreshLayout), R.string.unexpected_error
                        )
                    }
                }, {
                    findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                    L.e(TAG, "getSupportUsers", it)
                    // Network failures arrive as IOException and get a fixed no-internet toast;
                    // other errors show their own localized message.
                    if (it is IOException) {
                        Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT)
                            .show()
                    }
                })
        )
    }
}
