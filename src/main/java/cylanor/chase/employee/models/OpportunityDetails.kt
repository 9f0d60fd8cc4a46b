/*
 * Moves four nullable strings through an Android Parcel. writeToParcel fixes their order, and
 * CREATOR reads them back by position to rebuild an equal instance.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable

data class OpportunityDetails(val id: String?, val service_id: String?, val product_make: String?, val created: String?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(service_id)
        parcel.writeString(product_make)
        parcel.writeString(created)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OpportunityDetails> {
        override fun createFromParcel(parcel: Parcel): OpportunityDetails {
            // Reads in write order: id, service_id, product_make, created. Changing the order on
            // one side only shifts every later value.
            return OpportunityDetails(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<OpportunityDetails?> {
            return arrayOfNulls(size)
        }
    }
}
