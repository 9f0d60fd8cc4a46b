/*
 * Holds one medical sale record as it arrives in JSON, with Gson annotations mapping the
 * snake_case keys, and flattens it to an Android Parcel so it can pass between components.
 * writeToParcel and CREATOR.createFromParcel must agree on field order, because a Parcel stores
 * values by position and not by name.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MedicalSaleModel(val id: String?, @SerializedName("user_id") val userId: String?, @SerializedName("s_no") val sNo: String?, @SerializedName("status_type") val statusType: String?, @SerializedName("doctor_name") val doctorName: String?, @SerializedName("mobile_no") val mobileNo: String?, val city: String?, val status: String?, val remarks: String?, val created: String?, val updated: String?, val delivery_date_1: String?, val delivery_date_2: String?, val hospital: String?, val model: String?, val attachments: ArrayList<String>?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes every field in constructor order. Adding, removing or reordering a field here without
     * the same change in createFromParcel shifts every later value into the wrong property.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(userId)
            writeString(sNo)
            writeString(statusType)
            writeString(doctorName)
            writeString(mobileNo)
            writeString(city)
            writeString(status)
            writeString(remarks)
            writeString(created)
            writeString(updated)
            writeString(delivery_date_1)
            writeString(delivery_date_2)
            writeString(hospital)
            writeString(model)
            // A null list is written as a length of -1, which createStringArrayList reads back as
            // null rather than as an empty list.
            writeStringList(attachments)
        }
    }

    companion object CREATOR : Parcelable.Creator<MedicalSaleModel> {
        override fun createFromParcel(parcel: Parcel): MedicalSaleModel {
            return with(parcel) {
                MedicalSaleModel(readString(), readString(), readString(), readString(), readString(), readString(), readString(), readString(), readString(), readString(), readString(), readString(), readString(), readString(), readString(), createStringArrayList())
            }
        }

        override fun newArray(size: Int): Array<MedicalSaleModel?> {
            return arrayOfNulls(size)
        }
    }
}
