/*
 * Shows a list of employees as read-only rows. ListAdapter compares each submitted list using
 * EmployeeModel.DIFF_CALLBACK, onBindViewHolder passes the item at a position to its holder, and
 * bindTo fills that row's text fields.
 */
package cylanor.chase.employee.adpaters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cylanor.chase.employee.R
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.utils.SessionPrefs

class SelectedEmployeeAdapter : ListAdapter<EmployeeModel, SelectedEmployeeAdapter.SelectedEmployeeViewHolder>(EmployeeModel.DIFF_CALLBACK) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedEmployeeViewHolder {
        return SelectedEmployeeViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_selectable_employee, parent, false)
        )
    }

    override fun onBindViewHolder(holder: SelectedEmployeeViewHolder, position: Int) {
        val item=getItem(position)
        holder.bindTo(item)
    }

    inner class SelectedEmployeeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // The shared selectable layout has a checkbox. Hiding it once, when the holder is
            // created, keeps every row unselectable, and binding never shows it again.
            itemView.findViewById<AppCompatCheckBox>(R.id.checkBox).visibility = View.GONE
        }

        fun bindTo(item: EmployeeModel?) {
            // The setting is read on every bind, so rows bound after it changes use the new
            // choice. A null or empty customEmpId shows "-" and does not fall back to id.
            if (SessionPrefs.instance.customEmpIdEnabled) {
                if (!TextUtils.isEmpty(item?.customEmpId)) {
                    itemView.findViewById<TextView>(R.id.idEmp).text = item?.customEmpId
                } else {
                    itemView.findViewById<TextView>(R.id.idEmp).text = "-"
                }
            } else {
                // With custom IDs off, an empty id shows "-" too, so a recycled row does not
                // keep the previous employee's ID.
                itemView.findViewById<TextView>(R.id.idEmp).text = if (!TextUtils.isEmpty(item?.id)) item?.id else "-"
            }
            // Null fields go straight to setText, which shows an empty string, so a recycled row
            // is cleared instead of keeping old text.
            itemView.findViewById<TextView>(R.id.name).text = item?.name
            itemView.findViewById<TextView>(R.id.designation).text = item?.designation
            itemView.findViewById<TextView>(R.id.email).text = item?.email
            itemView.findViewById<TextView>(R.id.mobile).text = item?.phone
            itemView.findViewById<TextView>(R.id.address).text = item?.address
            itemView.findViewById<TextView>(R.id.branch).text = item?.branch
        }
    }
}
