/*
 * Shows leave requests in a paged RecyclerView, with one extra network-state row at the end
 * whenever hasExtraRow() is true. getItemViewType returns a layout id, which onCreateViewHolder
 * uses to choose which layout to inflate and which holder to build, and onBindViewHolder uses to
 * cast the holder. The network-state holder receives onRetryClick and is bound to networkState.
 * Each leave row shows the employee id, name, dates, leave type, reason and a colored status.
 * Tapping a row starts LeaveActivity for a result, so context must be an Activity.
 */
package cylanor.chase.employee.adpaters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cylanor.chase.employee.R
import cylanor.chase.employee.activities.LeaveActivity
import cylanor.chase.employee.models.LeaveModel
import cylanor.chase.employee.repository.ParentPagingAdapter
import cylanor.chase.employee.ui.NetworkStateItemViewHolder
import cylanor.chase.employee.utils.SessionPrefs

/**
 * context serves three purposes: building the Intent, looking up strings and colors, and being
 * cast to Activity to start LeaveActivity.
 */
class ExportAndViewLeavesAdapter(
    internal var context: Context,
    private val onRetryClick: (view: View, position: Int) -> Unit
) : ParentPagingAdapter<LeaveModel>(LeaveModel.diffCallback) {

    override fun getItemViewType(position: Int): Int {
        // The extra row always takes the last position. For example, with 20 leaves plus the extra
        // row, itemCount is 21, so position 20 is the network-state row and positions 0 to 19 are
        // leaves.
        return if (hasExtraRow() && position == itemCount - 1) {
            R.layout.network_state_item
        } else {
            R.layout.view_get_leaves
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Layout ids double as view types, so any value other than these two layouts throws.
        return when (viewType) {
            R.layout.view_get_leaves -> {
                val view: View = layoutInflater.inflate(R.layout.view_get_leaves, parent, false)
                ExportAndViewHolder(view)
            }
            R.layout.network_state_item -> {
                val view: View =
                    layoutInflater.inflate(R.layout.network_state_item, parent, false)
                NetworkStateItemViewHolder(view, onRetryClick)
            }
            else -> throw IllegalArgumentException("unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // The holder is passed as the receiver and again as an argument, and bindTo writes
            // into the views of that argument.
            R.layout.view_get_leaves -> (holder as ExportAndViewHolder).bindTo(
                getItem(position),
                holder
            )
            R.layout.network_state_item -> (holder as NetworkStateItemViewHolder).bindView(
                networkState
            )
        }
    }

    inner class ExportAndViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private var optionsClick: ImageView? = null
        private var leaveReason: TextView? = null
        private var dateFrom: TextView? = null
        private var dateto: TextView? = null
        private var typeOfLeave: TextView? = null
        private var empId: TextView? = null
        private var empName: TextView? = null
        private var datee: TextView? = null
        private var status: TextView? = null
        private var linearStatus: LinearLayout? = null
        private var linearDate: LinearLayout? = null
        private var linearEmpId: LinearLayout? = null
        private var linearEmpName: LinearLayout? = null


        /**
         * Every row this adapter creates hides the options icon and forces the employee name,
         * employee id and date sections to be visible.
         */
        init {
            optionsClick = itemView.findViewById(R.id.optionsClick)
            leaveReason = itemView.findViewById(R.id.leaveReason)
            dateFrom = itemView.findViewById(R.id.dateFrom)
            dateto = itemView.findViewById(R.id.dateto)
            typeOfLeave = itemView.findViewById(R.id.typeOfLeave)
            empId = itemView.findViewById(R.id.empId)
            empName = itemView.findViewById(R.id.empName)
            datee = itemView.findViewById(R.id.datee)
            status = itemView.findViewById(R.id.status)
            optionsClick?.setVisibility(View.GONE)
            linearStatus = itemView.findViewById(R.id.linearStatus)
            linearDate = itemView.findViewById(R.id.linearDate)
            linearEmpId = itemView.findViewById(R.id.linearempId)
            linearEmpName = itemView.findViewById(R.id.linearEmpName)
            linearEmpName?.setVisibility(View.VISIBLE)
            linearEmpId?.setVisibility(View.VISIBLE)
            linearDate?.setVisibility(View.VISIBLE)

            // Opens the leave details screen for the tapped row
            itemView.setOnClickListener(View.OnClickListener {

                // adapterPosition is read when the tap happens, not when the row was bound, so the
                // extras describe the item at that moment. They carry its status, its position and
                // the LeaveModel as a Parcelable, and the result comes back to the Activity with
                // request code 3.
                val i = Intent(context, LeaveActivity::class.java)
                i.putExtra("status", getItem(adapterPosition)?.status)
                i.putExtra("position", adapterPosition)
                i.putExtra("leaves", getItem(adapterPosition) as Parcelable?)
                i.action = "view"
                (context as Activity).startActivityForResult(i, 3)
            })

        }

        fun bindTo(item: LeaveModel?, holder: ExportAndViewHolder) {
            // With custom ids enabled, only customEmpId is shown. Otherwise user_id is shown.
            // TextUtils.isEmpty treats null as empty, so a missing value or a null item shows "-".
            if (SessionPrefs.getInstance().customEmpIdEnabled) {
                if (!TextUtils.isEmpty(item?.customEmpId)) {
                    holder.empId?.setText(item?.customEmpId)
                } else {
                    holder.empId?.setText("-")
                }
            } else if (!TextUtils.isEmpty(item?.user_id)) {
                holder.empId?.setText(item?.user_id)
            } else {
                holder.empId?.setText("-")
            }
            // For a null item, each of these fields receives null.
            holder.empName?.setText(item?.name)
            holder.datee?.setText(item?.created)
            holder.typeOfLeave?.setText(item?.type_of_leave)
            holder.dateFrom?.setText(item?.date_from)
            holder.dateto?.setText(item?.date_to)
            holder.leaveReason?.setText(item?.leave_reason)
            // Status "0" shows waiting in yellow, "1" shows approved in green and "2" shows
            // rejected in red. Any other value, or a null item, leaves the status text and color
            // unchanged.
            when (item?.status) {
                "0" -> {
                    holder.status?.setText(context.getString(R.string.waiting))
                    holder.status?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.chkbox_tint_state_yellow
                        )
                    )
                }
                "1" -> {
                    holder.status?.setText(context.getString(R.string.approved))
                    holder.status?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.chkbox_tint_state_green
                        )
                    )
                }
                "2" -> {
                    holder.status?.setText(context.getString(R.string.rejected))
                    holder.status?.setTextColor(ContextCompat.getColor(context, R.color.red))
                }
            }
        }
    }
}
