/*
 * Response type holding one optional BPRegistration and extending BaseResponse.
 */
package cylanor.chase.employee.models

/**
 * The data field is null unless a value is passed in.
 */
data class BPRegistrationSingleResponse(
    val data: BPRegistration? = null
) : BaseResponse()
