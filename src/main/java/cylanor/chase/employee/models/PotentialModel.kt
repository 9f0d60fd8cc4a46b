/*
 * Parcelable wrapper for one nullable product_make string. writeToParcel and createFromParcel each
 * handle only that value.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable

data class PotentialModel(
    val product_make: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(product_make)
    }

    /**
     * Returning 0 declares that no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PotentialModel> {
        override fun createFromParcel(parcel: Parcel): PotentialModel {
            return PotentialModel(parcel.readString())
        }

        override fun newArray(size: Int): Array<PotentialModel?> {
            return arrayOfNulls(size)
        }
    }
}
