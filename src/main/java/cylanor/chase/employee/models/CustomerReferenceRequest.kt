/*
 * Carries a customer reference as six optional strings, named for Gson JSON by @SerializedName,
 * and lets it pass between Android components as a Parcelable. The Parcel constructor reads the
 * strings in exactly the order writeToParcel writes them, and CREATOR is the entry point Android
 * uses to rebuild instances from a Parcel.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomerReferenceRequest(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("product_id")
    val productId: String? = null,
    @SerializedName("product_name")
    val productName: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("feedback_id")
    val feedbackId: String? = null,

    ) : Parcelable {
    /**
     * Reads by position in the order name, phone, productId, productName, id, feedbackId, so
     * reordering either side silently swaps values between fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(productId)
        parcel.writeString(productName)
        parcel.writeString(id)
        parcel.writeString(feedbackId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerReferenceRequest> = object : Parcelable.Creator<CustomerReferenceRequest> {
            override fun createFromParcel(parcel: Parcel): CustomerReferenceRequest {
                return CustomerReferenceRequest(parcel)
            }

            override fun newArray(size: Int): Array<CustomerReferenceRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
