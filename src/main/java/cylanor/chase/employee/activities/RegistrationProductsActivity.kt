/*
 * Shows the products of a report with their running total and, for editable lists, hands the
 * edited list back to the caller. start opens the screen for a result with REQUEST_CODE, and
 * viewProducts opens it read-only with the "view" action. onCreate reads the "data" extra into
 * selectedProducts, and the adapter edits that same list in place. The total is summed again from
 * that list whenever the adapter reports a change or EventBus emits an amount change.
 * onBackPressed then returns the list unless the action is "view".
 */
package cylanor.chase.employee.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.activity_registration_products.*
import cylanor.chase.employee.R
import cylanor.chase.employee.models.RegistrationProduct
import cylanor.chase.employee.utils.EventBus

/**
 * The products of a report with their total; RegistrationProductAdapter edits and deletes rows
 * unless the action is "view". Leaving an editable list returns it as the extra "data" to the
 * caller's onActivityResult, request code REQUEST_CODE.
 */
class RegistrationProductsActivity : BaseActivity() {

    companion object {
        /**
         * Callers match this code in onActivityResult to pick up the returned "data" list.
         */
        const val REQUEST_CODE = 1001

        /**
         * A null action leaves the list editable, because only "view" is treated as read-only
         * here.
         */
        fun start(activity: Activity, selectedProducts: ArrayList<RegistrationProduct>, action: String?) {
            val intent = Intent(activity, RegistrationProductsActivity::class.java)
            intent.putParcelableArrayListExtra("data", selectedProducts)
            intent.action = action
            activity.startActivityForResult(intent, REQUEST_CODE)
        }

        /**
         * Started without asking for a result, and the "view" action keeps onBackPressed from
         * setting one, so nothing flows back to the caller.
         */
        fun viewProducts(context: Context, selectedProducts: ArrayList<RegistrationProduct>) {
            val intent = Intent(context, RegistrationProductsActivity::class.java)
            intent.putParcelableArrayListExtra("data", selectedProducts)
            intent.action = "view"
            context.startActivity(intent)
        }
    }

    /** The list the adapter shows and edits in place. */
    var selectedProducts: ArrayList<RegistrationProduct>? = null
    private var action: String? = null
    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration_products)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.products)
        action = intent.action
        // A missing extra gives an empty list, so the screen shows a zero total instead of
        // failing.
        val products = intent.getParcelableArrayListExtra<RegistrationProduct>("data") ?: ArrayList()
        // The same instance goes to the adapter below, so the adapter's in-place edits are what
        // showTotal sums and what onBackPressed returns.
        selectedProducts = products

        val adapter = RegistrationProductAdapter(this, products, action)
        registrationProductsList.layoutManager = LinearLayoutManager(this)
        registrationProductsList.adapter = adapter
        // Edits and deletes change the list; the adapter also signals amount changes on EventBus.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = showTotal()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = showTotal()
        })
        // Held in disposable so that onDestroy stops this subscription from updating a destroyed
        // view.
        disposable.add(EventBus.getInstance().notifyAmountToActivityForGrandTotal.subscribe { showTotal() })
        showTotal()
    }

    private fun showTotal() {
        // Amounts are strings, and unparsable or blank ones count as 0; for example "120.5", "abc"
        // and "30" sum to 150.5.
        val total = selectedProducts.orEmpty().sumOf { it.amount.toDoubleOrNull() ?: 0.0 }
        // The total is formatted to two decimals in the default locale before it goes into the
        // ds_total_amount string.
        registrationProductsTotal.text = getString(R.string.ds_total_amount, String.format("%.2f", total))
    }

    override fun onBackPressed() {
        if (action != "view") {
            // The result must be set before super.onBackPressed finishes the activity, or the
            // caller never receives it.
            setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("data", selectedProducts))
        }
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow takes the same path as back, so it also returns the list.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the EventBus subscription taken in onCreate.
        disposable.clear()
    }
}
