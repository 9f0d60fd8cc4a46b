/*
 * Shows the admin's products as a searchable, paged list in which rows are ticked. onCreate sets
 * up ProductSpinnerViewModel and ProductSpinnerAdp and seeds the adapter with the caller's ticks.
 * load is then called once with an empty search and again on every text change. Each load rebinds
 * the adapter to the view model's new product and network-state lists. The shape of the result
 * depends on whether the caller passed a selection.
 */
package cylanor.chase.employee.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.activity_product_spinner.*
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.ProductSpinnerAdp
import cylanor.chase.employee.models.ProductListResponse.ProductListModel
import cylanor.chase.employee.utils.MyTextWatcher
import cylanor.chase.employee.viewmodels.ProductSpinnerViewModel

/**
 * Searchable, paged list of the admin's products in which rows are ticked. Done returns the pick
 * to the caller's onActivityResult, request code DailyReportActivity.CODE, as the extra "data":
 * the ticked list when the caller handed in a selection, otherwise the first ticked product.
 */
class ProductSpinnerActivity : BaseActivity() {

    companion object {
        private const val EXTRA_SELECTED = "selected"

        /**
         * A null selection means the caller wants one product back. The action is passed to the
         * adapter as it stands.
         */
        fun start(activity: Activity, selected: ArrayList<ProductListModel>?, action: String?) {
            val intent = Intent(activity, ProductSpinnerActivity::class.java)
            intent.putParcelableArrayListExtra(EXTRA_SELECTED, selected)
            intent.action = action
            activity.startActivityForResult(intent, DailyReportActivity.CODE)
        }
    }

    private lateinit var viewModel: ProductSpinnerViewModel
    private lateinit var adapter: ProductSpinnerAdp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_spinner)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.ds_select_product)

        // Null when the starter passed no selection. That null later picks the single-product
        // result.
        val selected = intent.getParcelableArrayListExtra<ProductListModel>(EXTRA_SELECTED)
        viewModel = ViewModelProvider(this).get(ProductSpinnerViewModel::class.java)
        // The adapter's callback ignores both arguments and always retries the last load.
        adapter = ProductSpinnerAdp(intent.action) { _, _ -> viewModel.retry() }
        // The adapter starts with its own copy of the caller's ticks.
        selected?.let { adapter.selected = ArrayList(it) }
        productSpinnerList.layoutManager = LinearLayoutManager(this)
        productSpinnerList.adapter = adapter
        // The first load uses an empty search.
        load("")

        searchProduct.addTextChangedListener(object : MyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Every text change starts a new load, and a null Editable searches for "".
                load(s?.toString().orEmpty())
            }
        })

        productSpinnerDone.setOnClickListener {
            val data = Intent()
            if (selected != null) {
                data.putParcelableArrayListExtra("data", adapter.selected)
            } else {
                // With nothing ticked this puts a null extra, so the caller receives no product.
                data.putExtra("data", adapter.selected.firstOrNull())
            }
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    /** Each search builds new lists in the view model, so the old ones are no longer observed. */
    private fun load(search: String) {
        // removeObservers(this) drops every observer this screen registered on the old lists. On
        // the first call both lists are still null, and the safe calls skip.
        viewModel.productList?.removeObservers(this)
        viewModel.networkState?.removeObservers(this)
        viewModel.getProductList(search)
        // submitList lets the paged adapter compare the new pages against the ones it already
        // shows.
        viewModel.productList?.observe(this, Observer { adapter.submitList(it) })
        viewModel.networkState?.observe(this, Observer { adapter.setNetworkStateFn(it) })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
