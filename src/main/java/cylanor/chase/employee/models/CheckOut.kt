/*
 * Gson model for a checkout's location, latitude, longitude, time and status, each kept as a
 * nullable string. @Expose includes each field when Gson is set to require that annotation.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckOut(
    @Expose
    @SerializedName("checkout_location")
    var checkoutLocation: String?,
    @Expose
    @SerializedName("checkout_latitude")
    var checkoutLatitude: String?,
    @Expose
    @SerializedName("checkout_longitude")
    var checkoutLongitude: String?,
    @Expose
    @SerializedName("checkout_time")
    var checkoutTime: String?,
    @Expose
    @SerializedName("status")
    var status: String?
) : BaseResponse()
