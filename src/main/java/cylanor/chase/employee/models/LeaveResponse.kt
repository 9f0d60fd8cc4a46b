/*
 * Wraps the "leaves" list of a Gson-parsed response and makes it Parcelable; only that list goes
 * into the parcel, with no properties inherited from BaseResponse.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LeaveResponse(
    @SerializedName("leaves") @Expose
    var leaves: List<LeaveModel>?) : BaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then size and each leave
        val leaves = this.leaves
        if (leaves == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(leaves.size)
            for (model in leaves) {
                // Each leave is written with its own writeToParcel, not writeParcelable, so no
                // class name precedes it; the reader must call LeaveModel.CREATOR directly, in the
                // same order.
                model.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LeaveResponse> {
            override fun createFromParcel(parcel: Parcel): LeaveResponse {
                // Mirrors writeToParcel: 0 means null, otherwise a size followed by that many
                // LeaveModel records.
                val leaves = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<LeaveModel>(size)
                    for (i in 0 until size) {
                        list.add(LeaveModel.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                return LeaveResponse(leaves)
            }

            override fun newArray(size: Int): Array<LeaveResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
