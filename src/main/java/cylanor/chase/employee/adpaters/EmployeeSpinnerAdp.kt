/*
 * A paged RecyclerView adapter that shows EmployeeModel rows with a checkbox, followed by a
 * network state row when the inherited hasExtraRow reports one. Layout ids serve as view types, so
 * onCreateViewHolder and onBindViewHolder branch on the same values. Checkbox state lives in
 * checkedPositions, keyed by adapter position. The click listener set up in ViewModel's init
 * writes to it, and onBindViewHolder reads it back on every bind.
 */
package cylanor.chase.employee.adpaters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.adapter_view_employee_spinner.view.*

import cylanor.chase.employee.R
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.repository.ParentPagingAdapter
import cylanor.chase.employee.ui.NetworkStateItemViewHolder

class EmployeeSpinnerAdp(val context: Context, val onRetryClick:(View, Int)->Unit)
    : ParentPagingAdapter<EmployeeModel>(EmployeeModel.DIFF_CALLBACK){

    /**
     * Holds adapter positions, not employee ids.
     */
    private val checkedPositions = mutableSetOf<Int>()

    /**
     * Any view type other than the two layout ids throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            R.layout.adapter_view_employee_spinner -> {
                val view = layoutInflater.inflate(R.layout.adapter_view_employee_spinner,
                    parent, false)
                ViewModel(view)
            }

            R.layout.network_state_item -> {
                val view = layoutInflater.inflate(R.layout.network_state_item,
                    parent, false)
                NetworkStateItemViewHolder(view, onRetryClick)
            }

            else -> throw IllegalArgumentException("unknown view type")
        }
    }

    /**
     * For example, with an extra row and an itemCount of 21, position 20 is the network row and
     * positions 0 to 19 are employee rows.
     */
    override fun getItemViewType(position: Int) = if(hasExtraRow() && position == itemCount - 1){
        R.layout.network_state_item
    }
    else {
        R.layout.adapter_view_employee_spinner
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)

        when(viewType){

            R.layout.adapter_view_employee_spinner -> {
                (holder as ViewModel).bindTo(getItem(position))
                // This is set after bindTo on every bind, because a recycled row may still show
                // the previous row's check.
                holder.itemView.checkBoxSpn.isChecked = position in checkedPositions
            }

            R.layout.network_state_item ->
                (holder as NetworkStateItemViewHolder).bindView(networkState)
        }
    }

    /**
     * The listener is attached once per holder in init, not on each bind, so it has to look up its
     * position when clicked.
     */
    inner class ViewModel(itemView: View): RecyclerView.ViewHolder(itemView){
        init {
            // The checkbox click listener keeps the checked state per position, so it is restored
            // when rows are recycled.
            itemView.checkBoxSpn.setOnClickListener {
                // The position is read at click time because the holder moves between positions.
                // NO_POSITION means the row has no current position, so the click is ignored.
                val pos = adapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                if (itemView.checkBoxSpn.isChecked) checkedPositions.add(pos) else checkedPositions.remove(pos)
            }
        }
        /**
         * The item can be null. A TextView given null text shows empty, so every field is blanked.
         */
        fun bindTo(item: EmployeeModel?) {
            itemView.idSpn.text = item?.id
            itemView.emailSpn.text = item?.email
            itemView.addressSpn.text = item?.address
            itemView.branchSpn.text = item?.branch
            itemView.nameSpn.text = item?.name
            itemView.mobileSpn.text = item?.phone
            itemView.designationSpn.text = item?.designation
        }
    }
}
