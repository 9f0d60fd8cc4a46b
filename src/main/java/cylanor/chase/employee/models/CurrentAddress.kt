/*
 * Holds an address with its coordinates, time and date as nullable strings that Gson fills from
 * the quoted JSON keys. Latitude and longitude stay text and must be parsed before use in any
 * arithmetic.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CurrentAddress(
    @SerializedName("id")
    @Expose
    var id: String?,
    @SerializedName("current_address")
    @Expose
    var current_address: String?,
    @SerializedName("current_latitude")
    @Expose
    var current_latitude: String?,
    @SerializedName("current_longitude")
    @Expose
    var current_longitude: String?,
    @SerializedName("current_time")
    @Expose
    var current_time: String?,
    @SerializedName("current_date")
    @Expose
    var current_date: String?

)
