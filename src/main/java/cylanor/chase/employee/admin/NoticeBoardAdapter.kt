/*
 * Shows paged notices in a RecyclerView, plus a trailing network-state row whenever the parent
 * paging adapter reports an extra row. getItemViewType uses layout resource ids as view types, so
 * onCreateViewHolder and onBindViewHolder switch on those same ids. Tapping a notice row opens
 * either the notice itself or the list of who viewed it.
 */
package cylanor.chase.employee.admin

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView

import cylanor.chase.employee.R
import cylanor.chase.employee.models.noticeboard.Notice_list
import cylanor.chase.employee.repository.ParentPagingAdapter
import cylanor.chase.employee.ui.NetworkStateItemViewHolder

class NoticeBoardAdapter(private val context: Context, private val onRetryClick: (View, Int) -> Unit) : ParentPagingAdapter<cylanor.chase.employee.models.noticeboard.Notice_list>(Notice_list.DIFF_CALLBACK) {


    /**
     * Click listeners are set once per holder in init and look up the item only at click time
     * through adapterPosition, so a recycled holder always opens the item it currently shows.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {

            itemView.findViewById<MaterialCardView>(R.id.clickCV).setOnClickListener { onCardClick() }

            itemView.findViewById<TextView>(R.id.views).setOnClickListener { onViewClick() }
        }

        @SuppressLint("SetTextI18n")
        fun bindTo(holder: RecyclerView.ViewHolder, position: Int) {

            // The holder argument is this same holder, passed in from onBindViewHolder, and each
            // field is read from the item at the given position.
            holder.itemView.findViewById<TextView>(R.id.views).text = getItem(position)?.view_count
            holder.itemView.findViewById<TextView>(R.id.notice_title).text = getItem(position)?.title
            holder.itemView.findViewById<TextView>(R.id.time).text = getItem(position)?.updated
            // Both branches set visibility because a recycled row keeps the visibility left by the
            // item it showed before.
            if (getItem(position)?.isUrgentBool!!) {
                holder.itemView.findViewById<ImageView>(R.id.urgent).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<ImageView>(R.id.urgent).visibility = View.GONE

            }
        }

        /**
         * Only the notice id is passed on, and it may be null.
         */
        fun onViewClick() {

            val noticeList = getItem(adapterPosition)
            NoticeViewListActivity.start(context, noticeList?.id)
        }

        fun onCardClick() {
            // The whole notice item is handed on, not just its id.
            AddNoticeAcitivity.startView(context, getItem(adapterPosition))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)


        // Any view type other than the two layout ids throws.
        return when (viewType) {
            R.layout.view_notice_board -> {
                val view = layoutInflater.inflate(R.layout.view_notice_board, parent, false)
                ViewHolder(view)
            }
            R.layout.network_state_item -> {
                val view = layoutInflater.inflate(R.layout.network_state_item, parent, false)
                NetworkStateItemViewHolder(view, onRetryClick)

            }
            else -> throw IllegalArgumentException("unknown view type")
        }
    }

    /**
     * With 20 notices and an extra row, itemCount is 21, so position 20 gets the network-state
     * layout and positions 0 to 19 get notice rows.
     */
    override fun getItemViewType(position: Int): Int {
        return if (hasExtraRow() && position == itemCount - 1)
            R.layout.network_state_item
        else R.layout.view_notice_board

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.view_notice_board -> (holder as ViewHolder).bindTo(holder, position)
            // networkState comes from the parent paging adapter.
            R.layout.network_state_item -> (holder as NetworkStateItemViewHolder).bindView(networkState)
        }
    }


}
