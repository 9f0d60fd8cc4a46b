/*
 * Displays a paged list of attendance history dates in which each row has a view button that opens
 * GetAttendanceActivity for that date. ParentPagingAdapter supplies getItem, hasExtraRow and
 * networkState. While hasExtraRow() is true, one extra network-state row is added after the data,
 * and its retry clicks go to onRetryClick. Layout ids double as view types, so getItemViewType,
 * onCreateViewHolder and onBindViewHolder all agree through the same two values.
 */
package cylanor.chase.employee.adpaters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.GetAttendanceActivity
import cylanor.chase.employee.models.HistorySub
import cylanor.chase.employee.repository.ParentPagingAdapter
import cylanor.chase.employee.ui.NetworkStateItemViewHolder
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs

class AttendanceHistoryAdapter(
    private val userId: String?,
    val onRetryClick: (View, Int) -> Unit
) :
    ParentPagingAdapter<HistorySub>(HistorySub.DIFF_CALLBACK) {

    override fun getItemViewType(position: Int): Int {
        // Only the final position is the status row, and only while hasExtraRow() holds; with 11
        // items and an extra row, position 10 is the status row and positions 0 to 9 are dates.
        return if (hasExtraRow() && position == itemCount - 1) {
            R.layout.network_state_item
        } else {
            R.layout.adapter_item_attendance
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.adapter_item_attendance -> {
                view = inflater.inflate(R.layout.adapter_item_attendance, parent, false)
                AttendanceHistoryViewHolder(view)
            }
            R.layout.network_state_item -> {
                view = inflater.inflate(R.layout.network_state_item, parent, false)
                NetworkStateItemViewHolder(view, onRetryClick)
            }
            else -> throw IllegalArgumentException("unknown viewtype")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.adapter_item_attendance -> (holder as AttendanceHistoryViewHolder).bindTo(
                position
            )
            R.layout.network_state_item -> (holder as NetworkStateItemViewHolder).bindView(
                networkState
            )
        }
    }

    inner class AttendanceHistoryViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        fun bindTo(position: Int) {
            // getItem may return null for a page not yet loaded, so the created date passed to
            // M.getFormattedDate can be null.
            itemView.findViewById<TextView>(R.id.date).text =
                M.getFormattedDate(getItem(position)?.created)
        }

        init {
            itemView.findViewById<MaterialButton>(R.id.btnView).setOnClickListener {
                // Admins and sub-admins open the date for the userId given to this adapter; other
                // users open the date without a user id.
                if (SessionPrefs.instance.isAdmin || SessionPrefs.instance.isSubAdmin) {
                    GetAttendanceActivity.startForId(itemView.context, getItem(adapterPosition)?.created, userId)
                } else {
                    GetAttendanceActivity.start(itemView.context, getItem(adapterPosition)?.created)
                }

            }
        }
    }

}
