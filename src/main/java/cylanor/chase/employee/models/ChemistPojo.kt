/*
 * Gson decodes a chemist record from the id, name, location and coordinate keys. The record
 * extends SearchableModel and implements Parcelable by hand, so the five strings travel through a
 * Parcel in a fixed order.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.mirozo.searchdialog.SearchableModel

data class ChemistPojo(@SerializedName("id") var chemistId: String?,
                       @SerializedName("name") var chemistName: String?,
                       @SerializedName("chemist_location") var chemistLocation: String?,
                       @SerializedName("chemist_longitude") var chemistLongitude: String?,
                       @SerializedName("chemist_latitude") var chemistLatitude: String?) : SearchableModel(), Parcelable {
    /**
     * Returns an empty string when the name is null, because plain string interpolation would
     * render the text "null".
     */
    override fun toString(): String {
        return "${chemistName ?: ""}"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChemistPojo> = object : Parcelable.Creator<ChemistPojo> {
            // Reads id, name, location, longitude and latitude in exactly the order writeToParcel
            // writes them. Reordering either side would silently swap fields.
            override fun createFromParcel(parcel: Parcel): ChemistPojo = ChemistPojo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
            override fun newArray(size: Int): Array<ChemistPojo?> = arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chemistId)
        parcel.writeString(chemistName)
        parcel.writeString(chemistLocation)
        parcel.writeString(chemistLongitude)
        parcel.writeString(chemistLatitude)
    }


}
