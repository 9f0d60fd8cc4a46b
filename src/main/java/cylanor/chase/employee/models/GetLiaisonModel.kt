/*
 * Holds a liaison-list response that Gson fills from JSON and that can travel between Android
 * components as a Parcelable. writeToParcel writes message and success, then a 0/1 flag for
 * liaison_list, then its size and each item when the list is present. The Parcel constructor reads
 * these back in the same order, so the two must change together. For a two-item list, the values
 * after the strings are 1, 2, item, item; for null they are just 0. An empty list is written as 1,
 * 0 and comes back as an empty list, not null.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetLiaisonModel(
        @SerializedName("message")
        @Expose
        var message:String?,
        @SerializedName("success")
        @Expose
        var success:String?,
        @SerializedName("liaison_list")
        @Expose
        var liaison_list:List<Liaison_list>?):Parcelable{
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            // A zero flag marks a null list; otherwise the size and the items follow
            if (parcel.readInt() == 0) null else kotlin.run {
                val size = parcel.readInt()
                val list = ArrayList<Liaison_list>(size)
                for (i in 0 until size) {
                    list.add(Liaison_list.CREATOR.createFromParcel(parcel))
                }
                list
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(success)
        val liaison_list = this.liaison_list
        if (liaison_list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(liaison_list.size)
            for (item in liaison_list) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object through the name CREATOR when unparceling, and it hands the Parcel
     * to the secondary constructor.
     */
    companion object CREATOR : Parcelable.Creator<GetLiaisonModel> {
        override fun createFromParcel(parcel: Parcel): GetLiaisonModel {
            return GetLiaisonModel(parcel)
        }

        override fun newArray(size: Int): Array<GetLiaisonModel?> {
            return arrayOfNulls(size)
        }
    }
}
