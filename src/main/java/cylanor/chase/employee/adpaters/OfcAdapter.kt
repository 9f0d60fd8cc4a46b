/*
 * Shows factory address entries, one row each, with address, mobile number, contact person,
 * designation and email. The adapter shows the list object it holds. addData appends one entry and
 * updateList swaps in a whole new list, and both redraw every row with notifyDataSetChanged. Each
 * ViewHolder saves the label its row layout had when it was inflated, so a recycled row can be
 * reset to that label.
 */
package cylanor.chase.employee.adpaters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cylanor.chase.employee.R
import cylanor.chase.employee.models.FactoryAddressModel

class OfcAdapter(val ctx : Context,var list : ArrayList<FactoryAddressModel>) : RecyclerView.Adapter<OfcAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder( LayoutInflater.from(parent.context).inflate(R.layout.adapter_layout_head_ofc_adrs,parent,false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var model = list[position]
        // Rows whose type is "head_office" get the head office label; any other row shows the
        // label its layout had.
        if("head_office" == model.type) {
            holder.itemView.findViewById<TextView>(R.id.chageableAddressText).setText(holder.itemView.context.getString(R.string.head_ofc_Adrs))
        } else {
            holder.itemView.findViewById<TextView>(R.id.chageableAddressText).setText(holder.defaultLabel)
        }
        run {
            holder.itemView.findViewById<TextView>(R.id.addressCncList).setText(model.address)
            holder.itemView.findViewById<TextView>(R.id.mobileNoCncList).setText(model.mobile_no)
            holder.itemView.findViewById<TextView>(R.id.concernedPersonCncList).setText(
                model.contact_person_name
            )
            holder.itemView.findViewById<TextView>(R.id.designationCncList).setText(model.designation)
            holder.itemView.findViewById<TextView>(R.id.emailCncList).setText(model.email_id)
        }
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        /**
         * This is read once at creation, before any bind changes the text; without it, a holder
         * reused from a "head_office" row would keep that label for rows of other types.
         */
        val defaultLabel: CharSequence = itemView.findViewById<TextView>(R.id.chageableAddressText).text
        init {
            itemView.setOnClickListener{
                onItemClick(it)
            }
        }
        private fun onItemClick(view:View){

        }
    }

    fun addData(factoryAddressList: FactoryAddressModel? ){

        // A null argument adds nothing, but every row is still redrawn.
        factoryAddressList?.let { list.add(it) }
        notifyDataSetChanged()
    }

    fun updateList(factoryAddressList: ArrayList<FactoryAddressModel>?){
        // The !! throws NullPointerException for a null argument before the list changes;
        // otherwise the adapter keeps the caller's list object itself, so the caller's later
        // changes show on the next redraw.
        list = factoryAddressList!!
        notifyDataSetChanged()
    }
}
