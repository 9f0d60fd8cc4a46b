/*
 * Shows a paged list of target summaries (employee ID, name, product, date range, completed and
 * pending counts), plus a load-status row at the end when the parent adapter reports one.
 * getItemViewType returns a layout id per position, onCreateViewHolder inflates by that id and
 * onBindViewHolder dispatches on it again, so the three must stay in step. Tapping a row opens
 * TargetInfoActivity for that row's item. Which employee ID field is shown is read from
 * SessionPrefs on every bind, so a change in that setting shows up as rows rebind.
 */
package cylanor.chase.employee.adpaters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cylanor.chase.employee.R
import cylanor.chase.employee.activities.TargetInfoActivity
import cylanor.chase.employee.models.completeLists.TargetDetail
import cylanor.chase.employee.repository.ParentPagingAdapter
import cylanor.chase.employee.ui.NetworkStateItemViewHolder
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs

/**
 * onRetryClick goes only to the status row's holder; the stored context is used to launch the
 * details screen from row clicks.
 */
class ExportAndViewTargetsAdapter(context: Context, val onRetryClick: (view: View, id: Int) -> Unit) :
    ParentPagingAdapter<TargetDetail>(TargetDetail.DIFF_CALLBACK) {

    internal var context: Context

    init {
        this.context = context
    }



    /**
     * Layout ids double as view types; when hasExtraRow() is true the last position is the status
     * row, e.g. with itemCount 11, position 10 gets network_state_item and positions 0 to 9 get
     * the item layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (hasExtraRow() && position == itemCount - 1) {
            R.layout.network_state_item
        } else {
            R.layout.adapter_item_complete_task_history
        }
    }

    /**
     * viewType is always one of the two layout ids from getItemViewType; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.network_state_item -> {
                val view = inflater.inflate(R.layout.network_state_item, parent, false)
                NetworkStateItemViewHolder(
                    view,
                    onRetryClick
                )
            }

            R.layout.adapter_item_complete_task_history -> {
                val viewTask = inflater.inflate(R.layout.adapter_item_complete_task_history, parent, false)
                ExportAndViewHolder(viewTask)
            }

            else -> throw IllegalArgumentException("unknown view type")
        }
    }

    /**
     * The type is derived again from position so each cast matches the holder made for that type;
     * getItem may return null, which bindTo tolerates through safe calls.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.adapter_item_complete_task_history -> (holder as ExportAndViewHolder).bindTo(getItem(position), holder)
            R.layout.network_state_item -> (holder as NetworkStateItemViewHolder).bindView(networkState)
        }
    }


    /**
     * Inner so the click listener can reach the adapter's context and getItem.
     */
    inner class ExportAndViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val empId: TextView? = itemView.findViewById(R.id.empId)
        private val empName: TextView? = itemView.findViewById(R.id.empName)
        private val totaltasks: TextView? = itemView.findViewById(R.id.totalTasks)
        private val pendingTasks: TextView? = itemView.findViewById(R.id.pendingTasks)
        private val doneTasks: TextView? = itemView.findViewById(R.id.completedTasks)
        private val date: TextView? = itemView.findViewById(R.id.date)
        private val postedDate: TextView? = itemView.findViewById(R.id.datee)
        private val linearDate: LinearLayout? = itemView.findViewById(R.id.linearDate)
        private val imageView: ImageView? = itemView.findViewById(R.id.imageView)

        /**
         * The image and pending views are hidden once, when the holder is created; bindTo sets the
         * pending text but never its visibility.
         */
        init {
            imageView?.visibility = View.GONE
            pendingTasks?.visibility = View.GONE
            // The item is looked up at click time from adapterPosition rather than captured at
            // bind time, so the id follows the row's current position.
            itemView.setOnClickListener {
                TargetInfoActivity.start(
                    context,
                    getItem(adapterPosition)?.id,
                    true
                )
            }
        }

        fun bindTo(item: TargetDetail?, holder: ExportAndViewHolder) {

            // When customEmpIdEnabled is set, emp_id is shown, otherwise employee_id; a null or
            // empty value shows "-".
            if (SessionPrefs.getInstance().customEmpIdEnabled) {
                if (!TextUtils.isEmpty(item?.emp_id)) {
                    holder.itemView.findViewById<TextView>(R.id.empId)?.text = item?.emp_id
                } else {
                    holder.itemView.findViewById<TextView>(R.id.empId)?.text = "-"
                }
            } else {
                if (!TextUtils.isEmpty(item?.employee_id)) {
                    holder.itemView.findViewById<TextView>(R.id.empId)?.text = item?.employee_id
                } else {
                    holder.itemView.findViewById<TextView>(R.id.empId)?.text = "-"
                }
            }
            holder.itemView.findViewById<TextView>(R.id.datee)?.text = item?.created
            holder.itemView.findViewById<TextView>(R.id.empName)?.text = item?.name
            holder.itemView.findViewById<TextView>(R.id.productName)?.text = item?.product
            // The date line is the two results of M.getFormattedDate joined by " to ".
            holder.itemView.findViewById<TextView>(R.id.date)?.text =
                "" + M.getFormattedDate(item?.from_date) + " to " + M
                    .getFormattedDate(item?.to_date)
            val str = item?.pending
            if (str != null) {
                // If pending is not an integer, toInt throws, the catch swallows it and no pending
                // text is set; a null pending also skips this block.
                try {
                    // A negative pending count is shown as add-on sales
                    if (str.toInt() < 0) {
                        // substring(1) drops the leading minus sign, so "-3" becomes "3 Add on
                        // Sales", while "5" takes the other branch and becomes "5 Pending".
                        val st: String = str.substring(1, str.length)
                        holder.itemView.findViewById<TextView>(R.id.pendingTasks)
                            ?.setText(st + " Add on Sales")
                    } else {
                        holder.itemView.findViewById<TextView>(R.id.pendingTasks)
                            ?.setText((item?.pending ?: "0") + " Pending")
                    }
                } catch (e: Exception) {
                }
            }
            // A null completed count shows as "0 Completed".
            holder.itemView.findViewById<TextView>(R.id.completedTasks)
                ?.setText((item?.completed ?: "0") + " Completed")
        }
    }
}
