/*
 * Shows quotation records as RecyclerView rows, filling each row's text fields from a
 * QuotationList item and colouring the status by its code. The adapter keeps one list reference:
 * the constructor sets it and setData replaces it, and every bind, count and click reads from it.
 * Each holder sets its click listeners once, when it is created. A tap looks up the item by the
 * holder's position at tap time and opens QuotationFormActivity to view it or, for employees, to
 * update it.
 */
package cylanor.chase.employee.adpaters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.view_quotation_appt.view.*
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.QuotationFormActivity
import cylanor.chase.employee.models.QuotationList
import cylanor.chase.employee.utils.SessionPrefs

class QuotationAdapter(sale_listArrayList: ArrayList<QuotationList>, private val context: Context) : RecyclerView.Adapter<QuotationAdapter.SalesHolder>() {
    /**
     * Starts empty, then the init block at the end overwrites it. Kotlin runs property
     * initializers and init blocks in declaration order, so that block runs after this line.
     */
    private var serviceListArrayList: ArrayList<QuotationList> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalesHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_quotation_appt, parent, false)
        return SalesHolder(view)
    }

    override fun onBindViewHolder(holder: SalesHolder, position: Int) {
        holder.itemView.companyName.text = serviceListArrayList[position].company_name
        holder.itemView.datee.text = serviceListArrayList[position].created
        holder.itemView.concernedPerson.text = serviceListArrayList[position].concerned_person
        // A null or empty address shows "-" instead of blank text, and the order value below
        // follows the same rule.
        if(TextUtils.isEmpty(serviceListArrayList[position].company_address)){
            holder.itemView.address.text="-"
        }else{
            holder.itemView.address.text = serviceListArrayList[position].company_address
        }

        holder.itemView.quotationRequired.text = serviceListArrayList[position].quotation_required
        if(TextUtils.isEmpty(serviceListArrayList[position].order_value)){
            holder.itemView.orderValueQuantity.text="-"
        }else{
            holder.itemView.orderValueQuantity.text = serviceListArrayList[position].order_value
        }

        val status = serviceListArrayList[position].status


        // Status "1" shows approved in green and "2" shows rejected in red. Any other value, null
        // included, shows waiting approval in yellow. Each branch sets both the text and the
        // colour, so a recycled row never keeps the previous item's colour.
        if (status == "1") {
            holder.itemView.status.text = context.getString(R.string.approved)
            holder.itemView.status.setTextColor(ContextCompat.getColor(context, R.color.btn_green))
        } else if (status == "2") {
            holder.itemView.status.text = context.getString(R.string.rejected)
            holder.itemView.status.setTextColor(ContextCompat.getColor(context, R.color.red))
        } else {
            holder.itemView.status.text = context.getString(R.string.waiting_Approval)
            holder.itemView.status.setTextColor(ContextCompat.getColor(context, R.color.chkbox_tint_yellow))
        }
    }

    override fun getItemCount(): Int {
        return serviceListArrayList.size
    }

    fun setData(sale_list: List<QuotationList>) {
        // The cast keeps the caller's own list rather than a copy, and it throws if the list is
        // not an ArrayList at runtime. notifyDataSetChanged then rebinds all rows.
        serviceListArrayList = sale_list as ArrayList<QuotationList>
        notifyDataSetChanged()
    }

    inner class SalesHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {

            // The employee check runs once per holder, when it is created. For non-employees the
            // update button is removed from the layout and gets no listener.
            if (SessionPrefs.getInstance().isEmployee) {
                itemView.updateStatus.setOnClickListener {
                    QuotationFormActivity.startForUpdate(context,serviceListArrayList[adapterPosition] )
                }

            } else {
                itemView.updateStatus.visibility=View.GONE
            }

            itemView.setOnClickListener {
                QuotationFormActivity.startForData(context,serviceListArrayList[adapterPosition])
            }
        }


    }

    init {
        serviceListArrayList = sale_listArrayList
    }
}
