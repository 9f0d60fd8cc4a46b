/*
 * Groups a factory address with contact details; every field is an optional string.
 */
package cylanor.chase.employee.models

data class HeadOfcAddressModel(
    val factoryAddress: String?,
    val contactPersonName: String?,
    val designation: String?,
    val mobileNo: String?,
    val email: String?
)
