/*
 * Loads the signed-in user's inbox into a RecyclerView on resume and on swipe-to-refresh. It
 * exposes observable flags for a progress indicator and an empty-state text. getInboxList picks
 * the sender type from the session role and shows the refresh spinner. On a result it hands the
 * chat list to InboxListAdapter or raises noConversationText. Requests share one
 * CompositeDisposable that onDestroy clears.
 */
package cylanor.chase.employee.mychat.vm

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.net.ConnectException
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.ChatResponse
import cylanor.chase.employee.mychat.activity.ContactActivity
import cylanor.chase.employee.mychat.adpaters.InboxListAdapter
import cylanor.chase.employee.utils.SessionPrefs

class ChatWithListVM(
    internal var context: Context,
    private val root: View,
    recyclerview: RecyclerView,
    private val refreshLayout: SwipeRefreshLayout
) :
    BaseObservable() {

    val progress = ObservableField<Boolean>(false)
    /**
     * Starts true so the empty-state text shows until a successful load supplies a list.
     */
    val noConversationText = ObservableField<Boolean>(true)

    private val disposable: CompositeDisposable
    private val inboxListAdapter: InboxListAdapter

    val fab = ObservableField<String>()

    init {
        disposable = CompositeDisposable()
        inboxListAdapter = InboxListAdapter(context)
        recyclerview.layoutManager = LinearLayoutManager(context)
        recyclerview.setHasFixedSize(true)
        recyclerview.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        recyclerview.adapter = inboxListAdapter
        // A swipe reloads through the same getInboxList path as onResume.
        refreshLayout.setOnRefreshListener {
            getInboxList()
        }
    }

    fun onResume() {
        getInboxList()
    }

    fun onFabClick() {
        ContactActivity.start(context)
    }

    private fun getInboxList() {
        val senderId: String
        var senderType: String? = ""
        // Every role sends its own id; senderType tells the roles apart.
        senderId = SessionPrefs.getInstance().userId ?: ""
        // Sub-admins send the fixed "sub_employees" type; a session matching no role flag sends an
        // empty type.
        if (SessionPrefs.getInstance().isAdmin) {
            senderType = SessionPrefs.getInstance().userType
        } else if (SessionPrefs.getInstance().isSubAdmin) {
            senderType = "sub_employees"
        } else if (SessionPrefs.getInstance().isEmployee) {
            senderType = SessionPrefs.getInstance().userType
        }
        // Set explicitly so the spinner also shows for loads started by onResume, not only by a
        // swipe.
        refreshLayout.isRefreshing = true
        val call = APIService.getEmployeeApi().getInbox(senderId, senderType)
        disposable.add(
            call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: ChatResponse? ->
                    refreshLayout.isRefreshing = false
                    progress.set(false)
                    // Success needs an exact "1". When the chat list is null, or the response
                    // fails, submitList is not called, so the adapter keeps whatever rows it
                    // already had while the empty-state flag turns on.
                    if (response != null && "1" == response.success) {
                        val inboxList = response.chatList
                        if (inboxList != null) {
                            noConversationText.set(false)
                            inboxListAdapter.submitList(inboxList)
                        } else {
                            noConversationText.set(true)
                            progress.set(false)
                            Toast.makeText(context, "" + response.message, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        noConversationText.set(true)
                    }
                }) { t: Throwable ->
                    if (t is ConnectException) {
                        Snackbar.make(root, R.string.no_internet, Snackbar.LENGTH_SHORT).show()
                    } else {
                        Snackbar.make(
                            root,
                            "" + t.localizedMessage,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                    // Every error path stops the spinner and shows the empty-state text but leaves
                    // the adapter's rows in place.
                    progress.set(false)
                    refreshLayout.isRefreshing = false
                    noConversationText.set(true)
                }
        )
    }

    /**
     * Disposes pending inbox requests so their callbacks do not run after the screen is gone.
     */
    fun onDestroy() {
        disposable.clear()
    }
}
