/*
 * Lets a list differ pair old and new allowance rows: id equality decides which rows persist, and
 * equals then decides whether a persisting row needs rebinding.
 */
package cylanor.chase.employee.diff

import androidx.recyclerview.widget.DiffUtil
import cylanor.chase.employee.models.Allowance.AllowanceModel

/**
 * Allowance entries are the same row when their ids match; the contents compare by equals.
 */
class AllowanceDiffCallback : DiffUtil.ItemCallback<AllowanceModel>() {
    override fun areItemsTheSame(oldItem: AllowanceModel, newItem: AllowanceModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: AllowanceModel, newItem: AllowanceModel): Boolean {
        return oldItem == newItem
    }
}
