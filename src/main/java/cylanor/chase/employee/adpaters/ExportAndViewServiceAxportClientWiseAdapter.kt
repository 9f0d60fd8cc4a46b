/*
 * Displays a list of allowance records in a RecyclerView and opens a detail screen when a row is
 * tapped. The adapter gets its records from ListAdapter, which compares them with
 * AllowanceDiffCallback, and each row is filled by the inner holder's bindTo. Which parts of a row
 * appear depends on the session admin id, the advance amount and the status code. The amount shown
 * as approved is the requested total minus the record's dispute amount, worked out by
 * calculateApproved. The context passed in is used for strings, colours and launching screens, so
 * a row can only be tapped safely when that context is an Activity.
 */
package cylanor.chase.employee.adpaters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cylanor.chase.employee.BuildConfig
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.IchhapurtiAllowance
import cylanor.chase.employee.activities.IcrotoneAllowance
import cylanor.chase.employee.diff.AllowanceDiffCallback
import cylanor.chase.employee.models.Allowance.AllowanceModel
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.show

class ExportAndViewServiceAxportClientWiseAdapter(context: Context) :
    ListAdapter<AllowanceModel, ExportAndViewServiceAxportClientWiseAdapter.ExportAndViewHolder>(
        AllowanceDiffCallback()
    ) {
    /**
     * Held for the adapter's lifetime and read by every holder; the click handler casts it to
     * Activity, so any other Context type makes a tap throw ClassCastException.
     */
    internal var context: Context

    init {
        this.context = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExportAndViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.view_allowance_list, parent, false)
        // Each holder looks up its views once in its init block, so bindTo only writes values into
        // views it already holds.
        return ExportAndViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ExportAndViewHolder, position: Int) {
        // The holder is passed to its own bindTo along with the adapter position, which bindTo
        // uses for every getItem lookup.
        holder.bindTo(
            holder,
            position
        )
    }

    inner class ExportAndViewHolder
        (itemView: View) : RecyclerView.ViewHolder(itemView) {
        // The view references are nullable, so every write to one is guarded by a null check and a
        // missing id in the layout skips that field.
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
            optionsClick = itemView.findViewById(R.id.optionsClick)
            totalKms = itemView.findViewById(R.id.totalKms)
            dateFrom = itemView.findViewById(R.id.dateFrom)
            dateto = itemView.findViewById(R.id.dateto)
            transportationMode = itemView.findViewById(R.id.transportationMode)
            empId = itemView.findViewById(R.id.empId)
            empName = itemView.findViewById(R.id.empName)
            datee = itemView.findViewById(R.id.datee)
            status = itemView.findViewById(R.id.status)
            // The options icon is hidden on every row, and the employee name, employee id and date
            // rows below are made visible, whatever the inflated layout sets by default.
            if (optionsClick != null) optionsClick!!.setVisibility(View.GONE)
            linearStatus = itemView.findViewById(R.id.linearStatus)
            linearDate = itemView.findViewById(R.id.linearDate)
            linearEmpId = itemView.findViewById(R.id.linearempId)
            linearEmpName = itemView.findViewById(R.id.linearEmpName)
            if (linearEmpName != null) linearEmpName!!.setVisibility(View.VISIBLE)
            if (linearEmpId != null) linearEmpId!!.setVisibility(View.VISIBLE)
            if (linearDate != null) linearDate!!.setVisibility(View.VISIBLE)
            // Open the allowance detail screen that belongs to the current app flavour
            itemView.setOnClickListener {
                // The build's application ID picks between the two detail screens, and both
                // branches send the same extras.
                if (BuildConfig.APPLICATION_ID.equals("cylanor.my.ichhapurti.tracker")) {
                    val intent = Intent(
                        context,
                        IchhapurtiAllowance::class.java
                    )
                    // The item is read again at tap time using bindingAdapterPosition, so the
                    // screen gets the record currently at that row rather than the one bound
                    // earlier.
                    intent.putExtra("status", getItem(bindingAdapterPosition)?.status)
                    intent.putExtra("position", bindingAdapterPosition)
                    // The model is sent as a Parcelable, so AllowanceModel has to implement
                    // Parcelable or this cast throws at tap time.
                    intent.putExtra("model", getItem(bindingAdapterPosition) as Parcelable)
                    // The action "view" and request code 2 are what the launched screen and the
                    // calling Activity's result handler receive.
                    intent.action = "view"
                    (context as Activity).startActivityForResult(intent, 2)
                } else {
                    val intent = Intent(
                        context,
                        IcrotoneAllowance::class.java
                    )
                    intent.putExtra("status", getItem(bindingAdapterPosition)?.status)
                    intent.putExtra("position", bindingAdapterPosition)
                    intent.putExtra("model", getItem(bindingAdapterPosition) as Parcelable)
                    intent.action = "view"
                    (context as Activity).startActivityForResult(intent, 2)
                }
            }
        }

        fun bindTo(holder: ExportAndViewHolder, position: Int) {
            // For this fixed admin id only the km row is hidden; for any other id the type row is
            // hidden and the transport and km rows are shown. The advance check further down runs
            // afterwards and sets the transport and km rows again.
            if (SessionPrefs.getInstance().adminId.equals("6527")) {
                itemView.findViewById<LinearLayout>(R.id.kmL).visibility = View.GONE
            } else {
                itemView.findViewById<LinearLayout>(R.id.typeL).visibility =
                    View.GONE
                itemView.findViewById<LinearLayout>(R.id.transportationL).visibility =
                    View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.kmL).visibility = View.VISIBLE
            }
            // When custom employee ids are enabled, the row shows customEmpId; otherwise it shows
            // user_id. In both cases a null or empty value becomes "-", because TextUtils.isEmpty
            // treats null as empty.
            if (SessionPrefs.getInstance().customEmpIdEnabled) {
                if (!TextUtils.isEmpty(getItem(position)?.customEmpId)) {
                    if (holder.empId != null) holder.empId!!.text =
                        getItem(
                            position
                        )?.customEmpId
                } else {
                    if (holder.empId != null) holder.empId!!.text = "-"
                }
            } else
                if (holder.empId != null) holder.empId!!.text =
                    if (!TextUtils.isEmpty(getItem(position)?.user_id)) getItem(
                        position
                    )?.user_id else "-"
            // A non-empty advance amount other than the exact string "0" marks the row as Advance
            // and hides the transport and km rows. The check compares strings, so "0.00" counts as
            // an advance and only "0" counts as normal.
            if (!TextUtils.isEmpty(getItem(position)?.advanceAmount)) {
                if (getItem(position)?.advanceAmount != "0") {
                    itemView.findViewById<TextView>(R.id.type)
                        .text = context.getString(R.string.advance)
                    itemView.findViewById<LinearLayout>(R.id.transportationL).visibility =
                        View.GONE
                    itemView.findViewById<LinearLayout>(R.id.kmL).visibility = View.GONE
                } else {
                    itemView.findViewById<TextView>(R.id.type)
                        .text = context.getString(R.string.normal)
                    itemView.findViewById<LinearLayout>(R.id.transportationL).visibility =
                        View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.kmL).visibility =
                        View.VISIBLE
                }
            } else {
                itemView.findViewById<TextView>(R.id.type)
                    .text = context.getString(R.string.normal)
                itemView.findViewById<LinearLayout>(R.id.transportationL).visibility =
                    View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.kmL).visibility = View.VISIBLE
            }
            // The requested figure is the value returned by M.calculateTotalAllowance for this
            // item, while the approved figure uses that same value minus the dispute amount.
            itemView.findViewById<TextView>(R.id.requestedAmount)
                .text = M.calculateTotalAllowance(getItem(position)).toString()
            itemView.findViewById<TextView>(R.id.approvedAmount)
                .text = calculateApproved(getItem(position)).toString()
            if (holder.empName != null) holder.empName!!.text = getItem(position)?.name
            if (holder.datee != null) holder.datee!!.text = getItem(position)?.created
            if (holder.totalKms != null) holder.totalKms!!.text = getItem(position)?.totalKm
            if (holder.dateFrom != null) holder.dateFrom!!.text = getItem(position)?.date_from
            if (holder.dateto != null) holder.dateto!!.text = getItem(position)?.date_to
            if (holder.transportationMode != null) holder.transportationMode!!.text =
                getItem(position)?.mode_transportation
            // Only the status codes "0", "1" and "2" change the status text, colour and
            // approved-amount row; any other value leaves those views exactly as the last binding
            // set them.
            when (getItem(position)?.status) {
                "0" -> {
                    if (holder.status != null) holder.status!!.text = context.getString(R.string.waiting)
                    // A waiting request has no approved amount yet, so that row is hidden and the
                    // status is shown in yellow.
                    itemView.findViewById<LinearLayout>(R.id.approvedAmountLayout).hide()
                    if (holder.status != null) holder.status!!.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.chkbox_tint_state_yellow
                        )
                    )
                }

                "1" -> {
                    if (holder.status != null) holder.status!!.text = context.getString(R.string.approved)
                    // Only an approved request shows the approved-amount row, and its status is
                    // shown in green.
                    itemView.findViewById<LinearLayout>(R.id.approvedAmountLayout).show()
                    if (holder.status != null) holder.status!!.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.chkbox_tint_state_green
                        )
                    )
                }

                "2" -> {
                    // A rejected request hides the approved amount and shows its status in red.
                    itemView.findViewById<LinearLayout>(R.id.approvedAmountLayout).hide()
                    if (holder.status != null) holder.status!!.text = context.getString(R.string.rejected)
                    if (holder.status != null) holder.status!!.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.red
                        )
                    )
                }
            }
        }
    }

    /**
     * The approved amount is the requested total minus the dispute amount. For example, a
     * requested total of 500.0 with a dispute amount of "120.5" gives 379.5.
     */
    fun calculateApproved(item: AllowanceModel?): Double {
        val requested = M.calculateTotalAllowance(item)
        // A null item, a null dispute amount or one that does not parse as a number is treated as
        // a dispute of 0.0. For example, a dispute amount of "abc" leaves the result equal to the
        // requested total.
        val dispute =
            if (item != null && item.dispute_amount != null) item.dispute_amount!!.toDoubleOrNull()
                ?: 0.0 else 0.0
        return requested - dispute
    }
}
