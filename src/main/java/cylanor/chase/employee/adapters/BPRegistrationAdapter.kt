/*
 * Lists paged business-partner registrations, with an optional last row that shows network state
 * and offers a retry action. The view types are the layout resource IDs themselves, so
 * getItemViewType, onCreateViewHolder and onBindViewHolder must all agree on the same two IDs.
 * Tapping a registration row opens BPRegistrationFormActivity to view or update the record at that
 * position. A popup menu on each row hands the record id to onShareClick, and the session role
 * decides whether the update-status button appears.
 */
package cylanor.chase.employee.adapters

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
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.BPRegistrationFormActivity
import cylanor.chase.employee.models.BPRegistration
import cylanor.chase.employee.repository.ParentPagingAdapter
import cylanor.chase.employee.ui.NetworkStateItemViewHolder
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.show

/**
 * onRetryClick is handed to each network-state holder. onShareClick receives the id of the row
 * whose share item was chosen, and that id may be null.
 */
class BPRegistrationAdapter(
    private val onRetryClick: (View, Int) -> Unit,
    private val onShareClick: (String?) -> Unit
) :
    ParentPagingAdapter<BPRegistration>(BPRegistration.DIFF_CALLBACK) {

    /**
     * Any view type other than the two layout IDs throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.network_state_item -> {
                val view = inflater.inflate(R.layout.network_state_item, parent, false)
                NetworkStateItemViewHolder(view, onRetryClick)
            }

            R.layout.adp_item_bp_registration -> {
                ViewHOlder(inflater.inflate(R.layout.adp_item_bp_registration, parent, false))
            }

            else -> throw IllegalArgumentException("unknown view type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // When hasExtraRow() is true, only the last position becomes the network-state row. For
        // example, with itemCount 11, position 10 gets network_state_item and positions 0–9 get
        // registration rows. Without the extra row, every position is a registration row.
        return if (hasExtraRow() && position == itemCount - 1) {
            R.layout.network_state_item
        } else {
            R.layout.adp_item_bp_registration
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type is worked out again for the position, so each cast matches the holder type
        // that onCreateViewHolder built for it.
        when (getItemViewType(position)) {
            R.layout.adp_item_bp_registration -> (holder as ViewHOlder).bindTo(holder, position)
            R.layout.network_state_item -> (holder as NetworkStateItemViewHolder).bindView(
                networkState
            )
        }
    }

    inner class ViewHOlder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Visibility is set once, when the holder is created, and not on each bind, so it reflects
         * the session role at that moment. Admins and sub-admins get GONE, and every other role
         * gets VISIBLE.
         */
        init {
            if (SessionPrefs.instance.isAdmin()) {
                itemView.findViewById<AppCompatButton>(R.id.updateStatus).visibility = View.GONE
            } else if (SessionPrefs.instance.isSubAdmin()) {
                itemView.findViewById<AppCompatButton>(R.id.updateStatus).visibility = View.GONE
            } else {
                itemView.findViewById<AppCompatButton>(R.id.updateStatus).visibility = View.VISIBLE
            }
            itemView.findViewById<ImageView>(R.id.options).setOnClickListener {
                onOptionsClick(it)
            }
            // bindingAdapterPosition is read at click time, so the click targets the row's current
            // item even after the list changes. getItem may return null, and then a null id is
            // passed on.
            itemView.setOnClickListener {
                BPRegistrationFormActivity.view(itemView.context, getItem(bindingAdapterPosition)?.id)
            }
            itemView.findViewById<AppCompatButton>(R.id.updateStatus).setOnClickListener {
                BPRegistrationFormActivity.update(itemView.context, getItem(bindingAdapterPosition)?.id)
            }
        }

        private fun onOptionsClick(view: View) {
            PopupMenu(view.context, view).also { popup ->
                popup.menuInflater.inflate(R.menu.menu_share, popup.menu)
                // Choosing share dismisses the popup before calling onShareClick. The listener
                // returns false for every menu item.
                popup.setOnMenuItemClickListener {
                    if (it.itemId == R.id.action_share){
                        popup.dismiss()
                        onShareClick(getItem(bindingAdapterPosition)?.id)
                    }
                    false
                }
                // Wraps the popup's menu in a helper so setForceShowIcon can show the menu icons.
                // The helper is what gets shown, not the PopupMenu itself.
                val menuHelper = MenuPopupHelper(view.context, popup.menu as MenuBuilder, view)
                menuHelper.setForceShowIcon(true)
                menuHelper.show()
            }
        }

        /**
         * holder is the same holder that onBindViewHolder passes in. Each field calls
         * getItem(position) separately, and a null item sets every text to null.
         */
        fun bindTo(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(R.id.postedDate).text =
                M.getFormattedDate(getItem(position)?.created)
            holder.itemView.findViewById<TextView>(R.id.registration_id).text =
                getItem(position)?.id
            holder.itemView.findViewById<TextView>(R.id.bp_name).text = getItem(position)?.bpName
            holder.itemView.findViewById<TextView>(R.id.bp_address).text =
                getItem(position)?.bpAddress
            holder.itemView.findViewById<TextView>(R.id.firm_type).text =
                getItem(position)?.firmType
            holder.itemView.findViewById<TextView>(R.id.shop_name).text =
                getItem(position)?.shopName
            holder.itemView.findViewById<TextView>(R.id.business_type).text =
                getItem(position)?.businessType
            val formType = getItem(position)?.formType
            // Only the exact lowercase strings "silver" and "gold" show a medal. Any other value,
            // including null, hides the icon, which also removes a medal left on a recycled row.
            if (formType == "silver") {
                holder.itemView.findViewById<ImageView>(R.id.icFormType).show()
                holder.itemView.findViewById<ImageView>(R.id.icFormType)
                    .setImageResource(R.drawable.ic_silver_medal)
            } else if (formType == "gold") {
                holder.itemView.findViewById<ImageView>(R.id.icFormType).show()
                holder.itemView.findViewById<ImageView>(R.id.icFormType)
                    .setImageResource(R.drawable.ic_gold_medal)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.icFormType).hide()
            }
        }
    }
}
