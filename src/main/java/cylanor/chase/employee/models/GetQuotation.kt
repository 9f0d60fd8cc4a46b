/*
 * Holds a quotation response mapped from the JSON keys message, success and quotation_list, and
 * copies it through an Android Parcel. writeToParcel and the Parcel constructor must handle fields
 * in the same order: two strings, then the list block. Each item is delegated to QuotationList's
 * own parcel code.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetQuotation(
    @SerializedName("message")
    @Expose
    var message: String?,

    @SerializedName("success")
    @Expose
    var success: String?,

    @SerializedName("quotation_list")
    @Expose
    var quotation_list: List<QuotationList>?
) : Parcelable {

    // List is stored as a presence flag, then its size and items
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null
        else List(parcel.readInt()) { QuotationList.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(success)
        val list = quotation_list
        // A null list writes only the 0 flag, so reading gives back null rather than an empty
        // list; an empty list writes 1 and then size 0.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetQuotation> {
        override fun createFromParcel(parcel: Parcel): GetQuotation {
            return GetQuotation(parcel)
        }

        override fun newArray(size: Int): Array<GetQuotation?> {
            return arrayOfNulls(size)
        }
    }
}
