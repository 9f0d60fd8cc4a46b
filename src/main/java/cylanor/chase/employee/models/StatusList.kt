/*
 * Holds an id and a name that Gson reads from matching JSON keys, plus mobile and city, which
 * carry no Gson annotations.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StatusList(
        @SerializedName("id")
        @Expose
        var id: String?,
        @SerializedName("name")
        @Expose
        var name: String?,
        var mobile:String?,
        var city:String?
) {
    /**
     * Renders as the name, or as an empty string when name is null.
     */
    override fun toString(): String {
        return name ?: ""
    }
}
