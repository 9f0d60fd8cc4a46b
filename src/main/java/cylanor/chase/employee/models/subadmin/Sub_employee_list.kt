/*
 * Holds one sub-employee record read from JSON by Gson, where each @SerializedName gives the JSON
 * key for its property. @Parcelize and Parcelable let the record be written to a Parcel and
 * rebuilt from it, and it also extends SearchableModel. Apart from toString, it holds only the
 * constructor properties. Most are nullable strings, and the is_ flags are also kept as strings.
 */
package cylanor.chase.employee.models.subadmin

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mirozo.searchdialog.SearchableModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Sub_employee_list(
        @Expose
        @SerializedName("id")
        var id: String?,
        @Expose
        @SerializedName("admin_id")
        var admin_id: String?,
        @Expose
        @SerializedName("name")
        var name: String?,
        @Expose
        @SerializedName("email")
        var email: String?,
        @Expose
        @SerializedName("phone")
        var phone: String?,
        @Expose
        @SerializedName("password")
        var password: String?,
        @Expose
        @SerializedName("reg_id")
        var reg_id: String?,
        @Expose
        @SerializedName("device_type")
        var device_type: String?,
        @Expose
        @SerializedName("created")
        var created: String?,
        @Expose
        @SerializedName("updated")
        var updated: String?,
        @Expose
        @SerializedName("address")
        var address: String?,
        @Expose
        @SerializedName("designation")
        var designation: String?,
        val branch: String,
        @SerializedName("is_history")
        @Expose
        val isHistory: String,
        @SerializedName("is_ta_da")
        @Expose
        val isTaDa: String,
        @SerializedName("is_leave")
        @Expose
        val isLeave: String,
        @SerializedName("is_notice")
        @Expose
        val isNotice: String,
        @SerializedName("is_route_plan")
        @Expose
        val isRoutePlan: String?,
        @SerializedName("is_service")
        @Expose
        val is_service: String?,
        @SerializedName("is_task_target")
        @Expose
        val is_task_target: String?,
        @SerializedName("is_consolidate")
        @Expose
        val isConsolidate: String,
        @SerializedName("is_shift")
        @Expose
        val isShift: String?,
        @SerializedName("is_assign_location")
        @Expose
        val isAssignLocation: String?
) : SearchableModel(), Parcelable {

    // Builds display text from only two fields, e.g. name "Sam" with phone "123" gives "Sam
    // (123)".
    override fun toString(): String {
        // String templates print a null field as "null", so a missing phone gives "Sam (null)".
        return "$name ($phone)"
    }

}
