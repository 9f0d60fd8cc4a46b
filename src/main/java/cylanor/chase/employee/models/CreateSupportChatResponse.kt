/*
 * Extends BaseResponse with a nullable integer id.
 */
package cylanor.chase.employee.models

data class CreateSupportChatResponse(val id:Int?):BaseResponse()
