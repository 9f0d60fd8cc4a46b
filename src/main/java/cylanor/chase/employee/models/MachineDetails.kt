/*
 * Machine record, with id and creation time, that can travel between Android components as a
 * Parcelable. writeToParcel puts its nine strings into a Parcel in declaration order, and CREATOR
 * reads them back in that same order through the constructor, so the two lists must stay aligned.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable

data class MachineDetails(
    val id: String?,
    val service_id: String?,
    val machine_make: String?,
    val machine_number: String?,
    val no_of_machines: String?,
    val section: String?,
    val cnc_system: String?,
    val siemens_system_name: String?,
    val created: String?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Any field added or moved here needs the same change in createFromParcel, or values land in
     * the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(service_id)
        out.writeString(machine_make)
        out.writeString(machine_number)
        out.writeString(no_of_machines)
        out.writeString(section)
        out.writeString(cnc_system)
        out.writeString(siemens_system_name)
        out.writeString(created)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MachineDetails> = object : Parcelable.Creator<MachineDetails> {
            override fun createFromParcel(parcel: Parcel): MachineDetails = MachineDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            // Builds an array for the framework to fill; every entry starts as null.
            override fun newArray(size: Int) = arrayOfNulls<MachineDetails>(size)
        }
    }
}
