/*
 * Holds a service-list response with two optional ServiceModel lists, under the JSON keys
 * service_list and data, and copies it through an Android Parcel. writeToParcel emits message,
 * success, then one flag-size-items block per list, and the Parcel constructor reads them back in
 * exactly that order. Swapping the two blocks on only one side would decode data as service_list.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetServiceList(
    @SerializedName("message")
    @Expose
    var message: String?,

    @SerializedName("success")
    @Expose
    var success: String?,

    @SerializedName("service_list")
    @Expose
    var service_list: List<ServiceModel>?,

    @SerializedName("data")
    @Expose
    var data: List<ServiceModel>?
) : Parcelable {
    // Each list is stored as a presence flag, then its size and items
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null
        else List(parcel.readInt()) { ServiceModel.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null
        else List(parcel.readInt()) { ServiceModel.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(success)
        val services = service_list
        // A null list writes flag 0 alone; a three-item list writes 1, then 3, then three
        // ServiceModel records.
        if (services == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(services.size)
            for (model in services) {
                model.writeToParcel(parcel, flags)
            }
        }
        // This block starts right after the last service_list item, so the reader reaches it only
        // after reading every item of the first list.
        val items = data
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (model in items) {
                model.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetServiceList> {
        override fun createFromParcel(parcel: Parcel): GetServiceList {
            return GetServiceList(parcel)
        }

        override fun newArray(size: Int): Array<GetServiceList?> {
            return arrayOfNulls(size)
        }
    }
}
