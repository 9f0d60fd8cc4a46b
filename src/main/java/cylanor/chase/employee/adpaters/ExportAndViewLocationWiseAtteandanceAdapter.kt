/*
 * Displays allowance requests as rows of a RecyclerView, with list changes diffed by
 * AllowanceDiffCallback. onCreateViewHolder inflates a row, and onBindViewHolder hands it to the
 * holder's bindTo. bindTo fills the row's texts and shows or hides its sections from the item's
 * fields and from SessionPrefs. Tapping a row opens an allowance screen in view mode, passing the
 * item and its position, with request code 2. The constructor context must be an Activity, because
 * it is cast to one when starting that screen.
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

/**
 * Items are read with getItem, so the list must be supplied through submitList.
 */
class ExportAndViewLocationWiseAtteandanceAdapter(
    internal var context: Context
) :
    ListAdapter<AllowanceModel, ExportAndViewLocationWiseAtteandanceAdapter.ExportAndViewHolder>(
        AllowanceDiffCallback()
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExportAndViewHolder {
        return ExportAndViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_allowance_list, parent, false)
        )
    }

    /**
     * bindTo reads every field through getItem(position), so the holder and the position passed
     * here must belong to the same bind.
     */
    override fun onBindViewHolder(holder: ExportAndViewHolder, position: Int) {
        holder.bindTo(holder, position)
    }

    /**
     * Subtracts the dispute amount from M.calculateTotalAllowance(item). A null or non-numeric
     * dispute_amount counts as 0.0. For example, a total of 500.0 with dispute_amount "120" gives
     * 380.0, and "abc" leaves it at 500.0.
     */
    fun calculateApproved(item: AllowanceModel?): Double {
        return M.calculateTotalAllowance(item) - (item?.dispute_amount?.toDoubleOrNull()
            ?: 0.0)
    }

    inner class ExportAndViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val status = itemView.findViewById<TextView>(R.id.status)
        private val empName: TextView? = itemView.findViewById(R.id.empName)
        private val optionsClick: ImageView? = itemView.findViewById(R.id.optionsClick)
        private val datee: TextView? = itemView.findViewById(R.id.datee)
        private val empId: TextView? = itemView.findViewById(R.id.empId)
        private val dateFrom: TextView? = itemView.findViewById(R.id.dateFrom)
        private val dateto: TextView? = itemView.findViewById(R.id.dateTo)
        private val transportationMode: TextView? = itemView.findViewById(R.id.transportationMode)
        private val totalKms: TextView? = itemView.findViewById(R.id.totalKms)

        private val linearEmpId: LinearLayout? = itemView.findViewById(R.id.linearempId)
        private val linearEmpName: LinearLayout? = itemView.findViewById(R.id.linearEmpName)

        private val linearDate: LinearLayout? = itemView.findViewById(R.id.linearDate)

        private val linearStatus: LinearLayout? = itemView.findViewById(R.id.linearStatus)

        /**
         * These visibilities are set once per holder, not on every bind, so every row reuses them.
         */
        init {

            optionsClick?.visibility = View.GONE
            linearEmpName?.visibility = View.VISIBLE

            linearEmpId?.visibility = View.VISIBLE
            linearDate?.visibility = View.VISIBLE

            // The Ichhapurti build opens its own allowance screen
            itemView.setOnClickListener {
                if (BuildConfig.APPLICATION_ID == "cylanor.my.ichhapurti.tracker") {
                    val intent = Intent(
                        context,
                        IchhapurtiAllowance::class.java
                    ).apply {
                        // The position is read when the row is tapped, not when it is bound, so
                        // the extras follow the item the row shows now.
                        putExtra("status", getItem(bindingAdapterPosition)?.status)
                        putExtra("position", bindingAdapterPosition)
                        // The cast throws ClassCastException unless AllowanceModel implements
                        // Parcelable.
                        putExtra("model", getItem(bindingAdapterPosition) as Parcelable)
                        action = "view"
                    }
                    (context as Activity).startActivityForResult(intent, 2)
                } else {
                    val intent = Intent(
                        context,
                        IcrotoneAllowance::class.java
                    ).apply {
                        putExtra("status", getItem(bindingAdapterPosition)?.status)
                        putExtra("position", bindingAdapterPosition)
                        putExtra("model", getItem(bindingAdapterPosition) as Parcelable)
                        action = "view"
                    }
                    (context as Activity).startActivityForResult(intent, 2)
                }
            }
        }

        /**
         * Sections are toggled on each bind because holders are recycled and would otherwise keep
         * the previous row's visibility.
         */
        fun bindTo(holder: ExportAndViewHolder, position: Int) {
            // For this admin the km row is hidden
            if (SessionPrefs.getInstance().adminId == "6527") {
                itemView.findViewById<LinearLayout>(R.id.kmL).visibility = View.GONE
            } else {
                itemView.findViewById<LinearLayout>(R.id.typeL).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.transportationL).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.kmL).visibility = View.VISIBLE
            }

            // When custom employee ids are enabled, customEmpId is shown instead of user_id, and
            // an empty or null value shows "-".
            if (SessionPrefs.getInstance().customEmpIdEnabled) {
                if (!TextUtils.isEmpty(getItem(position)?.customEmpId)) {
                    holder.empId?.text = getItem(position)?.customEmpId
                } else {
                    holder.empId?.text = "-"
                }
            } else {
                // If user_id is empty, "-" is shown, as in the custom id branch, so a recycled
                // row does not keep the previous item's id.
                if (!TextUtils.isEmpty(getItem(position)?.user_id)) {
                    holder.empId?.text = getItem(position)?.user_id
                } else {
                    holder.empId?.text = "-"
                }
            }

            // Only a non-empty advanceAmount other than the exact string "0" counts as an advance.
            // Null, "" and "0" are shown as normal, while "0.0" still counts as an advance. An
            // advance hides the transportation and km rows, and normal shows them.
            if (!TextUtils.isEmpty(getItem(position)?.advanceAmount) && getItem(position)?.advanceAmount != "0") {
                itemView.findViewById<TextView>(R.id.type).text = context.getString(R.string.advance)
                itemView.findViewById<LinearLayout>(R.id.transportationL).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.kmL).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.type).text = context.getString(R.string.normal)
                itemView.findViewById<LinearLayout>(R.id.transportationL).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.kmL).visibility = View.VISIBLE
            }

            // The Double is turned into text as-is, so a total of 500 shows "500.0".
            itemView.findViewById<TextView>(R.id.requestedAmount).text =
                "${M.calculateTotalAllowance(getItem(position))}"
            itemView.findViewById<TextView>(R.id.approvedAmount).text =
                "${calculateApproved(getItem(position))}"

            // These fields are assigned directly, so a null value clears any text left over from a
            // recycled row.
            holder.empName?.text = getItem(position)?.name
            holder.datee?.text = getItem(position)?.created
            holder.totalKms?.text = getItem(position)?.totalKm
            holder.dateFrom?.text = getItem(position)?.date_from
            holder.dateto?.text = getItem(position)?.date_to
            holder.transportationMode?.text = getItem(position)?.mode_transportation

            // Status codes: "0" shows waiting in yellow, "1" approved in green, and "2" rejected
            // in red. Only the approved row shows the approved amount, which is the value from
            // calculateApproved.
            when (getItem(position)?.status) {
                "0" -> {
                    holder.status?.text = "${context.getString(R.string.waiting)}"
                    itemView.findViewById<LinearLayout>(R.id.approvedAmountLayout).hide()
                    holder.status?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.chkbox_tint_state_yellow
                        )
                    )
                }
                "1" -> {
                    holder.status?.text = "${context.getString(R.string.approved)}"
                    itemView.findViewById<LinearLayout>(R.id.approvedAmountLayout).show()
                    holder.status?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.chkbox_tint_state_green
                        )
                    )
                }
                "2" -> {
                    itemView.findViewById<LinearLayout>(R.id.approvedAmountLayout).hide()
                    holder.status?.text = "${context.getString(R.string.rejected)}"
                    holder.status?.setTextColor(ContextCompat.getColor(context, R.color.red))
                }
            }

        }
    }
}
