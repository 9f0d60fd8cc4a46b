/*
 * Adds to BaseResponse a BPRegistration list that defaults to null, not empty.
 */
package cylanor.chase.employee.models

data class BPRegistrationResponse(val data: List<BPRegistration>? = null): BaseResponse()
