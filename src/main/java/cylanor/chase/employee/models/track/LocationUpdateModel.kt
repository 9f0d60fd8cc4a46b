/*
 * Holds one immutable location sample with coordinates, a timestamp and several device readings.
 */
package cylanor.chase.employee.models.track

data class LocationUpdateModel(
    val name: String,
    val lat: Double,
    val lon: Double,
    val time: Long,
    val batteryStatus: String,
    val speed: String,
    val timeAutomatic: String,
    val accuracy: Float,
    val timeZone: String,
    val branch: String?
) {

    /**
     * Gives every parameter a default so the class can also be built with no arguments.
     */
    constructor() : this("", 0.0, 0.0, 0L, "", "", "0", 0F, "", "")
}
