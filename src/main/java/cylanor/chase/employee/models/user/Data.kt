package cylanor.chase.employee.models.user

import com.google.gson.annotations.SerializedName

/**
 * The user of get_user_detail.
 */
data class Data(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("phone")
    val phone: String?
)
