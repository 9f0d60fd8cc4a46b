/*
 * Lists appointment entries and picks one of three detail layouts by status_type: "Field Work",
 * "Meeting" or "Others". Each layout is filled from the entry's own fields. The holder sets the
 * visibility of the update button and of the created-date row once, from the session role and the
 * action. A tap on a row opens DRActivity.view, and the update button opens DRActivity.update,
 * both for the tapped entry. updateList replaces the list by reference and redraws all rows.
 */
package cylanor.chase.employee.adpaters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.adp_item_dr.view.*
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.DRActivity
import cylanor.chase.employee.models.AppointmentList
import cylanor.chase.employee.utils.SessionPrefs

class DRAdapter(val context: Context, var list: ArrayList<AppointmentList>, val action:String?) : RecyclerView.Adapter<DRAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.adp_item_dr,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The status type also serves as the row's header text.
        holder.itemView.hospitalClinic.text = list[position].status_type

        // Kotlin's equals on a nullable String returns false for null, so a null or unrecognised
        // status matches no branch and no layout visibility is set for that row.
        if (list.get(position).status_type.equals("Field Work")) {
            holder.itemView.layoutFieldWork.visibility = View.VISIBLE
            holder.itemView.layoutMeeting.visibility = View.GONE
            holder.itemView.layoutOthers.visibility = View.GONE
            holder.itemView.placeOfWork.text = list[position].work_place
            holder.itemView.nameOfDoctor.text = list[position].doctor
            // Only the exact string "1" shows "Yes"; any other value, including null, shows "No".
            if (list[position].personal_order_booking.equals("1")){
                holder.itemView.medicalStore.text = "Yes"
            }else{
                holder.itemView.medicalStore.text = "No"
            }

        } else if (list.get(position).status_type.equals("Meeting")) {
            holder.itemView.layoutFieldWork.visibility = View.GONE
            holder.itemView.layoutMeeting.visibility = View.VISIBLE
            holder.itemView.layoutOthers.visibility = View.GONE
            holder.itemView.meetingInTime.text = list[position].status_checkin_time
            holder.itemView.meetingInAdrs.text = list[position].status_checkin_address
            holder.itemView.meetingOutAddress.text = list[position].status_checkout_address

        } else if (list.get(position).status_type.equals("Others")) {
            holder.itemView.layoutFieldWork.visibility = View.GONE
            holder.itemView.layoutMeeting.visibility = View.GONE
            holder.itemView.layoutOthers.visibility = View.VISIBLE
            holder.itemView.remarks.text = list[position].remarks
            holder.itemView.dateCreated.text = list[position].created

        }


    }


    fun updateList(
        appointmentList: List<AppointmentList>
    ) {
        // The cast requires an ArrayList at runtime; any other List throws
        // ClassCastException. The list is kept by reference.
        list = appointmentList as ArrayList<AppointmentList>
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // For admins and sub-admins this hides the update button. For every other role it
            // instead hides the created-date row.
            if (SessionPrefs.getInstance().isAdmin()){
                itemView.updateStatus.visibility = View.GONE
            }else if (SessionPrefs.getInstance().isSubAdmin()){
                itemView.updateStatus.visibility = View.GONE
            }else{
                itemView.linearCreatedDate.visibility = View.GONE
            }
            // This runs after the role check, so the update button ends up decided by action
            // alone: "admin" hides it, and any other value, including null, shows it. From the
            // role check, only the hidden created-date row for other roles remains.
            if ("admin" == action){
                itemView.updateStatus.visibility = View.GONE
            }else{
                itemView.updateStatus.visibility = View.VISIBLE
            }

            // Both listeners read adapterPosition at tap time, so they act on the row's current
            // position, not the one it had when bound.
            itemView.setOnClickListener {
                DRActivity.view(context,list[adapterPosition])
            }

            itemView.updateStatus.setOnClickListener {
                DRActivity.update(context,list[adapterPosition])
            }
            itemView.meetingIn.setOnClickListener {

            }
            itemView.meetingOut.setOnClickListener {
            }
        }
    }
}
