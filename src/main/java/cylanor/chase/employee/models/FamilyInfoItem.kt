/*
 * Holds one family member record mapped from JSON through the @SerializedName keys, with every
 * field nullable and defaulting to null, and flattens it into an Android Parcel by hand.
 * writeToParcel and CREATOR.createFromParcel must handle the seven strings in the same order,
 * because a Parcel carries no field names.
 */
package cylanor.chase.employee.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class FamilyInfoItem (

	@SerializedName("silver_gold_id") val silverGoldId : String? = null,
	@SerializedName("occupation") val occupation : String? = null,
	@SerializedName("contact_no") val contactNo : String ? = null,
	@SerializedName("created") val created : String ? = null,
	@SerializedName("name") val name : String ? = null,
	@SerializedName("id") val id : String ? = null,
	@SerializedName("relation") val relation : String? = null
) :Parcelable{
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(silverGoldId)
		parcel.writeString(occupation)
		parcel.writeString(contactNo)
		parcel.writeString(created)
		parcel.writeString(name)
		parcel.writeString(id)
		parcel.writeString(relation)
	}

	companion object{
		@JvmField
		val CREATOR : Parcelable.Creator<FamilyInfoItem> = object : Parcelable.Creator<FamilyInfoItem> {
			// Reads the seven strings by position, so the constructor order must match the write
			// order above; adding or moving a field means changing both methods together.
			override fun createFromParcel(parcel: Parcel): FamilyInfoItem {
				return FamilyInfoItem(
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString()
				)
			}

			override fun newArray(size: Int): Array<FamilyInfoItem?> {
				return arrayOfNulls(size)
			}

		}
	}
}
