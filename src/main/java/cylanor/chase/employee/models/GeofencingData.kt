/*
 * Holds a geofencing call's success and message strings, both nullable.
 */
package cylanor.chase.employee.models

data class GeofencingData(
    val success: String?,
    val message: String?
)
