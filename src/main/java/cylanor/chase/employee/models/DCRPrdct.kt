/*
 * Holds one product row of four nullable strings and flattens it to a Parcel in declared field
 * order. The Parcel constructor reads back in that same order, and DCRPrdctRes reuses
 * writeToParcel and CREATOR for each list item.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable

data class DCRPrdct(
    val id: String?,
    val admin_id: String?,
    val created: String?,
    val attachment: String?
) : Parcelable {
    /**
     * readString returns null where writeString wrote null, so absent fields survive the round
     * trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(admin_id)
        parcel.writeString(created)
        parcel.writeString(attachment)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DCRPrdct> = object : Parcelable.Creator<DCRPrdct> {
            override fun createFromParcel(parcel: Parcel): DCRPrdct {
                return DCRPrdct(parcel)
            }

            override fun newArray(size: Int): Array<DCRPrdct?> {
                return arrayOfNulls(size)
            }
        }
    }
}
