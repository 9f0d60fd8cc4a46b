/*
 * Shows products with id, name, price, discount and quantity, and uses the same selected list both
 * as the rows shown and as the selection. Each holder hides the checkbox, the options icon and the
 * quantity and discount layouts when it is created. A click does nothing when action is null.
 * Otherwise it takes the product at the clicked position, unchecks the checkbox, drops every entry
 * with that id through removeItem and redraws. addData replaces the whole list.
 */
package cylanor.chase.employee.adpaters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import cylanor.chase.employee.R
import cylanor.chase.employee.models.ProductListResponse.ProductListModel

class ProductAdpWithoutPag(val ctx: Context, var selected : ArrayList<ProductListModel>, val action:String?) : RecyclerView.Adapter<ProductAdpWithoutPag.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_registration_products,parent,false))
    }

    override fun getItemCount(): Int {
        return selected.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val model = selected[position]

        holder.itemView.findViewById<TextView>(R.id.productId).text = model.id
        holder.itemView.findViewById<TextView>(R.id.productName).text = model.name
        holder.itemView.findViewById<TextView>(R.id.amount).text = model.price
        holder.itemView.findViewById<TextView>(R.id.discount).text = model.discount
        holder.itemView.findViewById<TextView>(R.id.quantity).text = model.quantity

        if (action.equals("update")) {
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        init {
            // This is done once per holder rather than per bind, so these views stay hidden for
            // every row the holder is later reused for.
            itemView.findViewById<AppCompatCheckBox>(R.id.checkBoxProductSpn).visibility = View.INVISIBLE
            itemView.findViewById<ImageView>(R.id.options).visibility = View.GONE
            itemView.findViewById<LinearLayout>(R.id.quantityLayout).visibility = View.GONE
            itemView.findViewById<LinearLayout>(R.id.discountLayout).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.options).visibility = View.GONE

            itemView.setOnClickListener{
                onItemClick(it)
            }

        }
        private fun onItemClick(view: View) {
            if (action == null) {
                return

            }else{
                // The NO_POSITION check skips clicks on a row that was removed or not yet laid
                // out; there adapterPosition is -1, and get would throw.
                if (adapterPosition != RecyclerView.NO_POSITION && selected.get(adapterPosition) != null){
                    // This calls ArrayList.contains, which compares with equals, not the
                    // id-matching contains defined on this adapter.
                    if (selected.contains(selected.get(adapterPosition))){
                        itemView.findViewById<AppCompatCheckBox>(R.id.checkBoxProductSpn).visibility = View.GONE
                        itemView.findViewById<AppCompatCheckBox>(R.id.checkBoxProductSpn).isChecked = false

                        // Removes every entry with the same id, not only this row, then
                        // refreshes the shown rows.
                        removeItem(selected.get(adapterPosition))
                        notifyDataSetChanged()
                    }else{
                        itemView.findViewById<AppCompatCheckBox>(R.id.checkBoxProductSpn).visibility = View.VISIBLE
                        itemView.findViewById<AppCompatCheckBox>(R.id.checkBoxProductSpn).isChecked = true
                        selected.add(selected.get(adapterPosition))
                    }
                }
            }

        }
    }

    /**
     * Entries are matched by id only, so different objects with equal ids count as present.
     */
    fun contains(item : ProductListModel?) : Boolean {
        for (model in selected){
            if (item?.id == model.id){
                return true
            }
        }
        return false
    }

    fun removeItem(item : ProductListModel?){
        // Removing through the iterator avoids the ConcurrentModificationException that a removal
        // inside a for loop would raise. For example, ids A, B, A with item A leave only B.
        val iterator = selected.iterator()
        while (iterator.hasNext()) {
            val model = iterator.next()
            if (item?.id == model.id) {
                iterator.remove()
            }
        }
    }

    /**
     * A null argument keeps the current list but still redraws; a non-null one becomes the
     * adapter's list itself.
     */
    fun addData(data : ArrayList<ProductListModel>?) {
        data?.let {
            selected = data
        }
        notifyDataSetChanged()
    }

}
