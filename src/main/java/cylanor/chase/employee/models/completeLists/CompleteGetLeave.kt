/*
 * Wraps a response's list of leaves and lets it travel through a Parcel. writeToParcel and
 * createFromParcel mirror each other: a presence flag, then the size, then each leave, written by
 * LeaveModel's own writeToParcel and read back with LeaveModel.CREATOR. Both sides must keep this
 * exact order, or the reader takes the wrong bytes as the size or as a leave.
 */
package cylanor.chase.employee.models.completeLists

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cylanor.chase.employee.models.BaseResponse
import cylanor.chase.employee.models.LeaveModel

data class CompleteGetLeave(
    @SerializedName("data")
    @Expose
    var leaves: List<LeaveModel>?
): BaseResponse(), Parcelable {
    companion object CREATOR : Parcelable.Creator<CompleteGetLeave> {
        override fun createFromParcel(parcel: Parcel): CompleteGetLeave {
            // A 0 marker stands for a null list; otherwise the size and each leave follow
            val leaves: ArrayList<LeaveModel>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The size sets the initial capacity; for a list of 3 the parcel holds 1, 3 and
                // then three leaves, and this loop reads indices 0 to 2.
                val list = ArrayList<LeaveModel>(size)
                for (i in 0 until size) {
                    list.add(LeaveModel.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // The rebuilt list is always an ArrayList, whatever List type was written.
            return CompleteGetLeave(leaves)
        }

        override fun newArray(size: Int): Array<CompleteGetLeave?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A local copy of the var property lets Kotlin smart-cast it to non-null below.
        val leaves = this.leaves
        if (leaves == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(leaves.size)
            for (model in leaves) {
                model.writeToParcel(out, flags)
            }
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

}
