/*
 * Maps the success, message and id JSON keys through Gson, and each field starts empty.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BaseResponseDummy {
    @Expose
    @SerializedName("success")
    var success: String = ""

    @Expose
    @SerializedName("message")
    var message: String = ""

    @Expose
    @SerializedName("id")
    var id: String = ""
}
