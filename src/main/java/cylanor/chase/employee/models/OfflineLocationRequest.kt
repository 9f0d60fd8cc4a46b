/*
 * Bundles an employee id with a list of location entities, which Gson writes under the keys
 * employee_id and locations.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.SerializedName
import cylanor.chase.employee.room.entity.LocationEntity

data class OfflineLocationRequest(
        @SerializedName(value = "employee_id") val employeeId: String,
        val locations: ArrayList<LocationEntity>)
