package cylanor.chase.employee.models.admin

import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.mirozo.searchdialog.SearchableModel
import cylanor.chase.employee.models.Allowance.Attachment
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One employee as the server lists it, and a row of the local employees table (room/dao/
 * EmployeeDao_Impl.java). The constructor order is the one EmployeeDao_Impl uses; _id is the local
 * key only. Columns take the property names; the JSON names follow the employee forms of
 * EmployeeRecordApi.
 */
@Parcelize
@Entity(tableName = "employees")
data class EmployeeModel(
    @PrimaryKey(autoGenerate = true)
    var _id: Long,
    var id: String?,
    @SerializedName("emp_id")
    var customEmpId: String?,
    var mobile_status: String?,
    @SerializedName("admin_id")
    var adminId: String?,
    var name: String?,
    var email: String?,
    var password: String?,
    var phone: String?,
    var image: String?,
    var designation: String?,
    var address: String?,
    @SerializedName("reg_id")
    var regId: String?,
    @SerializedName("device_type")
    var deviceType: String?,
    var created: String?,
    var updated: String?,
    @SerializedName("sim_number")
    var simNumber: String?,
    @SerializedName("sim_number_validation")
    var simNumberValidation: String?,
    @SerializedName("iemi_number")
    var iemiNumber: String?,
    @SerializedName("iemi_number_validation")
    var iemiNumberValidation: String?,
    @SerializedName("face_validation")
    var faceValidation: String?,
    var loginStatus: String?,
    var medical_leave: String?,
    var casual_leave: String?,
    var salary: String?,
    var carry_forward_leaves: String?,
    @SerializedName("required_routeplan")
    var requiredRoutePlan: String?,
    var selfie_validation: String?,
    @SerializedName("date_of_joining")
    var dateOfJoining: String?,
    var branch: String?,
    var shift_id: String?,
    var shiftName: String?,
    var shift_name: String?,
    var working_status: String?,
    var start_date: String?,
    var end_date: String?,
    var terminate_reason: String?,
    var adhar_attachment: String?,
    var pan_attachment: String?,
    var passport_attachment: String?,
    var adhar_att_id: String?,
    var pan_att_id: String?,
    var passport_att_id: String?,
    var adhar: String?,
    var pan: String?,
    var passport: String?,
    var subadmin_id: String?,
    var current_time: String?,
    var tbl: String?,
    var current_address: String?,
    var current_longitude: String?,
    var current_latitude: String?,
    var current_date: String?,
    var net_status: String?,
    var attachment: Attachment?,
    var emp_location: String?,
    var department_id: String?,
    var reporting_man_level_1: String?,
    var reporting_man_level_2: String?,
    @SerializedName("required_meter_reading")
    var requiredMeterReading: String?
) : SearchableModel(), Parcelable {

    /** The last two columns; EmployeeDao_Impl sets them after the constructor. Not parcelled. */
    @IgnoredOnParcel
    var customValue1: String? = null

    // Like customValue1, this is a body property. Because it sits outside the constructor, equals,
    // hashCode, copy and DIFF_CALLBACK's content check all ignore it. A parcelled copy also
    // arrives with it null.
    @IgnoredOnParcel
    var customValue2: String? = null

    /** The employee id shown on the employee cards: the admin-assigned id. */
    val empId: String?
        get() = customEmpId

    /**
     * The search dialogs and spinners show and filter on this text.
     */
    override fun toString(): String {
        // An employee with a null name shows as an empty string, and searches filter against that
        // empty text.
        return name ?: ""
    }

    companion object {
        /**
         * Rows are the same employee when the server ids match.
         */
        var DIFF_CALLBACK: DiffUtil.ItemCallback<EmployeeModel> = object : DiffUtil.ItemCallback<EmployeeModel>() {
            override fun areItemsTheSame(oldItem: EmployeeModel, newItem: EmployeeModel): Boolean {
                // Matching uses the server id, not the local _id, so the same employee counts as
                // one row wherever it was loaded from. Two employees that both have a null id also
                // match.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: EmployeeModel, newItem: EmployeeModel): Boolean {
                // Data class equality covers all 60 constructor properties, _id included, so the
                // same employee under a different local key still redraws. customValue1 and
                // customValue2 are not compared.
                return oldItem == newItem
            }
        }
    }
}
