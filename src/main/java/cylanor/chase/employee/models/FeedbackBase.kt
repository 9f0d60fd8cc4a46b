/*
 * Carries a response's message, success string and optional Feedback list across Android Parcels.
 * writeToParcel and CREATOR.createFromParcel must keep the same order: two strings, a null flag,
 * then the size and each entry. Each entry is written by Feedback's own writeToParcel and read
 * back with its CREATOR.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable

data class FeedbackBase(
    val message: String?,
    val success: String?,
    val data: ArrayList<Feedback>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(success)
        // A 0/1 flag marks a null list, followed by the size and each item
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (feedback in data) {
                feedback.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedbackBase> {
        override fun createFromParcel(parcel: Parcel): FeedbackBase {
            val message = parcel.readString()
            val success = parcel.readString()
            val data: ArrayList<Feedback>?
            if (parcel.readInt() == 0) {
                data = null
            } else {
                val size = parcel.readInt()
                data = ArrayList(size)
                for (i in 0 until size) {
                    data.add(Feedback.CREATOR.createFromParcel(parcel))
                }
            }
            return FeedbackBase(message, success, data)
        }

        /**
         * Android uses this to build typed arrays, so every slot starts null.
         */
        override fun newArray(size: Int): Array<FeedbackBase?> {
            return arrayOfNulls(size)
        }
    }
}
