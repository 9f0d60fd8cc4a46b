/*
 * Compares client rows for a list differ, pairing old and new clients by id and rebinding a paired
 * row only when equals finds its data changed.
 */
package cylanor.chase.employee.diff

import androidx.recyclerview.widget.DiffUtil
import cylanor.chase.employee.models.ClientListResponse

/**
 * Clients are the same row when their ids match; the contents compare by equals.
 */
class ClientListDiffCallback : DiffUtil.ItemCallback<ClientListResponse.ClientListModel>() {
    override fun areItemsTheSame(oldItem: ClientListResponse.ClientListModel, newItem: ClientListResponse.ClientListModel): Boolean {
        // Kotlin == on ids is null-safe, so two clients whose ids are both null pair up as one
        // row.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ClientListResponse.ClientListModel, newItem: ClientListResponse.ClientListModel): Boolean {
        return oldItem == newItem
    }
}
