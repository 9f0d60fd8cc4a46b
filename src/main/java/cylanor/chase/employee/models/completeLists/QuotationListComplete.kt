/*
 * Gson response body that adds the quotation_list array to what BaseResponse holds; the list stays
 * null when that key is missing.
 */
package cylanor.chase.employee.models.completeLists

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cylanor.chase.employee.models.BaseResponse
import cylanor.chase.employee.models.QuotationList

class QuotationListComplete: BaseResponse() {

    @SerializedName("quotation_list")
    @Expose
    var quotation_list: List<QuotationList>? = null
}
