/*
 * Function object taking a view and a position: it logs the position under the ExportAndView tag,
 * then asks QuotationViewModel to retry.
 */
package cylanor.chase.employee.admin

import android.util.Log
import android.view.View

import cylanor.chase.employee.viewmodels.QuotationViewModel

internal class QuotationRetryListener(private val quotationViewModel: QuotationViewModel) : (View, Int) -> Unit {
    override fun invoke(p1: View, p2: Int) {
        Log.d("ExportAndView", "Position $p2")
        quotationViewModel.retry()
    }

}
