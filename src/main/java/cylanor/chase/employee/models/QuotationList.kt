/*
 * Holds one quotation record decoded by Gson from JSON keys such as company_name and order_value,
 * carries it between Android components as a Parcelable, and supplies a DiffUtil callback for
 * RecyclerView lists. writeToParcel and CREATOR.createFromParcel must stay in lockstep: eighteen
 * nullable strings in constructor order, then an int marker and, when attachments exist, their
 * count followed by each attachment's own payload.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cylanor.chase.employee.models.Allowance.Attachment
import kotlinx.parcelize.parcelableCreator

data class QuotationList(
    @Expose
    @SerializedName("id")
    var id: String?,
    @Expose
    @SerializedName("employee_name")
    var employeeName: String?,
    @Expose
    @SerializedName("user_id")
    var user_id: String?,
    @Expose
    @SerializedName("emp_id")
    var customEmpId: String?,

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
    @SerializedName("email")
    var email: String?,
    @Expose
    @SerializedName("quotation_required")
    var quotation_required: String?,
    @Expose
    @SerializedName("order_value")
    var order_value: String?,
    @Expose
    @SerializedName("model_part_ref")
    val modelPartRef: String?,
    @Expose
    @SerializedName("approx_order_value")
    val approxOrderValue: String?,

    @Expose
    @SerializedName("created")
    var created: String?,
    @Expose
    @SerializedName("updated")
    var updated: String?,


    var status: String?,
    var reason: String?,

    var attachments: List<Attachment>?
) : Parcelable {



    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuotationList> = object : Parcelable.Creator<QuotationList> {
            override fun createFromParcel(parcel: Parcel): QuotationList {
                // Arguments are positional and read in exactly the order writeToParcel writes
                // them, so adding or reordering a property needs the same change in both places.
                return QuotationList(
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
                    // a zero marker means no attachment list was written
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // A marker of 1 is followed by the count and then that many attachments,
                        // each rebuilt by the Parcelize-generated creator for Attachment. A count
                        // of 0 gives an empty list, not null.
                        mutableListOf<Attachment>().apply {
                            val size = parcel.readInt()
                            repeat(size) {
                                add(parcelableCreator<Attachment>().createFromParcel(parcel))
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<QuotationList?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * DiffUtil calls areItemsTheSame first and calls areContentsTheSame only for pairs it has
         * matched.
         */
        var DIFF_CALLBACK: DiffUtil.ItemCallback<QuotationList> =
            object : DiffUtil.ItemCallback<QuotationList>() {
                override fun areItemsTheSame(
                    oldItem: QuotationList,
                    newItem: QuotationList
                ): Boolean {
                    // Identity rests on id alone, so two items whose ids are both null count as
                    // the same item.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: QuotationList,
                    newItem: QuotationList
                ): Boolean {
                    // Data-class equality covers every constructor property, including the
                    // attachments list, so a change to any field marks the row as changed.
                    return oldItem == newItem
                }
            }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(employeeName)
        parcel.writeString(user_id)
        parcel.writeString(customEmpId)
        parcel.writeString(company_name)
        parcel.writeString(concerned_person)
        parcel.writeString(company_address)
        parcel.writeString(phone)
        parcel.writeString(concerned_person_designation)
        parcel.writeString(email)
        parcel.writeString(quotation_required)
        parcel.writeString(order_value)
        parcel.writeString(modelPartRef)
        parcel.writeString(approxOrderValue)
        parcel.writeString(created)
        parcel.writeString(updated)
        parcel.writeString(status)
        parcel.writeString(reason)
        // The var is read once into a local so that the null check and the writes use the same
        // list. For example, two attachments write 1, then 2, then two payloads, while a null list
        // writes only 0.
        val list = attachments
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

}
