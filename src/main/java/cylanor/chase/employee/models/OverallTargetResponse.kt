/*
 * Extends BaseResponse with a nullable OverallTargetModel kept in data.
 */
package cylanor.chase.employee.models

data class OverallTargetResponse(val data: OverallTargetModel?) : BaseResponse()
