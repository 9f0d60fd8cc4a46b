/*
 * Holds one hospital record that Gson maps from JSON, with every field a nullable string
 * defaulting to null.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.SerializedName

data class Hospital(
    @SerializedName("doctor_id") val doctorId: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("created") val created: String? = null,
    @SerializedName("admin_id") val adminId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("model") val model: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("workplace_id") val workplaceId: String? = null,
    @SerializedName("serial_no") val serialNo: String? = null,
    @SerializedName("updated") val updated: String? = null,
    val city: String? = null
) {
    /**
     * Yields only the name, or an empty string when the name is null, so it never prints the text
     * null.
     */
    override fun toString(): String = name.orEmpty()
}
