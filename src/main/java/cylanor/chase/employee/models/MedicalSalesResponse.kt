/*
 * Pairs the shared BaseResponse fields with a nullable list of medical sale records.
 */
package cylanor.chase.employee.models

data class MedicalSalesResponse(val data: ArrayList<MedicalSaleModel>?) : BaseResponse()
