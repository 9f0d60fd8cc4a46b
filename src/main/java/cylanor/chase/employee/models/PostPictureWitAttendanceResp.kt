/*
 * Extends BaseResponse with an attachment id that Gson fills from the JSON key "id". It is also
 * Parcelable, carried as one string.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PostPictureWitAttendanceResp(@SerializedName("id") val idOfAttachment: String) : BaseResponse(),Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idOfAttachment)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostPictureWitAttendanceResp> {
        override fun createFromParcel(parcel: Parcel): PostPictureWitAttendanceResp {
            // The !! throws NullPointerException when the Parcel holds a null string, because
            // idOfAttachment cannot be null.
            return PostPictureWitAttendanceResp(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PostPictureWitAttendanceResp?> {
            return arrayOfNulls(size)
        }
    }
}
