/*
 * Wraps a message, a success flag and an optional list of DailySalesReport as a Parcelable. Unlike
 * DCRPrdctRes, it writes message before success. Each item is written with its own writeToParcel
 * and read back through parcelableCreator, so the per-item layout is whatever DailySalesReport
 * defines.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class DailySalesRprtBR(
    val message: String?,
    val success: String?,
    val data: ArrayList<DailySalesReport>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            // presence flag, then size and items
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<DailySalesReport>(size).apply {
                    repeat(size) { add(parcelableCreator<DailySalesReport>().createFromParcel(parcel)) }
                }
            }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(success)
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (report in data) {
                report.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DailySalesRprtBR> = object : Parcelable.Creator<DailySalesRprtBR> {
            override fun createFromParcel(parcel: Parcel): DailySalesRprtBR {
                return DailySalesRprtBR(parcel)
            }

            override fun newArray(size: Int): Array<DailySalesRprtBR?> {
                return arrayOfNulls(size)
            }
        }
    }

}
