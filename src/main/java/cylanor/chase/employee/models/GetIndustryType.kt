/*
 * Gson response holding a success string and a nullable list of DatumIndustry items under "data".
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetIndustryType(
        @SerializedName("success")
        @Expose
        var success:String?,
        @SerializedName("data")
        @Expose
        var data:List<DatumIndustry>?)
