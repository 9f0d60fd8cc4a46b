/*
 * Wraps a status response; message lacks @Expose, so a Gson instance set to require that
 * annotation skips it.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetStatus(
    @SerializedName("success")
    @Expose
    var success: String?,

    var message: String?,

    @SerializedName("data")
    @Expose
    var data: List<StatusList>?
) {

}
