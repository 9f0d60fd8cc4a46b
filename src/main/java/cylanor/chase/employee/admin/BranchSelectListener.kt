/*
 * Callback run when a BranchModel is picked: it enables and shows the productList text view, puts
 * the chosen branch name in it, and stores that name and the model's id on ExportAndView as branch
 * and employeeId.
 */
package cylanor.chase.employee.admin

import android.view.View
import android.widget.TextView

import cylanor.chase.employee.R
import cylanor.chase.employee.models.admin.BranchModel

internal class BranchSelectListener(private val exportAndView: ExportAndView) : (BranchModel) -> Unit {
    override fun invoke(employee: BranchModel) {
        exportAndView.findViewById<TextView>(R.id.productList)
                .setEnabled(true)
        // The select_branch text set here is replaced at once by the branch name below, so only
        // the branch name stays on screen.
        exportAndView.findViewById<TextView>(R.id.productList)
                .setText(exportAndView.getString(R.string.select_branch))
        exportAndView.findViewById<TextView>(R.id.productList)
                .setVisibility(View.VISIBLE)
        exportAndView.findViewById<TextView>(R.id.productList)
                .setText(employee.branch)
        exportAndView.branch = employee.branch
        exportAndView.employeeId = employee.id
    }

}
