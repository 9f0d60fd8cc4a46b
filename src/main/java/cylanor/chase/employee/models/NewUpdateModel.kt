/*
 * Describes an app update offered by the server: its version, its description, and two flags sent
 * as strings and read as booleans. The raw flag strings are parcelled as received, and only the
 * accessors interpret them.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewUpdateModel(
        var version: String = "",
        var description: String = "",
        @SerializedName(value = "is_major") private var isMajor: String = "",
        @SerializedName(value = "is_match_version") private var isMatchVersion: String = "") : Parcelable {

    /**
     * True only for "1"; "0", an empty string or "true" all give false.
     */
    val isVersionMatch: Boolean get() {
        return "1".equals(isMatchVersion, true)
    }

    fun isMajor(): Boolean {
        return "1".equals(isMajor, true)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(version)
            writeString(description)
            writeString(isMajor)
            writeString(isMatchVersion)
        }
    }

    companion object CREATOR : Parcelable.Creator<NewUpdateModel> {
        override fun createFromParcel(parcel: Parcel): NewUpdateModel {
            return with(parcel) {
                // Turns any null read into an empty string, which the flag accessors then treat as
                // false.
                NewUpdateModel(readString() ?: "", readString() ?: "", readString() ?: "", readString() ?: "")
            }
        }

        override fun newArray(size: Int): Array<NewUpdateModel?> {
            return arrayOfNulls(size)
        }
    }
}
