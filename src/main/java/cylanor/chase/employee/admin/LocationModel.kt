/*
 * Carries one work location as Gson reads it from the server, with every field nullable, and
 * provides a DiffUtil callback that adapters listing locations can share.
 */
package cylanor.chase.employee.admin

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName
import cylanor.chase.employee.models.admin.EmployeeModel

/**
 * One work location of an admin (add_locations / the locations list), with the employees assigned
 * to it: user_ids is their ids joined by commas, count how many there are.
 */
data class LocationModel(
    val id: String?,
    @SerializedName("location_name") val locationName: String?,
    val location: String?,
    val lat: String?,
    val lon: String?,
    @SerializedName("is_radius") val isRadius: String?,
    val radius: String?,
    val auto_mark_attendance: String?,
    @SerializedName("user_ids") val userIds: String?,
    val employees: ArrayList<EmployeeModel>?,
    val count: Int?
) {
    companion object {
        var DIFF_CALLBACK: DiffUtil.ItemCallback<LocationModel> = object : DiffUtil.ItemCallback<LocationModel>() {
            // Rows match by id. Two locations without an id also count as the same row, because
            // null equals null.
            override fun areItemsTheSame(oldItem: LocationModel, newItem: LocationModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: LocationModel, newItem: LocationModel): Boolean {
                // Contents are compared with data-class equality over all fields, the employees
                // list included, so any changed field rebinds the row.
                return oldItem == newItem
            }
        }
    }
}
