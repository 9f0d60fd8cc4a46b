/*
 * Holds one geofence entry with radius, lat and lon as nullable strings.
 */
package cylanor.chase.employee.models

data class GeofencingGetData(
    val id: String?,
    val user_id: String?,
    val radius: String?,
    val lat: String?,
    val lon: String?,
    val admin_id: String?,
    val created: String?
)
