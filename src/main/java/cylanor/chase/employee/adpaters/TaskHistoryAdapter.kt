/*
 * Shows one row per task or target period from the CoreAdapter list and opens the matching detail
 * screen on tap. A row with null taskDetails is treated as a target. It shows only the dates,
 * completed count and seen line, and opens ValueTargetActivity when targetType is "overall" or
 * TargetInfoActivity otherwise. A row with taskDetails also shows pending and task counts and
 * opens TaskInfoActivity with its employeeId. isHistory is passed unchanged to whichever screen
 * opens.
 */
package cylanor.chase.employee.adpaters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvezo.core.adapters.CoreAdapter
import java.util.Locale
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.TargetInfoActivity
import cylanor.chase.employee.activities.TaskInfoActivity
import cylanor.chase.employee.activities.ValueTargetActivity
import cylanor.chase.employee.models.TaskResponse
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.show

class TaskHistoryAdapter(
    context: Context,
    private val isHistory: Boolean,
    private val targetType: String?
) : CoreAdapter<TaskResponse.TaskData.TaskModel, TaskHistoryAdapter.TaskHistoryViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskHistoryViewHolder {
        return TaskHistoryViewHolder(
            layoutInflater.inflate(
                R.layout.adapter_item_task_history,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TaskHistoryViewHolder, position: Int) {
        // Both ends go through M.getFormattedDate and are joined as "<from> to <to>".
        holder.itemView.findViewById<TextView>(R.id.date).text = String.format(
            Locale.getDefault(),
            "%s to %s",
            M.getFormattedDate(arrayList[position].fromDate),
            M.getFormattedDate(arrayList[position].toDate)
        )

        holder.itemView.findViewById<TextView>(R.id.completed).text = String.format(
            Locale.getDefault(),
            "%d Completed",
            arrayList[position].completed
        )

        // Visibility is set in both branches because holders are reused; a target row bound into a
        // holder that last showed a task must hide the pending and total views again.
        if (arrayList[position].taskDetails == null) {
            holder.itemView.findViewById<TextView>(R.id.pending).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.total).visibility = View.GONE
        } else {
            holder.itemView.findViewById<TextView>(R.id.pending).text = String.format(
                Locale.getDefault(),
                "%d Pending",
                arrayList[position].pending
            )
            holder.itemView.findViewById<TextView>(R.id.pending).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.total).visibility = View.VISIBLE

            // Worked counts: an empty list shows zero_task, one entry shows one_task, and three
            // entries show "3 Tasks".
            if (arrayList[position].taskDetails?.size == 0) {
                holder.itemView.findViewById<TextView>(R.id.total).text =
                    context.getString(R.string.zero_task)
            } else if (arrayList[position].taskDetails?.size == 1) {
                holder.itemView.findViewById<TextView>(R.id.total).text =
                    context.getString(R.string.one_task)
            } else {
                holder.itemView.findViewById<TextView>(R.id.total).text =
                    String.format(
                        Locale.getDefault(), "%d Tasks",
                        arrayList[position].taskDetails?.size
                    )
            }
        }

        // The seen line needs seenStatus to be exactly "1" and a non-null seenModel; that check is
        // what lets the !! below pass, and the else branch hides the line so a reused row drops an
        // earlier one.
        if (arrayList[position].seenStatus == "1" && arrayList[position].seenModel != null) {
            holder.itemView.findViewById<TextView>(R.id.seen).show()
            holder.itemView.findViewById<TextView>(R.id.seen).text =
                context.getString(
                    R.string.task_seen_msg,
                    M.getHumanReadableTime(arrayList[position].seenModel!!.created)
                )
        } else holder.itemView.findViewById<TextView>(R.id.seen).hide()
    }

    inner class TaskHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // adapterPosition is read at tap time, so the row's current item decides the
                // screen, not the item bound when the listener was set.
                if (arrayList[adapterPosition].taskDetails == null) {
                    // targetType is compared to "overall" only here; null or any other value opens
                    // TargetInfoActivity.
                    if (targetType == "overall")
                        ValueTargetActivity.start(
                            context,
                            arrayList[adapterPosition].id,
                            isHistory
                        )
                    else TargetInfoActivity.start(
                        context,
                        arrayList[adapterPosition].id,
                        isHistory
                    )
                } else TaskInfoActivity.start(
                    context,
                    arrayList[adapterPosition].id,
                    isHistory,
                    arrayList[adapterPosition].employeeId
                )
            }
        }
    }
}
