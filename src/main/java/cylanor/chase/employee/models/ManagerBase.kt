/*
 * Carries success and message text plus an optional ManagerModel list through Android Parcels. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them, and CREATOR
 * rebuilds instances from that data.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable

data class ManagerBase(
    val success: String?,
    val message: String?,
    val data: ArrayList<ManagerModel>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // A leading 0 marks a null list; otherwise the size follows, then the items
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<ManagerModel>(size).apply {
                // Each item reads its own ten strings through ManagerModel's CREATOR.
                repeat(size) { add(ManagerModel.CREATOR.createFromParcel(parcel)) }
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
            // The 1 marker comes before the size, so an empty list writes 1 then 0 and is rebuilt
            // as an empty list rather than null.
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            data.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ManagerBase> {
        override fun createFromParcel(parcel: Parcel): ManagerBase {
            return ManagerBase(parcel)
        }

        override fun newArray(size: Int): Array<ManagerBase?> {
            return arrayOfNulls(size)
        }
    }

}
