/*
 * Holds one selectable record of nullable string ids and a name, passes it between Android
 * components through a Parcel, and gives list adapters a DiffUtil callback for it. writeToParcel
 * and CREATOR must handle the eleven fields in the same order, because createFromParcel reads them
 * back by position into the constructor.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.mirozo.searchdialog.SearchableModel

data class SelectionModel(
    val id: String?,
    val name: String?,
    val code: String?,
    val currency_code: String?,
    val country_id: String?,
    val state_id: String?,
    val admin_id: String?,
    val work_place_id: String?,
    val hospital_id: String?,
    val doctor_id: String?,
    val created: String?
) : SearchableModel(), Parcelable {

    /**
     * When name is null this returns the text "null", because toString on a nullable String gives
     * that text.
     */
    override fun toString(): String {
        return name.toString()
    }

    /**
     * This order sets the parcel layout, so adding or moving a property needs the same change in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(currency_code)
        parcel.writeString(country_id)
        parcel.writeString(state_id)
        parcel.writeString(admin_id)
        parcel.writeString(work_place_id)
        parcel.writeString(hospital_id)
        parcel.writeString(doctor_id)
        parcel.writeString(created)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it by name.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<SelectionModel> {
            override fun createFromParcel(parcel: Parcel): SelectionModel {
                return SelectionModel(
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

            override fun newArray(size: Int): Array<SelectionModel?> {
                return arrayOfNulls(size)
            }
        }

        var DIFF_CALLBACK: DiffUtil.ItemCallback<SelectionModel> =
            object : DiffUtil.ItemCallback<SelectionModel>() {
                override fun areItemsTheSame(
                    oldItem: SelectionModel,
                    newItem: SelectionModel
                ): Boolean {
                    // Rows match by id alone, so two items whose ids are both null count as the
                    // same item.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: SelectionModel,
                    newItem: SelectionModel
                ): Boolean {
                    // Data-class equality compares all eleven constructor properties, so a change
                    // in any field redraws the row.
                    return oldItem == newItem
                }
            }
    }
}
