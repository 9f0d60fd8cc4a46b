/*
 * Response model that wraps a single Details record, read from the JSON details key, in a
 * BaseResponse subclass.
 */
package cylanor.chase.employee.models.target

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cylanor.chase.employee.models.BaseResponse

data class GetTarget (

    @SerializedName("details")
    @Expose
    var details: Details?
) : BaseResponse()
