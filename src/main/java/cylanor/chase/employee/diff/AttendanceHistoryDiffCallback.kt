/*
 * Supplies the list differ for attendance history: a day whose id matches an old one is kept in
 * place, and it is redrawn only when equals reports a change.
 */
package cylanor.chase.employee.diff

import androidx.recyclerview.widget.DiffUtil
import cylanor.chase.employee.models.HistorySub

/**
 * Attendance history days are the same row when their ids match; the contents compare by equals.
 */
class AttendanceHistoryDiffCallback : DiffUtil.ItemCallback<HistorySub>() {
    override fun areItemsTheSame(oldItem: HistorySub, newItem: HistorySub): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: HistorySub, newItem: HistorySub): Boolean {
        return oldItem == newItem
    }
}
