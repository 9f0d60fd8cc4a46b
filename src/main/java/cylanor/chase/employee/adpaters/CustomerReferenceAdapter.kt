/*
 * Shows customer references in a RecyclerView, each row with an optional id, the product name in
 * upper case, the customer name and the phone. A row is edited through AddReferenceDialog, which
 * gets the product list and the row's request, and its callback replaces that row in place. A row
 * can also be deleted, and new rows are appended with addItem. Assigning a whole new list redraws
 * every row, while edits, deletes and appends notify only the position they touch. The action
 * given at construction hides the edit and delete controls for "view" and "appt".
 */
package cylanor.chase.employee.adpaters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import kotlinx.android.synthetic.main.adapter_item_reference_customer.view.*
import cylanor.chase.employee.R
import cylanor.chase.employee.dialogs.AddReferenceDialog
import cylanor.chase.employee.models.CustomerReferenceRequest
import cylanor.chase.employee.models.ProductListResponse

class CustomerReferenceAdapter(val action: String?) :
    RecyclerView.Adapter<CustomerReferenceAdapter.CustomerReferenceViewModel>() {
    /**
     * Only handed to the edit dialog; it plays no part in what a row displays.
     */
    var productList = ArrayList<ProductListResponse.ProductListModel>()
    var list = ArrayList<CustomerReferenceRequest>()
        set(value) {
            field = value
            // Only runs when the list is reassigned; addItem, removeAt and set change the same
            // list in place and so send their own narrower notifications.
            notifyDataSetChanged()
        }




    inner class CustomerReferenceViewModel(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.edit.setOnClickListener {
                var dialog = AddReferenceDialog(productList,list.get(adapterPosition)) {
                    // The callback reads adapterPosition when the dialog returns, so the edited
                    // request is written to wherever the row sits at that moment.
                    list.set(adapterPosition, it)
                    notifyItemChanged(adapterPosition)
                }
                dialog.show((itemView.context as AppCompatActivity).supportFragmentManager, "AddReferenceDialog")
            }

            itemView.delete.setOnClickListener {
                // Returns NO_POSITION (-1) while the holder is detached or animating out; without
                // this guard removeAt(-1) would throw.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                list.removeAt(adapterPosition)
                notifyItemRemoved(adapterPosition)
            }

            // Evaluated once per holder, since action cannot change after construction; any other
            // value, including null, shows the controls.
            if (action == "view" || action == "appt")
                itemView.optionsLayout.visibility = View.INVISIBLE
            else
                itemView.optionsLayout.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerReferenceViewModel =
        CustomerReferenceViewModel(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_item_reference_customer, parent, false)
        )

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: CustomerReferenceViewModel, position: Int) {

        // The else branch matters because holders are reused: a row without an id must hide the id
        // layout that an earlier row may have shown, and GONE removes its space.
        if(!TextUtils.isEmpty(list[position].id)){
            holder.itemView.sIdLayout.visibility = View.VISIBLE
            holder.itemView.sId.text = list[position].id
        }else{
            holder.itemView.sIdLayout.visibility = View.GONE
        }
        holder.itemView.productName.text = list[position].productName?.toUpperCase(Locale.getDefault())
        holder.itemView.customerName.text = list[position].name
        holder.itemView.customerMobile.text = list[position].phone
    }

    fun addItem(item: CustomerReferenceRequest) {
        list.add(item)
        // The new item is at the last index, e.g. a list of 3 grows to 4 and position 3 is
        // inserted.
        notifyItemInserted(list.size - 1)
    }


}
