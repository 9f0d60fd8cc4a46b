/*
 * Holds a serial number record, and its text is its number, or an empty string when number is
 * null.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Serial(
    @Expose @SerializedName("id") var id: String?,
    var number: String?,
    var admin_id: String?
) {
    override fun toString(): String {
        return number ?: ""
    }

}
