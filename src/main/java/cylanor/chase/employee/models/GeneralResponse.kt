package cylanor.chase.employee.models

import com.google.gson.annotations.SerializedName

/**
 * Reply whose "data" is a list of T. A reply without "data" gives an empty list.
 */
class GeneralResponse<T>(
    @SerializedName("data")
    val data: List<T> = emptyList()
) : BaseResponse()
