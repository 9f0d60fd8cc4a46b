/*
 * Represents one resignation record read from JSON. It can be passed between Android components as
 * a Parcelable, and a RecyclerView list can diff it through DIFF_CALLBACK. Every field is
 * nullable, so missing JSON keys and null parcel entries both come through as null. The fields are
 * written and read back in declaration order. Attachments travel as a string list, and the rest
 * travel as single strings.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable

import androidx.recyclerview.widget.DiffUtil

import com.google.gson.annotations.SerializedName

data class ResignationModel(
    @SerializedName("reason")
    val reason: String? = null,
    @SerializedName("official_duties_adjusted")
    val officialDutiesAdjusted: String? = null,
    @SerializedName("attachments")
    val attachments: List<String>? = null,
    @SerializedName("created")
    val created: String? = null,
    @SerializedName("employee_id")
    val employeeId: String? = null,
    @SerializedName("admin_id")
    val adminId: String? = null,
    @SerializedName("releaving_date")
    val releavingDate: String? = null,
    @SerializedName("employee_name")
    val employeeName: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("designation")
    val designation: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("reject_reason")
    var rejectReason: String? = null,
) : Parcelable {
    /**
     * The reads must follow writeToParcel's order exactly. createStringArrayList reads what
     * writeStringList wrote, and it returns null when a null attachments list was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reason)
        parcel.writeString(officialDutiesAdjusted)
        parcel.writeStringList(attachments)
        parcel.writeString(created)
        parcel.writeString(employeeId)
        parcel.writeString(adminId)
        parcel.writeString(releavingDate)
        parcel.writeString(employeeName)
        parcel.writeString(id)
        parcel.writeString(designation)
        parcel.writeString(status)
        parcel.writeString(rejectReason)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResignationModel> = object : Parcelable.Creator<ResignationModel> {
            override fun createFromParcel(parcel: Parcel): ResignationModel {
                return ResignationModel(parcel)
            }

            override fun newArray(size: Int): Array<ResignationModel?> {
                return arrayOfNulls(size)
            }
        }

        var DIFF_CALLBACK: DiffUtil.ItemCallback<ResignationModel> =
            object : DiffUtil.ItemCallback<ResignationModel>() {
                override fun areItemsTheSame(
                    oldItem: ResignationModel,
                    newItem: ResignationModel
                ): Boolean {
                    // Two records whose ids are both null count as the same item, because null ==
                    // null is true.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: ResignationModel,
                    newItem: ResignationModel
                ): Boolean {
                    // This uses data-class equality, so a change to any constructor property
                    // rebinds the row. That includes status or rejectReason, which are var.
                    // Attachments are compared element by element as lists.
                    return oldItem == newItem
                }
            }
    }

}
