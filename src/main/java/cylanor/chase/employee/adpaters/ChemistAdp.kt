/*
 * Shows chemists in a RecyclerView, putting each one's id, name and location into the row's
 * productId, productName and taggedLocation views. updateList redraws every row whether or not it
 * got a new list.
 */
package cylanor.chase.employee.adpaters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.adp_item_chemist.view.*
import cylanor.chase.employee.R
import cylanor.chase.employee.models.ChemistPojo

class ChemistAdp(val context: Context, var list: ArrayList<ChemistPojo>) :
    RecyclerView.Adapter<ChemistAdp.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.adp_item_chemist, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.productId.text = list[position].chemistId
        holder.itemView.productName.text = list[position].chemistName
        holder.itemView.taggedLocation.text = list[position].chemistLocation

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // The location layout is made visible in every holder, because the row layout is
            // shared and the location part is not always shown.
            itemView.chemistLocationLayout.visibility = View.VISIBLE
            itemView.setOnClickListener {
            }

        }


    }

    fun updateList(chemistPojo: java.util.ArrayList<ChemistPojo>?) {
        if (chemistPojo != null) {
            // A null argument keeps the current list, but notifyDataSetChanged still runs below.
            this.list = chemistPojo
        }
        notifyDataSetChanged()
    }
}
