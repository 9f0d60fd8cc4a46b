/*
 * Shows a single conversation and keeps the message service aware of which chat is on screen.
 * onResume marks the chat open under the partner's id and refreshes through the view model, and
 * onPause clears that mark. The partner comes from the extras set by start or startChatting; with
 * neither extra, both ids stay null. Attachments are chosen in the file picker and come back
 * through onActivityResult as file paths, which the view model sends.
 */
package cylanor.chase.employee.mychat.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.utils.ContentUriUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.BaseActivity
import cylanor.chase.employee.databinding.ActivityChatWithBinding
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.mychat.vm.ChatActivityVM
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.NotificationUtils
import cylanor.chase.employee.utils.SessionPrefs

/**
 * One conversation. An admin or sub-admin opens it for an employee (an EmployeeModel, or a user id
 * and name); an employee opens it without one and talks to the admin side. ChatActivityVM does the
 * fetching, polling and sending; ChatOpen tells the message service which chat is on screen.
 */
class ChatWithActivity : BaseActivity() {
    private lateinit var binding: ActivityChatWithBinding
    private lateinit var vm: ChatActivityVM
    private var employeeModel: EmployeeModel? = null
    private var userId: String? = null
    private val disposable = CompositeDisposable()

    /** Which chat is on screen, read by FCMMessageService to push a message to it instead of notifying. */
    object ChatOpen {
        private var open = false
        var chatId: String? = null

        fun isChatOpen(): Boolean = open

        // Closing always clears chatId, so set(false, "7") still leaves chatId null. Opening
        // stores whatever id it is given, even null.
        internal fun set(isOpen: Boolean, id: String?) {
            open = isOpen
            chatId = if (isOpen) id else null
        }
    }

    companion object {
        private const val TAG = "ChatWithActivity"

        /**
         * The employee travels as a Parcelable extra, and onCreate reads it back under the same
         * "employeeModel" key. A null employee reads back as null.
         */
        fun start(context: Context, employeeModel: EmployeeModel?) {
            val intent = Intent(context, ChatWithActivity::class.java)
            intent.putExtra("employeeModel", employeeModel)
            context.startActivity(intent)
        }

        fun startChatting(context: Context, userId: String?, name: String?) {
            val intent = Intent(context, ChatWithActivity::class.java)
            intent.putExtra("user_id", userId)
            intent.putExtra("name", name)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras must be read before the view model is built, because the view model receives
        // them in its constructor.
        employeeModel = intent.getParcelableExtra("employeeModel")
        userId = intent.getStringExtra("user_id")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_with)
        // The binding has to exist first, because the view model takes its recycler view, root
        // layout and edit text.
        vm = ChatActivityVM(this, binding.recyclerView, binding.rootLayout, binding.editText, employeeModel, userId)
        binding.vm = vm
        binding.fabCounter.visibility = View.GONE
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The title comes from the employee's name, then the "name" extra, then the
        // chat_with_admin string. An empty name counts as no name.
        val name = employeeModel?.name ?: intent.getStringExtra("name")
        title = if (!TextUtils.isEmpty(name)) name else getString(R.string.chat_with_admin)

        // Opening the chat clears every notification and stops the dashboard's chat blink.
        NotificationUtils.clearAll(this)
        SessionPrefs.instance.setNotificationBlinkOfChat(false)
        EventBus.instance.notifyDashboardToStopBlinkingAfterChatting()

        // A message pushed while this chat is open refreshes the conversation at once.
        disposable.add(EventBus.instance.messageReceiveObserver
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ vm.onResume() }, { Log.e(TAG, "messageReceiveObserver: ", it) }))
    }

    override fun onResume() {
        super.onResume()
        // An employee's id wins over the user_id extra. On the employee side both are null, so the
        // chat is marked open with a null id.
        ChatOpen.set(true, employeeModel?.id ?: userId)
        vm.onResume()
    }

    override fun onPause() {
        super.onPause()
        // The mark is cleared on pause rather than on destroy, so a chat hidden behind another
        // screen no longer counts as open.
        ChatOpen.set(false, null)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_chat_with, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.action_attach -> {
                // Item 0 picks up to five photos and item 1 picks a single document. Either result
                // returns through onActivityResult.
                AlertDialog.Builder(this)
                    .setTitle(R.string.chat_attach)
                    .setItems(arrayOf(getString(R.string.chat_photo), getString(R.string.chat_document))) { _, which ->
                        if (which == 0) {
                            FilePickerBuilder.getInstance().setMaxCount(5).pickPhoto(this)
                        } else {
                            FilePickerBuilder.getInstance().setMaxCount(1).pickFile(this)
                        }
                    }
                    .show()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results that carry no data are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) return
        // The request code chooses which extra key to read; any other request code ends the method
        // here.
        val key = when (requestCode) {
            FilePickerBuilder.REQUEST_CODE_PHOTO -> "SELECTED_PHOTOS"
            FilePickerBuilder.REQUEST_CODE_DOC -> "SELECTED_DOCS"
            else -> return
        }
        val paths = ArrayList<String>()
        // Uris with no resolvable file path are skipped. Five picked photos can therefore send
        // fewer, and if none resolve, nothing is sent.
        data.getParcelableArrayListExtra<Uri>(key)?.forEach { uri ->
            ContentUriUtils.getFilePath(this, uri)?.let { paths.add(it) }
        }
        if (paths.isNotEmpty()) vm.sendAttachment(paths)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The message subscription, which has been live since onCreate, stops here before the view
        // model is torn down.
        disposable.clear()
        vm.onDestroy()
    }
}
