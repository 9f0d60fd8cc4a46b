/*
 * Shows stockist rows from a list of ChemistPojo in a RecyclerView. Non-admin users tap rows to
 * add them to or remove them from a shared selection, and admins get an edit/delete popup on each
 * row. The selection lives in `selected` and is matched by chemistId: clicks change it and binding
 * reads it to draw the ticks. Edit passes the row and its position to `onEdit`. Delete asks for
 * confirmation in a dialog, calls the employee API, and on success posts to the EventBus delete
 * observer. `updateList` swaps the data and the view-only flag, then redraws.
 */
package cylanor.chase.employee.adpaters

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import kotlinx.android.synthetic.main.adp_item_chemist.view.*

import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.ChemistPojo
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.SessionPrefs

class SSAdp(val context: Context, var list: ArrayList<ChemistPojo>, val action: String?, var onEdit: (ChemistPojo, Int) -> Unit) : RecyclerView.Adapter<SSAdp.ViewHolder>() {

    /**
     * When true, every row is drawn ticked and row clicks return early; it is set through
     * `updateList`.
     */
    var isView: Boolean = false
    /**
     * Assigning a whole new list redraws every row, but the click handler adds to and removes from
     * this list in place, so it updates the row's checkbox itself.
     */
    var selected: ArrayList<ChemistPojo> = ArrayList()
        set(selected) {
            field = selected
            notifyDataSetChanged()
        }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener {

                // View-only mode and admin users both skip selection, so for them a tap changes
                // neither `selected` nor the checkbox.
                if (isView) {
                    return@setOnClickListener
                }

                if (SessionPrefs.getInstance().isAdmin) {
                    return@setOnClickListener
                }

                if (list[adapterPosition] != null) {
                    // A row whose chemistId is already selected is unticked, and every selected
                    // entry with that id is dropped; any other row is ticked and appended.
                    if (contains(list[adapterPosition])) {
                        itemView.selectStockist.isChecked = false
                        itemView.selectStockist.visibility = View.GONE
                        removeItem(list[adapterPosition])
                    } else {
                        itemView.selectStockist.isChecked = true
                        itemView.selectStockist.visibility = View.VISIBLE
                        selected.add(list[adapterPosition])
                    }
                }
            }

            // The options button opens the edit/delete popup for this row; it is only visible
            // under the conditions checked in onBindViewHolder.
            itemView.editAndDelete.setOnClickListener {
                optionsClick(itemView.editAndDelete)
            }
        }

        /**
         * Builds the popup from menu_edit_delete and wires its items to a delete confirmation
         * dialog or to the `onEdit` callback.
         */
        fun optionsClick(view: View) {

            val menu = PopupMenu(context, view)
            val inflater = menu.menuInflater
            inflater.inflate(R.menu.menu_edit_delete, menu.menu)

            menu.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.delete -> {

                        menu.dismiss()
                        // The id is read from the row that is current when Delete is picked.
                        val stockistId = list[adapterPosition].chemistId
                        val dialog = Dialog(context)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setContentView(R.layout.popup_delete)
                        val window = dialog.window
                        // Matching the parent width makes the confirmation dialog span the screen
                        // instead of wrapping its content.
                        window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT

                        val btnYes = dialog.findViewById(R.id.itemDelete) as Button
                        val btnNo = dialog.findViewById(R.id.btnNo) as Button
                        val btnClose = dialog.findViewById(R.id.closeView) as ImageView

                        btnNo.setOnClickListener {
                            dialog.dismiss()
                        }

                        btnClose.setOnClickListener {
                            dialog.dismiss()
                        }

                        // The id was taken when Delete was chosen in the menu, so a list change
                        // while the dialog is open does not change which stockist is deleted.
                        btnYes.setOnClickListener { clickedView ->
                            dialog.dismiss()
                            // The request is made on the io scheduler and the result is delivered
                            // on the main thread, so the Toasts below run on the UI thread; where
                            // subscribeOn sits in the chain does not change this.
                            APIService.getEmployeeApi()
                                .delete(stockistId, "super_stockist")
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe({ response ->
                                    if (clickedView != null) {
                                        // `success` is compared with "1" ignoring case, and the
                                        // server message is shown either way. Only success
                                        // notifies `leaveDeleteObserver` subscribers; this adapter
                                        // does not remove the row itself.
                                        if ("1".equals(response.success, true)) {
                                            Toast.makeText(context, response.message, Toast.LENGTH_SHORT).show()
                                            EventBus.getInstance().leaveDeleteObserver.onNext(true)
                                        } else {
                                            Toast.makeText(context, response.message, Toast.LENGTH_SHORT).show()
                                        }
                                    } else {
                                        Toast.makeText(context, "Unexpected error occurred", Toast.LENGTH_SHORT).show()
                                    }
                                }, {
                                    // An IOException is reported with the no-internet string; any
                                    // other error shows its own localized message.
                                    if (it is IOException) {
                                        Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show()
                                    } else {
                                        Toast.makeText(context, it.localizedMessage, Toast.LENGTH_SHORT).show()
                                    }
                                })
                        }
                        dialog.show()
                        // Returning true marks the menu click as handled; ids other than delete
                        // and edit fall through to false.
                        return@setOnMenuItemClickListener true
                    }
                    R.id.edit -> {
                        menu.dismiss()
                        onEdit.invoke(list[adapterPosition], adapterPosition)
                        return@setOnMenuItemClickListener true
                    }
                }
                return@setOnMenuItemClickListener false
            }

            // The popup is shown through MenuPopupHelper because that is what allows
            // `setForceShowIcon`, so the menu items' icons are displayed.
            val popup = MenuPopupHelper(context, menu.menu as MenuBuilder, view)
            popup.setForceShowIcon(true)
            popup.show()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adp_item_chemist, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The shared chemist layout is relabelled, so each row's headers read as stockist fields.
        holder.itemView.chemistId.text = "Stockist ID"
        holder.itemView.chemistName.text = "Stockist Name"

        holder.itemView.productId.text = list[position].chemistId
        holder.itemView.productName.text = list[position].chemistName
        if (SessionPrefs.getInstance().isAdmin) {
            // The comparison is case-sensitive, and a null action is not equal to
            // "SELECT_STOCKIST", so admins still see the button in that case.
            if ("SELECT_STOCKIST".equals(action)) {
                holder.itemView.editAndDelete.visibility = View.GONE
            } else {
                holder.itemView.editAndDelete.visibility = View.VISIBLE
            }
        } else {
            holder.itemView.editAndDelete.visibility = View.GONE
        }
        // Checkbox state comes from isView or from membership in the selection, so a rebind
        // keeps the tick on a row that is still selected.
        if (isView || contains(list[position])) {
            holder.itemView.selectStockist.isChecked = true
            holder.itemView.selectStockist.visibility = View.VISIBLE
        } else {
            holder.itemView.selectStockist.isChecked = false
            holder.itemView.selectStockist.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Matches by chemistId rather than by object, so a new ChemistPojo with a selected id counts
     * as selected. A null item gives a null id, which matches any selected entry whose chemistId
     * is null.
     */
    fun contains(item: ChemistPojo?): Boolean {
        for (element in selected) {
            if (item?.chemistId == element.chemistId) {
                return true
            }
        }
        return false
    }

    /**
     * Goes through the iterator so entries can be removed mid-loop without a
     * ConcurrentModificationException, and it removes every entry with the id, not just the first.
     */
    fun removeItem(item: ChemistPojo?) {
        val it = selected.iterator()
        while (it.hasNext()) {
            val element = it.next()
            if (item?.chemistId == element.chemistId) {
                it.remove()
            }
        }
    }

    /**
     * `selected` is left as it is, so ticks carry over by chemistId to matching rows in the new
     * data.
     */
    fun updateList(data: ArrayList<ChemistPojo>, isView: Boolean) {
        this.list = data
        this.isView = isView
        notifyDataSetChanged()
    }
}
