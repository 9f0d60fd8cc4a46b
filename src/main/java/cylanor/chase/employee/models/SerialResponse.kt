/*
 * Carries an optional list of Serial records on top of the BaseResponse fields.
 */
package cylanor.chase.employee.models

data class SerialResponse(
    val data: List<Serial>? = null
) : BaseResponse()
