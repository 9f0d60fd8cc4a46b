/*
 * Gson target for a reply that carries a list of resignation records plus success and message
 * strings.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.SerializedName

data class ResignationResponse(
    @SerializedName("data")
    val data: List<ResignationModel>? = null,
    @SerializedName("success")
    val success: String? = null,
    @SerializedName("message")
    val message: String? = null
)
