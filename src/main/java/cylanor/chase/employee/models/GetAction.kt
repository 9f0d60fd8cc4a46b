/*
 * Gson model for a success string and a nullable ActionList list; @Expose only matters if Gson
 * excludes unannotated fields.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetAction(
    @SerializedName("success")
    @Expose
    var success: String?,

    @SerializedName("data")
    @Expose
    var data: List<ActionList>?
)
