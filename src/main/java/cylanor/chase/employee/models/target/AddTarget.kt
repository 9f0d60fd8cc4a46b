/*
 * Gson model for the result of adding a target: each nullable String property is bound to a
 * snake_case JSON key through @SerializedName, and the class extends BaseResponse.
 */
package cylanor.chase.employee.models.target

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cylanor.chase.employee.models.BaseResponse

/**
 * Every property is nullable, so a key missing from the JSON leaves it null.
 */
data class AddTarget(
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
    var created: String?

) : BaseResponse()
