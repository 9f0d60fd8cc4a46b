/*
 * Carries a message, a success string and an optional ChemistPojo list, and makes them Parcelable
 * by hand. writeToParcel writes the two strings and then the list; CREATOR.createFromParcel reads
 * the same values in the same order to rebuild the object.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable

data class BasePojo(
    val message:String?,
    val success:String?,
    val data: ArrayList<ChemistPojo>?
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(success)
        // presence flag, then size, then each item
        val list = data
        // A null list writes only 0, while an empty list writes 1 and then 0, so null and empty
        // stay distinct after reading.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (pojo in list) {
                pojo.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BasePojo> {
        override fun createFromParcel(parcel: Parcel): BasePojo {
            val message = parcel.readString()
            val success = parcel.readString()
            val list: ArrayList<ChemistPojo>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    // Each item's CREATOR must consume exactly what its writeToParcel wrote, or
                    // later items read shifted data.
                    list.add(ChemistPojo.CREATOR.createFromParcel(parcel))
                }
            }
            return BasePojo(message, success, list)
        }

        override fun newArray(size: Int): Array<BasePojo?> {
            return arrayOfNulls(size)
        }
    }

}
