/*
 * Retrofit callback for a subscription request. When the response has a body with details, isPrime
 * is "1" and the title is not empty, it fills the holder's member id, amount, join date and
 * validity views. A failed request shows a snackbar on the holder's item view: a no-internet
 * message for an IOException, otherwise the exception's localized message.
 */
package cylanor.chase.employee.admin

import android.text.TextUtils
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import cylanor.chase.employee.R
import cylanor.chase.employee.models.Subscription
import cylanor.chase.employee.utils.L

class SubscriptionCallback(private val holder: DynamicAdminDashboardAdp.SubscriptionViewHolder) : Callback<Subscription> {
    override fun onResponse(call: Call<Subscription>, response: Response<Subscription>) {
        // Retrofit gives a null body for a non-2xx response, so no view changes in that case.
        val subscription = response.body()
        if (subscription != null) {
            val subscriptionDetails = subscription.subscription_details
            if (subscriptionDetails != null)
                // A null isPrime fails this check; any value other than "1" leaves the fields
                // unchanged.
                if ("1".equals(subscriptionDetails.isPrime, ignoreCase = true)) {
                    // The title is only tested; it is never displayed.
                    if (!TextUtils.isEmpty(subscriptionDetails.title)) {
                        holder.itemView.findViewById<TextView>(R.id.memberId).text = subscriptionDetails.user_id
                        // A null or empty amount shows "-".
                        if (TextUtils.isEmpty(subscriptionDetails.amount)) {
                            holder.itemView.findViewById<TextView>(R.id.amount).text = "-"
                        } else {
                            holder.itemView.findViewById<TextView>(R.id.amount).text = subscriptionDetails.amount
                        }
                        holder.itemView.findViewById<TextView>(R.id.joinDate).text = subscriptionDetails.created
                        holder.itemView.findViewById<TextView>(R.id.validUpto).text = subscriptionDetails.validity

                    } else {
                        L.d("DynamicDashboardAdp", "title is null")
                    }
                }
        }
    }

    override fun onFailure(call: Call<Subscription>, t: Throwable) {
        // Retrofit reports network failures, such as no connection or a timeout, as an
        // IOException.
        if (t is IOException) {
            Snackbar.make(holder.itemView, R.string.no_internet, Snackbar.LENGTH_SHORT).show()
        } else {
            // The empty-string prefix turns a null message into the text "null".
            Snackbar.make(holder.itemView, "" + t.localizedMessage, Snackbar.LENGTH_SHORT).show()
        }
    }
}
