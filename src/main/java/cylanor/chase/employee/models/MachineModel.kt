/*
 * Machine entry without id or creation time, made Parcelable so it can be placed in a Bundle. Its
 * seven strings are written and read back in one fixed order.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable

data class MachineModel(
    val machine_make: String?,
    val machine_number: String?,
    val no_of_machines: String?,
    val section: String?,
    val cnc_system: String?,
    val siemens_system_name: String?, val application: String?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Write order is the contract: createFromParcel reads positionally, so swapping two lines here
     * swaps those values on arrival.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(machine_make)
        out.writeString(machine_number)
        out.writeString(no_of_machines)
        out.writeString(section)
        out.writeString(cnc_system)
        out.writeString(siemens_system_name)
        out.writeString(application)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MachineModel> = object : Parcelable.Creator<MachineModel> {
            override fun createFromParcel(parcel: Parcel): MachineModel = MachineModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            // Builds an array of the requested size with every entry null.
            override fun newArray(size: Int) = arrayOfNulls<MachineModel>(size)
        }
    }
}
