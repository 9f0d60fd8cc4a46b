/*
 * Carries four nullable strings through a Parcel in a fixed order: make, item description, part
 * number and quantity.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable

data class PrevProdSoldModel(val product_make: String?, val item_description: String?, val part_number: String?, val quantity: String?) :
    Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(product_make)
        parcel.writeString(item_description)
        parcel.writeString(part_number)
        // Quantity travels as a string, so the Parcel holds text, not an integer.
        parcel.writeString(quantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrevProdSoldModel> {
        override fun createFromParcel(parcel: Parcel): PrevProdSoldModel {
            // Reads strings in the order writeToParcel wrote them. Constructor parameter order
            // decides which field gets each one.
            return PrevProdSoldModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PrevProdSoldModel?> {
            return arrayOfNulls(size)
        }
    }
}
