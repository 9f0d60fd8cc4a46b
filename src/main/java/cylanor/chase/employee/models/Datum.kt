/*
 * Gson-mapped record of an id, visit_type and tracker_status_type, each nullable.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Datum (
    @SerializedName("id")
    @Expose
    var id: String?,
    @SerializedName("visit_type")
    @Expose
    var visit_type: String?,
    @SerializedName("tracker_status_type")
    @Expose
    var tracker_status_type: String?
){
    /**
     * Displays only visit_type, falling back to an empty string when null.
     */
    override fun toString(): String {
        return visit_type ?: ""
    }
}
