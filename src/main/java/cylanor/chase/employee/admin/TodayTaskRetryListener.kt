/*
 * Function object taking a view and a position: it logs the position under the ExportAndView tag,
 * then asks TodayTaskViewModel to retry.
 */
package cylanor.chase.employee.admin

import android.util.Log
import android.view.View

import cylanor.chase.employee.viewmodels.TodayTaskViewModel

internal class TodayTaskRetryListener(private val todayTaskViewModel: TodayTaskViewModel) : (View, Int) -> Unit {
    override fun invoke(p1: View, p2: Int) {
        Log.d("ExportAndView", "Position $p2")
        todayTaskViewModel.retry()
    }

}
