/*
 * Gson model pairing a success string with a nullable Brandtypes list under "data".
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetBrands(
    @SerializedName("success")
    @Expose
    var success: String?,

    @SerializedName("data")
    @Expose
    var data: List<Brandtypes>?
)
