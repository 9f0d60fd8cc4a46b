/*
 * Same shape as Allowance, but reads the allowance list from the data key instead of
 * allowance_list.
 */
package cylanor.chase.employee.models.Allowance

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * success stays a String, so callers compare text rather than test a Boolean.
 */
@Parcelize
class CompleteAllowance(
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("success")
    val success: String?,

    @Expose
    @SerializedName("data")
    val allowance_model: List<AllowanceModel>?
)

    : Parcelable
