/*
 * Shows a paged list of employees to start chats with, plus a trailing network-state row when the
 * paging base reports an extra row. View type codes are the layout resource ids themselves, so
 * getItemViewType, onCreateViewHolder and onBindViewHolder all switch on the same two ids. Tapping
 * an employee row opens ChatWithActivity for that employee. The network-state row passes retry
 * taps to onRetryClick.
 */
package cylanor.chase.employee.mychat.adpaters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cylanor.chase.employee.R
import cylanor.chase.employee.databinding.ViewChatListBinding
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.mychat.activity.ChatWithActivity
import cylanor.chase.employee.mychat.vm.ChatListAdapterVM
import cylanor.chase.employee.repository.ParentPagingAdapter
import cylanor.chase.employee.ui.NetworkStateItemViewHolder

class ChatListAdapter(

    private val onRetryClick: (View, Int) -> Unit
) : ParentPagingAdapter<EmployeeModel>(EmployeeModel.DIFF_CALLBACK) {

    /**
     * Only the two ids that getItemViewType returns are accepted, and any other code throws
     * IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        val layoutInflater = LayoutInflater.from(parent.context)
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            R.layout.view_chat_list -> {
                val view = layoutInflater.inflate(R.layout.view_chat_list, parent, false)
                holder = ViewHolder(view)
            }
            R.layout.network_state_item -> {
                val view = layoutInflater.inflate(R.layout.network_state_item, parent, false)
                holder = NetworkStateItemViewHolder(view, onRetryClick)
            }
            else -> throw IllegalArgumentException("unknown view type")
        }
        return holder


    }

    override fun getItemViewType(position: Int): Int {

        // With an extra row, the last position is the network-state row, for example position 10
        // when itemCount is 11. Every other position holds an employee.
        return if (hasExtraRow() && position == itemCount - 1) {
            R.layout.network_state_item
        } else {
            R.layout.view_chat_list
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (getItemViewType(position)) {
            // getItem may return null here, and bindTo then sets the binding's list variable to
            // null.
            R.layout.view_chat_list -> (holder as ViewHolder).bindTo(getItem(position))
            R.layout.network_state_item -> (holder as NetworkStateItemViewHolder).bindView(networkState)
        }

    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener {
                onStartChat()
            }
        }

        /**
         * adapterPosition is read at click time, so the employee passed is the one now at the
         * tapped row.
         */
        private fun onStartChat() {
            ChatWithActivity.start(itemView.context ,getItem(adapterPosition))
        }

        /**
         * Each bind creates a new ChatListAdapterVM from the row's context, the row view and the
         * employee.
         */
        fun bindTo(item: EmployeeModel?) {
            DataBindingUtil.bind<ViewChatListBinding>(itemView)?.list = item?.let { ChatListAdapterVM(itemView.context, itemView, it) }
        }

    }


}
