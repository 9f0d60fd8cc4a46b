package cylanor.chase.employee.repository

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A simple PagedListAdapter which handles the network state if there is one.
 */
abstract class ParentPagingAdapter<T : Any>(callback: DiffUtil.ItemCallback<T>) : PagedListAdapter<T, RecyclerView.ViewHolder>(callback) {
    protected var networkState: NetworkState? = null
    @JvmName("getNetworkStateFun") protected fun getNetworkState() = networkState

    /**
     * Determine if there is an extra row.
     * @return true if there is a state else false.
     */
    protected fun hasExtraRow(): Boolean {
        // Only the LOADING instance adds the extra row. Error and completed states show no extra
        // row.
        return networkState != null && networkState == NetworkState.LOADING
    }

    /**
     * To update the networkState.
     * @param newNetworkState the new networkState
     */
    fun setNetworkStateFn(newNetworkState: NetworkState) {
        val previousState = this.networkState
        val previousExtraRow = hasExtraRow()
        this.networkState = newNetworkState
        val newExtraRow = hasExtraRow()
        if (previousExtraRow != newExtraRow) {
            if (previousExtraRow) {
                // itemCount has already dropped by one here, so it points at the position the
                // extra row had.
                notifyItemRemoved(itemCount)
            } else {
                // itemCount already includes the new row, so this position is one past it. It
                // differs from the item-removed case.
                notifyItemInserted(itemCount)
            }
        } else if(newExtraRow && previousState != newNetworkState) {
            // Only reached while the row stays visible and the state object has changed.
            notifyItemChanged(itemCount - 1)
        }
    }
}
