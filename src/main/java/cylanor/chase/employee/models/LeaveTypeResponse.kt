/*
 * Holds the list of leave type names parsed from the "leave_types" key.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.SerializedName

data class LeaveTypeResponse(@SerializedName("leave_types") val leaveTypes: ArrayList<String>?): BaseResponse()
