/*
 * Paged list adapter for absent employees, with an optional trailing row that shows network state.
 * getItemViewType returns a layout id as the view type, onCreateViewHolder inflates by that id,
 * and onBindViewHolder casts the holder by the same id, so the three must stay in step. Each
 * employee row can place a call once CALL_PHONE is granted, or open a chat with that employee. The
 * adapter's context must be an AppCompatActivity, because every row holder builds RxPermissions
 * from it.
 */
package cylanor.chase.employee.adpaters

import android.Manifest
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.tbruyelle.rxpermissions2.RxPermissions

import cylanor.chase.employee.R
import cylanor.chase.employee.models.Attendence
import cylanor.chase.employee.mychat.activity.ChatWithActivity
import cylanor.chase.employee.repository.ParentPagingAdapter
import cylanor.chase.employee.ui.NetworkStateItemViewHolder
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.makeCall

class ExportAndViewAdapterAbesnt(internal var context: Context, val onRetryClick: (View, Int) -> Unit)
    : ParentPagingAdapter<Attendence>(Attendence.DIFF_CALLBACK) {

    override fun getItemViewType(position: Int): Int {
        // When hasExtraRow() is true, only the last position (itemCount - 1) gets the network
        // layout; every other position is an employee row.
        return if (hasExtraRow() && position == itemCount - 1)
            R.layout.network_state_item
        else
            R.layout.view_absent_employess_item
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Branching on the computed view type matches how onCreateViewHolder chose the holder, so
        // the casts below hold.
        when (getItemViewType(position)) {
            R.layout.network_state_item -> {
                (holder as NetworkStateItemViewHolder).bindView(this.networkState)
            }
            R.layout.view_absent_employess_item -> {
                (holder as ExportAndViewHolder).bindTo(getItem(position),holder)
            }
        }
    }


    inner class ExportAndViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView? = null
        var id: TextView? = null

        init {
            // RxPermissions is created once per holder; the cast throws ClassCastException if the
            // adapter was given a context that is not an AppCompatActivity.
            val rxPermissions = RxPermissions(context as AppCompatActivity)
            name = itemView.findViewById(R.id.ItemEmployeeName)
            id = itemView.findViewById(R.id.employeeID)
            itemView.findViewById<TextView>(R.id.callEmployee).setOnClickListener {
                // The item is read through adapterPosition when the permission result arrives, so
                // the call goes to whichever row the holder shows at that moment.
                rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe { aBoolean ->
                    if (aBoolean) {
                        // A null or empty mobile_no shows a toast instead of dialing.
                        if (!TextUtils.isEmpty(getItem(adapterPosition)?.mobile_no))
                            makeCall(context, getItem(adapterPosition)?.mobile_no!!)
                        else
                            Toast.makeText(context, "Phone number not provided.", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(context, "Call permission denied.", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            itemView.findViewById<TextView>(R.id.messageEmployee).setOnClickListener {
                // If getItem returns null here, null userId and name are passed on to the chat
                // screen.
                ChatWithActivity.startChatting(context, getItem(adapterPosition)?.userId,getItem(adapterPosition)?.employee_name)
            }
        }

        fun bindTo(item: Attendence?, holder: ExportAndViewAdapterAbesnt.ExportAndViewHolder) {
            // When custom ids are enabled, only customEmpId is shown, with "-" when it is null or
            // empty.
            if (SessionPrefs.getInstance().customEmpIdEnabled) {
                if (!TextUtils.isEmpty(item?.customEmpId)) {
                    holder.id?.text = item?.customEmpId
                } else {
                    holder.id?.text = "-"
                }
            } else {
                // When both ids are present, userId wins because it is assigned last; when neither
                // is present, "-" is shown.
                holder.id?.text = "-"
                if (!TextUtils.isEmpty(item?.employeeId)) {
                    holder.id?.text = item?.employeeId
                }
                if (!TextUtils.isEmpty(item?.userId)) {
                    holder.id?.text = item?.userId
                }
            }
            // The name is set on every bind, even to null, so a recycled row never keeps the
            // previous employee's name.
            holder.name?.text = item?.employee_name
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        var viewHolder: RecyclerView.ViewHolder? = null
        when (viewType) {
            R.layout.network_state_item -> {
                viewHolder =
                    NetworkStateItemViewHolder(layoutInflater.inflate(R.layout.network_state_item, parent, false), onRetryClick)
            }

            R.layout.view_absent_employess_item -> {
                val view = layoutInflater?.inflate(
                    R.layout.view_absent_employess_item, parent, false
                )
                // The row view comes from the parent's inflater, while its click handlers use the
                // adapter's context.
                viewHolder = ExportAndViewHolder(view!!)
            }
            else -> throw IllegalArgumentException("unknown view type")
        }
        return viewHolder!!
    }
}
