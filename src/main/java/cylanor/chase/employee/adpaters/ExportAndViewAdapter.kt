/*
 * Shows paged attendance records in a RecyclerView, plus a trailing network-state row whenever
 * hasExtraRow() is true. getItemViewType uses layout ids as view types, and onCreateViewHolder and
 * onBindViewHolder both switch on those same values. Each attendance holder sets its image and
 * location click listeners once, in init, and bindTo fills the text, colours, images and stockist
 * links on every bind. Location taps send a "latitude,longitude" string to onLocationClick, and
 * onRetryClick goes only to NetworkStateItemViewHolder.
 */
package cylanor.chase.employee.adpaters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cylanor.chase.employee.GlideApp
import cylanor.chase.employee.R
import cylanor.chase.employee.admin.AddSSActivity
import cylanor.chase.employee.models.Attendence
import cylanor.chase.employee.repository.ParentPagingAdapter
import cylanor.chase.employee.ui.NetworkStateItemViewHolder
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs

/**
 * onLocationClick receives the coordinate string built in the holder's location listeners, and
 * onRetryClick is passed unchanged to each network-state holder.
 */
class ExportAndViewAdapter(
        private val context: Context,
        private val onLocationClick: (String) -> Unit,
        val onRetryClick: (View, Int) -> Unit
) : ParentPagingAdapter<Attendence>(Attendence.DIFF_CALLBACK) {

    /**
     * Example: with an extra row and an itemCount of 11, position 10 gets network_state_item and
     * positions 0 to 9 get view_get_attendance.
     */
    override fun getItemViewType(position: Int): Int {
        return if (hasExtraRow() && position == itemCount - 1) {
            R.layout.network_state_item
        } else {
            R.layout.view_get_attendance
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the two layout ids from getItemViewType throws here.
        return when (viewType) {
            R.layout.view_get_attendance -> {
                val view = inflater.inflate(R.layout.view_get_attendance, parent, false)
                ExportAndViewHolder(view)
            }
            R.layout.network_state_item -> {
                val view = inflater.inflate(R.layout.network_state_item, parent, false)
                NetworkStateItemViewHolder(view, onRetryClick)
            }
            else -> throw IllegalArgumentException("unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast assumes getItemViewType gives the same type for this position as when the
        // holder was created.
        when (getItemViewType(position)) {
            R.layout.view_get_attendance -> (holder as ExportAndViewHolder).bindTo(position, holder)
            R.layout.network_state_item -> (holder as NetworkStateItemViewHolder).bindView(networkState)
        }
    }

    inner class ExportAndViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Every view is looked up as nullable, so a layout without one of these ids leaves that
         * field null, and each later use through ?. is skipped.
         */
        private val checkinImg: ImageView? = itemView.findViewById(R.id.checkinImg)
        private val checkoutImg: ImageView? = itemView.findViewById(R.id.checkoutImg)

        private val name: TextView? = itemView.findViewById(R.id.name)
        private val id: TextView? = itemView.findViewById(R.id.id)
        private val checkinTym: TextView? = itemView.findViewById(R.id.checkinTime)
        private val checkinLoc: TextView? = itemView.findViewById(R.id.checkinlocation)
        private val checkoutTym: TextView? = itemView.findViewById(R.id.checkoutTime)
        private val checkoutLoc: TextView? = itemView.findViewById(R.id.checkoutLocation)
        private val date: TextView? = itemView.findViewById(R.id.date)
        private val shiftType: TextView? = itemView.findViewById(R.id.shiftType)


        /**
         * These listeners are set once per holder and look up the item at click time through
         * adapterPosition, so a recycled holder acts on the row it currently shows.
         */
        init {
            //Checkinimage

            checkinImg?.setOnClickListener {

                M.openProfilePic(context, getItem(adapterPosition)?.checkinImage)

            }

            checkoutImg?.setOnClickListener {

                M.openProfilePic(context, getItem(adapterPosition)?.checkoutImage)

            }

            checkinLoc?.setOnClickListener {


                // A string template prints null as the text "null", so a null item gives
                // "null,null".
                onLocationClick("${getItem(adapterPosition)?.checkinLatitude},${getItem(adapterPosition)?.checkinLongitude}")

            }

            checkoutLoc?.setOnClickListener {
                onLocationClick("${getItem(adapterPosition)?.checkoutLatitude},${getItem(adapterPosition)?.checkoutLongitude}")

            }


        }


        /**
         * Every field calls getItem(position) again instead of keeping one item reference.
         */
        fun bindTo(position: Int, holder: ExportAndViewHolder) {
            holder.date?.text = getItem(position)?.created
            holder.shiftType?.text = getItem(position)?.shift_name


            // With custom ids enabled, customEmpId or "-" is shown; otherwise userId, when
            // present, overrides employeeId, and if both are empty "-" is shown.
            if (SessionPrefs.getInstance().customEmpIdEnabled) {

                if (!getItem(position)?.customEmpId.isNullOrEmpty()) {

                    holder.id?.text = getItem(position)?.customEmpId
                } else {
                    holder.id?.text = "-"
                }

            } else {
                holder.id?.text = "-"
                if (!getItem(position)?.employeeId.isNullOrEmpty()) {
                    holder.id?.text = getItem(position)?.employeeId
                }
                if (!getItem(position)?.userId.isNullOrEmpty()) {
                    holder.id?.text = getItem(position)?.userId
                }
            }

            // A non-empty name wins over employee_name because it is written last. If both are
            // empty, the TextView keeps the text it already had.
            if (!getItem(position)?.employee_name.isNullOrEmpty()) {
                holder.name?.text = getItem(position)?.employee_name
            }

            if (!getItem(position)?.name.isNullOrEmpty()) {
                holder.name?.text = getItem(position)?.name
            }


            // Both branches format the time the same way. Only the colour differs: red when the
            // raw value is exactly "Absent", and green for anything else, null included.
            if (getItem(position)?.checkinTime == "Absent") {
                holder.checkinTym?.text = M.getFormattedTime(getItem(position)?.checkinTime)
                holder.checkinTym?.setTextColor(ContextCompat.getColor(context, R.color.red))
            } else {
                holder.checkinTym?.text = M.getFormattedTime(getItem(position)?.checkinTime)
                holder.checkinTym?.setTextColor(ContextCompat.getColor(context, R.color.btn_green))
            }

            if (getItem(position)?.checkoutTime == "Absent") {
                holder.checkoutTym?.text = M.getFormattedTime(getItem(position)?.checkoutTime)
                holder.checkoutTym?.setTextColor(ContextCompat.getColor(context, R.color.red))
            } else {
                holder.checkoutTym?.text = M.getFormattedTime(getItem(position)?.checkoutTime)
                holder.checkoutTym?.setTextColor(ContextCompat.getColor(context, R.color.btn_green))
            }

            holder.checkinLoc?.text = getItem(position)?.checkinLocation
            holder.checkoutTym?.text = M.getFormattedTime(getItem(position)?.checkoutTime)
            holder.checkoutLoc?.text = getItem(position)?.checkoutLocation
            holder.checkoutLoc?.text = getItem(position)?.checkoutLocation

            // A new Glide load into the view starts on every bind, so a recycled row's image
            // follows its new item.
            holder.checkinImg?.let { GlideApp.with(context).load(getItem(position)?.checkinImage).into(it) }
            holder.checkoutImg?.let { GlideApp.with(context).load(getItem(position)?.checkoutImage ?: null).into(it) }

            // Both selected-stockist sections are hidden on every bind, and the two "view" links
            // below stay clickable.
            itemView.findViewById<LinearLayout>(R.id.selectedStockists).visibility = View.GONE
            itemView.findViewById<LinearLayout>(R.id.selectedStockistsChekout).visibility = View.GONE


            // This listener is set again on each bind and replaces the one before it. context is
            // cast to Activity, so this click needs the adapter to be built with an Activity. The
            // false argument is passed to AddSSActivity.selectStockist as it stands.
            itemView.findViewById<TextView>(R.id.viewSelectedSuperstockistsChekout).setOnClickListener {
                // Nothing happens if the row has no position or its item is null, for example a
                // placeholder that is not yet loaded.
                val pos = adapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = getItem(pos) ?: return@setOnClickListener
                if (!item.checkout_stockist_visits.isNullOrEmpty()) {
                    AddSSActivity.selectStockist(context as Activity, item.checkout_stockist_visits, false)

                } else {
                    Toast.makeText(context, "No stockist to view.", Toast.LENGTH_SHORT).show()
                }
            }
            // Works like the checkout listener above, but reads checkin_stockist_visits. It skips
            // rows with no position or a null item, and shows the same toast when the list is null
            // or empty.
            itemView.findViewById<TextView>(R.id.viewSelectedSuperstockists).setOnClickListener {
                val pos = adapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = getItem(pos) ?: return@setOnClickListener
                if (!item.checkin_stockist_visits.isNullOrEmpty()) {
                    AddSSActivity.selectStockist(context as Activity, item.checkin_stockist_visits, false)

                } else {
                    Toast.makeText(context, "No stockist to view.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
