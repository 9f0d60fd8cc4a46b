/*
 * Adds an optional BTLModel list to the inherited success, message and code fields.
 */
package cylanor.chase.employee.models

data class BTLResponse(
    val data:List<BTLModel>? = null
):BaseResponse()
