/*
 * Holds one address record as nine nullable strings and makes it Parcelable so it can pass between
 * Android components. writeToParcel and the CREATOR companion must keep the same field order.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable

data class AddressDetails(
    val id: String?,
    val address: String?,
    val contact_person_name: String?,
    val designation: String?,
    val mobile_no: String?,
    val email_id: String?,
    val service_id: String?,
    val type: String?,
    val created: String?
) : Parcelable {
    /**
     * writeString accepts null and readString returns it as null, so absent fields survive the
     * round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(address)
        parcel.writeString(contact_person_name)
        parcel.writeString(designation)
        parcel.writeString(mobile_no)
        parcel.writeString(email_id)
        parcel.writeString(service_id)
        parcel.writeString(type)
        parcel.writeString(created)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressDetails> {
        override fun createFromParcel(parcel: Parcel): AddressDetails {
            // A mismatch in count or order here would silently shift values into the wrong fields.
            return AddressDetails(parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AddressDetails?> {
            return arrayOfNulls(size)
        }
    }
}
