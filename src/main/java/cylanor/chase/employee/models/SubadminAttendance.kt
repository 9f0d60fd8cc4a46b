/*
 * Parcels a success string, a message and an optional Attendence between Android components.
 * writeToParcel writes the two strings, then an int flag, then the Attendence's own data after a
 * 1. CREATOR reads in exactly that order, so a change on either side must be mirrored on the
 * other.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable

data class SubadminAttendance(
	val success: String?,
	val message: String?,
	val attendence: Attendence?
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(success)
            writeString(message)
            // presence flag: 0 when attendence is null, 1 followed by its data otherwise
            attendence.let {
                if (it == null)writeInt(0)else{
                    writeInt(1)
                    it.writeToParcel(this,flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubadminAttendance> {
            override fun createFromParcel(parcel: Parcel): SubadminAttendance {
                parcel.run {
                    // A flag of 0 yields null. Any other value passes the same parcel, now
                    // positioned past the flag, to Attendence.CREATOR.
                    return SubadminAttendance(readString(), readString(), if (readInt() == 0) null else Attendence.CREATOR.createFromParcel(parcel))
                }
            }

            override fun newArray(size: Int): Array<SubadminAttendance?> {
                return arrayOfNulls(size)
            }
        }
    }
}
