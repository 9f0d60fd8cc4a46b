package cylanor.chase.employee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson target for a subscription reply: message and success strings, a nested SubscriptionDetails,
 * and the block and trialBlock integers.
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
        var subscription_details: SubscriptionDetails?,
        // The plan state of a "data" row (DynamicAdminDashboardAdp.SubscriptionCallback): 0 or 1.
        @SerializedName("block")
        @Expose
        var block: Int? = null,
        @SerializedName("trialBlock")
        @Expose
        var trialBlock: Int? = null
)
