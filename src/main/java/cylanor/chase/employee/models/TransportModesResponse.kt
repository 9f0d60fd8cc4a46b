/*
 * Adds a nullable list of transportation mode strings to the BaseResponse fields.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.SerializedName

data class TransportModesResponse(
        @field:SerializedName("transportation_mode")
        val transportationMode: ArrayList<String>?
) : BaseResponse()
