/*
 * Holds a server reply with two employee lists, branch data and an added-employee count on top of
 * the BaseResponse fields, and lets it pass through an Android Parcel. writeToParcel and the
 * Parcel constructor must stay in step: both handle the four properties in the same order, each
 * behind a null flag, with lists also carrying a size. A change to one side needs the same change
 * to the other, or every later value is read from the wrong place.
 */
package cylanor.chase.employee.models.admin

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cylanor.chase.employee.models.BaseResponse
import kotlinx.parcelize.parcelableCreator

data class EmployeeListResponse(
    @SerializedName("employees_list")
    @Expose
    var employeeModel: List<EmployeeModel>?,
    var employees : List<EmployeeModel>?,
    @SerializedName("data")
    @Expose
    var branchModel: List<BranchModel>?,
    val added_employees : Int?
) : BaseResponse() , Parcelable {
    /**
     * Reads back what writeToParcel wrote. For a list of two employees it reads 1, then 2, then
     * two EmployeeModel records. A lone 0 gives null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<EmployeeModel>().createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<EmployeeModel>().createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<BranchModel>().createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    // Each value is preceded by a 0/1 null flag; lists then carry their size and items.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copied into a local so Kotlin can smart-cast the mutable property to non-null for the
        // size and loop below.
        val employeeModel = employeeModel
        if (employeeModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(employeeModel.size)
            for (model in employeeModel) {
                model.writeToParcel(parcel, flags)
            }
        }
        val employees = employees
        if (employees == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(employees.size)
            for (model in employees) {
                model.writeToParcel(parcel, flags)
            }
        }
        val branchModel = branchModel
        if (branchModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(branchModel.size)
            for (model in branchModel) {
                model.writeToParcel(parcel, flags)
            }
        }
        // A count of 5 is written as 1 then 5, and null as a single 0.
        val added_employees = added_employees
        if (added_employees == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(added_employees)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the static Parcelable factory. createFromParcel
     * delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<EmployeeListResponse> {
        override fun createFromParcel(parcel: Parcel): EmployeeListResponse {
            return EmployeeListResponse(parcel)
        }

        override fun newArray(size: Int): Array<EmployeeListResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "EmployeeListResponse(employeeModel=$employeeModel, branchModel=$branchModel, added_employees=$added_employees)"
    }


}
