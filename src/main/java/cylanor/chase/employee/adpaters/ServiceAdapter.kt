/*
 * Lists service records as cards whose controls depend on the signed-in role and on whether the
 * list was opened from history. Each holder's init reads the role from SessionPrefs and the
 * actionFromHistory string once, chooses which of the edit icon and the update-status button
 * appear, and wires the clicks. onBindViewHolder then fills the texts and, for employees only,
 * shows or hides the update-status button by approval state on every bind. Taps on the card, the
 * button and the edit menu each start ServiceTeamActivity with the item at the holder's current
 * position, to view it, update its status or edit it on the admin side.
 */
package cylanor.chase.employee.adpaters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.fenvezo.core.adapters.CoreAdapter
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.ServiceTeamActivity
import cylanor.chase.employee.models.ServiceModel
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs

/**
 * actionFromHistory is compared with the fromHistoryService string in the holder and during
 * binding. A match hides the update controls, and null or any other value counts as not from
 * history.
 */
class ServiceAdapter(context: Context, private val actionFromHistory: String?) :
    CoreAdapter<ServiceModel, ServiceAdapter.SalesHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalesHolder {
        return SalesHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_service_appt, parent, false))
    }

    override fun onBindViewHolder(holder: SalesHolder, position: Int) {
        val item = getItem(position)
        holder.itemView.findViewById<TextView>(R.id.date).text = M.getFormattedDateTime(item.created)
        holder.itemView.findViewById<TextView>(R.id.companyName).text = item.company_name
        // Hidden for employees and shown for every other role; the name text below is set in both
        // cases.
        if (SessionPrefs.instance.isEmployee()) {
            holder.itemView.findViewById<LinearLayout>(R.id.assignedToNameL).visibility = View.GONE
        } else {
            holder.itemView.findViewById<LinearLayout>(R.id.assignedToNameL).visibility = View.VISIBLE
        }
        holder.itemView.findViewById<TextView>(R.id.assignedToName).text = item.employee_name
        // service_pending_approved "2" means rejected and "1" means approved; any other value,
        // null included, is treated as pending. Only employees have the update-status button
        // changed here. It appears for approved items outside history and is hidden for rejected
        // and pending ones, so a recycled holder does not keep the button from an earlier row.
        when(item.service_pending_approved){
            "2"->{
                if (SessionPrefs.instance.isEmployee()){
                    holder.itemView.findViewById<MaterialButton>(R.id.updateStatus).visibility = View.GONE
                }
                holder.itemView.findViewById<TextView>(R.id.appRjct).text = context.getString(R.string.rejected)
                holder.itemView.findViewById<TextView>(R.id.appRjct).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.red))
            }
            "1"->{
                if (SessionPrefs.instance.isEmployee() && !"cylanor.my.employee.tracker.activities.ServiceTeamActivity.fromHistoryService".equals(actionFromHistory, ignoreCase = true)){
                    holder.itemView.findViewById<MaterialButton>(R.id.updateStatus).visibility = View.VISIBLE
                }
                holder.itemView.findViewById<TextView>(R.id.appRjct).text = context.getString(R.string.approved)
                holder.itemView.findViewById<TextView>(R.id.appRjct).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.btn_green))
            }
            else -> {
                if (SessionPrefs.instance.isEmployee()){
                    holder.itemView.findViewById<MaterialButton>(R.id.updateStatus).visibility = View.GONE
                }
                holder.itemView.findViewById<TextView>(R.id.appRjct).text = context.getString(R.string.pending)
                holder.itemView.findViewById<TextView>(R.id.appRjct).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.chkbox_tint_yellow))
            }
        }
        // A null or empty company address shows "-", so the row never keeps a recycled holder's
        // old address.
        if (TextUtils.isEmpty(item.company_address)) {
            holder.itemView.findViewById<TextView>(R.id.address).text = "-"
        } else {
            holder.itemView.findViewById<TextView>(R.id.address).text = item.company_address
        }
        if (TextUtils.isEmpty(item.meeting_date)) {
            holder.itemView.findViewById<TextView>(R.id.meetingDate).text = "-"
        } else {
            holder.itemView.findViewById<TextView>(R.id.meetingDate).text = M.getFormattedDate(item.meeting_date)
        }
        // "Select Complaint Status" is treated like no status, so both it and an empty value show
        // the pending label.
        if (!TextUtils.isEmpty(item.complaint_status) && "Select Complaint Status" != item.complaint_status) {
            holder.itemView.findViewById<TextView>(R.id.statusofAppt).text = item.complaint_status
        } else {
            holder.itemView.findViewById<TextView>(R.id.statusofAppt).text = context.getString(R.string.pending)
        }
        // Only the exact, case-sensitive "Complaint Closed" gets the green background. Every other
        // status, pending included, uses intro_6.
        if ("Complaint Closed" == item.complaint_status) {
            holder.itemView.findViewById<LinearLayout>(R.id.complaintStatusLayout)
                .setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.btn_green))
        } else {
            holder.itemView.findViewById<LinearLayout>(R.id.complaintStatusLayout)
                .setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.intro_6))
        }
        // For admin IDs "6868" and "1", concerned_person is split on commas and only the first
        // entry is shown; the loop sets that same text once per entry. If the split gives no
        // entries, the raw value set before the loop is kept.
        if (SessionPrefs.instance.adminId == "6868") {
            //concerned_person is a comma-separated list; only the first entry is shown.
            val ar = TextUtils.split(item.concerned_person, ",")
            holder.itemView.findViewById<TextView>(R.id.concernedPerson).text = item.concerned_person
            // Example: "A,B,C" splits into three entries, so the loop runs three times and each
            // pass sets the text to "A".
            for (asd in ar.indices) {
                val concernedPerson = ar[0]
                holder.itemView.findViewById<TextView>(R.id.concernedPerson).text = concernedPerson
            }
        } else if (SessionPrefs.instance.adminId == "1") {
            //concerned_person is a comma-separated list; only the first entry is shown.
            val ar = TextUtils.split(item.concerned_person, ",")
            holder.itemView.findViewById<TextView>(R.id.concernedPerson).text = item.concerned_person
            for (asd in ar.indices) {
                val concernedPerson = ar[0]
                holder.itemView.findViewById<TextView>(R.id.concernedPerson).text = concernedPerson
            }
        } else {
            //concerned_person is not array
            holder.itemView.findViewById<TextView>(R.id.concernedPerson).text = item.concerned_person
        }
    }

    /**
     * Visibility chosen here lasts for the holder's life, because init runs only at creation. It
     * depends on the role and actionFromHistory, not on the item, so it stays valid when the
     * holder is reused. A user who matches none of the three roles keeps the layout's own
     * visibility.
     */
    inner class SalesHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // adapterPosition is read at click time, so the item opened follows the row even after
            // items move.
            itemView.setOnClickListener { ServiceTeamActivity.startToView(context, getItem(adapterPosition)) }
            if (SessionPrefs.instance.isEmployee()) {
                itemView.findViewById<ImageView>(R.id.updateService).visibility = View.GONE
                // Employees never get the edit icon. The update-status button starts visible
                // outside history, and onBindViewHolder then limits it to approved items.
                if ("cylanor.my.employee.tracker.activities.ServiceTeamActivity.fromHistoryService".equals(actionFromHistory, ignoreCase = true)) {
                    itemView.findViewById<MaterialButton>(R.id.updateStatus).visibility = View.GONE
                } else {
                    itemView.findViewById<MaterialButton>(R.id.updateStatus).visibility = View.VISIBLE
                }
            } else if (SessionPrefs.instance.isAdmin()) {
                // This match is exact and case-sensitive. Admins never get the update-status
                // button and see the edit icon only outside history.
                if (actionFromHistory == "cylanor.my.employee.tracker.activities.ServiceTeamActivity.fromHistoryService") {
                    itemView.findViewById<ImageView>(R.id.updateService).visibility = View.GONE
                    itemView.findViewById<MaterialButton>(R.id.updateStatus).visibility = View.GONE
                } else {
                    itemView.findViewById<MaterialButton>(R.id.updateStatus).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.updateService).visibility = View.VISIBLE
                }
            } else if (SessionPrefs.instance.isSubAdmin()) {
                itemView.findViewById<MaterialButton>(R.id.updateStatus).visibility = View.GONE
                // Sub-admins see the edit icon only when they hold the service permission and the
                // list is not from history.
                if (SessionPrefs.instance.hasPermissionService()) {
                    if (!actionFromHistory.equals("cylanor.my.employee.tracker.activities.ServiceTeamActivity.fromHistoryService", ignoreCase = true)) {
                        itemView.findViewById<ImageView>(R.id.updateService).visibility = View.VISIBLE
                    } else {
                        itemView.findViewById<ImageView>(R.id.updateService).visibility = View.GONE
                    }
                } else {
                    itemView.findViewById<ImageView>(R.id.updateService).visibility = View.GONE
                }
            }
            itemView.findViewById<ImageView>(R.id.updateService).setOnClickListener {
                optionsClickForAdmin(adapterPosition, it)
            }
            itemView.findViewById<MaterialButton>(R.id.updateStatus).setOnClickListener { ServiceTeamActivity.startToUpdate(context, getItem(adapterPosition)) }
        }
    }

    /**
     * Builds the edit/delete popup for one item. Only the edit entry dismisses the popup and
     * starts the admin-side editor; any other entry returns false.
     */
    private fun optionsClickForAdmin(adapterPosition: Int, itemView: View) {
        val popup = PopupMenu(context, itemView)
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.menu_edit_delete, popup.menu)
        // Hides the entry at index 1, so this depends on the item order in menu_edit_delete; only
        // edit is handled below.
        popup.menu.getItem(1).isVisible = false
        popup.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.edit -> {
                    popup.dismiss()
                    ServiceTeamActivity.startToUpdateAdminSide(context, getItem(adapterPosition))
                    true
                }
                else -> false
            }
        }
        // The menu is shown through this MenuPopupHelper instead of popup.show(), so
        // setForceShowIcon can draw the menu's icons.
        val menuHelper = MenuPopupHelper(context, popup.menu as MenuBuilder, itemView)
        menuHelper.setForceShowIcon(true)
        menuHelper.show()
    }

}
