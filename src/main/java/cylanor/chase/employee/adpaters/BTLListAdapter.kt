/*
 * Shows BTL records in a diffed list, where each row has six text fields, a tap that opens the
 * record read-only, and an options icon that opens an edit/delete popup menu. ListAdapter with
 * BTLModel.DIFF works out which rows change when the caller submits a new list. Deleting goes
 * through a confirmation dialog. The adapter removes nothing itself: it passes the record id and
 * the dialog to onDelete, which then decides when to close the dialog and reload the data.
 */
package cylanor.chase.employee.adpaters

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.AddBTLActivity
import cylanor.chase.employee.models.BTLModel
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs

class BTLListAdapter(
    private val onDelete:(id:String?,dialog:Dialog)->Unit,
    private val onReload: (() -> Unit)? = null
) :
    ListAdapter<BTLModel, BTLListAdapter.VoterListViewHolder>(BTLModel.DIFF) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoterListViewHolder {
        return VoterListViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_item_btl_list, parent, false)
        )
    }

    override fun onBindViewHolder(holder: VoterListViewHolder, position: Int) {
        val item = getItem(position)
        // Every field is set on each bind, because recycled row views still hold the previous
        // record's text.
        holder.itemView.findViewById<TextView>(R.id.rm).text = item.reportingManager
        holder.itemView.findViewById<TextView>(R.id.rsh).text = item.rsh
        holder.itemView.findViewById<TextView>(R.id.bpCode).text = item.bpCode
        holder.itemView.findViewById<TextView>(R.id.bpName).text = item.bpName
        holder.itemView.findViewById<TextView>(R.id.bpLocation).text = item.bpLocation
        holder.itemView.findViewById<TextView>(R.id.created).text =
            M.getFormattedDateTime(item.created)
    }

    inner class VoterListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.findViewById<ImageView>(R.id.options).setOnClickListener {
                optionsClick(it)

            }
            itemView.setOnClickListener {
                // absoluteAdapterPosition picks the record for this row at the moment of the
                // click, not the position it had when bound.
                AddBTLActivity.view(it.context, getItem(absoluteAdapterPosition))
            }
        }

        /**
         * Shows the edit / delete popup menu for this item.
         * @param view anchor of the popup menu
         */
        fun optionsClick(view: View) {
            val popup = PopupMenu(itemView.context, view)
            val inflater = popup.menuInflater
            inflater.inflate(R.menu.menu_edit_delete, popup.menu)
            // The second item of menu_edit_delete is hidden for employees, so its menu order has
            // to stay in line with this index.
            popup.menu.getItem(1).isVisible = !SessionPrefs.instance.isEmployee
            popup.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.delete -> {
                        popup.dismiss()
                        val dialog = Dialog(itemView.context)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setContentView(R.layout.popup_delete)
                        dialog.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
                        val tvOk = dialog.findViewById<Button>(R.id.delete)
                        val tvCancel = dialog.findViewById<Button>(R.id.cancel)
                        val close = dialog.findViewById<ImageView>(R.id.close)
                        tvCancel.setOnClickListener {
                            dialog.dismiss()
                        }
                        close.setOnClickListener {
                            dialog.dismiss()
                        }
                        dialog.dismiss()
                        tvOk.setOnClickListener {
                            // The dialog stays open after Ok; onDelete receives it along with the
                            // record id so the caller can close it once the delete has finished.
                            onDelete.invoke(getItem(bindingAdapterPosition).id, dialog)
                        }
                        dialog.show()
                        true
                    }
                    R.id.edit -> {
                        popup.dismiss()
                        AddBTLActivity.edit(view.context, getItem(absoluteAdapterPosition))
                        true
                    }
                    else -> false
                }
            }
            // The popup is shown through MenuPopupHelper with setForceShowIcon(true) so the menu
            // icons appear; popup itself is never shown directly, so its click listener above only
            // acts on the menu they share.
            val menuPopupHelper =
                MenuPopupHelper(itemView.context, popup.menu as MenuBuilder, view)
            menuPopupHelper.setForceShowIcon(true)
            menuPopupHelper.show()
        }
    }
}
