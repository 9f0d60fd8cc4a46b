/*
 * Holds one attendance record, covering check-in and check-out location, time, image, attachments
 * and stockist visits, and maps it to JSON keys through Gson annotations. It also moves the record
 * between Android components as a Parcelable. writeToParcel writes 27 strings and then four
 * nullable lists, and the private parcel constructor reads them back in exactly that order. The
 * two private list helpers share one layout for the lists. DIFF_CALLBACK lets a RecyclerView list
 * adapter decide which rows changed.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable

import androidx.recyclerview.widget.DiffUtil

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cylanor.chase.employee.models.Allowance.Attachment
import kotlinx.parcelize.parcelableCreator

data class Attendence(
    @Expose
    @SerializedName("employee_name")
    var employee_name: String?,
    @Expose
    @SerializedName("name")
    var name: String?,
    @Expose
    @SerializedName("employee_id")
    var employeeId: String?,
    @Expose
    @SerializedName("emp_id")
    var customEmpId: String?,
    @Expose
    @SerializedName("id")
    var id: String?,
    @Expose
    @SerializedName("user_id")
    var userId: String?,
    @Expose
    @SerializedName("checkin_location")
    var checkinLocation: String?,
    @Expose
    @SerializedName("checkin_latitude")
    var checkinLatitude: String?,
    @Expose
    @SerializedName("checkin_longitude")
    var checkinLongitude: String?,
    @Expose
    @SerializedName("checkin_time")
    var checkinTime: String?,
    @Expose
    @SerializedName("checkout_location")
    var checkoutLocation: String?,
    @Expose
    @SerializedName("checkout_latitude")
    var checkoutLatitude: String?,
    @Expose
    @SerializedName("checkout_longitude")
    var checkoutLongitude: String?,
    @Expose
    @SerializedName("route_plan")
    var routePlan: String?,
    @Expose
    @SerializedName("checkout_route_plan")
    var checkoutRoutePlan: String?,
    @Expose
    @SerializedName("checkout_time")
    var checkoutTime: String?,
    @Expose
    @SerializedName("checkin_image")
    var checkinImage: String?,
    @Expose
    @SerializedName("checkout_image")
    var checkoutImage: String?,
    @Expose
    @SerializedName("status")
    var status: String?,
    @Expose
    @SerializedName("created")
    var created: String?,
    @Expose
    @SerializedName("updated")
    var updated: String?,


    var tbl_type: String?,
    var half_day: String?,
    var duration: String?,
    var usr_type: String?,
    var shift_name: String?,

    var mobile_no: String?,

    var checkin_attachments: List<Attachment>?,

    var checkout_attachments: List<Attachment>?,

    val checkin_stockist_visits: ArrayList<ChemistPojo>?,
    val checkout_stockist_visits: ArrayList<ChemistPojo>?
) : Parcelable {
    // Reads the 27 strings in the same order writeToParcel wrote them. Reordering, adding or
    // removing a property on only one side shifts every later read onto the wrong field.
    private constructor(parcel: Parcel) : this(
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
        parcel.readString(),
        readNullableList(parcel, parcelableCreator<Attachment>()),
        readNullableList(parcel, parcelableCreator<Attachment>()),
        readNullableList(parcel, ChemistPojo.CREATOR),
        readNullableList(parcel, ChemistPojo.CREATOR)
    ) {
    }

    // The write order here is the contract the parcel constructor reads against.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(employee_name)
        parcel.writeString(name)
        parcel.writeString(employeeId)
        parcel.writeString(customEmpId)
        parcel.writeString(id)
        parcel.writeString(userId)
        parcel.writeString(checkinLocation)
        parcel.writeString(checkinLatitude)
        parcel.writeString(checkinLongitude)
        parcel.writeString(checkinTime)
        parcel.writeString(checkoutLocation)
        parcel.writeString(checkoutLatitude)
        parcel.writeString(checkoutLongitude)
        parcel.writeString(routePlan)
        parcel.writeString(checkoutRoutePlan)
        parcel.writeString(checkoutTime)
        parcel.writeString(checkinImage)
        parcel.writeString(checkoutImage)
        parcel.writeString(status)
        parcel.writeString(created)
        parcel.writeString(updated)
        parcel.writeString(tbl_type)
        parcel.writeString(half_day)
        parcel.writeString(duration)
        parcel.writeString(usr_type)
        parcel.writeString(shift_name)
        parcel.writeString(mobile_no)
        // Attachments are rebuilt through the parcelize-generated creator and stockist visits
        // through ChemistPojo.CREATOR. The list order here must match the reader's creators.
        writeNullableList(parcel, checkin_attachments, flags)
        writeNullableList(parcel, checkout_attachments, flags)
        writeNullableList(parcel, checkin_stockist_visits, flags)
        writeNullableList(parcel, checkout_stockist_visits, flags)
    }

    // Returns 0, so no special contents are reported for this object.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Attendence> = object : Parcelable.Creator<Attendence> {
            override fun createFromParcel(parcel: Parcel): Attendence {
                return Attendence(parcel)
            }

            override fun newArray(size: Int): Array<Attendence?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The adapter calls areItemsTheSame first. It calls areContentsTheSame only for pairs
         * judged to be the same item, to decide whether the row must be rebound.
         */
        var DIFF_CALLBACK: DiffUtil.ItemCallback<Attendence> =
            object : DiffUtil.ItemCallback<Attendence>() {
                override fun areItemsTheSame(
                    oldItem: Attendence,
                    newItem: Attendence
                ): Boolean {
                    // Identity rests only on id, so a record whose other fields changed is still
                    // treated as the same row.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: Attendence,
                    newItem: Attendence
                ): Boolean {
                    // Uses the data class equals generated over every constructor property,
                    // including the four lists, so any field change rebinds the row.
                    return oldItem == newItem
                }

            }

        // A list is stored as a presence flag (0 = null, 1 = present), then its size and items.
        private fun <T> readNullableList(parcel: Parcel, creator: Parcelable.Creator<T>): ArrayList<T>? {
            // A flag of 0 means the writer had a null list. An empty list is written as flag 1
            // with size 0 and comes back as an empty ArrayList, not null.
            if (parcel.readInt() == 0) {
                return null
            }
            // The capacity comes from the written size. For a two-item list the stream holds 1, 2,
            // and then two item bodies.
            val size = parcel.readInt()
            val list = ArrayList<T>(size)
            for (i in 0 until size) {
                // Items carry no class name in the stream, so the creator passed in must match the
                // type that wrote them.
                list.add(creator.createFromParcel(parcel))
            }
            return list
        }

        /**
         * This writes the layout that readNullableList consumes: a presence flag, the size, and
         * then each item.
         */
        private fun <T : Parcelable> writeNullableList(parcel: Parcel, list: List<T>?, flags: Int) {
            if (list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                for (item in list) {
                    // Each item writes its own fields in place rather than through
                    // writeParcelable. This is why the reader needs an explicit creator.
                    item.writeToParcel(parcel, flags)
                }
            }
        }
    }
}
