/*
 * Shows liaison entries in a RecyclerView, one row per entry, with the creation date, company
 * name, concerned person and address, and "-" in place of an empty address. Click handling is
 * wired once per row holder when it is created, and each listener reads the holder's adapter
 * position at click time, so it acts on whatever entry the row shows by then. A row tap opens the
 * entry for viewing. The update control works only in an employee session when actionFromHistory
 * does not match the list activity's history action; otherwise it is hidden. setData swaps the
 * backing list and redraws all rows.
 */
package cylanor.chase.employee.adpaters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cylanor.chase.employee.R
import cylanor.chase.employee.activities.LaisionOfficierActivity
import cylanor.chase.employee.activities.LiaisonListActivity
import cylanor.chase.employee.models.Liaison_list
import cylanor.chase.employee.utils.SessionPrefs

/**
 * actionFromHistory is compared, ignoring case, with the activity's history action only when a
 * holder is created, so changing it later affects only holders built afterwards.
 */
class LiaisonAdapter(sale_listArrayList: ArrayList<Liaison_list>, private val context: Context, internal var actionFromHistory :String?) : RecyclerView.Adapter<LiaisonAdapter.SalesHolder>() {

    private var liaisonListsArrayList: ArrayList<Liaison_list>


    init {
        this.liaisonListsArrayList = sale_listArrayList

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalesHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_liasion_appt, parent, false)

        return SalesHolder(itemView)
    }

    override fun onBindViewHolder(holder: SalesHolder, position: Int) {

        holder.date.text = liaisonListsArrayList!![position].created
        holder.companyName.text = liaisonListsArrayList!![position].company_name
        holder.concernedPerson.text = liaisonListsArrayList!![position].concerned_person
        // TextUtils.isEmpty treats null and "" alike, so both show "-".
        if(TextUtils.isEmpty(liaisonListsArrayList!![position].company_address)){
            holder.address.text = "-"
        }else{
            holder.address.text = liaisonListsArrayList!![position].company_address

        }

    }

    override fun getItemCount(): Int {
        return liaisonListsArrayList!!.size
    }


    fun setData(sale_list: List<Liaison_list>) {
        // The argument must really be an ArrayList; any other List implementation makes this cast
        // throw ClassCastException.
        this.liaisonListsArrayList = sale_list as ArrayList<Liaison_list>
        notifyDataSetChanged()
    }

    inner class SalesHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var date : TextView = itemView.findViewById<TextView>(R.id.appointmentDate)
        var companyName: TextView =itemView.findViewById<TextView>(R.id.companyName)
        var concernedPerson: TextView =itemView.findViewById<TextView>(R.id.concernedPerson)
        var address: TextView =itemView.findViewById<TextView>(R.id.address)
        var checkinTime: TextView =itemView.findViewById<TextView>(R.id.checkInTime)
        private var locOfCheckIn: TextView =itemView.findViewById<TextView>(R.id.locationOfCheckIn)
        var status: TextView =itemView.findViewById<TextView>(R.id.statusofAppt)
        private var checkInBtn: TextView =itemView.findViewById<TextView>(R.id.checkIn)
        private var updateAppt: TextView =itemView.findViewById<TextView>(R.id.updateStatus)

        init {

            // Visibility and the update listener are decided here rather than in onBindViewHolder,
            // so the choice holds for every entry this holder later shows.
            if(SessionPrefs.instance.isEmployee()){
                if(LiaisonListActivity.getACTION_FROM_HISTORY().equals(actionFromHistory,true)){
                    updateAppt.visibility = View.GONE

                }else{
                    updateAppt.setOnClickListener {
                        LaisionOfficierActivity.startTopdate(context,liaisonListsArrayList[adapterPosition])
                    }
                }

            }else{
                updateAppt.visibility = View.GONE
            }
            itemView.setOnClickListener {
                LaisionOfficierActivity.startToView(context,liaisonListsArrayList[adapterPosition])
            }
        }

    }

}
