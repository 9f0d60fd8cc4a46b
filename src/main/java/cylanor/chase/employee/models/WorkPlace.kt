/*
 * Describes a work place record that can be shown in a search dialog and passed between Android
 * components as a Parcel. The seven nullable strings are written and read back in constructor
 * order. Because of this, writeToParcel and CREATOR must always be changed together.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable

import com.mirozo.searchdialog.SearchableModel

data class WorkPlace(val id: String?, val admin_id: String?, val name: String?, val work_place_id: String?, val hospital_id: String?, val doctor_id: String?, val created: String?) : SearchableModel(), Parcelable {

    override fun toString(): String {
        // The text form is the name alone. A null name yields "NA".
        return name ?: "NA"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(admin_id)
        parcel.writeString(name)
        parcel.writeString(work_place_id)
        parcel.writeString(hospital_id)
        parcel.writeString(doctor_id)
        parcel.writeString(created)
    }

    companion object CREATOR : Parcelable.Creator<WorkPlace> {
        override fun createFromParcel(parcel: Parcel): WorkPlace {
            // Arguments come back in the order they were written: id, admin_id, name,
            // work_place_id, hospital_id, doctor_id, created.
            return WorkPlace(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<WorkPlace?> {
            return arrayOfNulls(size)
        }
    }
}
