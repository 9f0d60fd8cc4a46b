/*
 * Gson envelope for a location history reply, holding a nullable payload, a success string and a
 * message.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.SerializedName

data class LocationHistoryResponse(
    @SerializedName("data") val data: LocationHistoryData? = null,
    @SerializedName("success") val success: String? = null,
    @SerializedName("message") val message: String? = null
)
