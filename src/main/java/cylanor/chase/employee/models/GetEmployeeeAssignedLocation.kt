/*
 * Carries an assigned-location response that Gson fills from JSON and that Android can pass
 * between components as a Parcelable. The Parcel constructor reads the fields in the same order
 * that writeToParcel writes them: message, success, the data list, zero, then one. Changing either
 * side alone shifts every later field. Nullable parts go behind an int flag, 0 for null and 1 for
 * present, and data also writes its size, so two locations give 1, 2, item, item.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class GetEmployeeeAssignedLocation(
    val message: String?,
    val success: String?,
    val data: ArrayList<EmployeeeAssignedLocation>?,
    @SerializedName("0") val zero: Zero?,
    @SerializedName("1") val one: One
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // A zero flag marks a null list; otherwise the size and the items follow
        if (parcel.readInt() == 0) null else kotlin.run {
            val size = parcel.readInt()
            val list = ArrayList<EmployeeeAssignedLocation>(size)
            for (i in 0 until size) {
                list.add(parcelableCreator<EmployeeeAssignedLocation>().createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() != 0) parcelableCreator<Zero>().createFromParcel(parcel) else null,
        One.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(success)
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (location in data) {
                location.writeToParcel(parcel, flags)
            }
        }
        val zero = this.zero
        if (zero == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            zero.writeToParcel(parcel, flags)
        }
        one.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
       return 0
    }

    companion object CREATOR : Parcelable.Creator<GetEmployeeeAssignedLocation> {
        override fun createFromParcel(parcel: Parcel): GetEmployeeeAssignedLocation {
            return GetEmployeeeAssignedLocation(parcel)
        }

        override fun newArray(size: Int): Array<GetEmployeeeAssignedLocation?> {
            return arrayOfNulls(size)
        }
    }

}
