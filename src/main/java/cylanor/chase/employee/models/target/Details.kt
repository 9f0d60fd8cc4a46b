/*
 * Gson model for one target record: each snake_case JSON key is bound through @SerializedName to a
 * nullable String property, and GetTarget nests this record under its details key.
 */
package cylanor.chase.employee.models.target

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Counts and timestamps such as targetAchievedCount and updated are kept as Strings, so callers
 * must parse them before doing arithmetic.
 */
data class Details(

    @SerializedName("id")
    @Expose
    var id: String?,

    @SerializedName("admin_id")
    @Expose
    var adminId: String?,

    @SerializedName("employee_id")
    @Expose
    var employeeId: String?,

    @SerializedName("duration")
    @Expose
    var duration: String?,

    @SerializedName("target")
    @Expose
    var target: String?,

    @SerializedName("created")
    @Expose
    var created: String?,

    @SerializedName("updated")
    @Expose
    var updated: String?,

    @SerializedName("target_achieved_count")
    @Expose
    var targetAchievedCount: String?
)
