/*
 * Displays a paged list of leads in a RecyclerView, with an optional trailing row that shows the
 * network state. getItemViewType returns a layout resource id, onCreateViewHolder inflates that
 * layout, and onBindViewHolder routes each holder to its own bind method. Each lead row sets up
 * its click handlers once when the holder is created. At click time a handler looks up the lead at
 * the holder's current adapter position and passes it to an activity launcher or to one of the
 * constructor callbacks. Whether the status-update and options controls are shown depends on the
 * session's employee flag.
 */
package cylanor.chase.employee.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.AddLeadActivity
import cylanor.chase.employee.models.LeadModel
import cylanor.chase.employee.repository.ParentPagingAdapter
import cylanor.chase.employee.ui.NetworkStateItemViewHolder
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.color
import cylanor.chase.employee.utils.toast

/**
 * Row actions are handed to these callbacks. The lead id they receive is null when getItem returns
 * null for the clicked position, and onRetryClick is passed through to the network-state holder.
 */
class LeadsAdapter(
    private val onRetryClick: (View, Int) -> Unit,
    private val onVisit: (View, leadId: String?) -> Unit,
    private val onNotVisit: (View, leadId: String?) -> Unit,
    private val onReassign: (leadId: String?) -> Unit,
    private val onCall: (number: String) -> Unit
) : ParentPagingAdapter<LeadModel>(LeadModel.DIFF_CALLBACK) {
    /**
     * The view type is itself a layout id, so the same value picks the holder and the layout to
     * inflate. Any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.adp_item_leads -> ViewHOlder(
                LayoutInflater.from(parent.context).inflate(R.layout.adp_item_leads, parent, false)
            )
            R.layout.network_state_item -> NetworkStateItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.network_state_item, parent, false), onRetryClick
            )
            else -> throw IllegalArgumentException("unknown view type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position can be the network row, and only when hasExtraRow() is true. For
        // example, with itemCount 11 and an extra row, position 10 gets network_state_item and
        // positions 0 to 9 get lead rows.
        return if (hasExtraRow() && position == itemCount - 1) R.layout.network_state_item
        else R.layout.adp_item_leads
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // The holder binds its own fields, using the position passed in here.
            R.layout.adp_item_leads -> (holder as ViewHOlder).bindTo(holder, position)
            R.layout.network_state_item -> (holder as NetworkStateItemViewHolder).bindView(
                networkState
            )
        }
    }


    /**
     * The init block runs once per holder, not on every bind. Its listeners call
     * getItem(bindingAdapterPosition) when clicked, so a recycled holder acts on the lead it
     * currently shows.
     */
    inner class ViewHOlder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // The employee flag is read only when the holder is created. bindTo never changes
            // these visibilities, so a later change to the flag reaches only holders created
            // afterwards.
            if (SessionPrefs.getInstance().isEmployee) {
                itemView.findViewById<AppCompatButton>(R.id.updateStatus).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.options).visibility = View.VISIBLE
            } else {
                itemView.findViewById<AppCompatButton>(R.id.updateStatus).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.options).visibility = View.GONE
            }
            // Tapping the row opens the lead through AddLeadActivity.view, while the update button
            // below uses AddLeadActivity.update.
            itemView.setOnClickListener {
                AddLeadActivity.view(it.context, getItem(bindingAdapterPosition))
            }
            itemView.findViewById<AppCompatButton>(R.id.updateStatus).setOnClickListener {
                AddLeadActivity.update(it.context, getItem(bindingAdapterPosition))
            }
            itemView.findViewById<MaterialButton>(R.id.btnVisited).setOnClickListener {
                onVisit(it, getItem(bindingAdapterPosition)?.id)
            }
            itemView.findViewById<MaterialButton>(R.id.btnNotVisited).setOnClickListener {
                onNotVisit(it, getItem(bindingAdapterPosition)?.id)
            }
            itemView.findViewById<ImageView>(R.id.callClick).setOnClickListener {
                // TextUtils.isEmpty treats both null and "" as empty, so the non-null assertion in
                // the else branch runs only after this check has passed for the same position.
                if (TextUtils.isEmpty(getItem(bindingAdapterPosition)?.bpNumber)) {
                    itemView.context.toast("Invalid mobile number.")
                } else {
                    onCall(getItem(bindingAdapterPosition)?.bpNumber!!)
                }
            }
            itemView.findViewById<ImageView>(R.id.options).setOnClickListener {
                val popup = PopupMenu(itemView.context, it)
                popup.menuInflater.inflate(R.menu.menu_reassign, popup.menu)
                // Returning true marks reassign as handled, and any other menu id returns false
                // and is left unhandled.
                popup.setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.reassign -> {
                            onReassign(getItem(bindingAdapterPosition)?.id)
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }
                // shown through MenuPopupHelper so the menu icons are displayed
                val menuHelper = MenuPopupHelper(itemView.context, popup.menu as MenuBuilder, it)
                menuHelper.setForceShowIcon(true)
                menuHelper.show()
            }
        }

        /**
         * Every field is read through getItem(position) with a safe call, so a null item passes
         * null to each setText.
         */
        fun bindTo(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(R.id.postedDate)
                .setText(M.getFormattedDate(getItem(position)?.created))
            holder.itemView.findViewById<TextView>(R.id.callDate)
                .setText(M.getFormattedDate(getItem(position)?.callDate))
            holder.itemView.findViewById<TextView>(R.id.leadID).setText(getItem(position)?.leadId)
            holder.itemView.findViewById<TextView>(R.id.leadSource)
                .setText(getItem(position)?.leadSource)
            holder.itemView.findViewById<TextView>(R.id.disposition)
                .setText(getItem(position)?.disposition)
            holder.itemView.findViewById<TextView>(R.id.subDisposition)
                .setText(getItem(position)?.subDisposition)
            holder.itemView.findViewById<TextView>(R.id.bpName).setText(getItem(position)?.bpName)
            holder.itemView.findViewById<TextView>(R.id.bpNumber)
                .setText(getItem(position)?.bpNumber)
            holder.itemView.findViewById<TextView>(R.id.bpWhatsappNumber)
                .setText(getItem(position)?.bpWhatsappNumber)
            holder.itemView.findViewById<TextView>(R.id.state).setText(getItem(position)?.state)
            holder.itemView.findViewById<TextView>(R.id.pincode).setText(getItem(position)?.pincode)
            holder.itemView.findViewById<TextView>(R.id.existingBusiness)
                .setText(getItem(position)?.existingBusiness)
            holder.itemView.findViewById<TextView>(R.id.priority)
                .setText(getItem(position)?.priority)
            // The status match is exact and case-sensitive. "visited" shows green Visited,
            // "not_visited" shows red Not Visited, and any other value, null included, shows
            // Pending.
            if (getItem(position)?.status == "visited") {
                holder.itemView.findViewById<TextView>(R.id.status).setText("Visited")
                holder.itemView.findViewById<TextView>(R.id.status)
                    .setTextColor(itemView.context.color(R.color.btn_green))
            } else
                if (getItem(position)?.status == "not_visited") {
                    holder.itemView.findViewById<TextView>(R.id.status).setText("Not Visited")
                    holder.itemView.findViewById<TextView>(R.id.status)
                        .setTextColor(itemView.context.color(R.color.red))
                } else {
                    holder.itemView.findViewById<TextView>(R.id.status).setText("Pending")
                    holder.itemView.findViewById<TextView>(R.id.status)
                        .setTextColor(itemView.context.color(R.color.pending))
                }
        }
    }
}
