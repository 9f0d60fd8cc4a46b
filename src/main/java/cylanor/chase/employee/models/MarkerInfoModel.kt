/*
 * A plain data class of ten non-null strings, whose equality and copy use all fields together.
 */
package cylanor.chase.employee.models

data class MarkerInfoModel(
    val name: String,
    val time: String,
    val gpsStatus: String,
    val batteryStatus: String,
    val speed: String,
    val mobileStatus: String,
    val timeStatus: String,
    val accuracy: String,
    val lat: String,
    val lon: String
)
