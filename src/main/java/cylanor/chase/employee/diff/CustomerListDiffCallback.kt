/*
 * Feeds the differ that updates the service-record list: equal ids mean the same customer row, and
 * equals on the two records decides whether that row is redrawn.
 */
package cylanor.chase.employee.diff

import androidx.recyclerview.widget.DiffUtil
import cylanor.chase.employee.models.ServiceModel

/**
 * Customers (service records) are the same row when their ids match; the contents compare by equals.
 */
class CustomerListDiffCallback : DiffUtil.ItemCallback<ServiceModel>() {
    override fun areItemsTheSame(oldItem: ServiceModel, newItem: ServiceModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ServiceModel, newItem: ServiceModel): Boolean {
        return oldItem == newItem
    }
}
