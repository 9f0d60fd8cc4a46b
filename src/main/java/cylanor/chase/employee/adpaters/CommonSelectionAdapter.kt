/*
 * Shows a paged list of SelectionModel names as plain text rows, with a network-state row at the
 * end while hasExtraRow is true. View types are layout resource ids, so getItemViewType,
 * onCreateViewHolder and onBindViewHolder all match on the same ids. Tapping a name sends it back
 * to the activity that started this one and closes the host activity. Retry taps on the state row
 * go to onRetryClick with the view and its position.
 */
package cylanor.chase.employee.adpaters

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.DailyReportActivity
import cylanor.chase.employee.models.SelectionModel
import cylanor.chase.employee.repository.ParentPagingAdapter
import cylanor.chase.employee.ui.NetworkStateItemViewHolder

class CommonSelectionAdapter(
    val onRetryClick: (View, Int) -> Unit
) : ParentPagingAdapter<SelectionModel>(SelectionModel.DIFF_CALLBACK) {
    override fun getItemViewType(position: Int): Int {
        // Only the last position, itemCount - 1, is the state row, and only while hasExtraRow is
        // true; every other position is a name row.
        return if (hasExtraRow() && position == itemCount - 1) R.layout.network_state_item
        else android.R.layout.simple_list_item_1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            android.R.layout.simple_list_item_1 -> {
                val view = layoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false)
                ViewHolder(view)
            }
            R.layout.network_state_item -> {
                val view = layoutInflater.inflate(R.layout.network_state_item, parent, false)
                NetworkStateItemViewHolder(view, onRetryClick)
            }
            else -> throw IllegalArgumentException("unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            android.R.layout.simple_list_item_1 -> (holder as ViewHolder).bindTo(getItem(position))
            R.layout.network_state_item -> (holder as NetworkStateItemViewHolder).bindView(networkState)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Each name row gets a white background once, when its holder is created.
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
            itemView.setOnClickListener { view ->
                val intent = Intent(view.context, DailyReportActivity::class.java)
                // The chosen item goes under the key "data". setResult with RESULT_OK hands the
                // intent to the caller once this activity finishes.
                intent.putExtra("data", getItem(adapterPosition) as Parcelable)
                (itemView.context as Activity).setResult(Activity.RESULT_OK, intent)
                (itemView.context as Activity).finish()
            }
        }

        /**
         * The root of simple_list_item_1 is a TextView, so the cast holds. A null item sets null
         * text, which shows as an empty row.
         */
        fun bindTo(item: SelectionModel?) {
            (itemView as TextView).text = item?.name
        }
    }

}
