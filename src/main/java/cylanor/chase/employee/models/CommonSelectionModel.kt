/*
 * Holds a success value, a message and a selection list that Gson maps from the "data" key, and
 * passes them through Parcels. Both strings go first, then the same layout of null flag, size and
 * items, with each item delegated to SelectionModel.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CommonSelectionModel(
    val success: String?,
    val message: String?,
    @SerializedName("data") val data: ArrayList<SelectionModel>?
) : Parcelable {
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(success)
		parcel.writeString(message)
		val list = data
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
	
	override fun describeContents(): Int {
		return 0
	}
	
	companion object CREATOR : Parcelable.Creator<CommonSelectionModel> {
		/**
		 * Reads must follow the write order exactly; reading one value out of place shifts every
		 * later value.
		 */
		override fun createFromParcel(parcel: Parcel): CommonSelectionModel {
			val success = parcel.readString()
			val message = parcel.readString()
			val list = if (parcel.readInt() == 0) {
				null
			} else {
				val size = parcel.readInt()
				val items = ArrayList<SelectionModel>(size)
				var i = 0
				while (i != size) {
					// The loop depends on SelectionModel's reader consuming exactly what its
					// writeToParcel wrote, or the next item starts at the wrong place.
					items.add(SelectionModel.CREATOR.createFromParcel(parcel))
					i++
				}
				items
			}
			return CommonSelectionModel(
                success,
                message,
                list
            )
		}
		
		override fun newArray(size: Int): Array<CommonSelectionModel?> {
			return arrayOfNulls(size)
		}
	}
}
