/*
 * Shows one fixed row holding the attendance restrict time stored in SessionPrefs, with no list
 * data behind it. Each bind reads the current stored value, so the row updates on the next bind
 * after the preference changes. The row's overflow icon opens an edit/delete popup with the delete
 * entry hidden. Both menu entries only dismiss the popup.
 */
package cylanor.chase.employee.admin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

import cylanor.chase.employee.R
import cylanor.chase.employee.utils.SessionPrefs

class AttTimeAdp(val ctx: Context, val onEdit: (RestrictAtt) -> Unit) :
    RecyclerView.Adapter<AttTimeAdp.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater.inflate(R.layout.adp_item_att_restrict, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each bind reads the preference again. When no time is stored, the row shows 00:00:00.
        holder.itemView.findViewById<TextView>(R.id.branchName).text =
            SessionPrefs.getInstance().attendanceRestrictTime ?: "00:00:00"

    }

    /**
     * There is always exactly one row, because only one session-wide restrict time exists.
     */
    override fun getItemCount() = 1

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener { v ->
            }
            itemView.findViewById<ImageView>(R.id.editAndDelete).setOnClickListener { editAndDeletePopUp(it) }
        }

        private fun editAndDeletePopUp(v: View) {
            val popup = PopupMenu(ctx, v)
            val inflater = popup.menuInflater
            inflater.inflate(R.menu.menu_edit_delete, popup.menu)
            // Only the edit entry stays visible in this menu.
            popup.menu.findItem(R.id.delete).isVisible = false
            popup.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.delete -> popup.dismiss()
                    R.id.edit -> popup.dismiss()
                }
                // Returning false reports the menu click as not consumed.
                false
            }
            popup.show()
        }
    }
}
