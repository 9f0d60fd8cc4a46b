/*
 * Shows appointment records as rows in a RecyclerView, with company, contact, check-in and
 * employee details and a status bar whose colour depends on the status. ListAdapter compares each
 * submitted list with the diff callback and calls onBindViewHolder only for rows that changed.
 * Each holder looks up its views once, when it is created. Tapping a row opens a report screen for
 * that row's item, and the build's application id decides which screen. The constructor context is
 * used both for colour lookups and for starting those screens.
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
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import cylanor.chase.employee.BuildConfig
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.DRActivity
import cylanor.chase.employee.activities.DailyReportActivity
import cylanor.chase.employee.diff.ExportAndViewDailyStatusDiffCallback
import cylanor.chase.employee.models.AppointmentList

/**
 * The context is kept for as long as the adapter lives, because ContextCompat.getColor and the
 * click handler's activity launches both use it.
 */
class ExportAndViewDailySServiceAdapter(internal var context: Context) : ListAdapter<AppointmentList, ExportAndViewDailySServiceAdapter.ExportAndViewHolder>(ExportAndViewDailyStatusDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExportAndViewHolder {
        // Passing parent with attachToRoot false gives the row the parent's layout params, while
        // RecyclerView still adds the view to the list itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.view_complete_todays_appointment_adapter,
                parent, false
            )
        return ExportAndViewHolder(view)
    }

    /**
     * Holders are reused, so every view is set again on each bind, and every branch of the when
     * sets visibility too; otherwise a row could keep text or a hidden date from an earlier item.
     */
    override fun onBindViewHolder(holder: ExportAndViewHolder, position: Int) {
        holder.apptDate?.text = getItem(position).nextDate
        holder.apptTym?.text = getItem(position).nextTime
        holder.createdDate?.text = getItem(position).created
        // The same bind later sets this view again to userId, so userId is what the row finally
        // shows.
        holder.empId?.text = getItem(position).id
        holder.address?.text = getItem(position).companyAddress
        holder.concernedPerson?.text = getItem(position).concernedPerson
        holder.companyName?.text = getItem(position).companyName
        holder.checkinLoc?.text = getItem(position).checkin_address.toString()
        holder.checkintym?.text = getItem(position).checkinTime
        // TextUtils.isEmpty is true for both null and "", so either case shows "-" instead of a
        // blank.
        if (TextUtils.isEmpty(getItem(position).status)) {
            holder.status?.text = "-"
        } else {
            holder.status?.text = getItem(position).status
        }
        // Appointment date/time are shown only for "Interested"; the status bar colour follows the status
        when (getItem(position).status) {
            "Visited" -> {
                holder.appointmentDateLayout?.visibility = View.GONE
                holder.appointmentTimeLayout?.visibility = View.GONE
                holder.linearStatus?.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.chkbox_tint_light_orange
                    )
                )

            }
            "Not Visited" -> {
                holder.appointmentDateLayout?.visibility = View.GONE
                holder.appointmentTimeLayout?.visibility = View.GONE
                holder.linearStatus?.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.chkbox_tint_orange
                    )
                )

            }
            "Registration Done" -> {
                holder.appointmentDateLayout?.visibility = View.GONE
                holder.appointmentTimeLayout?.visibility = View.GONE
                holder.linearStatus?.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.chkbox_tint_green
                    )
                )

            }
            "Interested" -> {
                holder.appointmentDateLayout?.visibility = View.VISIBLE
                holder.appointmentTimeLayout?.visibility = View.VISIBLE
                holder.linearStatus?.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.chkbox_tint_blue
                    )
                )

            }
            "Not Interested" -> {
                holder.appointmentDateLayout?.visibility = View.GONE
                holder.appointmentTimeLayout?.visibility = View.GONE
                holder.linearStatus?.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.chkbox_tint_yellow
                    )
                )

            }
            else -> {
                // Matching is exact and case-sensitive, so null, "" or a differently spelled
                // status such as "visited" ends here: the date and time are hidden and the bar
                // turns red, while the text above still shows the raw status or "-".
                holder.appointmentDateLayout?.visibility = View.GONE
                holder.appointmentTimeLayout?.visibility = View.GONE
                holder.linearStatus?.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.redBackground
                    )
                )
            }
        }
        holder.empId?.text = getItem(position).userId
        holder.phoneNo?.text = getItem(position).phone
        holder.empName?.text = getItem(position).employee_name
    }

    /**
     * The holder is inner so its click handler can reach the adapter's context and getItem.
     */
    inner class ExportAndViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // The listener is attached once per holder rather than on each bind, so it reads
            // adapterPosition at click time to get whichever item the holder shows at that moment.
            itemView.setOnClickListener {
                // The tracker build opens its own report screen
                if (BuildConfig.APPLICATION_ID == "cylanor.my.aptic.tracker") {
                    DRActivity.view(context, getItem(adapterPosition))
                } else {
                    // The arguments are null, a fixed caller tag, the record id and the userId of
                    // the tapped item.
                    DailyReportActivity.startView(
                        context, null, "DailyStatusActivity", getItem(adapterPosition).id,
                        getItem(adapterPosition).userId
                    )
                }
            }
        }

        /**
         * The views are nullable, so if the layout has no view with an id, the ?. calls in bind
         * just skip it.
         */
        var companyName: TextView? = itemView.findViewById(R.id.group_name)
        var checkinLoc: TextView? = itemView.findViewById(R.id.checkin_loc)
        var createdDate: TextView? = itemView.findViewById(R.id.created)
        /**
         * The company address is written into the view with id contact_no, and further down the
         * phone number goes into the view with id taluka.
         */
        var address: TextView? = itemView.findViewById(R.id.contact_no)
        var concernedPerson: TextView? = itemView.findViewById(R.id.contact_person)
        var empId: TextView? = itemView.findViewById(R.id.emp_id)
        var empName: TextView? = itemView.findViewById(R.id.emp_name)
        var checkintym: TextView? = itemView.findViewById(R.id.checkin_tym)
        var apptTym: TextView? = itemView.findViewById(R.id.appt_time)
        var phoneNo: TextView? = itemView.findViewById(R.id.taluka)
        var apptDate: TextView? = itemView.findViewById(R.id.appt_date)
        var status: TextView? = itemView.findViewById(R.id.visit_status)
        /**
         * The background of this layout is the status colour chosen in bind.
         */
        var linearStatus = itemView.findViewById<LinearLayout?>(R.id.linearStatus)
        var appointmentDateLayout =
            itemView.findViewById<LinearLayout?>(R.id.lt_date)
        var appointmentTimeLayout =
            itemView.findViewById<LinearLayout?>(R.id.lt_time)

    }
}
