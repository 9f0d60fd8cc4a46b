/*
 * Pairs old and new daily-status appointments by id for a list differ, then uses AppointmentList's
 * data-class equals, which compares every constructor property, to decide whether the row changed.
 */
package cylanor.chase.employee.diff

import androidx.recyclerview.widget.DiffUtil
import cylanor.chase.employee.models.AppointmentList

/**
 * Daily status appointments are the same row when their ids match; the contents compare by equals.
 */
class ExportAndViewDailyStatusDiffCallback : DiffUtil.ItemCallback<AppointmentList>() {
    override fun areItemsTheSame(oldItem: AppointmentList, newItem: AppointmentList): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: AppointmentList, newItem: AppointmentList): Boolean {
        return oldItem == newItem
    }
}
