/*
 * Shows a paged list of leave requests in a RecyclerView, with an optional last row that reports
 * network state and offers retry through onRetryClick. Layout ids double as view types:
 * getItemViewType picks the row kind, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder hands its holder either a LeaveModel or the current network state. Each leave
 * row shows dates, type, reason and a coloured status, and it opens LeaveActivity when tapped. It
 * also offers an edit or delete popup whose items depend on whether the session user is an
 * employee. A confirmed delete calls the employee API off the main thread and, on success, signals
 * leaveDeleteObserver on the EventBus.
 */
package cylanor.chase.employee.adpaters

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import cylanor.chase.employee.R
import cylanor.chase.employee.activities.LeaveActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.LeaveModel
import cylanor.chase.employee.repository.ParentPagingAdapter
import cylanor.chase.employee.ui.NetworkStateItemViewHolder
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.show
import cylanor.chase.employee.utils.SessionPrefs

class GetLeavesAdapter(
        context: Context,
        private val onRetryClick: (View, Int) -> Unit
) : ParentPagingAdapter<LeaveModel>(LeaveModel.diffCallback) {
    /**
     * Kept for the adapter's whole life and used by every holder for strings, toasts, popups,
     * dialogs and starting LeaveActivity, so it needs to be a context that can host a Dialog, such
     * as an activity.
     */
    internal var context: Context

    init {
        this.context = context
    }

    /**
     * The extra row, when the base class reports one, takes the last position. With 10 leaves and
     * an extra row, itemCount is 11, so position 10 gets network_state_item and positions 0 to 9
     * get view_get_leaves.
     */
    override fun getItemViewType(position: Int): Int {
        return if (hasExtraRow() && position == itemCount - 1) {
            R.layout.network_state_item
        } else {
            R.layout.view_get_leaves
        }
    }


    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view type is the layout id itself, so it is inflated directly, and any value that
        // getItemViewType does not return throws.
        return when (viewType) {
            R.layout.view_get_leaves -> {
                ViewHolder(inflater.inflate(R.layout.view_get_leaves, parent, false))
            }
            R.layout.network_state_item -> NetworkStateItemViewHolder(inflater.inflate(R.layout.network_state_item, parent, false), onRetryClick)
            else -> throw IllegalArgumentException("unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from the position, so each cast matches the holder that
        // onCreateViewHolder built for that same type.
        when (getItemViewType(position)) {
            R.layout.view_get_leaves -> (holder as ViewHolder).bindTo(getItem(position))
            R.layout.network_state_item -> (holder as NetworkStateItemViewHolder).bindView(networkState)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            // Listeners are attached once per holder and read adapterPosition only when fired, so
            // a recycled holder acts on whatever item it shows at that moment.
            itemView.findViewById<MaterialCardView>(R.id.cardClickCV).setOnClickListener{
                onCardClick()
            }
            itemView.findViewById<ImageView>(R.id.options).setOnClickListener{
                optionsClick(itemView.findViewById<ImageView>(R.id.options))
            }

            // The created-time row follows the session role only when the holder is created, not
            // on each bind, so holders that already exist keep the visibility from that moment.
            if (SessionPrefs.getInstance().isEmployee) {
                itemView.findViewById<LinearLayout>(R.id.createdTimeLayout).hide()
            } else {
                itemView.findViewById<LinearLayout>(R.id.createdTimeLayout).show()
            }

        }


        /**
         * item may be null, as with a paging placeholder; then every text is set to null and no
         * status branch below runs.
         */
        fun bindTo(item: LeaveModel?) {
            itemView.findViewById<TextView>(R.id.datee).text = item?.formattedCreatedDate
            itemView.findViewById<TextView>(R.id.dateFrom).text = item?.formattedDateFrom
            itemView.findViewById<TextView>(R.id.dateTo).text = item?.formattedDateTo
            itemView.findViewById<TextView>(R.id.typeOfLeave).text = item?.type_of_leave
            itemView.findViewById<TextView>(R.id.leaveReason).text = item?.leave_reason
            itemView.findViewById<TextView>(R.id.statusLeave).text = item?.status
            itemView.findViewById<TextView>(R.id.postedTime).text = item?.formattedCreatedTime
            if("0".equals(item?.status, ignoreCase = true)) {
                itemView.findViewById<ImageView>(R.id.options).visibility = View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.options).visibility = View.GONE
            }
            if (SessionPrefs.getInstance().isEmployee){
                itemView.findViewById<ImageView>(R.id.options).visibility = View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.options).visibility = View.VISIBLE
            }
            // Status codes map to label and colour: "0" is orange waiting, "1" dark green approved
            // and "2" red rejected. Any other value keeps the raw status text set above and
            // whatever text colour the view last had.
            when (item?.status) {
                "0" -> {
                    itemView.findViewById<TextView>(R.id.statusLeave).setTextColor(Color.rgb(255,165,0))
                    itemView.findViewById<TextView>(R.id.statusLeave).text = context.getString(R.string.waiting)
                }
                "1" -> {
                    itemView.findViewById<TextView>(R.id.statusLeave).setTextColor(Color.rgb(0,100,0))
                    itemView.findViewById<TextView>(R.id.statusLeave).text = context.getString(R.string.approved)
                }
                "2" -> {
                    itemView.findViewById<TextView>(R.id.statusLeave).setTextColor(Color.RED)
                    itemView.findViewById<TextView>(R.id.statusLeave).text = context.getString(R.string.rejected)
                }
            }
        }

        fun optionsClick(view: View){
            val menu = PopupMenu(context, view)
            val inflater: MenuInflater = menu.menuInflater
            inflater.inflate(R.menu.menu_edit_delete, menu.menu)
            // Items are toggled by index while clicks are matched by id, so visibility depends on
            // the item order in menu_edit_delete. Employees see at most item 0, and non-employees
            // see only item 1.
            if (SessionPrefs.getInstance().isEmployee){
                // Edit stays available while the status is unset or still waiting
                menu.menu.getItem(0).isVisible = TextUtils.isEmpty(getItem(adapterPosition)?.status) || "0".equals(getItem(adapterPosition)?.status, ignoreCase = true)
                menu.menu.getItem(1).isVisible = false
            }else{
                menu.menu.getItem(0).isVisible = false
                menu.menu.getItem(1).isVisible = true
            }
            // Returning true marks the click as handled; an unknown id returns false so the menu
            // can handle it elsewhere.
            menu.setOnMenuItemClickListener { item ->
                when(item.itemId){
                    R.id.delete->{
                        menu.dismiss()
                        val leaveId = getItem(adapterPosition)?.id
                        val dialog = Dialog(context)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setContentView(R.layout.popup_delete)
                        val window = dialog.window
                        // Widens the dialog to the full screen width before it is shown.
                        window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
                        val deleteButton = dialog.findViewById<Button>(R.id.delete)
                        val cancelButton = dialog.findViewById<Button>(R.id.cancel)
                        val closeIcon = dialog.findViewById<ImageView>(R.id.close_icon)
                        cancelButton.setOnClickListener(View.OnClickListener {
                            dialog.dismiss()
                        })
                        closeIcon.setOnClickListener(View.OnClickListener {
                            dialog.dismiss()
                        })
                        // The request runs on the io scheduler and its result is observed on the
                        // main thread, so the toasts and the EventBus signal run on the UI thread.
                        deleteButton.setOnClickListener{ clickedView: View? ->
                            dialog.dismiss()
                            // The id was taken when the delete option was chosen, so changes to
                            // the list while the dialog is open do not affect which leave is sent.
                            APIService.getEmployeeApi().delete(leaveId, "leaves").
                            observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                            subscribe({
                                if (clickedView != null) {
                                    // Only a success value of "1" pushes true to
                                    // leaveDeleteObserver for its listeners; any other value just
                                    // shows the server message.
                                    if ("1".equals(it.success, ignoreCase = true)) {
                                        Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                                        EventBus.getInstance().leaveDeleteObserver.onNext(true)
                                    } else {
                                        Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                                    }
                                } else {
                                    Toast.makeText(context, "Unexpected error occurred", Toast.LENGTH_SHORT).show()
                                }
                            }, {
                                // Network failures arrive as IOException and show the no-internet
                                // text; any other error shows its localized message.
                                if (it is IOException){
                                    Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show()
                                }else{
                                    Toast.makeText(context, it.localizedMessage, Toast.LENGTH_SHORT).show()
                                }
                            })
                        }
                        dialog.show()
                    }
                    R.id.edit->{
                        menu.dismiss()
                        // Opens LeaveActivity in update mode with the item at the holder's current
                        // position.
                        LeaveActivity.startToUpdate(context,getItem(adapterPosition))
                    }
                    else->return@setOnMenuItemClickListener false
                }
                return@setOnMenuItemClickListener true
            }
            // The menu is shown through MenuPopupHelper instead of PopupMenu.show() so item icons
            // can be forced visible; the click listener set above belongs to this same menu.
            val menuHelper = MenuPopupHelper(context, menu.menu as MenuBuilder, view)
            menuHelper.setForceShowIcon(true)
            menuHelper.show()

        }

        fun onCardClick(){
            // Nothing opens while the position holds no item, for example a placeholder.
            getItem(adapterPosition)?.apply {
                LeaveActivity.startFromAdapter(context,getItem(adapterPosition))
            }
        }
    }
}
