/*
 * Gson-mapped location reply: a list of recorded points with snake_case keys renamed, plus a metre
 * total that LocationSum turns into a kilometre label.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.SerializedName
import java.text.DecimalFormat

data class LocationResponse(
    val data: ArrayList<LocationModel>?,
    val sum: LocationSum?
) : BaseResponse() {

    /**
     * One recorded point; every value, coordinates and speed included, stays a string as received.
     */
    class LocationModel(
        val id: String?,
        val lat: String?,
        val lon: String?,
        val created: String?,
        val updated: String?,
        val location: String?,
        @SerializedName("employee_id") val employeeId: String?,
        @SerializedName("battry_percentage") val batteryStatus: String?,
        @SerializedName("gps_status") val gpsStatus: String?,
        @SerializedName("app_datetime") val appDateTime: String?,
        val speed: String?,
        val mobileStatus: String,
        val timeStatus: String,
        val accuracy: String
    )

    data class LocationSum(
        @SerializedName("total_meters") private val totalMeters: String?
    ) {

        /**
         * Divides total metres by 1000 and formats with at most two decimals, e.g. 1500 gives "1.5
         * kms" and 2000 gives "2 kms"; a null total counts as 0.
         */
        fun getKilometres(): String {
            try {
                val totalMeters = (totalMeters ?: "0").toDouble()
                val format = DecimalFormat("##.##")
                val kms = (totalMeters / 1000.0)
                return try {
                    format.format(kms) + " kms"
                } catch (e: Exception) {
                    "-"
                }
            } catch (e: Exception) {
                return "-"
            }
        }
    }
}
