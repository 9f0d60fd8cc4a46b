/*
 * Shows a paged list of appointment report rows in a RecyclerView, with an optional last row that
 * shows network loading state and offers a retry. getItemViewType returns a layout id as the view
 * type, onCreateViewHolder inflates the holder for that id, and onBindViewHolder fills either an
 * appointment row from getItem or the network row from networkState. Each appointment holder picks
 * one of two report sections when it is created, using the session admin id and the build's
 * application id, and sends taps to one of two report screens by the same test. bindTo then fills
 * text fields and shows or hides sections based on the item's status and status type.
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
import cylanor.chase.employee.BuildConfig
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.DRActivity
import cylanor.chase.employee.activities.DailyReportActivity
import cylanor.chase.employee.models.AppointmentList
import cylanor.chase.employee.repository.ParentPagingAdapter
import cylanor.chase.employee.ui.NetworkStateItemViewHolder
import cylanor.chase.employee.utils.SessionPrefs

/**
 * The context is used to resolve colors and to launch report screens. actioN_PENDING_ENQUIRY_VALUE
 * decides whether the quantity block is shown, and onRetryClick is passed to the network-state
 * holder.
 */
class ExportAndViewcDailyStatusAdapter(internal var context: Context, internal var actioN_PENDING_ENQUIRY_VALUE: String, val onRetryClick: (View, Int) -> Unit) :
    ParentPagingAdapter<AppointmentList>(AppointmentList.DIFF_CALLBACK) {

    /**
     * The layout resource id is also the view type, so the create and bind methods switch on the
     * same two values. The network row sits only at the last position and only when hasExtraRow()
     * is true. For example, with itemCount 11 and an extra row, position 10 gets
     * network_state_item and positions 0 to 9 get the appointment layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (hasExtraRow() && position == itemCount - 1) {
            R.layout.network_state_item
        } else {
            R.layout.view_complete_todays_appointment_adapter
        }
    }

    /**
     * Any view type other than the two layout ids throws IllegalArgumentException. Inflating with
     * attachToRoot false leaves it to RecyclerView to attach the row view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.view_complete_todays_appointment_adapter -> ExportAndViewHolder(
                view.inflate(R.layout.view_complete_todays_appointment_adapter, parent, false)
            )
            R.layout.network_state_item -> NetworkStateItemViewHolder(
                view.inflate(R.layout.network_state_item, parent, false), onRetryClick
            )
            else -> throw IllegalArgumentException("unknown view type")
        }
    }

    /**
     * The view type is worked out again from the position, so each cast matches the holder that
     * onCreateViewHolder built for that type. The item passed to bindTo may be null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.view_complete_todays_appointment_adapter -> (holder as ExportAndViewHolder).bindTo(getItem(position))
            R.layout.network_state_item -> (holder as NetworkStateItemViewHolder).bindView(networkState)
        }
    }

    /**
     * Declared inner so the holder can reach the adapter's context, getItem and
     * actioN_PENDING_ENQUIRY_VALUE.
     */
    inner class ExportAndViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The section choice runs once per holder, not on each bind, so it reflects the session
         * state when the holder was created. A recycled holder keeps that choice.
         */
        init {
            // Admin 7293 and the tracker build use the special report layout
            if (SessionPrefs.getInstance().adminId != "7293" && BuildConfig.APPLICATION_ID != "cylanor.my.aptic.tracker") {
                itemView.findViewById<LinearLayout>(R.id.normalDR).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.specialDR).visibility = View.GONE
            } else {
                itemView.findViewById<LinearLayout>(R.id.normalDR).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.specialDR).visibility = View.VISIBLE
            }

            // The item is looked up at click time through adapterPosition, so a recycled holder
            // opens the row it is currently showing. The condition repeats the one in the init
            // block, so the visible section and the screen that opens are chosen by the same test.
            itemView.setOnClickListener {
                if (SessionPrefs.getInstance().adminId != "7293" && BuildConfig.APPLICATION_ID != "cylanor.my.aptic.tracker")
                    DailyReportActivity.startView(context, getItem(adapterPosition), "DailyStatusActivity", getItem(adapterPosition)?.id, getItem(adapterPosition)?.userId)
                else
                    DRActivity.view(context, getItem(adapterPosition))
            }
        }

        /**
         * Each optional section is set either visible or gone on every call, so a recycled holder
         * does not keep sections from its previous item. A null item leaves the bound texts null.
         */
        fun bindTo(item: AppointmentList?) {

            // The comparison ignores case, so any casing of "pendingenquiryvalue" shows the
            // quantity block with total_quantity.
            if ("pendingenquiryvalue".equals(actioN_PENDING_ENQUIRY_VALUE, ignoreCase = true)) {
                itemView.findViewById<LinearLayout>(R.id.quantityLayout)?.visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.quantitytText)?.text = item?.total_quantity
            } else itemView.findViewById<LinearLayout>(R.id.quantityLayout)?.visibility = View.GONE

            itemView.findViewById<TextView>(R.id.apptDate)?.text = item?.nextDate
            itemView.findViewById<TextView>(R.id.appTym)?.text = item?.nextTime

            itemView.findViewById<TextView>(R.id.dateCreated)?.text = item?.created
            itemView.findViewById<TextView>(R.id.dateCreated1)?.text = item?.created
            // An empty or null id is shown as "-", whether custom employee ids are enabled or
            // the user id is used.
            if (SessionPrefs.getInstance().customEmpIdEnabled) {
                if (!TextUtils.isEmpty(item?.customEmpId)) {
                    itemView.findViewById<TextView>(R.id.empId)?.text = item?.customEmpId
                    itemView.findViewById<TextView>(R.id.empId)?.text = item?.customEmpId
                } else {
                    itemView.findViewById<TextView>(R.id.empId)?.text = "-"
                    itemView.findViewById<TextView>(R.id.empId)?.text = "-"
                }
            } else if (!TextUtils.isEmpty(item?.userId)) {
                itemView.findViewById<TextView>(R.id.empId)?.text = item?.userId
                itemView.findViewById<TextView>(R.id.empId)?.text = item?.userId
            } else {
                itemView.findViewById<TextView>(R.id.empId)?.text = "-"
            }

            itemView.findViewById<TextView>(R.id.adress)?.text = item?.companyAddress
            itemView.findViewById<TextView>(R.id.cPerson)?.text = item?.concernedPerson
            itemView.findViewById<TextView>(R.id.comapnyName)?.text = item?.companyName
            // This field goes through toString(), so when the item or the address is null, the
            // view shows the text "null" instead of being left empty.
            itemView.findViewById<TextView>(R.id.checkInloc)?.text = item?.checkin_address.toString()
            itemView.findViewById<TextView>(R.id.checkInTym)?.text = item?.checkinTime
            // status and status1 always receive the same text, and "-" stands in when the status
            // is null or empty.
            if (TextUtils.isEmpty(item?.status)) {
                itemView.findViewById<TextView>(R.id.status)?.text = "-"
                itemView.findViewById<TextView>(R.id.status1)?.text = "-"
            } else {
                itemView.findViewById<TextView>(R.id.status)?.text = item?.status
                itemView.findViewById<TextView>(R.id.status1)?.text = item?.status
            }
            // The match is exact and case-sensitive. Only "Interested" shows the appointment date
            // and time layouts. Every other value, null included, hides them, so the cases differ
            // only in background color, and null or unknown statuses get redBackground.
            when (item?.status) {
                "Registration Done" -> {
                    itemView.findViewById<LinearLayout>(R.id.appointmentDateLayout)?.visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.appointmentTimeLayout)?.visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.linearStatus)?.setBackgroundColor(
                        (ContextCompat.getColor(
                            context,
                            R.color.chkbox_tint_green
                        ))
                    )
                }
                "Not Visited" -> {
                    itemView.findViewById<LinearLayout>(R.id.appointmentDateLayout)?.visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.appointmentTimeLayout)?.visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.linearStatus)?.setBackgroundColor(
                        (ContextCompat.getColor(
                            context,
                            R.color.chkbox_tint_orange
                        ))
                    )
                }
                "Interested" -> {
                    itemView.findViewById<LinearLayout>(R.id.appointmentDateLayout)?.visibility = View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.appointmentTimeLayout)?.visibility = View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.linearStatus)?.setBackgroundColor(
                        (ContextCompat.getColor(
                            context,
                            R.color.chkbox_tint_blue
                        ))
                    )
                }
                "Not Interested" -> {
                    itemView.findViewById<LinearLayout>(R.id.appointmentDateLayout)?.visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.appointmentTimeLayout)?.visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.linearStatus)?.setBackgroundColor(
                        (ContextCompat.getColor(
                            context,
                            R.color.chkbox_tint_yellow
                        ))
                    )
                }
                "Visited" -> {
                    itemView.findViewById<LinearLayout>(R.id.appointmentDateLayout)?.visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.appointmentTimeLayout)?.visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.linearStatus)?.setBackgroundColor(
                        (ContextCompat.getColor(
                            context,
                            R.color.chkbox_tint_light_orange
                        ))
                    )
                }
                else -> {
                    itemView.findViewById<LinearLayout>(R.id.appointmentDateLayout)?.visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.appointmentTimeLayout)?.visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.linearStatus)?.setBackgroundColor(
                        (ContextCompat.getColor(
                            context,
                            R.color.redBackground
                        ))
                    )
                }
            }


            itemView.findViewById<TextView>(R.id.phoneNo)?.text = item?.phone
            itemView.findViewById<TextView>(R.id.empName)?.text = item?.employee_name
            itemView.findViewById<TextView>(R.id.empName)?.text = item?.employee_name

            // The three comparisons are case-sensitive. A null item or null status_type matches
            // none of them and falls to the last branch. For the three known types, exactly one of
            // layoutFieldWork, layoutMeeting and layoutOthers ends up visible.
            if (item?.status_type.equals("Field Work")) {
                itemView.findViewById<TextView>(R.id.hospitalClinic).text = item?.status_type
                itemView.findViewById<LinearLayout>(R.id.layoutFieldWork).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.layoutMeeting).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.layoutOthers).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.placeOfWork).text = item?.work_place
                itemView.findViewById<TextView>(R.id.nameOfDoctor).text = item?.doctor
                // Only the exact string "1" shows "Yes". Any other value, including null, shows
                // "No".
                if (item?.personal_order_booking.equals("1"))
                    itemView.findViewById<TextView>(R.id.medicalStore).text = "Yes"
                else
                    itemView.findViewById<TextView>(R.id.medicalStore).text = "No"
            } else if (item?.status_type.equals("Meeting")) {
                // In the Meeting case, the check-in time, check-in address and check-out address
                // come from the status_ fields rather than the appointment's own check-in fields.
                itemView.findViewById<TextView>(R.id.hospitalClinic).text = item?.status_type
                itemView.findViewById<LinearLayout>(R.id.layoutFieldWork).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.layoutMeeting).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.layoutOthers).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.meetingInTime).text = item?.status_checkin_time
                itemView.findViewById<TextView>(R.id.meetingInAdrs).text = item?.status_checkin_address

                itemView.findViewById<TextView>(R.id.meetingOutAddress).text = item?.status_checkout_address
            } else if (item?.status_type.equals("Others")) {
                itemView.findViewById<TextView>(R.id.hospitalClinic).text = item?.status_type
                itemView.findViewById<LinearLayout>(R.id.layoutFieldWork).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.layoutMeeting).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.layoutOthers).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.remarks).text = item?.remarks

            } else {
                // For an unrecognised or null type, all three detail layouts are hidden, but
                // hospitalClinic still shows the raw status_type.
                itemView.findViewById<TextView>(R.id.hospitalClinic).text = item?.status_type
                itemView.findViewById<LinearLayout>(R.id.layoutFieldWork).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.layoutMeeting).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.layoutOthers).visibility = View.GONE
            }
        }
    }
}
