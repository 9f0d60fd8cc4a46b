/*
 * Re-runs the slider holder's arrow-visibility check on every scroll step and every scroll-state
 * change. The check is skipped while the holder has no adapter.
 */
package cylanor.chase.employee.admin

import androidx.recyclerview.widget.RecyclerView

class SliderScrollListener(private val holder: DynamicAdminDashboardAdp.SliderViewHolder) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (holder.adp != null) holder.handleArrowVisibility(holder.adp!!)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (holder.adp != null) holder.handleArrowVisibility(holder.adp!!)
    }
}
