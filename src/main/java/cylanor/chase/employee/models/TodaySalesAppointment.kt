/*
 * Uses the same "appointment_list" key as TodayAppointment, but parses each entry as SaleListSub.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TodaySalesAppointment(
    @field:SerializedName("appointment_list")
    @field:Expose var appointmentList: List<SaleListSub>?
    ) : BaseResponse()
