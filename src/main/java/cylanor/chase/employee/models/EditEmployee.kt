/*
 * Gson-mapped employee record in which every field is a nullable string tied to a snake_case JSON
 * key, covering login and contact details, device registration, role, address, salary, leave
 * counts and a success value.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is var, so callers can set or change fields after construction.
 */
data class EditEmployee (
    @SerializedName("name")
    @Expose
    var name: String?,
    @SerializedName("email")
    @Expose
    var email: String?,
    @SerializedName("password")
    @Expose
    var password: String?,
    @SerializedName("phone")
    @Expose
    var phone: String?,
    @SerializedName("reg_id")
    @Expose
    var reg_id: String?,
    @SerializedName("device_type")
    @Expose
    var device_type: String?,
    @SerializedName("designation")
    @Expose
    var designation: String?,
    @SerializedName("address")
    @Expose
    var address: String?,
    @SerializedName("success")
    @Expose
    var success: String?,
    @SerializedName("salary")
    @Expose
    var salary: String?,
    @SerializedName("casual_leave")
    @Expose
    var casual_leave: String?,
    @SerializedName("medical_leave")
    @Expose
    var medical_leave: String?
)
