/*
 * Gson-mapped id and name pair, both nullable.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DatumIndustry (
    @SerializedName("id")
    @Expose
    var id: String?,
    @SerializedName("name")
    @Expose
    var name: String?
){
    /**
     * Renders name alone, empty when null.
     */
    override fun toString(): String {
        return name ?: ""
    }
}
