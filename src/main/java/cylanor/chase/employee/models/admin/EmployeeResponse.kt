/*
 * Wraps a single EmployeeModel in a server reply that also carries the BaseResponse fields, and
 * makes it parcelable. A 0 flag stands for no employee. A 1 flag is followed by the model's own
 * parcel data, which the secondary constructor reads back through EmployeeModel's creator.
 */
package cylanor.chase.employee.models.admin

import android.os.Parcel
import android.os.Parcelable

import cylanor.chase.employee.models.BaseResponse
import kotlinx.parcelize.parcelableCreator

data class EmployeeResponse(
    var data: EmployeeModel?
): BaseResponse() , Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<EmployeeModel>().createFromParcel(parcel)
    ) {
    }

    // A 0/1 null flag precedes the model.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Serves as the static CREATOR that Android needs to rebuild this type from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<EmployeeResponse> {
        override fun createFromParcel(parcel: Parcel): EmployeeResponse {
            return EmployeeResponse(parcel)
        }

        override fun newArray(size: Int): Array<EmployeeResponse?> {
            return arrayOfNulls(size)
        }
    }


}
