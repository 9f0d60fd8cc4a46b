/*
 * Wraps a response whose success flag and list of Datum map from their JSON keys.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetVisitTypes(
    @SerializedName("success")
    @Expose
    var success: String?,

    @SerializedName("data")
    @Expose
    var data: List<Datum>?
)
