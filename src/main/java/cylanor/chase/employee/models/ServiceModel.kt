/*
 * Holds one record made of nullable text fields and two optional lists. Gson fills it from JSON,
 * and it moves between Android components as a Parcelable. writeToParcel and the private Parcel
 * constructor work as a pair: the constructor reads values in exactly the order writeToParcel
 * writes them. Each list is written inline as a presence flag, then a count, then its elements.
 * CREATOR is what the platform calls to rebuild an instance, and DIFF_CALLBACK lets a RecyclerView
 * list adapter tell moved rows from changed ones.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cylanor.chase.employee.models.Allowance.Attachment
import kotlinx.parcelize.parcelableCreator

data class ServiceModel(
    @Expose
    @SerializedName("service_status")
    var service_pending_approved: String?,
    @Expose
    @SerializedName("customer_type")
    var customer_type: String?,
    @Expose
    @SerializedName("verify_otp")
    var verify_otp: String?,

    var customer_id: String?,

    @Expose
    @SerializedName("employee_name")
    var employee_name: String?,
    @Expose
    @SerializedName("is_otp")
    var is_otp: String?,
    @Expose
    @SerializedName("otp")
    var otp: String?,
    @Expose
    @SerializedName("remarks")
    var remarks: String?,
    @Expose
    @SerializedName("id")
    var id: String?,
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
    @SerializedName("company_address2")
    var company_address2: String?,
    @Expose
    @SerializedName("address2")
    var address2: String?,
    var address2_latitude: String?,
    var address2_longitude: String?,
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
    @SerializedName("warranty_type")
    var warranty_type: String?,
    @Expose
    @SerializedName("action")
    var action: String?,
    @Expose
    @SerializedName("complaint_status")
    var complaint_status: String?,
    @Expose
    @SerializedName("complaint_description")
    var complaint_description: String?,
    @Expose
    @SerializedName("brand")
    var brand: String?,
    @Expose
    @SerializedName("industry")
    var industry: String?,
    @Expose
    @SerializedName("status")
    var status: String?,
    @Expose
    @SerializedName("next_date")
    var next_date: String?,


    var meeting_date: String?,

    @Expose
    @SerializedName("next_time")
    var next_time: String?,

    @Expose
    @SerializedName("checkin_time")
    var checkin_time: String?,
    @Expose
    @SerializedName("checkin_address")
    var checkin_address: String?,
    @Expose
    @SerializedName("checkin_latitude")
    var checkin_latitude: String?,
    @Expose
    @SerializedName("checkin_longitude")
    var checkin_longitude: String?,
    @Expose
    @SerializedName("reason")
    var reason: String?,
    @Expose
    @SerializedName("reject_reason")
    var reject_reason: String?,
    @Expose
    @SerializedName("detail")
    var detail: String?,
    @Expose
    @SerializedName("p_o_detail")
    var p_o_detail: String?,
    @Expose
    @SerializedName("material_delivered")
    var material_delivered: String?,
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
    val status_checkin_date: String?,
    val status_checkin_address: String?,
    val status_checkin_latitude: String?,
    val status_checkin_longitude: String?,

    val status_checkout_time: String?,
    val status_checkout_date: String?,
    val status_checkout_address: String?,
    val status_checkout_latitude: String?,
    val status_checkout_longitude: String?,

    val from_date: String?,
    val to_date: String?,

    val customer_product_info: List<CustomerProductInfoModel>?

) : BaseResponse(), Parcelable {
    // Lists are stored as a null flag (0 = null), then the size, then each item
    private constructor(parcel: Parcel) : this(
        service_pending_approved = parcel.readString(),
        customer_type = parcel.readString(),
        verify_otp = parcel.readString(),
        customer_id = parcel.readString(),
        employee_name = parcel.readString(),
        is_otp = parcel.readString(),
        otp = parcel.readString(),
        remarks = parcel.readString(),
        id = parcel.readString(),
        user_id = parcel.readString(),
        email = parcel.readString(),
        company_name = parcel.readString(),
        concerned_person = parcel.readString(),
        company_address = parcel.readString(),
        company_address2 = parcel.readString(),
        address2 = parcel.readString(),
        address2_latitude = parcel.readString(),
        address2_longitude = parcel.readString(),
        phone = parcel.readString(),
        concerned_person_designation = parcel.readString(),
        company_visit = parcel.readString(),
        visit_type = parcel.readString(),
        meeting_time = parcel.readString(),
        warranty_type = parcel.readString(),
        action = parcel.readString(),
        complaint_status = parcel.readString(),
        complaint_description = parcel.readString(),
        brand = parcel.readString(),
        industry = parcel.readString(),
        status = parcel.readString(),
        next_date = parcel.readString(),
        meeting_date = parcel.readString(),
        next_time = parcel.readString(),
        checkin_time = parcel.readString(),
        checkin_address = parcel.readString(),
        checkin_latitude = parcel.readString(),
        checkin_longitude = parcel.readString(),
        reason = parcel.readString(),
        reject_reason = parcel.readString(),
        detail = parcel.readString(),
        p_o_detail = parcel.readString(),
        material_delivered = parcel.readString(),
        created = parcel.readString(),
        updated = parcel.readString(),
        attachments = if (parcel.readInt() == 0) {
            // A zero flag gives null and no size is read, so a null list takes one int in the
            // parcel. An empty list is written as 1 then 0 and comes back as an empty list, not
            // null. Any nonzero flag counts as present.
            null
        } else {
            val size = parcel.readInt()
            // The size read just before sets the initial capacity; if the reads are out of step
            // and yield a negative size, the ArrayList constructor throws.
            val list = ArrayList<Attachment>(size)
            for (i in 0 until size) {
                // The Attachment creator is obtained at runtime by kotlinx.parcelize and called
                // directly. No class name precedes each element because writeToParcel writes
                // elements without one.
                list.add(parcelableCreator<Attachment>().createFromParcel(parcel))
            }
            list
        },
        status_checkin_time = parcel.readString(),
        status_checkin_date = parcel.readString(),
        status_checkin_address = parcel.readString(),
        status_checkin_latitude = parcel.readString(),
        status_checkin_longitude = parcel.readString(),
        status_checkout_time = parcel.readString(),
        status_checkout_date = parcel.readString(),
        status_checkout_address = parcel.readString(),
        status_checkout_latitude = parcel.readString(),
        status_checkout_longitude = parcel.readString(),
        from_date = parcel.readString(),
        to_date = parcel.readString(),
        customer_product_info = if (parcel.readInt() == 0) {
            // Follows the same flag rule as attachments; this block is read last, matching the
            // final writes in writeToParcel.
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<CustomerProductInfoModel>(size)
            for (i in 0 until size) {
                // The element layout read here is whatever CustomerProductInfoModel's own
                // writeToParcel emits, so both classes must change together.
                list.add(CustomerProductInfoModel.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    // Writes every constructor property in the fixed order the private constructor reads them.
    // Adding, removing or reordering a field needs the same change on both sides, or every later
    // read lands on the wrong value. Example: a record with two attachments writes the 44 strings,
    // then 1, 2 and the two attachments, then the twelve status and date strings, then the product
    // list block.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(service_pending_approved)
        parcel.writeString(customer_type)
        parcel.writeString(verify_otp)
        parcel.writeString(customer_id)
        parcel.writeString(employee_name)
        parcel.writeString(is_otp)
        parcel.writeString(otp)
        parcel.writeString(remarks)
        parcel.writeString(id)
        parcel.writeString(user_id)
        parcel.writeString(email)
        parcel.writeString(company_name)
        parcel.writeString(concerned_person)
        parcel.writeString(company_address)
        parcel.writeString(company_address2)
        parcel.writeString(address2)
        parcel.writeString(address2_latitude)
        parcel.writeString(address2_longitude)
        parcel.writeString(phone)
        parcel.writeString(concerned_person_designation)
        parcel.writeString(company_visit)
        parcel.writeString(visit_type)
        parcel.writeString(meeting_time)
        parcel.writeString(warranty_type)
        parcel.writeString(action)
        parcel.writeString(complaint_status)
        parcel.writeString(complaint_description)
        parcel.writeString(brand)
        parcel.writeString(industry)
        parcel.writeString(status)
        parcel.writeString(next_date)
        parcel.writeString(meeting_date)
        parcel.writeString(next_time)
        parcel.writeString(checkin_time)
        parcel.writeString(checkin_address)
        parcel.writeString(checkin_latitude)
        parcel.writeString(checkin_longitude)
        parcel.writeString(reason)
        parcel.writeString(reject_reason)
        parcel.writeString(detail)
        parcel.writeString(p_o_detail)
        parcel.writeString(material_delivered)
        parcel.writeString(created)
        parcel.writeString(updated)
        // Copied into a local because attachments is a var, which Kotlin cannot smart-cast to
        // non-null after the check; customer_product_info is a val and needs no copy.
        val attachments = this.attachments
        if (attachments == null) {
            // When the reader sees 0 it skips both the size and the element reads.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the elements so the reader knows how many createFromParcel
            // calls to make.
            parcel.writeInt(attachments.size)
            for (element in attachments) {
                // Each element is written directly rather than through writeParcelable, matching
                // the direct createFromParcel call on the read side.
                element.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(status_checkin_time)
        parcel.writeString(status_checkin_date)
        parcel.writeString(status_checkin_address)
        parcel.writeString(status_checkin_latitude)
        parcel.writeString(status_checkin_longitude)
        parcel.writeString(status_checkout_time)
        parcel.writeString(status_checkout_date)
        parcel.writeString(status_checkout_address)
        parcel.writeString(status_checkout_latitude)
        parcel.writeString(status_checkout_longitude)
        parcel.writeString(from_date)
        parcel.writeString(to_date)
        // Uses the same flag, count and elements layout as attachments, with 1 marking a present
        // list even when it is empty.
        if (customer_product_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(customer_product_info.size)
            for (element in customer_product_info){
                element.writeToParcel(parcel,flags)
            }
        }
    }

    // Zero tells the platform that nothing written by writeToParcel holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceModel> = object : Parcelable.Creator<ServiceModel> {
            override fun createFromParcel(parcel: Parcel): ServiceModel {
                return ServiceModel(parcel)
            }

            // Returns an array of nulls with the requested length; the caller fills the slots.
            override fun newArray(size: Int): Array<ServiceModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A list adapter passes old and new items here. It first matches rows by identity, then
         * compares the contents of matched rows to decide whether to rebind them.
         */
        var DIFF_CALLBACK: DiffUtil.ItemCallback<ServiceModel> =
            object : DiffUtil.ItemCallback<ServiceModel>() {
                override fun areItemsTheSame(
                    oldItem: ServiceModel,
                    newItem: ServiceModel
                ): Boolean {
                    // Identity rests on id alone, so two records that both have a null id count as
                    // the same item.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: ServiceModel,
                    newItem: ServiceModel
                ): Boolean {
                    // Data-class equality compares every constructor property, and the two lists
                    // are compared with List equality, which calls each element's equals. A change
                    // in any property triggers a rebind, while state inherited from BaseResponse
                    // is not compared.
                    return oldItem == newItem
                }

            }
    }
}
