/*
 * Moves a record of ten nullable strings through Android Parcels. writeToParcel writes each field
 * in declaration order, and the Parcel constructor reads them back in that same order. Adding,
 * removing or reordering a field therefore means changing both places together.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable

data class ManagerModel(
    val id: String?,
    val admin_id: String?,
    val name: String?,
    val email: String?,
    val phone: String?,
    val address: String?,
    val reg_id: String?,
    val device_type: String?,
    val created: String?,
    val password: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so each nullable field keeps its
        // null through the round trip.
        parcel.writeString(id)
        parcel.writeString(admin_id)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(address)
        parcel.writeString(reg_id)
        parcel.writeString(device_type)
        parcel.writeString(created)
        parcel.writeString(password)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ManagerModel> {
        /**
         * ManagerBase also calls this for each list item, so the record is read in place inside
         * that parcel.
         */
        override fun createFromParcel(parcel: Parcel): ManagerModel {
            return ManagerModel(parcel)
        }

        override fun newArray(size: Int): Array<ManagerModel?> {
            return arrayOfNulls(size)
        }
    }
}
