/*
 * Shows a paged list of resignation records in a RecyclerView, with an extra network-state row at
 * the end when the parent adapter reports one. Layout resource IDs double as view types:
 * getItemViewType picks one for each position, onCreateViewHolder inflates that same layout, and
 * onBindViewHolder casts the holder back by the same ID. Each record row shows employee details,
 * formatted dates and a coloured status, and its View button opens that record's detail screen.
 */
package cylanor.chase.employee.adpaters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton

import cylanor.chase.employee.R
import cylanor.chase.employee.activities.ViewResignationActivity
import cylanor.chase.employee.models.ResignationModel
import cylanor.chase.employee.repository.ParentPagingAdapter
import cylanor.chase.employee.ui.NetworkStateItemViewHolder
import cylanor.chase.employee.utils.M

class ResignationListAdapter(val context: Context, val onRetryClick: (View, Int) -> Unit) : ParentPagingAdapter<ResignationModel>(ResignationModel.DIFF_CALLBACK) {

    override fun getItemViewType(position: Int): Int {
        // Only the last position becomes the network-state row, and only while hasExtraRow() is
        // true; e.g. if itemCount is 6 with an extra row present, position 5 gets
        // network_state_item and positions 0 to 4 get record rows.
        return if ((hasExtraRow() && position == itemCount - 1)) {
            R.layout.network_state_item
        } else {
            R.layout.adapter_item_resignation_list
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.adapter_item_resignation_list -> {
                val view = layoutInflater.inflate(R.layout.adapter_item_resignation_list, parent, false)
                ResignationListViewHolder(view)
            }
            R.layout.network_state_item -> {
                val view = layoutInflater.inflate(R.layout.network_state_item, parent, false)
                // onRetryClick is passed to the network-state holder, so retries are handled by
                // whoever built this adapter.
                NetworkStateItemViewHolder(view, onRetryClick)
            }
            else -> throw IllegalArgumentException("unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // getItem may yield null, which bindTo accepts; a null record sets the ID, name and
            // designation text to null and falls into the waiting-approval status branch.
            R.layout.adapter_item_resignation_list -> (holder as ResignationListViewHolder).bindTo(
                    getItem(
                            position
                    ), holder)
            // This row is bound from the adapter's networkState rather than from a list item.
            R.layout.network_state_item -> (holder as NetworkStateItemViewHolder).bindView(networkState)
        }
    }

    inner class ResignationListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            // The listener is attached once per holder and reads adapterPosition only when
            // clicked, so a recycled holder opens the record it shows now rather than the one it
            // was first built for.
            itemView.findViewById<MaterialButton>(R.id.btnView).setOnClickListener { view ->
                view.context.run {
                    ViewResignationActivity.start(this, getItem(adapterPosition))
                }
            }
        }

        @SuppressLint("SetTextI18n")
        fun bindTo(d: ResignationModel?, holder: ResignationListViewHolder) {
            holder.itemView.findViewById<TextView>(R.id.employeeId).text = d?.employeeId
            holder.itemView.findViewById<TextView>(R.id.employeeName).text = d?.employeeName
            holder.itemView.findViewById<TextView>(R.id.designation).text = d?.designation
            holder.itemView.findViewById<TextView>(R.id.resignDate).text = M.getFormattedDate(d?.created)
            holder.itemView.findViewById<TextView>(R.id.reliving).text = M.getFormattedDate(d?.releavingDate)

            // Status "1" shows approved in dark green and "2" shows rejected in red; any other
            // value, including null, shows waiting approval in orange. The colour is set in every
            // branch because a recycled view would otherwise keep the previous row's colour.
            when (d?.status) {
                "1" -> {
                    holder.itemView.findViewById<TextView>(R.id.status).text =
                            context.getString(R.string.approved)
                    holder.itemView.findViewById<TextView>(R.id.status).setTextColor(
                            Color.rgb(
                                    0,
                                    100,
                                    0
                            )
                    )
                }
                "2" -> {
                    holder.itemView.findViewById<TextView>(R.id.status).text =
                            context.getString(R.string.rejected)
                    holder.itemView.findViewById<TextView>(R.id.status).setTextColor(Color.RED)
                }
                else -> {
                    holder.itemView.findViewById<TextView>(R.id.status).text =
                            context.getString(R.string.waiting_Approval)
                    holder.itemView.findViewById<TextView>(R.id.status).setTextColor(
                            Color.rgb(
                                    255,
                                    165,
                                    0
                            )
                    )
                }
            }
        }
    }
}
