/*
 * Shows clients in a ListAdapter, which compares each submitted list with the old one through
 * ClientListDiffCallback and updates only the rows that changed. Each row shows company, contact
 * person, phone, designation, and the last date and time passed through M's formatters. An empty
 * address, designation or status is shown as "-". The view holder looks up its text views once
 * when it is created, so binding only sets text.
 */
package cylanor.chase.employee.adpaters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cylanor.chase.employee.R
import cylanor.chase.employee.diff.ClientListDiffCallback
import cylanor.chase.employee.models.ClientListResponse
import cylanor.chase.employee.utils.M

class ClientListAdapter(private val context: Context) :
    ListAdapter<ClientListResponse.ClientListModel, ClientListAdapter.ClientListViewHolder>(ClientListDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClientListViewHolder =
        ClientListViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_client_list, parent, false))

    override fun onBindViewHolder(holder: ClientListViewHolder, position: Int) {
        // getItem reads from the list most recently submitted to the ListAdapter.
        getItem(position).let {
            holder.companyName.text = it.company_name
            // TextUtils.isEmpty counts both null and "" as empty, so both show "-";
            // whitespace-only text is shown as it is.
            if (TextUtils.isEmpty(it.company_address)) holder.address.text = "-" else holder.address.text =
                it.company_address
            holder.concernedPerson.text = it.concerned_person
            holder.phoneNo.text = it.phone
            if (TextUtils.isEmpty(it.concerned_person_designation)) holder.designation.text =
                "-" else holder.designation.text = it.concerned_person_designation
            holder.date.text = M.getFormattedDate(it.last_date)
            holder.time.text = M.getFormattedTime(it.last_time)
            // The placeholder "select status", in any letter case, counts as no status, so "Select
            // Status" shows "-".
            if (TextUtils.isEmpty(it.status) || "select status".equals(it.status, ignoreCase = true)) {
                holder.status.text = "-"
            } else {
                holder.status.text = it.status
            }
        }
    }

    inner class ClientListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var companyName: TextView = itemView.findViewById(R.id.companyName)
        var address: TextView = itemView.findViewById(R.id.address)
        var concernedPerson: TextView = itemView.findViewById(R.id.concernedPerson)
        var date: TextView = itemView.findViewById(R.id.checkIndate)
        var time: TextView = itemView.findViewById(R.id.checkInTime)
        var status: TextView = itemView.findViewById(R.id.status)
        var designation: TextView = itemView.findViewById(R.id.designation)
        var phoneNo: TextView = itemView.findViewById(R.id.phoneNo)
    }
}
