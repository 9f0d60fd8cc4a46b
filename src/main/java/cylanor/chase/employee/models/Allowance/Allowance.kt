/*
 * Holds one server response: a message, a success flag kept as text, and a nullable list of
 * allowances read from the allowance_list key.
 */
package cylanor.chase.employee.models.Allowance

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only these three constructor properties; any of them can be null when the JSON
 * key is missing.
 */
@Parcelize
class Allowance(
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("success")
    val success: String?,

    @Expose
    @SerializedName("allowance_list")
    val allowance_model: List<AllowanceModel>?
)

    : Parcelable
