/*
 * Adds an Attendence list, read from the JSON key "attendence", to BaseResponse.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetAttendance(
    @SerializedName("attendence")
    @Expose
    var attendence: List<Attendence>?
) : BaseResponse()
