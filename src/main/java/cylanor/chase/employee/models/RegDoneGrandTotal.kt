/*
 * Wraps a success flag, a message and a GrandTotal payload from the JSON key data, and parcels
 * them as two strings followed by the GrandTotal's own fields.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RegDoneGrandTotal(
    val success : String?,
    val message : String?,
    @SerializedName("data")
    val data : GrandTotal

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(success)
        parcel.writeString(message)
        data.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<RegDoneGrandTotal> {
        /**
         * GrandTotal.CREATOR must read exactly what GrandTotal.writeToParcel wrote, or every later
         * read from the parcel is shifted.
         */
        override fun createFromParcel(parcel: Parcel): RegDoneGrandTotal {
            return RegDoneGrandTotal(
                parcel.readString(),
                parcel.readString(),
                GrandTotal.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RegDoneGrandTotal?> {
            return arrayOfNulls(size)
        }
    }
}
