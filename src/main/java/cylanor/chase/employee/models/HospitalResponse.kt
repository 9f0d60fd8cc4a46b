/*
 * Adds a nullable list of hospitals, named data, to BaseResponse.
 */
package cylanor.chase.employee.models

data class HospitalResponse(val data: List<Hospital>? = null): BaseResponse()
