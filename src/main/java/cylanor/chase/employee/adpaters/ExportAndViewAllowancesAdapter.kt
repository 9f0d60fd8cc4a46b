/*
 * Shows a paged list of allowance requests as cards, with a network-state footer row after the
 * last item when the base adapter reports an extra row. View types are layout resource ids, so
 * getItemViewType, onCreateViewHolder and onBindViewHolder all branch on the same two values. Each
 * card fills its text from the item's fields, picks which sections to show from session settings
 * and the item's advance amount, and colours its status. Tapping a card opens an allowance screen,
 * chosen by the build's application id, with the item passed as "model".
 */
package cylanor.chase.employee.adpaters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cylanor.chase.employee.BuildConfig
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.IchhapurtiAllowance
import cylanor.chase.employee.activities.IcrotoneAllowance
import cylanor.chase.employee.models.Allowance.AllowanceModel
import cylanor.chase.employee.repository.ParentPagingAdapter
import cylanor.chase.employee.ui.NetworkStateItemViewHolder
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.show

class ExportAndViewAllowancesAdapter(
    context: Context,
    private val onRetryClick: (View?, Int) -> Unit
) : ParentPagingAdapter<AllowanceModel>(AllowanceModel.diffCallback) {

    /**
     * Context from the constructor, assigned in the init block at the end of the class. It
     * supplies strings and colours, and it is cast to Activity when a card is tapped, so it must
     * be an Activity for clicks to work.
     */
    internal var context: Context


    override fun getItemViewType(position: Int): Int {
       // When hasExtraRow() is true the last position is the footer, not an item; for example,
       // with itemCount 11 only position 10 is the network-state row.
       return if (hasExtraRow() && position == itemCount - 1) {
            R.layout.network_state_item
        } else {
            R.layout.view_allowance_list
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       // The viewType received here is one of the layout ids returned by getItemViewType, so any
       // other value is rejected with an exception.
       return when (viewType) {
            R.layout.view_allowance_list -> ExportAndViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.view_allowance_list,
                    parent,
                    false
                )
            )
            R.layout.network_state_item -> NetworkStateItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.network_state_item, parent, false),
                onRetryClick
            )
            else -> throw IllegalArgumentException("unknown view type")
        }
    }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       // Branches on the position's type rather than the holder's class; each cast matches the
       // holder created for that same layout id.
       when (getItemViewType(position)) {
            R.layout.view_allowance_list -> (holder as ExportAndViewHolder).bindTo(holder, position)
            R.layout.network_state_item ->          (holder as NetworkStateItemViewHolder).bindView(networkState)



        }
    }
    /**
     * Subtracts the dispute amount only when it parses as a number. A total of 500.0 with dispute
     * "120" gives 380.0, while a null or non-numeric dispute leaves 500.0.
     */
    fun calculateApproved(item: AllowanceModel?): Double {
        var total = M.calculateTotalAllowance(item)
        if (item?.dispute_amount?.toDoubleOrNull() != null) {
            total -= item.dispute_amount?.toDoubleOrNull()!!
        }
        return total
    }

    /**
     * Finds its views once in init and reads the current item through getItem each time it binds
     * or is clicked.
     */
    inner class ExportAndViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var optionsClick: ImageView? = null
        private var totalKms: TextView? = null
        private var dateFrom: TextView? = null
        private var dateto: TextView? = null
        private var transportationMode: TextView? = null
        private var empId: TextView? = null
        private var empName: TextView? = null
        private var datee: TextView? = null
        private var status: TextView? = null
        private var linearStatus: LinearLayout? = null
        private var linearDate: LinearLayout? = null
        private var linearEmpId: LinearLayout? = null
        private var linearEmpName: LinearLayout? = null


        init {
            optionsClick = itemView.findViewById(R.id.ivOptionsAllowance)
            totalKms = itemView.findViewById(R.id.tvTotalKms)
            dateFrom = itemView.findViewById(R.id.datefrom)
            dateto = itemView.findViewById(R.id.dateto)
            transportationMode = itemView.findViewById(R.id.tvTransportationMode)
            empId = itemView.findViewById(R.id.tvDfvTopFields1)
            empName = itemView.findViewById(R.id.tvDfvTopFields2)
            datee = itemView.findViewById(R.id.date)
            status = itemView.findViewById(R.id.statuss)
            // The options icon is always hidden, and the employee name, id and date rows are
            // always shown in this list.
            optionsClick?.visibility = View.GONE
            linearStatus = itemView.findViewById(R.id.linearStatus)
            linearDate = itemView.findViewById(R.id.linearDate)
            linearEmpId = itemView.findViewById(R.id.linearempId)
            linearEmpName = itemView.findViewById(R.id.linearEmpName)
            linearEmpName?.visibility = View.VISIBLE
            linearEmpId?.visibility = View.VISIBLE
            linearDate?.visibility = View.VISIBLE

            // The position is read at click time through bindingAdapterPosition, so the intent
            // carries the row's current item even after the list has shifted. Both branches send
            // the same extras, action "view" and request code 2, and differ only in the activity
            // they open.
            itemView.setOnClickListener {
                if (BuildConfig.APPLICATION_ID == "cylanor.my.ichhapurti.tracker") {
                    val intent = Intent(context, IchhapurtiAllowance::class.java)
                    intent.putExtra("status", getItem(bindingAdapterPosition)?.status)
                    intent.putExtra("position", bindingAdapterPosition)
                    intent.putExtra(
                        "model", getItem(bindingAdapterPosition)
                    )
                    intent.action = "view"
                    (context as Activity).startActivityForResult(intent, 2)

                } else {
                    val intent = Intent(context, IcrotoneAllowance::class.java)
                    intent.putExtra("status", getItem(bindingAdapterPosition)?.status)
                    intent.putExtra("position", bindingAdapterPosition)
                    intent.putExtra(
                        "model", getItem(bindingAdapterPosition)
                    )
                    intent.action = "view"
                    (context as Activity).startActivityForResult(intent, 2)

                }
            }
        }

        /**
         * Called with the holder itself, so holder and itemView refer to the same card.
         */
        fun bindTo(holder: ExportAndViewHolder, position: Int) {
            // Only the one admin id shown here hides the km row and leaves typeL untouched; every
            // other admin hides typeL. The advance check below then sets transportationL and kmL
            // again, so its choice is the one that lasts for those two rows.
            if (SessionPrefs.instance.adminId == "6527") {
                itemView.findViewById<LinearLayout>(R.id.kmL).visibility=View.GONE
            } else {
                itemView.findViewById<LinearLayout>(R.id.typeL).visibility=View.GONE
                itemView.findViewById<LinearLayout>(R.id.transportationL).visibility=View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.kmL).visibility=View.VISIBLE
            }
            // An empty, null or "0" advance amount marks a normal allowance with transport and km
            // rows. Any other value, such as "250", marks an advance, and both rows are hidden.
            if (TextUtils.isEmpty(getItem(position)?.advanceAmount) || getItem(
                    position
                )?.advanceAmount == "0"
            ){
                itemView.findViewById<TextView>(R.id.type).setText(context.getString(R.string.normal))
                itemView.findViewById<LinearLayout>(R.id.transportationL).visibility=View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.kmL).visibility=View.VISIBLE
            }else{
                itemView.findViewById<TextView>(R.id.type).setText(context.getString(R.string.advance))
                itemView.findViewById<LinearLayout>(R.id.transportationL).visibility=View.GONE
                itemView.findViewById<LinearLayout>(R.id.kmL).visibility=View.GONE
            }
            // With custom ids enabled, the card shows customEmpId and never falls back to user_id.
            // Either way, an empty or null id is shown as "-".
            if(SessionPrefs.instance.customEmpIdEnabled){
                if (!TextUtils.isEmpty(getItem(position)?.customEmpId)){
                    holder.empId?.setText(getItem(position)?.customEmpId)
                }else{
                    holder.empId?.setText("-")
                }

            }else{
                if (!TextUtils.isEmpty(getItem(position)?.user_id)){
                    holder.empId?.setText(getItem(position)?.user_id)
                }else{
                    holder.empId?.setText("-")
                }
            }

            // The requested amount is the full total from M, and the approved amount is that total
            // minus the dispute. Both are written with Double.toString, so 500 appears as "500.0".
            itemView.findViewById<TextView>(R.id.requestedAmount).setText(M.calculateTotalAllowance(getItem(position)).toString())
            itemView.findViewById<TextView>(R.id.approvedAmount).setText(calculateApproved(getItem(position)).toString())
            holder.empName?.setText(getItem(position)?.name)
            holder.datee?.setText(getItem(position)?.created)
            holder.totalKms?.setText(getItem(position)?.totalKm)
            holder.dateFrom?.setText(getItem(position)?.date_from)
            holder.dateto?.setText(getItem(position)?.date_to)
            holder.transportationMode?.setText(getItem(position)?.mode_transportation)
            // Status "0" is waiting, "1" approved and "2" rejected; only approved rows show the
            // approved amount. An empty or missing status is shown as waiting, like "0". Any other
            // status changes neither the text, the colour nor that layout, so recycled values
            // remain.
            when (getItem(position)?.status) {
                "0", null, "" -> {
                    holder.status?.setText(context.getString(R.string.waiting))
                    itemView.findViewById<LinearLayout>(R.id.approvedAmountLayout).hide()
                    holder.status?.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.chkbox_tint_state_yellow
                        )
                    )
                }
                "1" -> {
                    holder.status?.setText(context.getString(R.string.approved))
                    itemView.findViewById<LinearLayout>(R.id.approvedAmountLayout).show()

                    holder.status?.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.chkbox_tint_state_green
                        )
                    )
                }
                "2" -> {
                    itemView.findViewById<LinearLayout>(R.id.approvedAmountLayout).hide()

                    holder.status?.setText(context.getString(R.string.rejected))
                    holder.status?.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.red

                        )
                    )
                }
            }

        }
    }

    /**
     * Runs after the field declarations, assigning the constructor context to the internal field.
     */
    init {
        this.context = context
    }
}
