/*
 * Loads the signed-in admin's subscription on each onResume and publishes it through observable
 * fields for data binding. It also sets the pay button visibility and whether the note is shown. A
 * progress indicator is shown before the request and hidden first in both callbacks.
 * subscriptionPrime starts true and is set false only when a reply arrives, so it stays true after
 * a network failure. isPrime is a plain property, so changing it does not notify bindings.
 */
package cylanor.chase.employee.admin.vm

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import com.google.android.material.snackbar.Snackbar
import com.fenvezo.core.utils.LPLUtils
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.Subscription
import cylanor.chase.employee.utils.SessionPrefs

class SubscriptionVM(internal var context: Context, internal val root: View?, internal val pay: Button?) : BaseObservable() {
    var isPrime: Boolean = false
    val memberId: ObservableField<String> = ObservableField()
    val joinDate: ObservableField<String> = ObservableField()
    val validUpto: ObservableField<String> = ObservableField()
    val paymentId: ObservableField<String> = ObservableField()
    val transctnId: ObservableField<String> = ObservableField()
    val amount: ObservableField<String> = ObservableField()
    val subscription: ObservableField<String> = ObservableField()
    /**
     * Starts at "0" so the count reads zero until a reply with subscription details arrives.
     */
    val employeeCount: ObservableField<String> = ObservableField("0")
    val subscriptionPrime = ObservableField(false)
    val noteVisible: ObservableField<Boolean> = ObservableField(true)

    init {
        subscriptionPrime.set(true)
    }

    fun onResume() {
        getSubscription()
    }

    private fun getSubscription() {
        val progress = LPLUtils.showProgress(context)
        val adminId = SessionPrefs.getInstance().userId
        APIService.getEmployeeApi().getPaymentAdmin(adminId).enqueue(object : Callback<Subscription?> {
            override fun onResponse(call: Call<Subscription?>, response: Response<Subscription?>) {
                LPLUtils.hideProgress(progress)
                subscriptionPrime.set(false)
                val subscriptionResponse = response.body()
                val subscription2 = subscriptionResponse?.subscription_details
                // A missing body or missing subscription_details both take the no-plan branch, and
                // the detail fields then keep whatever values they held before.
                if (subscriptionResponse != null && subscription2 != null) {
                    // A plan counts as prime when isPrime equals "1" ignoring case; prime plans
                    // hide the pay button and show their title.
                    if ("1".equals(subscription2.isPrime, true)) {
                        subscription.set(subscription2.title)
                        pay?.visibility = View.GONE
                        isPrime = true
                        noteVisible.set(false)
                        // trial and demo plans keep the note visible
                        if (subscription2.title != null) {
                            // Matching checks only the lower-case and capitalised forms: "Trial
                            // Plan" and "free demo" keep the note, while "TRIAL" or "Gold" leave
                            // it hidden.
                            if (subscription2.title!!.contains("trial") || subscription2.title!!.contains("Trial")) {
                                noteVisible.set(true)
                            } else if (subscription2.title!!.contains("demo") || subscription2.title!!.contains("Demo")) {
                                noteVisible.set(true)
                            }
                        }
                    } else {
                        subscription.set("No Plan")
                        pay?.visibility = View.VISIBLE
                        isPrime = false
                        noteVisible.set(false)
                    }
                    // These fields are copied for prime and non-prime plans alike, so a non-prime
                    // record still shows its member id, dates, payment ids and amount.
                    employeeCount.set(subscription2.noOfEmployees)
                    memberId.set(subscription2.user_id)
                    joinDate.set(subscription2.created)
                    validUpto.set(subscription2.validity)
                    transctnId.set(subscription2.transaction_id)
                    paymentId.set(subscription2.id)
                    amount.set(subscription2.amount)
                } else {
                    subscription.set("No Plan")
                    pay?.visibility = View.VISIBLE
                    isPrime = false
                    noteVisible.set(false)
                }
            }

            override fun onFailure(call: Call<Subscription?>, t: Throwable) {
                LPLUtils.hideProgress(progress)
                // A failure leaves every field and the pay button as they were. An IOException
                // shows the no-internet message, and any other error shows its localized message.
                if (t is IOException) {
                    if (root != null) {
                        Snackbar.make(root, R.string.no_internet, Snackbar.LENGTH_SHORT).show()
                    }
                } else {
                    if (root != null) {
                        Snackbar.make(root, "" + t.localizedMessage, Snackbar.LENGTH_SHORT).show()
                    }
                }
            }
        })
    }

}
