/*
 * Lists potential entries in the same row layout as the opportunity list and fills only its
 * product make text from each PotentialModel. addData appends one non-null entry and updateList
 * swaps in the caller's list, and both redraw all rows.
 */
package cylanor.chase.employee.adpaters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cylanor.chase.employee.R
import cylanor.chase.employee.models.PotentialModel

class PotentialAdapter(val ctx : Context,var list : ArrayList<PotentialModel>) : RecyclerView.Adapter<PotentialAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // This reuses adapter_layout_oppurtunity, so any change to that layout or its productMake
        // view affects both lists.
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
        private fun onItemClick(view : View) {

        }
    }

    fun addData(potential: PotentialModel?){
        potential?.let { list.add(it) }
        notifyDataSetChanged()
    }

    fun updateList(potentialList : ArrayList<PotentialModel>?){
        // A null list throws NullPointerException at the !!; otherwise the adapter keeps the
        // caller's list object itself.
        list = potentialList!!
        notifyDataSetChanged()
    }
}
