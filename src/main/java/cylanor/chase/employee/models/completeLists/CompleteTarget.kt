package cylanor.chase.employee.models.completeLists

import com.google.gson.annotations.SerializedName
import cylanor.chase.employee.models.BaseResponse

/**
 * A page of targets; data is null when the reply has no "data" key.
 */
class CompleteTarget(
    @SerializedName("data")
    var data: List<TargetDetail>? = null
) : BaseResponse()
