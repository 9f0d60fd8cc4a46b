/*
 * Describes a brand type with an id and name, both nullable and mapped through Gson.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Brandtypes(
    @SerializedName("id")
    @Expose
    var id : String?,

    @SerializedName("name")
    @Expose
    var name : String?
){
    /**
     * A null name turns into empty text instead of "null".
     */
    override fun toString(): String {
        return name ?:""
    }
}
