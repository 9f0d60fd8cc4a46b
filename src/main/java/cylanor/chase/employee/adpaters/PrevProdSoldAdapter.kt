/*
 * Shows previously sold products and fills each row with item description, quantity, part number
 * and product make. The data lives in the held list. addData appends a single non-null entry and
 * updateList replaces the list with the caller's, and both then redraw every row.
 */
package cylanor.chase.employee.adpaters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cylanor.chase.employee.R
import cylanor.chase.employee.models.PrevProdSoldModel

class PrevProdSoldAdapter(val ctx : Context, var list: ArrayList<PrevProdSoldModel> ) :
    RecyclerView.Adapter<PrevProdSoldAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return  ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_layout_prev_products_sold,parent,false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position comes from RecyclerView within 0 until getItemCount, so it stays valid only
        // while the list changes go through the notify calls below.
        val model = list[position]
        holder.itemView.findViewById<TextView>(R.id.itemDescription).text = model.item_description
        holder.itemView.findViewById<TextView>(R.id.qty).text = model.quantity
        holder.itemView.findViewById<TextView>(R.id.partNo).text = model.part_number
        holder.itemView.findViewById<TextView>(R.id.productMake).text = model.product_make

    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        init {
            itemView.setOnClickListener {
                onItemClick(it)
            }
        }

        private fun onItemClick(view : View) {

        }
    }

    fun addData(prevProdSoldList : PrevProdSoldModel?){
        // A null argument is ignored, but the full redraw still happens and rebinds every visible
        // row.
        prevProdSoldList?.let { list.add(it) }
        notifyDataSetChanged()
    }

    fun updateList(prevProdSoldList: ArrayList<PrevProdSoldModel>?){
        // The !! throws NullPointerException on null before the list changes.
        list = prevProdSoldList!!
        notifyDataSetChanged()
    }
}
