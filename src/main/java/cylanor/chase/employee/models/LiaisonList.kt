/*
 * Gson-mapped entry carrying an id, a visit type and a tracker status type; its text form is the
 * visit type alone.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LiaisonList(
    @SerializedName("id") @Expose
    var id: String?,

    @SerializedName("visit_type") @Expose
    var visit_type: String?,

    @SerializedName("tracker_status_type") @Expose
    var tracker_status_type: String?
) {
    /**
     * A null visit_type yields an empty string rather than "null".
     */
    override fun toString(): String {
        return visit_type ?: ""
    }
}
