/*
 * Carries one record of optional strings, filled by Gson from the JSON keys created, employee_id,
 * task_id, id and type, and lets it travel between Android components as a Parcel. A Parcel stores
 * values without names, so writeToParcel and CREATOR must handle the fields in the same order.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TaskSeenModel(
    @field:SerializedName("created")
    val created: String? = null,

    @field:SerializedName("employee_id")
    val employeeId: String? = null,

    @field:SerializedName("task_id")
    val taskId: String? = null,

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("type")
    val type: String? = null
): Parcelable{

    companion object CREATOR : Parcelable.Creator<TaskSeenModel> {
        override fun createFromParcel(parcel: Parcel): TaskSeenModel {
            // Reads the five strings in the order writeToParcel wrote them: created, employeeId,
            // taskId, id, type. Changing the order on one side only would silently move values
            // into the wrong fields.
            return TaskSeenModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<TaskSeenModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(created)
        parcel.writeString(employeeId)
        parcel.writeString(taskId)
        parcel.writeString(id)
        parcel.writeString(type)
    }
}
