/*
 * Adds a nullable "appointment_list" of AppointmentList entries to the fields inherited from
 * BaseResponse.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TodayAppointment(
    @field:SerializedName("appointment_list")
    @field:Expose var appointmentList: List<AppointmentList>?
): BaseResponse()
