/*
 * Extends BaseResponse with a list of HistorySub entries read from the JSON key history.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class History(
    @SerializedName("history")
    @Expose
    var history: List<HistorySub>?
) : BaseResponse()
