/*
 * Wraps a nullable list of ShiftModel entries on top of BaseResponse.
 */
package cylanor.chase.employee.admin

import java.util.ArrayList
import cylanor.chase.employee.models.BaseResponse

data class AdminShiftResponse(
    val data: ArrayList<ShiftModel>?
) : BaseResponse()
