/*
 * Adds one nullable LeadCount, named data and with no default, to BaseResponse.
 */
package cylanor.chase.employee.models

data class LeadCountResponse(val data: LeadCount?) : BaseResponse()
