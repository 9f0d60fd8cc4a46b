/*
 * Wraps a success flag, a message and a holiday list from a JSON response, where the list arrives
 * under the key data. The whole result is Parcelable, with each HolidayList written through its
 * own writeToParcel and read back through its CREATOR.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A plain class rather than a data class, so equality and hashing stay by reference.
 */
class HolidayModel(
    @get:JvmName("successProp") val success: String?,
    @get:JvmName("messageProp") val message: String?,
    @SerializedName("data")
    @get:JvmName("holidayModelProp") val holidayModel: List<HolidayList>?
) : Parcelable {
    fun getHolidayModel(): List<HolidayList>? {
        return holidayModel
    }

    fun getMessage(): String? {
        return message
    }

    fun getSuccess(): String? {
        return success
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(success)
        parcel.writeString(message)
        // A 0 marks a null list; a present list writes 1 and then its size, so an empty list
        // writes 1, 0 and reads back as an empty list, not null.
        if (holidayModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(holidayModel.size)
            for (list in holidayModel) {
                list.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HolidayModel> = object : Parcelable.Creator<HolidayModel> {
            override fun createFromParcel(parcel: Parcel): HolidayModel {
                val success = parcel.readString()
                val message = parcel.readString()
                val list: ArrayList<HolidayList>?
                if (parcel.readInt() == 0) {
                    list = null
                } else {
                    // Element count followed by each item, as written by writeToParcel
                    val size = parcel.readInt()
                    list = ArrayList(size)
                    for (i in 0 until size) {
                        // Items carry no class name in the parcel, so each one is read through
                        // HolidayList.CREATOR directly.
                        list.add(HolidayList.CREATOR.createFromParcel(parcel))
                    }
                }
                return HolidayModel(success, message, list)
            }

            override fun newArray(size: Int): Array<HolidayModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
