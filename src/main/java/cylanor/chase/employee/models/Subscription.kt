package cylanor.chase.employee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so any of them may be absent from the response JSON.
 */
data class Subscription(
        @SerializedName("message")
        @Expose
        var message: String?,
        @SerializedName("success")
        @Expose
        var success: String?,
        @SerializedName("subscription_details")
        @Expose
        var subscription_details: SubscriptionDetails?
)
