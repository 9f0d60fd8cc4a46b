/*
 * Shows a customer's products in a RecyclerView backed by ListAdapter. The adapter compares list
 * submissions through CustomerProductInfoModel.DIFF and binds each row from the item at its
 * position in the currently submitted list.
 */
package cylanor.chase.employee.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cylanor.chase.employee.R
import cylanor.chase.employee.models.CustomerProductInfoModel
import cylanor.chase.employee.utils.M

class CustomerProductAdapter : ListAdapter<CustomerProductInfoModel, CustomerProductAdapter.CustomerProductViewHolder>(
    CustomerProductInfoModel.DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerProductViewHolder {
        return CustomerProductViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_item_customer_product, parent, false))
    }

    override fun onBindViewHolder(holder: CustomerProductViewHolder, position: Int) {
        // getItem reads from whatever list was last submitted to the ListAdapter, so rows change
        // only after a new list is submitted.
        holder.bind(getItem(position))
    }

    inner class CustomerProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(model: CustomerProductInfoModel) {
            // Each bind writes every field again, so a recycled row shows only the current
            // product's values.
            itemView.findViewById<TextView>(R.id.productId).setText(model.id)
            itemView.findViewById<TextView>(R.id.productName).setText(model.productName)
            itemView.findViewById<TextView>(R.id.quantity).setText(model.quantity)
            itemView.findViewById<TextView>(R.id.installationDate).setText(model.installationDate)
            // Only the warranty-expiry and created dates pass through M.getFormattedDate. The
            // installation date is shown exactly as it is stored in the model.
            itemView.findViewById<TextView>(R.id.warrantyExpiryDate)
                .setText(M.getFormattedDate(model.warExpiryDate))
            itemView.findViewById<TextView>(R.id.created)
                .setText(M.getFormattedDate(model.created))
        }
    }
}
