/*
 * Carries four nullable strings about an added employee attachment and makes them Parcelable so
 * instances can pass between Android components. writeToParcel flattens the fields and CREATOR
 * rebuilds an instance by reading them back in the same order.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable

data class AddEmployeeAttachment(var id: String?,
                                 var message: String?,
                                 var success: String?,
                                 var type: String?
                                 ) :Parcelable {
    /**
     * The order is id, message, success, type. createFromParcel reads by position, so any change
     * here must be mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(message)
        parcel.writeString(success)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddEmployeeAttachment> {
        override fun createFromParcel(parcel: Parcel): AddEmployeeAttachment {
            return AddEmployeeAttachment(parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<AddEmployeeAttachment?> {
            return arrayOfNulls(size)
        }
    }
}
