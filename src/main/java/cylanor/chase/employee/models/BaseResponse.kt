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

    // Result code of some calls (a dispute answers 1 when added, 6 when one exists, -1 for a bad amount)
    @Expose
    @SerializedName("code")
    var code: Int = 0

    // Function forms of the two fields, as some callers read them
    @JvmName("getSuccessFun") fun getSuccess() = success
    @JvmName("getMessageFun") fun getMessage() = message
}
