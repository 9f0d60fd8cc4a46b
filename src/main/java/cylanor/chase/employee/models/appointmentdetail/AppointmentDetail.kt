/*
 * Gson-mapped appointment response holding one appointment's details, an appointment list and a
 * Count summary.
 */
package cylanor.chase.employee.models.appointmentdetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cylanor.chase.employee.models.AppointmentList
import cylanor.chase.employee.models.BaseResponse

/**
 * All fields are nullable, so a key absent from the JSON stays null.
 */
data class AppointmentDetail (
        @Expose
        @SerializedName("appointment_details")
        var appointmentDetails: AppointmentList?,
        @Expose
        @SerializedName("appointment_list")
        var appointment_list: List<AppointmentList>?,
        @Expose
        @SerializedName("count")
        var count: Count?
) : BaseResponse()
