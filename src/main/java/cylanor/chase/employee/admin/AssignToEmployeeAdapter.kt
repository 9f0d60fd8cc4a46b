/*
 * Binds EmployeeModel rows, each showing a name, a phone number and an assign button. The row
 * whose id equals selected gets the already_assigned label and a disabled button. Tapping a row's
 * button sets RESULT_OK on the hosting Activity with that row's user_id and user_name, shows a
 * toast and finishes the Activity. When action is ACTION_NOT_MANAGER, the button is hidden in
 * every row.
 */
package cylanor.chase.employee.admin

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.adapter_item_assign_employeeto_service.view.*
import cylanor.chase.employee.R
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.utils.disable
import cylanor.chase.employee.utils.enable

/**
 * arrayList is swapped out as a whole by setData; selected and action are fixed when the adapter
 * is created.
 */
class AssignToEmployeeAdapter(
    private var arrayList: ArrayList<EmployeeModel>,
    private val selected: String? = null,
    private val action: String? = null
) :
    RecyclerView.Adapter<AssignToEmployeeAdapter.AsiignEmployeeHolder>() {

    companion object {
        private const val ACTION_NOT_MANAGER = "ACTION_NOT_MANAGER"
    }

    inner class AsiignEmployeeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindTo(item: EmployeeModel) {
        }

        init {
            // The listener is attached once per holder and reads adapterPosition at click time, so
            // it follows whichever row the recycled holder currently shows.
            itemView.assignEmployee.setOnClickListener {
                val intent = Intent()
                intent.putExtra("user_id", arrayList[adapterPosition].id)
                intent.putExtra("user_name", arrayList[adapterPosition].name)
                // If the context is not an Activity, the click does nothing: no result, toast or
                // finish.
                if (itemView.context is Activity) {
                    (itemView.context as Activity).setResult(Activity.RESULT_OK, intent)
                    Toast.makeText(itemView.context, "Employee assigned", Toast.LENGTH_SHORT).show()
                    (itemView.context as Activity).finish()
                }
            }
            // Visibility depends only on the constructor's action, so it is safe to decide once
            // per holder instead of on every bind.
            if (ACTION_NOT_MANAGER == action) {
                itemView.assignEmployee.visibility = View.GONE
            } else {
                itemView.assignEmployee.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AsiignEmployeeHolder {
        return AsiignEmployeeHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.adapter_item_assign_employeeto_service,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: AsiignEmployeeHolder, position: Int) {
        val model = arrayList[position]
        holder.itemView.empName.text = model.name
        holder.itemView.employeeMobileNo.text = model.phone
        // Both branches set the text and the enabled state, because holders are recycled. For
        // example, with selected "7", the row for id "7" is disabled; when that holder is later
        // bound to id "8", the else branch enables it again.
        if (selected == model.id) {
            holder.itemView.assignEmployee.text =
                holder.itemView.context.getString(R.string.already_assigned)
            disable(holder.itemView.assignEmployee)
        } else {
            holder.itemView.assignEmployee.text =
                holder.itemView.context.getString(R.string.assign)
            enable(holder.itemView.assignEmployee)
        }

    }

    /**
     * The passed list is kept as is, not copied, and notifyDataSetChanged redraws every row.
     */
    fun setData(employeeModel: List<EmployeeModel>) {
        arrayList = employeeModel as ArrayList<EmployeeModel>
        notifyDataSetChanged()
    }
}
