/*
 * Lets a DiffUtil list treat shifts with equal ids as one row, and redraw that row only when
 * equals reports a change.
 */
package cylanor.chase.employee.admin

import androidx.recyclerview.widget.DiffUtil

/**
 * Shifts are the same row when their ids match.
 */
class ShiftDiffCallback : DiffUtil.ItemCallback<ShiftModel>() {
    override fun areItemsTheSame(oldItem: ShiftModel, newItem: ShiftModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ShiftModel, newItem: ShiftModel): Boolean {
        return oldItem == newItem
    }
}
