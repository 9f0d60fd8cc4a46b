/*
 * Holds one lead record as Gson maps it from JSON, and lets it cross Android component boundaries
 * as a Parcelable. writeToParcel and the creator use the same fixed order for all 23 string
 * fields, so the creator rebuilds the object by position alone. A companion DiffUtil callback
 * tells a RecyclerView adapter whether two leads are the same row, by id, and whether that row
 * must be rebound, by full equality.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

data class LeadModel(
    @SerializedName("pincode")
    val pincode: String? = null,

    @SerializedName("bp_number")
    val bpNumber: String? = null,

    @SerializedName("created")
    val created: String? = null,

    @SerializedName("lead_source")
    val leadSource: String? = null,

    @SerializedName("priority")
    val priority: String? = null,

    @SerializedName("existing_business")
    val existingBusiness: String? = null,

    @SerializedName("sub_disposition")
    val subDisposition: String? = null,

    @SerializedName("ff_sub_disposition")
     val ffSubDisposition: String? = null,

    @SerializedName("call_date")
     val callDate: String? = null,

    @SerializedName("bp_whatsapp_number")
     val bpWhatsappNumber: String? = null,

    @SerializedName("disposition")
    val disposition: String? = null,

    @SerializedName("ff_disposition")
     val ffDisposition: String? = null,

    @SerializedName("task")
     val task: String? = null,

    @SerializedName("bp_name")
     val bpName: String? = null,

    @SerializedName("admin_id")
     val adminId: String? = null,

    @SerializedName("employee_id")
     val employeeId: String? = null,

    @SerializedName("id")
     val id: String? = null,

    @SerializedName("state")
     val state: String? = null,

    @SerializedName("lead_id")
     val leadId: String? = null,
    val not_visited_reason: String? = null,
    val date: String? = null,
    val remark: String? = null,
    val status: String? = null
) : Parcelable {
    companion object {
        // Define the DiffUtil.ItemCallback for the Lead model
        var DIFF_CALLBACK: DiffUtil.ItemCallback<LeadModel> = object : DiffUtil.ItemCallback<LeadModel>() {
            // Two leads whose ids are both null also count as the same item, since null == null is
            // true.
            override fun areItemsTheSame(oldItem: LeadModel, newItem: LeadModel): Boolean {
                // Compare based on a unique identifier (id in this case)
                return oldItem.id == newItem.id
            }

            // Uses the data-class equals over all 23 constructor properties, so a change in any
            // one of them, for example only remark, makes DiffUtil rebind that row.
            override fun areContentsTheSame(oldItem: LeadModel, newItem: LeadModel): Boolean {
                // Compare all fields for content equality
                return oldItem == newItem
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LeadModel> = object : Parcelable.Creator<LeadModel> {
            // Arguments are read by position, so these 23 readString calls must match the 23
            // writeString calls in writeToParcel one for one. Adding, removing or reordering a
            // field on one side only shifts every later value into the wrong property. A null that
            // was written is read back as null.
            override fun createFromParcel(source: Parcel): LeadModel {
                return LeadModel(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                )
            }

            // Parcelable.Creator requires this for typed arrays, and every slot starts as null.
            override fun newArray(size: Int): Array<LeadModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes the fields in constructor order, which createFromParcel depends on. The flags value
     * is not read here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(pincode)
            writeString(bpNumber)
            writeString(created)
            writeString(leadSource)
            writeString(priority)
            writeString(existingBusiness)
            writeString(subDisposition)
            writeString(ffSubDisposition)
            writeString(callDate)
            writeString(bpWhatsappNumber)
            writeString(disposition)
            writeString(ffDisposition)
            writeString(task)
            writeString(bpName)
            writeString(adminId)
            writeString(employeeId)
            writeString(id)
            writeString(state)
            writeString(leadId)
        // These four are written last, matching their place at the end of the constructor and of
        // the reads.
        writeString(not_visited_reason)
        writeString(date)
        writeString(remark)
        writeString(status)
        }
    }
}
