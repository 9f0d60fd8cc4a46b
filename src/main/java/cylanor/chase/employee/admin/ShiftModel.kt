/*
 * Holds one shift as parsed from JSON by Gson and carries it between Android components as a
 * Parcelable. SerializedName maps the snake_case server keys to properties, while id, employees,
 * created, updated and count use their own names. writeToParcel and CREATOR.createFromParcel form
 * a pair that must handle fields in exactly the same order, so adding, removing or reordering a
 * field means changing both together.
 */
package cylanor.chase.employee.admin

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import cylanor.chase.employee.models.admin.EmployeeModel
import kotlinx.parcelize.parcelableCreator

/**
 * Flags such as breakingShift and isGrace are kept as strings, not booleans, and every property is
 * nullable, so a missing JSON key leaves null.
 */
data class ShiftModel(val id: String?,
                      @SerializedName("admin_id") val adminId: String?,
                      @SerializedName("shift_name") val shiftName: String?,
                      @SerializedName("start_time") val startTime: String?,
                      @SerializedName("end_time") val endTime: String?,
                      @SerializedName("breaking_shift") val breakingShift: String?,
                      @SerializedName("start_time2") val startTime2: String?,
                      @SerializedName("end_time2") val endTime2: String?,
                      @SerializedName("user_ids") val userIds: String?,
                      @SerializedName("grace_time") val graceTime: String?,
                      @SerializedName("is_grace") val isGrace: String?,
                      val employees: ArrayList<EmployeeModel>?,
                      val created: String?,
                      val updated: String?,
                      val count: Int?) : Parcelable {
    /**
     * Returns the shift name, or "-" when it is null or empty, so showing this object as text
     * never gives "null".
     */
    override fun toString(): String {
        return if (!TextUtils.isEmpty(shiftName)) shiftName!! else "-"
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(adminId)
        parcel.writeString(shiftName)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(breakingShift)
        parcel.writeString(startTime2)
        parcel.writeString(endTime2)
        parcel.writeString(userIds)
        parcel.writeString(graceTime)
        parcel.writeString(isGrace)
        // Nullable employees is written with a presence flag: 0 for null, or 1 followed by the
        // size and each employee. Two employees give 1, 2 and then both records, while an empty
        // list gives 1, 0 and comes back empty rather than null.
        if (employees == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(employees.size)
            // Each employee writes itself inline with no class name, so the reader has to use
            // EmployeeModel's creator directly rather than a generic readParcelable.
            employees.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(created)
        parcel.writeString(updated)
        // count uses the same flag: 5 is written as 1, 5 and null as a single 0, which keeps 0 and
        // null apart.
        if (count == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShiftModel> = object : Parcelable.Creator<ShiftModel> {
            override fun createFromParcel(parcel: Parcel): ShiftModel {
                // Arguments are read in the constructor's parameter order, which matches the write
                // order above.
                return ShiftModel(parcel.readString(),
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
                        if (parcel.readInt() == 0) null
                        else {
                            // The size read here sets both the capacity and how many employee
                            // records are consumed; a mismatch with the writer would shift every
                            // later read.
                            val size = parcel.readInt()
                            ArrayList<EmployeeModel>(size).apply {
                                for (i in 0 until size)
                                    // parcelableCreator from kotlinx.parcelize finds
                                    // EmployeeModel's Parcelable.Creator, so EmployeeModel must be
                                    // Parcelable.
                                    add(parcelableCreator<EmployeeModel>().createFromParcel(parcel))
                            }
                        },
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null
                        else parcel.readInt())
            }

            // Creates typed arrays when ShiftModel arrays are read from a parcel; every slot
            // starts null.
            override fun newArray(size: Int): Array<ShiftModel?> {
                return arrayOfNulls(size)
            }
        }

    }
}
