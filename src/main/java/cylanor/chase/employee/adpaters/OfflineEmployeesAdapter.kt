/*
 * Binds one row per employee from a list of BranchModel and sets the id, name and phone text in
 * each inflated row. updateData replaces the whole list and redraws all rows.
 */
package cylanor.chase.employee.adpaters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cylanor.chase.employee.R
import cylanor.chase.employee.models.admin.BranchModel

class OfflineEmployeesAdapter(var list: ArrayList<BranchModel>):RecyclerView.Adapter<OfflineEmployeesAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_offline_emps_list,parent,false))
    }

    override fun getItemCount(): Int {
        return list.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        holder.itemView.findViewById<TextView>(R.id.employeeId).text = model.id
        holder.itemView.findViewById<TextView>(R.id.employeeName).text = model.name
        holder.itemView.findViewById<TextView>(R.id.employeePhoneNo).text = model.phone

    }


    inner class ViewHolder(itemView:View): RecyclerView.ViewHolder(itemView){

    }
    fun updateData(employeeModel : List<BranchModel>){
        // The cast needs the passed list to be an ArrayList at runtime; any other List
        // implementation throws ClassCastException here. The adapter then holds that same list
        // object, not a copy.
        list = employeeModel as ArrayList<BranchModel>
        notifyDataSetChanged()
    }

}
