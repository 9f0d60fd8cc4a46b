/*
 * Complaint entry that Gson fills from the "id" and "complaint" keys; toString shows the complaint
 * text, or an empty string when it is null.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Complaints(@Expose @SerializedName("id") var id: String?,
                      @Expose @SerializedName("complaint") var complaint: String?) {
    override fun toString(): String {
        return complaint ?: ""
    }
}
