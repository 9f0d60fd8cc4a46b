/*
 * Carries a success string, a message and an optional WorkPlace list, and makes them Parcelable by
 * hand. Unlike BasePojo, success is written and read before message. CREATOR reads the values back
 * in the same order as writeToParcel writes them.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable

data class BaseResWp(
    val success: String?,
    val message:String?,
    val data:ArrayList<WorkPlace>?):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(success)
        parcel.writeString(message)
        // presence flag, then size, then each item
        val list = data
        // A null list writes only 0, while an empty list writes 1 and then 0, so the reader can
        // tell null from empty.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (place in list) {
                place.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseResWp> {
        override fun createFromParcel(parcel: Parcel): BaseResWp {
            val success = parcel.readString()
            val message = parcel.readString()
            val list: ArrayList<WorkPlace>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    // WorkPlace's CREATOR must read exactly what its writeToParcel wrote, or every
                    // following item is misread.
                    list.add(WorkPlace.CREATOR.createFromParcel(parcel))
                }
            }
            return BaseResWp(success, message, list)
        }

        override fun newArray(size: Int): Array<BaseResWp?> {
            return arrayOfNulls(size)
        }
    }


}
