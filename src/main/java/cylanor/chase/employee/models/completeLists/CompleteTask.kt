package cylanor.chase.employee.models.completeLists

import com.google.gson.annotations.SerializedName
import cylanor.chase.employee.models.BaseResponse

/**
 * A page of tasks; data is null when the reply has no "data" key.
 */
class CompleteTask(
    @SerializedName("data")
    var data: List<TaskDetail>? = null
) : BaseResponse()
