/*
 * Request body for updating tasks. Gson writes the private fields by reflection. "tasks" and
 * "type" have no annotation, so their Kotlin names become the JSON keys.
 */
package cylanor.chase.employee.models

import android.text.TextUtils

import com.google.gson.annotations.SerializedName

data class UpdateTaskRequest(
        @field:SerializedName("task_id")
        private val taskId: String?,
        @field:SerializedName("from_date")
        private val fromDate: String?,
        @field:SerializedName("to_date")
        private val toDate: String?,
        @field:SerializedName("employee_id")
        private val employeeId: String?,
        private val tasks: List<TaskRequest>?,
        private val type: String?,
        @field:SerializedName("sub_admin_id")
        private val subAdminId: String?) {

    /**
     * Each entry's title is sent under the "task_details" key.
     */
    data class TaskRequest(
            var id: String?,
            @field:SerializedName("task_details")
            private val title: String?) {

        init {
            // Empty ids are sent as the literal "Null"
            if (TextUtils.isEmpty(id)) {
                id = "Null"
            }
        }
    }
}
