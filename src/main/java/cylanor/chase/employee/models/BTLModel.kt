/*
 * Holds one activity record parsed from JSON by Gson, with nested Attachment values, and lets it
 * pass between Android components as a Parcelable. The Parcel constructor reads values in exactly
 * the order writeToParcel writes them: 26 strings, then a flagged optional selfie, then a flagged,
 * size-prefixed attachment list. CREATOR hands that constructor to the framework, and DIFF lets a
 * RecyclerView adapter match rows by id and redraw only rows whose fields changed.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName
import cylanor.chase.employee.models.Allowance.Attachment
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is nullable with a null default, so keys absent from the JSON stay null;
 * attachments has no SerializedName, so Gson matches it by the property name itself.
 */
data class BTLModel(
    @SerializedName("pincode") val pincode: String? = null,
    @SerializedName("visit_count") val visitCount: String? = null,
    @SerializedName("bumper_enrollment_count") val bumperEnrollmentCount: String? = null,
    @SerializedName("bp_location") val bpLocation: String? = null,
    @SerializedName("checkin_lon") val checkinLon: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("rsh") val rsh: String? = null,
    @SerializedName("created") val created: String? = null,
    @SerializedName("activity_photos") val activityPhotos: String? = null,
    @SerializedName("checkin_location") val checkinLocation: String? = null,
    @SerializedName("checkin_lat") val checkinLat: String? = null,
    @SerializedName("reporting_manager") val reportingManager: String? = null,
    @SerializedName("bp_name") val bpName: String? = null,
    @SerializedName("bp_code") val bpCode: String? = null,
    @SerializedName("new_meet_count") val newMeetCount: String? = null,
    @SerializedName("admin_id") val adminId: String? = null,
    @SerializedName("employee_id") val employeeId: String? = null,
    @SerializedName("district") val district: String? = null,
    @SerializedName("selfie") val selfie: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("cust_enrollment_count") val custEnrollmentCount: String? = null,
    @SerializedName("state_name") val stateName: String? = null,
    @SerializedName("district_name") val districtName: String? = null,
    @SerializedName("rsh_name") val rshName: String? = null,
    @SerializedName("reporting_manager_name") val reportingManagerName: String? = null,
    @SerializedName("btl_selfie") val btlSelfie: Attachment? = null,
    val attachments: List<Attachment>? = null,
) : Parcelable {
    // Nullable values are preceded by an int flag: 0 for null, 1 for present
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<Attachment>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // The count follows the presence flag, e.g. two attachments arrive as 1, 2, then two
            // Attachment bodies.
            val size = parcel.readInt()
            val list = ArrayList<Attachment>(size)
            for (i in 0 until size) {
                // Each element is read with Attachment's own creator, pairing with the
                // attachment.writeToParcel calls on the write side.
                list.add(parcelableCreator<Attachment>().createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the constructor's read order; moving or adding a field on one
        // side only shifts every later value into the wrong property.
        parcel.writeString(pincode)
        parcel.writeString(visitCount)
        parcel.writeString(bumperEnrollmentCount)
        parcel.writeString(bpLocation)
        parcel.writeString(checkinLon)
        parcel.writeString(city)
        parcel.writeString(rsh)
        parcel.writeString(created)
        parcel.writeString(activityPhotos)
        parcel.writeString(checkinLocation)
        parcel.writeString(checkinLat)
        parcel.writeString(reportingManager)
        parcel.writeString(bpName)
        parcel.writeString(bpCode)
        parcel.writeString(newMeetCount)
        parcel.writeString(adminId)
        parcel.writeString(employeeId)
        parcel.writeString(district)
        parcel.writeString(selfie)
        parcel.writeString(id)
        parcel.writeString(state)
        parcel.writeString(custEnrollmentCount)
        parcel.writeString(stateName)
        parcel.writeString(districtName)
        parcel.writeString(rshName)
        parcel.writeString(reportingManagerName)
        // Copying the property into a local lets the null check smart-cast it for the
        // writeToParcel call.
        val btlSelfie = this.btlSelfie
        if (btlSelfie == null) {
            // The 0 flag is what the constructor's readInt() == 0 test turns back into null.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            btlSelfie.writeToParcel(parcel, flags)
        }
        val attachments = this.attachments
        if (attachments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An empty list is written as 1 then 0 and reads back as an empty list, which stays
            // distinct from null.
            parcel.writeInt(attachments.size)
            for (attachment in attachments) {
                attachment.writeToParcel(parcel, flags)
            }
        }
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android framework looks up by that
         * name when recreating the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BTLModel> = object : Parcelable.Creator<BTLModel> {
            override fun createFromParcel(parcel: Parcel): BTLModel {
                return BTLModel(parcel)
            }

            // Returns an array filled with nulls, which the framework fills in when reading typed
            // arrays.
            override fun newArray(size: Int): Array<BTLModel?> {
                return arrayOfNulls(size)
            }
        }

        val DIFF = object : DiffUtil.ItemCallback<BTLModel>() {
            override fun areItemsTheSame(oldItem: BTLModel, newItem: BTLModel): Boolean {
                // Rows are the same item when ids match; two records with null ids also count as
                // the same item.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: BTLModel, newItem: BTLModel): Boolean {
                // Data class equality compares all 28 constructor properties, including the
                // attachment lists element by element, so any changed field triggers a rebind.
                return oldItem == newItem
            }
        }
    }
}
