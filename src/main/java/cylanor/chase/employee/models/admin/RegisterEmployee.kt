/*
 * Carries an employee registration as Gson-mapped fields, each bound to a JSON key such as reg_id
 * or admin_id. Every field is a nullable string, so an absent key leaves null. It keeps its own
 * message and success strings instead of extending BaseResponse.
 */
package cylanor.chase.employee.models.admin

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RegisterEmployee (
    @Expose
    @SerializedName("name")
    val name: String?,
    @Expose
    @SerializedName("email")
    val email: String?,
    @Expose
    @SerializedName("password")
    val password: String?,
    @Expose
    @SerializedName("phone")
    val phone: String?,
    @Expose
    @SerializedName("reg_id")
    val regId: String? ,
    @Expose
    @SerializedName("device_type")
    val deviceType: String?,
    @Expose
    @SerializedName("designation")
    val designation: String?,
    @Expose
    @SerializedName("admin_id")
    val adminId: String?,
    @Expose
    @SerializedName("created")
    val created: String?,
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("success")
    val success: String?

)
