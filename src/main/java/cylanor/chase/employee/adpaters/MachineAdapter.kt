/*
 * Lists machine records in a RecyclerView, one row per model, writing its application, system
 * name, CNC system, make, number, machine count and section into the row's text views. Each bind
 * looks the views up again instead of caching them in the holder. addData grows the list one model
 * at a time and updateList replaces it outright; both redraw every row.
 */
package cylanor.chase.employee.adpaters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cylanor.chase.employee.R
import cylanor.chase.employee.models.MachineModel

class MachineAdapter(val ctx: Context, var list: ArrayList<MachineModel>) :
    RecyclerView.Adapter<MachineAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_layout_machine, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        holder.itemView.findViewById<TextView>(R.id.application).text = model.application
        holder.itemView.findViewById<TextView>(R.id.siemensSystemName).text =
            model.siemens_system_name
        holder.itemView.findViewById<TextView>(R.id.cncSystem).text = model.cnc_system
        holder.itemView.findViewById<TextView>(R.id.machineMake).text = model.machine_make
        holder.itemView.findViewById<TextView>(R.id.machineNumber).text = model.machine_number
        holder.itemView.findViewById<TextView>(R.id.noOfMachines).text = model.no_of_machines
        holder.itemView.findViewById<TextView>(R.id.section).text = model.section
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {

            }
        }
    }


    /**
     * A null model adds nothing, yet the full refresh still runs.
     */
    fun addData(machineModel: MachineModel?) {
        if (machineModel != null) {
            list.add(machineModel)
        }
        notifyDataSetChanged()
    }

    /**
     * machineList must not be null: the !! throws NullPointerException before the list is
     * replaced.
     */
    fun updateList(machineList: ArrayList<MachineModel>?) {
        list = machineList!!
        notifyDataSetChanged()
    }

}
