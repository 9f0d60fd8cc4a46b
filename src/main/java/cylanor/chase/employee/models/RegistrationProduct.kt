/*
 * Holds one product line parsed by Gson from snake_case JSON keys and passes it between Android
 * components as a Parcelable. The eight fields go through the Parcel as strings in declaration
 * order, so writeToParcel and the Parcel constructor must be changed together.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RegistrationProduct(
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("product_name")
    val productName: String?,
    val quantity: String,
    val discount: String?,
    val discountType: String?,
    var amount: String,
    @SerializedName("product_price")
    val productPrice: String? = null,
    val capacity: String? = null
) : Parcelable {
    /**
     * The !! reads belong to productId, quantity and amount, which are non-null and so are never
     * written as null. Reordering a read here without the matching write shifts later values into
     * the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(productName)
        parcel.writeString(quantity)
        parcel.writeString(discount)
        parcel.writeString(discountType)
        parcel.writeString(amount)
        parcel.writeString(productPrice)
        parcel.writeString(capacity)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR, so Kotlin emits a static CREATOR field, and Android
     * looks up that name when it rebuilds the object.
     */
    companion object CREATOR : Parcelable.Creator<RegistrationProduct> {
        override fun createFromParcel(parcel: Parcel): RegistrationProduct {
            return RegistrationProduct(parcel)
        }

        override fun newArray(size: Int): Array<RegistrationProduct?> {
            return arrayOfNulls(size)
        }
    }

}
