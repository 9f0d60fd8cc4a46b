/*
 * Holds one service row that Gson fills from the JSON keys id, visit_type and tracker_status_type.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ServicesList(
        @SerializedName("id")
        @Expose
        var id: String?,
        @SerializedName("visit_type")
        @Expose
        var visit_type: String?,
        @SerializedName("tracker_status_type")
        @Expose
        var tracker_status_type: String?
) {
    /**
     * Any code that renders the object through toString shows its visit type, and shows an empty
     * string when visit_type is null.
     */
    override fun toString(): String {
        return visit_type ?: ""
    }
}
