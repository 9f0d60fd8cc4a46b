/*
 * With no SerializedName annotations, Gson matches these fields to JSON keys by property name.
 */
package cylanor.chase.employee.models

data class GetGeofencingData(
    val success: String?,
    val message: String?,
    val data: ArrayList<GeofencingGetData>?
)
