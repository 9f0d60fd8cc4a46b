/*
 * Shows the admin's plan through SubscriptionVM and buys it with the Checkout billing library. Pay
 * runs a fixed chain: wait for Checkout to be ready, look up the SKU named by the subscription_sku
 * string, start the Play purchase flow, then report the finished purchase to makePayment and
 * reload the plan. The pay button stays disabled for the whole chain and is enabled again at every
 * end, whether through failed or through either server callback. checkout is started in onCreate,
 * receives activity results, and is stopped in onDestroy.
 */
package cylanor.chase.employee.admin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import org.solovyev.android.checkout.ActivityCheckout
import org.solovyev.android.checkout.BillingRequests
import org.solovyev.android.checkout.Checkout
import org.solovyev.android.checkout.ProductTypes
import org.solovyev.android.checkout.Purchase
import org.solovyev.android.checkout.RequestListener
import org.solovyev.android.checkout.ResponseCodes
import org.solovyev.android.checkout.Sku
import org.solovyev.android.checkout.Skus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import cylanor.chase.employee.App
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.BaseActivity
import cylanor.chase.employee.admin.vm.SubscriptionVM
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.databinding.ActivitySubscriptionBinding
import cylanor.chase.employee.models.BaseResponse
import cylanor.chase.employee.utils.SessionPrefs

/**
 * The admin's plan (SubscriptionVM reads it from get_payment_detail). Pay buys the subscription
 * through Google Play billing (App.billing); only a purchase that Play completes is reported to
 * the server, which decides whether the plan is paid.
 */
class SubscriptionActivity : BaseActivity() {

    companion object {
        private const val TAG = "SubscriptionActivity"

        fun start(context: Context) {
            context.startActivity(Intent(context, SubscriptionActivity::class.java))
        }
    }

    private lateinit var binding: ActivitySubscriptionBinding
    private lateinit var vm: SubscriptionVM
    private lateinit var checkout: ActivityCheckout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subscription)
        vm = SubscriptionVM(this, binding.root, binding.pay)
        binding.vm = vm
        title = getString(R.string.subscription_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Checkout is built on the app-wide billing object, and it must be started before
        // whenReady or a purchase flow can run.
        checkout = Checkout.forActivity(this, (application as App).billing)
        checkout.start()
        binding.pay.setOnClickListener { pay() }
    }

    override fun onResume() {
        super.onResume()
        vm.onResume()
    }

    private fun pay() {
        // Disabled so that a second tap cannot start a parallel purchase chain while this one
        // runs.
        binding.pay.isEnabled = false
        Snackbar.make(binding.root, R.string.subscription_connecting, Snackbar.LENGTH_SHORT).show()
        checkout.whenReady(object : Checkout.EmptyListener() {
            override fun onReady(requests: BillingRequests, product: String, billingSupported: Boolean) {
                // onReady is called per product type; only the subscription call continues the
                // chain.
                if (product != ProductTypes.SUBSCRIPTION) return
                if (!billingSupported) {
                    failed(ResponseCodes.BILLING_UNAVAILABLE, null)
                    return
                }
                val skuId = getString(R.string.subscription_sku)
                requests.getSkus(ProductTypes.SUBSCRIPTION, listOf(skuId), object : RequestListener<Skus> {
                    override fun onSuccess(skus: Skus) {
                        val sku = skus.getSku(skuId)
                        // A SKU id that Play does not return ends the chain as ITEM_UNAVAILABLE.
                        if (sku == null) failed(ResponseCodes.ITEM_UNAVAILABLE, null) else purchase(sku)
                    }

                    override fun onError(response: Int, e: Exception) = failed(response, e)
                })
            }
        })
    }

    private fun purchase(sku: Sku) {
        checkout.startPurchaseFlow(sku, null, object : RequestListener<Purchase> {
            override fun onSuccess(purchase: Purchase) = reportPurchase(sku, purchase)

            override fun onError(response: Int, e: Exception) = failed(response, e)
        })
    }

    /** Hands a purchase Play completed to the server, then reloads the plan from it. */
    private fun reportPurchase(sku: Sku, purchase: Purchase) {
        // detailedPrice.amount is in micro-units, so 4990000 becomes "4.99". Without a valid
        // detailed price, the store's formatted price string is sent instead.
        val amount = if (sku.detailedPrice.isValid) (sku.detailedPrice.amount / 1_000_000.0).toString() else sku.price
        // A null user id, order id, price or period is sent as an empty string.
        APIService.getEmployeeApi().makePayment(SessionPrefs.getInstance().userId ?: "", purchase.orderId ?: "",
            amount ?: "", sku.subscriptionPeriod ?: "").enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                binding.pay.isEnabled = true
                // Shows the server's message when the body has one, then reloads the plan, so the
                // displayed status follows what the server decided.
                response.body()?.message?.let { Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).show() }
                vm.onResume()
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                binding.pay.isEnabled = true
                // The concatenation turns a null message into the text null rather than failing.
                Snackbar.make(binding.root, "" + t.localizedMessage, Snackbar.LENGTH_LONG).show()
                vm.onResume()
            }
        })
    }

    /**
     * Every billing error ends here: it is logged with its readable code name, and the button is
     * enabled again.
     */
    private fun failed(response: Int, e: Exception?) {
        Log.e(TAG, "billing: " + ResponseCodes.toString(response), e)
        binding.pay.isEnabled = true
        // A user cancel stays silent; every other code shows its name in the failure snackbar.
        if (response == ResponseCodes.USER_CANCELED) return
        Snackbar.make(binding.root, getString(R.string.subscription_billing_failed, ResponseCodes.toString(response)),
            Snackbar.LENGTH_LONG).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Play's purchase result arrives here, and handing it to checkout completes
        // startPurchaseFlow and calls its listener.
        checkout.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Stops checkout while the activity still exists, matching the start in onCreate.
        checkout.stop()
        super.onDestroy()
    }
}
