/*
 * Login reply carrying nullable user details and version data beside BaseResponse fields.
 */
package cylanor.chase.employee.models

data class Login(
    val details: Details?,
    val version: NewUpdateModel?
) : BaseResponse() {

}
