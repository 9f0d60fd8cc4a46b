/*
 * Lists factory and head-office addresses with their contact details, taken from a plain in-memory
 * list held by the adapter. onBindViewHolder fills each row directly from that list. addData and
 * updateList change the list and then redraw every row with notifyDataSetChanged.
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

class FactoryAdrsAdapter(
    val ctx: Context,
    list:ArrayList<FactoryAddressModel>
) :
    RecyclerView.Adapter<FactoryAdrsAdapter.ViewHolder>() {

    /**
     * The reference is mutable: updateList swaps in the caller's list object, and later addData
     * calls add to that same object.
     */
    var list: ArrayList<FactoryAddressModel> = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val lay =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_layout_head_ofc_adrs, parent, false)
        return ViewHolder(lay)
    }

    override fun getItemCount(): Int {
       return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]

        // The heading depends on type: "factory" and "head_office" each pick their own string. Any
        // other value leaves the heading as the layout or an earlier bind set it.
        if ("factory" == data.type) {
            holder.itemView.findViewById<TextView>(R.id.chageableAddressText).text = holder.itemView.context.getString(R.string.factory_ofc_Adrs)
        } else if ("head_office" == data.type) {
            holder.itemView.findViewById<TextView>(R.id.chageableAddressText).text = holder.itemView.context.getString(R.string.head_ofc_Adrs)
        }


        holder.itemView.findViewById<TextView>(R.id.addressCncList).text = data.address
        holder.itemView.findViewById<TextView>(R.id.mobileNoCncList).text = data.mobile_no
        holder.itemView.findViewById<TextView>(R.id.concernedPersonCncList).text = data.contact_person_name
        holder.itemView.findViewById<TextView>(R.id.designationCncList).text = data.designation
        holder.itemView.findViewById<TextView>(R.id.emailCncList).text = data.email_id

    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener { }

        }

    }

    /**
     * A null argument adds nothing but still refreshes all rows.
     */
    fun addData(factoryAddressList: FactoryAddressModel?) {
        if (factoryAddressList != null) {
            list.add(factoryAddressList)
        }
        notifyDataSetChanged()
    }

    fun updateList(factoryAddressList: ArrayList<FactoryAddressModel>?) {
        // A null argument throws NullPointerException from !! before the list is replaced.
        list = factoryAddressList!!
        notifyDataSetChanged()
    }


}
