/*
 * Holds one leave record mapped from JSON keys by Gson, offers display strings derived from its
 * raw date and time fields, and can be written to and rebuilt from an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle fields in the same order: sixteen strings
 * in constructor order, then the attachment list. The companion also supplies a DiffUtil callback
 * that matches items by id and compares them by data-class equality.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cylanor.chase.employee.models.Allowance.Attachment
import cylanor.chase.employee.utils.M

/**
 * The JSON key for date_from is "Date_from" with a capital D, unlike the other keys; timeFrom,
 * timeTo and createdTime are the only non-null strings, which matters when they are read back from
 * a parcel.
 */
data class LeaveModel(@SerializedName("name") @Expose
                      var name: String?,
                      @SerializedName("id") @Expose
                      var id: String?,
                      @SerializedName("user_id") @Expose
                      var user_id: String?,
                      @SerializedName(("emp_id")) @Expose
                      var customEmpId: String?,
                      @SerializedName("Date_from") @Expose
                      var date_from: String?,
                      @SerializedName("date_to") @Expose
                      var date_to: String?,
                      @SerializedName("type_of_leave") @Expose
                      var type_of_leave: String?,
                      @SerializedName("official_work") @Expose
                      var official_work: String?,
                      @SerializedName("reason") @Expose
                      var reason: String?,
                      @SerializedName("created") @Expose
                      var created: String?,
                      @SerializedName("updated") @Expose
                      var updated: String?,
                      @SerializedName("leave_reason") @Expose
                      var leave_reason: String?,
                      @SerializedName("status") @Expose
                      var status: String?,

                      @SerializedName("time_from")
                      val timeFrom: String,
                      @SerializedName("time_to")
                      val timeTo: String,
                      @SerializedName("created_time")
                      val createdTime: String,

                      val attachments: List<Attachment>?
) : Parcelable {

    // Each formatted getter calls M again on every access, so nothing is cached; these body
    // properties are not part of equals, copy or the parcel.
    val formattedDateFrom: String get() {
        return M.getFormattedDate(date_from)
    }
    val formattedDateTo: String get() {
        return M.getFormattedDate(date_to)
    }
    val formattedTimeFrom: String get() {
        return M.getFormattedTime(timeFrom)
    }
    val formattedTimeTo: String get() {
        return M.getFormattedTime(timeTo)
    }
    val formattedCreatedTime: String get() {
        return M.getFormattedTime(createdTime)
    }
    val formattedCreatedDate: String get() {
        return M.getFormattedDate(created)
    }

    // Writes the thirteen nullable strings, then timeFrom, timeTo and createdTime, in the exact
    // order createFromParcel reads them; reordering or adding a field here without the same change
    // there shifts every later value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeString(user_id)
        parcel.writeString(customEmpId)
        parcel.writeString(date_from)
        parcel.writeString(date_to)
        parcel.writeString(type_of_leave)
        parcel.writeString(official_work)
        parcel.writeString(reason)
        parcel.writeString(created)
        parcel.writeString(updated)
        parcel.writeString(leave_reason)
        parcel.writeString(status)
        parcel.writeString(timeFrom)
        parcel.writeString(timeTo)
        parcel.writeString(createdTime)
        // Presence flag, then size and each attachment
        val attachments = this.attachments
        // A null list is written as a single 0, so null and empty stay distinct: two attachments
        // give 1, 2, then two parcelables, while an empty list gives 1, 0.
        if (attachments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(attachments.size)
            for (attachment in attachments) {
                // writeParcelable records the attachment's class name with its data, so Attachment
                // must implement Parcelable and is read back through readParcelable.
                parcel.writeParcelable(attachment, flags)
            }
        }
    }

    // Zero means the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LeaveModel> {
            override fun createFromParcel(parcel: Parcel): LeaveModel {
                // Arguments are read positionally in constructor order; the three non-null time
                // strings are asserted with !!, so a null read there throws NullPointerException.
                return LeaveModel(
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
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    readAttachments(parcel))
            }

            override fun newArray(size: Int): Array<LeaveModel?> {
                return arrayOfNulls(size)
            }
        }

        // Reads the list written by writeToParcel: presence flag, then size and each attachment
        private fun readAttachments(parcel: Parcel): List<Attachment>? {
            // 0 marks a null list; any other value means a size and that many attachments follow.
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            // readParcelable returns a nullable value, so the list is built as nullable and cast
            // without element checks on return.
            val list = ArrayList<Attachment?>(size)
            for (i in 0 until size) {
                // LeaveModel's class loader is used to locate the Attachment class named in the
                // parcel.
                list.add(parcel.readParcelable(LeaveModel::class.java.classLoader))
            }
            @Suppress("UNCHECKED_CAST")
            return list as List<Attachment>
        }

        /**
         * Items match when their ids are equal, two null ids included; contents match by
         * data-class equals, which compares every constructor property, including the attachment
         * lists element by element.
         */
        var diffCallback: DiffUtil.ItemCallback<LeaveModel> = object : DiffUtil.ItemCallback<LeaveModel>() {
            override fun areItemsTheSame(oldItem: LeaveModel, newItem: LeaveModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: LeaveModel, newItem: LeaveModel): Boolean {
                return oldItem == newItem
            }
        }
    }
}
