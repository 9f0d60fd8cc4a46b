/*
 * Carries a product record whose fields Gson fills from snake_case JSON keys, with every field
 * defaulting to null. The record travels through a Parcel as eight strings in one fixed order.
 * DIFF compares old and new lists, matching rows by id and then by full equality.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable

import androidx.recyclerview.widget.DiffUtil

import com.google.gson.annotations.SerializedName

data class CustomerProductInfoModel(
    @SerializedName("warranty_period")
    val warrantyPeriod: String? = null,
    @SerializedName("quantity")
    val quantity: String? = null,
    @SerializedName("installation_date")
    val installationDate: String? = null,
    @SerializedName("created")
    val created: String? = null,
    @SerializedName("service_id")
    val serviceId: String? = null,
    @SerializedName("war_expiry_date")
    val warExpiryDate: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("product_name")
    val productName: String? = null
) : Parcelable {

    /**
     * createFromParcel reads the strings back in this same order, so adding, removing or
     * reordering a field means changing both places together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(warrantyPeriod)
        parcel.writeString(quantity)
        parcel.writeString(installationDate)
        parcel.writeString(created)
        parcel.writeString(serviceId)
        parcel.writeString(warExpiryDate)
        parcel.writeString(id)
        parcel.writeString(productName)
    }

    /**
     * Zero means the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Static field required by the Parcelable contract
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerProductInfoModel> =
            object : Parcelable.Creator<CustomerProductInfoModel> {
                override fun createFromParcel(parcel: Parcel): CustomerProductInfoModel {
                    return CustomerProductInfoModel(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                // Returns an array of the requested size with every slot null.
                override fun newArray(size: Int): Array<CustomerProductInfoModel?> {
                    return arrayOfNulls(size)
                }
            }

        var DIFF: DiffUtil.ItemCallback<CustomerProductInfoModel> = object : DiffUtil.ItemCallback<CustomerProductInfoModel>() {

            // Rows match on id alone, so two items whose ids are both null count as the same item.
            override fun areItemsTheSame(
                oldItem: CustomerProductInfoModel,
                newItem: CustomerProductInfoModel
            ): Boolean = oldItem.id == newItem.id

            // Uses the data class equals across all eight properties. For example, a changed
            // quantity with the same id is treated as an update to the existing row, not as a new
            // row.
            override fun areContentsTheSame(
                oldItem: CustomerProductInfoModel,
                newItem: CustomerProductInfoModel
            ): Boolean =
                oldItem == newItem
        }

    }
}
