/*
 * Adds a nullable list of Ichhapurti customers, named data, to BaseResponse.
 */
package cylanor.chase.employee.models

data class IchhapurtiCustomerResponse(val data: List<IchhapurtiCustomerModel>? = null) : BaseResponse()
