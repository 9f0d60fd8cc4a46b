/*
 * Shows a paged list of route plans, each as a row with employee ID, name, route, date, message,
 * location and a colour-coded approval status, plus a network-state row when the base adapter
 * reports an extra row. The layout resource id chosen in getItemViewType also serves as the view
 * type that onCreateViewHolder and onBindViewHolder switch on. Tapping a row opens
 * AddRoutePlanActivity in "view" mode with that row's model, status and position, with request
 * code 1. The context passed in must be an Activity, since the click handler casts it to one.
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
import cylanor.chase.employee.activities.AddRoutePlanActivity
import cylanor.chase.employee.models.RouteListResponse
import cylanor.chase.employee.repository.ParentPagingAdapter
import cylanor.chase.employee.ui.NetworkStateItemViewHolder
import cylanor.chase.employee.utils.SessionPrefs

/**
 * onRetryClick is not used by the route rows; it is only handed to the network-state holder.
 */
class ExportAndViewRoutePlanAdapter(internal var context: Context, val onRetryClick: (View, Int) -> Unit) :
    ParentPagingAdapter<RouteListResponse.RouteListModel>(RouteListResponse.RouteListModel.DIFF_CALLBACK) {

    override fun getItemViewType(position: Int): Int {
        // When hasExtraRow() is true, the last position gets the network-state layout and every
        // earlier position is a route plan row.
        return if (hasExtraRow() && position == itemCount - 1) {
            R.layout.network_state_item
        } else {
            R.layout.adapter_item_route_plan
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than the two layout ids throws, so getItemViewType must only return
        // these two.
        return when (viewType) {
            R.layout.adapter_item_route_plan -> {
                val view = layoutInflater.inflate(R.layout.adapter_item_route_plan, parent, false)
                ExportAndViewHolder(view)
            }
            R.layout.network_state_item -> {
                val view = layoutInflater.inflate(R.layout.network_state_item, parent, false)
                NetworkStateItemViewHolder(view, onRetryClick)
            }
            else -> throw IllegalArgumentException("unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // bindTo receives this same holder back as its argument and writes to its views
            // through it.
            R.layout.adapter_item_route_plan -> (holder as ExportAndViewHolder).bindTo(position, holder)
            R.layout.network_state_item -> (holder as NetworkStateItemViewHolder).bindView(networkState)
        }
    }


    inner class ExportAndViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var options: ImageView? = null
        var routeType: TextView? = null
        var date: TextView? = null
        var msg: TextView? = null
        var loc: TextView? = null
        var empId: TextView? = null
        var empName: TextView? = null
        var status: TextView? = null
        var linearEmpName: LinearLayout? = null
        var linearEmpId: LinearLayout? = null

        init {
            options = itemView.findViewById(R.id.options)
            routeType = itemView.findViewById(R.id.route_type)
            date = itemView.findViewById(R.id.date)
            msg = itemView.findViewById(R.id.message)
            loc = itemView.findViewById(R.id.location)
            empId = itemView.findViewById(R.id.empId)
            empName = itemView.findViewById(R.id.empName)
            status = itemView.findViewById(R.id.status)
            linearEmpName = itemView.findViewById(R.id.linearEmpName)
            linearEmpId = itemView.findViewById(R.id.linearEmpId)

            // Both employee columns are made visible once, when the holder is created, not on each
            // bind.
            linearEmpId?.visibility = View.VISIBLE
            linearEmpName?.visibility = View.VISIBLE

            itemView.setOnClickListener {

                val intent = Intent(context, AddRoutePlanActivity::class.java)
                // adapterPosition is read when the click happens, so the extras follow the row's
                // current place in the list, not the place it had when bound.
                intent.putExtra("status", getItem(adapterPosition)?.plan_status)
                intent.putExtra("position", adapterPosition)
                // The cast picks the Parcelable overload of putExtra; a null item is put as null.
                intent.putExtra("model", getItem(adapterPosition) as Parcelable?)
                intent.action = "view"
                (context as Activity).startActivityForResult(intent, 1)
            }
        }

        fun bindTo(position: Int, holder: ExportAndViewHolder) {

            // INVISIBLE hides the options icon but keeps its space in the row layout.
            holder.options?.visibility = View.INVISIBLE

            // The setting is read on every bind, so a change shows on rows bound afterwards.
            if (SessionPrefs.getInstance().customEmpIdEnabled) {

                if (!TextUtils.isEmpty(getItem(position)?.customEmpId))
                    holder.empId?.text = getItem(position)?.customEmpId
                else
                    holder.empId?.text = "-"

            } else {

                // When the custom ID is off and user_ids is empty, a dash is shown, as for the
                // custom ID.
                if (!TextUtils.isEmpty(getItem(position)?.user_ids))
                    holder.empId?.text = getItem(position)?.user_ids
                else
                    holder.empId?.text = "-"
            }

            // Name, route and date are shown as they come, with no dash for empty values.
            holder.empName?.text = getItem(position)?.user_name
            holder.routeType?.text = getItem(position)?.route_plan
            holder.date?.text = getItem(position)?.created

            // A null or empty message shows "-" instead.
            if (TextUtils.isEmpty(getItem(position)?.message))
                holder.msg?.text = "-"
            else
                holder.msg?.text = getItem(position)?.message

            holder.loc?.text = getItem(position)?.location
            holder.loc?.text = getItem(position)?.location

            // "1" shows green Approved and "2" shows red Rejected; any other value, null included,
            // shows yellow "Waiting for approval", e.g. "0" or a missing item.
            if (getItem(position)?.plan_status == "1") {
                holder.status?.text = "Approved"
                holder.status?.setTextColor(ContextCompat.getColor(context, R.color.btn_green))
            } else if (getItem(position)?.plan_status == "2") {
                holder.status?.text = "Rejected"
                holder.status?.setTextColor(ContextCompat.getColor(context, R.color.red))
            } else {
                holder.status?.text = "Waiting for approval"
                holder.status?.setTextColor(ContextCompat.getColor(context, R.color.chkbox_tint_yellow))
            }
        }
    }

}
