/*
 * Lets the inbox list differ keep a conversation row in place when its id reappears in the new
 * list, and rebind it only when equals reports different content.
 */
package cylanor.chase.employee.diff

import androidx.recyclerview.widget.DiffUtil
import cylanor.chase.employee.models.ChatResponse

/**
 * Inbox conversations are the same row when their ids match; the contents compare by equals.
 */
class InboxListDiffCallback : DiffUtil.ItemCallback<ChatResponse.ChatModel>() {
    override fun areItemsTheSame(oldItem: ChatResponse.ChatModel, newItem: ChatResponse.ChatModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ChatResponse.ChatModel, newItem: ChatResponse.ChatModel): Boolean {
        return oldItem == newItem
    }
}
