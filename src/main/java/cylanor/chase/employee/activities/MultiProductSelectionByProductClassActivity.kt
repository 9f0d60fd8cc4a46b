/*
 * Lets several of the given products be ticked and hands them back. The list is sorted once, and
 * the same sorted list feeds both the adapter's labels and the result, so a checked position in
 * the view is also an index into products.
 */
package cylanor.chase.employee.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ArrayAdapter
import kotlinx.android.synthetic.main.activity_multi_product_selection_by_product_class.*
import cylanor.chase.employee.R
import cylanor.chase.employee.models.ProductListResponse.ProductListModel

/**
 * The products handed in under AppConstants.ALL_PRODUCT, ordered by their class (brand), for the
 * contact handed in under DetailsActivity.CONTACT_KEY. Several can be ticked; Done returns the
 * ticked ones under AppConstants.ALL_PRODUCT as the result.
 */
class MultiProductSelectionByProductClassActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multi_product_selection_by_product_class)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.products)

        // A missing extra gives an empty list. Null brand and name values sort as empty strings,
        // so brands ("B", "x"), (null, "z") and ("A", "y") come out as "z", "A: y", "B: x".
        val products = intent.getParcelableArrayListExtra<ProductListModel>(AppConstants.ALL_PRODUCT)
            .orEmpty().sortedWith(compareBy({ it.brandName.orEmpty() }, { it.name.orEmpty() }))
        productSelectionContact.text = intent.getStringExtra(DetailsActivity.CONTACT_KEY)
        productSelectionList.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_list_item_multiple_choice,
            products.map { if (it.brandName.isNullOrEmpty()) it.name.orEmpty() else "${it.brandName}: ${it.name.orEmpty()}" }
        )

        productSelectionDone.setOnClickListener {
            val checked = productSelectionList.checkedItemPositions
            // checkedItemPositions holds a flag per position, and unticked rows read as false. The
            // ArrayList copy is what putParcelableArrayListExtra takes.
            val picked = ArrayList(products.filterIndexed { index, _ -> checked.get(index) })
            setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra(AppConstants.ALL_PRODUCT, picked))
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
