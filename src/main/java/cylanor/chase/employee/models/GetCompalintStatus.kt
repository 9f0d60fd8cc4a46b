/*
 * Gson model for a success string and a nullable Complaints list read from the "data" key.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetCompalintStatus(
    @SerializedName("success")
    @Expose
    var success: String?,

    @SerializedName("data")
    @Expose
    var data: List<Complaints>?
)
