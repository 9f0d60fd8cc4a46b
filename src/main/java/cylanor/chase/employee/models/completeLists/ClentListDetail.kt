/*
 * Holds one client record that Gson fills from JSON, with each annotated field bound to the key
 * named in its SerializedName, so customEmpId reads "emp_id" apart from employee_id, while
 * last_date carries no Gson annotations. The companion DiffUtil callback lets a list adapter match
 * old and new records by id and then compare their full contents through the data class's
 * generated equality.
 */
package cylanor.chase.employee.models.completeLists

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * next_date and date are typed Any?, so Gson stores whatever JSON shape arrives there, such as a
 * string, a number or a map, and readers must check the type.
 */
data class ClentListDetail(
    @SerializedName("id")
    @Expose
    var id: String? = null,

    @SerializedName("employee_id")
    @Expose
    var employee_id: String? = null,

    @SerializedName("emp_id")
    @Expose
    var customEmpId: String? = null,


    @SerializedName("last_time")
    @Expose
    var last_time: String? = null,

    var last_date: String? = null,

    @SerializedName("start_date")
    @Expose
    var start_date: String? = null,

    @SerializedName("created")
    @Expose
    var created: String? = null,

    @SerializedName("employee_name")
    @Expose
    var employee_name: String? = null,

    @SerializedName("end_date")
    @Expose
    var end_date: String? = null,

    @SerializedName("concerned_person")
    @Expose
    var concerned_person: String? = null,

    @SerializedName("concerned_person_designation")
    @Expose
    var concerned_person_designation: String? = null,

    @SerializedName("company_address")
    @Expose
    var company_address: String? = null,

    @SerializedName("company_name")
    @Expose
    var company_name: String? = null,

    @SerializedName("phone")
    @Expose
    var phone: String? = null,

    @SerializedName("get_visiting_count")
    @Expose
    var get_visiting_count: Int? = null,

    @SerializedName("date1")
    @Expose
    var date1: String? = null,

    @SerializedName("next_date")
    @Expose
    var next_date: Any? = null,

    @SerializedName("date")
    @Expose
    var date: Any? = null,

    @SerializedName("status")
    @Expose
    var status: String? = null,

    @SerializedName("package_amount")
    @Expose
    var package_amount: String? = null
) {
    companion object {
        /**
         * One shared callback object; DiffUtil calls areContentsTheSame only for pairs where
         * areItemsTheSame already returned true.
         */
        var DIFF_CALLBACK: DiffUtil.ItemCallback<ClentListDetail> =
            object : DiffUtil.ItemCallback<ClentListDetail>() {
                override fun areItemsTheSame(oldItem: ClentListDetail, newItem: ClentListDetail): Boolean {
                    // Two records whose ids are both null count as the same item, since null ==
                    // null is true in Kotlin.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: ClentListDetail,
                    newItem: ClentListDetail
                ): Boolean {
                    // Generated equals compares all 20 constructor properties, including the Any?
                    // fields, so a change in any one of them redraws the row.
                    return oldItem == newItem
                }
            }
    }
}
