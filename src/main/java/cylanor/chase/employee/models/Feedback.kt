/*
 * Carries one feedback entry with party, contact and follow-up details plus three optional lists,
 * and flattens it into a Parcel by hand. writeToParcel emits sixteen strings, then for
 * products_info, ref_by_customer and attachments in turn a presence flag, a size and the items;
 * CREATOR rebuilds the object by reading that same untagged sequence in the same order.
 */
package cylanor.chase.employee.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

import cylanor.chase.employee.models.Allowance.Attachment
import cylanor.chase.employee.models.ProductListResponse.ProductListModel
import kotlinx.parcelize.parcelableCreator

@SuppressLint("ParcelCreator")
data class Feedback (
	val id: String?,
	val admin_id: String?,
	val employee_id: String?,
	val party_name: String?,
	val place: String?,
	val decision_maker_name: String?,
	val phone: String?,
	val whatsapp_no: String?,
	val category: String?,
	val category_id: String?,
	val category_name: String?,
	val remarks: String?,
	val follow_up_date: String?,
	val call: String?,
	val feedback: String?,
	val created: String?,
	val products_info:ArrayList<ProductListModel>?,
	val ref_by_customer:ArrayList<CustomerReferenceRequest>?,
	val attachments:ArrayList<Attachment>?
) : Parcelable{
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(admin_id)
		parcel.writeString(employee_id)
		parcel.writeString(party_name)
		parcel.writeString(place)
		parcel.writeString(decision_maker_name)
		parcel.writeString(phone)
		parcel.writeString(whatsapp_no)
		parcel.writeString(category)
		parcel.writeString(category_id)
		parcel.writeString(category_name)
		parcel.writeString(remarks)
		parcel.writeString(follow_up_date)
		parcel.writeString(call)
		parcel.writeString(feedback)
		parcel.writeString(created)
		// each list is preceded by a 0/1 flag telling whether it is present
		if(products_info==null){
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			// Example: a list of two products writes 1, 2, then both items back to back; a null
			// list writes only 0, and an empty list writes 1 then 0, which the reader turns into
			// an empty ArrayList rather than null.
			parcel.writeInt(products_info.size)
			products_info.forEach {
				// Items are written without a type marker, so createFromParcel must read them with
				// the creator of exactly this element type.
				it.writeToParcel(parcel,flags)
			}

		}
		if(ref_by_customer==null){
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeInt(ref_by_customer.size)
			ref_by_customer.forEach {
				it.writeToParcel(parcel,flags)
			}

		}
		if(attachments==null){
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeInt(attachments.size)
			attachments.forEach {
				it.writeToParcel(parcel,flags)
			}

		}
	}

	companion object{

		@JvmField
		val CREATOR : Parcelable.Creator<Feedback> = object : Parcelable.Creator<Feedback> {
			override fun createFromParcel(parcel: Parcel): Feedback {

				// These sixteen reads must follow the order of the writeString calls above.
				val id = parcel.readString()
				val adminId = parcel.readString()
				val employeeId = parcel.readString()
				val partyName = parcel.readString()
				val place = parcel.readString()
				val decisionMakerName = parcel.readString()
				val phone = parcel.readString()
				val whatsappNo = parcel.readString()
				val category = parcel.readString()
				val categoryId = parcel.readString()
				val categoryName = parcel.readString()
				val remarks = parcel.readString()
				val followUpDate = parcel.readString()
				val call = parcel.readString()
				val feedback = parcel.readString()
				val created = parcel.readString()

				val prodData:ArrayList<ProductListModel>? = if(parcel.readInt()==0){
					null
				}else{
					ArrayList<ProductListModel>().apply {
						// The count is read once, when the range is built, before any element is
						// read.
						for (it in 0 until parcel.readInt()){
							// parcelableCreator looks up the CREATOR of ProductListModel, which
							// must consume exactly the data its writeToParcel produced, or every
							// later read shifts.
							add(parcelableCreator<ProductListModel>().createFromParcel(parcel))
						}
					}
				}
				val imgData:ArrayList<CustomerReferenceRequest>? = if(parcel.readInt()==0){
					null
				}else{
					ArrayList<CustomerReferenceRequest>().apply {
						for (it in 0 until parcel.readInt()){
							add(CustomerReferenceRequest.CREATOR.createFromParcel(parcel))
						}
					}
				}
				val attachData:ArrayList<Attachment>? = if(parcel.readInt()==0){
					null
				}else{
					ArrayList<Attachment>().apply {
						for (it in 0 until parcel.readInt()){
							add(parcelableCreator<Attachment>().createFromParcel(parcel))
						}
					}
				}
				return Feedback(
					id,
					adminId,
					employeeId,
					partyName,
					place,
					decisionMakerName,
					phone,
					whatsappNo,
					category,
					categoryId,
					categoryName,
					remarks,
					followUpDate,
					call,
					feedback,
					created,
					prodData,
					imgData,
					attachData
				)
			}

			// Supplies the typed, null-filled array that Parcel asks for when reading a Feedback
			// array.
			override fun newArray(size: Int): Array<Feedback?> {
				return arrayOfNulls(size)
			}

		}
	}

}
