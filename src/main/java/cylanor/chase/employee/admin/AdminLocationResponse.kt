/*
 * Reply body that adds a nullable list of LocationModel to BaseResponse.
 */
package cylanor.chase.employee.admin

import cylanor.chase.employee.models.BaseResponse

data class AdminLocationResponse(val data: ArrayList<LocationModel>?) : BaseResponse()
