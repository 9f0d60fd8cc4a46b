/*
 * Data holder that Gson fills from the success, message and details JSON keys.
 */
package cylanor.chase.employee.models.subadmin

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cylanor.chase.employee.models.Details
import cylanor.chase.employee.models.NewUpdateModel

data class LoginSubAdmin(
    @SerializedName("success")
    @Expose
    var success: String?,
    @SerializedName("message")
    @Expose
    var message: String?,
    @SerializedName("details")
    @Expose
    var details: Details?,
    val version: NewUpdateModel?
) {

}
