/*
 * Shows a paged list of service records in a RecyclerView, with a trailing network-state row.
 * Layout ids act as view types: onCreateViewHolder inflates by type, and onBindViewHolder binds
 * either networkState or the ServiceModel at that position. Each service row shows its approval
 * state as coloured text, a complaint status, and a coloured status bar. Tapping a row opens
 * ServiceTeamActivity for that record. The update controls and employee rows are hidden when a
 * holder is created, and only the approved branch of bindTo can show the update button again, for
 * employee sessions.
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

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton

import cylanor.chase.employee.R
import cylanor.chase.employee.activities.ServiceTeamActivity
import cylanor.chase.employee.models.ServiceModel
import cylanor.chase.employee.repository.ParentPagingAdapter
import cylanor.chase.employee.ui.NetworkStateItemViewHolder
import cylanor.chase.employee.utils.SessionPrefs

class ExportAndViewcServiceStatusAdapter(context : Context, val onRetryClick: (View, Int) -> Unit) :
    ParentPagingAdapter<ServiceModel>(
        ServiceModel.DIFF_CALLBACK
    ) {

    internal var context : Context = context

    /**
     * While hasExtraRow() is true, the last position (itemCount - 1) is the network-state row and
     * all earlier positions are service rows.
     */
    override fun getItemViewType(position: Int): Int {
        return if (hasExtraRow() && position == itemCount - 1) {
            R.layout.network_state_item
        } else {
            R.layout.view_service_appt
        }
    }




    /**
     * An unknown view type throws IllegalArgumentException. That happens only if getItemViewType
     * returns a layout id that has no branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            R.layout.network_state_item -> (NetworkStateItemViewHolder(inflater.inflate(R.layout.network_state_item, parent, false), onRetryClick))
            R.layout.view_service_appt -> (ExportAndViewHolder(
                inflater.inflate(
                    R.layout.view_service_appt,
                    parent,
                    false
                )
            ))

            else -> throw IllegalArgumentException("unknown view type")
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (getItemViewType(position)) {
            R.layout.network_state_item -> (holder as NetworkStateItemViewHolder).bindView(networkState)
            // getItem's result is passed on as nullable. With null, the approval text falls to the
            // pending branch and the address shows "-".
            R.layout.view_service_appt -> (holder as ExportAndViewHolder).bindTo(getItem(position), holder as ExportAndViewcServiceStatusAdapter.ExportAndViewHolder)
        }

    }





    /**
     * Hides the service-update icon, the update-status button, and the employee id and name rows
     * once per holder. bindTo never shows these again, except updateStatus for employee sessions.
     */
    inner class ExportAndViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var companyName: TextView? = null
        private var updateService: ImageView? = null
        private var updateStatus: TextView? = null
        private var address: TextView? = null
        private var concernedPerson: TextView? = null
        private var empName: TextView? = null
        private var assignedToName: TextView? = null
        private var empId: TextView? = null
        private var posteDdate: TextView? = null
        private var statusofAppt: TextView? = null
        private var linearStatus: LinearLayout? = null
        private var linearEmpId: LinearLayout? = null
        private var linearEmpName: LinearLayout? = null


        init {
            companyName = itemView.findViewById(R.id.companyName)
            updateService = itemView.findViewById(R.id.updateService)
            updateService?.visibility = View.GONE
            updateStatus = itemView.findViewById(R.id.updateStatus)
            address = itemView.findViewById(R.id.address)
            concernedPerson = itemView.findViewById(R.id.concernedPerson)
            empName = itemView.findViewById(R.id.empName)
            assignedToName = itemView.findViewById(R.id.assignedToName)
            empId = itemView.findViewById(R.id.empId)
            posteDdate = itemView.findViewById(R.id.date)
            statusofAppt = itemView.findViewById(R.id.statusofAppt)
            linearStatus = itemView.findViewById(R.id.linearStatus)
            linearEmpId = itemView.findViewById(R.id.linearEmpId)
            linearEmpId?.visibility = View.GONE
            linearEmpName = itemView.findViewById(R.id.linearEmpName)
            linearEmpName?.visibility = View.GONE

            updateStatus?.visibility = View.GONE

            // The click reads the item at the holder's adapterPosition at tap time, not the item
            // bound earlier. A row moved by a list update therefore opens the record now at its
            // position.
            itemView.setOnClickListener {   ServiceTeamActivity.startToView(
                context, getItem(adapterPosition)
            ) }


        }

        fun bindTo(item: ServiceModel?, holder: ExportAndViewcServiceStatusAdapter.ExportAndViewHolder) {
            // Each view is looked up again by id on every bind rather than through the holder's
            // fields. Text set from a nullable value shows as empty for null.
            holder.itemView.findViewById<TextView>(R.id.date).text = item?.created
            holder.itemView.findViewById<TextView>(R.id.companyName).text = item?.company_name
            holder.itemView.findViewById<TextView>(R.id.concernedPerson).text = item?.concerned_person
            holder.itemView.findViewById<TextView>(R.id.assignedToName).text = item?.employee_name

            // service_pending_approved is compared as a string. "2" shows the rejected string in
            // R.color.red, "1" shows approved in R.color.btn_green, and any other value, including
            // null, shows pending in R.color.chkbox_tint_yellow. For example, "1" in an employee
            // session also makes the updateStatus button visible.
            if (item?.service_pending_approved == "2") {
                // The button is changed only for employee sessions; for others it keeps the GONE
                // set when the holder was created.
                if(SessionPrefs.getInstance().isEmployee) {
                    holder.itemView.findViewById<MaterialButton>(R.id.updateStatus).visibility =
                        View.GONE
                }
                holder.itemView.findViewById<TextView>(R.id.appRjct).text = context.getString(R.string.rejected)
                holder.itemView.findViewById<TextView>(R.id.appRjct).setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.red
                    )
                )
            } else if (item?.service_pending_approved == "1") {
                if(SessionPrefs.getInstance().isEmployee) {
                    holder.itemView.findViewById<MaterialButton>(R.id.updateStatus).visibility =
                        View.VISIBLE
                }
                holder.itemView.findViewById<TextView>(R.id.appRjct).text = context.getString(R.string.approved)
                holder.itemView.findViewById<TextView>(R.id.appRjct).setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.btn_green
                    )
                )
            } else {
                if(SessionPrefs.getInstance().isEmployee) {
                    holder.itemView.findViewById<MaterialButton>(R.id.updateStatus).visibility =
                        View.GONE
                }
                holder.itemView.findViewById<TextView>(R.id.appRjct).text = context.getString(R.string.pending)
                holder.itemView.findViewById<TextView>(R.id.appRjct)
                    .setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.chkbox_tint_yellow))
            }

            // A null or empty address shows "-", so a recycled row does not keep another record's
            // address.
            if(TextUtils.isEmpty(item?.company_address)){
                holder.itemView.findViewById<TextView>(R.id.address).text = "-"
            }else{
                holder.itemView.findViewById<TextView>(R.id.address).text = item?.company_address
            }
            // An empty status, or the placeholder text "Select Complaint Status", is shown as the
            // pending string, so the placeholder never appears in the list.
            if (TextUtils.isEmpty(item?.complaint_status) || "Select Complaint Status" == item?.complaint_status) {
                holder.itemView.findViewById<TextView>(R.id.statusofAppt).text = context.getString(R.string.pending)

            } else {
                holder.itemView.findViewById<TextView>(R.id.statusofAppt).text =
                    item?.complaint_status

            }
            // Only the exact text "Complaint Closed" gives the bar btn_green; every other status,
            // including the pending fallback, uses intro_6. Setting the colour in both branches
            // keeps recycled rows from keeping an old colour.
            if ("Complaint Closed" == item?.complaint_status) {
                holder.itemView.findViewById<LinearLayout>(R.id.complaintStatusLayout)
                    .setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.btn_green))
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.complaintStatusLayout)
                    .setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.intro_6))

            }


        }

    }

}
