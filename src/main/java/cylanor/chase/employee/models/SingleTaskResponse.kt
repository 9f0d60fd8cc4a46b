/*
 * Wraps one TaskResponse.TaskData.TaskModel, possibly null, alongside what BaseResponse carries.
 */
package cylanor.chase.employee.models

data class SingleTaskResponse(val data:TaskResponse.TaskData.TaskModel?): BaseResponse()
