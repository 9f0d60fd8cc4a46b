/*
 * Binds EmployeeHelpModel items held by CoreAdapter into adapter_item_employee_help rows, with
 * title and desc in two TextViews. Every row opens LocationLogActivity when tapped, whatever its
 * item, because each view holder sets its click listener once and never reads the bound model.
 */
package cylanor.chase.employee.activities

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvezo.core.adapters.CoreAdapter
import cylanor.chase.employee.R

class EmployeeHelpAdapter(context: Context) :
    CoreAdapter<EmployeeHelpModel, EmployeeHelpAdapter.EmployeeHelpViewHolder>(context) {
    override fun onBindViewHolder(holder: EmployeeHelpViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.title).text = getItem(
            position
        ).title
        holder.itemView.findViewById<TextView>(R.id.desc).text = getItem(
            position
        ).desc
    }

    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): EmployeeHelpViewHolder {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        val view: View = layoutInflater.inflate(
            R.layout.adapter_item_employee_help,
            parent,
            false
        )
        return EmployeeHelpViewHolder(view)
    }

    inner class EmployeeHelpViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // The listener takes the context from the clicked view, so the holder keeps no
            // activity reference.
            itemView.setOnClickListener { view ->
                LocationLogActivity.start(
                    view.context
                )
            }
        }
    }
}
