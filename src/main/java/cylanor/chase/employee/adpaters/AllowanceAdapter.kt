/*
 * Shows a paged list of allowance records in a RecyclerView, with a network-state row after the
 * records while one is needed. Each record row shows amounts, dates, transport and km details and
 * a coloured status, and its options icon opens an edit/delete menu. The app's build ID picks
 * whether IchhapurtiAllowance or IcrotoneAllowance opens a row or edits it. A confirmed delete
 * calls the employee API and, when that succeeds, pushes true on the EventBus allowance-delete
 * subject so other code can refresh the list.
 */
package cylanor.chase.employee.adpaters

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import cylanor.chase.employee.BuildConfig
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.IchhapurtiAllowance
import cylanor.chase.employee.activities.IcrotoneAllowance
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.Allowance.AllowanceModel
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.repository.ParentPagingAdapter
import cylanor.chase.employee.ui.NetworkStateItemViewHolder
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.show

/**
 * employeeModel is only passed on to the allowance screens when one is opened, and onRetryClick
 * goes to the network-state row's holder. Items, diffing, hasExtraRow() and getNetworkState() come
 * from ParentPagingAdapter.
 */
class AllowanceAdapter(private val context: Context,
                       private val employeeModel: EmployeeModel?,
                       private val onRetryClick:(View, Int)->Unit): ParentPagingAdapter<AllowanceModel>(AllowanceModel.diffCallback) {


    /**
     * Layout ids serve as view types. With 10 records plus an extra row, itemCount is 11, so
     * position 10 gets network_state_item and positions 0 to 9 get view_allowance_list.
     */
    override fun getItemViewType(position: Int): Int {
        return if(hasExtraRow() && position == itemCount-1) R.layout.network_state_item else R.layout.view_allowance_list
     }

    /**
     * Each view type from getItemViewType gets its own holder. Any other value throws, so a new
     * row kind must be added here and in onBindViewHolder together.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var inflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            R.layout.view_allowance_list -> {
                var view = inflater.inflate(R.layout.view_allowance_list, parent, false)
                return ViewHolder(view)
            }
            R.layout.network_state_item -> {
                var view = inflater.inflate(R.layout.network_state_item, parent, false)
                return NetworkStateItemViewHolder(view,onRetryClick)
            }
            else -> throw IllegalArgumentException("unknown view type")
        }
    }

    /**
     * The type is worked out again from the position, so the cast always matches the holder that
     * onCreateViewHolder built for that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var viewType = getItemViewType(position)
        when(viewType) {
            R.layout.view_allowance_list -> (holder as ViewHolder).bindTo(getItem(position))
            R.layout.network_state_item -> (holder as NetworkStateItemViewHolder).bindView(getNetworkState())
        }
    }


    /**
     * Takes the disputed amount away from the total from M.calculateTotalAllowance. With a total
     * of 500.0 and dispute_amount "120", the result is 380.0. A null or non-numeric dispute counts
     * as 0.0, so the result equals the total.
     */
    fun calculateApproved(item:AllowanceModel?):Double{
        var  allowanceEntered = M.calculateTotalAllowance(item)
        var  disputedAmount = item?.dispute_amount?.toDoubleOrNull()?: 0.0
        return allowanceEntered - disputedAmount
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            // A tap anywhere on the row opens the detail screen for the item at the holder's
            // current adapter position. The build's APPLICATION_ID decides which of the two
            // allowance screens is used.
            itemView.findViewById<LinearLayout>(R.id.allowanceClick).setOnClickListener {
                if (BuildConfig.APPLICATION_ID == "cylanor.my.ichhapurti.tracker"){
                    IchhapurtiAllowance.startFromAdaptetr(context,getItem(adapterPosition),employeeModel)
                }else{
                    IcrotoneAllowance.startFromAdaptetr(context,getItem(adapterPosition),employeeModel)
                }

            }
            // The popup is anchored to the date TextView, not to the options icon that was tapped.
            itemView.findViewById<ImageView>(R.id.optionsClick).setOnClickListener {
                val popup = itemView.findViewById<TextView>(R.id.datee)
                optionsClick(popup)
            }
        }

        /**
         * Builds the edit/delete popup menu for the current row each time the icon is tapped.
         */
        fun optionsClick(popup: View) {
            var popupMenu = PopupMenu(context, popup)
            var popupInflater = popupMenu.menuInflater
            popupInflater.inflate(R.menu.menu_edit_delete, popupMenu.menu)

            // The first menu item is shown only while the status is empty, null, "0" or "2". For
            // example, an item with status "1" hides it.
            popupMenu.menu.getItem(0)
                .setVisible(TextUtils.isEmpty(getItem(adapterPosition)?.status) || "0" == getItem(adapterPosition)?.status || "2" == getItem(adapterPosition)?.status)

            // The second menu item is hidden whenever the session user is an employee.
            popupMenu.menu.getItem(1)
                .setVisible(!SessionPrefs.getInstance().isEmployee)

            // The delete branch returns true, and both the edit branch and unknown item ids return
            // false.
            popupMenu.setOnMenuItemClickListener { it ->
                when (it.itemId) {
                    R.id.edit -> {
                        popupMenu.dismiss()
                        if (BuildConfig.APPLICATION_ID == "cylanor.my.ichhapurti.tracker"){
                            IchhapurtiAllowance.startFromAdaptetrToUdate(context,getItem(adapterPosition),employeeModel)
                        }else{
                            IcrotoneAllowance.startFromAdaptetrToUdate(context,getItem(adapterPosition),employeeModel)
                        }
                        return@setOnMenuItemClickListener false
                    }
                    R.id.delete -> {
                        popupMenu.dismiss()
                        // The delete confirmation is a plain Dialog without a title that fills the
                        // window width. Cancel and the close icon only dismiss it.
                        var deleteDialog = Dialog(context)
                        deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        deleteDialog.setContentView(R.layout.popup_delete)
                        deleteDialog.window?.attributes?.width = LinearLayout.LayoutParams.MATCH_PARENT

                        var deleteBtn = deleteDialog.findViewById<Button>(R.id.delete)
                        var cancelBtn = deleteDialog.findViewById<Button>(R.id.cancel)
                        var closeBtn = deleteDialog.findViewById<ImageView>(R.id.close)

                        cancelBtn.setOnClickListener {
                            deleteDialog.dismiss()
                        }
                        closeBtn.setOnClickListener {
                            deleteDialog.dismiss()
                        }

                        // The API call runs on the io scheduler, and its result is handled on the
                        // main thread, so the Toasts and the EventBus emission happen on the UI
                        // thread.
                        deleteBtn.setOnClickListener { view ->
                            deleteDialog.dismiss()
                            APIService.employeeApi.delete(getItem(adapterPosition)?.id,"allowance")
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(
                                    { baseResponse ->
                                        if (view != null) {
                                            // The success flag is compared with "1" ignoring case.
                                            // Only on success is the deletion announced through
                                            // allowanceDeleteObserver. Any other value just shows
                                            // the server's message.
                                            if ("1".equals(baseResponse.success, true)) {
                                                Toast.makeText(context, baseResponse.message, Toast.LENGTH_SHORT).show()
                                                EventBus.getInstance().allowanceDeleteObserver.onNext(true)

                                            } else {
                                                Toast.makeText(context, baseResponse.message, Toast.LENGTH_SHORT).show()
                                            }
                                        } else {
                                            Toast.makeText(context, "Unexpected error occurred", Toast.LENGTH_SHORT).show()
                                        }
                                    }
                                ){throwable ->
                                    if (throwable is IOException){
                                        Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT)
                                            .show()
                                    }else{
                                        Toast.makeText(context, throwable.localizedMessage, Toast.LENGTH_SHORT)
                                            .show()
                                    }
                                }
                        }
                        deleteDialog.show()
                    }

                    else -> {
                        return@setOnMenuItemClickListener false
                    }
                }
                return@setOnMenuItemClickListener true
            }
            // MenuPopupHelper is used on the popup's MenuBuilder so that the menu icons are shown,
            // which the PopupMenu would not show by itself.
            var menuHelper = MenuPopupHelper(context, popupMenu.menu as MenuBuilder, popup)
            menuHelper.setForceShowIcon(true)
            menuHelper.show()
        }

        fun bindTo(item: AllowanceModel?) {

            // When the session admin id is "6527", the km row is hidden and the type row shown.
            // For any other admin, the type row is hidden. The advance check below sets
            // transportation and km visibility again for every item.
            if (SessionPrefs.getInstance().adminId == "6527"){
                itemView.findViewById<LinearLayout>(R.id.kmL).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.typeL).visibility = View.VISIBLE
            }else{
                itemView.findViewById<LinearLayout>(R.id.typeL).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.transportationL).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.kmL).visibility = View.VISIBLE
            }



            // Any advanceAmount that is not empty and not "0" marks the record as an advance,
            // which hides transportation and km. For example, "250" shows the advance label, while
            // null, "" or "0" show normal with both rows visible.
            if (!TextUtils.isEmpty(item?.advanceAmount) && item?.advanceAmount != "0"){
                itemView.findViewById<TextView>(R.id.type).text = context.getString(R.string.advance)
                itemView.findViewById<LinearLayout>(R.id.transportationL).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.kmL).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.type).text = context.getString(R.string.normal)
                itemView.findViewById<LinearLayout>(R.id.transportationL).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.kmL).visibility = View.VISIBLE

            }

            var allowancemlirttd = M.calculateTotalAllowance(item)

            // Both amounts are shown through %s on a Double, so 380 appears as "380.0".
            itemView.findViewById<TextView>(R.id.requestedAmount).text = String.format("%s",allowancemlirttd)
            itemView.findViewById<TextView>(R.id.approvedAmount).text = String.format("%s",calculateApproved(item))
            itemView.findViewById<TextView>(R.id.datee).text = item?.created
            itemView.findViewById<TextView>(R.id.disputedAmount).text = item?.dispute_amount

            // The options TextView holds the formatted start date, and dateToText holds the end
            // date.
            itemView.findViewById<TextView>(R.id.options).text = item?.formattedDateFrom
            itemView.findViewById<TextView>(R.id.dateToText).text = item?.formattedDateTo
            itemView.findViewById<TextView>(R.id.transportation).text = item?.mode_transportation

            itemView.findViewById<TextView>(R.id.totalKms).text = item?.totalKm

            // The raw status is written first and then replaced by a label for the values handled
            // below. Status "1" hides the options icon, and every other status shows it, since a
            // recycled row may have had it hidden.
            itemView.findViewById<TextView>(R.id.status).text = item?.status
            if ("1" == item?.status) {
                itemView.findViewById<ImageView>(R.id.optionsClick).visibility = View.GONE
            }else if ("2" == item?.status) {
                itemView.findViewById<ImageView>(R.id.optionsClick).visibility = View.VISIBLE
            }else{
                itemView.findViewById<ImageView>(R.id.optionsClick).visibility = View.VISIBLE
            }
            // An empty or missing status is shown as waiting, like "0". Other status values outside
            // "0", "1" and "2" keep the raw text and leave the text colour and approved layout as
            // the recycled view last had them.
            when (item?.status) {

                "0", null, "" -> {
                    // Waiting is shown in orange, and the approved amount stays hidden until the
                    // record is approved.
                    itemView.findViewById<TextView>(R.id.status).setTextColor(Color.rgb(255, 165, 0))
                    itemView.findViewById<TextView>(R.id.status).text = context.getString(R.string.waiting)

                    itemView.findViewById<LinearLayout>(R.id.approvedAmountLayout).hide()
                }
                "1" -> {
                    // Only approved records, shown in dark green, show the approved-amount layout.
                    itemView.findViewById<TextView>(R.id.status).setTextColor(Color.rgb(0, 100, 0))
                    itemView.findViewById<TextView>(R.id.status).text = context.getString(R.string.approved)

                    itemView.findViewById<LinearLayout>(R.id.approvedAmountLayout).show()
                }
                "2" -> {
                    // Rejected records are shown in red, with the approved amount hidden. Because
                    // status "2" keeps the edit item visible, a rejected record can be edited
                    // again.
                    itemView.findViewById<TextView>(R.id.status).setTextColor(Color.RED)
                    itemView.findViewById<TextView>(R.id.status).text = context.getString(R.string.rejected)

                    itemView.findViewById<LinearLayout>(R.id.approvedAmountLayout).hide()

                }
            }
        }
    }



}
