/*
 * Shows a paged list of quotations in a RecyclerView and, when hasExtraRow() reports one, a
 * trailing network-state row. getItemViewType returns a layout resource id. onCreateViewHolder
 * inflates that layout and builds the matching holder. onBindViewHolder then fills the holder from
 * either the paged item or getNetworkState(). Each quotation row shows company, contact, order
 * value, employee identity and a colored approval status. Tapping a row opens
 * QuotationFormActivity with that row's item.
 */
package cylanor.chase.employee.adpaters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.QuotationFormActivity
import cylanor.chase.employee.models.QuotationList
import cylanor.chase.employee.repository.ParentPagingAdapter
import cylanor.chase.employee.ui.NetworkStateItemViewHolder
import cylanor.chase.employee.utils.SessionPrefs

/**
 * context is used for string and color lookups and for launching the form activity. onRetryClick
 * is only handed on to the network-state holder.
 */
class ExportAndViewQuotationsAdapter(internal var context: Context,
                                     val onRetryClick: (v: View, position: Int) -> Unit) :
    ParentPagingAdapter<QuotationList>(QuotationList.DIFF_CALLBACK) {

    /**
     * Layout ids double as view types, so onCreateViewHolder can inflate straight from them. Only
     * while hasExtraRow() is true is the last position (itemCount - 1) the network row; every
     * other position is a quotation row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (hasExtraRow() && position == itemCount - 1) {
            return R.layout.network_state_item
        } else {
            R.layout.view_quotation_appt
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the two layouts getItemViewType can return throws here.
        return when (viewType) {
            R.layout.view_quotation_appt -> {
                view = inflater.inflate(R.layout.view_quotation_appt, parent, false)
                ExportAndViewHolder(view)
            }
            R.layout.network_state_item -> {
                view = inflater.inflate(R.layout.network_state_item, parent, false)
                NetworkStateItemViewHolder(view, onRetryClick)
            }
            else -> throw IllegalArgumentException("unknown view type")
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is re-derived from the position, so each cast matches the holder
        // onCreateViewHolder built for that same type. getItem(position) may be null; bindTo
        // accepts a null item.
        when (getItemViewType(position)) {
            R.layout.view_quotation_appt -> (holder as ExportAndViewHolder).bindTo(
                getItem(position), holder
            )
            R.layout.network_state_item -> (holder as NetworkStateItemViewHolder).bindView(
                getNetworkState()
            )
        }
    }

    /**
     * Declared inner so the holder can use the adapter's context and getItem.
     */
    inner class ExportAndViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var updateStatus: TextView? = null
        var companyName: TextView? = null
        var address: TextView? = null
        var concernedPerson: TextView? = null
        var quotationRequired: TextView? = null
        var orderValueQuantity: TextView? = null
        var empId: TextView? = null
        var empName: TextView? = null
        var datee: TextView? = null
        var linearDate: LinearLayout? = null
        var linearEmpId: LinearLayout? = null
        var linearEmpName: LinearLayout? = null

        init {
            updateStatus = itemView.findViewById(R.id.follow_up_status_quot_row)
            companyName = itemView.findViewById(R.id.companyName)
            address = itemView.findViewById(R.id.address)
            concernedPerson = itemView.findViewById(R.id.concernedPerson)
            quotationRequired = itemView.findViewById(R.id.quotationRequired)
            orderValueQuantity = itemView.findViewById(R.id.orderValueQuantity)
            empId = itemView.findViewById(R.id.empId)
            empName = itemView.findViewById(R.id.empName)
            datee = itemView.findViewById(R.id.date)

            linearDate = itemView.findViewById(R.id.linearDate)
            linearEmpId = itemView.findViewById(R.id.linearempId)
            linearEmpName = itemView.findViewById(R.id.linearEmpName)

            // These visibilities are set once per holder and bindTo never changes them. Every
            // quotation row therefore hides the follow-up status and shows the employee and date
            // sections.
            updateStatus?.setVisibility(View.GONE)
            linearEmpName?.setVisibility(View.VISIBLE)
            linearEmpId?.setVisibility(View.VISIBLE)
            linearDate?.setVisibility(View.VISIBLE)

            // The item is fetched at click time through adapterPosition, so a recycled holder
            // opens whatever it currently shows. A null item ignores the click.
            itemView.setOnClickListener {
                if (getItem(adapterPosition) != null) {
                    QuotationFormActivity.startForData(context, getItem(adapterPosition)!!)
                }
            }
        }

        /**
         * With a null item, most fields receive null text. Order value is the exception:
         * TextUtils.isEmpty treats null and "" alike, so both display "-".
         */
        fun bindTo(item: QuotationList?, holder: ExportAndViewHolder) {
            holder.datee?.text = item?.created
            holder.address?.text = item?.company_address
            holder.companyName?.text = item?.company_name
            holder.concernedPerson?.text = item?.concerned_person
            holder.quotationRequired?.text = item?.quotation_required
            if (TextUtils.isEmpty(item?.order_value)) {
                holder.orderValueQuantity?.text = "-"
            } else {
                holder.orderValueQuantity?.text = item?.order_value
            }
            // The session setting chooses the id source. When enabled, customEmpId is shown, with
            // "-" if it is empty. Otherwise user_id is shown.
            if (SessionPrefs.getInstance().customEmpIdEnabled) {
                if (!TextUtils.isEmpty(item?.customEmpId)) {
                    holder.empId?.text = item?.customEmpId
                } else {
                    holder.empId?.text = "-"
                }
            } else {
                // With custom IDs off, an empty user_id shows a blank employee ID.
                if (!TextUtils.isEmpty(item?.user_id)) {
                    holder.empId?.text = item?.user_id

                } else {
                    holder.empId?.text = ""
                }
            }
            holder.empName?.text = item?.employeeName
            // The employee name is always tinted red, whatever the item holds.
            holder.empName?.setTextColor(ContextCompat.getColor(context, R.color.redBackground))
            // Kotlin's nullable equals returns false for a null status, so null falls through to
            // the waiting branch. For example, "1" gives green approved, "2" gives red rejected,
            // and "0" or null gives yellow waiting. The status view is looked up by id on every
            // bind rather than held in a field.
            if (item?.status.equals("1")) {
                //approved
                holder.itemView.findViewById<TextView>(R.id.status).text =
                    context.getString(R.string.approved)
                holder.itemView.findViewById<TextView>(R.id.status).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.btn_green
                    )
                )
            } else if (item?.status.equals("2")) {
                //rejected
                holder.itemView.findViewById<TextView>(R.id.status).text =
                    context.getString(R.string.rejected)
                holder.itemView.findViewById<TextView>(R.id.status).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.red
                    )
                )
            } else {
                //waitingForApproval
                holder.itemView.findViewById<TextView>(R.id.status).text =
                    context.getString(R.string.waiting_Approval)
                holder.itemView.findViewById<TextView>(R.id.status).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.chkbox_tint_yellow
                    )
                )
            }
        }
    }
}
