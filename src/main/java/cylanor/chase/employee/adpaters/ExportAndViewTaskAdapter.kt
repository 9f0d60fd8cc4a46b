/*
 * Shows a paged list of task summaries (employee ID, name, date range, completed and pending
 * counts and the number of tasks), plus a load-status row at the end when the parent adapter
 * reports one. As in the targets adapter, layout ids serve as view types across getItemViewType,
 * onCreateViewHolder and onBindViewHolder. Tapping a row opens TaskInfoActivity with the item's id
 * and employee_id. Binding fetches the item by position and writes through the holder's cached
 * views.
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

import java.util.Locale

import cylanor.chase.employee.R
import cylanor.chase.employee.activities.TaskInfoActivity
import cylanor.chase.employee.models.completeLists.TaskDetail
import cylanor.chase.employee.repository.ParentPagingAdapter
import cylanor.chase.employee.ui.NetworkStateItemViewHolder
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs

/**
 * onRetryClick goes only to the status row's holder; the stored context is used to launch the
 * details screen from row clicks.
 */
class ExportAndViewTaskAdapter(context: Context, val onRetryClick: (view: View, id: Int) -> Unit) :
    ParentPagingAdapter<TaskDetail>(TaskDetail.DIFF_CALLBACK) {

    internal var context: Context

    init {
        this.context = context
    }



    /**
     * When hasExtraRow() is true the last position is the status row; e.g. with itemCount 6,
     * position 5 gets network_state_item and positions 0 to 4 get the item layout.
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
     * Item rows pass the position itself; bindTo fetches the item from it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.adapter_item_complete_task_history -> (holder as ExportAndViewHolder).bindTo(position, holder)
            R.layout.network_state_item -> (holder as NetworkStateItemViewHolder).bindView(networkState)
        }
    }


    /**
     * Inner so it can call the adapter's getItem and use its context.
     */
    inner class ExportAndViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val empId: TextView? = itemView.findViewById(R.id.empId)
        private val postedDate: TextView? = itemView.findViewById(R.id.datee)
        private val empName: TextView? = itemView.findViewById(R.id.empName)
        private val totaltasks: TextView? = itemView.findViewById(R.id.totalTasks)
        private val pendingTasks: TextView? = itemView.findViewById(R.id.pendingTasks)
        private val doneTasks: TextView? = itemView.findViewById(R.id.completedTasks)
        private val date: TextView? = itemView.findViewById(R.id.date)
        private val imageView: ImageView? = itemView.findViewById(R.id.imageView)
        private val linearProductName: LinearLayout? = itemView.findViewById(R.id.linearProductName)

        /**
         * The product name section and the image are hidden once per holder, since task rows show
         * neither.
         */
        init {
            linearProductName?.visibility = View.GONE
            imageView?.visibility = View.GONE
            // Both the id and the employee_id come from the item at the row's adapterPosition when
            // it is tapped.
            itemView.setOnClickListener {
                TaskInfoActivity.start(
                    context,
                    getItem(adapterPosition)?.id,
                    true,
                    getItem(adapterPosition)?.employee_id
                )
            }
        }

        /**
         * getItem(position) is called afresh for each field, and every access is a safe call, so a
         * null item leaves IDs as "-" and counts as "0".
         */
        fun bindTo(position: Int, holder: ExportAndViewHolder) {

            // customEmpIdEnabled chooses emp_id over employee_id; a null or empty value shows "-".
            if (SessionPrefs.getInstance().customEmpIdEnabled) {
                if (!TextUtils.isEmpty(getItem(position)?.emp_id)) {
                    holder.empId?.text = getItem(position)?.emp_id
                } else {
                    holder.empId?.text = "-"
                }
            } else {
                if (!TextUtils.isEmpty(getItem(position)?.employee_id)) {
                    holder.empId?.text = getItem(position)?.employee_id
                } else {
                    holder.empId?.text = "-"
                }
            }
            holder.postedDate?.text = getItem(position)?.created
            holder.empName?.text = getItem(position)?.name
            // Null completed or pending counts show as "0".
            holder.doneTasks?.text = (getItem(position)?.completed ?: "0") + " Completed"
            holder.pendingTasks?.text = (getItem(position)?.pending ?: "0") + " Pending"
            holder.date?.text = "" + M.getFormattedDate(getItem(position)?.from_date) + " to " + M
                .getFormattedDate(getItem(position)?.to_date)
            // The label is singular only for 1: a size of 0 gives "0 Task", 1 gives "1 Task", and
            // 4 gives "4 Tasks", formatted with the default locale.
            val taskSize = getItem(position)?.tasks?.size
            when (taskSize) {
                0 -> {
                    holder.totaltasks?.text = "0 Task"
                }
                1 -> {
                    holder.totaltasks?.text = "1 Task"
                }
                else -> {
                    holder.totaltasks?.text = String.format(Locale.getDefault(), "%d Tasks", getItem(position)?.tasks?.size)
                }
            }
        }
    }
}
