package cylanor.chase.employee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Defaults stay empty strings when the JSON omits these fields.
 */
open class BaseResponse {
    @Expose
    @SerializedName("success")
    var success: String = ""

    @Expose
    @SerializedName("message")
    var message: String = ""
}
