/*
 * A paged RecyclerView adapter for picking employees, built on ParentPagingAdapter with
 * EmployeeModel's diff callback. It shows one employee row per item, plus a trailing network-state
 * row with retry whenever `hasExtraRow()` is true, and it uses layout ids as view types. The
 * selection lives in `selected` and is matched by employee id. Row taps toggle it, `setSelectAll`
 * fills it from the current list snapshot or empties it, and `bindTo` reads it to set each
 * checkbox. An action of "view" hides the checkboxes, but taps still change the selection.
 */
package cylanor.chase.employee.adpaters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.adapter_item_selectable_employee.view.*

import cylanor.chase.employee.R
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.repository.ParentPagingAdapter
import cylanor.chase.employee.ui.NetworkStateItemViewHolder
import cylanor.chase.employee.utils.SessionPrefs

class SelectableEmployeeAdapter(
    private val action: String?,
    private val onRetryClick: (view: View, position: Int) -> Unit
) : ParentPagingAdapter<EmployeeModel>(EmployeeModel.DIFF_CALLBACK) {

    var arrayList: ArrayList<EmployeeModel> = ArrayList()

    /**
     * Assigning a new list redraws every row; in-place edits from taps refresh only the tapped
     * row.
     */
    var selected: ArrayList<EmployeeModel> = ArrayList()
        set(selected) {
            field = selected
            notifyDataSetChanged()
        }

    /**
     * When an extra row exists, the last position is the network-state row. For example, with
     * itemCount 21, position 20 gets network_state_item and positions 0 to 19 get employee rows.
     */
    override fun getItemViewType(position: Int): Int {
        val extraRow = hasExtraRow()
        return when {
            extraRow && position == itemCount -1 -> R.layout.network_state_item
            else -> R.layout.adapter_item_selectable_employee
        }
    }

    /**
     * The view type is the layout id itself, so it chooses what to inflate directly; any other
     * value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.adapter_item_selectable_employee -> {
                val view = inflater.inflate(R.layout.adapter_item_selectable_employee, parent, false)
                SelectableEmployeeViewHolder(view)
            }
            R.layout.network_state_item -> {
                val view = inflater.inflate(R.layout.network_state_item, parent, false)
                NetworkStateItemViewHolder(view, onRetryClick)
            }
            else -> throw IllegalArgumentException("unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.adapter_item_selectable_employee -> {
                (holder as SelectableEmployeeViewHolder).bindTo(
                    getItem(position)
                )
            }
            // The network row shows the adapter's current `networkState`, and its retry clicks go
            // to `onRetryClick`.
            R.layout.network_state_item -> (holder as NetworkStateItemViewHolder).bindView(
                networkState
            )
        }
    }

    /**
     * Two models count as the same employee when their ids are equal, whatever their other fields
     * hold.
     */
    private fun contains(model: EmployeeModel): Boolean {
        for (modal in selected) {
            if (model.id == modal.id) {
                return true
            }
        }
        return false
    }

    /**
     * Removes every selected entry sharing the id, through the iterator, so removal inside the
     * loop does not throw.
     */
    private fun removeItem(model: EmployeeModel) {
        val iterator = selected.iterator()
        while (iterator.hasNext()) {
            val itemModel = iterator.next()
            if (model.id == itemModel.id) {
                iterator.remove()
            }
        }
    }

    /**
     * The list is cleared in place instead of reassigned, so the setter is not called, and a
     * single notifyDataSetChanged follows. Select-all copies the items of the current list
     * snapshot; when no list has been submitted, the selection ends up empty.
     */
    fun setSelectAll(selectAll: Boolean) {
        if (selectAll) {
            selected.clear()
            if (currentList?.snapshot() != null) {
                selected.addAll(currentList?.snapshot()!!)
            }
        } else {
            selected.clear()
        }
        notifyDataSetChanged()
    }

    inner class SelectableEmployeeViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        init {
            // `action` is fixed for the adapter's lifetime, so checkbox visibility is decided once
            // per holder; "view" is matched ignoring case.
            if ("view".equals(action, true)) {
                itemView.checkBox.visibility = View.GONE
            } else {
                itemView.checkBox.visibility = View.VISIBLE
            }
            itemView.setOnClickListener {

                // Taps that arrive while the holder has no adapter position, such as during
                // removal, are ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                if (getItem(adapterPosition) != null) {
                    if (contains(getItem(adapterPosition)!!)) {
                        removeItem(getItem(adapterPosition)!!)
                    } else {
                        selected.add(getItem(adapterPosition)!!)
                    }
                }
                // Rebinding the tapped row makes `bindTo` redraw its checkbox from the updated
                // selection.
                notifyItemChanged(adapterPosition)
            }
        }

        fun bindTo(item: EmployeeModel?) {

            val customEmpIdEnabled = SessionPrefs.getInstance().getCustomEmpIdEnabled()
            // A missing id shows "-", with custom ids on or off, so a recycled view never keeps
            // the previous employee's id.
            if (customEmpIdEnabled) {
                if (!TextUtils.isEmpty(item?.customEmpId)) {
                    itemView.idEmp.text = item?.customEmpId
                } else {
                    itemView.idEmp.text = "-"
                }
            } else {
                if (!TextUtils.isEmpty(item?.id)) {
                    itemView.idEmp.text = item?.id
                } else {
                    itemView.idEmp.text = "-"
                }
            }
            itemView.name.text = item?.name
            itemView.designation.text = item?.designation
            itemView.email.text = item?.email
            itemView.mobile.text = item?.phone
            itemView.address.text = item?.address
            itemView.branch.text = item?.branch

            // The checkbox reflects whether this position's item is in `selected`; when the item
            // is null, the checkbox keeps its state from the previous binding.
            if (getItem(adapterPosition) != null) {
                itemView.checkBox.isChecked = contains(getItem(adapterPosition)!!)
            }
        }
    }

    companion object {}
}
