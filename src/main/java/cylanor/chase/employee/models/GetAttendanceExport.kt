/*
 * Holds the same Attendence list as GetAttendance, but Gson reads it from "data".
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetAttendanceExport(
    @SerializedName("data")
    @Expose
    var attendence: List<Attendence>?
) : BaseResponse()
