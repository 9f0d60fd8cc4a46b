/*
 * Gson response wrapper in which the JSON "data" array lands in cncList.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.SerializedName

data class GetCustomersCnc(
    val message: String?,
    val success: String?,
    @SerializedName("data")
    val cncList: ArrayList<CustomerCnc>
)
