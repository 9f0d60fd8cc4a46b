/*
 * Holds a user-detail response whose data, success and message fields Gson fills from the matching
 * JSON keys; any of them may be null.
 */
package cylanor.chase.employee.models.user

import com.google.gson.annotations.SerializedName

data class UserDetail(

    @SerializedName("data")
    var data: Data?,
    @SerializedName("success")
    var success: String?,
    @SerializedName("message")
    var message: String?
) {
    override fun toString(): String {
        return "UserDetail{data = '$data',success = '$success',message = '$message'}"
    }
}
