/*
 * Function object taking a view and a position: it logs the position under the ExportAndView tag,
 * then asks TargetsConsolidateViewModel to retry loading.
 */
package cylanor.chase.employee.admin

import android.util.Log
import android.view.View

import cylanor.chase.employee.viewmodels.TargetsConsolidateViewModel

internal class TargetsConsolidateRetryListener(private val targetsConsolidateViewModel: TargetsConsolidateViewModel) : (View, Int) -> Unit {
    override fun invoke(p1: View, p2: Int) {
        Log.d("ExportAndView", "Position $p2")
        targetsConsolidateViewModel.retry()
    }

}
