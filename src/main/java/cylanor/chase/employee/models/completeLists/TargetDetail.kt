/*
 * Holds one row of a target list as read from the server, with every field nullable. Its
 * DIFF_CALLBACK lets a list adapter keep each row by its id and redraw only the rows whose values
 * changed.
 */
package cylanor.chase.employee.models.completeLists

import androidx.recyclerview.widget.DiffUtil

/**
 * One target row of the target lists (complete_target_list, today_target_list); the fields
 * mirror TaskDetail, with the product the target is set on.
 */
data class TargetDetail(
    val id: String?,
    val employee_id: String?,
    val emp_id: String?,
    val name: String?,
    val product: String?,
    val completed: String?,
    val pending: String?,
    val from_date: String?,
    val to_date: String?,
    val created: String?
) {
    companion object {
        var DIFF_CALLBACK: DiffUtil.ItemCallback<TargetDetail> = object : DiffUtil.ItemCallback<TargetDetail>() {
            override fun areItemsTheSame(oldData: TargetDetail, newData: TargetDetail): Boolean {
                return oldData.id == newData.id
            }

            override fun areContentsTheSame(oldData: TargetDetail, newData: TargetDetail): Boolean {
                // Data class equality compares all ten fields, so a change to completed or pending
                // alone redraws the row.
                return oldData == newData
            }
        }
    }
}
