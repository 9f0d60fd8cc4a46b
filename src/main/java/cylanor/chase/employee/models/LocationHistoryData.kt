/*
 * Pairs an optional list of visits with an optional attendance record, both null by default.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.SerializedName

data class LocationHistoryData(
        @SerializedName("visits")
        val visits: MutableList<AppointmentList>? = null,
        @SerializedName("attendance")
        val attendance: Attendence? = null

)
