package cylanor.chase.employee.models.completeLists

import com.google.gson.annotations.SerializedName
import cylanor.chase.employee.models.BaseResponse

/**
 * A page of the clients of all employees; data is null when the reply has no "data" key.
 */
class CompleteClientList(
    @SerializedName("data")
    var data: List<ClentListDetail>? = null
) : BaseResponse()
