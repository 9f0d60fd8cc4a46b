/*
 * Drives change detection for the chat message list: the differ asks areContentsTheSame only about
 * pairs that areItemsTheSame matched by id, so an edited message is rebound in place.
 */
package cylanor.chase.employee.diff

import androidx.recyclerview.widget.DiffUtil
import cylanor.chase.employee.models.ConversationList

/**
 * Chat messages are the same row when their ids match; the contents compare by equals.
 */
class ChatDiffCallback : DiffUtil.ItemCallback<ConversationList>() {
    override fun areItemsTheSame(oldItem: ConversationList, newItem: ConversationList): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ConversationList, newItem: ConversationList): Boolean {
        return oldItem == newItem
    }
}
