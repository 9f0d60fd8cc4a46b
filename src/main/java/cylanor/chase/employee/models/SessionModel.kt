/*
 * Carries a user type and a username across Android Parcel boundaries. writeToParcel writes the
 * two strings in a fixed order, and CREATOR reads them back in that same order. The constructor
 * order, the write order and the read order must stay in step.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable

data class SessionModel(var userType:String?, var username:String?):Parcelable
{
    // Zero means the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            out.writeString(userType)
            out.writeString(username)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SessionModel> {
            override fun createFromParcel(parcel: Parcel): SessionModel {
                parcel.run {
                    // Kotlin evaluates arguments left to right, so the first readString fills
                    // userType and the second fills username.
                    return SessionModel(readString(), readString())
                }
            }

            override fun newArray(size: Int): Array<SessionModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
