/*
 * Models a sales-list response holding a message, a string success value and a nullable list of
 * SaleListSub, made Parcelable through Parcelize.
 */
package cylanor.chase.employee.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SalesList(
    @Expose @SerializedName("message") var message: String?,
    @Expose @SerializedName("success") var success: String?,
    @Expose @SerializedName("sale_list") var sale_list: List<SaleListSub>?
) : Parcelable
