/*
 * Maps the success and data keys of a JSON body to a nullable flag and a nullable list.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ServiceResponse(
    @Expose @SerializedName("success") var success: String?,
    @Expose @SerializedName("data") var data: List<ServicesList>?
)
