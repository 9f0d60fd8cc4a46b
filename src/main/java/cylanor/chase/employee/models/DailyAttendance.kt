/*
 * Describes one attendance check-in: user, location with latitude and longitude, creation and
 * check-in times, and the attendance id, each mapped to a JSON key. @Expose only takes effect when
 * Gson is built to exclude fields that lack it.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DailyAttendance(
    @Expose
    @SerializedName("user_id")
    var userId: String?,
    @Expose
    @SerializedName("location")
    var location: String?,
    @Expose
    @SerializedName("latitude")
    var latitude: String?,
    @Expose
    @SerializedName("longitude")
    var longitude: String?,
    @Expose
    @SerializedName("created")
    var created: String?,
    @Expose
    @SerializedName("checkin_time")
    var checkinTime: String?,
    @Expose
    @SerializedName("attendence_id")
    var attendenceId: String?
) : BaseResponse()
