/*
 * Models a route-plan list response for Gson to fill, where each entry is Parcelable so it can
 * travel in Android Bundles and Intents. The nested model's shared DiffUtil callback lets list
 * adapters match entries by id and then by full data-class equality.
 */
package cylanor.chase.employee.models

import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import cylanor.chase.employee.models.admin.EmployeeModel

/**
 * data is null when the JSON has no "data" key, so callers must handle null as well as an empty
 * list.
 */
data class RouteListResponse(
        val data: ArrayList<RouteListModel>?
) : BaseResponse() {

    /**
     * Parcelize writes every primary-constructor property, including the last three that have no
     * JSON name, so EmployeeModel must also be parcelable for this to compile.
     */
    @Parcelize
    data class RouteListModel(
            @field:SerializedName("user_info") val users: List<EmployeeModel>?,
            @Expose @SerializedName("plan_status") var plan_status: String? = null,
            @Expose @SerializedName("id") var id: String? = null,
            @Expose @SerializedName("reason") var reason: String? = null,
            @Expose @SerializedName("admin_id") var admin_id: String? = null,
            @Expose @SerializedName("user_ids") var user_ids: String? = null,
            @Expose @SerializedName("emp_id") var customEmpId: String?,
            @Expose @SerializedName("start_date") var start_date: String? = null,
            @Expose @SerializedName("end_date") var end_date: String? = null,
            @Expose @SerializedName("route_plan") var route_plan: String? = null,
            @Expose @SerializedName("message") var message: String? = null,
            @Expose @SerializedName("location") var location: String? = null,
            @Expose @SerializedName("user_type") var user_type: String? = null,
            @Expose @SerializedName("created") var created: String? = null,
            @Expose @SerializedName("updated") var updated: String? = null,
            @Expose @SerializedName("user_name") var user_name: String? = null,
            var action_by: String? = null,
            var route_area: String? = null,
            var action_user_type: String? = null
    ) : Parcelable {

        companion object {
            /**
             * Handed to a ListAdapter or AsyncListDiffer, which uses it to compute insert, remove
             * and change updates between submitted lists.
             */
            var DIFF_CALLBACK: DiffUtil.ItemCallback<RouteListModel> =
                    object : DiffUtil.ItemCallback<RouteListModel>() {
                        override fun areItemsTheSame(oldItem: RouteListModel, newItem: RouteListModel): Boolean {
                            // Identity rests only on id, so two entries that both have a null id
                            // count as the same item.
                            return oldItem.id == newItem.id
                        }

                        override fun areContentsTheSame(oldItem: RouteListModel, newItem: RouteListModel): Boolean {
                            // Data-class equality compares all constructor properties, so an entry
                            // whose plan_status changes under the same id is rebound as a change,
                            // not removed and re-inserted.
                            return oldItem == newItem
                        }
                    }
        }

    }
}
