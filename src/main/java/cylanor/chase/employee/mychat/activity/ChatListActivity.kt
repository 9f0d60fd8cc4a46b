/*
 * Shows the chat list screen. onCreate inflates the data-bound layout, builds a ChatWithListVM
 * from its root, recycler view and swipe view, then binds it as the layout's vm. Resume and
 * destroy events are forwarded to that view model, which is lateinit and so must be set before
 * either runs.
 */
package cylanor.chase.employee.mychat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.BaseActivity
import cylanor.chase.employee.databinding.ActivityChatBinding
import cylanor.chase.employee.mychat.vm.ChatWithListVM

class ChatListActivity : BaseActivity() {
    private lateinit var chatBinding: ActivityChatBinding
    private lateinit var chatWithListVM: ChatWithListVM

    companion object {
        fun start(context: Context) {
            var intent = Intent(context, ChatListActivity::class.java)
            context.startActivity(intent)

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chatBinding = DataBindingUtil.setContentView(this, R.layout.activity_chat)
        // The view model is given the views directly, so it can only be built after setContentView
        // has filled the binding.
        chatWithListVM = ChatWithListVM(
            this,
            chatBinding.root,
            chatBinding.recyclerview,
            chatBinding.swipe
        )
        chatBinding.vm = chatWithListVM
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


    }

    override fun onResume() {
        super.onResume()
        chatWithListVM.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        chatWithListVM.onDestroy()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        //Call backpress
        if (item.itemId == android.R.id.home) {
            // The up arrow behaves like the back button, and the item is still passed to the
            // superclass for the return value.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
