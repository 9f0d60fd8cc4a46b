/*
 * Lists daily sales reports, binding five text fields per row plus a created date formatted by
 * M.getFormattedDate. A tap on a row opens DSRActivity.viewReport for that report. The update
 * button opens DSRActivity.updateReport, and it is shown only to employees when the action is not
 * the history action. updateList replaces the list and redraws every row.
 */
package cylanor.chase.employee.adpaters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.adp_item_dsr.view.*
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.DSRActivity
import cylanor.chase.employee.models.DailySalesReport
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs

class DRAdp(val context: Context, var list: ArrayList<DailySalesReport>, private val action: String?) :
    RecyclerView.Adapter<DRAdp.ViewHOlder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHOlder {
        return ViewHOlder(LayoutInflater.from(context).inflate(R.layout.adp_item_dsr, parent, false))
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHOlder, position: Int) {
        // The view ids do not match the fields shown: location shows colleague_name, designation
        // shows shopkeeper_name and asmName shows shop_name.
        holder.itemView.name.text = list[position].rsh_name
        holder.itemView.location.text = list[position].colleague_name
        holder.itemView.designation.text = list[position].shopkeeper_name
        holder.itemView.asmName.text = list[position].shop_name
        holder.itemView.dsrId.text = list[position].dsr_id
        holder.itemView.postedDate.text = M.getFormattedDate(list[position].created)
    }

    fun updateList(data: ArrayList<DailySalesReport>) {
        // The list is kept by reference, so later changes the caller makes to it only appear after
        // another notify.
        list = data
        notifyDataSetChanged()
    }

    inner class ViewHOlder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Employees may edit reports, except when browsing the history
            if (SessionPrefs.getInstance().isEmployee() && action != "cylanor.chase.employee.activities.GetDSRActivity.ACTION_HISTORY")
                // A null action differs from the history string, so employees see the button in
                // that case too.
                itemView.updateDailySale.visibility = View.VISIBLE
            else
                itemView.updateDailySale.visibility = View.GONE

            // Each listener reads adapterPosition at tap time, so it acts on the report now bound
            // to this holder.
            itemView.setOnClickListener {
                DSRActivity.viewReport(context, list[adapterPosition])
            }

            itemView.updateDailySale.setOnClickListener {
                DSRActivity.updateReport(context, list[adapterPosition])
            }

        }
    }
}
