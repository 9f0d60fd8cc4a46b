/*
 * Describes a branch with its id, admin id, user id text, creation text, employees, count and
 * logout flag. Its DiffUtil callback lets list adapters match rows by id and refresh a row when
 * any field changes.
 */
package cylanor.chase.employee.models

import androidx.recyclerview.widget.DiffUtil
import cylanor.chase.employee.models.admin.EmployeeModel

data class Branch(
    val id:String,
    val admin_id:String,
    val branch:String,
    val user_ids:String,
    val created:String,
    val employees:ArrayList<EmployeeModel>,
    val count:String,
    val can_logout:String
){
    companion object{
        var DIFF_CALLBACK: DiffUtil.ItemCallback<Branch> = object : DiffUtil.ItemCallback<Branch>() {
            override fun areItemsTheSame(oldItem: Branch, newItem: Branch): Boolean {
                // Matching ids mean the same row, even when other fields differ.
                return  oldItem.id == newItem.id
            }
            override fun areContentsTheSame(oldItem: Branch, newItem: Branch): Boolean {
                // Data-class equality compares every constructor property, including the whole
                // employees list.
                return oldItem == newItem
            }
        }

    }
    override fun toString(): String {
        // Text conversion shows only the branch name, not the other fields.
        return branch
    }
}
