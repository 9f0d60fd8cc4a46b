/*
 * Holds one liaison visit record: its company, contact and meeting details, a nullable list of
 * attachments, and check-in and check-out data. The sixteen annotated fields are mapped from JSON
 * through Gson, while the eight status fields carry no annotations. The class sends itself through
 * Android Parcels by hand: writeToParcel writes every field in declaration order, and CREATOR
 * reads the values back in the same order into the positional constructor. Any field that is added
 * or moved must change in all three places, or later reads will shift onto the wrong values.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator
import cylanor.chase.employee.models.Allowance.Attachment

data class Liaison_list(

        @Expose
        @SerializedName("id")
        var id: String?,

        @Expose
        @SerializedName("description")
        var description: String?,

        @Expose
        @SerializedName("user_id")
        var user_id: String?,

        @Expose
        @SerializedName("email")
        var email: String?,

        @Expose
        @SerializedName("company_name")
        var company_name: String?,

        @Expose
        @SerializedName("concerned_person")
        var concerned_person: String?,

        @Expose
        @SerializedName("company_address")
        var company_address: String?,

        @Expose
        @SerializedName("phone")
        var phone: String?,

        @Expose
        @SerializedName("concerned_person_designation")
        var concerned_person_designation: String?,

        @Expose
        @SerializedName("company_visit")
        var company_visit: String?,

        @Expose
        @SerializedName("visit_type")
        var visit_type: String?,

        @Expose
        @SerializedName("meeting_time")
        var meeting_time: String?,

        @Expose
        @SerializedName("job_assigned_by")
        var job_assigned_by: String?,

        @Expose
        @SerializedName("created")
        var created: String?,

        @Expose
        @SerializedName("updated")
        var updated: String?,

        @Expose
        @SerializedName("attachments")
        var attachments: List<Attachment>?,

        val status_checkin_time: String?,
        val status_checkin_address: String?,
        val status_checkin_latitude: String?,
        val status_checkin_longitude: String?,
        val status_checkout_time: String?,
        val status_checkout_address: String?,
        val status_checkout_latitude: String?,
        val status_checkout_longitude: String?
) : Parcelable {
    // Returns 0 because no file descriptors are written to the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Strings go in the same order as the constructor parameters, and nulls are allowed because
    // writeString accepts null.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(description)
        out.writeString(user_id)
        out.writeString(email)
        out.writeString(company_name)
        out.writeString(concerned_person)
        out.writeString(company_address)
        out.writeString(phone)
        out.writeString(concerned_person_designation)
        out.writeString(company_visit)
        out.writeString(visit_type)
        out.writeString(meeting_time)
        out.writeString(job_assigned_by)
        out.writeString(created)
        out.writeString(updated)
        // Presence flag, then count and items
        val attachments = this.attachments
        // A null list is written as the single flag 0. An empty list is written as 1 then 0, so
        // the reader can tell the two apart. A list of two items is written as 1, 2, and then both
        // items.
        if (attachments == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(attachments.size)
            // Each attachment writes itself with the same flags, and the reader must read exactly
            // what each one wrote.
            for (i in attachments) {
                i.writeToParcel(out, flags)
            }
        }
        // These status fields come after the attachment block, so the reader must also place them
        // after the list argument.
        out.writeString(status_checkin_time)
        out.writeString(status_checkin_address)
        out.writeString(status_checkin_latitude)
        out.writeString(status_checkin_longitude)
        out.writeString(status_checkout_time)
        out.writeString(status_checkout_address)
        out.writeString(status_checkout_latitude)
        out.writeString(status_checkout_longitude)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Liaison_list> = object : Parcelable.Creator<Liaison_list> {
            // The arguments are read in the same order writeToParcel used, so each one depends on
            // its position.
            override fun createFromParcel(parcel: Parcel): Liaison_list {
                return Liaison_list(
                        parcel.readString(),                   //  id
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
                        if (parcel.readInt() == 0) null else {
                            // Reads the count that follows presence flag 1 and uses it as the
                            // list's starting capacity.
                            val s = parcel.readInt()
                            val data: ArrayList<Attachment> = ArrayList(s)
                            for (i in 0 until s) {
                                // Reads each item with Attachment's own parcel creator, so it
                                // relies on Attachment.writeToParcel staying in step with it.
                                data.add(parcelableCreator<Attachment>().createFromParcel(parcel))
                            }
                            data
                        },
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()

                )
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<Liaison_list?> {
                return arrayOfNulls(size)
            }
        }
    }

}
