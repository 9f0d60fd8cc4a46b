/*
 * Holds a response made of success and message strings plus a list of RecentPanic items, and
 * writes it to a Parcel and reads it back by hand. writeToParcel writes the two strings, then the
 * item count, then each item, and CREATOR reads them back in that same order, so the two must
 * always be changed together.
 */
package cylanor.chase.employee.adpaters

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class RecentPanicBase(
        val success: String?,
        val message: String?,
        val `data`: List<RecentPanic>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(success)
            writeString(message)
            // The count goes before the items so the reader knows how many to read back; an empty
            // list writes just 0.
            writeInt(data.size)
            data.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RecentPanicBase> {
        override fun createFromParcel(parcel: Parcel): RecentPanicBase {
            val success = parcel.readString()
            val message = parcel.readString()

            val _data = mutableListOf<RecentPanic>()
            parcel.readInt().let {
                for (i in 0 until it) {
                    _data.add(parcelableCreator<RecentPanic>().createFromParcel(parcel))
                }
            }
            return RecentPanicBase(
                    success,
                    message,
                    _data
            )
        }

        override fun newArray(size: Int): Array<RecentPanicBase?> {
            return arrayOfNulls(size)
        }

    }
}
