/*
 * Adapts a list of Sub_employee_list to rows inflated from view_subadmin_list, binding each row to
 * a freshly built SubAdminAdapterVM. setArrayListData replaces the list whole, which redraws every
 * row.
 */
package cylanor.chase.employee.subadmin.activities

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cylanor.chase.employee.R
import cylanor.chase.employee.callback.DeleteEmployee
import cylanor.chase.employee.databinding.ViewSubadminListBinding
import cylanor.chase.employee.models.subadmin.Sub_employee_list
import cylanor.chase.employee.subadmin.vm.SubAdminAdapterVM

/**
 * Rows of the sub-admin list; each row is bound to its own SubAdminAdapterVM, which handles call,
 * edit, delete (reported to deleteEmployee) and opening the sub-admin's dashboard.
 */
class SubAdminListAdapter(
    private val context: Context,
    private var list: ArrayList<Sub_employee_list>,
    private val deleteEmployee: DeleteEmployee?
) : RecyclerView.Adapter<SubAdminListAdapter.ViewHolder>() {

    class ViewHolder(val binding: ViewSubadminListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewSubadminListBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_subadmin_list, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A new view model is built on every bind, so a recycled row never keeps the previous
        // item's model or the state it held.
        holder.binding.vm = SubAdminAdapterVM(context, list[position], deleteEmployee)
        // Applies the binding now rather than on the next frame, so a recycled row does not
        // briefly show the old item.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = list.size

    /**
     * The given list is stored as it is, not copied. notifyDataSetChanged also reaches onChanged
     * observers, such as the list screen's empty-view toggle.
     */
    fun setArrayListData(list: ArrayList<Sub_employee_list>) {
        this.list = list
        notifyDataSetChanged()
    }
}
