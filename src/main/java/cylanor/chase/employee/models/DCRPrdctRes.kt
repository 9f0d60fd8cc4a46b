/*
 * Wraps a success flag, a message and an optional list of DCRPrdct, and parcels the list by hand.
 * writeToParcel emits the two strings, then an int flag, then the count and the items, and the
 * Parcel constructor must read them in that same order.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable

data class DCRPrdctRes(
    val success: String?,
    val message: String?,
    val data: ArrayList<DCRPrdct>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // presence flag, then size and items
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<DCRPrdct>(size).apply {
                repeat(size) { add(DCRPrdct.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(success)
        parcel.writeString(message)
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DCRPrdctRes> = object : Parcelable.Creator<DCRPrdctRes> {
            override fun createFromParcel(parcel: Parcel): DCRPrdctRes {
                return DCRPrdctRes(parcel)
            }

            override fun newArray(size: Int): Array<DCRPrdctRes?> {
                return arrayOfNulls(size)
            }
        }
    }

}
