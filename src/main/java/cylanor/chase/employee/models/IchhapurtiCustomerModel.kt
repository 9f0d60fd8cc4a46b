/*
 * Holds one Ichhapurti customer that Gson maps from JSON, with every field a nullable string
 * defaulting to null.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.SerializedName

data class IchhapurtiCustomerModel(
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("created") val created: String? = null,
    @SerializedName("admin_id") val adminId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("customer_id") val customerId: String? = null,
    @SerializedName("bp_code") val bpCode: String? = null
){
    /**
     * Name A and phone 123 give "A (123)", but a null value shows as the text null.
     */
    override fun toString(): String = "$name ($phone)"
}
