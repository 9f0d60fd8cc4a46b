/*
 * Shows one row per opportunity entry and fills only the product make text of each row. The list
 * passed in is held directly. addData appends one entry and updateList replaces the list, and each
 * is followed by a full notifyDataSetChanged redraw.
 */
package cylanor.chase.employee.adpaters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cylanor.chase.employee.R
import cylanor.chase.employee.models.OppurtunityModel

class OppurtunityAdapter(val ctx : Context, var list : ArrayList<OppurtunityModel>) : RecyclerView.Adapter<OppurtunityAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_layout_oppurtunity,parent,false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model  = list[position]
        holder.itemView.findViewById<TextView>(R.id.productMake).text = model.product_make

    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        init {
            itemView.setOnClickListener{
                onItemClick(it)
            }
        }
        private fun onItemClick(view: View) {

        }
    }

    fun addData(oppurtunity : OppurtunityModel?){
        // A null entry is skipped, yet the redraw below still runs.
        oppurtunity?.let { list.add(it) }
        notifyDataSetChanged()
    }

    fun updateList(oppurtunityList : ArrayList<OppurtunityModel>?){
        // The !! throws NullPointerException for a null argument, which leaves the old list in
        // place; otherwise the caller's list object becomes the adapter's list.
        list = oppurtunityList!!
        notifyDataSetChanged()
    }
}
