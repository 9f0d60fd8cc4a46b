/*
 * Binds one footer row to a NetworkState: bindView maps the state's status and message onto the
 * three views, and the retry click is wired once at construction.
 */
package cylanor.chase.employee.ui

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cylanor.chase.employee.R
import cylanor.chase.employee.repository.NetworkState
import cylanor.chase.employee.repository.Status

/**
 * Footer row of the paged lists (layout network_state_item): a progress bar while a page loads,
 * and the error with a retry button when it failed. Retry hands the button and this row's position
 * to onRetryClick.
 */
class NetworkStateItemViewHolder(
    itemView: View,
    private val onRetryClick: (View, Int) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
    private val errorMsg: TextView = itemView.findViewById(R.id.error_msg)
    private val retryButton: Button = itemView.findViewById(R.id.retry_button)

    init {
        // adapterPosition is read at click time, so the callback gets the row's current position,
        // or RecyclerView.NO_POSITION if the row is being removed.
        retryButton.setOnClickListener { onRetryClick(it, adapterPosition) }
    }

    /**
     * A null state hides every view. RUNNING shows only the progress bar, and FAILED shows retry
     * plus the message when msg is non-null. Any other status hides all three views.
     */
    fun bindView(networkState: NetworkState?) {
        val failed = networkState?.status == Status.FAILED
        progressBar.visibility = if (networkState?.status == Status.RUNNING) View.VISIBLE else View.GONE
        retryButton.visibility = if (failed) View.VISIBLE else View.GONE
        errorMsg.visibility = if (failed && networkState?.msg != null) View.VISIBLE else View.GONE
        errorMsg.text = networkState?.msg
    }
}
