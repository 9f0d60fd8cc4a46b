/*
 * Wraps a server reply that holds a message, a success value and a list of leads, and parcels it
 * so it can pass between Android components. writeToParcel and the private Parcel constructor
 * mirror each other: two strings, then a presence flag, then a count and each LeadModel in turn.
 * The companion creator delegates to that constructor.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LeadResponse(
    @SerializedName("message")
    @Expose
    var message: String?,

    @SerializedName("success")
    @Expose
    var success: String?,

    @SerializedName("data")
    @Expose
    var data: List<LeadModel>?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<LeadResponse> {
        override fun createFromParcel(parcel: Parcel): LeadResponse {
            return LeadResponse(parcel)
        }

        override fun newArray(size: Int): Array<LeadResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(message)
            writeString(success)
            // The 0/1 flag keeps a null list apart from an empty one. A null list writes only 0,
            // while an empty list writes 1 and then size 0, and is read back as an empty
            // ArrayList.
            if (data == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(data!!.size)
                for (i in data!!) {
                    i.writeToParcel(this, flags)
                }
            }
        }
    }

    private constructor(parcel: Parcel) : this(
        message = parcel.readString(),
        success = parcel.readString(),
        data = if (parcel.readInt() == 0) null else ArrayList<LeadModel>().apply {
            // The range end is evaluated once, so this readInt consumes the count written after
            // the flag. For example, 3 leads give three createFromParcel calls, and each one
            // consumes its 23 strings.
            for (i in 0 until parcel.readInt()) {
                add(LeadModel.CREATOR.createFromParcel(parcel))
            }
        }
    )
}
