/*
 * Shows a paged list of client records in a RecyclerView, with one extra trailing row for the
 * network-loading state. The view types are layout ids. getItemViewType picks the row kind from
 * the position, and onCreateViewHolder inflates the matching layout. onBindViewHolder then sends
 * either the shared networkState to a NetworkStateItemViewHolder or the client record at that
 * position to ExportAndViewHolder.bindTo. The items and their diffing come from
 * ParentPagingAdapter with ClentListDetail.DIFF_CALLBACK, and the employee-id column depends on a
 * session setting read at bind time.
 */
package cylanor.chase.employee.adpaters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cylanor.chase.employee.R
import cylanor.chase.employee.models.completeLists.ClentListDetail
import cylanor.chase.employee.repository.ParentPagingAdapter
import cylanor.chase.employee.ui.NetworkStateItemViewHolder
import cylanor.chase.employee.utils.SessionPrefs

class ExportAndViewcLIENTlISTAdapter(context : Context, val onRetryClick: (View, Int) -> Unit) :
    ParentPagingAdapter<ClentListDetail>(
        ClentListDetail.DIFF_CALLBACK
    ) {

    internal var context : Context = context

    /**
     * The last position becomes the network-state row only while hasExtraRow() is true. For
     * example, with itemCount 11 and an extra row, position 10 gets network_state_item and
     * positions 0 to 9 get the client layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (hasExtraRow() && position == itemCount - 1) {
            R.layout.network_state_item
        } else {
            R.layout.adapter_item_client_list
        }
    }




    /**
     * Because the view type is a layout id, one value names both the row kind and the layout to
     * inflate; any other value throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            // The retry callback from the constructor is handed to the state row, so its retry
            // action reaches whoever created this adapter.
            R.layout.network_state_item -> (NetworkStateItemViewHolder(inflater.inflate(R.layout.network_state_item, parent, false), onRetryClick))
            R.layout.adapter_item_client_list -> (ExportAndViewHolder(
                inflater.inflate(
                    R.layout.adapter_item_client_list,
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
            // getItem's result goes to bindTo as a nullable item. With null, the plain text fields
            // become empty, and designation, check-in time, status and employee id show "-".
            R.layout.adapter_item_client_list -> (holder as ExportAndViewHolder).bindTo(getItem(position), holder as ExportAndViewcLIENTlISTAdapter.ExportAndViewHolder
            )
        }

    }





    /**
     * Looks up each view once, when the holder is created, so binding only sets text. The employee
     * id and name rows are made visible for every row of this list.
     */
    inner class ExportAndViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var companyName: TextView? = null
        private var designation: TextView? = null
        private var createdDate: TextView? = null
        private var address: TextView? = null
        private var concernedPerson: TextView? = null
        private var empId: TextView? = null
        private var empName: TextView? = null
        private var checkIndatee: TextView? = null
        private var linearDate: LinearLayout? = null

        private var linearEmpId: LinearLayout? = null
        private var linearEmpName: LinearLayout? = null
        private var checkintym: TextView? = null
        private var status: TextView? = null
        private var phoneNo: TextView? = null


        init {
            companyName = itemView.findViewById(R.id.companyName)
            designation = itemView.findViewById(R.id.designation)
            createdDate = itemView.findViewById(R.id.createdDate)
            address = itemView.findViewById(R.id.address)
            concernedPerson = itemView.findViewById(R.id.concernedPerson)
            empId = itemView.findViewById(R.id.empId)
            empName = itemView.findViewById(R.id.empName)
            checkIndatee = itemView.findViewById(R.id.checkIndate)
            linearEmpId = itemView.findViewById(R.id.linearEmpId)
            linearEmpName = itemView.findViewById(R.id.linearEmpName)
            linearDate = itemView.findViewById(R.id.linearDate)
            checkintym = itemView.findViewById(R.id.checkintym)
            status = itemView.findViewById(R.id.status)
            phoneNo = itemView.findViewById(R.id.phoneNo)
            linearEmpName?.visibility = View.VISIBLE
            linearEmpId?.visibility = View.VISIBLE


        }

        /**
         * Writes one record into the holder that onBindViewHolder passes in, which is this same
         * holder. Optional fields fall back to "-" when null or empty, so recycled rows do not
         * show old values. The other fields are set directly, where a null shows as empty text.
         */
        fun bindTo(item: ClentListDetail?, holder: ExportAndViewcLIENTlISTAdapter.ExportAndViewHolder) {
            holder.companyName?.text = item?.company_name
            holder.address?.text = item?.company_address
            if (TextUtils.isEmpty(item?.concerned_person_designation)) {
                holder.designation?.text = "-"
            } else {
                holder.designation?.text = item?.concerned_person_designation
            }
            holder.concernedPerson?.text = item?.concerned_person

            if(TextUtils.isEmpty(item?.last_time)){
                holder.checkintym?.text = "-"
            }else {
                holder.checkintym?.text = item?.last_time
            }

            holder.checkIndatee?.text = item?.last_date
            if(TextUtils.isEmpty(item?.status)){
                holder.status?.text = "-"
            }else {
                holder.status?.text = item?.status
            }


            holder.createdDate?.text = item?.created
            holder.empName?.text = item?.employee_name
            // With the custom employee-id setting on, customEmpId is shown instead of employee_id.
            // The setting is read on every bind, so changing it affects only rows bound
            // afterwards.
            if (SessionPrefs.getInstance().customEmpIdEnabled) {
                if(!TextUtils.isEmpty(item?.customEmpId)) {
                    holder.empId?.text = item?.customEmpId
                }else{
                    holder.empId?.text = "-"
                }
            }else{
                // An empty employee_id shows "-", as for the custom id, so a recycled view does
                // not keep another row's id.
                if(!TextUtils.isEmpty(item?.employee_id)) {
                    holder.empId?.text = item?.employee_id
                }else{
                    holder.empId?.text = "-"
                }
            }

            holder.phoneNo?.text = item?.phone



        }

    }

}
