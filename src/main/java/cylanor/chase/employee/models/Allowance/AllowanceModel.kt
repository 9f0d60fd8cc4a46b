/*
 * Holds one allowance claim as parsed from JSON by Gson, passes it between Android components as a
 * Parcelable, and compares records for RecyclerView list diffing. Every value is a nullable
 * String, including amounts and dates, and there are six optional lists of Attachment.
 * writeToParcel and CREATOR.createFromParcel must visit the fields in exactly the same order: 37
 * strings, then the six attachment lists, then five more strings. diffCallback matches rows by id
 * and then compares whole records with the data-class equals.
 */
package cylanor.chase.employee.models.Allowance

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cylanor.chase.employee.utils.M
import kotlinx.parcelize.parcelableCreator

data class AllowanceModel(
        @field:SerializedName("charges") @field:Expose var charges: String?,
        @field:SerializedName("other_remarks") @field:Expose var other_remarks: String?,
        @field:SerializedName("other_amount") @field:Expose var other_amount: String?,
        @field:SerializedName("gift_remarks") @field:Expose var gift_remarks: String?,
        @field:SerializedName("transport_amount") @field:Expose var transport_amount: String?,
        @field:SerializedName("transport_remarks") @field:Expose var transport_remarks: String?,
        @field:SerializedName("charges_amount") @field:Expose var charges_amount: String?,
        @field:SerializedName("charges_remarks") @field:Expose var charges_remarks: String?,
        @field:SerializedName("gift_amount") @field:Expose var gift_amount: String?,
        @field:SerializedName("id") @field:Expose var id: String?,
        @field:SerializedName("name") @field:Expose var name: String?,
        @field:SerializedName("emp_id") @field:Expose var customEmpId: String?,
        @field:SerializedName("user_id") @field:Expose var user_id: String?,
        @field:SerializedName("date_from") @field:Expose var date_from: String?,
        @field:SerializedName("date_to") @field:Expose var date_to: String?,
        @field:SerializedName("Mode_transportation") @field:Expose var mode_transportation: String?,
        @field:SerializedName("killometers") @field:Expose var killometers: String?,
        @field:SerializedName("number_of_days") @field:Expose var number_of_days: String?,
        @field:SerializedName("food_type") @field:Expose var food_type: String?,
        @field:SerializedName("food_amount") @field:Expose var food_amount: String?,
        @field:SerializedName("stay_amount") @field:Expose var stay_amount: String?,
        @field:SerializedName("total_amount") @field:Expose var total_amount: String?,
        @field:SerializedName("status") @field:Expose var status: String?,
        @field:SerializedName("created") @field:Expose var created: String?,
        @field:SerializedName("updated") @field:Expose var updated: String?,
        @field:SerializedName("reason") @field:Expose var reason: String?,
        @field:SerializedName("source") @field:Expose var source: String?,
        @field:SerializedName("destination") @field:Expose var destination: String?,
        @field:SerializedName("total_km") @field:Expose var totalKm: String?,
        @field:SerializedName("travel_type") @field:Expose var travel_type: String?,
        @field:SerializedName("travel_amount") @field:Expose var travel_amount: String?,
        @field:SerializedName("currency") @field:Expose var currency: String?,
        var remarks: String?,
        @field:SerializedName("travel_start_date") @field:Expose var travelStartDate: String?,
        @field:SerializedName("travel_end_date") @field:Expose var travelEndDate: String?,
        @field:SerializedName("advance_remarks") @field:Expose var advanceRemarks: String?,
        @field:SerializedName("advance_amount") @field:Expose var advanceAmount: String?,
        @field:SerializedName("attachments") @field:Expose var attachments: List<Attachment>?,
        @field:SerializedName("stay_attachments") @field:Expose var stayAttachments: List<Attachment>?,
        @field:SerializedName("transport_attachments") @field:Expose var transport_attachments: List<Attachment>?,
        @field:SerializedName("charges_attachments") @field:Expose var charges_attachments: List<Attachment>?,
        @field:SerializedName("gift_attachments") @field:Expose var gift_attachments: List<Attachment>?,
        @field:SerializedName("other_attachments") @field:Expose var other_attachments: List<Attachment>?,
        var dispute_amount: String?,
        var dispute_remarks: String?,
        var allowance_area: String?,
        @field:SerializedName("work_status") @field:Expose var workStatus: String?,
        var designation: String?
) : Parcelable {

    // Recomputed from date_from through M.getFormattedDate on every read. It is not stored or
    // written to the parcel, and because it is declared in the body it is not part of equals or
    // hashCode.
    val formattedDateFrom: String?
        get() = M.getFormattedDate(date_from)

    // Derived the same way as formattedDateFrom, but from date_to.
    val formattedDateTo: String?
        get() = M.getFormattedDate(date_to)

    // Writes the 37 strings from charges to advanceAmount in declaration order, then each
    // attachment list, then the five trailing strings. A Parcel carries no field names, so any
    // write that is added, removed or moved must be matched at the same position in
    // createFromParcel. Otherwise every later value lands in the wrong field. writeString records
    // null as its own value, so a null string is read back as null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(charges)
        parcel.writeString(other_remarks)
        parcel.writeString(other_amount)
        parcel.writeString(gift_remarks)
        parcel.writeString(transport_amount)
        parcel.writeString(transport_remarks)
        parcel.writeString(charges_amount)
        parcel.writeString(charges_remarks)
        parcel.writeString(gift_amount)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(customEmpId)
        parcel.writeString(user_id)
        parcel.writeString(date_from)
        parcel.writeString(date_to)
        parcel.writeString(mode_transportation)
        parcel.writeString(killometers)
        parcel.writeString(number_of_days)
        parcel.writeString(food_type)
        parcel.writeString(food_amount)
        parcel.writeString(stay_amount)
        parcel.writeString(total_amount)
        parcel.writeString(status)
        parcel.writeString(created)
        parcel.writeString(updated)
        parcel.writeString(reason)
        parcel.writeString(source)
        parcel.writeString(destination)
        parcel.writeString(totalKm)
        parcel.writeString(travel_type)
        parcel.writeString(travel_amount)
        parcel.writeString(currency)
        parcel.writeString(remarks)
        parcel.writeString(travelStartDate)
        parcel.writeString(travelEndDate)
        parcel.writeString(advanceRemarks)
        parcel.writeString(advanceAmount)

        // Copying the property into a local lets the compiler smart-cast it to non-null after the
        // check, which it cannot do for a mutable var property.
        val attachments = this.attachments
        // Each list is framed as a presence flag (0 for null, 1 for present), then the size, then
        // each element. For example, an empty list writes 1 and then 0 and reads back as an empty
        // list, while null writes only 0 and reads back as null.
        if (attachments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(attachments.size)
            for (i in attachments.indices) {
                // Elements are written by Attachment's own writeToParcel, so their layout is
                // whatever Attachment defines and must match what its creator reads in
                // createFromParcel.
                attachments.get(i).writeToParcel(parcel, flags)
            }
        }

        // Uses the same framing as attachments; the lists always go in the order attachments,
        // stayAttachments, transport_attachments, charges_attachments, gift_attachments,
        // other_attachments.
        val stayAttachments = this.stayAttachments
        if (stayAttachments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stayAttachments.size)
            for (i in stayAttachments.indices) {
                stayAttachments.get(i).writeToParcel(parcel, flags)
            }
        }

        val transport_attachments = this.transport_attachments
        if (transport_attachments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(transport_attachments.size)
            for (i in transport_attachments.indices) {
                transport_attachments.get(i).writeToParcel(parcel, flags)
            }
        }

        val charges_attachments = this.charges_attachments
        if (charges_attachments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(charges_attachments.size)
            for (i in charges_attachments.indices) {
                charges_attachments.get(i).writeToParcel(parcel, flags)
            }
        }

        val gift_attachments = this.gift_attachments
        if (gift_attachments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gift_attachments.size)
            for (i in gift_attachments.indices) {
                gift_attachments.get(i).writeToParcel(parcel, flags)
            }
        }

        val other_attachments = this.other_attachments
        if (other_attachments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(other_attachments.size)
            for (i in other_attachments.indices) {
                other_attachments.get(i).writeToParcel(parcel, flags)
            }
        }
        // These five strings come after all six lists, so the reader reaches them only after every
        // list has been read in full.
        parcel.writeString(dispute_amount)
        parcel.writeString(dispute_remarks)
        parcel.writeString(allowance_area)
        parcel.writeString(workStatus)
        parcel.writeString(designation)
    }

    // Returns 0, so no special contents such as file descriptors are flagged for this parcel.
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AllowanceModel> = object : Parcelable.Creator<AllowanceModel> {
            // Rebuilds a record by reading values in the exact order writeToParcel wrote them; one
            // mismatch corrupts every field read after it.
            override fun createFromParcel(parcel: Parcel): AllowanceModel {
                val charges = parcel.readString()
                val other_remarks = parcel.readString()
                val other_amount = parcel.readString()
                val gift_remarks = parcel.readString()
                val transport_amount = parcel.readString()
                val transport_remarks = parcel.readString()
                val charges_amount = parcel.readString()
                val charges_remarks = parcel.readString()
                val gift_amount = parcel.readString()
                val id = parcel.readString()
                val name = parcel.readString()
                val customEmpId = parcel.readString()
                val user_id = parcel.readString()
                val date_from = parcel.readString()
                val date_to = parcel.readString()
                val mode_transportation = parcel.readString()
                val killometers = parcel.readString()
                val number_of_days = parcel.readString()
                val food_type = parcel.readString()
                val food_amount = parcel.readString()
                val stay_amount = parcel.readString()
                val total_amount = parcel.readString()
                val status = parcel.readString()
                val created = parcel.readString()
                val updated = parcel.readString()
                val reason = parcel.readString()
                val source = parcel.readString()
                val destination = parcel.readString()
                val totalKm = parcel.readString()
                val travel_type = parcel.readString()
                val travel_amount = parcel.readString()
                val currency = parcel.readString()
                val remarks = parcel.readString()
                val travelStartDate = parcel.readString()
                val travelEndDate = parcel.readString()
                val advanceRemarks = parcel.readString()
                val advanceAmount = parcel.readString()

                // The presence flag is read first: 0 means null, and any other value is treated as
                // present and is followed by a size.
                val attachments: ArrayList<Attachment>?
                if (parcel.readInt() == 0) {
                    attachments = null
                } else {
                    val size = parcel.readInt()
                    attachments = ArrayList<Attachment>(size)
                    // The range 0..size - 1 is empty when size is 0, so an empty list reads
                    // nothing more. parcelableCreator gives Attachment's creator through
                    // kotlinx.parcelize, and each call consumes one element's data.
                    for (i in 0..size - 1) {
                        attachments.add(parcelableCreator<Attachment>().createFromParcel(parcel))
                    }
                }

                // The lists are read in the same order they were written. Swapping two of these
                // blocks would put one list's elements into another field.
                val stayAttachments: ArrayList<Attachment>?
                if (parcel.readInt() == 0) {
                    stayAttachments = null
                } else {
                    val size = parcel.readInt()
                    stayAttachments = ArrayList<Attachment>(size)
                    for (i in 0..size - 1) {
                        stayAttachments.add(parcelableCreator<Attachment>().createFromParcel(parcel))
                    }
                }

                val transport_attachments: ArrayList<Attachment>?
                if (parcel.readInt() == 0) {
                    transport_attachments = null
                } else {
                    val size = parcel.readInt()
                    transport_attachments = ArrayList<Attachment>(size)
                    for (i in 0..size - 1) {
                        transport_attachments.add(parcelableCreator<Attachment>().createFromParcel(parcel))
                    }
                }

                val charges_attachments: ArrayList<Attachment>?
                if (parcel.readInt() == 0) {
                    charges_attachments = null
                } else {
                    val size = parcel.readInt()
                    charges_attachments = ArrayList<Attachment>(size)
                    for (i in 0..size - 1) {
                        charges_attachments.add(parcelableCreator<Attachment>().createFromParcel(parcel))
                    }
                }

                val gift_attachments: ArrayList<Attachment>?
                if (parcel.readInt() == 0) {
                    gift_attachments = null
                } else {
                    val size = parcel.readInt()
                    gift_attachments = ArrayList<Attachment>(size)
                    for (i in 0..size - 1) {
                        gift_attachments.add(parcelableCreator<Attachment>().createFromParcel(parcel))
                    }
                }

                val other_attachments: ArrayList<Attachment>?
                if (parcel.readInt() == 0) {
                    other_attachments = null
                } else {
                    val size = parcel.readInt()
                    other_attachments = ArrayList<Attachment>(size)
                    for (i in 0..size - 1) {
                        other_attachments.add(parcelableCreator<Attachment>().createFromParcel(parcel))
                    }
                }
                // The five trailing strings, read after the last attachment list just as they were
                // written.
                val dispute_amount = parcel.readString()
                val dispute_remarks = parcel.readString()
                val allowance_area = parcel.readString()
                val workStatus = parcel.readString()
                val designation = parcel.readString()
                // The arguments are positional, so their order must follow the primary
                // constructor. Every parameter is nullable, so nulls read from the parcel pass
                // straight through.
                return AllowanceModel(charges, other_remarks, other_amount, gift_remarks, transport_amount,
                        transport_remarks, charges_amount, charges_remarks, gift_amount, id, name, customEmpId,
                        user_id, date_from, date_to, mode_transportation, killometers, number_of_days, food_type,
                        food_amount, stay_amount, total_amount, status, created, updated, reason, source,
                        destination, totalKm, travel_type, travel_amount, currency, remarks, travelStartDate,
                        travelEndDate, advanceRemarks, advanceAmount, attachments, stayAttachments,
                        transport_attachments, charges_attachments, gift_attachments, other_attachments,
                        dispute_amount, dispute_remarks, allowance_area, workStatus, designation)
            }

            // Returns an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<AllowanceModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * List diffing uses this to decide which rows moved, changed or stayed. areItemsTheSame is
         * asked first, and areContentsTheSame only for pairs it matched.
         */
        var diffCallback: DiffUtil.ItemCallback<AllowanceModel> = object : DiffUtil.ItemCallback<AllowanceModel>() {
            override fun areItemsTheSame(oldItem: AllowanceModel, newItem: AllowanceModel): Boolean {
                // Identity is the id string alone. Kotlin == on two nulls is true, so two records
                // that both lack an id count as the same item.
                return oldItem.id == newItem.id
            }

            // Silences lint's DiffUtilEquals warning for this method.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: AllowanceModel, newItem: AllowanceModel): Boolean {
                // The data-class equals compares every constructor property, lists included. For
                // example, a changed status or an added attachment makes the row count as changed,
                // while the formatted date getters play no part. Comparing the lists relies on
                // Attachment's equals.
                return oldItem == newItem
            }
        }
    }
}
