/*
 * Makes a server response holding a client list passable through Android Parcels. The outer
 * writeToParcel writes a presence flag and a size, then hands each item to the nested model's
 * writeToParcel. The outer CREATOR reads the same sequence back and rebuilds each item through the
 * nested CREATOR. The nested model writes sixteen strings in constructor order, and its reader
 * consumes them by position, so both sides must change together.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.mirozo.searchdialog.SearchableModel

data class ClientListResponse(
    val appointment_list: ArrayList<ClientListModel>?
) : BaseResponse(), Parcelable {
	
	override fun describeContents(): Int {
		return 0
	}
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val list = appointment_list
		// A leading 0 marks a null list, 1 is followed by the size and the items
		if (list == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(list.size)
			for (model in list) {
				model.writeToParcel(parcel, flags)
			}
		}
	}
	
	/**
	 * Mirrors writeToParcel step for step: flag, size, then that many items. For example, flag 1
	 * and size 2 reads two models of sixteen strings each, while flag 0 reads nothing further and
	 * yields a null list.
	 */
	companion object CREATOR : Parcelable.Creator<ClientListResponse> {
		override fun createFromParcel(parcel: Parcel): ClientListResponse {
			val list = if (parcel.readInt() == 0) {
				null
			} else {
				val size = parcel.readInt()
				val items = ArrayList<ClientListModel>(size)
				var i = 0
				// Runs exactly size times, so a written size of 0 gives an empty, non-null list,
				// which is kept distinct from the null case.
				while (i != size) {
					items.add(ClientListModel.createFromParcel(parcel))
					i++
				}
				items
			}
			return ClientListResponse(
                list
            )
		}
		
		override fun newArray(size: Int): Array<ClientListResponse?> {
			return arrayOfNulls(size)
		}
	}
	
	/**
	 * List entry for the search dialog, whose visible label comes from toString.
	 */
	data class ClientListModel(
		val company_name: String,
		val id: String? = null,
		val types: String? = null,
		val email: String? = null,
		val concerned_person: String? = null,
		val company_address: String? = null,
		val company_address2: String? = null,
		val phone: String? = null,
		val concerned_person_designation: String? = null,
		val company_visit: String? = null,
		val status: String? = null,
		val last_date: String? = null,
		val last_time: String? = null,
		val from_date: String? = null,
		val to_date: String? = null,
		val customer_id: String? = null
	) : SearchableModel(), Parcelable {

        override fun toString(): String {
            // A company name "Name" with phone "123" gives "Name (123)"; a null or empty phone
            // shows the name alone.
            return if (TextUtils.isEmpty(phone)) company_name else "$company_name ($phone)"
        }
		
		override fun describeContents(): Int {
			return 0
		}
		
		/**
		 * The write order here is the wire format. createFromParcel reads by position, so
		 * reordering, adding or removing a field means changing both methods in step.
		 */
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(company_name)
			parcel.writeString(id)
			parcel.writeString(types)
			parcel.writeString(email)
			parcel.writeString(concerned_person)
			parcel.writeString(company_address)
			parcel.writeString(company_address2)
			parcel.writeString(phone)
			parcel.writeString(concerned_person_designation)
			parcel.writeString(company_visit)
			parcel.writeString(status)
			parcel.writeString(last_date)
			parcel.writeString(last_time)
			parcel.writeString(from_date)
			parcel.writeString(to_date)
			parcel.writeString(customer_id)
		}
		
		companion object CREATOR : Parcelable.Creator<ClientListModel> {
			override fun createFromParcel(parcel: Parcel): ClientListModel {
				// The first string fills company_name, which cannot be null; !! throws if a null
				// is read there, which this writer does not produce because it always writes a
				// non-null name first.
				return ClientListModel(
                    parcel.readString()!!,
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
                    parcel.readString()
                )
			}
			
			override fun newArray(size: Int): Array<ClientListModel?> {
				return arrayOfNulls(size)
			}
		}
	}
}
