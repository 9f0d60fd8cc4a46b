/*
 * Holds four attendance strings and moves them through an Android Parcel in a fixed order.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable

data class One(val check_in: String, val attendance_id: String, val route_plans: String, val check_out: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(check_in)
        out.writeString(attendance_id)
        out.writeString(route_plans)
        out.writeString(check_out)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<One> {
            // Reads the strings in the order writeToParcel wrote them; the !! operator throws
            // NullPointerException if any string comes back null.
            override fun createFromParcel(parcel: Parcel): One = One(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int): Array<One?> = arrayOfNulls(size)
        }
    }
}
