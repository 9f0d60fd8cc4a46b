/*
 * Carries a single optional grand total string through an Android Parcel.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable

data class GrandTotal(
    val grandTotal: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    /**
     * One string is written and one is read back, which keeps both sides aligned; a null total
     * comes back from the Parcel as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(grandTotal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GrandTotal> {
        override fun createFromParcel(parcel: Parcel): GrandTotal {
            return GrandTotal(parcel)
        }

        override fun newArray(size: Int): Array<GrandTotal?> {
            return arrayOfNulls(size)
        }
    }
}
