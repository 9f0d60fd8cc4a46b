package cylanor.chase.employee.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A location assigned to an employee, with the fields of add_locations.
 */
@Parcelize
data class EmployeeeAssignedLocation(
    val id: String?,
    val location_name: String?,
    val location: String?,
    val lat: String?,
    val lon: String?,
    val is_radius: String?,
    val radius: String?
) : Parcelable
