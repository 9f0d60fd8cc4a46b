/*
 * Supplies notification rows to a RecyclerView, building each one from the
 * adapter_item_notification layout with the layoutInflater inherited from CoreAdapter. The holder
 * is an inner class with no fields, and binding leaves the inflated views unchanged.
 */
package cylanor.chase.employee.adpaters

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenvezo.core.adapters.CoreAdapter

import cylanor.chase.employee.R

class NotificationAdapter(context: Context) :
    CoreAdapter<Any, NotificationAdapter.NotificationViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        return NotificationViewHolder(
            layoutInflater.inflate(
                R.layout.adapter_item_notification,

                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
       return 20
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {

    }


    inner class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


    }
}
